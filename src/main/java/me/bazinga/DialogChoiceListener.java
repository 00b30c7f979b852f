/*
 * Dialog list listener that logs the picked index, stores it in settings.smsSort and dismisses the
 * dialog.
 */
package me.bazinga;

import android.content.DialogInterface;
import android.util.Log;

final class DialogChoiceListener implements DialogInterface.OnClickListener {

    private settings settings;

    DialogChoiceListener(settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Log.d("ppp", "" + which);
        // For a plain item list, which is the zero-based position of the tapped item.
        settings.smsSort = which;
        dialog.dismiss();
    }
}
