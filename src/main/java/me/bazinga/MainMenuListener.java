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
    // Positions map 0 rating, 1 via dialog, 2 suggestion, 3 bug report; other indices do nothing.
    // Reordering the menu needs these changed too.
    if (paramInt == 0) {
      main.openMarketPage(this.owner);
    } else if (paramInt == 1) {
      this.owner.showDialog(this.owner.viaDialogId);
    } else if (paramInt == 2) {
      main.sendFeatureSuggestion(this.owner);
    } else if (paramInt == 3) {
      main.sendBugReport(this.owner);
    }
  }
}
