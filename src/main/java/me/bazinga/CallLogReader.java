/*
 * Queries the system call log for number, cached name, call type, duration and date in the
 * provider's default sort order, and copies each row into a new SmsRecord. When a row has no
 * usable cached name, the supplied ContactProvider resolves one from the number. The records are
 * collected into a list that is returned once the cursor has been read to the end and closed.
 */
package me.bazinga;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CallLogReader {

    /**
     * Returns a raw List whose elements are SmsRecord objects, so callers must cast them; an empty
     * call log yields an empty list.
     */
    public static List readCallLog(ContentResolver resolver, ContactProvider contactProvider) {
        // The projection order fixes the column indexes 0 to 4 read below, so reordering this
        // array means changing every getString, getInt and getLong index.
        Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI,
                new String[]{
                        CallLog.Calls.NUMBER,
                        CallLog.Calls.CACHED_NAME,
                        CallLog.Calls.TYPE,
                        CallLog.Calls.DURATION,
                        CallLog.Calls.DATE
                },
                null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        List calls = new ArrayList();
        while (cursor.moveToNext()) {
            SmsRecord call = new SmsRecord();
            String number = cursor.getString(0);
            // A null number leaves whatever default SmsRecord gives its number field.
            if (number != null) {
                call.number = number;
            }
            String name = cursor.getString(1);
            if (name != null) {
                call.name = name;
            }
            // no cached name: look it up from the contacts
            if (call.name.trim().equals("") || call.name.equals(number)) {
                // A cached name identical to the number also counts as missing, and the lookup
                // uses call.number, which keeps the record's default when the row's number was
                // null.
                call.name = contactProvider.resolveName(call.number);
            }

            Integer mtype = cursor.getInt(2);
            if (mtype == null) {
                call.type = "";
            } else {
                // Types other than the three below leave type unset.
                switch (mtype) {
                    case CallLog.Calls.INCOMING_TYPE:
                        call.type = "InComing";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        call.type = "OutGoing";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        call.type = "Missed";
                        break;
                    default:
                        break;
                }
            }
            // The call log stores duration in seconds, copied here as is.
            call.duration = cursor.getLong(3);
            Long curDate = cursor.getLong(4);
            if (curDate != null) {
                // The date column holds milliseconds since the epoch, which is what the Date
                // constructor takes.
                call.date = new Date(curDate);
            }
            calls.add(call);
        }
        cursor.close();
        return calls;
    }
}
