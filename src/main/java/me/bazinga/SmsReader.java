/*
 * Turns an SMS cursor into a list of Message objects: each row's columns are copied as strings
 * into a map keyed by column name, from which address, type, body and date are read. The sender's
 * name comes from the ContactProvider given through setCallback, so setCallback must be called
 * before readMessages.
 */
package me.bazinga;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SmsReader
{
  private ContactProvider callback;
  private ContentResolver resolver;
  private Map cache = new HashMap();
  private boolean trimmed = false;
  private static final String[] PERSON_COLUMNS = {
    "person", "name", "number" };
  private static final String[] DATA_COLUMNS = { "data" };
  
  public SmsReader(ContentResolver paramContentResolver)
  {
    this.resolver = paramContentResolver;
  }
  
  public final List readMessages(Cursor c, ProgressListener listener)
  {
    List messages = new ArrayList();
    String[] columnNames = c.getColumnNames();
    
    int count = c.getCount();
    int i = 0;
    // Reads from the cursor's current position onward; for a fresh cursor progress is reported
    // from 1 up to getCount().
    while (c.moveToNext())
    {
      i++;
      listener.onSmsProgress(i, count);
      Map data = new HashMap(columnNames.length);
      for (int j = 0; j < columnNames.length; j++) {
        data.put(columnNames[j], c.getString(j));
      }
      Message msg = new Message(this);
      String number = (String)data.get("address");
      if (number != null) {
        msg.number = number;
      }
      
      String type = (String)data.get("type");
      if (type == null) {
        type = "0";
      }
      msg.type = Integer.valueOf(type).intValue();
      msg.body = ((String)data.get("body"));
      // A missing or non-numeric date makes Long.valueOf throw NumberFormatException, as a
      // non-numeric type does for Integer.valueOf above.
      msg.date = new Date(Long.valueOf((String)data.get("date")).longValue());
      
      // Passes the raw address, so a row without one asks for the name of null while msg.number
      // stays "".
      msg.name = this.callback.resolveName(number);
      
      messages.add(msg);
    }
    if (this.cache.size() > 500) {
      this.cache.clear();
    }
    return messages;
  }
  
  public final void setCallback(ContactProvider provider)
  {
    this.callback = provider;
  }
}
