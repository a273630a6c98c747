/*
 * Receives result callbacks from the mm.purchasesdk purchase SDK and applies them to the game.
 * onInitFinish sends the readable init result to IAPHandler as message 10000. The billing, query
 * and unsubscribe callbacks build a result string, print it and close the activity's progress
 * dialog. Only onBillingFinish changes game state: it reads the static GameActivity.PAY_CODE to
 * choose what to grant, so that value must name the item being bought when the result arrives. The
 * Context passed in must be a GameActivity, because the constructor casts it.
 */
package belsavia.super_frog;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 
 * 订购接口的监听器
 *
 */
public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private GameActivity context = null;
	private IAPHandler iapHandler = null;

	// 我们具体程序的构造器方法
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (GameActivity) context;		
		this.iapHandler = iapHandler;
	}

	// 初始化接口的回调
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
	
		// The text travels in obj, and sendToTarget hands the message to iapHandler, whose
		// handleMessage receives what=10000.
		Message msg = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();
	}

	// 购买接口的回调
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		
		System.out.println("billing finish, status code ="+code);
		
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// 102、104、1001 时发放商品
		if (code != 102 && code != 104 && code != 1001) {
			// Codes other than 102, 104 and 1001 grant nothing; only PAY_CODE 1 reacts to them, by
			// calling GameCanvas.setST with 1.
			switch(GameActivity.PAY_CODE)
			{
			case 1:								
				GameCanvas.setST((byte)1);				
				break;
			}
		} else {
			// arg1 may be null; each field is appended only if present and non-blank, e.g. only
			// OrderId "A1" gives "订购结果：订购成功,OrderID ： A1".
			if (arg1 != null) {
				String LeftDay = (String) arg1.get("LeftDay");
				if (null != LeftDay && LeftDay.trim().length() != 0) {
					result += ",剩余时间 ： " + LeftDay;
				}
				String OrderID = (String) arg1.get("OrderId");
				if (null != OrderID && OrderID.trim().length() != 0) {
					result += ",OrderID ： " + OrderID;
				}
				String Paycode = (String) arg1.get("Paycode");
				if (null != Paycode && Paycode.trim().length() != 0) {
					result += ",Paycode:" + Paycode;
				}
				String TradeID = (String) arg1.get("TradeID");
				if (null != TradeID && TradeID.trim().length() != 0) {
					result += ",tradeID:" + TradeID;
				}
				String ORDERTYPE = (String) arg1.get("OrderType");
				if (null != ORDERTYPE && ORDERTYPE.trim().length() != 0) {
					result += ",ORDERTYPE:" + ORDERTYPE;
				}
			}

			// Example: PAY_CODE 4 adds 1288 to both Engine.gold2 and Engine.energy2; an unlisted
			// value grants nothing but still saves.
			switch(GameActivity.PAY_CODE)
			{
			case 1:
				GameCanvas.is_ZhengBan=true;			     				
			    GameCanvas.setST((byte)6);			
				break;
			case 2:
				Engine.gold2+=300;
				Engine.energy2+=300;
				GameCanvas.is_LB=true;
				break;
			case 3:			
				Engine.gold2+=500;
				Engine.energy2+=500;
				break;
			case 4:
				Engine.gold2+=1288;
				Engine.energy2+=1288;
				break;
			case 5:				
				Engine.gold2+=2288;
				Engine.energy2+=2288;
				break;
			case 6:
				Engine.gold2+=3888;
				Engine.energy2+=3888;
				break;
			case 7:
				Engine.gold2+=5888;
				Engine.energy2+=5888;
				break;
			case 8:
				Engine.gold2+=8088;
				Engine.energy2+=8088;
				break;
			case 9:
				Engine.gold2+=12888;
				Engine.energy2+=12888;
				break;
			case 10:
				Engine.gold2+=18888;
				Engine.energy2+=18888;
				break;
			}	
			
			GameCanvas.saveRMS();
		}

		System.out.println(result);

		context.dismissProgressDialog();
	}

	// 查询订购关系接口的回调
	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
	
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only code 101 counts as purchased and reads up to three fields from arg1; any other code
		// replaces the message with the SDK's reason text.
		if (code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			String LeftDay = (String) arg1.get("LeftDay");
			if (null != LeftDay && LeftDay.trim().length() != 0) {
				result += ",剩余时间 ： " + LeftDay;
			}
			String OrderID = (String) arg1.get("OrderId");
			if (null != OrderID && OrderID.trim().length() != 0) {
				result += ",OrderID ： " + OrderID;
			}
			String Paycode = (String) arg1.get("Paycode");
			if (null != Paycode && Paycode.trim().length() != 0) {
				result += ",Paycode:" + Paycode;
			}
		}
		System.out.println(result);

		context.dismissProgressDialog();
	}

	// 退订接口的回调
	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);	
		System.out.println(result);
		context.dismissProgressDialog();
	}

	/**
	 * The four apply and download hooks are required by OnPurchaseListener and do nothing here.
	 */
	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onAfterDownload() {
	}	
}
