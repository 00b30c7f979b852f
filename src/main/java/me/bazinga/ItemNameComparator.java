/*
 * Orders Contact objects by display name with String.compareTo, which is case-sensitive; a
 * non-Contact argument throws ClassCastException and a null name throws NullPointerException.
 */
package me.bazinga;

import java.util.Comparator;

final class ItemNameComparator implements Comparator
{
   private ItemList owner;

   ItemNameComparator(ItemList list)
   {
      this.owner = list;
   }

   @Override
   public final int compare(Object o1, Object o2)
   {
      Contact contact1 = (Contact) o1;
      Contact contact2 = (Contact) o2;
      return contact1.getDisplayName().compareTo(contact2.getDisplayName());
   }
}
