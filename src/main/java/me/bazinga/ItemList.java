/*
 * Keeps Contact objects in one list; getItems hands out that same list object, so changes by
 * callers and the in-place sort of sortItems are seen on both sides.
 */
package me.bazinga;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemList
{
  private ArrayList items = new ArrayList();
  
  public final ArrayList getItems()
  {
    return this.items;
  }
  
  public final void addItem(Contact paramContact)
  {
    this.items.add(paramContact);
  }
  
  public final void sortItems()
  {
    Collections.sort(this.items, new ItemNameComparator(this));
  }
  
  @Override
  public final String toString()
  {
    return super.toString();
  }
}
