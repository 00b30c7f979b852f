/*
 * Forwards each click to the held settings object by calling its showDialog with id 0.
 */
package me.bazinga;

import android.view.View;

final class SmsSettingsClickListener implements View.OnClickListener {

    private settings settings;

    SmsSettingsClickListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        settings.showDialog(0);
    }
}
