/*
 * Callbacks through which an export reports per-phase counts, the Excel step and final totals;
 * ExportThread implements it.
 */
package me.bazinga;

interface ProgressListener
{
  void onExcelStart();
  
  void onBookmarksProgress(int progress, int max);
  
  void onFinished(String fileName, int totalContacts, int totalBookmarks, int totalHistory, int totalSms, int totalCalls,
      int size);
  
  void onContactsProgress(int progress, int max);
  
  void onSmsProgress(int progress, int max);
}
