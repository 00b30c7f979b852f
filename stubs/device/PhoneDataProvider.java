package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's data providers, which are the device's part: contacts
 * (com.android.contacts: contacts, data, data/phones, data/emails), sms, call_log (calls) and
 * browser (bookmarks). It keeps the rows inserted through the ContentResolver in SQLite and
 * answers queries with their projection, selection, arguments and order. A contact's
 * has_phone_number follows its phone rows. The start and the tests register it for each
 * authority; the manifest does not.
 */
public class PhoneDataProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT,"
                + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT,"
                + " data7 TEXT, data8 TEXT, data9 TEXT, data10 TEXT)");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, date INTEGER,"
                + " type INTEGER, body TEXT)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT,"
                + " type INTEGER, duration INTEGER, date INTEGER)");
        db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY, title TEXT, url TEXT,"
                + " bookmark INTEGER, created INTEGER, date INTEGER, visits INTEGER)");
        return true;
    }

    /** The table of a URI: its first path segment, or the authority where it has none (sms). */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.isEmpty() ? uri.getAuthority() : segments.get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String table = table(uri);
        List<String> args = new ArrayList<>();
        String kind = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : "";
        if (table.equals("contacts")) {
            table = "(SELECT _id, display_name, EXISTS (SELECT 1 FROM data"
                    + " WHERE contact_id = contacts._id AND mimetype = ?) AS has_phone_number"
                    + " FROM contacts)";
            args.add(Phone.CONTENT_ITEM_TYPE);
        } else if (kind.equals("phones") || kind.equals("emails")) {
            args.add(kind.equals("phones") ? Phone.CONTENT_ITEM_TYPE : Email.CONTENT_ITEM_TYPE);
            selection = "mimetype = ?" + (selection == null ? "" : " AND (" + selection + ")");
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        String sql = SQLiteQueryBuilder.buildQueryString(false, table, projection, selection,
                null, null, sortOrder, null);
        return db.rawQuery(sql, args.toArray(new String[0]));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public void shutdown() {
        db.close();
    }
}
