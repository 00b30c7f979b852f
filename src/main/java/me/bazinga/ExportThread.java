/*
 * Runs one export on a background thread: it reads the user's choices from the "set" preferences,
 * configures an AppData workbook, calls write() and takes that workbook's progress callbacks as
 * its ProgressListener. The callbacks turn counts into the view's progress value, split into
 * contacts, SMS and Excel shares, and into a status message. When writing finishes, onFinished
 * copies the totals into the view and into an intent, starts the report activity and closes the
 * main activity. The cancelled flag makes the progress callbacks return early and, checked after
 * write() returns, makes run abort the workbook.
 */
package me.bazinga;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ExportThread extends Thread implements ProgressListener
{
  /**
   * The three shares add up to 100, so the view's progress reads as a percentage.
   */
  private int contactsWeight = 50;
  private int smsWeight = 20;
  private int excelWeight = 30;
  private myview view;
  boolean cancelled;
  /**
   * Set when the thread object is built, not when run starts, so timeUsed also counts any delay
   * before start().
   */
  private long startTime = System.currentTimeMillis();
  
  ExportThread(myview v)
  {
    this.view = v;
  }
  
  @Override
  public final void onExcelStart()
  {
    if (this.cancelled) {
      return;
    }
    // Fixed point 40% into the Excel share: 50 + 20 + 30*40/100 = 82.
    this.view.progress = (this.contactsWeight + this.smsWeight + this.excelWeight * 40 / 100);
    this.view.message = "Generating Excel...";
  }
  
  @Override
  public final void onBookmarksProgress(int i, int total)
  {
    // A total of 0 would make the integer division below throw ArithmeticException, so callers
    // must pass a total above zero.
    if (this.cancelled) {
      return;
    }
    // i of total fills the contacts share: 40 of 100 gives 50*40/100 = 20.
    this.view.progress = (this.contactsWeight * i / total);
    this.view.message = ("BookMarks " + i + "/" + total);
  }
  
  @Override
  public final void onFinished(String resportPath, int contactsCount, int bookmarkCount, int historyCount, int smsCount, int callCount, int size)
  {
    this.view.state = 0;
    this.view.mainActivity.postMessage("BackUp Master");
    
    // The report screen gets every count as an extra, while only the path, contact and bookmark
    // counts, size and time are copied onto the view.
    Intent i = new Intent();
    i.setClass(this.view.mainActivity, resport.class);
    
    i.putExtra("path", resportPath);
    i.putExtra("con", contactsCount);
    i.putExtra("book", bookmarkCount);
    i.putExtra("size", size);
    i.putExtra("history", historyCount);
    i.putExtra("sms", smsCount);
    i.putExtra("call", callCount);
    
    long now = System.currentTimeMillis();
    // The view's summary screen (state 2) shows the same figures as the report.
    this.view.filePath = resportPath;
    this.view.contactCount = contactsCount;
    this.view.bookmarkCount = bookmarkCount;
    this.view.fileSizeKb = size;
    // Whole seconds since startTime, truncated: 12,500 ms gives 12.
    this.view.timeUsed = (int)((now - this.startTime) / 1000L);
    i.putExtra("time", this.view.timeUsed);
    // Starts the report screen, then finishes the main activity so the back button does not return
    // to it.
    this.view.mainActivity.startActivity(i);
    this.view.mainActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    this.view.mainActivity.finish();
  }
  
  @Override
  public final void onContactsProgress(int i, int total)
  {
    if (this.cancelled) {
      return;
    }
    // Starts after the contacts share: 50 of 100 gives 50 + 20*50/100 = 60.
    this.view.progress = (this.contactsWeight + this.smsWeight * i / total);
    this.view.message = ("Contacts " + i + "/" + total);
  }
  
  @Override
  public final void onSmsProgress(int i, int total)
  {
    if (this.cancelled) {
      return;
    }
    // Only the text changes; progress stays wherever the previous callback left it.
    this.view.message = ("SMS " + i + "/" + total);
  }
  
  AppData workbook;
  @Override
  public final void run()
  {
    if (this.cancelled) {
      return;
    }
    Date today = new Date(System.currentTimeMillis());
    String excelPrefix = "MyInfo-";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    // The name is "MyInfo-" plus the current time as year_month_day_hour_minute_second and ".xls",
    // so exports a second apart get different names.
    String xlsFileName = excelPrefix + dateFormat.format(today) + ".xls";
    // Only the file name and the view's selectedIndex reach the constructor; every other setting
    // is assigned to fields below before write().
    this.workbook = new AppData(xlsFileName, this.view.selectedIndex);
    SharedPreferences prefs = this.view.mainActivity.getSharedPreferences("set", Context.MODE_PRIVATE);
    int styleIndex = prefs.getInt("style", 0);
    // The stored "style" index picks the entry in AppData.styles; a value outside that array
    // throws ArrayIndexOutOfBoundsException.
    this.workbook.style = AppData.styles[styleIndex];
    this.workbook.context = this.view.mainActivity;
    // Every section defaults to included when its key was never saved.
    boolean isContact = prefs.getBoolean("saveContact", true);
    boolean ischecked = prefs.getBoolean("savesms", true);
    
    boolean isCheckedBookMark = prefs.getBoolean("saveBook", true);
    boolean isCheckedHis = prefs.getBoolean("savehis", true);
    boolean isCheckedCall = prefs.getBoolean("savecall", true);
    
    boolean isCheckedSta = prefs.getBoolean("savesta", true);
    
    this.workbook.includeContacts = isContact;
    
    this.workbook.includeSms = ischecked;
    
    this.workbook.includeBookmarks = isCheckedBookMark;
    this.workbook.includeCalls = isCheckedCall;
    
    this.workbook.includeSta = isCheckedSta;
    this.workbook.includeHistory = isCheckedHis;
    
    this.workbook.smsSort = prefs.getInt("smsSort", 0);
    this.workbook.callSort = prefs.getInt("callSort", 0);
    
    // One flag for each contact heading except two, read from keys "contact_save0",
    // "contact_save1" and so on, each defaulting to true; 10 headings give 8 flags.
    boolean[] contactFlags = new boolean[Labels.headings.length - 2];
    for (int i = 0; i < contactFlags.length; i++) {
      contactFlags[i] = prefs.getBoolean("contact_save" + i, true);
    }
    this.workbook.contactFlags = contactFlags;
    // Must be set before write() so that the progress callbacks reach this object during the
    // export.
    this.workbook.progressListener = this;
    this.workbook.write();
    // write() runs on this thread, so a cancel requested meanwhile is acted on only after it
    // returns.
    if (this.cancelled) {
      this.workbook.abort();
    }
  }
}
