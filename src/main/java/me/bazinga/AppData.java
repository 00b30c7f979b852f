/*
 * Builds one spreadsheet backup of contacts, browser bookmarks and history, SMS, the call log and
 * a count summary. write() first makes the three cell formats from style, then fill() queries each
 * included section through Labels.resolver and appends its sheet. Only when fill finishes without
 * a cancel does write save the workbook and report through progressListener. The counts array is
 * shared: fill bumps a section's slot for each row written, and that value is also the row's
 * number. write needs style and progressListener set beforehand, and abort() deletes the file that
 * write recorded.
 */
package me.bazinga;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * One backup: write() reads each included section from the phone and writes it as a sheet of
 * EasyBackUp/fileName on the SD card, row 0 the column headings and a row an item.
 */
final class AppData
{
  /**
   * Indexed by the "style" setting, in myview.colorBitmaps' order: blue, green, red, black.
   */
  static StyleBase[] styles = { new ContactStyle(), new SmsStyle(), new HistoryStyle(),
      new BookmarkStyle() };
  /**
   * One query of this URI serves both the bookmarks and the history sheet, and the bookmark column
   * decides which sheet each row goes to.
   */
  private static final Uri BROWSER_URI = Uri.parse("content://browser/bookmarks");
  private static final Uri SMS_URI = Uri.parse("content://sms");
  /**
   * fill reads these columns by position. Index 2, bookmark, only routes the row and is never
   * written, so the five headings line up with the other five columns.
   */
  private static final String[] BROWSER_COLUMNS = { "title", "url", "bookmark", "created", "date",
      "visits" };
  private static final String[] BROWSER_HEADINGS = { "Title", "Url", "Created", "Last Visit",
      "Visits" };
  private static final String[] SMS_HEADINGS = { "Name", "Number", "Type", "Date", "Body" };
  private static final String[] CALL_HEADINGS = { "Name", "Number", "Type", "Date", "Duration" };
  private static final String[] STA_HEADINGS = { "Item", "Count" };

  private final String fileName;
  /** The colour preview's index when the backup started. */
  private final int selectedIndex;
  StyleBase style;
  Context context;
  boolean includeContacts;
  boolean includeBookmarks;
  boolean includeHistory;
  boolean includeSms;
  boolean includeCalls;
  boolean includeSta;
  /**
   * A value of 1 sorts SMS with ByNameComparator; any other value sorts them by date.
   */
  int smsSort;
  /**
   * A value of 1 sorts calls with ByRecordNumberComparator; any other value sorts them by date.
   */
  int callSort;
  /**
   * Holds one flag per optional contact item, in optionalText's order, and must be set when
   * contacts are included. A true flag at i adds heading Labels.headings[i + 2] and a column; with
   * only index 1 set, the sheet has Name, Number and the email column.
   */
  boolean[] contactFlags;
  ProgressListener progressListener;
  /**
   * Set by the processing screen's Cancel: write stops at the next item and returns without
   * onFinished.
   */
  volatile boolean cancelled;
  /**
   * write sets this before creating anything, so abort deletes nothing when write never ran.
   */
  private File file;
  /**
   * These are rebuilt from style at each write: titleFormat for row 0, headerFormat for column 0
   * of data rows and bodyFormat for the other cells.
   */
  private WritableCellFormat titleFormat;
  private WritableCellFormat headerFormat;
  private WritableCellFormat bodyFormat;
  /**
   * Formats in the default time zone, to the second.
   */
  private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  AppData(String fileName, int selectedIndex)
  {
    this.fileName = fileName;
    this.selectedIndex = selectedIndex;
  }

