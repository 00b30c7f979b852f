/*
 * Shares the backup spreadsheet from the report screen by opening a chooser of apps that take a
 * spreadsheet attachment.
 */
package me.bazinga;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Mails the backup file, whose path is relative to the SD card, as an attachment.
 */
final class SendClickListener implements View.OnClickListener
{
  private resport owner;
  private final String path;

  SendClickListener(resport owner, String path)
  {
    this.owner = owner;
    this.path = path;
  }

  @Override
  public final void onClick(View view)
  {
    try {
      Intent msg = new Intent(Intent.ACTION_SEND);
      msg.setType("application/vnd.ms-excel");
      msg.putExtra(Intent.EXTRA_SUBJECT, "Excel BackUp");
      msg.putExtra(Intent.EXTRA_STREAM,
          Uri.fromFile(new File(Environment.getExternalStorageDirectory(), this.path)));
      this.owner.startActivity(Intent.createChooser(msg, "Choose An E-Mail"));
    } catch (Exception e) {
      // If starting the chooser fails, a short toast is shown instead.
      Toast.makeText(this.owner, "Email Activity not founded", Toast.LENGTH_SHORT).show();
    }
  }
}
