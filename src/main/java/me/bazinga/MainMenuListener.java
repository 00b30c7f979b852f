package me.bazinga;

import android.content.DialogInterface;

final class MainMenuListener implements DialogInterface.OnClickListener
{
  private main owner;
  
  MainMenuListener(main paramMain)
  {
    this.owner = paramMain;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Positions map 0 export, 1 via dialog, 2 front, 3 settings; other indices do nothing.
    // Reordering the menu needs these changed too.
    if (paramInt == 0) {
      this.owner.createAndWriteExcel();
    } else if (paramInt == 1) {
      this.owner.showDialog(this.owner.viaDialogId);
    } else if (paramInt == 2) {
      this.owner.returnToFront();
    } else if (paramInt == 3) {
      this.owner.launchSettings();
    }
  }
}
