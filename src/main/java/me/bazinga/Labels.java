package me.bazinga;

import android.content.ContentResolver;

/**
 * Values that main.onCreate stores for the other screens and the export: the contact sheet's
 * column headings, the sheet names and the content resolver.
 */
final class Labels
{
  static String[] headings;
  static String[] sheetNames;
  static ContentResolver resolver;
}
