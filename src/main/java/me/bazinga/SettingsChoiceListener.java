/*
 * Single-choice handler that stores the chosen index as the settings activity's callSort, logs it
 * and closes the dialog at once.
 */
package me.bazinga;

import android.content.DialogInterface;
import android.util.Log;

final class SettingsChoiceListener implements DialogInterface.OnClickListener
{
  private settings owner;
  
  SettingsChoiceListener(settings paramsettings)
  {
    this.owner = paramsettings;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int select)
  {
    Log.d("ppp", "" + select);
    this.owner.callSort = select;
    dialog.dismiss();
  }
}
