package me.bazinga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: the app started as the host starts it, and touches on its surface. */
final class Host {
    private Host() {
    }

    private static final List<ContentProvider> devices = new ArrayList<>();

    /** Registers the phone data and mounts the card, as the start does. */
    static void hostDevice() {
        devices.addAll(Start.hostDevice());
    }

    /** Shuts the phone-data providers of the test down. */
    static void closeDevice() {
        for (ContentProvider provider : devices) {
            provider.shutdown();
        }
        devices.clear();
    }

    /** Registers the phone data, mounts the card and launches main with a frame drawn. */
    static main launchMain() {
        hostDevice();
        return drawn(Robolectric.buildActivity(main.class).setup().get());
    }

    static main drawn(main activity) {
        Start.drawFrame(activity);
        return activity;
    }

    /** Touches just inside the button whose position drawFrame stored as nameX, nameY. */
    static void tap(myview view, String name) {
        int x = field(view, name + "X", Integer.class);
        int y = field(view, name + "Y", Integer.class);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 5, y + 5, 0));
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name, Class<T> type) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertBackToMain(Activity screen) {
        assertEquals(main.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
