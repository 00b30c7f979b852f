/*
 * Orders Message objects by name with case-sensitive String.compareTo, so "Zoe" sorts before
 * "adam" because uppercase codes come first.
 */
package me.bazinga;

import java.util.Comparator;

final class ByNameComparator implements Comparator
{
  private AppData owner;
  
  ByNameComparator(AppData paramAppData)
  {
    this.owner = paramAppData;
  }
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    Message message1 = (Message)paramObject1;
    Message message2 = (Message)paramObject2;
    
    return message1.name.compareTo(message2.name);
  }
}
