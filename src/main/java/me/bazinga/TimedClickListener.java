/*
 * Saves the settings, then returns to the main screen, logging how many milliseconds those steps
 * took.
 */
package me.bazinga;

import android.content.DialogInterface;
import android.util.Log;

final class TimedClickListener implements DialogInterface.OnClickListener
{
  private settings owner;
  
  TimedClickListener(settings paramsettings)
  {
    this.owner = paramsettings;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    long time = System.currentTimeMillis();
    
    // Saving comes first so the settings are stored before the activity leaves.
    this.owner.saveSettings();
    this.owner.returnToMain();
    long time2 = System.currentTimeMillis();
    Log.d("p", "time2=" + (time2 - time));
    
    Log.d("p", "time3=" + (System.currentTimeMillis() - time2));
  }
}
