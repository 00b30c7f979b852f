package me.bazinga;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

/**
 * Draws the view's frames onto its surface until cancelled, one frame at a time.
 */
final class RenderThread extends Thread
{
  private static final long FRAME_MILLIS = 40L;
  private final myview view;
  private final SurfaceHolder holder;
  volatile boolean cancelled;

  RenderThread(myview view, SurfaceHolder holder)
  {
    this.view = view;
    this.holder = holder;
  }

  @Override
  public final void run()
  {
    while (!this.cancelled) {
      // lockCanvas gives null while the surface is not ready; that frame is skipped.
      Canvas canvas = this.holder.lockCanvas();
      if (canvas != null) {
        try {
          canvas.drawColor(Color.WHITE);
          this.view.drawFrame(canvas);
        } finally {
          this.holder.unlockCanvasAndPost(canvas);
        }
      }
      try {
        Thread.sleep(FRAME_MILLIS);
      } catch (InterruptedException e) {
        return;
      }
    }
  }
}
