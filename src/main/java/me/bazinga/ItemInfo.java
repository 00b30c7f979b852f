package me.bazinga;

/**
 * Plain title and URL pair, tied to the ContactProvider passed in.
 */
final class ItemInfo
{
  private ContactProvider owner;
  
  String title;
  String url;
  
  public ItemInfo(ContactProvider paramContactProvider, String paramString1, String paramString2)
  {
    this.owner = paramContactProvider;
    this.title = paramString1;
    this.url = paramString2;
  }
}
