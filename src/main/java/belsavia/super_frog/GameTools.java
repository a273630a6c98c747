/*
 * Supplies static drawing, asset and math helpers for an abstract SurfaceView game view. The IMG_
 * constants are positions in FILESNAME; createImage turns such a position into an asset file name,
 * decodes it once into the static bitmap cache, and the drawImage overloads, drawNumber and
 * drawRoleFrame read from that cache. beiLv is both the decode sample size and the divisor that
 * most draw helpers apply to coordinates and sizes, so callers pass full-size values and the
 * helpers scale them to the decoded bitmaps. A constructor call must come first, because it sets
 * beiLv and the assetManager that createImage opens files through. The remaining methods are
 * self-contained integer and float helpers for random numbers, movement paths, square roots and
 * angles.
 */
package belsavia.super_frog;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.InputStream;
import java.util.Random;

/**
 * Every field of this class is static, so all instances and subclasses share the bitmap cache, the
 * scale factor, the asset manager and the scratch matrices and rectangles. Once one instance has
 * been constructed, the helpers can be called without an instance.
 */
public abstract class GameTools extends SurfaceView {

	/**
	 * Static holder, canvas and paint, shared by every instance of this view and its subclasses.
	 */
	static SurfaceHolder sfh;
	static Canvas buffercanvas;
	static Paint gamepaint;

	/**
	 * Set by the constructor from the context's resources. createImage opens every asset through
	 * it, so it stays null until a GameTools has been constructed.
	 */
	static AssetManager assetManager;
	static boolean threadrun;
	static boolean isexit;
	static Thread gamethread;
	/**
	 * Fifty milliseconds. getFrame's factor of 20 per second equals 1000 / 50.
	 */
	final static int sleepTime = 50;
	/**
	 * 画布屏幕大小
	 */