  /**
   * Writes the workbook, then reports onFinished with the row counts and the size in KB. Counts
   * are, in order: contacts, bookmarks, history, SMS and calls.
   */
  final void write()
  {
    // The path is relative to external storage, and mkdirs creates the EasyBackUp folder when it
    // is absent.
    this.file = new File(Environment.getExternalStorageDirectory(), "EasyBackUp/" + this.fileName);
    // Slots 0 to 4 follow Labels.sheetNames 0 to 4, the order the Statistics sheet lists them in.
    int[] counts = new int[5];
    try {
      this.file.getParentFile().mkdirs();
      WritableWorkbook book = Workbook.createWorkbook(this.file);
      // Stays false after a cancel or an exception, which skips both book.write and onFinished.
      // close in the finally still runs, so a file is left on disk for abort to remove.
      boolean complete = false;
      try {
        this.titleFormat = this.style.createTitleStyle();
        this.headerFormat = this.style.createHeaderStyle();
        this.bodyFormat = this.style.createBodyStyle();
        complete = fill(book, counts);
        if (complete) {
          this.progressListener.onExcelStart();
          book.write();
        }
      } finally {
        book.close();
      }
      if (complete) {
        // The size is in whole KB, rounded down: a 3000-byte file reports 2.
        this.progressListener.onFinished("EasyBackUp/" + this.fileName, counts[0], counts[1],
            counts[2], counts[3], counts[4], (int) (this.file.length() / 1024L));
      }
    } catch (Exception e) {
      // Any failure, including a style or listener not set, ends here after printing, and no
      // onFinished is sent.
      e.printStackTrace();
    }
  }

  /**
   * Deletes the unfinished file after a cancel.
   */
  final void abort()
  {
    if (this.file != null) {
      this.file.delete();
    }
  }

  /**
   * Adds a sheet for each included section; false when a cancel stopped it.
   */
  private boolean fill(WritableWorkbook book, int[] counts) throws WriteException
  {
    // The same ContactProvider reads the contacts and is handed to the SMS and call-log readers
    // too.
    ContentResolver resolver = Labels.resolver;
    ContactProvider provider = new ContactProvider();
    ContactSource source = provider;
    source.setResolver(resolver);
    if (this.includeContacts) {
      List contacts = source.readContacts(this.progressListener, this.contactFlags).getItems();
      List<String> headings = new ArrayList<String>();
      headings.add(Labels.headings[0]);
      headings.add(Labels.headings[1]);
      for (int i = 0; i < this.contactFlags.length; i++) {
        if (this.contactFlags[i]) {
          headings.add(Labels.headings[i + 2]);
        }
      }
      WritableSheet sheet = addSheet(book, 0, headings.toArray(new String[0]));
      for (Object item : contacts) {
        // The cancel check comes before each row, so a cancel stops within one item and skips all
        // later sections.
        if (this.cancelled) {
          return false;
        }
        Contact contact = (Contact) item;
        List<Object> values = new ArrayList<Object>();
        values.add(contact.getDisplayName());
        values.add(contact.getPhonesText());
        for (int i = 0; i < this.contactFlags.length; i++) {
          if (this.contactFlags[i]) {
            values.add(optionalText(contact, i));
          }
        }
        // The pre-increment puts the first contact on row 1, below the headings, and leaves
        // counts[0] equal to the number of rows written.
        addRow(sheet, ++counts[0], values.toArray());
      }
    }
    if (this.includeBookmarks || this.includeHistory) {
      // A sheet is created only for an included section. A null sheet makes its rows skip, so they
      // are neither written nor counted.
      WritableSheet bookmarks = this.includeBookmarks ? addSheet(book, 1, BROWSER_HEADINGS) : null;
      WritableSheet history = this.includeHistory ? addSheet(book, 2, BROWSER_HEADINGS) : null;
      Cursor c = resolver.query(BROWSER_URI, BROWSER_COLUMNS, null, null, null);
      try {
        int total = c.getCount();
        while (c.moveToNext()) {
          if (this.cancelled) {
            return false;
          }
          // Progress counts every cursor row, including rows whose section is excluded.
          this.progressListener.onBookmarksProgress(c.getPosition() + 1, total);
          HistoryItem item = new HistoryItem(c.getString(0), c.getString(1));
          item.isBookmark = c.getInt(2) == 1;
          item.created = c.getLong(3);
          item.lastVisit = c.getLong(4);
          item.visitTime = c.getInt(5);
          WritableSheet sheet = item.isBookmark ? bookmarks : history;
          if (sheet != null) {
            // A bookmark row adds to counts[1] and a history row to counts[2].
            addRow(sheet, ++counts[item.isBookmark ? 1 : 2], item.title, item.url,
                date(item.created), date(item.lastVisit), item.visitTime);
          }
        }
      } finally {
        c.close();
      }
    }
    if (this.includeSms) {
      SmsReader reader = new SmsReader(resolver);
      reader.setCallback(provider);
      Cursor c = resolver.query(SMS_URI, null, null, null, null);
      List messages;
      try {
        messages = reader.readMessages(c, this.progressListener);
      } finally {
        // The cursor can be closed once readMessages has returned its list, before sorting and
        // writing.
        c.close();
      }
      Collections.sort(messages,
          this.smsSort == 1 ? new ByNameComparator(this) : new ByDateComparator(this));
      WritableSheet sheet = addSheet(book, 3, SMS_HEADINGS);
      for (Object item : messages) {
        if (this.cancelled) {
          return false;
        }
        Message m = (Message) item;
        // Only type 1 is labelled Received; every other type reads as Sent.
        addRow(sheet, ++counts[3], m.name, m.number, m.type == 1 ? "Received" : "Sent",
            date(m.date.getTime()), m.body);
      }
    }
    if (this.includeCalls) {
      List calls = CallLogReader.readCallLog(resolver, provider);
      Collections.sort(calls, this.callSort == 1 ? new ByRecordNumberComparator(this)
          : new ByRecordDateComparator(this));
      WritableSheet sheet = addSheet(book, 4, CALL_HEADINGS);
      for (Object item : calls) {
        if (this.cancelled) {
          return false;
        }
        SmsRecord r = (SmsRecord) item;
        // r.type is written as given, so its text comes from CallLogReader.
        addRow(sheet, ++counts[4], r.name, r.number, r.type, date(r.date.getTime()), r.duration);
      }
    }
    if (this.includeSta) {
      // All five counts are listed, including 0 for excluded sections, and this loop does not
      // check cancelled.
      WritableSheet sheet = addSheet(book, 5, STA_HEADINGS);
      for (int i = 0; i < counts.length; i++) {
        addRow(sheet, i + 1, Labels.sheetNames[i], counts[i]);
      }
    }
    return true;
  }

