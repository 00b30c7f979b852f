/*
 * Tests the backup report screen (resport) under Robolectric, opening it with the intent the
 * export builds: a file path relative to external storage plus seven counts. Each test gets a
 * fresh report from openReport, and closeDevice runs after every test. The tests check the shown
 * counts and the success dialog, the rating prompt and its effects on the "set" preferences, the
 * OK and back routes to main, and the mail intent that attaches the file.
 */
package me.bazinga;

import static me.bazinga.Host.assertBackToMain;
import static me.bazinga.Host.click;
import static me.bazinga.Host.dialog;
import static me.bazinga.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private static final String PATH = "EasyBackUp/MyInfo-2026_12_16_10_00_00.xls";

    @After
    public void closeDevice() {
        Host.closeDevice();
    }

    /** Opens the report as the export does, with the counts as extras. */
    private static resport openReport() {
        main menu = Host.launchMain();
        // Each extra has a different value (2 to 8), so a wrong view-to-extra mapping shows up as
        // a wrong position in the joined string.
        Intent intent = new Intent(menu, resport.class).putExtra("path", PATH).putExtra("con", 2)
                .putExtra("book", 3).putExtra("history", 4).putExtra("sms", 5).putExtra("call", 6)
                .putExtra("time", 7).putExtra("size", 8);
        // setup() takes the activity through its start-up lifecycle with this intent, so the views
        // and the success dialog already exist on return.
        resport report = Robolectric.buildActivity(resport.class, intent).setup().get();
        Host.idle();
        return report;
    }

    private static String text(resport report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCountsAndWhereTheFileIs() {
        resport report = openReport();
        // Joining the seven views lets one assertion cover them all; the expected string also
        // shows the units the screen adds, time 7 as "7S" and size 8 as "8KB".
        assertEquals("2 3 4 5 6 7S 8KB", String.join(" ", text(report, R.id.cn), text(report, R.id.bn),
                text(report, R.id.hn), text(report, R.id.sn), text(report, R.id.callnum), text(report, R.id.tu),
                text(report, R.id.fs)));
        AlertDialog done = dialog();
        assertEquals("BackUp Successful", shadowOf(done).getTitle().toString());
        // Only the end of the message is checked, so any leading wording may change; it must end
        // with the external storage directory, "/", and PATH.
        assertTrue(shadowOf(done).getMessage().toString()
                .endsWith(Environment.getExternalStorageDirectory() + "/" + PATH));
    }

    @Test
    public void okOpensTheRatingPromptAndRateStoresItAndOpensTheMarket() {
        resport report = openReport();
        AlertDialog done = dialog();
        click(done, AlertDialog.BUTTON_POSITIVE);
        AlertDialog prompt = dialog();
        // The dialog after OK must be a different object from the success dialog, which shows a
        // new prompt appeared.
        assertNotSame(done, prompt);
        click(prompt, AlertDialog.BUTTON_POSITIVE);

        SharedPreferences set = report.getSharedPreferences("set", 0);
        // Rate writes two flags into "set": "rate" and "savesta" both become true.
        assertTrue(set.getBoolean("rate", false));
        assertTrue(set.getBoolean("savesta", false));
        assertEquals("market://details?id=me.bazinga", started(report).getDataString());
    }

    @Test
    public void onceRatedOkOpensNoPrompt() {
        // "rate" is stored as true in the same "set" file before the report opens, so the report
        // reads it on start.
        Host.launchMain().getSharedPreferences("set", 0).edit().putBoolean("rate", true).commit();
        resport report = openReport();
        AlertDialog done = dialog();
        click(done, AlertDialog.BUTTON_POSITIVE);
        // Still getting the success dialog back after OK shows no rating prompt was opened.
        assertSame(done, dialog());
    }

    @Test
    public void okAndBackReturnToMain() {
        resport report = openReport();
        report.findViewById(R.id.ok).performClick();
        assertBackToMain(report);
        // A fresh report is opened for the back-key route, since the first one has already gone
        // back to main.
        report = openReport();
        report.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertBackToMain(report);
    }

    @Test
    public void sendStartsTheMailWithTheFileAttached() {
        resport report = openReport();
        report.findViewById(R.id.send).performClick();
        Intent chooser = started(report);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The attachment is a file URI built from the external storage directory and PATH, the
        // same file the success message names.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PATH)),
                mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