	static final short SCREEN_WIDTH = 854;
	/**
	 * Logical screen size. drawImage(Canvas, Paint, Bitmap, int, int) divides the target size by
	 * these two values to scale a whole buffer onto the view.
	 */
	static final short SCREEN_HEIGHT = 480;
	public static final byte QY_180 = 2;
	public static final byte QY_270 = 1;
	public static final byte QY_90 = 3;
	/**
	 * Transform codes 0 to 7, passed as the trans argument of drawImage: no change, rotations of
	 * 270, 180 and 90 degrees, two mirrors and two mirror-plus-rotation codes. drawImage's switch
	 * shows the exact matrix for each code.
	 */
	public static final byte QY_TRANS = 0;
	public static final byte QY_MIRROR90 = 6;
	public static final byte QY_MIRROR270 = 7;
	public final static byte QY_HORIZONTAL = 4;
	public final static byte QY_VERTICAL = 5;
	/**
	 * 显示图片描述五个参数
	 * public static int QY_LV 锚点设在左边中间
	 * public static int QY_RV 锚点设在右边中间
	 * public static int QY_HV 锚点设在中间
	 * public static int QY_TH 锚点设在上边中间
	 * public static int QY_BH 锚点设在下边中间
	 */
	public static final int TOP = 1 << 4;
	/**
	 * Each anchor direction is a single bit, so directions can be ORed together. The draw helpers
	 * test RIGHT before HCENTER and BOTTOM before VCENTER. LEFT and TOP add no shift, so an anchor
	 * with neither horizontal shift bit is drawn from its left edge.
	 */
	public static final int VCENTER = 1 << 1;
	public static final int HCENTER = 1;
	public static final int RIGHT = 1 << 3;
	public static final int LEFT = 1 << 2;
	public static final int BOTTOM = 1 << 5;
	/**
	 * Composite anchors. drawTranImg centres on any mode other than QY_TOP, and drawNumber only
	 * draws for QY_BOTTOM and QY_RB.
	 */
	public final static int QY_TOP = (TOP | LEFT);
	public final static int QY_BOTTOM = (BOTTOM | LEFT);
	public final static int QY_LV = (VCENTER | LEFT);
	public final static int QY_RV = (VCENTER | RIGHT);
	public final static int QY_HV = (VCENTER | HCENTER);
	public final static int QY_TH = (HCENTER | TOP);
	public final static int QY_BH = (HCENTER | BOTTOM);
	public final static int QY_RT = (TOP | RIGHT);
	public final static int QY_RB = (BOTTOM | RIGHT);
	/**
	 * Text height in pixels that drawString(int) uses to shift text for the BOTTOM and VCENTER
	 * anchors. Unlike the coordinates, it is not divided by beiLv.
	 */
	public static int FONT_SIZE = 23;
	/**
	 * 当前游戏场景的索引
	 */
	static int gameIndex;
	/**
	 * Each image index is the position of its base name in FILESNAME and of its slot in bitmap, so
	 * the constants and the name list must stay in the same order. For example, IMG_DEMO is 10 and
	 * FILESNAME[10] is "demo".
	 */
	public static final byte IMG_BL1 = 0;
	public static final byte IMG_BL2 = 1;
	public static final byte IMG_BLOOD00 = 2;
	public static final byte IMG_BLOOD01 = 3;
	public static final byte IMG_CASTLE00 = 4;
	public static final byte IMG_CASTLE01 = 5;
	public static final byte IMG_CASTLE02 = 6;
	public static final byte IMG_CASTLE03 = 7;
	public static final byte IMG_DCB_BLOOD01 = 8;
	public static final byte IMG_DCB_BLOOD02 = 9;
	public static final byte IMG_DEMO = 10;
	public static final byte IMG_DF_BLOOD00_00 = 11;
	public static final byte IMG_DF_BLOOD00_01 = 12;
	public static final byte IMG_DF_BLOOD01_00 = 13;
	public static final byte IMG_DF_BLOOD01_01 = 14;
	public static final byte IMG_DF_BLOOD02_00 = 15;
	public static final byte IMG_DF_BLOOD02_01 = 16;
	public static final byte IMG_DIFANG = 17;
	public static final byte IMG_DIFANG01 = 18;
	public static final byte IMG_DL1 = 19;
	public static final byte IMG_DL2 = 20;
	public static final byte IMG_EFFECT_BOOM00 = 21;
	public static final byte IMG_EFFECT_BOOM02 = 22;
	public static final byte IMG_EFFECT_BOOM03 = 23;
	public static final byte IMG_EFFECT_BOOM04 = 24;
	public static final byte IMG_EFFECT_BOOM06 = 25;
	public static final byte IMG_EFFECT_BUFF00 = 26;
	public static final byte IMG_EFFECT_BUFF01 = 27;
	public static final byte IMG_EFFECT_BUFF02 = 28;
	public static final byte IMG_EFFECT_DAMAGE00 = 29;
	public static final byte IMG_EFFECT_DAMAGE01 = 30;
	public static final byte IMG_EFFECT_DAMAGE02 = 31;
	public static final byte IMG_EFFECT_DAMAGE03 = 32;
	public static final byte IMG_EFFECT_DAMAGE04 = 33;
	public static final byte IMG_EFFECT_DAMAGE05 = 34;
	public static final byte IMG_EFFECT_DEAD00 = 35;
	public static final byte IMG_EFFECT_DEAD06 = 36;
	public static final byte IMG_EFFECT_DEAD07 = 37;
	public static final byte IMG_EFFECT_DEAD10 = 38;
	public static final byte IMG_EFFECT_DEAD11 = 39;
	public static final byte IMG_EFFECT_HIT00 = 40;
	public static final byte IMG_EFFECT_HIT01 = 41;
	public static final byte IMG_EFFECT_HIT02 = 42;
	public static final byte IMG_EFFECT_HIT03 = 43;
	public static final byte IMG_EFFECT_HIT04 = 44;
	public static final byte IMG_EFFECT_HIT05 = 45;
	public static final byte IMG_EFFECT_HIT06 = 46;
	public static final byte IMG_EFFECT_PROP2_00 = 47;
	public static final byte IMG_EFFECT_PROP2_01 = 48;
	public static final byte IMG_EFFECT_PROP2_02 = 49;
	public static final byte IMG_EFFECT_SKILL1_01 = 50;
	public static final byte IMG_EFFECT_SKILL1_02 = 51;
	public static final byte IMG_EFFECT_SKILL1_03 = 52;
	public static final byte IMG_EFFECT_SKILL1_04 = 53;
	public static final byte IMG_EFFECT_SKILL1_05 = 54;
	public static final byte IMG_EFFECT_SKILL1_06 = 55;
	public static final byte IMG_EFFECT_SKILL1_07 = 56;
	public static final byte IMG_EFFECT_SKILL1_08 = 57;
	public static final byte IMG_EFFECT_SKILL1_09 = 58;
	public static final byte IMG_EFFECT_SKILL1_10 = 59;
	public static final byte IMG_EFFECT_SKILL2_01 = 60;
	public static final byte IMG_EFFECT_SKILL2_02 = 61;
	public static final byte IMG_EFFECT_SKILL2_03 = 62;
	public static final byte IMG_EFFECT_SKILL2_04 = 63;
	public static final byte IMG_EFFECT_SKILL2_05 = 64;
	public static final byte IMG_EFFECT_SKILL2_06 = 65;
	public static final byte IMG_EFFECT_SKILL3_01 = 66;
	public static final byte IMG_EFFECT_SKILL3_02 = 67;
	public static final byte IMG_EFFECT_SKILL3_03 = 68;
	public static final byte IMG_EFFECT_SKILL3_04 = 69;
	public static final byte IMG_EFFECT_SKILL3_05 = 70;
	public static final byte IMG_EFFECT_SKILL3_06 = 71;
	public static final byte IMG_EFFECT_SKILL3_07 = 72;
	public static final byte IMG_EFFECT_SKILL3_08 = 73;
	public static final byte IMG_EFFECT_SKILL3_09 = 74;
	public static final byte IMG_EFFECT_SKILL4_00 = 75;
	public static final byte IMG_EFFECT_SKILL4_01 = 76;
	public static final byte IMG_EFFECT_SKILL4_02 = 77;
	public static final byte IMG_EFFECT_SKILL4_03 = 78;
	public static final byte IMG_EFFECT_SKILL4_04 = 79;
	public static final byte IMG_EFFECT_SKILL4_05 = 80;
	public static final byte IMG_EFFECT_SKILL4_06 = 81;
	public static final byte IMG_EFFECT_SKILL4_07 = 82;
	public static final byte IMG_EFFECT_SKILL4_08 = 83;
	public static final byte IMG_EFFECT_SKILL4_09 = 84;
	public static final byte IMG_EFFECT_SKILL4_10 = 85;
	public static final byte IMG_EFFECT_SKILL4_11 = 86;
	public static final byte IMG_HL1 = 87;
	public static final byte IMG_HL2 = 88;
	public static final byte IMG_ICON1_00 = 89;
	public static final byte IMG_ICON1_01 = 90;
	public static final byte IMG_ICON1_02 = 91;
	public static final byte IMG_ICON1_03 = 92;
	public static final byte IMG_ICON2_00 = 93;
	public static final byte IMG_ICON2_01 = 94;
	public static final byte IMG_ICON2_02 = 95;
	public static final byte IMG_ICON2_03 = 96;
	public static final byte IMG_ICON2_04 = 97;
	public static final byte IMG_ICON2_05 = 98;
	public static final byte IMG_ICON2_06 = 99;
	public static final byte IMG_ICON2_07 = 100;
	public static final byte IMG_ICON3_00 = 101;
	public static final byte IMG_ICON3_01 = 102;
	public static final byte IMG_ICON3_02 = 103;
	public static final byte IMG_ICON3_03 = 104;
	public static final byte IMG_ICON4_00 = 105;
	public static final byte IMG_ICON4_01 = 106;
	public static final byte IMG_ICON4_02 = 107;
	public static final byte IMG_ICON4_03 = 108;
	public static final byte IMG_INTRO00 = 109;
	public static final byte IMG_INTRO01 = 110;
	public static final byte IMG_INTRO02 = 111;
	public static final byte IMG_INTRO03 = 112;
	public static final byte IMG_INTRO04 = 113;
	public static final byte IMG_INTRO05 = 114;
	public static final byte IMG_MAP00_BG00 = 115;
	public static final byte IMG_MAP00_BG01 = 116;
	public static final byte IMG_MAP01_BG03 = 117;
	public static final byte IMG_MAP01_BG04 = 118;
	public static final byte IMG_MENU00 = 119;
	public static final byte IMG_MENU02 = 120;
	public static final byte IMG_MENU03 = 121;
	public static final byte IMG_MENU_ZITI = 122;
	public static final byte IMG_R08_SKILL_04 = 123;
	public static final byte IMG_R08_SKILL_05 = 124;
	public static final byte IMG_R08_SKILL_06 = 125;
	public static final byte IMG_R08_SKILL_07 = 126;
	public static final byte IMG_R09_SKILL_06 = 127;
	/**
	 * From 128 onward the constants are short, because a Java byte holds at most 127.
	 */
	public static final short IMG_R09_SKILL_07 = 128;
	public static final short IMG_R09_SKILL_08 = 129;
	public static final short IMG_R09_SKILL_09 = 130;
	public static final short IMG_R09_SKILL_10 = 131;
	public static final short IMG_R0_0 = 132;
	public static final short IMG_R0_1 = 133;
	public static final short IMG_R0_10 = 134;
	public static final short IMG_R0_11 = 135;
	public static final short IMG_R0_12 = 136;
	public static final short IMG_R0_13 = 137;
	public static final short IMG_R0_14 = 138;
	public static final short IMG_R0_15 = 139;
	public static final short IMG_R0_2 = 140;
	public static final short IMG_R0_3 = 141;
	public static final short IMG_R0_4 = 142;
	public static final short IMG_R0_5 = 143;
	public static final short IMG_R0_6 = 144;
	public static final short IMG_R0_7 = 145;
	public static final short IMG_R0_8 = 146;
	public static final short IMG_R0_9 = 147;
	public static final short IMG_R10_00 = 148;
	public static final short IMG_R10_01 = 149;
	public static final short IMG_R10_02 = 150;
	public static final short IMG_R10_03 = 151;
	public static final short IMG_R10_04 = 152;
	public static final short IMG_R10_05 = 153;
	public static final short IMG_R10_06 = 154;
	public static final short IMG_R10_07 = 155;
	public static final short IMG_R10_08 = 156;
	public static final short IMG_R10_09 = 157;
	public static final short IMG_R10_10 = 158;
	public static final short IMG_R10_SKILL_00 = 159;
	public static final short IMG_R10_SKILL_01 = 160;
	public static final short IMG_R10_SKILL_02 = 161;
	public static final short IMG_R10_SKILL_03 = 162;
	public static final short IMG_R11_00 = 163;
	public static final short IMG_R11_01 = 164;
	public static final short IMG_R11_02 = 165;
	public static final short IMG_R11_03 = 166;
	public static final short IMG_R11_04 = 167;
	public static final short IMG_R11_05 = 168;
	public static final short IMG_R11_06 = 169;
	public static final short IMG_R11_07 = 170;
	public static final short IMG_R11_08 = 171;
	public static final short IMG_R11_09 = 172;
	public static final short IMG_R11_SKILL_00 = 173;
	public static final short IMG_R11_SKILL_01 = 174;
	public static final short IMG_R11_SKILL_02 = 175;
	public static final short IMG_R11_SKILL_03 = 176;
	public static final short IMG_R11_SKILL_04 = 177;
	public static final short IMG_R12_00 = 178;
	public static final short IMG_R12_01 = 179;
	public static final short IMG_R12_02 = 180;
	public static final short IMG_R12_03 = 181;
	public static final short IMG_R12_04 = 182;
	public static final short IMG_R12_05 = 183;
	public static final short IMG_R12_06 = 184;
	public static final short IMG_R12_07 = 185;
	public static final short IMG_R12_08 = 186;
	public static final short IMG_R12_09 = 187;
	public static final short IMG_R12_10 = 188;
	public static final short IMG_R12_11 = 189;
	public static final short IMG_R12_12 = 190;
	public static final short IMG_R13_0 = 191;
	public static final short IMG_R13_1 = 192;
	public static final short IMG_R13_10 = 193;
	public static final short IMG_R13_11 = 194;
	public static final short IMG_R13_12 = 195;
	public static final short IMG_R13_13 = 196;
	public static final short IMG_R13_14 = 197;
	public static final short IMG_R13_15 = 198;
	public static final short IMG_R13_2 = 199;
	public static final short IMG_R13_3 = 200;
	public static final short IMG_R13_4 = 201;
	public static final short IMG_R13_5 = 202;
	public static final short IMG_R13_6 = 203;
	public static final short IMG_R13_7 = 204;
	public static final short IMG_R13_8 = 205;
	public static final short IMG_R13_9 = 206;
	public static final short IMG_R14_0 = 207;
	public static final short IMG_R14_1 = 208;
	public static final short IMG_R14_10 = 209;
	public static final short IMG_R14_11 = 210;
	public static final short IMG_R14_12 = 211;
	public static final short IMG_R14_13 = 212;
	public static final short IMG_R14_14 = 213;
	public static final short IMG_R14_15 = 214;
	public static final short IMG_R14_16 = 215;
	public static final short IMG_R14_2 = 216;
	public static final short IMG_R14_3 = 217;
	public static final short IMG_R14_4 = 218;
	public static final short IMG_R14_5 = 219;
	public static final short IMG_R14_6 = 220;
	public static final short IMG_R14_7 = 221;
	public static final short IMG_R14_8 = 222;
	public static final short IMG_R14_9 = 223;
	public static final short IMG_R15_0 = 224;
	public static final short IMG_R15_1 = 225;
	public static final short IMG_R15_10 = 226;
	public static final short IMG_R15_11 = 227;
	public static final short IMG_R15_12 = 228;
	public static final short IMG_R15_13 = 229;
	public static final short IMG_R15_14 = 230;
	public static final short IMG_R15_15 = 231;
	public static final short IMG_R15_16 = 232;
	public static final short IMG_R15_2 = 233;
	public static final short IMG_R15_3 = 234;
	public static final short IMG_R15_4 = 235;
	public static final short IMG_R15_5 = 236;
	public static final short IMG_R15_6 = 237;
	public static final short IMG_R15_7 = 238;
	public static final short IMG_R15_8 = 239;
	public static final short IMG_R15_9 = 240;
	public static final short IMG_R16_0 = 241;
	public static final short IMG_R16_1 = 242;
	public static final short IMG_R16_10 = 243;
	public static final short IMG_R16_11 = 244;
	public static final short IMG_R16_12 = 245;
	public static final short IMG_R16_13 = 246;
	public static final short IMG_R16_14 = 247;
	public static final short IMG_R16_15 = 248;
	public static final short IMG_R16_16 = 249;
	public static final short IMG_R16_17 = 250;
	public static final short IMG_R16_18 = 251;
	public static final short IMG_R16_19 = 252;
	public static final short IMG_R16_2 = 253;
	public static final short IMG_R16_20 = 254;
	public static final short IMG_R16_21 = 255;
	public static final short IMG_R16_22 = 256;
	public static final short IMG_R16_23 = 257;
	public static final short IMG_R16_3 = 258;
	public static final short IMG_R16_4 = 259;
	public static final short IMG_R16_5 = 260;
	public static final short IMG_R16_6 = 261;
	public static final short IMG_R16_7 = 262;
	public static final short IMG_R16_8 = 263;
	public static final short IMG_R16_9 = 264;
	public static final short IMG_R17_0 = 265;
	public static final short IMG_R17_1 = 266;
	public static final short IMG_R17_10 = 267;
	public static final short IMG_R17_11 = 268;
	public static final short IMG_R17_12 = 269;
	public static final short IMG_R17_13 = 270;
	public static final short IMG_R17_14 = 271;
	public static final short IMG_R17_15 = 272;
	public static final short IMG_R17_16 = 273;
	public static final short IMG_R17_17 = 274;
	public static final short IMG_R17_18 = 275;
	public static final short IMG_R17_19 = 276;
	public static final short IMG_R17_2 = 277;
	public static final short IMG_R17_20 = 278;
	public static final short IMG_R17_3 = 279;
	public static final short IMG_R17_4 = 280;
	public static final short IMG_R17_5 = 281;
	public static final short IMG_R17_6 = 282;
	public static final short IMG_R17_7 = 283;
	public static final short IMG_R17_8 = 284;
	public static final short IMG_R17_9 = 285;
	public static final short IMG_R18_0 = 286;
	public static final short IMG_R18_1 = 287;
	public static final short IMG_R18_10 = 288;
	public static final short IMG_R18_11 = 289;
	public static final short IMG_R18_12 = 290;
	public static final short IMG_R18_13 = 291;
	public static final short IMG_R18_14 = 292;
	public static final short IMG_R18_15 = 293;
	public static final short IMG_R18_16 = 294;
	public static final short IMG_R18_2 = 295;
	public static final short IMG_R18_3 = 296;
	public static final short IMG_R18_4 = 297;
	public static final short IMG_R18_5 = 298;
	public static final short IMG_R18_6 = 299;
	public static final short IMG_R18_7 = 300;
	public static final short IMG_R18_8 = 301;
	public static final short IMG_R18_9 = 302;
	public static final short IMG_R19_0 = 303;
	public static final short IMG_R19_1 = 304;
	public static final short IMG_R19_10 = 305;
	public static final short IMG_R19_11 = 306;
	public static final short IMG_R19_12 = 307;
	public static final short IMG_R19_13 = 308;
	public static final short IMG_R19_14 = 309;
	public static final short IMG_R19_15 = 310;
	public static final short IMG_R19_16 = 311;
	public static final short IMG_R19_17 = 312;
	public static final short IMG_R19_2 = 313;
	public static final short IMG_R19_3 = 314;
	public static final short IMG_R19_4 = 315;
	public static final short IMG_R19_5 = 316;
	public static final short IMG_R19_6 = 317;
	public static final short IMG_R19_7 = 318;
	public static final short IMG_R19_8 = 319;
	public static final short IMG_R19_9 = 320;
	public static final short IMG_R1_0 = 321;
	public static final short IMG_R1_1 = 322;
	public static final short IMG_R1_10 = 323;
	public static final short IMG_R1_11 = 324;
	public static final short IMG_R1_12 = 325;
	public static final short IMG_R1_13 = 326;
	public static final short IMG_R1_14 = 327;
	public static final short IMG_R1_15 = 328;
	public static final short IMG_R1_2 = 329;
	public static final short IMG_R1_3 = 330;
	public static final short IMG_R1_4 = 331;
	public static final short IMG_R1_5 = 332;
	public static final short IMG_R1_6 = 333;
	public static final short IMG_R1_7 = 334;
	public static final short IMG_R1_8 = 335;
	public static final short IMG_R1_9 = 336;
	public static final short IMG_R1_SKILL00 = 337;
	public static final short IMG_R1_SKILL01 = 338;
	public static final short IMG_R2_0 = 339;
	public static final short IMG_R2_1 = 340;
	public static final short IMG_R2_10 = 341;
	public static final short IMG_R2_11 = 342;
	public static final short IMG_R2_12 = 343;
	public static final short IMG_R2_13 = 344;
	public static final short IMG_R2_14 = 345;
	public static final short IMG_R2_15 = 346;
	public static final short IMG_R2_16 = 347;
	public static final short IMG_R2_2 = 348;
	public static final short IMG_R2_3 = 349;
	public static final short IMG_R2_4 = 350;
	public static final short IMG_R2_5 = 351;
	public static final short IMG_R2_6 = 352;
	public static final short IMG_R2_7 = 353;
	public static final short IMG_R2_8 = 354;
	public static final short IMG_R2_9 = 355;
	public static final short IMG_R3_0 = 356;
	public static final short IMG_R3_1 = 357;
	public static final short IMG_R3_10 = 358;
	public static final short IMG_R3_11 = 359;
	public static final short IMG_R3_12 = 360;
	public static final short IMG_R3_13 = 361;
	public static final short IMG_R3_14 = 362;
	public static final short IMG_R3_15 = 363;
	public static final short IMG_R3_16 = 364;
	public static final short IMG_R3_17 = 365;
	public static final short IMG_R3_18 = 366;
	public static final short IMG_R3_19 = 367;
	public static final short IMG_R3_2 = 368;
	public static final short IMG_R3_20 = 369;
	public static final short IMG_R3_21 = 370;
	public static final short IMG_R3_22 = 371;
	public static final short IMG_R3_23 = 372;
	public static final short IMG_R3_3 = 373;
	public static final short IMG_R3_4 = 374;
	public static final short IMG_R3_5 = 375;
	public static final short IMG_R3_6 = 376;
	public static final short IMG_R3_7 = 377;
	public static final short IMG_R3_8 = 378;
	public static final short IMG_R3_9 = 379;
	public static final short IMG_R4_0 = 380;
	public static final short IMG_R4_1 = 381;
	public static final short IMG_R4_10 = 382;
	public static final short IMG_R4_11 = 383;
	public static final short IMG_R4_12 = 384;
	public static final short IMG_R4_13 = 385;
	public static final short IMG_R4_14 = 386;
	public static final short IMG_R4_15 = 387;
	public static final short IMG_R4_16 = 388;
	public static final short IMG_R4_17 = 389;
	public static final short IMG_R4_18 = 390;
	public static final short IMG_R4_19 = 391;
	public static final short IMG_R4_2 = 392;
	public static final short IMG_R4_20 = 393;
	public static final short IMG_R4_3 = 394;
	public static final short IMG_R4_4 = 395;
	public static final short IMG_R4_5 = 396;
	public static final short IMG_R4_6 = 397;
	public static final short IMG_R4_7 = 398;
	public static final short IMG_R4_8 = 399;
	public static final short IMG_R4_9 = 400;
	public static final short IMG_R4_SKILL00 = 401;
	public static final short IMG_R4_SKILL01 = 402;
	public static final short IMG_R4_SKILL02 = 403;
	public static final short IMG_R4_SKILL03 = 404;
	public static final short IMG_R4_SKILL04 = 405;
	public static final short IMG_R4_SKILL05 = 406;
	public static final short IMG_R4_SKILL06 = 407;
	public static final short IMG_R4_SKILL07 = 408;
	public static final short IMG_R4_SKILL08 = 409;
	public static final short IMG_R4_SKILL09 = 410;
	public static final short IMG_R4_SKILL10 = 411;
	public static final short IMG_R4_SKILL11 = 412;
	public static final short IMG_R4_SKILL12 = 413;
	public static final short IMG_R4_SKILL13 = 414;
	public static final short IMG_R4_SKILL14 = 415;
	public static final short IMG_R4_SKILL15 = 416;
	public static final short IMG_R4_SKILL16 = 417;
	public static final short IMG_R4_SKILL17 = 418;
	public static final short IMG_R5_0 = 419;
	public static final short IMG_R5_1 = 420;
	public static final short IMG_R5_10 = 421;
	public static final short IMG_R5_11 = 422;
	public static final short IMG_R5_12 = 423;
	public static final short IMG_R5_13 = 424;
	public static final short IMG_R5_14 = 425;
	public static final short IMG_R5_15 = 426;
	public static final short IMG_R5_16 = 427;
	public static final short IMG_R5_2 = 428;
	public static final short IMG_R5_3 = 429;
	public static final short IMG_R5_4 = 430;
	public static final short IMG_R5_5 = 431;
	public static final short IMG_R5_6 = 432;
	public static final short IMG_R5_7 = 433;
	public static final short IMG_R5_8 = 434;
	public static final short IMG_R5_9 = 435;
	public static final short IMG_R6_0 = 436;
	public static final short IMG_R6_1 = 437;
	public static final short IMG_R6_10 = 438;
	public static final short IMG_R6_11 = 439;
	public static final short IMG_R6_12 = 440;
	public static final short IMG_R6_13 = 441;
	public static final short IMG_R6_14 = 442;
	public static final short IMG_R6_15 = 443;
	public static final short IMG_R6_16 = 444;
	public static final short IMG_R6_17 = 445;
	public static final short IMG_R6_2 = 446;
	public static final short IMG_R6_3 = 447;
	public static final short IMG_R6_4 = 448;
	public static final short IMG_R6_5 = 449;
	public static final short IMG_R6_6 = 450;
	public static final short IMG_R6_7 = 451;
	public static final short IMG_R6_8 = 452;
	public static final short IMG_R6_9 = 453;
	public static final short IMG_R6_SKILL00 = 454;
	public static final short IMG_R6_SKILL01 = 455;
	public static final short IMG_R6_SKILL04 = 456;
	public static final short IMG_R6_SKILL05 = 457;
	public static final short IMG_R6_SKILL06 = 458;
	public static final short IMG_R6_SKILL07 = 459;
	public static final short IMG_R6_SKILL08 = 460;
	public static final short IMG_R7_0 = 461;
	public static final short IMG_R7_1 = 462;
	public static final short IMG_R7_10 = 463;
	public static final short IMG_R7_11 = 464;
	public static final short IMG_R7_12 = 465;
	public static final short IMG_R7_13 = 466;
	public static final short IMG_R7_14 = 467;
	public static final short IMG_R7_15 = 468;
	public static final short IMG_R7_16 = 469;
	public static final short IMG_R7_17 = 470;
	public static final short IMG_R7_18 = 471;
	public static final short IMG_R7_19 = 472;
	public static final short IMG_R7_2 = 473;
	public static final short IMG_R7_20 = 474;
	public static final short IMG_R7_21 = 475;
	public static final short IMG_R7_22 = 476;
	public static final short IMG_R7_23 = 477;
	public static final short IMG_R7_24 = 478;
	public static final short IMG_R7_25 = 479;
	public static final short IMG_R7_26 = 480;
	public static final short IMG_R7_3 = 481;
	public static final short IMG_R7_4 = 482;
	public static final short IMG_R7_5 = 483;
	public static final short IMG_R7_6 = 484;
	public static final short IMG_R7_7 = 485;
	public static final short IMG_R7_8 = 486;
	public static final short IMG_R7_9 = 487;
	public static final short IMG_R7_SKILL00 = 488;
	public static final short IMG_R7_SKILL01 = 489;
	public static final short IMG_R7_SKILL02 = 490;
	public static final short IMG_R7_SKILL03 = 491;
	public static final short IMG_R8_00 = 492;
	public static final short IMG_R8_01 = 493;
	public static final short IMG_R8_02 = 494;
	public static final short IMG_R8_03 = 495;
	public static final short IMG_R8_04 = 496;
	public static final short IMG_R8_05 = 497;
	public static final short IMG_R8_06 = 498;
	public static final short IMG_R8_07 = 499;
	public static final short IMG_R8_08 = 500;
	public static final short IMG_R8_09 = 501;
	public static final short IMG_R9_00 = 502;
	public static final short IMG_R9_01 = 503;
	public static final short IMG_R9_02 = 504;
	public static final short IMG_R9_03 = 505;
	public static final short IMG_R9_04 = 506;
	public static final short IMG_R9_05 = 507;
	public static final short IMG_R9_06 = 508;
	public static final short IMG_R9_07 = 509;
	public static final short IMG_R9_08 = 510;
	public static final short IMG_R9_09 = 511;
	public static final short IMG_RL1 = 512;
	public static final short IMG_RL2 = 513;
	public static final short IMG_STR_AGAIN = 514;
	public static final short IMG_STR_BACKTOMENU = 515;
	public static final short IMG_STR_NEXT = 516;
	public static final short IMG_STR_PAUSE0 = 517;
	public static final short IMG_STR_PAUSE1 = 518;
	public static final short IMG_STROTHER00 = 519;
	public static final short IMG_STROTHER01 = 520;
	public static final short IMG_STROTHER02 = 521;
	public static final short IMG_STROTHER03 = 522;
	public static final short IMG_TIP00 = 523;
	public static final short IMG_TIP04 = 524;
	public static final short IMG_TIP07 = 525;
	public static final short IMG_TIP08 = 526;
	public static final short IMG_TIP10 = 527;
	public static final short IMG_TIP11 = 528;
	public static final short IMG_TIP12 = 529;
	public static final short IMG_TIP13 = 530;
	public static final short IMG_TIP15 = 531;
	public static final short IMG_TIP16 = 532;
	public static final short IMG_TIP17 = 533;
	public static final short IMG_TS = 534;
	public static final short IMG_UI_CHECKPOINT_FRAME01 = 535;
	public static final short IMG_UI_CHECKPOINT_FRAME02 = 536;
	public static final short IMG_UI_CHECKPOINT_FRAME03 = 537;
	public static final short IMG_UI_CHECKPOINT_FRAME04 = 538;
	public static final short IMG_UI_CHECKPOINT_STR01 = 539;
	public static final short IMG_UI_CHECKPOINT_STR02 = 540;
	public static final short IMG_UI_CHECKPOINT_STR03 = 541;
	public static final short IMG_UI_CHECKPOINT_STR04 = 542;
	public static final short IMG_UI_CHECKPOINT_STR05 = 543;
	public static final short IMG_UI_CHECKPOINT_STR06 = 544;
	public static final short IMG_UI_CHECKPOINT_STR07 = 545;
	public static final short IMG_UI_CHECKPOINT_STR08 = 546;
	public static final short IMG_UI_COM01 = 547;
	public static final short IMG_UI_COM02 = 548;
	public static final short IMG_UI_COM03_01 = 549;
	public static final short IMG_UI_COM03_02 = 550;
	public static final short IMG_UI_COM03_03 = 551;
	public static final short IMG_UI_COM03_04 = 552;
	public static final short IMG_UI_COM03_05 = 553;
	public static final short IMG_UI_FRAME005 = 554;
	public static final short IMG_UI_MENU_STR00 = 555;
	public static final short IMG_UI_MENU_STR01 = 556;
	public static final short IMG_UI_MENU_STR02 = 557;
	public static final short IMG_UI_MENU_STR03 = 558;
	public static final short IMG_UI_MENU_STR04 = 559;
	public static final short IMG_UI_MENU_STR05 = 560;
	public static final short IMG_UI_MENU_STR06 = 561;
	public static final short IMG_UI_MMENU03 = 562;
	public static final short IMG_UI_MMENU04 = 563;
	public static final short IMG_UI_MMENU05 = 564;
	public static final short IMG_UI_MMENU06 = 565;
	public static final short IMG_UI_MMENU07 = 566;
	public static final short IMG_UI_MMENU08 = 567;
	public static final short IMG_UI_MMENU09 = 568;
	public static final short IMG_UI_OPEN = 569;
	public static final short IMG_UI_PLAY_ICON01_01 = 570;
	public static final short IMG_UI_PLAY_ICON01_02 = 571;
	public static final short IMG_UI_PLAY_ICON02_01 = 572;
	public static final short IMG_UI_PLAY_ICON02_02 = 573;
	public static final short IMG_UI_PLAY_ICON03_01 = 574;
	public static final short IMG_UI_PLAY_ICON03_02 = 575;
	public static final short IMG_UI_PLAY_ICON04_01 = 576;
	public static final short IMG_UI_PLAY_ICON04_02 = 577;
	public static final short IMG_UI_PLAY_ICON05 = 578;
	public static final short IMG_UI_PLAY_ICON06 = 579;
	public static final short IMG_UI_PLAY_NUM01 = 580;
	public static final short IMG_UI_PLAY_NUM02 = 581;
	public static final short IMG_UI_PLAY_NUM03 = 582;
	public static final short IMG_UI_PLAY_NUM04 = 583;
	public static final short IMG_UI_PLAY_NUM05 = 584;
	public static final short IMG_UI_PLAY_NUM06 = 585;
	public static final short IMG_UI_PLAY_NUM07 = 586;
	public static final short IMG_UI_PLAY_POSE01_01 = 587;
	public static final short IMG_UI_PLAY_POSE01_02 = 588;
	public static final short IMG_UI_PLAY_POSE02_01 = 589;
	public static final short IMG_UI_PLAY_POSE02_02 = 590;
	public static final short IMG_UI_PLAY_POSE03_01 = 591;
	public static final short IMG_UI_PLAY_POSE03_02 = 592;
	public static final short IMG_UI_PLAY_POSE04_01 = 593;
	public static final short IMG_UI_PLAY_POSE04_02 = 594;
	public static final short IMG_UI_PLAY_POSE05_01 = 595;
	public static final short IMG_UI_PLAY_POSE05_02 = 596;
	public static final short IMG_UI_PLAY_POSE06_01 = 597;
	public static final short IMG_UI_PLAY_POSE06_02 = 598;
	public static final short IMG_UI_PLAY_POSE07_01 = 599;
	public static final short IMG_UI_PLAY_POSE07_02 = 600;
	public static final short IMG_UI_PLAY_POSE08_01 = 601;
	public static final short IMG_UI_PLAY_POSE08_02 = 602;
	public static final short IMG_UI_STAT_FRAME01 = 603;
	public static final short IMG_UI_STAT_NUM01 = 604;
	public static final short IMG_UI_STAT_NUM02 = 605;
	public static final short IMG_UI_STAT_NUM03 = 606;
	public static final short IMG_UI_STAT_NUM04_01 = 607;
	public static final short IMG_UI_STAT_NUM04_02 = 608;
	public static final short IMG_UI_STAT_NUM04_03 = 609;
	public static final short IMG_UI_STAT_STR01_01 = 610;
	public static final short IMG_UI_STAT_STR02 = 611;
	public static final short IMG_UI_STAT_STR03 = 612;
	public static final short IMG_UI_STAT_STR04 = 613;
	public static final short IMG_UI_STAT_STR05 = 614;
	public static final short IMG_UI_STAT_STR06 = 615;
	public static final short IMG_UI_STAT_STR07 = 616;
	public static final short IMG_UI_TOP_STR01 = 617;
	public static final short IMG_UI_TOP_STR01_01 = 618;
	public static final short IMG_UI_TOP_STR02 = 619;
	public static final short IMG_UI_TOP_STR03 = 620;
	public static final short IMG_UI_TOP_STR04 = 621;
	public static final short IMG_WCB_BLOOD01 = 622;
	public static final short IMG_WCB_BLOOD02 = 623;
	public static final short IMG_WCB_BLOOD03 = 624;
	public static final short IMG_WCB_BLOOD04 = 625;
	public static final short IMG_WF_BLOOD00_00 = 626;
	public static final short IMG_WF_BLOOD00_01 = 627;
	public static final short IMG_WF_BLOOD01_00 = 628;
	public static final short IMG_WF_BLOOD01_01 = 629;
	public static final short IMG_WF_BLOOD02_00 = 630;
	public static final short IMG_WF_BLOOD02_01 = 631;
	public static final short IMG_WOFANG = 632;
	public static final short IMG_WOFANG01 = 633;
	public static final short IMG_R6_18 = 634;
	public static final short IMG_R6_19 = 635;
	public static final short IMG_R6_20 = 636;
	public static final short IMG_R19_18 = 637;
	public static final short IMG_R19_19 = 638;
	public static final short IMG_R19_20 = 639;
	public static final short IMG_UI_MENU = 640;
	public static final short IMG_SH = 641;
	static Bitmap bufferMap;
	/**
	 * Asset base names without an extension, indexed by the IMG_ constants. createImage appends
	 * .jpg for six indices and .png for all others.
	 */
	public static final String FILESNAME[] = new String[]{
			"bl1","bl2","blood00","blood01","castle00","castle01",
			"castle02","castle03","dcb_blood01","dcb_blood02","demo",
			"df_blood00_00","df_blood00_01","df_blood01_00",
			"df_blood01_01","df_blood02_00","df_blood02_01",
			"difang","difang01","dl1","dl2","effect_boom00",
			"effect_boom02","effect_boom03","effect_boom04",
			"effect_boom06","effect_buff00","effect_buff01",
			"effect_buff02","effect_damage00","effect_damage01",
			"effect_damage02","effect_damage03","effect_damage04",
			"effect_damage05","effect_dead00","effect_dead06",
			"effect_dead07","effect_dead10","effect_dead11",
			"effect_hit00","effect_hit01","effect_hit02","effect_hit03",
			"effect_hit04","effect_hit05","effect_hit06",
			"effect_prop2_00","effect_prop2_01","effect_prop2_02",
			"effect_skill1_01","effect_skill1_02","effect_skill1_03",
			"effect_skill1_04","effect_skill1_05","effect_skill1_06",
			"effect_skill1_07","effect_skill1_08","effect_skill1_09",
			"effect_skill1_10","effect_skill2_01","effect_skill2_02",
			"effect_skill2_03","effect_skill2_04","effect_skill2_05",
			"effect_skill2_06","effect_skill3_01","effect_skill3_02",
			"effect_skill3_03","effect_skill3_04","effect_skill3_05",
			"effect_skill3_06","effect_skill3_07","effect_skill3_08",
			"effect_skill3_09","effect_skill4_00","effect_skill4_01",
			"effect_skill4_02","effect_skill4_03","effect_skill4_04",
			"effect_skill4_05","effect_skill4_06","effect_skill4_07",
			"effect_skill4_08","effect_skill4_09","effect_skill4_10",
			"effect_skill4_11","hl1","hl2","icon1_00","icon1_01",
			"icon1_02","icon1_03","icon2_00","icon2_01","icon2_02",
			"icon2_03","icon2_04","icon2_05","icon2_06","icon2_07",
			"icon3_00","icon3_01","icon3_02","icon3_03","icon4_00",
			"icon4_01","icon4_02","icon4_03","intro00","intro01",
			"intro02","intro03","intro04","intro05","map00_bg00",
			"map00_bg01","map01_bg03","map01_bg04","menu00","menu02",
			"menu03","menu_ziti","r08_skill_04","r08_skill_05",
			"r08_skill_06","r08_skill_07","r09_skill_06",
			"r09_skill_07","r09_skill_08","r09_skill_09",
			"r09_skill_10","r0_0","r0_1","r0_10","r0_11","r0_12",
			"r0_13","r0_14","r0_15","r0_2","r0_3","r0_4","r0_5",
			"r0_6","r0_7","r0_8","r0_9","r10_00","r10_01",
			"r10_02","r10_03","r10_04","r10_05","r10_06","r10_07",
			"r10_08","r10_09","r10_10","r10_skill_00","r10_skill_01",
			"r10_skill_02","r10_skill_03",
			"r11_00","r11_01","r11_02","r11_03","r11_04","r11_05",
			"r11_06","r11_07","r11_08","r11_09",
			"r11_skill_00","r11_skill_01","r11_skill_02",
			"r11_skill_03","r11_skill_04","r12_00","r12_01","r12_02",
			"r12_03","r12_04","r12_05","r12_06","r12_07","r12_08",
			"r12_09","r12_10","r12_11","r12_12","r13_0","r13_1",
			"r13_10","r13_11","r13_12","r13_13","r13_14","r13_15",
			"r13_2","r13_3","r13_4","r13_5","r13_6","r13_7","r13_8",
			"r13_9",
			"r14_0","r14_1","r14_10","r14_11","r14_12","r14_13",
			"r14_14","r14_15","r14_16","r14_2","r14_3","r14_4",
			"r14_5","r14_6","r14_7","r14_8","r14_9","r15_0","r15_1",
			"r15_10","r15_11","r15_12","r15_13","r15_14","r15_15",
			"r15_16","r15_2","r15_3","r15_4","r15_5","r15_6",
			"r15_7","r15_8","r15_9","r16_0","r16_1","r16_10",
			"r16_11","r16_12","r16_13","r16_14","r16_15","r16_16",
			"r16_17","r16_18","r16_19","r16_2",
			"r16_20","r16_21","r16_22","r16_23","r16_3","r16_4",
			"r16_5","r16_6","r16_7","r16_8","r16_9",
			"r17_0","r17_1","r17_10","r17_11","r17_12","r17_13",
			"r17_14","r17_15","r17_16","r17_17","r17_18","r17_19",
			"r17_2","r17_20","r17_3",
			"r17_4","r17_5","r17_6","r17_7","r17_8","r17_9",
			"r18_0","r18_1","r18_10","r18_11","r18_12","r18_13",
			"r18_14","r18_15","r18_16","r18_2","r18_3","r18_4",
			"r18_5","r18_6","r18_7","r18_8","r18_9",
			"r19_0","r19_1","r19_10","r19_11","r19_12","r19_13",
			"r19_14","r19_15","r19_16","r19_17","r19_2","r19_3",
			"r19_4","r19_5","r19_6","r19_7","r19_8","r19_9",
			"r1_0","r1_1","r1_10","r1_11","r1_12","r1_13","r1_14",
			"r1_15","r1_2","r1_3","r1_4","r1_5","r1_6","r1_7",
			"r1_8","r1_9","r1_skill00","r1_skill01",
			"r2_0","r2_1","r2_10","r2_11","r2_12","r2_13","r2_14",
			"r2_15","r2_16","r2_2","r2_3","r2_4","r2_5","r2_6",
			"r2_7","r2_8","r2_9",
			"r3_0","r3_1","r3_10","r3_11","r3_12","r3_13","r3_14",
			"r3_15","r3_16","r3_17","r3_18","r3_19","r3_2","r3_20",
			"r3_21","r3_22","r3_23","r3_3","r3_4","r3_5","r3_6",
			"r3_7","r3_8","r3_9","r4_0","r4_1","r4_10","r4_11",
			"r4_12","r4_13","r4_14","r4_15","r4_16","r4_17",
			"r4_18","r4_19","r4_2","r4_20",
			"r4_3","r4_4","r4_5","r4_6","r4_7","r4_8","r4_9",
			"r4_skill00","r4_skill01","r4_skill02","r4_skill03",
			"r4_skill04","r4_skill05","r4_skill06","r4_skill07",
			"r4_skill08","r4_skill09","r4_skill10","r4_skill11",
			"r4_skill12","r4_skill13","r4_skill14","r4_skill15",
			"r4_skill16","r4_skill17",
			"r5_0","r5_1","r5_10","r5_11","r5_12","r5_13","r5_14",
			"r5_15","r5_16","r5_2","r5_3","r5_4","r5_5","r5_6",
			"r5_7","r5_8","r5_9",
			"r6_0","r6_1","r6_10","r6_11","r6_12","r6_13","r6_14",
			"r6_15","r6_16","r6_17","r6_2","r6_3","r6_4","r6_5",
			"r6_6","r6_7","r6_8","r6_9","r6_skill00","r6_skill01",
			"r6_skill04","r6_skill05","r6_skill06","r6_skill07",
			"r6_skill08",
			"r7_0","r7_1","r7_10","r7_11","r7_12","r7_13","r7_14",
			"r7_15","r7_16","r7_17","r7_18","r7_19","r7_2",
			"r7_20","r7_21","r7_22","r7_23","r7_24","r7_25",
			"r7_26","r7_3","r7_4","r7_5","r7_6","r7_7","r7_8",
			"r7_9","r7_skill00","r7_skill01","r7_skill02",
			"r7_skill03","r8_00","r8_01","r8_02","r8_03","r8_04",
			"r8_05","r8_06","r8_07","r8_08","r8_09",
			"r9_00","r9_01","r9_02","r9_03","r9_04","r9_05",
			"r9_06","r9_07","r9_08","r9_09","rl1","rl2",
			"str_again","str_backtomenu","str_next","str_pause0",
			"str_pause1",
			"strother00","strother01","strother02","strother03",
			"tip00","tip04","tip07","tip08","tip10","tip11",
			"tip12","tip13","tip15","tip16","tip17","ts",
			"ui_checkpoint_frame01","ui_checkpoint_frame02",
			"ui_checkpoint_frame03","ui_checkpoint_frame04","ui_checkpoint_str01",
			"ui_checkpoint_str02","ui_checkpoint_str03","ui_checkpoint_str04",
			"ui_checkpoint_str05","ui_checkpoint_str06","ui_checkpoint_str07",
			"ui_checkpoint_str08","ui_com01","ui_com02","ui_com03_01",
			"ui_com03_02","ui_com03_03","ui_com03_04","ui_com03_05",
			"ui_frame005","ui_menu_str00","ui_menu_str01","ui_menu_str02",
			"ui_menu_str03","ui_menu_str04","ui_menu_str05","ui_menu_str06",
			"ui_mmenu03","ui_mmenu04","ui_mmenu05",
			"ui_mmenu06","ui_mmenu07","ui_mmenu08","ui_mmenu09","ui_open",
			"ui_play_icon01_01","ui_play_icon01_02",
			"ui_play_icon02_01","ui_play_icon02_02","ui_play_icon03_01",
			"ui_play_icon03_02","ui_play_icon04_01","ui_play_icon04_02",
			"ui_play_icon05","ui_play_icon06","ui_play_num01","ui_play_num02",
			"ui_play_num03","ui_play_num04","ui_play_num05",
			"ui_play_num06","ui_play_num07","ui_play_pose01_01",
			"ui_play_pose01_02","ui_play_pose02_01","ui_play_pose02_02",
			"ui_play_pose03_01","ui_play_pose03_02","ui_play_pose04_01",
			"ui_play_pose04_02","ui_play_pose05_01","ui_play_pose05_02",
			"ui_play_pose06_01","ui_play_pose06_02",
			"ui_play_pose07_01","ui_play_pose07_02","ui_play_pose08_01",
			"ui_play_pose08_02","ui_stat_frame01","ui_stat_num01",
			"ui_stat_num02","ui_stat_num03","ui_stat_num04_01",
			"ui_stat_num04_02","ui_stat_num04_03","ui_stat_str01_01",
			"ui_stat_str02","ui_stat_str03","ui_stat_str04",
			"ui_stat_str05","ui_stat_str06","ui_stat_str07",
			"ui_top_str01","ui_top_str01_01","ui_top_str02",
			"ui_top_str03","ui_top_str04","wcb_blood01",
			"wcb_blood02","wcb_blood03","wcb_blood04",
			"wf_blood00_00","wf_blood00_01","wf_blood01_00",
			"wf_blood01_01","wf_blood02_00","wf_blood02_01",
			"wofang","wofang01",
			"r6_18","r6_19","r6_20","r19_18","r19_19","r19_20",
			"ui_menu","sh"};
	/**
	 * One shared generator behind both nextInt overloads.
	 */
	static private Random rand = new Random();
	/**
	 * Lazy cache of decoded images, one slot per FILESNAME entry. A slot stays null until
	 * createImage fills it, and removeBitmap or removeAllBitmap set it back to null.
	 */
	static Bitmap[] bitmap = new Bitmap[FILESNAME.length];
	/**
	 * Scale divisor, either 1 or 2. createImage uses it as the decode sample size, and the draw
	 * helpers divide caller coordinates and sizes by it, so callers keep working in
	 * full-resolution units.
	 */
	public static byte beiLv = 1;
	/**
	 * Chooses beiLv before anything is decoded. The value is 2 when GameActivity's height and
	 * width are both under 800, or when Build.MANUFACTURER matches either of the two strings
	 * tested (ignoring case); otherwise it is 1. A 480 by 640 activity gives 2, while 480 by 854
	 * gives 1 because one side is not under 800. Since beiLv is static, each new instance resets
	 * it for all drawing, but bitmaps already cached keep the sample size they were decoded with.
	 */
	public GameTools(Context context) {
		super(context);
		if(GameActivity.actHeight < 800 && GameActivity.actWidth < 800){
			beiLv = 2;
		}else{beiLv = 1;}
		// The manufacturer test runs after the size test, so it forces 2 even on large screens.
		if(Build.MANUFACTURER.equalsIgnoreCase("ZTE")||
			Build.MANUFACTURER.equalsIgnoreCase("ZTE-T")){beiLv = 2;}
		assetManager = context.getResources().getAssets();
	}
	/**
	 * Returns the magnitude. Zero and positive values come back unchanged.
	 */
	static public int absInt(int a){
		return a > 0? a : -a;  
	}
	static public int MaxInt_Tow(int Anumber ,int Bnumber){
		return Anumber > Bnumber ? Anumber : Bnumber;
	}
	/**
	 * Picks the largest of three values through nested comparisons. For (3, 7, 5), Anumber >
	 * Bnumber fails, then Bnumber > Cnumber holds, and 7 is returned.
	 */
	static public int MaxInt_Three(int Anumber ,int Bnumber,int Cnumber){
		int max = Anumber;
		if(Anumber > Bnumber){
			if(Anumber > Cnumber){max = Anumber;}else{
				if(Bnumber > Cnumber){max = Bnumber;}else{max = Cnumber;}
			}
		}else{
			if(Bnumber > Cnumber)max = Bnumber;else max = Cnumber;
		}
		return max;
	}
	static public int MinInt_Tow(int Anumber ,int Bnumber){
		return Anumber < Bnumber ? Anumber : Bnumber;
	}
	/**
	 * Same structure as MaxInt_Three with the comparisons reversed. For (4, 2, 9), Anumber <
	 * Bnumber fails, then Bnumber < Cnumber holds, and 2 is returned.
	 */
	static public int MinInt_Three(int Anumber ,int Bnumber,int Cnumber){
		int min = Anumber;
		if(Anumber < Bnumber){
			if(Anumber < Cnumber){min = Anumber;}else{
				if(Bnumber < Cnumber){min = Bnumber;}else{min = Cnumber;}
			}
		}else{
			if(Bnumber < Cnumber)min = Bnumber;else min = Cnumber;
		}
		return min;
	}
	/**
	 * Edges are inclusive: with x 0 and w 10, px values of 0 and 10 both hit. A negative width or
	 * height never hits. A zero size makes the rectangle a line, which only points lying on it can
	 * hit.
	 */
	public static boolean pointHitRect(float px,float py,float x,float y,
			float w,float h){
		if(w < 0||h < 0){return false;}
		return !(px < x || px > x + w || py < y || py > y + h);
	}

