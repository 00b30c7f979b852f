/*
 * Handles the rate button on a resport dialog. It marks the activity as rated, commits "rate" and
 * "savesta" as true, and then opens the app's store page with a market: URI. If starting that
 * throws, it falls back to the http store URL. The preferences are committed before any launch, so
 * they are saved even when both launches fail. A failure of the fallback is only printed.
 */
package me.bazinga;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateClickListener2 implements DialogInterface.OnClickListener {
	private resport activity;

	RateClickListener2(resport activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		activity.rated = true;
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("rate", true);
		editor.putBoolean("savesta", true);
		editor.commit();
		resport activity2 = activity;
		Uri uri;
		try {
			String url = "market://details?id=" + activity2.getPackageName();
			uri = Uri.parse(url);
			activity2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
			try {
				e.printStackTrace();
				String url = "http://market.android.com/details?id="
						+ activity2.getPackageName();
				uri = Uri.parse(url);
				activity2.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}
}
