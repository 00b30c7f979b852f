/*
 * On any dialog button click, calls the settings activity's returnToMain, whichever button was
 * pressed.
 */
package me.bazinga;

import android.content.DialogInterface;

final class SettingsActionListener implements DialogInterface.OnClickListener
{
  private settings owner;
  
  SettingsActionListener(settings paramsettings)
  {
    this.owner = paramsettings;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.returnToMain();
  }
}
