/*
 * Dialog click handler built with the settings activity that does nothing, whichever button or
 * item is clicked.
 */
package me.bazinga;

import android.content.DialogInterface;

final class EmptySettingsClickListener implements DialogInterface.OnClickListener
{
  private settings owner;
  
  EmptySettingsClickListener(settings paramsettings)
  {
    this.owner = paramsettings;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
