/*
 * Routes a dialog choice: index 0 shares by SMS through the main activity, and every other index
 * shares the app link.
 */
package me.bazinga;

import android.content.DialogInterface;

final class MainChoiceListener implements DialogInterface.OnClickListener
{
  private main owner;
  
  MainChoiceListener(main paramMainActivity)
  {
    this.owner = paramMainActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == 0) {
      this.owner.shareBySms();
    } else {
      this.owner.shareAppLink();
    }
  }
}
