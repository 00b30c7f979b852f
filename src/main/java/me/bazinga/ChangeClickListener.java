/*
 * On each click, advances settings.style and shows the bitmap at that index of myview.colorBitmaps
 * in the held image view.
 */
package me.bazinga;

import android.view.View;
import android.widget.ImageView;

final class ChangeClickListener implements View.OnClickListener {

    private settings settings;
    private final ImageView imageView;

    ChangeClickListener(settings settings, ImageView imageView) {
        this.settings = settings;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        // cycle through the four styles
        settings.style++;
        // Wrapping 3 back to 0 keeps style in 0 to 3 if it started there, so colorBitmaps needs at
        // least four entries.
        if (settings.style >= 4) {
            settings.style = 0;
        }
        imageView.setImageBitmap(myview.colorBitmaps[settings.style]);
    }
}
