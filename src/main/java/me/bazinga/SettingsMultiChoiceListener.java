/*
 * Copies each checkbox toggle into contactSaveFlags at the item's index, so that array needs at
 * least as many entries as the list has items.
 */
package me.bazinga;

import android.content.DialogInterface;

final class SettingsMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener
{
  private settings owner;
  
  SettingsMultiChoiceListener(settings paramsettings)
  {
    this.owner = paramsettings;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which, boolean isChecked)
  {
    this.owner.contactSaveFlags[which] = isChecked;
  }
}
