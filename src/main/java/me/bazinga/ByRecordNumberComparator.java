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
    
    // Text order of the names, not numeric where a name is a number: "10" sorts before "9"
    // because '1' < '9'.
    return smsRecord1.name.compareTo(smsRecord2.name);
  }
}
