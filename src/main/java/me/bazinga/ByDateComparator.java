/*
 * Orders Message objects by date, oldest first, for a sorting call; an argument that is not a
 * Message throws ClassCastException.
 */
package me.bazinga;

import java.util.Comparator;

final class ByDateComparator implements Comparator
{
  private AppData owner;
  
  ByDateComparator(AppData paramAppData)
  {
    this.owner = paramAppData;
  }
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    Message message1 = (Message)paramObject1;
    Message message2 = (Message)paramObject2;
    return message1.date.compareTo(message2.date);
  }
}
