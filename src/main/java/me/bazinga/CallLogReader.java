package me.bazinga;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CallLogReader {

    /**
     * Reads every call-log row, in the provider's default sort order, into a list of SmsRecord
     * objects.
     */
    public static List readCallLog(ContentResolver resolver, ContactProvider contactProvider) {
        // The column indexes read below follow this projection order; reordering the columns
        // breaks them.
        Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI,
                new String[]{
                        CallLog.Calls.NUMBER,
                        CallLog.Calls.CACHED_NAME,
                        CallLog.Calls.TYPE,
                        CallLog.Calls.DURATION,
                        CallLog.Calls.DATE
                },
                null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        List smslist = new ArrayList();
        while (cursor.moveToNext()) {
            SmsRecord sms = new SmsRecord();
            String number = cursor.getString(0);
            if (number != null) {
                sms.body = number;
            }
            String name = cursor.getString(1);
            if (name != null) {
                sms.number = name;
            }
            // no cached name: look it up from the contacts
            if (sms.number.trim().equals("") || sms.number.equals(number)) {
                // A cached name that just repeats the number also counts as missing.
                sms.number = contactProvider.resolveName(sms.body);
            }

            Integer mtype = cursor.getInt(2);
            if (mtype == null) {
                sms.title = "";
            } else {
                // Types other than the three below leave title unset.
                switch (mtype) {
                    case CallLog.Calls.INCOMING_TYPE:
                        sms.title = "InComing";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        sms.title = "OutGoing";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        sms.title = "Missed";
                        break;
                    default:
                        break;
                }
            }
            sms.id = cursor.getLong(3);
            // The call date is in milliseconds since the epoch, as Date expects.
            Long curDate = cursor.getLong(4);
            if (curDate != null) {
                sms.date = new Date(curDate);
            }
            smslist.add(sms);
        }
        cursor.close();
        return smslist;
    }
}
