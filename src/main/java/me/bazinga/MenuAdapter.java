/*
 * Backs a fixed four-row menu for the main activity. getView builds a fresh TextView for each
 * position, with black 20-size text and a left icon. The text and icon come from parallel static
 * arrays indexed by position. getItem and getItemId return placeholders, so callers can only use
 * the position.
 */
package me.bazinga;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class MenuAdapter extends BaseAdapter {
	private main activity;

	MenuAdapter(main activity) {
		this.activity = activity;
	}

	public final int getCount() {
		return 4;
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}
	/**
	 * Must keep the same length as iconIds and the count of 4 in getCount, or getView indexes past
	 * an array's end.
	 */
	private static final CharSequence[] strings = { "Give A Rating",
			"Share This App", "Feature Suggestion", "Report Bug" };
	private static final int[] iconIds = { R.drawable.rate2, R.drawable.share2,
			R.drawable.suggest2, R.drawable.featured2 };

	/**
	 * convertView is ignored, so a new row view is built on every call.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView textV = new TextView(activity);
		CharSequence s = strings[position];
		int ico = iconIds[position];
		textV.setText(s);
		textV.setTextSize(20);
		textV.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		textV.setGravity(Gravity.CENTER_VERTICAL);
		textV.setMinHeight(65);
		textV.setTextColor(Color.BLACK);
		textV.setCompoundDrawablesWithIntrinsicBounds(ico, 0, 0, 0);
		textV.setPadding(15, 0, 15, 0);
		textV.setCompoundDrawablePadding(15);
		return textV;
	}
}
