/*
 * OK-button handler that saves the settings first and only then returns to the main screen.
 */
package me.bazinga;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
    private settings owner;

    OkClickListener(settings settings) {
       this.owner = settings;
    }

    @Override
    public final void onClick(View v) {
        owner.saveSettings();
        owner.returnToMain();
    }
}
