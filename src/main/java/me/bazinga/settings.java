/*
 * Settings screen that loads preferences from the private "set" file into fields and checkboxes in
 * onCreate, and writes them back in saveSettings. Dialogs are created by id in onCreateDialog: 8
 * is the save prompt, 123 asks for a rating, 0 and 327 choose the SMS and call-log sort, and 1
 * picks optional contact items. The listener objects receive this activity and work on its
 * package-visible fields and methods. The back key opens the save prompt instead of leaving.
 */
package me.bazinga;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.AdView;

public class settings extends Activity {

	/**
	 * Index into myview.colorBitmaps, so a stored value outside that array's range makes onCreate
	 * fail when it sets the preview image.
	 */
	int style;
	private ImageButton consettingsButton;
	private ImageButton smsSettingsButton;
	private ImageButton callSettingsButton;
	private AdView adView;
	SharedPreferences prefs;
	boolean rate;
	/**
	 * 0 or 1, matching the "Time" and "People" order of the sort dialogs.
	 */
	int smsSort;
	int callSort;
	/**
	 * Values loaded in onCreate, used only to set the initial checkbox states. saveSettings reads
	 * the checkboxes instead.
	 */
	private boolean saveContact;
	private boolean saveBook;
	private boolean saveSms;
	private boolean saveCall;
	private boolean saveHis;
	private boolean saveSta;
	CheckBox saveContactBox;
	CheckBox saveBookBox;
	CheckBox saveHisBox;
	CheckBox saveSmsBox;
	CheckBox saveCallBox;
	CheckBox saveStaBox;
	Toast toast;

	/**
	 * Starts main with notify=false, closes this screen and replaces the default transition with
	 * the zoom animations.
	 */
	public final void returnToMain() {
		Intent intent = new Intent();
		intent.setClass(settings.this, main.class);
		intent.putExtra("notify", false);
		startActivity(intent);
		intent.putExtra("notify", false);
		finish();
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	/**
	 * Takes the current checkbox states rather than the loaded booleans, so what is on screen is
	 * what gets stored. Each key must match the one read in onCreate exactly, including "savehis",
	 * "savesms", "savecall" and "savesta" in lower case.
	 */
	public final void saveSettings() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("style", style);
		editor.putBoolean("saveContact", saveContactBox.isChecked());
		editor.putBoolean("saveBook", saveBookBox.isChecked());
		editor.putBoolean("savehis", saveHisBox.isChecked());
		editor.putBoolean("savesms", saveSmsBox.isChecked());
		editor.putBoolean("savecall", saveCallBox.isChecked());
		editor.putBoolean("savesta", saveStaBox.isChecked());
		editor.putInt("smsSort", smsSort);
		editor.putInt("callSort", callSort);
		// Writes one key per flag, contact_save0 up to contact_save(n-1), where n =
		// Labels.headings.length - 2.
		for (int i = 0; i < contactSaveFlags.length; i++) {
			editor.putBoolean("contact_save" + i, contactSaveFlags[i]);
		}
		// commit writes synchronously, so the values are on disk before this method returns.
		editor.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ppp", "create");
		// Every key below is read from the private "set" file, the same file RateClickListener2
		// writes "rate" and "savesta" into.
		prefs = getSharedPreferences("set", MODE_PRIVATE);
		setContentView(R.layout.pre);
		style = prefs.getInt("style", 0);
		saveContact = prefs.getBoolean("saveContact", true);
		saveSms = prefs.getBoolean("savesms", true);
		saveCall = prefs.getBoolean("savecall", true);
		saveBook = prefs.getBoolean("saveBook", true);
		saveHis = prefs.getBoolean("savehis", true);
		saveSta = prefs.getBoolean("savesta", true);
		rate = prefs.getBoolean("rate", false);
		smsSort = prefs.getInt("smsSort", 0);
		callSort = prefs.getInt("callSort", 0);
		// The first three optional flags default to true and the rest to false when no key
		// "contact_save" + i is stored yet.
		for (int i = 0; i < contactSaveFlags.length; i++) {
			if (i <= 2) {
				contactSaveFlags[i] = prefs.getBoolean("contact_save" + i, true);
			} else {
				contactSaveFlags[i] = prefs.getBoolean("contact_save" + i, false);
			}
		}
		ImageView image = (ImageView) findViewById(R.id.imageView1);
		ImageButton set = (ImageButton) findViewById(R.id.CHANGE);
		Button okbutton = (Button) findViewById(R.id.ok);
		Button canbutton = (Button) findViewById(R.id.cancel);
		image.setImageBitmap(myview.colorBitmaps[style]);

		consettingsButton = (ImageButton) findViewById(R.id.consettings);
		smsSettingsButton = (ImageButton) findViewById(R.id.smssetings);
		callSettingsButton = (ImageButton) findViewById(R.id.callsetings);
		smsSettingsButton.setOnClickListener(new SmsSettingsClickListener(this));
		callSettingsButton.setOnClickListener(new CallSettingsClickListener(this));
		consettingsButton.setOnClickListener(new ConSettingsClickListener(this));

		set.setOnClickListener(new ChangeClickListener(this, image));
		okbutton.setOnClickListener(new OkClickListener(this));
		canbutton.setOnClickListener(new CancelClickListener(this));
		saveContactBox = ((CheckBox) findViewById(R.id.saveC));
		saveBookBox = ((CheckBox) findViewById(R.id.saveB));
		saveHisBox = ((CheckBox) findViewById(R.id.saveH));
		saveSmsBox = ((CheckBox) findViewById(R.id.saveS));
		saveCallBox = ((CheckBox) findViewById(R.id.saveCALL));
		saveStaBox = ((CheckBox) findViewById(R.id.saveSTA));
		// The listeners are attached before the setChecked calls below, so those calls fire them
		// for any box whose state actually changes.
		saveStaBox.setOnCheckedChangeListener(new StaCheckListener(this));
		SaveCheckListener saveListener = new SaveCheckListener(this);
		saveContactBox.setOnCheckedChangeListener(saveListener);
		saveBookBox.setOnCheckedChangeListener(saveListener);
		saveHisBox.setOnCheckedChangeListener(saveListener);
		saveSmsBox.setOnCheckedChangeListener(saveListener);
		saveCallBox.setOnCheckedChangeListener(saveListener);
		saveContactBox.setChecked(saveContact);
		saveBookBox.setChecked(saveBook);
		saveHisBox.setChecked(saveHis);
		saveSmsBox.setChecked(saveSms);
		saveCallBox.setChecked(saveCall);
		saveStaBox.setChecked(saveSta);

	}

