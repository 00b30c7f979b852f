/*
 * Closes the main activity when any button of the dialog this listener is attached to is clicked.
 */
package me.bazinga;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener
{
  private main owner;
  
  FinishClickListener(main paramMainActivity)
  {
    this.owner = paramMainActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.finish();
  }
}
