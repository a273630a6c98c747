/*
 * Android activity that keeps the screen on, goes fullscreen, records the display size in static
 * fields, and sets up the purchase SDK with a listener that is given a handler. The static
 * instance and purchase fields let other code call pay() and post to the handler without holding a
 * reference. pay switches the game state to 12, then places an order for the pay code picked by
 * index. The handler turns message codes into toasts or forwards them to the shop handler.
 */
package belsavia.super_frog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

public class GameActivity extends Activity implements View.OnClickListener {
	/**
	 * Set in onCreate; pay and the toast messages use it, so they need onCreate to have run.
	 */
	public static GameActivity instance = null;
	private Display currDisplay;
	public GameCanvas canv;

	// 计费参数
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	public static final String CODE_1 = "YOUR_PAYCODE_01";
	public static final String CODE_2 = "YOUR_PAYCODE_02";
	public static final String CODE_3 = "YOUR_PAYCODE_03";
	public static final String CODE_4 = "YOUR_PAYCODE_04";
	public static final String CODE_5 = "YOUR_PAYCODE_05";
	public static final String CODE_6 = "YOUR_PAYCODE_06";
	public static final String CODE_7 = "YOUR_PAYCODE_07";
	public static final String CODE_8 = "YOUR_PAYCODE_08";
	public static final String CODE_9 = "YOUR_PAYCODE_09";
	public static final String CODE_10 = "YOUR_PAYCODE_10";
	/**
	 * Both stay 0 until setFullScreen runs.
	 */
	public static int actWidth = 0;
	public static int actHeight = 0;
	public static Purchase purchase;
	public IAPListener mListener;
	private ProgressDialog mProgressDialog;
	/**
	 * Holds the index last passed to pay.
	 */
	public static int PAY_CODE = 0;

	MediaPlayer mediaPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		instance.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	
		// 设置全屏
		setFullScreen();
		setContentView(R.layout.main);
	
	

		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();
		// A failure in setAppInfo is only printed; init still runs.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		purchase.init(this, mListener);
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 设置全屏
	 */
	public void setFullScreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		currDisplay = getWindowManager().getDefaultDisplay();
		actWidth = currDisplay.getWidth();
		actHeight = currDisplay.getHeight();
		System.out.println("actWidth : " + actWidth);
		System.out.println("actHeight : " + actHeight);
	}

	protected void onPause() {
		super.onPause();
		// Releases the player that onResume creates, so each resume gets a new one.
		mediaPlayer.release();
	}

	protected void onResume() {

		mediaPlayer = new MediaPlayer();

		super.onResume();
	}

	// 显示消息
	public void showToast(Context context, String str) {
		Toast toast = Toast.makeText(context, str , Toast.LENGTH_SHORT);
		toast.show();

	}

	// 商城和正版对话框
	ShopHandler shopHandler = new ShopHandler();

	// 显示消息
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			String str;
			// What 0 and 1 show a toast; 3 and 4 open the unlock dialog and 5 the shop list.
			switch (msg.what) {
			case 0:		
				str = "别太心急哦~请先游玩殖民模式吧！";
				showToast(instance, str);
				break;
			case 1:		
				str = "欢迎回到超蛙星球！敌军正在大肆侵略，拿起武器，捍卫家园吧！";
				showToast(instance, str);
				break;
			case 3:
			case 4:
				shopHandler.sendEmptyMessage(0);
				break;
			case 5:
				shopHandler.sendEmptyMessage(1);
				break;
			}
			// Codes not listed, such as 2, only reach the superclass.
			super.handleMessage(msg);
		}
	};

	public void onClick(View v) {
		System.out.println("onClickonClickonClickonClickonClickonClick");
	}

	public static void pay(int payCode) {

		// The game state changes before the order is placed, even if the order call then fails.
		GameCanvas.setST((byte)12);
		
		PAY_CODE = payCode;

		// Indexes 0 and 1 both map to CODE_1, so CODE_n sits at index n for n of 1 or more: pay(3)
		// orders CODE_3. A payCode outside 0..10 throws after PAY_CODE is set.
		String[] CODE = { CODE_1, CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6, CODE_7, CODE_8, CODE_9, CODE_10 };
		purchase.order(instance, CODE[payCode], instance.mListener);

	}
}