	/**
	 * Axis-aligned overlap test with inclusive edges, so rectangles that only touch count as a
	 * hit. For example, x1 0, w1 10 and x2 10 overlap because 10 < 10 is false. Any negative size
	 * returns false.
	 */
	public static boolean rectHitRect(float x1,float y1,float w1,float h1
			,float x2,float y2,float w2,float h2){
		if(w1 < 0 || h1 < 0 || w2 < 0 || h2 < 0){return false;}
		return !(x1 + w1 < x2 || x1 > x2 + w2 || y1 + h1< y2 || y1 > y2 + h2);
	}
	/**
	 * ORs in full alpha, so the colour is always opaque and any alpha bits in the argument are
	 * overridden. For example, 0x00FF00 becomes 0xFF00FF00.
	 */
	static public void qy_setColor(Paint p,int color){
		color = 0Xff000000 | color;p.setColor(color);
	}
	/**
	 * Draws an outline in full-size units. The position and size are divided by beiLv; w and h are
	 * ints, so integer division applies and a width of 5 at beiLv 2 becomes 2. The paint keeps the
	 * colour and STROKE style afterwards, which later users of the same paint will see.
	 */
	static public void drawRect(Canvas gs,Paint paint,int color,float x,float y,int w,int h){
		x /= beiLv;y /= beiLv;w /= beiLv;h /= beiLv;
		qy_setColor(paint,color);
		paint.setStyle(Style.STROKE);
		gs.drawRect(x, y, x + w, y + h, paint);
	}
	/**
	 * Same scaling as drawRect, but sets the paint to FILL. That style also stays on the paint
	 * after the call.
	 */
	static public void fillRect(Canvas gs,Paint paint,int color,float x,float y,int w,int h){
		x /= beiLv;y /= beiLv;w /= beiLv;h /= beiLv;
		qy_setColor(paint,color);
		paint.setStyle(Style.FILL);
		gs.drawRect(x, y, x + w, y + h, paint);

	}
	/**
	 * Decodes the image for index on first use and keeps it in bitmap; later calls return at once.
	 * Decoding uses beiLv as inSampleSize, so at beiLv 2 a 200 by 100 asset is stored as 100 by
	 * 50. If opening or decoding throws, the stack trace is printed and the slot stays null, so
	 * the next call tries again. A caller reading bitmap[index] right after a failure gets null.
	 */
	public static void createImage(int index){
		if(bitmap[index] == null){
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inSampleSize = beiLv;
			try {
				InputStream is;
				// These six indices are read as .jpg files and every other index as .png. A new
				// JPEG asset needs its constant added to this list.
				switch(index){
				case IMG_UI_OPEN:
				case IMG_MAP01_BG03:
				case IMG_MAP00_BG00:
				case IMG_MAP00_BG01:
				case IMG_UI_MENU:
				case IMG_INTRO00:
					is = assetManager.open(GameTools.FILESNAME[index]+".jpg");
					break;
				default:is = assetManager.open(GameTools.FILESNAME[index]+".png");
				break;
				}
				// decodeStream returns null for data it cannot decode, which leaves the slot null
				// just as a failure does.
				bitmap[index] = BitmapFactory.decodeStream(is, null, options);
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Recycles one slot and clears it so the next createImage reloads it. A slot holding an
	 * already recycled bitmap is left as it is, and because createImage only loads into null
	 * slots, that index keeps its recycled bitmap.
	 */
	static public void removeBitmap(int index){
		if(bitmap[index] != null)
			if(!bitmap[index].isRecycled()){
				bitmap[index].recycle();
				bitmap[index] = null;
			}
	}
	/**
	 * Applies the same per-slot rule as removeBitmap to every slot.
	 */
	static public void removeAllBitmap(){
		for(int i = 0;i < bitmap.length;i++){
			if(bitmap[i] != null)
				if(!bitmap[i].isRecycled()){
					bitmap[i].recycle();
					bitmap[i] = null;
				}
		}
	}
	/**
	 * Shared scratch matrix for drawTranImg and drawImage(Canvas, Paint, Bitmap, int, int). It is
	 * reset at the start of each use, so nothing carries over between calls.
	 */
	public static Matrix bmpm = new Matrix();
	/**
	 * Draws image index rotated by tran degrees. Only x and y are divided by beiLv; the bitmap
	 * keeps its decoded size. Each call builds a new rotated bitmap with Bitmap.createBitmap.
	 */
	static public void drawTranImg(Canvas g,Paint paint,int index,float x,float y,int mode,int tran){
		x /= beiLv;y /= beiLv;	
		createImage(index);
		bmpm.reset();
		// Angles up to 90 or from 270 rotate directly about the image centre. Angles between those
		// are first flipped horizontally, then rotated by (tran + 180) modulo 360. So tran 180
		// becomes a plain horizontal flip, and tran 120 becomes a flip plus 300 degrees.
		if(tran <= 90 || tran >= 270){
			bmpm.postRotate(tran, bitmap[index].getWidth()/2, bitmap[index].getHeight()/2);
		}else{
			bmpm.setScale(-1, 1);
			tran = (tran + 180)%360;
			bmpm.postRotate(tran, bitmap[index].getWidth()/2, bitmap[index].getHeight()/2);
		}
		// createBitmap with a matrix sizes the result to the transformed bounds. The width and
		// height used for centring below therefore grow for angles that are not multiples of 90.
		Bitmap bitmp = Bitmap.createBitmap(bitmap[index], 0, 0, 
				bitmap[index].getWidth(), bitmap[index].getHeight(),
				bmpm, true);
		// Any mode other than QY_TOP centres the rotated bitmap on the point: a 60 by 40 result at
		// (100, 100) is drawn from (70, 80). With QY_TOP, the top-left corner sits on the point.
		if(mode != QY_TOP){
			x -= bitmp.getWidth()/2;
			y -= bitmp.getHeight()/2;			
		}
		g.drawBitmap(bitmp, x, y, paint);
	}
	/**
	 * Scales a whole bitmap by the target size over the 854 by 480 logical screen, times beiLv,
	 * and draws it at the origin. At beiLv 2 and srcw 1280 the factor is 1280 / 854 × 2, about
	 * 3.0, so a 427-pixel-wide bitmap comes out 1280 wide.
	 */
	static public void drawImage(Canvas g,Paint paint,Bitmap img,int srcw,int srch){
		bmpm.reset();
		bmpm.postScale(((float)srcw/SCREEN_WIDTH)*beiLv, 
				((float)srch/SCREEN_HEIGHT)*beiLv);
		g.drawBitmap(img, bmpm, paint);
	}
	/**
	 * Draws the whole cached image with a transform and an anchor. The width and height are
	 * multiplied by beiLv because the full overload divides srcw and srch by beiLv again. For
	 * example, a 100-pixel asset decoded at beiLv 2 is 50 wide; 100 is passed, and 50 is used.
	 */
	static public void drawImage(Canvas g,Paint paint,int index,float x,float y,int tran,int anchor){
		createImage(index);
		drawImage(g,paint, index, 0, 0, bitmap[index].getWidth()*beiLv, 
				bitmap[index].getHeight()*beiLv, x, y, tran, anchor);
	}
	/**
	 * Scratch objects shared by the drawImage overloads and drawRoleFrame. Each call overwrites
	 * them, so drawing calls must not run at the same time on different threads.
	 */
	private static Matrix mat = new Matrix();
	private static Rect srcRect = new Rect();
	/**
	 * fx and fy are written by both drawRoleFrame and the matrix branch of drawImage.
	 * drawRoleFrame reads them only while building the arguments for drawImage and reassigns them
	 * on every loop pass, so the values drawImage leaves behind are never read.
	 */
	private static float fx,fy;
	private static RectF dstRect = new RectF();
	/**
	 * Main image drawer. It takes a source rectangle and a destination point in full-size units,
	 * divides them all by beiLv, clamps the rectangle into the cached bitmap and applies the
	 * anchor. It then either copies the rectangle directly (QY_TRANS) or draws through a matrix
	 * for the other transforms.
	 */
	static public void drawImage(Canvas g,Paint paint,int index,int srcx,int srcy,
			int srcw,int srch,float x,float y,int trans,int anchor){
		// These are integer divisions, so srcw 45 at beiLv 2 becomes 22 and odd full-size values
		// lose half a pixel.
		srcx /= beiLv;srcy /= beiLv;srcw /= beiLv;srch /= beiLv;x /= beiLv;y /= beiLv;
		createImage(index);
		// Clamps the source rectangle into the decoded bitmap: negative srcx or srcy become 0, and
		// widths running past the right or bottom edge are cut. For a 50-wide bitmap, srcx 40 and
		// srcw 20 give srcw 10.
		if(srcx < 0)srcx = 0;if(srcy < 0)srcy = 0;
		if(srcx + srcw > bitmap[index].getWidth())srcw = bitmap[index].getWidth() - srcx;
		if(srcy + srch > bitmap[index].getHeight())srch = bitmap[index].getHeight() - srcy;
		// Untransformed path: srcRect selects the clip and dstRect places it at the same size, so
		// no scaling takes place.
		if(trans == QY_TRANS){
			srcRect.left = srcx;
			srcRect.top = srcy;
			srcRect.right = srcx + srcw;
			srcRect.bottom = srcy + srch;

			// RIGHT wins over HCENTER, and BOTTOM over VCENTER, when both bits are set. With
			// QY_HV, srcw 40 and srch 30, the clip's top-left moves 20 left and 15 up, so its
			// centre lands on (x, y).
			if ((anchor & RIGHT) == RIGHT) {x -= srcw;}
			else if ((anchor & HCENTER) == HCENTER) {x -= srcw >> 1;}
			if ((anchor & BOTTOM) == BOTTOM) {y -= srch;	}
			else if ((anchor & VCENTER) == VCENTER) {y -= srch >> 1;}
			dstRect.left = x;
			dstRect.top = y;
			dstRect.right = srcw+x;
			dstRect.bottom = srch+y;	
			if(bitmap[index] == null){
				System.out.println("bitmap[index] == null ");}
			else{g.drawBitmap(bitmap[index],srcRect,dstRect,paint);}
		}else{
			// Matrix path. The anchor is applied using the unrotated srcw and srch. Each case then
			// adds back the offset its transform introduces, because rotating or flipping about
			// the origin moves the image into negative coordinates. A trans value outside 0 to 7
			// matches no case and draws nothing.
			mat.reset();
			fx = x;fy = y;
			if ((anchor & RIGHT) == RIGHT) {
				fx -= srcw;
			} else if ((anchor & HCENTER) == HCENTER) {
				fx -= srcw >> 1;
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				fy -= srch;
			} else if ((anchor & VCENTER) == VCENTER) {
				fy -= srch >> 1;
			}
			switch (trans) {
			// A 270-degree rotation about the origin sends (x, y) to (y, −x), so an srcw by srch
			// image spans y from −srcw to 0. Adding srcw to fy moves its top edge back to fy.
			case QY_270://旋转270度
				fy += srcw;
				mat.postRotate(270);
				drawImage(g,paint,mat,bitmap[index],fx,fy,srch,srcw);
				break;
			// 180 degrees sends (x, y) to (−x, −y), placing the image left of and above the
			// origin, so both offsets are added.
			case QY_180://旋转180度
				fx += srcw;
				fy += srch;
				mat.postRotate(180);
				drawImage(g,paint,mat,bitmap[index],fx,fy,srcw,srch);
				break;
			// 90 degrees sends (x, y) to (−y, x), putting the image srch to the left of the
			// origin, which fx += srch undoes.
			case QY_90://旋转90度
				fx += srch;
				mat.postRotate(90);
				drawImage(g,paint,mat,bitmap[index],fx,fy,srch,srcw);
				break;
			// Flipping y and then rotating 180 nets (x, y) to (−x, y), a left-right mirror, so
			// only fx needs srcw added.
			case QY_HORIZONTAL://水平镜像
				fx += srcw;
				mat.setScale(1, -1);
				mat.postRotate(180);
				drawImage(g,paint,mat,bitmap[index],fx,fy,srcw,srch);
				break;
			// Flipping y alone mirrors top to bottom and places the image above the origin, hence
			// fy += srch.
			case QY_VERTICAL://竖直镜像
				fy += srch;
				mat.setScale(1, -1);
				drawImage(g,paint,mat,bitmap[index],fx,fy,srcw,srch);
				break;
			// Flipping y and then rotating 270 sends (x, y) to (−y, −x). The image sits srch to
			// the left and srcw above, and both are added back.
			case QY_MIRROR90:
				fx += srch;
				fy += srcw;
				mat.setScale(1, -1);
				mat.postRotate(270);
				drawImage(g,paint,mat,bitmap[index],fx,fy,srch,srcw);
				break;
			// Flipping y and then rotating 90 sends (x, y) to (y, x), which stays in the positive
			// quadrant, so no offset is needed.
			case QY_MIRROR270:
				mat.setScale(1, -1);
				mat.postRotate(90);
				drawImage(g,paint,mat,bitmap[index],fx,fy,srch,srcw);
				break;
			}
		}
	}
	/**
	 * Adds the destination as a translation after the transform already in mat, so the rotation or
	 * flip happens about the origin first and the result is then moved to (x, y). The caller's
	 * matrix is modified.
	 */
	static public void drawImage(Canvas g,Paint paint,Matrix mat,
			Bitmap img, float x, float y,int w,int h){
		mat.postTranslate(x, y);
		g.drawBitmap(img, mat, paint);	
	}
	/**
	 * Draws text with an anchor. x and y are ints divided by beiLv, so the division truncates, but
	 * FONT_SIZE is not divided. RIGHT and HCENTER shift by the bounds width from getStrW. BOTTOM
	 * raises the baseline by FONT_SIZE, and VCENTER by FONT_SIZE / 2, which is 11 for the default
	 * 23. A null string draws nothing.
	 */
	static public void drawString(Canvas gs,Paint paint, String str, int color, int x, int y, int anchor) {
		x /= beiLv;y /= beiLv;
		if (str != null) {
			if ((anchor & RIGHT) == RIGHT) {
				x -= getStrW(str, paint);
			} else if ((anchor & HCENTER) == HCENTER) {
				x -= getStrW(str, paint) >> 1;
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				y -= FONT_SIZE;
			} else if ((anchor & VCENTER) == VCENTER) {
				y -= (FONT_SIZE >> 1);
			}
			qy_setColor(paint,color);
			gs.drawText(str, x, y, paint);
		}
	}
	/**
	 * Draws text at the given baseline point without dividing by beiLv and without an anchor, so
	 * the coordinates must already be canvas pixels.
	 */
	static public void drawString(Canvas gs,Paint paint, String str, int color, float x, float y) {
		if (str != null) {
			qy_setColor(paint,color);
			gs.drawText(str, x, y, paint);
		}
	}
	/**
	 * Shared output rectangle for getStrW, overwritten on every call.
	 */
	public static Rect strRect = new Rect();
	/**
	 * Returns the width of the text's tight bounds, measured with the paint's current font and
	 * size. This can be narrower than the advance width that measureText would report.
	 */
	public static int getStrW(String str,Paint paint){
		paint.getTextBounds(str, 0, str.length(), strRect);
		return strRect.width();
	}
	/**
	 * Draws the digits of number using one clip per digit from the image at index. imgData[d]
	 * holds srcx, srcy, srcw and srch for digit d in the full-size units drawImage expects, so it
	 * needs ten rows. A negative number is drawn as its absolute value, with no sign.
	 */
	public static void drawNumber(Canvas c,Paint p,int index,short imgData[][],int number,float x,float y,int spacing,int anchor){
		if(number < 0){
			number = Math.abs(number);
		}
		int i;
		// Ten slots hold the at most ten decimal digits of a positive int.
		int[] num_buf = new int[10];
		i = 0;
		// Digits are stored least significant first, and the do-while gives 0 a single digit. For
		// 305, num_buf becomes 5, 0, 3 and digitCount becomes 3.
		do{
			num_buf[i] = number%10;
			number /= 10;
			i++;
		}while(number > 0);
		int digitCount = i;
		// Only QY_BOTTOM and QY_RB draw anything; any other anchor returns without drawing.
		switch(anchor){
		// Draws left to right from the most significant digit: for 305 it draws 3, then 0, then 5,
		// moving x right by each drawn digit's width plus spacing. i is decremented before the
		// advance, so the width is looked up with i + 1.
		case QY_BOTTOM:i--;
		while(i >= 0){
			drawImage(c,p,index, 
					imgData[num_buf[i]][0],imgData[num_buf[i]][1],imgData[num_buf[i]][2],
					imgData[num_buf[i]][3],x,y, QY_TRANS,anchor);
			i--;
			x += imgData[num_buf[i+1]][2] + spacing;
		}
		break;
		// Draws right to left from the least significant digit, each clip anchored on its right
		// side. For 305 it draws 5 at x, then 0 to its left, then 3, so the last digit ends at x.
		case QY_RB:i = 0;
		while(i <= digitCount-1){
			drawImage(c,p,index, 
					imgData[num_buf[i]][0],imgData[num_buf[i]][1],imgData[num_buf[i]][2],
					imgData[num_buf[i]][3],x,y, QY_TRANS,anchor);
			i++;
			x -= imgData[num_buf[i-1]][2] + spacing;
		}
		break;
		default:
		}
	}
	/**
	 * Returns 0 to n inclusive by taking the modulus by n + 1, so nextInt(5) can yield 5.
	 */
	static public int nextInt(int n){
		return Math.abs(rand.nextInt()) % (n+1);
	}
	/**
	 * Returns a value from minnumber up to maxnumber − 1: with minnumber 3 and maxnumber 6 the
	 * result is 3, 4 or 5. When minnumber is not less than maxnumber, it returns minnumber without
	 * using the generator.
	 */
	static public int nextInt(int minnumber,int maxnumber){
		return minnumber < maxnumber?  minnumber + 
				Math.abs(rand.nextInt())%(maxnumber-minnumber) : minnumber;
	}
	/**
	 * Returns the y value at horizontal position x2 on the parabola through the start (x, y), a
	 * middle point halfway along, and the end (dx, dy). The middle point sits maxH below the
	 * smaller of y and dy. With start (0, 100), end (100, 100) and maxH 50, the middle point is
	 * (50, 50); solving gives a = 0.02, b = −2 and c = 100, and x2 = 50 returns 50. When x equals
	 * dx the denominators are zero, and the float result is NaN or infinite.
	 */
	static public float setLoctionParabola(float x ,float y ,float dx ,float dy,float x2,float maxH){
		float a,b,c,the_second_x,the_second_y;
		the_second_x = x + (dx - x)/2;
		if(y < dy){the_second_y = y - maxH;}
		else{the_second_y = dy - maxH;}
		// a comes from eliminating b between the equations for the start-to-middle and
		// middle-to-end spans; b and c then follow by back-substitution into the start equation.
		a = ((the_second_y - y) * (dx - the_second_x) - (dy - the_second_y) * (the_second_x - x))/
		(( (the_second_x * the_second_x) - (x * x)) * (dx - the_second_x) 
				- (dx * dx - the_second_x * the_second_x) * (the_second_x - x));
		b = ((the_second_y - y - (a * (the_second_x * the_second_x - x * x)))/(the_second_x - x));
		c = y - a * x * x - b * x;
		return a * x2 * x2 + b * x2 + c;
	}
	/**
	 * Moves one step toward the target, returning firstpoint plus the remaining distance divided
	 * by the frames left. Called each frame with the current position, it reaches secondpoint when
	 * atframe reaches allframe. Moving from 0 toward 100 at frame 6 of 10 gives 25. Once atframe
	 * reaches allframe, it returns secondpoint itself.
	 */
	static public float setLoction(float firstpoint,float secondpoint,int allframe,int atframe){
		if(allframe > atframe){
			secondpoint = firstpoint + 
				(secondpoint - firstpoint)/(allframe - atframe);
		}
		return secondpoint;
	}
	/***
	 * @Intor 阿基米德螺旋线
	 * @param n 数值越大周转越多
	 * @param times 数值越大点间差越大
	 */
	static public float[] setLoction_Archimedes(float destPointX, float destPointY,int allFrame, int curFrame,int n,int times,boolean in){
		// Returns a point on an Archimedean spiral centred on the destination, as a new
		// two-element {x, y} array.
		float[] xy = new float[2];
		if(allFrame > curFrame){
			// The integer arithmetic runs before the conversion to double, so the quotient is
			// truncated: n 1, allFrame 10 and curFrame 5 give 5115 / 10 = 511. With in set to true
			// the remaining frames are used, so the point spirals inward and reaches the centre as
			// curFrame approaches allFrame. With in set to false it starts at the centre and
			// spirals out.
			double i = n * 1023 * (in?allFrame-curFrame:curFrame)/allFrame;
			// 1024 steps make about one turn, so ang is close to 2π times n times the elapsed
			// fraction. For i = 511 it is about 3.136 radians; with times 2 the point lies about
			// 6.27 from the destination, almost directly to its left.
			double ang = Math.PI * i/512;
			double distance = times * ang;
			xy[0] = (float) (destPointX + (Math.cos(ang)*(distance)));
			xy[1] = (float) (destPointY + (Math.sin(ang)*(distance)));
		}else{
			// At or after allFrame, the destination itself is returned.
			xy[0] = destPointX;xy[1] = destPointY;
		}
		return xy;
	}
	/**
	 * Draws one animation frame built from several clips. frameData[index] is a flat run of
	 * triples: clip number, x offset, y offset. clipData[clip] holds the imgIndex row, then srcx,
	 * srcy, srcw and srch, optionally followed by a sixth transform code. imgIndex[row][0] is the
	 * image index passed to drawImage. An index of −1 draws nothing.
	 */
	static public void drawRoleFrame(Canvas g,Paint paint,short[][] imgIndex,
			float x,float y,int index,short clipData[][],short frameData[][],
			int anchor,boolean isLeft) {
		if (index != -1) {
			// The loop advances i itself, three entries per clip, so every frame row's length must
			// be a multiple of three.
			for (int i = 0; i < frameData[index].length; ) {
				int clip = frameData[index][i++];

				// Facing left mirrors the x offset around the anchor point, so a clip placed 10 to
				// the right is drawn 10 to the left.
				fx = isLeft ? -frameData[index][i++] : frameData[index][i++];
				fy = frameData[index][i++];
				// This default remains for six-entry clips whose code matches no case, such as
				// QY_TRANS, QY_MIRROR90 or QY_MIRROR270. Those clips are drawn untransformed
				// whichever way the role faces.
				byte trans = QY_TRANS;
				// 朝左时换成对应的镜像变换
				if(clipData[clip].length == 6){
					// dx is the clip's width minus its height. For a clip that is not square, a
					// 90- or 270-degree rotation moves it off its slot, and the cases below add
					// about half the difference back.
					int dx = clipData[clip][3] - clipData[clip][4];
					switch (clipData[clip][5]) {
					// Facing left maps each stored transform to its mirror: 270 to MIRROR90, 180
					// to VERTICAL, 90 to MIRROR270, HORIZONTAL to TRANS and VERTICAL to 180.
					case QY_270:
						if (isLeft)
							trans = GameTools.QY_MIRROR90;
						else
							trans = (byte) clipData[clip][5];
						// For a 40 by 20 clip, dx is 20. fx moves 10 left when facing right, or 10
						// right when facing left, and fy moves 10 down. A square clip needs no
						// correction.
						if (dx != 0) {
							fx += (dx > 0 ? 
									 (isLeft ?Math.abs(clipData[clip][3] / 2 - clipData[clip][4] + clipData[clip][4] / 2) :
											 -Math.abs(clipData[clip][3] / 2 - clipData[clip][4] + clipData[clip][4] / 2)) 
									 : (isLeft ?-Math.abs(clipData[clip][4] / 2 - clipData[clip][3] + clipData[clip][3] / 2) :
											 Math.abs(clipData[clip][4] / 2 - clipData[clip][3] + clipData[clip][3] / 2)));
							fy += (dx > 0 ? Math.abs(clipData[clip][4] / 2 - clipData[clip][3] + clipData[clip][3] / 2)
										: -Math.abs(clipData[clip][3] / 2 - clipData[clip][4] + clipData[clip][4] / 2));
						}
						break;
					// 180 degrees and the two mirrors keep the clip's width and height, so these
					// cases need no position correction.
					case QY_180:
						if (isLeft)
							trans = GameTools.QY_VERTICAL;
						else
							trans = (byte) clipData[clip][5];
						break;
					case QY_90:
						if (isLeft)
							trans = GameTools.QY_MIRROR270;
						else
							trans = (byte) clipData[clip][5];
						// Same half-difference correction as the 270 case, with the same sign
						// rules.
						if (dx != 0) {
							fx += (dx > 0 ? 
								 (isLeft ?Math.abs(clipData[clip][3] / 2 - clipData[clip][4] + clipData[clip][4] / 2) :
										 -Math.abs(clipData[clip][3] / 2 - clipData[clip][4] + clipData[clip][4] / 2)) 
								 : (isLeft ?-Math.abs(clipData[clip][4] / 2 - clipData[clip][3]  + clipData[clip][3] / 2) :
										 Math.abs(clipData[clip][4] / 2 - clipData[clip][3] + clipData[clip][3] / 2)));
							fy += (dx > 0 ? Math.abs(clipData[clip][4] / 2 - clipData[clip][3] + clipData[clip][3] / 2) :
								-Math.abs(clipData[clip][3] / 2 - clipData[clip][4] + clipData[clip][4] / 2));
						}
						break;
					case QY_HORIZONTAL:
						if (isLeft)
							trans = GameTools.QY_TRANS;
						else
							trans = (byte) clipData[clip][5];
						break;
					case QY_VERTICAL:
						if (isLeft)
							trans = GameTools.QY_180;
						else
							trans = (byte) clipData[clip][5];
						break;
					}
				}
				else{
					// Five-entry clips carry no code. They are drawn plain when facing right and
					// mirrored left to right when facing left.
					if (isLeft)
						trans = GameTools.QY_HORIZONTAL;
					else
						trans = GameTools.QY_TRANS;
				}

				// The coordinates stay in full-size units here; drawImage divides them by beiLv.
				drawImage(g,paint, imgIndex[clipData[clip][0]][0],
						clipData[clip][1], clipData[clip][2],
						clipData[clip][3], clipData[clip][4],
						x + fx, y + fy, trans, anchor);
			}
		}
	}
	
	/**
	 * Converts seconds to frames at 20 per second, matching 1000 / sleepTime. 1.5 seconds gives
	 * 30, and fractions are truncated toward zero.
	 */
	static public int getFrame(float time){
		return  (int) (time*20);
	}
	/**
	 * Integer square root rounded down, built bit by bit from the power of four k. Starting at
	 * 2^20, it is exact for values below 4194304 (2^22): sqrt(10) gives 3 and sqrt(16) gives 4. A
	 * negative value never satisfies tmp <= value, so the result is 0.
	 */
	static public final int sqrt(int value) {
		int sqrt = 0;
		// Each pass tries setting the next bit of the root. sqrt is halved every step because it
		// holds the partial root scaled by k, and value keeps the remainder still to be covered.
		for (int k = 1048576; k != 0; k >>= 2) {
			int tmp = sqrt + k;
			sqrt >>= 1;
			if (tmp <= value) {
				value -= tmp;
				sqrt += k;
			}
		}
		return sqrt;
	}
	/**
	 * Paints the whole clip area with the CLEAR mode, setting every pixel to fully transparent. A
	 * new Paint and xfermode are built on every call.
	 */
	static public void clearCanvas(Canvas canvas){
		android.graphics.Paint clipPaint = new android.graphics.Paint();
		clipPaint.setAntiAlias(true);
		clipPaint.setStyle(Style.STROKE);
		clipPaint.setXfermode(new android.graphics.PorterDuffXfermode( android.graphics.PorterDuff.Mode.CLEAR));
		canvas.drawPaint(clipPaint);
	}
	static boolean is = true;
	/**
	 * Multiplies base by itself exponent times; power(2, 3) is 8. An exponent of 0 or below
	 * returns 1, so negative powers are not computed.
	 */
	static double power(double base,int exponent){
		double pro = 1;
		for(int i = 0;i < exponent;i++){
			pro *= base;
		}
		return pro;
	}
	/**
	 * Returns the direction of (x, y) in whole degrees, measured from the positive x axis toward
	 * positive y, from 0 up to 360. (0, 0) gives 0, and x = 0 gives 90 or 270 depending on the
	 * sign of y. For (3, 4), the length is 5 and the scaled sine is 52428, giving 53; (−3, 4)
	 * gives 127 and (3, −4) gives 307. A tiny negative y with positive x can yield 360.
	 */
	static int getAngle(int x, int y) {
		int actangle = 0;
		if (x != 0 || y != 0) {
			if (x == 0) {// 除数为0处理
				actangle = (y > 0 ? 90 : 270);
			} else {
				if(sqrt(x * x + y * y) == 0)return 0;
				// The scaled sine is 65536 × |y| / length. x × x and 65536 × y are int products,
				// and sqrt is exact only below 2^22, so x² + y² should stay under 4194304.
				actangle = Math.abs(65536*y/(sqrt(x*x + y*y)));
				// 查正弦表得到0~90度内的角度
				actangle = getIn90Angle(actangle, 0);
				// 根据象限投影转换角度
				actangle = (x > 0 && y >= 0) ? actangle : ((x > 0 && y < 0) ? (360 - actangle)
						: ((x < 0 && y >= 0) ? (180 - actangle) : (180 + actangle)));
			}
		} else {// x、y都为0
			actangle = 0;
		}
		return actangle;
	}
	
	/**
	 * Sine of each whole degree from 0 to 90, scaled by 65536, so SIN[30] is about half of
	 * SIN[90]. The values must keep increasing for getIn90Angle's range search to work.
	 */
	private static final int SIN[] = {0, 1143, 2287, 3429, 4571, 5711, 6850, 7986, 9120, 10252, 11380, 
	12504, 13625, 14742, 15854, 16961, 18064, 19160, 20251, 21336, 22414, 23486, 24550, 
	25606, 26655, 27696, 28729, 29752, 30767, 31772, 32767, 33753, 34728, 35693, 36647,
	37589, 38521, 39440, 40347, 41243, 42125, 42995, 43852, 44695, 45525, 46340, 47142, 
	47929, 48702, 49460, 50203, 50931, 51643, 52339, 53019, 53683, 54331, 54963, 55577,
	56175, 56755, 57319, 57864,	58393, 58903, 59395,	59870, 60326, 60763, 61183, 61583, 
	61965, 62328, 62672, 62997, 63302, 63589, 63856, 64103, 64331, 64540, 64729,	64898, 
	65047, 65176,	65286, 65376, 65446, 65496, 65526, 65536};
	
	/**
	 * 递归来寻找正弦值索引
	 * acSin 放大65536倍的正弦值
	 * i 查询的起始角度
	 * */
	static int getIn90Angle(int acSin, int i) {
		// Walks up from degree i until acSin lies in [SIN[i], SIN[i+1]) and returns that degree,
		// recursing once per degree, up to 90 levels deep. Values at or above SIN[90] end at 90.
		// For 52428 starting at 0, it stops at 53.
		if (i + 1> 90) {
			i = 90;
		} else {
			if (!(acSin >=  SIN[i] && acSin < SIN[i + 1])) {
				i = getIn90Angle(acSin, i + 1);
			}
		}
		return i;
	}
}
