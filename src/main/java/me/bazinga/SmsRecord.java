package me.bazinga;

import java.util.Date;

/**
 * Every field starts non-null, so a fresh record can be sorted by date or number.
 */
public final class SmsRecord
{
  String title = "";
  
  String number = "";
  
  String body = "";
  
  Date date = new Date();
  
  long id = 0L;
}
