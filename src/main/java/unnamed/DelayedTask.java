package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.view.Surface;

import java.util.ArrayList;

/**
 * Follow-ups posted with a target and a value. Kind 2: after a recreate, drops the lifecycle
 * callbacks that followed it. Kind 3: hands a font to the waiting font callback. Kind 4: hands a
 * background result to its consumer. Kind 7: starts the camera session.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public DelayedTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    // Kind 7: value is the CameraClient whose session starts once the preview renderer is up.
    public DelayedTask(Object target, Object value, int kind, boolean unused) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) this.value);
                return;
            case 3:
                ((CallbackHolder) this.target).delegate.onFontRetrieved((Typeface) this.value);
                return;
            case 4:
                ((Consumer) this.target).accept(this.value);
                return;
            case 7: {
                // The camera draws into the renderer's texture; that surface and the others the
                // request targets (see configurePreview) are the session's outputs.
                CameraActivity camera = ((CameraClient) this.value).activity;
                // A second tap's open closed the device since; the next open starts its session.
                if (camera.cameraDevice == null) {
                    return;
                }
                SurfaceRenderer renderer = camera.renderer;
                if (camera.mainSurface == null && renderer != null && renderer.surfaceTexture != null) {
                    renderer.surfaceTexture.setDefaultBufferSize(CameraActivity.videoSize.getWidth(),
                            CameraActivity.videoSize.getHeight());
                    camera.mainSurface = new Surface(renderer.surfaceTexture);
                }
                // The encoder takes the renderer's frames through EglRenderer's output surface
                // (released as mEGLVideo); typ 1 is PQ, 2 HLG, as bits 102 / 10, 101 encode.
                if (renderer != null && renderer.eglHelper != null && camera.primaryEncoderSurface != null) {
                    renderer.mainEnabled = renderer.eglHelper.createOutputSurface(camera.primaryEncoderSurface, CameraActivity.bitDepth.equals(102) ? 1 : CameraActivity.bitDepth.equals(10) || CameraActivity.bitDepth.equals(101) ? 2 : 0);
                }
                // With snapshots allowed (toggleSnapshot restarts the session for it) the renderer
                // gets the frame grab's surface on the grab reader (mEGLSnapshot).
                if (renderer != null && renderer.eglHelper != null) {
                    renderer.overlayEnabled = CameraActivity.snapshotAllowed && camera.previewReaderSurface != null
                            && renderer.eglHelper.createAuxiliarySurface(camera.previewReaderSurface, 0);
                }
                ArrayList outputs = new ArrayList();
                for (Surface surface : new Surface[]{camera.mainSurface, camera.secondarySurface, camera.rawSurface}) {
                    if (surface != null) {
                        outputs.add(surface);
                    }
                }
                new TaskRunnable(this.value, outputs, 4, false).run();
                return;
            }
            default:
                return;
        }
    }
}
