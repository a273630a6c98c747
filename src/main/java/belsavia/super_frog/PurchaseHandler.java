/*
 * Turns each what code from 0 to 8 into a purchase confirmation dialog for a coin-and-energy pack,
 * and starts payment only when the player confirms. Each case builds an AlertDialog on
 * GameActivity.instance, so that static activity must exist whenever a message arrives, and the
 * handler must run on a Looper thread that can show UI. The confirm button passes a payment code
 * to GameActivity.pay, and the cancel button only closes the dialog. The payment code is not the
 * what code: 0 through 6 map to 3 through 9, 7 maps to 2 and 8 maps to 10.
 */
package belsavia.super_frog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * 打开计费内容.
 */
class PurchaseHandler extends Handler {
	/**
	 * Every handled case repeats the same build, show and forward steps and differs only in its
	 * title, message text and payment code.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// GameActivity.instance supplies the context that the dialog is built and shown with.
			AlertDialog.Builder buider = new AlertDialog.Builder(GameActivity.instance);
			String infoTitle = "购买500金币和能量";
			String[] infoStr = { "立即获得500金币和能量，仅需1元，即可拥有！" };

			buider.setTitle(infoTitle);
			buider.setMessage(infoStr[0]);
			// The back key and taps outside the dialog cannot dismiss it, so the player has to
			// choose one of the two buttons.
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// For cases 0 to 6 the payment code is what + 3: what 0 pays with code 3, and
					// what 6 pays with code 9.
					GameActivity.pay(3);
				}
			});
			// Cancel changes no game state and only lets the dialog close.
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});

			AlertDialog ad = buider.create();
			// Records the same GameActivity.instance as the dialog's owner activity, matching the
			// context it was built with.
			ad.setOwnerActivity(GameActivity.instance);
			// show() returns at once, and payment happens later in the button callback rather than
			// during handleMessage.
			ad.show();
			// Once the dialog is up, the message is also passed on to Handler's default handling.
			super.handleMessage(msg);
			break;
		case 1:
			buider = new AlertDialog.Builder(GameActivity.instance);
			infoTitle = "购买1288金币和能量";
			buider.setMessage("立即获得1288金币和能量，仅需2元，即可拥有！");

			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					GameActivity.pay(4);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			
			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		case 2:
			buider = new AlertDialog.Builder(GameActivity.instance);
			infoTitle = "购买2288金币和能量";
			buider.setMessage("立即获得2288金币和能量，仅需3元，即可拥有！");

			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					GameActivity.pay(5);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			
			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		case 3:
			buider = new AlertDialog.Builder(GameActivity.instance);
			infoTitle = "购买3888金币和能量";
			buider.setMessage("立即获得3888金币和能量，仅需4元，即可拥有！");

			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					GameActivity.pay(6);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			
			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		case 4:
			buider = new AlertDialog.Builder(GameActivity.instance);
			infoTitle = "购买5888金币和能量";
			buider.setMessage("立即获得5888金币和能量，仅需5元，即可拥有！");

			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					GameActivity.pay(7);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			
			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		case 5:
			buider = new AlertDialog.Builder(GameActivity.instance);
			infoTitle = "购买8088金币和能量";
			buider.setMessage("立即获得8088金币和能量，仅需6元，即可拥有！");

			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					GameActivity.pay(8);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {	
				}
			});
			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		case 6:
			buider = new AlertDialog.Builder(GameActivity.instance);
			infoTitle = "购买12888金币和能量";
			buider.setMessage("立即获得12888金币和能量，仅需8元，即可拥有！");

			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					GameActivity.pay(9);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {	
				}
			});
			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		case 7:
			buider = new AlertDialog.Builder(GameActivity.instance);
			infoTitle = "新手资源礼包";
			buider.setMessage("立即获得300金币和300能量，仅需0.1元，即可拥有！");

			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The starter pack breaks the what + 3 pattern: what 7 pays with code 2, the
					// lowest code used in this handler.
					GameActivity.pay(2);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		// What 8, the 18888 pack, pays with code 10 rather than 11, so across all cases the
		// payment codes run contiguously from 2 to 10.
		case 8:
			buider = new AlertDialog.Builder(GameActivity.instance);
			infoTitle = "购买18888金币和能量";
			buider.setMessage("立即获得18888金币和能量，仅需10元，即可拥有！");

			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					GameActivity.pay(10);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		// Any other what value is ignored, with no dialog and no call to the superclass.
		default:
			break;
		}
	}
}
