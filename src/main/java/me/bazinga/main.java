/*
 * Activity that, on creation, splits heading and sheet-name strings into Labels along with the
 * content resolver, adds a banner ad to the main frame and reads a stored rate flag. Helper
 * methods build intents for the market details page, email feedback and bug reports, and sharing
 * the app link by email or SMS. When no activity handles an intent, each helper except the market
 * one shows a toast, while the market helper only prints the error. The back key opens a
 * confirm-exit dialog, one of three dialogs built by id in onCreateDialog. postMessage queues text
 * onto a handler created along with the activity.
 */
package me.bazinga;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;

public class main extends Activity {

    /**
     * Static, so it is replaced on every onCreate and is the same array handed to Labels.headings.
     */
    private static String[] titles;
    private boolean rated;
    private com.google.ads.aq adListener;
    private AdView adView;
    private SharedPreferences prefs;
    static String supportEmail = "support@mail.example";
    private static StyleBase adProvider = new SmsStyle();

    TextView titleView;

    /**
     * Dialog id matched in onCreateDialog for the SMS or email chooser; it must differ from 8 and
     * 999 or that branch would never be reached.
     */
    public int viaDialogId = 156;


    // opens the app's market page, falling back to the web page
    static void openMarketPage(main activity) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
            activity.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        } catch (Exception e) {
            // startActivity throws when no app handles the market scheme, so the web details page
            // is tried next; if that fails as well, the error is only printed.
            try {
                e.printStackTrace();
                Uri webUri = Uri.parse("http://market.android.com/details?id=" + activity.getPackageName());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Opens a chooser for a plain-text send with the subject and support address prefilled;
     * EXTRA_EMAIL must be a String array for mail apps to read it.
     */
    static void sendFeatureSuggestion(main activity) {
        try {
            Intent msg = new Intent(Intent.ACTION_SEND);
            msg.setType("text/plain");
            msg.putExtra(Intent.EXTRA_SUBJECT, "Feature Suggestion");
            msg.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
            activity.startActivity(Intent.createChooser(msg, "Choose An E-Mail"));
        } catch (Exception e) {
            Toast.makeText(activity, "Email Activity not founded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the feature suggestion, but the body carries a template asking for phone model, ROM
     * version, language and bug details.
     */
    static void sendBugReport(main activity) {
        try {
            Intent msg = new Intent(Intent.ACTION_SEND);
            msg.setType("text/plain");
            msg.putExtra(Intent.EXTRA_SUBJECT, "Bug Report");
            msg.putExtra(Intent.EXTRA_TEXT,
                    "My Phone(e.g HTC Desire S):\n\nROM Version(e.g 2.3.3):\n\nPhone Language:\n\nBug Details:\n");
            msg.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
            activity.startActivity(Intent.createChooser(msg, "Choose An E-Mail"));
        } catch (Exception e) {
            Toast.makeText(activity, "Email Activity not founded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any app accepting an ACTION_SEND text can receive the details link built from the package
     * name, not only email apps.
     */
    public final void shareAppLink() {
        try {
            Intent msg = new Intent(Intent.ACTION_SEND);
            msg.setType("text/plain");
            msg.putExtra(Intent.EXTRA_SUBJECT, "A Good App (Infomation BackUp)");
            msg.putExtra(Intent.EXTRA_TEXT, "http://market.android.com/details?id=" + getPackageName());
            startActivity(Intent.createChooser(msg, "Choose An E-Mail"));
        } catch (Exception e) {
            Toast.makeText(main.this, "Email Activity not founded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created while the activity is constructed, so it posts to the looper of the thread that
     * built the activity.
     */
    private Handler handler = new Handler();

    /**
     * Callable from any thread; the runnable runs later on the handler's thread, so the text is
     * applied asynchronously.
     */
    public final void postMessage(String text) {
        handler.post(new SetTextRunnable(this, text));
    }

    /**
     * An sms URI with no recipient lets the user pick one, with the link prefilled through the
     * sms_body extra.
     */
    public final void shareBySms() {
        try {
            Uri smsUri = Uri.parse("sms://");
            Intent msg = new Intent(Intent.ACTION_SENDTO, smsUri);
            msg.putExtra("sms_body", "http://market.android.com/details?id=" + getPackageName());
            startActivity(msg);
        } catch (Exception e) {
            Toast.makeText(main.this, "SMS Activity not founded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Entries in the resource must be separated by single spaces, because two adjacent spaces
        // produce an empty element.
        titles = getString(R.string.head).split(" ");
        String[] sheetNames = getString(R.string.sheetname).split(" ");
        // Static Labels fields let other classes reach these strings and the resolver without a
        // reference to this activity; each onCreate overwrites them.
        Labels.headings = titles;
        Labels.sheetNames = sheetNames;
        Labels.resolver = this.getContentResolver();
        System.out.println(Environment.getExternalStorageState());
        titleView = (TextView)findViewById(R.id.title);

        adView = new AdView(this, com.google.ads.at.a, "YOUR_AD_UNIT_ID");
        // R.id.main must be a FrameLayout or this cast throws; the ad is placed at its bottom
        // centre, wrapping its content.
        FrameLayout adFrame = (FrameLayout) findViewById(R.id.main);
        adListener = new com.google.ads.aq();
        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM
        );

        adFrame.addView(adView, adLayoutParams);
        adView.a(adListener);

        // The rate flag reads false when it was never stored.
        prefs = getSharedPreferences("set", MODE_PRIVATE);
        rated = prefs.getBoolean("rate", false);

        Intent intent = getIntent();
        if (intent != null) {
            intent.getBooleanExtra("notify", true);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog = null;

        // Android caches a dialog per id after the first creation, so these builders run only the
        // first time each id is shown; any other id yields null and no dialog.
        if (id == 8) {
            dialog = new AlertDialog.Builder(this).setTitle("Confirm Exit?").setPositiveButton("Yes", new FinishClickListener(this)).setNegativeButton("Cancel", new EmptyMainClickListener(this)).create();
        } else if (id == 999) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Great Appreciated For");
            builder.setAdapter(new MenuAdapter(this), new MainMenuListener(this));
            dialog = builder.create();
        } else if (id == viaDialogId) {
            String items[] = {"SMS", "E-MAIL"};
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(items, new MainChoiceListener(this));
            builder.setTitle("Via");
            dialog = builder.create();
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        adView.a();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Only the back key is consumed, opening the exit confirmation; other keys return false
        // without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog(8);
            res = true;
        }
        return res;
    }

    @Override
    protected void onPause() {
        Log.d("p", "main pause 1");
        super.onPause();
        Log.d("p", "main pause 2");
        Log.d("p", "main pause 3");
        Log.d("p", "main pause 4");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Log.d("p", "main resume 1");
        super.onResume();
        Log.d("p", "main resume 2");
        Log.d("p", "main resume 3");
        Log.d("p", "main resume 4");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
