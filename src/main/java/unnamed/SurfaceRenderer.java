package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The GPU preview's render state and thread. The constructor starts the render thread, which sets
 * up EGL (EglRenderer), the filter programs (GlFilterRenderer) and the camera's external texture,
 * then runs the session task it was given. Each camera frame is drawn on the render thread
 * (onFrameAvailable). The flags gate EglRenderer's surfaces (see its makeCurrent/swapBuffers).
 */
public final class SurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public HandlerThread renderThread;
    public final Handler handler;
    public EglRenderer eglHelper;
    public GlFilterRenderer programs;
    public SurfaceTexture surfaceTexture;
    public final boolean metersEnabled;
    public final PrefsStateHelper prefsState;
    /** HDR metadata for EglRenderer: [0] max frame average, [1] max luminance, [2] min luminance. */
    public final float[] transformMatrix = {400.0f, 1000.0f, 0.0001f};

    public volatile boolean initialized;
    public volatile boolean glContextReady;
    public volatile boolean running;
    public volatile boolean started;
    // The ready flags say which camera feeds a surface: the primary one unless a dual camera
    // session hands main and preview to the other (UiTaskRunner).
    public boolean mainReady = true, previewReady = true;
    public boolean mainEnabled, mainDrawPending, mainDrawReady, mainSurfaceActive, mainSurfaceValid;
    public boolean previewEnabled, snapshotEnabled, snapshotReady, snapshotPending, snapshotSurfaceReady;
    // overlayEnabled: the frame grab's surface (mEGLSnapshot, on the grab reader) exists.
    public boolean overlayEnabled, overlayReady, auxiliaryReady = true;
    public boolean zebraEnabled, peakingEnabled, falseColorEnabled, gridEnabled, vectorscopeEnabled, lutEnabled;
    public boolean waveformEnabled, histogramEnabled, desqueezeEnabled, videoEnabled;
    public boolean presentationEnabled, presentationPreviewEnabled, presentationVideoEnabled;
    public boolean lowPower, skipFrames, forceDrop;
    public long timestampNanos, lastTimestampNanos, presentationNanos;
    public boolean measuring;
    public long frameCount, elapsedTime, lastTimestamp;
    /** Set by CameraSettingsController2 around each GPU preview resize (full size = size index -1). */
    public boolean mainFullSize, subFullSize, mainConfigured, subConfigured, mainDirty, subDirty;

    public SurfaceRenderer(WeakReference histogram, WeakReference evMeter, WeakReference kelvins,
                           boolean metersEnabled, PrefsStateHelper prefsState, Runnable task) {
        this.metersEnabled = metersEnabled;
        this.prefsState = prefsState;
        this.renderThread = new HandlerThread("SurfaceRenderer");
        this.renderThread.start();
        this.handler = new Handler(this.renderThread.getLooper());
        this.handler.post(() -> {
            eglHelper = new EglRenderer(this);
            // Without a context nothing can be built; the session task still runs.
            if (initialized) {
                programs = new GlFilterRenderer(histogram, evMeter, kelvins);
                // The first pass samples the programs' own external texture.
                surfaceTexture = new SurfaceTexture(programs.initGlResources());
                surfaceTexture.setOnFrameAvailableListener(this, handler);
                glContextReady = true;
                running = true;
            }
            if (task != null) {
                task.run();
            }
        });
    }

    /**
     * Latches the newest camera frame, then draws it: the encoder's surface (mEGLVideo) gets the
     * effects pass without assist overlays, the GPU previews get the full chain. Runs on the
     * render thread, with the context current.
     */
    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        // Cleared while a surface is released or the renderer is torn down.
        if (!running || !glContextReady) {
            return;
        }
        texture.updateTexImage();
        timestampNanos = texture.getTimestamp();
        // The frame is read back for the assists that show: histogram, EV meter, Kelvin readout.
        CameraActivity screen = CameraActivity.instance;
        programs.needsRedAnalysis = screen.histogramView.isShown();
        programs.needsGreenAnalysis = screen.evMeterView.isShown();
        programs.needsBlueAnalysis = screen.kelvinsView.isShown();
        Size size = CameraActivity.videoSize;
        if (mainEnabled && mainReady) {
            eglHelper.makeCurrent(0);
            programs.setSourceSize(size);
            programs.drawFrameTimed(timestampNanos, size.getWidth(), size.getHeight(), 0, true);
            EGLExt.eglPresentationTimeANDROID(eglHelper.display, eglHelper.outputSurface, timestampNanos);
            eglHelper.swapBuffers(0);
        }
        // The second preview copies the first one's result instead of running the chain again.
        boolean drawn = false;
        CameraActivity camera = CameraActivity.instance;
        for (int typ = 7; typ <= 8; typ++) {
            boolean enabled = typ == 7 ? previewEnabled && previewReady : snapshotEnabled && snapshotReady;
            View view = typ == 7 ? camera.gpuPrimaryView : camera.gpuSecondaryView;
            if (enabled) {
                eglHelper.makeCurrent(typ);
                if (drawn) {
                    programs.drawToPreview(view.getWidth(), view.getHeight());
                } else {
                    programs.drawFrame(size.getWidth(), size.getHeight(), 0, view.getWidth(), view.getHeight());
                }
                eglHelper.swapBuffers(typ);
                drawn = true;
            }
        }
        // A requested frame grab: this one frame goes through the full chain into the grab
        // reader's surface at the video size; ImageCallback saves it.
        if (snapshotPending && overlayEnabled && auxiliaryReady) {
            snapshotPending = false;
            eglHelper.makeCurrent(5);
            programs.drawFrame(size.getWidth(), size.getHeight(), 0, size.getWidth(), size.getHeight());
            eglHelper.swapBuffers(5);
        }
    }

    /** EGL's SMPTE2086/CTA861.3 attributes take values scaled by EGL_METADATA_SCALING_EXT (50000). */
    public static int toScaledInt(SurfaceRenderer renderer, float value) {
        return Math.round(value * 50000.0f);
    }

    /** Waits until the render thread has done all work queued before this call. */
    public final void flush() {
        CountDownLatch done = new CountDownLatch(1);
        if (this.handler.post(done::countDown)) {
            try {
                done.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final void refresh() {
        this.mainDrawPending = true;
    }

    public final void setPrimaryEnabled(boolean enabled) {
        this.previewEnabled = enabled;
    }

    public final void setSecondaryEnabled(boolean enabled) {
        this.snapshotEnabled = enabled;
    }

    public final void setRecording(boolean recording) {
        this.mainSurfaceActive = recording;
    }

    public final void setSnapshotRequested(boolean requested) {
        this.snapshotPending = requested;
    }

    public final void setHistogramRequested(boolean requested) {
        this.histogramEnabled = requested;
    }

    public final void setLowPower(boolean lowPower) {
        this.lowPower = lowPower;
    }

    public final void setSkipFrames(boolean skip) {
        this.skipFrames = skip;
    }

    public final void setForceDrop(boolean drop) {
        this.forceDrop = drop;
    }

    public final void releaseTextures() {
        if (this.programs != null) {
            GLES20.glDeleteTextures(this.programs.textureIds.length, this.programs.textureIds, 0);
        }
    }

    public final void releaseFrameBuffers() {
        if (this.programs != null) {
            GLES20.glDeleteFramebuffers(this.programs.framebufferIds.length, this.programs.framebufferIds, 0);
        }
    }

    public final void releaseVertexBuffers() {
        if (this.programs != null) {
            GLES20.glDeleteBuffers(this.programs.gpuIds.length, this.programs.gpuIds, 0);
        }
    }

    public final void releasePixelBuffers() {
        if (this.programs != null) {
            GLES30.glDeleteBuffers(this.programs.pboIds.length, this.programs.pboIds, 0);
            GLES30.glDeleteBuffers(this.programs.vPboIds.length, this.programs.vPboIds, 0);
        }
    }
}
