/* Stand-in for the QuickSDK channel SDK's payment: it answers unpaid, unless a test has set it paid. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

public class Payment {

	private static final Payment instance = new Payment();

	private boolean paid;

	public static Payment getInstance() {
		return instance;
	}

	/** Only a test's own call sets this. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.i("QuickSDK", "pay " + orderInfo.getCpOrderID() + " amount " + orderInfo.getAmount());
		PayNotifier notifier = QuickSDK.getInstance().getPayNotifier();
		if (paid) {
			notifier.onSuccess("sdk" + System.currentTimeMillis(), orderInfo.getCpOrderID(),
					orderInfo.getExtrasParams());
		} else {
			notifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
		}
	}
}
