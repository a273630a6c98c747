package belsavia.super_frog;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
