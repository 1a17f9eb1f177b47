/*
 * Holds one of three deferred jobs, chosen by type, in three untyped slots that run() casts back
 * for that job. Type 0 reposts the same arguments as type 1 on the camera activity's main handler
 * after 50 ms. Type 1 applies CPU textures and then, while the host activity is live and a texture
 * surface exists, posts a TextureUpdateTask on the UI thread with the computed rotation and
 * whether it is supported. The first constructor fixes type 2, which lands in the default branch
 * and persists a report item under the metadata's session id with the flag.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public final class DeferredTaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public DeferredTaskRunnable(SessionEventWriter flagCache, ReportItem item, EventMetadata metadata, boolean flag) {
        this.type = 2;
        this.first = flagCache;
        this.second = item;
        this.third = metadata;
        this.flag = flag;
    }

    /**
     * n should be 0 or 1 for these argument types. Any other value sends run() to the default
     * branch, which casts first to SessionEventWriter.
     */
    public DeferredTaskRunnable(CameraActivity cameraActivity, String string, boolean bl, Runnable runnable, int n) {
        this.type = n;
        this.first = cameraActivity;
        this.second = string;
        this.flag = bl;
        this.third = runnable;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                CameraActivity cameraActivity = (CameraActivity) this.first;
                String caller = (String) this.second;
                Runnable runnable = (Runnable) this.third;
                Handler handler = cameraActivity.mainHandler;
                // Without a main handler the type 1 step is never scheduled, so neither the
                // textures nor the runnable are touched.
                if (handler != null) {
                    handler.postDelayed(new DeferredTaskRunnable(cameraActivity, caller, this.flag, runnable, 1), 50L);
                }
                return;
            }
            case 1: {
                CameraActivity cameraActivity = (CameraActivity) this.first;
                String caller = (String) this.second;
                Runnable runnable = (Runnable) this.third;
                Boolean debugEnabled = CameraActivity.debugEnabled;
                // Textures are applied even when the UI update below is skipped. The caller label
                // gets " > updateCPUTextures" appended to name the next step.
                cameraActivity.applyTextures("updateCPUTextures", false);
                String string = caller.concat(" > updateCPUTextures");
                Activity activity = cameraActivity.hostActivity;
                if (activity != null && !activity.isFinishing() && CameraActivity.textureSurface != null) {
                    // the front camera is turned by half a circle
                    int rotation = (cameraActivity.display.getRotation() + (CameraActivity.frontFacing ? 2 : 0)) % 4;
                    // rotation lies in 0..3; for example, display rotation 3 on the front camera
                    // gives (3 + 2) % 4 = 1. The screen orientation check then decides the
                    // supported flag passed to the UI task.
                    boolean supported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(cameraActivity.hostActivity, cameraActivity.display), rotation);
                    cameraActivity.hostActivity.runOnUiThread(new TextureUpdateTask(cameraActivity, rotation, supported, string, this.flag, runnable, 1));
                }
                return;
            }
            default: {
                SessionEventWriter flagCache = (SessionEventWriter) this.first;
                ReportItem item = (ReportItem) this.second;
                EventMetadata metadata = (EventMetadata) this.third;
                Log.isLoggable("FirebaseCrashlytics", 3);
                ((EventPersister) flagCache.persister).persist(item, metadata.sessionId, this.flag);
                return;
            }
        }
    }
}
