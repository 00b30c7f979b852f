/*
 * Forwards each click to the held settings object by calling its showDialog with id 1.
 */
package me.bazinga;

import android.view.View;

final class ConSettingsClickListener implements View.OnClickListener {

    private settings settings;

    ConSettingsClickListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        settings.showDialog(1);
    }
}
