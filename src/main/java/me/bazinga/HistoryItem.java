/*
 * Holds one browser history or bookmark entry; the constructor sets only title and url, and the
 * flag and counters stay false and zero until assigned.
 */
package me.bazinga;

public final class HistoryItem
{
  String title;
  String url;
  boolean isBookmark;
  long created;
  long lastVisit;
  int visitTime;
  
  public HistoryItem(String title, String url)
  {
    this.title = title;
    this.url = url;
  }
  
  @Override
  public final String toString()
  {
    return "history [title=" + this.title + ", url=" + this.url + ", isbookmark=" + this.isBookmark + ", create=" + this.created + ", lastvisit=" + this.lastVisit + ", visittime=" + this.visitTime + "]";
  }
}
