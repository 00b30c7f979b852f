/*
 * Orders SmsRecord objects by date, earliest first; SmsRecord starts its date at the current time,
 * so it is non-null unless reassigned.
 */
package me.bazinga;

import java.util.Comparator;

final class ByRecordDateComparator implements Comparator
{
  private AppData owner;
  
  ByRecordDateComparator(AppData paramAppData)
  {
    this.owner = paramAppData;
  }
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    SmsRecord smsRecord1 = (SmsRecord)paramObject1;
    SmsRecord smsRecord2 = (SmsRecord)paramObject2;
    
    return smsRecord1.date.compareTo(smsRecord2.date);
  }
}
