/*
 * Forwards activity pause and resume callbacks to one statically held SessionLifecycleClient as
 * event codes, 2 for a pause and 1 for a resume. A resume that arrives while no client is
 * registered sets the static pendingResume flag instead. The other callbacks only touch their
 * arguments. All state is static, so INSTANCE and any other instance share it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
   // Set when an activity resumed while no request was registered.
   public static boolean pendingResume;
   public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
   /**
    * The single receiver of lifecycle events; while it is null, pauses are dropped and resumes
    * only set pendingResume.
    */
   public static SessionLifecycleClient request;

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      // getClass() is called only so that a null activity fails at once with a
      // NullPointerException.
      activity.getClass();
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      activity.getClass();
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      activity.getClass();
      SessionLifecycleClient current = request;
      if (current != null) {
         current.onLifecycleEvent(2);
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      activity.getClass();
      SessionLifecycleClient current = request;
      // result stays null only when no client was called, which is how the check below detects the
      // missing client.
      Object initial = null;
      Object result = initial;
      if (current != null) {
         current.onLifecycleEvent(1);
         result = UnitValue.INSTANCE;
      }

      if (result == null) {
         pendingResume = true;
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      activity.getClass();
      bundle.getClass();
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      activity.getClass();
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      activity.getClass();
   }
}
