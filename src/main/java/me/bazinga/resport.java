/*
 * Shows a backup report. Counts, time and file size arrive as intent extras and fill text views,
 * and the relative file path becomes a full external-storage path for a success dialog opened at
 * once. The send button gets the relative path. The OK button and the Back key both return to the
 * main screen. A second managed dialog, id 123, offers rating with Rate and Not now buttons.
 */
package me.bazinga;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class resport extends Activity
{
   private String path;
   boolean rated;
   SharedPreferences prefs;
   private boolean[] checkedItems = new boolean[Labels.headings.length - 2];

   /**
    * Opens main with notify set to false, finishes this activity, then sets the zoom transition,
    * which applies to this switch.
    */
   public final void returnToMain()
   {
      Intent intent = new Intent();
      intent.setClass(this, main.class);
      intent.putExtra("notify", false);
      startActivity(intent);
      finish();
      overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      Log.d("ppp", "create");
      setContentView(R.layout.report);
      prefs = getSharedPreferences("set", MODE_PRIVATE);
      rated = prefs.getBoolean("rate", false);
      Intent intent = getIntent();
      // Missing number extras default to 0. p keeps the relative path for the send button before
      // path is made absolute below.
      path = intent.getStringExtra("path");
      final String p = path;
      int c = intent.getIntExtra("con", 0);
      int b = intent.getIntExtra("book", 0);
      int h = intent.getIntExtra("history", 0);
      int s = intent.getIntExtra("sms", 0);
      int size = intent.getIntExtra("size", 0);
      int time = intent.getIntExtra("time", 0);
      int callConunt = intent.getIntExtra("call", 0);
      ((TextView) findViewById(R.id.cn)).setText("" + c);
      ((TextView) findViewById(R.id.bn)).setText("" + b);
      ((TextView) findViewById(R.id.hn)).setText("" + h);
      ((TextView) findViewById(R.id.sn)).setText("" + s);
      ((TextView) findViewById(R.id.tu)).setText(time + "S");
      ((TextView) findViewById(R.id.fs)).setText(size + "KB");
      ((TextView) findViewById(R.id.callnum)).setText("" + callConunt);
      // Prefixes the external storage root so the dialog shows the full location; a missing extra
      // becomes the text null.
      path = Environment.getExternalStorageDirectory() + "/" + p;
      Button button1 = (Button) findViewById(R.id.ok);
      Button button2 = (Button) findViewById(R.id.send);
      button1.setOnClickListener(new ResportButtonClickListener(this));
      button2.setOnClickListener(new SendClickListener(this, p));
      SharedPreferences sharedPreferences = getSharedPreferences("set", MODE_PRIVATE);
      rated = sharedPreferences.getBoolean("rate", false);
      // A managed dialog, so onCreateDialog builds it on first show using path as set above.
      showDialog(8);
   }

   @Override
   protected Dialog onCreateDialog(int id)
   {
      AlertDialog.Builder builder;
      Dialog dialog = null;

      if (id == 8)
      {
         builder = new AlertDialog.Builder(this)
               .setTitle("BackUp Successful").setIcon(R.drawable.sd)
               .setMessage(
                     "You Could Find the Excel BackUp File At:\n" + path)
               .setPositiveButton("OK", new ShowDialogClickListener(this));
         dialog = builder.create();
      }
      else if (id == 123)
      {
         View ratingView = LayoutInflater.from(this).inflate(
               R.layout.alert_dialog_text_entry, null);
         builder = new AlertDialog.Builder(this).setView(ratingView)
               .setPositiveButton("Rate", new RateClickListener2(this))
               .setNegativeButton("Not now", new EmptyResportClickListener(this));
         dialog = builder.create();
      }
      // Any id other than 8 or 123 returns null.
      return dialog;
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      // Back goes to main and finishes this screen instead of just closing it.
      if (keyCode == KeyEvent.KEYCODE_BACK)
      {
         returnToMain();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }
}
