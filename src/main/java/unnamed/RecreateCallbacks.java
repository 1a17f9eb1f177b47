package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows an activity being recreated; currentToken is the activity record being relaunched.
 * When the old instance is paused after it was destroyed and never started again, its stop has
 * not run: it is queued at the front of the main thread (TaskRunnable 2).
 */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentToken;
    public Activity activity;
    public final int activityHash;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (!this.destroyed || this.stopQueued || this.started || activity.hashCode() != this.activityHash) {
            return;
        }
        try {
            Object token = ReflectionCache.activityRecords.get(activity);
            if (token != null && token == this.currentToken) {
                ReflectionCache.handler.postAtFrontOfQueue(new TaskRunnable(ReflectionCache.activityInfos.get(activity), 2, token));
                this.stopQueued = true;
                this.currentToken = null;
            }
        } catch (Throwable th) {
            android.util.Log.e("ActivityRecreator", "Exception while fetching field values", th);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
