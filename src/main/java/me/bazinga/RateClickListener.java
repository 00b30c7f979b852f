/*
 * On click, marks the settings activity as rated, ticks saveStaBox, stores "rate" as true in its
 * preferences, then opens the app's store page.
 */
package me.bazinga;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateClickListener implements DialogInterface.OnClickListener
{
  private settings owner;
  
  RateClickListener(settings paramsettings)
  {
    this.owner = paramsettings;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.rate = true;
    this.owner.saveStaBox.setChecked(true);
    // commit() writes synchronously and runs before any launch, so the flag is saved even if
    // neither store link can be opened.
    SharedPreferences.Editor localEditor = this.owner.prefs.edit();
    localEditor.putBoolean("rate", true);
    localEditor.commit();
    settings activity = this.owner;
    try
    {
      // The market: scheme is tried first; startActivity throws when no app handles it, which
      // sends control to the web address below.
      Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
      activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
    catch (Exception e)
    {
      // No market app available: fall back to the web page
      try
      {
        e.printStackTrace();
        Uri uri = Uri.parse("http://market.android.com/details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      }
      catch (Exception e1)
      {
        e1.printStackTrace();
      }
    }
  }
}
