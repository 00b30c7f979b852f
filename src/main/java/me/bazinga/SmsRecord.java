package me.bazinga;

import java.util.Date;

/**
 * Every field starts non-null, so a fresh record can be sorted by date or name.
 */
public final class SmsRecord
{
  String type = "";
  
  String name = "";
  
  String number = "";
  
  Date date = new Date();
  
  long duration = 0L;
}
