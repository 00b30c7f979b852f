/*
 * Cancel-button click handler that asks the settings screen to return to the main screen, logging
 * before and after.
 */
package me.bazinga;

import android.util.Log;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	private settings owner;

	CancelClickListener(settings settings) {
		this.owner = settings;
	}

	@Override
	public final void onClick(View v) {
		Log.d("ppp", "click cancel");
		owner.returnToMain();
		Log.d("ppp", "click cancel end");
	}
}
