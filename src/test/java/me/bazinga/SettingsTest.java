/*
 * Tests the settings screen under Robolectric, reaching it the way the main menu does:
 * openSettings taps "style" on the menu surface, checks that main started settings and is
 * finishing, then builds settings from that same intent. The tests cover cycling the colour
 * preview, the SMS and call sort dialogs and the optional contact items, the rule that one save
 * box stays checked, and the three ways out. OK writes every value to the "set" preferences,
 * cancel writes nothing, and back asks first. closeDevice runs after each test.
 */
package me.bazinga;

import static me.bazinga.Host.assertBackToMain;
import static me.bazinga.Host.click;
import static me.bazinga.Host.dialog;
import static me.bazinga.Host.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void closeDevice() {
        Host.closeDevice();
    }

    /** Opens settings as the menu surface's style button does. */
    private static settings openSettings() {
        main menu = Host.launchMain();
        Host.tap(Start.surface(menu), "style");
        Intent intent = started(menu);
        assertEquals(settings.class.getName(), intent.getComponent().getClassName());
        assertTrue(menu.isFinishing());
        // Building from the intent main started, rather than a new one, keeps any extras main put
        // on it.
        return Robolectric.buildActivity(settings.class, intent).setup().get();
    }

    /**
     * The title check makes a test fail at once if the button opened a different dialog than the
     * one the test goes on to click.
     */
    private static AlertDialog openDialog(settings screen, int button, String title) {
        screen.findViewById(button).performClick();
        Host.idle();
        AlertDialog dialog = dialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void changeCyclesTheFourColourPreviews() {
        settings screen = openSettings();
        ImageView preview = (ImageView) screen.findViewById(R.id.imageView1);
        for (int step = 1; step <= 4; step++) {
            screen.findViewById(R.id.CHANGE).performClick();
            // step % 4 expects bitmaps 1, 2, 3 and then 0, so the fourth click wraps the preview
            // back to the first colour.
            assertSame(myview.colorBitmaps[step % 4], ((BitmapDrawable) preview.getDrawable()).getBitmap());
        }
        // After four clicks the style field is back at 0, matching the wrapped preview.
        assertEquals(0, screen.style);
    }

    @Test
    public void dialogsSetTheSortsAndTheOptionalContactItems() {
        settings screen = openSettings();
        // Item 1 in each sort dialog sets the matching field to 1.
        shadowOf(openDialog(screen, R.id.smssetings, "Sort SMS By")).clickOnItem(1);
        assertEquals(1, screen.smsSort);
        shadowOf(openDialog(screen, R.id.callsetings, "Sort CallLog By")).clickOnItem(1);
        assertEquals(1, screen.callSort);

        AlertDialog items = openDialog(screen, R.id.consettings, "Optional Items");
        assertEquals("Address", items.getListView().getAdapter().getItem(0));
        shadowOf(items).clickOnItem(0);
        shadowOf(items).clickOnItem(6);
        click(items, AlertDialog.BUTTON_POSITIVE);
        // After toggling items 0 and 6 and pressing the positive button, the seven flags are
        // expected to be false, true, true, false, false, false, true.
        assertArrayEquals(new boolean[] {false, true, true, false, false, false, true}, screen.contactSaveFlags);
    }

    @Test
    public void uncheckingTheLastSaveBoxRechecksItWithAToast() {
        settings screen = openSettings();
        // Four save boxes are cleared first, so clearing the call box next must be refused.
        for (int box : new int[] {R.id.saveC, R.id.saveB, R.id.saveH, R.id.saveS}) {
            ((CheckBox) screen.findViewById(box)).setChecked(false);
        }
        CheckBox calls = (CheckBox) screen.findViewById(R.id.saveCALL);
        calls.setChecked(false);
        // The box is checked again right after setChecked(false), and a toast explains why.
        assertTrue(calls.isChecked());
        assertEquals("At Least Select One Item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okSavesEveryValueAndReturnsToMain() {
        settings screen = openSettings();
        // One CHANGE click moves style to 1, which OK must store.
        screen.findViewById(R.id.CHANGE).performClick();
        ((CheckBox) screen.findViewById(R.id.saveB)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.saveSTA)).setChecked(false);
        // smsSort and flag 6 are set straight on the fields, so OK must save field values without
        // going through the dialogs.
        screen.smsSort = 1;
        screen.contactSaveFlags[6] = true;
        screen.findViewById(R.id.ok).performClick();

        SharedPreferences set = screen.getSharedPreferences("set", 0);
        assertEquals(1, set.getInt("style", 0));
        assertFalse(set.getBoolean("saveBook", true));
        assertFalse(set.getBoolean("savesta", true));
        assertTrue(set.getBoolean("saveContact", false));
        assertEquals(1, set.getInt("smsSort", 0));
        // The default 1 passed to getInt means a result of 0 proves callSort was actually written.
        assertEquals(0, set.getInt("callSort", 1));
        assertTrue(set.getBoolean("contact_save6", false));
        // With true as the default, reading false proves contact_save5 was written as false, not
        // left missing.
        assertFalse(set.getBoolean("contact_save5", true));
        assertBackToMain(screen);
    }

    @Test
    public void cancelReturnsWithoutSaving() {
        settings screen = openSettings();
        screen.findViewById(R.id.CHANGE).performClick();
        screen.findViewById(R.id.cancel).performClick();
        // The style change was made, yet "style" is absent from "set", so cancel wrote nothing.
        assertFalse(screen.getSharedPreferences("set", 0).contains("style"));
        assertBackToMain(screen);
    }

    @Test
    public void backAsksToSaveAndYesSavesWhileCancelDoesNot() {
        settings screen = openSettings();
        screen.findViewById(R.id.CHANGE).performClick();
        // Back on a changed screen must open the "Save Settings?" dialog rather than leave at
        // once.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
        AlertDialog ask = dialog();
        assertEquals("Save Settings?", shadowOf(ask).getTitle().toString());
        // The negative button leaves without saving, so "style" is still absent.
        click(ask, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.getSharedPreferences("set", 0).contains("style"));
        assertBackToMain(screen);

        // Back is sent again on the same screen; this time the positive button saves style 1 and
        // then returns to main.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, screen.getSharedPreferences("set", 0).getInt("style", 0));
        assertBackToMain(screen);
    }
}
