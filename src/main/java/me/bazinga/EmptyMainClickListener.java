/*
 * Dialog click handler built with the main activity that does nothing, whichever button or item is
 * clicked.
 */
package me.bazinga;

import android.content.DialogInterface;

final class EmptyMainClickListener implements DialogInterface.OnClickListener
{
  private main owner;
  
  EmptyMainClickListener(main paramMainActivity)
  {
    this.owner = paramMainActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
