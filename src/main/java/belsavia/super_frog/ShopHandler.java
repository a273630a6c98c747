/*
 * Shows the shop entry dialogs. What 0 offers the full-version unlock, and what 1 lists
 * coin-and-energy packs, forwarding the chosen row to GameCanvas.handler2 as an empty message. The
 * list layout depends on GameCanvas.is_LB, which decides whether a starter pack row comes first,
 * so row indices are remapped to fixed codes that line up with the what values PurchaseHandler
 * handles. Other what values do nothing.
 */
package belsavia.super_frog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * 打开内容对话框Handler.
 */
class ShopHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 内容索引为0 显示正版游戏
			AlertDialog.Builder buider = new AlertDialog.Builder(GameActivity.instance);
			String infoTitle = "开启正版";
			String[] infoStr = { "正版激活全部关卡，全模式开启，仅需0.01元，即可拥有！" };

			buider.setTitle(infoTitle);
			buider.setMessage(infoStr[0]);
			buider.setCancelable(false);
			buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The unlock uses payment code 1, a code that PurchaseHandler never passes, so
					// the unlock stays distinct from every pack.
					GameActivity.pay(1);
				}
			});
			buider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Declining the unlock does more than close the dialog: it sets the GameCanvas
					// state to 1 through setST.
					GameCanvas.setST((byte) 1);
				}
			});

			AlertDialog ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;

		case 1:// 内容索引为1 显示道具
			// When is_LB is set, the starter pack is left out. Rows 0 to 6 send the same codes 0
			// to 6, and row 7 skips to code 8, leaving code 7 unsent.
			if (GameCanvas.is_LB) {
				infoTitle = "商城";
				String[] infoStr1 = { "购买500金币和能量",
										"购买1288金币和能量",
										"购买2288金币和能量",
										"购买3888金币和能量",
										"购买5888金币和能量",
										"购买8088金币和能量",
										"购买12888金币和能量",
										"购买18888金币和能量",
										"取消" };
				buider = new AlertDialog.Builder(GameActivity.instance);
				buider.setTitle(infoTitle);
				buider.setCancelable(false);
				// A list item click closes the dialog. The final cancel row falls through to
				// default and sends nothing.
				buider.setItems(infoStr1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							GameCanvas.handler2.sendEmptyMessage(0);
							break;
						case 1:
							GameCanvas.handler2.sendEmptyMessage(1);
							break;
						case 2:
							GameCanvas.handler2.sendEmptyMessage(2);
							break;
						case 3:
							GameCanvas.handler2.sendEmptyMessage(3);
							break;
						case 4:
							GameCanvas.handler2.sendEmptyMessage(4);
							break;
						case 5:
							GameCanvas.handler2.sendEmptyMessage(5);
							break;
						case 6:
							GameCanvas.handler2.sendEmptyMessage(6);
							break;
						case 7:
							GameCanvas.handler2.sendEmptyMessage(8);
							break;
						default:
							break;
						}
					}
				});

				ad = buider.create();
				ad.setOwnerActivity(GameActivity.instance);
				ad.show();
				super.handleMessage(msg);
			}else {
			// Without is_LB the starter pack comes first, so rows shift by one. Row 0 sends 7,
			// rows 1 to 7 send 0 to 6, and row 8 sends 8; for example, row 3, the 2288 pack, sends
			// 2.
			infoTitle = "商城";
			String[] infoStr1 = { "新手资源礼包",
									"购买500金币和能量", 
									"购买1288金币和能量",
									"购买2288金币和能量", 
									"购买3888金币和能量", 
									"购买5888金币和能量",
									"购买8088金币和能量",
									"购买12888金币和能量",
									"购买18888金币和能量",
									"取消" };
			buider = new AlertDialog.Builder(GameActivity.instance);
			buider.setTitle(infoTitle);
			buider.setCancelable(false);
			buider.setItems(infoStr1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 0:
						GameCanvas.handler2.sendEmptyMessage(7);
						break;
					case 1:
						GameCanvas.handler2.sendEmptyMessage(0);
						break;
					case 2:
						GameCanvas.handler2.sendEmptyMessage(1);
						break;
					case 3:
						GameCanvas.handler2.sendEmptyMessage(2);
						break;
					case 4:
						GameCanvas.handler2.sendEmptyMessage(3);
						break;
					case 5:
						GameCanvas.handler2.sendEmptyMessage(4);
						break;
					case 6:
						GameCanvas.handler2.sendEmptyMessage(5);
						break;
					case 7:
						GameCanvas.handler2.sendEmptyMessage(6);
						break;
					case 8:
						GameCanvas.handler2.sendEmptyMessage(8);
						break;
					// Row 9, the cancel row, lands here and sends no message.
					default:
						break;
					}
				}
			});

			ad = buider.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			super.handleMessage(msg);
			break;
		}
		}
	}
}
