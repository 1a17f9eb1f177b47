/*
 * Polls the window decor view size once per frame and, when two consecutive frames report the same
 * size, queues a background task and stops polling. Kind 0 queues ConfigChangeRunnable, and any
 * other kind queues SizeSettledRunnable. Example: the first frame reads 1080x2400, which differs
 * from the starting 0x0, so it is stored and the callback reposts itself; the next frame reads
 * 1080x2400 again and the task is queued. A view still sized 0x0 on the first frame counts as
 * settled at once.
 */
package unnamed;

import android.view.Choreographer;

public final class ViewSizeFrameCallback implements Choreographer.FrameCallback {
   public final int kind;
   public final CameraActivity host;
   /**
    * Size seen on the previous frame; starts at 0 so the first real measurement always triggers
    * another frame.
    */
   public int lastWidth;
   public int lastHeight;

   public ViewSizeFrameCallback(CameraActivity host, int kind) {
      this.kind = kind;
      this.host = host;
      lastWidth = 0;
      lastHeight = 0;
   }

   // waits until the decor view size is the same on two frames in a row
   @Override
   public final void doFrame(long frameTimeNanos) {
      int kind = this.kind;
      CameraActivity host = this.host;
      int width;
      int height;
      switch(kind) {
         case 0:
            width = host.hostActivity.getWindow().getDecorView().getWidth();
            height = host.hostActivity.getWindow().getDecorView().getHeight();
            if (width == lastWidth && height == lastHeight) {
               // The task is skipped if the background executor is shut down, but polling still
               // stops.
               if (!CameraActivity.backgroundExecutor.isShutdown()) {
                  CameraActivity.backgroundExecutor.execute(
                          new ConfigChangeRunnable(this, 0));
               }

               // Removes any pending posting of this callback so no further frame runs after the
               // size settles.
               Choreographer.getInstance().removeFrameCallback(this);
            } else {
               lastWidth = width;
               lastHeight = height;
               Choreographer.getInstance().postFrameCallback(this);
            }
            break;
         default:
            width = host.hostActivity.getWindow().getDecorView().getWidth();
            height = host.hostActivity.getWindow().getDecorView().getHeight();
            if (width == lastWidth && height == lastHeight) {
               if (!CameraActivity.backgroundExecutor.isShutdown()) {
                  CameraActivity.backgroundExecutor.execute(
                          new SizeSettledRunnable(this, 0));
               }

               Choreographer.getInstance().removeFrameCallback(this);
            } else {
               lastWidth = width;
               lastHeight = height;
               Choreographer.getInstance().postFrameCallback(this);
            }
      }

   }
}
