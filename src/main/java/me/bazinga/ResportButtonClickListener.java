/*
 * Passes a click on the report screen's button to resport.returnToMain.
 */
package me.bazinga;

import android.view.View;

final class ResportButtonClickListener implements View.OnClickListener
{
  private resport owner;
  
  ResportButtonClickListener(resport paramresport)
  {
    this.owner = paramresport;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.owner.returnToMain();
  }
}
