/*
 * Checked-change listener for the settings screen whose handler body is empty, so toggling the box
 * it is attached to does nothing here.
 */
package me.bazinga;

import android.widget.CompoundButton;

final class StaCheckListener implements CompoundButton.OnCheckedChangeListener {
    private settings owner;

    StaCheckListener(settings settings) {
       this.owner = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
          boolean isChecked) {
    }
}
