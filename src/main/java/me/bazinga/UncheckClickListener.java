/*
 * Clears the settings activity's saveStaBox checkbox when any dialog button is pressed.
 */
package me.bazinga;

import android.content.DialogInterface;

final class UncheckClickListener implements DialogInterface.OnClickListener
{
  private settings owner;
  
  UncheckClickListener(settings paramsettings)
  {
    this.owner = paramsettings;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.saveStaBox.setChecked(false);
  }
}
