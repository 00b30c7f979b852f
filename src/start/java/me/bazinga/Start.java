package me.bazinga;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import device.PhoneDataProvider;

/**
 * The start: runs the app in its host, Robolectric. It does the host's part: registers the
 * phone-data stand-in, mounts the SD card, launches main, draws one frame of the menu surface on
 * a canvas of its own and writes it to a PNG whose path it prints.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** Registers the phone-data stand-in and mounts the SD card; returns the providers. */
    static List<ContentProvider> hostDevice() {
        List<ContentProvider> providers = new ArrayList<>();
        for (String authority : new String[] {"com.android.contacts", "sms", "call_log", "browser"}) {
            providers.add(Robolectric.setupContentProvider(PhoneDataProvider.class, authority));
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return providers;
    }

    static myview surface(main activity) {
        return (myview) ((ViewGroup) activity.findViewById(R.id.main)).getChildAt(1);
    }

    /** Draws one frame of main's menu surface on a canvas of the host's own. */
    static Bitmap drawFrame(main activity) {
        shadowOf(Looper.getMainLooper()).idle();
        myview view = surface(activity);
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        view.drawFrame(canvas);
        return frame;
    }

    @Test
    public void start() throws Exception {
        hostDevice();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        File png = new File("target/start/menu.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            drawFrame(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Menu surface drawn to " + png);
    }
}
