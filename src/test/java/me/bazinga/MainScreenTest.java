/*
 * Checks main's menu screen under Robolectric: the title, the buttons drawn on its surface, the SD
 * card prompt, exit and the Back confirmation. It also covers the home menu's four share and mail
 * actions and the render thread's frame loop. Buttons are touched through Host.tap at positions
 * drawFrame stores, and dialogs and started Intents are read from Robolectric shadows. closeDevice
 * shuts the providers down after each test.
 */
package me.bazinga;

import static me.bazinga.Host.click;
import static me.bazinga.Host.dialog;
import static me.bazinga.Host.started;
import static me.bazinga.Host.tap;
import static me.bazinga.Start.surface;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The link each share action is expected to carry.
     */
    private static final String LINK = "http://market.android.com/details?id=me.bazinga";

    @After
    public void closeDevice() {
        Host.closeDevice();
    }

    @Test
    public void startOpensMainWithItsTitleAndMenuSurface() {
        main activity = Host.launchMain();

        assertEquals("BackUp Master", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Draws a second frame on the same canvas so that its description lists every bitmap
        // drawn.
        Canvas canvas = new Canvas(Start.drawFrame(activity));
        surface(activity).drawFrame(canvas);
        for (String button : new String[] {"style", "run", "exit", "home"}) {
            assertTrue(shadowOf(canvas).getDescription().contains("drawable/" + button));
        }
        // main.onCreate fills Labels before any backup runs.
        assertEquals("Number", Labels.headings[1]);
        assertEquals("Statistics", Labels.sheetNames[5]);
    }

    @Test
    public void withoutSdCardTheMenuAsksForItAndHomeDoesNotAnswer() {
        Host.hostDevice();
        // The card is removed after the providers are registered but before launch, so main starts
        // without storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        main activity = Robolectric.buildActivity(main.class).setup().get();
        Canvas canvas = new Canvas(Start.drawFrame(activity));
        myview view = surface(activity);
        view.drawFrame(canvas);

        // The prompt is the first text drawn, and the Run button is not drawn at all.
        assertEquals("Please Insert SD Card", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertFalse(shadowOf(canvas).getDescription().contains("drawable/run"));
        tap(view, "home");
        // Home opens no dialog without a card, but exit still finishes main.
        assertNull(dialog());
        tap(view, "exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFinishesMain() {
        main activity = Host.launchMain();
        tap(surface(activity), "exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToConfirmExit() {
        main activity = Host.launchMain();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling the main looper lets the confirm dialog show.
        Host.idle();
        AlertDialog confirm = dialog();
        assertEquals("Confirm Exit?", shadowOf(confirm).getTitle().toString());
        // Negative keeps main open; a second Back followed by positive finishes it.
        click(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private static AlertDialog openMenuRow(main activity, int row) {
        tap(surface(activity), "home");
        AlertDialog menu = dialog();
        assertEquals("Great Appreciated For", shadowOf(menu).getTitle().toString());
        // The home menu lists four rows.
        assertEquals(4, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(row);
        Host.idle();
        return menu;
    }

    private static Intent mail(main activity) {
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Mail actions arrive wrapped in a chooser, and the mail Intent itself is its
        // EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void homeMenuRowsStartTheirIntents() {
        main activity = Host.launchMain();

        openMenuRow(activity, 0);
        Intent market = started(activity);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=me.bazinga", market.getDataString());

        AlertDialog menu = openMenuRow(activity, 1);
        // Row 1 opens a second dialog for choosing SMS or mail.
        AlertDialog via = dialog();
        assertEquals("Via", shadowOf(via).getTitle().toString());
        shadowOf(via).clickOnItem(0);
        Intent sms = started(activity);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms", sms.getData().getScheme());
        assertEquals(LINK, sms.getStringExtra("sms_body"));
        openMenuRow(activity, 1);
        // Reopening row 1 shows the same dialog instance; row 2 likewise reuses the same home
        // menu.
        assertSame(via, dialog());
        shadowOf(via).clickOnItem(1);
        assertEquals(LINK, mail(activity).getStringExtra(Intent.EXTRA_TEXT));

        assertSame(menu, openMenuRow(activity, 2));
        assertEquals("Feature Suggestion", mail(activity).getStringExtra(Intent.EXTRA_SUBJECT));
        openMenuRow(activity, 3);
        Intent bug = mail(activity);
        assertEquals("Bug Report", bug.getStringExtra(Intent.EXTRA_SUBJECT));
        // The bug report is addressed to main.supportEmail.
        assertEquals(main.supportEmail, bug.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** A surface whose canvas is a bitmap's; it counts the frames posted. */
    private static class BitmapHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * lockCanvas always returns this bitmap's canvas, so every pass of the loop draws a frame.
         */
        final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
        /**
         * Reaching zero means two frames were posted, proving the loop repeated.
         */
        final CountDownLatch frames = new CountDownLatch(2);

        @Override
        public Canvas lockCanvas() {
            return canvas;
        }

        @Override
        public void unlockCanvasAndPost(Canvas posted) {
            frames.countDown();
        }
    }

    @Test
    public void theRenderThreadDrawsTheMenuFrameByFrameUntilTheSurfaceGoes() throws Exception {
        myview view = surface(Host.launchMain());
        BitmapHolder holder = new BitmapHolder();
        // surfaceCreated starts the render thread. After surfaceDestroyed, the test expects the
        // thread to end within the five-second join.
        view.surfaceCreated(holder);
        assertTrue(holder.frames.await(5, TimeUnit.SECONDS));
        view.surfaceDestroyed(holder);
        Thread thread = Host.field(view, "renderThread", RenderThread.class);
        thread.join(5000);

        assertFalse(thread.isAlive());
        assertTrue(shadowOf(holder.canvas).getDescription().contains("drawable/run"));
    }
}
