package com.ixnevio.sdk.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogManager {

	private static ProgressDialog progressDialog;

	/** Shows a progress dialog in place of the one shown before. */
	public static void showProgress(Context context, String title, String message,
			boolean indeterminate, boolean cancelable) {
		dismiss();
		progressDialog = ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}

	public static void dismiss() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/** A notice with an OK button; icon 0 shows none. */
	public static void showDialog(Context context, String title, String message, int icon) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setIcon(icon)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
