/*
 * Encoder callback work split by kind: kind 0 queues a kind 1 instance on the shared background
 * executor, skipping it if the executor is shut down, and any other kind logs an end-of-stream
 * message when debug logging is enabled.
 */
package unnamed;

public final class CodecRunnable implements Runnable {
   public final int kind;
   public final AudioEncoderCallback owner;

   public CodecRunnable(AudioEncoderCallback owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      AudioEncoderCallback owner = this.owner;
      switch(kind) {
         case 0:
            if (!CameraActivity.backgroundExecutor.isShutdown()) {
               CameraActivity.backgroundExecutor.execute(
                       new CodecRunnable(owner, 1));
            }
            break;
         default:
            CameraActivity session = owner.activity;
            if (session.debugEnabled) {
               session.logEncoder("AAC onOutputBufferAvailable BUFFER_FLAG_END_OF_STREAM");
            }
      }

   }
}