	/**
	 * Holds one flag per Labels.headings entry after the first two. Flag i matches itemNames[i],
	 * which is Labels.headings[i + 2]. The array is sized when the object is constructed, before
	 * onCreate fills it.
	 */
	boolean[] contactSaveFlags = new boolean[Labels.headings.length - 2];
	private String[] itemNames;

	/**
	 * Each id maps to one dialog, and an unknown id returns null.
	 */
	protected Dialog onCreateDialog(int dialogId) {
		Log.d("ppp", "onCreateDialog");
		Dialog ret = null;
		switch (dialogId) {
		case 8: {
			ret = new AlertDialog.Builder(this)
					.setTitle("Save Settings?")
					.setPositiveButton("Yes",
							new TimedClickListener(this))
					.setNegativeButton("Cancel",
							new SettingsActionListener(this))
					.create();
		}
		break;
		case 123: {
			View textEntryView = LayoutInflater.from(this).inflate(
					R.layout.alert_dialog_text_entry, null);

			ret = new AlertDialog.Builder(this)
					.setView(textEntryView)
					.setPositiveButton(
							"Rate", // add the positive button
							new RateClickListener(this))
					.setNegativeButton("Not now", // add the negative
							// button
							new UncheckClickListener(this))
					.create();
		}
		break;
		case 0: {
			ret = new AlertDialog.Builder(this)
					.setIcon(R.drawable.sms)
					.setTitle("Sort SMS By")
					.setSingleChoiceItems(new String[] { "Time", "People" }, smsSort,
							new DialogChoiceListener(this))
					.create();
		}
		break;
		case 327: {
			ret = new AlertDialog.Builder(this)
					.setIcon(R.drawable.call)
					.setTitle("Sort CallLog By")
					.setSingleChoiceItems(new String[] { "Time", "People" }, callSort,
							new SettingsChoiceListener(this))
					.create();
		}
		break;

		case 1: {
			// The labels are built once and reused. They are a shifted copy of Labels.headings,
			// starting at its third entry.
			if (itemNames == null) {
				itemNames = new String[Labels.headings.length - 2];
				for (int i = 0; i < itemNames.length; i++) {
					itemNames[i] = Labels.headings[i + 2];
				}
			}
			ret = new AlertDialog.Builder(this)
					.setIcon(R.drawable.contac)
					.setTitle("Optional Items")
					.setMultiChoiceItems(itemNames, contactSaveFlags,
							new SettingsMultiChoiceListener(this))
					.setPositiveButton("OK", new EmptySettingsClickListener(this))
					.create();
		}
		break;
		}
		return ret;

	}

	@Override
	protected void onDestroy() {
		Log.d("p", "on destroy");
		// Logs the elapsed milliseconds around the ad view call under tag "p".
		long start = System.currentTimeMillis();
		if (adView != null) {
			adView.a();
		}
		Log.d("p", "time=" + (System.currentTimeMillis() - start));
		super.onDestroy();
		Log.d("p", "on destroy end");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back is consumed and the save prompt (dialog 8) is shown instead, so back alone never
		// closes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(8);
		} else {
			// Keys other than back get the default Activity handling.
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * Only logs before and after the superclass call. Nothing is saved on pause.
	 */
	@Override
	protected void onPause() {
		Log.d("p", "setttings stop 1");
		super.onPause();
		Log.d("p", "setttings stop 2");
		Log.d("p", "setttings stop 3");

		Log.d("p", "setttings stop 4");
	}

}
