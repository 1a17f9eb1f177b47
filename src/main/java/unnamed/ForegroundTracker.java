/*
 * A single shared LifecycleOwner that counts resumed activities and drives its LifecycleRegistry
 * from that count. On the first resume it either sends ON_RESUME, if pendingResume is still set,
 * or cancels a queued delayedPauseRunnable on handler.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.LifecycleRegistry;

public final class ForegroundTracker implements LifecycleOwner {
   public static final ForegroundTracker INSTANCE = new ForegroundTracker();
   public int startedCount;
   public int resumedCount;
   public Handler handler;
   public boolean pendingResume = true;
   public boolean pendingStop = true;
   public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
   public final DispatchRunnable2 delayedPauseRunnable;
   public final PrefsStateHelper activityCallbacks;

   public ForegroundTracker() {
      this.delayedPauseRunnable = new DispatchRunnable2(25, this);
      this.activityCallbacks = new PrefsStateHelper(this);
   }

   public final void activityResumed() {
      ++this.resumedCount;
      // Only the step from 0 to 1 does anything; later resumes just raise the count.
      if (this.resumedCount == 1) {
         if (this.pendingResume) {
            this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            this.pendingResume = false;
         } else {
            Handler handler = this.handler;
            // handler must be assigned before a first resume that is not pending, since getClass
            // throws NullPointerException when it is null.
            handler.getClass();
            handler.removeCallbacks(this.delayedPauseRunnable);
         }
      }

   }

   @Override
   public final LifecycleRegistry getLifecycle() {
      return this.lifecycleRegistry;
   }
}
