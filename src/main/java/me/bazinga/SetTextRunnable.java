/*
 * Sets the main activity's title text when run; since it touches a view, it must run on the UI
 * thread.
 */
package me.bazinga;

final class SetTextRunnable
  implements Runnable
{
  private final String text;
  private main owner;
  
  SetTextRunnable(main paramMainActivity, String paramString)
  {
    this.owner = paramMainActivity;
    this.text = paramString;
  }
  
  @Override
  public final void run()
  {
    this.owner.titleView.setText(this.text);
  }
}
