/*
 * A dialog with the given theme that shows the customer layout, which is set once in the
 * constructor.
 */
package com.ixnevio.gamecenter;

import android.app.Dialog;
import android.content.Context;

import com.kkl.jhsblc.R;

/** Shows how to reach customer service. */
public class CustomerDialog extends Dialog {

	public CustomerDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.ixnevio_customer);
	}
}
