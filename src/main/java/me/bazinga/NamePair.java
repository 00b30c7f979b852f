/*
 * Stores a name and a value; only the name can be read back, through getKey.
 */
package me.bazinga;

public final class NamePair
{
  private String key;
  private String value;
  
  public NamePair(String name, String value)
  {
    this.key = name;
    this.value = value;
  }
  
  public final String getKey()
  {
    return this.key;
  }
}
