/*
 * A non-cancellable, indeterminate progress dialog showing the app's please-wait string; callers
 * show and dismiss it.
 */
package net.b92.android.brisbane.ui;

import android.app.ProgressDialog;
import android.content.Context;

import net.b92.android.brisbane.R;

public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		
		setCancelable(false);
		setIndeterminate(true);
		setMessage(context.getResources().getString(R.string.please_wait));
		
	}

}
