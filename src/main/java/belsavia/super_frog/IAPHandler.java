package belsavia.super_frog;

import android.os.Handler;
import android.os.Message;

/**
 * 计费结果Handler: shows the billing init result that IAPListener sends as message 10000, with
 * the text in msg.obj. It is created in GameActivity.onCreate, so it runs on the main looper.
 */
public class IAPHandler extends Handler {
	private GameActivity context;

	public IAPHandler(GameActivity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			context.showToast(context, (String) msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}
