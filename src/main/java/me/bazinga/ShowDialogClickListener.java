/*
 * After a dialog click, shows the resport activity's dialog 123 unless its rated flag is already
 * set.
 */
package me.bazinga;

import android.content.DialogInterface;

final class ShowDialogClickListener implements DialogInterface.OnClickListener
{
  private resport owner;
  
  ShowDialogClickListener(resport paramresport)
  {
    this.owner = paramresport;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (!this.owner.rated) {
      this.owner.showDialog(123);
    }
  }
}
