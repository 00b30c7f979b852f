package me.bazinga;

/**
 * A phone number and its contact's name, tied to the ContactProvider passed in.
 */
final class ItemInfo
{
  private ContactProvider owner;
  
  String number;
  String name;
  
  public ItemInfo(ContactProvider owner, String number, String name)
  {
    this.owner = owner;
    this.number = number;
    this.name = name;
  }
}
