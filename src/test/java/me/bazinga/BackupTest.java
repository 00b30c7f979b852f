/*
 * Runs full backups through main's menu surface on a filled phone and checks the report Intent,
 * the summary screen and the written workbook cell by cell. fillPhone inserts rows through the
 * content resolver, runBackup taps Run and joins the export thread, and backup opens the file the
 * report names. Each test launches main through Host, which registers the phone-data providers.
 * closeDevice shuts them down after each test, so the next test starts empty. Other tests cover
 * settings, a cancel mid-backup, an empty phone and number-to-name matching.
 */
package me.bazinga;

import static me.bazinga.Host.field;
import static me.bazinga.Host.started;
import static me.bazinga.Start.surface;
import static me.bazinga.Host.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Colour;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.PhoneDataProvider;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * Base timestamp. Every item sits a whole number of seconds after it, so the offsets fix the
     * expected date order.
     */
    private static final long T = 1700000000000L;

    @After
    public void closeDevice() {
        Host.closeDevice();
    }

    /**
     * Uses the same pattern and default zone as AppData.date, so the expected texts match the
     * cells.
     */
    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Takes alternating keys and values. Each value is stored as its string, and a null value
     * stays null.
     */
    private static void insert(Uri uri, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], pairs[i + 1] == null ? null : pairs[i + 1].toString());
        }
        resolver().insert(uri, values);
    }

    private static void data(int contact, String mime, Object... pairs) {
        // Prepends the contact id and MIME type pairs: copyOf pads the four-item array with nulls
        // to the full size, and arraycopy fills the tail.
        Object[] all = Arrays.copyOf(new Object[] {Data.CONTACT_ID, contact, Data.MIMETYPE, mime},
                4 + pairs.length);
        System.arraycopy(pairs, 0, all, 4, pairs.length);
        insert(Data.CONTENT_URI, all);
    }

    /** A phone with two contacts, three SMS, three calls, a bookmark and a history entry. */
    private static void fillPhone() {
        insert(Contacts.CONTENT_URI, Contacts._ID, 1, Contacts.DISPLAY_NAME, "Zoe Smith");
        insert(Contacts.CONTENT_URI, Contacts._ID, 2, Contacts.DISPLAY_NAME, "Bob");
        // Phone types 1, 2 and 3 are the platform's home, mobile and work. The dash in this number
        // is expected to be gone in the sheet.
        data(1, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1", "555-0100", "data2", 2);
        data(1, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1", "5550199", "data2", 3);
        data(1, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "data4", "1 Main St", "data7", "Springfield",
                "data2", 1);
        data(1, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1", "zoe@example.com", "data2", 1);
        data(1, CommonDataKinds.Im.CONTENT_ITEM_TYPE, "data1", "zoe99", "data5", 5);
        // Protocol -1 is custom and takes its label from data6, while protocol 5 is the platform's
        // PROTOCOL_GOOGLE_TALK, shown by name.
        data(1, CommonDataKinds.Im.CONTENT_ITEM_TYPE, "data1", "@zoe", "data5", -1, "data6", "Matrix");
        data(1, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "data1", "Acme", "data4", "Engineer");
        data(1, CommonDataKinds.Note.CONTENT_ITEM_TYPE, "data1", "Met at work");
        data(1, CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, "data1", "Zo");
        data(1, CommonDataKinds.Website.CONTENT_ITEM_TYPE, "data1", "http://zoe.example");
        data(2, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1", "5550200", "data2", 1);
        Uri sms = Uri.parse("content://sms");
        // This address has a country prefix, so it resolves to contact 1 only through suffix
        // matching. The third address matches nobody and stays a number.
        insert(sms, "address", "+15550100", "type", 1, "body", "Hi", "date", T + 2000);
        insert(sms, "address", "5550200", "type", 2, "body", "Yo", "date", T + 1000);
        insert(sms, "address", "999", "type", 1, "body", "Ad", "date", T + 3000);
        insert(CallLog.Calls.CONTENT_URI, "number", "5550200", "type", 1, "duration", 30, "date", T + 5000);
        // An empty name is filled from the matching contact, while the last call keeps its given
        // name although no contact has that number.
        insert(CallLog.Calls.CONTENT_URI, "number", "5550100", "name", "", "type", 2, "duration", 5, "date",
                T + 4000);
        insert(CallLog.Calls.CONTENT_URI, "number", "777", "type", 3, "duration", 0, "date", T + 6000);
        insert(CallLog.Calls.CONTENT_URI, "number", "333", "name", "Carl", "type", 1, "duration", 9, "date",
                T + 7000);
        Uri browser = Uri.parse("content://browser/bookmarks");
        // A bookmark value of 1 sends the row to BookMarks and 0 sends it to History.
        insert(browser, "title", "Example", "url", "http://example.com", "bookmark", 1, "created", T, "date",
                T + 100, "visits", 3);
        insert(browser, "title", "News", "url", "http://news.example", "bookmark", 0, "created", T, "date",
                T + 200, "visits", 7);
    }

    /** Touches Run and waits for the export thread; returns the report Intent, or null. */
    private static Intent runBackup(main activity) throws InterruptedException {
        myview view = surface(activity);
        tap(view, "run");
        // Joining the worker makes sure the backup has finished before the report Intent is read.
        field(view, "worker", ExportThread.class).join();
        return started(activity);
    }

    /** The values the summary screen (state 2) draws right-aligned: counts, time, size, file name. */
    private static List<String> summaryFigures(myview view) {
        List<String> figures = new ArrayList<>();
        // Forces the summary state and captures right-aligned text through a Canvas subclass. The
        // folder prefix is dropped because the file name is checked on its own.
        view.state = 2;
        view.drawFrame(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getTextAlign() == Paint.Align.RIGHT && !text.equals("EasyBackUp/")) {
                    figures.add(text);
                }
            }
        });
        return figures;
    }

    private static Workbook backup(Intent report) throws Exception {
        return Workbook.getWorkbook(new File(Environment.getExternalStorageDirectory(),
                report.getStringExtra("path")));
    }

    private static List<String> rows(Sheet sheet) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < sheet.getRows(); r++) {
            StringBuilder row = new StringBuilder();
            for (int c = 0; c < sheet.getColumns(); c++) {
                // Each cell is joined with a bar, giving one string per row, headings included.
                // Empty cells leave bars side by side.
                row.append(c == 0 ? "" : "|").append(sheet.getCell(c, r).getContents());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void runWritesEveryItemOfThePhoneAndOpensTheReport() throws Exception {
        main activity = Host.launchMain();
        fillPhone();
        Intent report = runBackup(activity);

        assertEquals(resport.class.getName(), report.getComponent().getClassName());
        // The name is MyInfo- followed by 19 digits or underscores.
        assertTrue(report.getStringExtra("path").matches("EasyBackUp/MyInfo-[0-9_]{19}\\.xls"));
        assertEquals(2, report.getIntExtra("con", -1));
        assertEquals(1, report.getIntExtra("book", -1));
        assertEquals(1, report.getIntExtra("history", -1));
        assertEquals(3, report.getIntExtra("sms", -1));
        // All four inserted calls are expected in the count.
        assertEquals(4, report.getIntExtra("call", -1));
        assertTrue(report.getIntExtra("size", -1) > 0);
        assertTrue(report.hasExtra("time"));
        assertTrue(activity.isFinishing());
        assertEquals("Generating Excel...", surface(activity).message);
        // 11 is the length of "EasyBackUp/", so the substring leaves the bare file name that the
        // summary draws.
        assertEquals(Arrays.asList("2", "1", report.getIntExtra("time", -1) + "s",
                report.getIntExtra("size", -1) + "Kb", report.getStringExtra("path").substring(11)),
                summaryFigures(surface(activity)));

        Workbook book = backup(report);
        assertArrayEquals(new String[] {"Contacts", "BookMarks", "History", "SMS", "CallLog", "Statistics"},
                book.getSheetNames());
        // Contacts come sorted by name, and phones are labelled by type and joined with newlines.
        // A contact without an optional item gets an empty cell.
        assertEquals(Arrays.asList(
                "Name|Number|Address|Email|IM|Organization|Note|Nickname|Website",
                "Bob|Home : 5550200|||||||",
                "Zoe Smith|Mobile : 5550100\nWork : 5550199|Address 1: 1 Main St , Springfield|zoe@example.com"
                        + "|GOOGLE_TALK : zoe99\nMatrix : @zoe|Acme : Engineer|Met at work|Zo|http://zoe.example"),
                rows(book.getSheet(0)));
        assertEquals(Arrays.asList("Title|Url|Created|Last Visit|Visits",
                "Example|http://example.com|" + date(T) + "|" + date(T + 100) + "|3"), rows(book.getSheet(1)));
        assertEquals(Arrays.asList("Title|Url|Created|Last Visit|Visits",
                "News|http://news.example|" + date(T) + "|" + date(T + 200) + "|7"), rows(book.getSheet(2)));
        // With the default sort, rows come in date order, and the unknown sender's number fills
        // the name column.
        assertEquals(Arrays.asList("Name|Number|Type|Date|Body",
                "Bob|5550200|Sent|" + date(T + 1000) + "|Yo",
                "Zoe Smith|+15550100|Received|" + date(T + 2000) + "|Hi",
                "999|999|Received|" + date(T + 3000) + "|Ad"), rows(book.getSheet(3)));
        // Call types 1, 2 and 3 read as incoming, outgoing and missed, in date order.
        assertEquals(Arrays.asList("Name|Number|Type|Date|Duration",
                "Zoe Smith|5550100|OutGoing|" + date(T + 4000) + "|5",
                "Bob|5550200|InComing|" + date(T + 5000) + "|30",
                "777|777|Missed|" + date(T + 6000) + "|0",
                "Carl|333|InComing|" + date(T + 7000) + "|9"), rows(book.getSheet(4)));
        assertEquals(Arrays.asList("Item|Count", "Contacts|2", "BookMarks|1", "History|1", "SMS|3", "CallLog|4"),
                rows(book.getSheet(5)));

        // A report screen built from the Intent shows the contacts count.
        resport screen = Robolectric.buildActivity(resport.class, report).setup().get();
        assertEquals("2", ((android.widget.TextView) screen.findViewById(R.id.cn)).getText().toString());
    }

    @Test
    public void settingsPickTheSheetsTheirOrderTheContactColumnsAndTheColours() throws Exception {
        main activity = Host.launchMain();
        fillPhone();
        // Turns off bookmarks, history and statistics, picks sort 1 for SMS and calls, and picks
        // colour style 2.
        android.content.SharedPreferences.Editor set = activity.getSharedPreferences("set", 0).edit()
                .putBoolean("saveBook", false).putBoolean("savehis", false).putBoolean("savesta", false)
                .putInt("smsSort", 1).putInt("callSort", 1).putInt("style", 2);
        // Of the seven contact flags, only index 1, email, is set.
        for (int i = 0; i < 7; i++) {
            set.putBoolean("contact_save" + i, i == 1);
        }
        set.commit();
        Workbook book = backup(runBackup(activity));

        // The remaining sheets are appended in order, with no gaps.
        assertArrayEquals(new String[] {"Contacts", "SMS", "CallLog"}, book.getSheetNames());
        assertEquals(Arrays.asList("Name|Number|Email", "Bob|Home : 5550200|",
                "Zoe Smith|Mobile : 5550100\nWork : 5550199|zoe@example.com"), rows(book.getSheet(0)));
        // Sort 1 orders both SMS and call rows by their name column, so the name starting with a
        // digit comes first.
        assertEquals(Arrays.asList("Name", "999", "Bob", "Zoe Smith"), column(book.getSheet(1)));
        assertEquals(Arrays.asList("Name", "777", "Bob", "Carl", "Zoe Smith"), column(book.getSheet(2)));
        // Heading cells take the style's title format, and a data cell in column 1 takes its body
        // format.
        assertEquals(Colour.ROSE, book.getSheet(0).getCell(1, 0).getCellFormat().getBackgroundColour());
        assertEquals(Colour.RED, book.getSheet(0).getCell(1, 1).getCellFormat().getBackgroundColour());
    }

    private static List<String> column(Sheet sheet) {
        List<String> names = new ArrayList<>();
        for (jxl.Cell cell : sheet.getColumn(0)) {
            names.add(cell.getContents());
        }
        return names;
    }

    /** Contacts whose first query waits until the test lets it go. */
    public static class SlowContacts extends PhoneDataProvider {
        /**
         * Each query counts queried down and then blocks on go. Once go reaches zero, every later
         * query passes straight through.
         */
        static CountDownLatch queried;
        static CountDownLatch go;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queried.countDown();
            try {
                go.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return super.query(uri, projection, selection, args, order);
        }
    }

    @Test
    public void cancelWhileProcessingGoesBackToTheMenuWithNoReportAndNoFile() throws Exception {
        main activity = Host.launchMain();
        fillPhone();
        SlowContacts.queried = new CountDownLatch(1);
        SlowContacts.go = new CountDownLatch(1);
        // Replaces the contacts provider that launchMain registered, so the worker's first contact
        // read blocks.
        android.content.ContentProvider contacts = Robolectric.setupContentProvider(SlowContacts.class,
                "com.android.contacts");
        myview view = surface(activity);
        tap(view, "run");
        ExportThread worker = field(view, "worker", ExportThread.class);
        // Waits until the worker is inside the contacts read, so the cancel lands mid-backup.
        SlowContacts.queried.await();
        // Drawing a frame stores the processing screen's cancel button position, which tap reads.
        Host.drawn(activity);
        tap(view, "cancel");
        // The query is released only after the cancel, so the worker meets cancelled at its first
        // contact row.
        SlowContacts.go.countDown();
        worker.join();
        // Shut down here because Host does not track this provider.
        contacts.shutdown();

        assertEquals(0, view.state);
        assertNull(started(activity));
        assertFalse(activity.isFinishing());
        File folder = new File(Environment.getExternalStorageDirectory(), "EasyBackUp");
        // The partial file has been deleted, which leaves the folder empty.
        assertEquals(0, folder.list().length);
    }

    @Test
    public void anEmptyPhoneStillGetsItsFileAndZeroCounts() throws Exception {
        Intent report = runBackup(Host.launchMain());

        for (String count : new String[] {"con", "book", "history", "sms", "call"}) {
            assertEquals(0, report.getIntExtra(count, -1));
        }
        Workbook book = backup(report);
        // With default settings all six sheets exist even when the phone has no data.
        assertEquals(6, book.getNumberOfSheets());
        // The SMS sheet holds only its heading row.
        assertEquals(1, book.getSheet(3).getRows());
        // Row 4 of Statistics is SMS, counting from the heading row.
        assertEquals("SMS|0", rows(book.getSheet(5)).get(4));
    }

    @Test
    public void contactNamesResolveByNumberSuffixEitherWayAndMissesStayNumbers() {
        Host.launchMain();
        ContactProvider contacts = new ContactProvider();
        contacts.setResolver(resolver());
        // With no contacts at all, a number resolves to the empty string.
        assertEquals("", contacts.resolveName("5550100"));

        fillPhone();
        contacts = new ContactProvider();
        contacts.setResolver(resolver());
        // Suffix matching works both ways: the stored number can end the query, or the query can
        // end the stored number.
        assertEquals("Zoe Smith", contacts.resolveName("+15550100"));
        assertEquals("Zoe Smith", contacts.resolveName("0199"));
        // Surrounding spaces are ignored.
        assertEquals("Bob", contacts.resolveName(" 5550200 "));
        // Once contacts exist, a number that matches none of them comes back unchanged.
        assertEquals("12345", contacts.resolveName("12345"));
        // Null and blank input both give the empty string.
        assertEquals("", contacts.resolveName(null));
        assertEquals("", contacts.resolveName("  "));
    }
}
