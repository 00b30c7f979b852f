/*
 * Dialog click handler built with the resport activity that does nothing, whichever button or item
 * is clicked.
 */
package me.bazinga;

import android.content.DialogInterface;

final class EmptyResportClickListener implements DialogInterface.OnClickListener
{
  private resport owner;
  
  EmptyResportClickListener(resport paramresport)
  {
    this.owner = paramresport;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