  /**
   * The contact's text for optional item i, in readContacts' flag order.
   */
  private static String optionalText(Contact contact, int i)
  {
    switch (i) {
    case 0:
      return contact.getAddressesText();
    case 1:
      return contact.getEmailsText();
    case 2:
      return contact.getImAccountsText();
    case 3:
      return contact.getOrganizationsText();
    case 4:
      return contact.getNotesText();
    case 5:
      return contact.getNicknamesText();
    // Index 6 and any higher index fall through to websites.
    default:
      return contact.getWebsitesText();
    }
  }

  private String date(long millis)
  {
    return this.dateFormat.format(new Date(millis));
  }

  /**
   * Adds the sheet named Labels.sheetNames[index] after the others, its headings in row 0.
   */
  private WritableSheet addSheet(WritableWorkbook book, int index, String[] headings)
      throws WriteException
  {
    // Inserting at getNumberOfSheets appends the sheet, so the workbook keeps creation order with
    // no gaps. With bookmarks and history off, SMS is the second sheet although its name index is
    // 3.
    WritableSheet sheet = book.createSheet(Labels.sheetNames[index], book.getNumberOfSheets());
    for (int col = 0; col < headings.length; col++) {
      sheet.addCell(new Label(col, 0, headings[col], this.titleFormat));
    }
    return sheet;
  }

  /**
   * Writes one item in the row: the first value in the header format, the rest in the body
   * format; numbers as number cells, a null as an empty text.
   */
  private void addRow(WritableSheet sheet, int row, Object... values) throws WriteException
  {
    for (int col = 0; col < values.length; col++) {
      WritableCellFormat format = col == 0 ? this.headerFormat : this.bodyFormat;
      Object value = values[col];
      // Any Number, Integer or Long, becomes a double number cell; visits of 3 is stored as 3.0.
      WritableCell cell = value instanceof Number
          ? new jxl.write.Number(col, row, ((Number) value).doubleValue(), format)
          : new Label(col, row, value == null ? "" : value.toString(), format);
      sheet.addCell(cell);
    }
  }
}
