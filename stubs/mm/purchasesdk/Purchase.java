/*
 * Stand-in for the carrier billing SDK, which is not part of this project and is served by no
 * registry. It charges nothing: init reports that the offline stand-in is ready, and every order
 * is answered as unpaid on the main thread. Only a test's own call to setAnswerPaid(true) makes
 * orders answer as paid; no game code and no console command makes that call.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
	/** Codes of this stand-in; 102 is one of the codes IAPListener treats as paid. */
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	private static Purchase instance;
	private static boolean answerPaid = false;
	private String appId;
	private int orders = 0;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: whether later orders are answered as paid. */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "计费替身已就绪（不收费）";
		case ORDER_OK:
			return "订购成功";
		case ORDER_UNPAID:
			return "未付费";
		default:
			return "未知结果 " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public void order(Context context, String payCode, final OnPurchaseListener listener) {
		final int code = answerPaid ? ORDER_OK : ORDER_UNPAID;
		final HashMap<String, String> result = new HashMap<String, String>();
		if (code == ORDER_OK) {
			result.put("OrderId", appId + "-" + (++orders));
			result.put("Paycode", payCode);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, result);
			}
		});
	}
}
