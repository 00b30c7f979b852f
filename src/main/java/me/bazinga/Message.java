/*
 * One text message as read by SmsReader; the constructor starts body, number and name empty and
 * date at the current time, so unset fields are never null.
 */
package me.bazinga;

import java.util.Date;

final class Message
{
  int type;
  String body;
  Date date;
  String number;
  String name;
  private SmsReader owner;
  
  Message(SmsReader paramSmsReader)
  {
    this.owner = paramSmsReader;
    this.body = "";
    this.number = "";
    this.name = "";
    this.date = new Date();
  }
  
  @Override
  public final String toString()
  {
    return "Message [type=" + this.type + ", message=" + this.body + ", number=" + this.number + ", name=" + this.name + ", date=" + this.date + "]";
  }
}
