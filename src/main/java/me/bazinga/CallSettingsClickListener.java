/*
 * Forwards each click to the held settings object by calling its showDialog with id 327.
 */
package me.bazinga;

import android.view.View;

final class CallSettingsClickListener implements View.OnClickListener {

    private settings settings;

    CallSettingsClickListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        settings.showDialog(327);
    }
}
