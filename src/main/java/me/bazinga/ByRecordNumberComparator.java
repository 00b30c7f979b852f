package me.bazinga;

import java.util.Comparator;

final class ByRecordNumberComparator implements Comparator
{
  private AppData owner;
  
  ByRecordNumberComparator(AppData paramAppData)
  {
    this.owner = paramAppData;
  }
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    SmsRecord smsRecord1 = (SmsRecord)paramObject1;
    SmsRecord smsRecord2 = (SmsRecord)paramObject2;
    
    // Text order, not numeric: "10" sorts before "9" because '1' < '9'.
    int res = smsRecord1.number.compareTo(smsRecord2.number);
    return res;
  }
}
