/*
 * Mirrors the camera screen on a second display through a stack of views built in the constructor:
 * six preview renderers at the bottom, then grid, hint, info button, secondary panel and a centred
 * progress bar on top. showSurface makes exactly one renderer visible, picked by modeIndex from a
 * mode string, and remembers the mode only when asked; refreshContent and runOnSurface both work
 * from that remembered mode. onCreate installs the layout and its rotation, while onStart and
 * onStop flip visible and notify the callback. Callers that need a live surface go through
 * runOnSurface, which runs their work on the main thread once the renderer can draw.
 */
package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lv.brivirio.mcpro24fps.GridView;
import lv.brivirio.mcpro24fps.PreviewSurfaceRenderer;

/**
 * The HDMI/external display mirror, a Presentation on a presentation display. It holds six output
 * surfaces and shows one at a time: the camera's preview, rotated preview and video (surfaceMode
 * "cpup", "cpur", "cpuv") and the GPU ones ("gpup", "gpur", "gpuv"). A show method called with
 * true also makes its surface the remembered mode. Grid, hint, info button, secondary panel and
 * progress mirror the camera screen's and are switched by VisibilityTask. Its start and stop go to
 * the controller's callback.
 */
public final class FocusOverlay extends Presentation {
    public final MultiHolder callback;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RelativeLayout view;
    /**
     * Indexed by modeIndex: 0 cpup, 1 cpur, 2 cpuv, 3 gpup, 4 gpur, 5 gpuv; the four named overlay
     * fields below alias indexes 0, 1, 3 and 4.
     */
    public final PreviewSurfaceRenderer[] surfaces = new PreviewSurfaceRenderer[6];
    public final PreviewSurfaceRenderer cameraPrimaryOverlay;
    public final PreviewSurfaceRenderer cameraSecondaryOverlay;
    public final PreviewSurfaceRenderer gpuPrimaryOverlay;
    public final PreviewSurfaceRenderer gpuSecondaryOverlay;
    public final GridView gridView;
    public final TextView hintView;
    public final View infoButton;
    public final View secondaryPanel;
    public final ProgressBar progressView;
    /**
     * The remembered mode, index 0 until a show method is called with true.
     */
    public String surfaceMode = "cpup";
    public int rotation;
    public boolean rotationSupported;
    /**
     * True from onStart to onStop.
     */
    public boolean visible;
    /**
     * Cleared by refreshContent.
     */
    public boolean pendingUpdate;

    public FocusOverlay(Context outerContext, Display display, boolean rotationSupported, int rotation, MultiHolder callback) {
        super(outerContext, display);
        this.callback = callback;
        this.rotation = rotation;
        this.rotationSupported = rotationSupported;
        Context context = getContext();
        this.view = new RelativeLayout(context);
        // Opaque black (alpha FF) behind whichever renderer is shown, and on its own while all six
        // are hidden.
        this.view.setBackgroundColor(0xFF000000);
        // The renderers are added first, so the grid, hint, buttons and progress bar added later
        // draw over them; all six start hidden until a show method picks one.
        for (int i = 0; i < 6; i++) {
            this.surfaces[i] = new PreviewSurfaceRenderer(context, null);
            this.surfaces[i].setVisibility(View.GONE);
            // -1 is MATCH_PARENT, so each renderer fills the whole mirror; the -2 below is
            // WRAP_CONTENT, keeping the progress bar at its own size.
            this.view.addView(this.surfaces[i], new RelativeLayout.LayoutParams(-1, -1));
        }
        this.cameraPrimaryOverlay = this.surfaces[0];
        this.cameraSecondaryOverlay = this.surfaces[1];
        this.gpuPrimaryOverlay = this.surfaces[3];
        this.gpuSecondaryOverlay = this.surfaces[4];
        this.gridView = new GridView(context, null);
        this.hintView = new TextView(context);
        this.infoButton = new View(context);
        this.secondaryPanel = new View(context);
        this.progressView = new ProgressBar(context);
        // Grid and progress start hidden; hint, info button and secondary panel keep the default
        // visible state.
        this.gridView.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);
        this.view.addView(this.gridView, new RelativeLayout.LayoutParams(-1, -1));
        this.view.addView(this.hintView);
        this.view.addView(this.infoButton);
        this.view.addView(this.secondaryPanel);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(-2, -2);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.view.addView(this.progressView, center);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before applyRotation, which turns that view, using the values
        // handed to the constructor.
        setContentView(this.view);
        applyRotation(this.rotation, this.rotationSupported);
    }

    @Override
    protected final void onStart() {
        super.onStart();
        this.visible = true;
        // visible is set before the callback so a callback that reads it sees the mirror as shown.
        this.callback.onShown();
    }

    @Override
    protected final void onStop() {
        // The flag and the callback are done before the Presentation stops.
        this.visible = false;
        this.callback.onHidden();
        super.onStop();
    }

    // A display that cannot follow the screen's orientation gets the content turned instead.
    public final void applyRotation(int rotation, boolean rotationSupported) {
        this.rotation = rotation;
        this.rotationSupported = rotationSupported;
        // Unsupported rotation 1 turns the content by -90 degrees and 3 by -270; when supported it
        // stays at 0 whatever the rotation.
        this.view.setRotation(rotationSupported ? 0.0f : -90.0f * rotation);
    }

    // CameraActivity.presentationOptions is set by no caller, so the mirror has no options of its
    // own to apply yet.
    public final void applyOptions(Object options) {
    }

    public final void refreshContent() {
        this.pendingUpdate = false;
        // remember is false, so this re-shows the remembered mode and undoes any unremembered
        // show.
        showSurface(this.surfaceMode, false);
    }

    public final void refresh() {
        // postInvalidate may be called from any thread; the redraw is queued to the view's UI
        // loop. update does the same.
        this.view.postInvalidate();
    }

    public final void update() {
        this.view.postInvalidate();
    }

    /** Runs then once the surface of the current mode can take frames. */
    public final void runOnSurface(String caller, Runnable then) {
        // Uses the remembered mode, which may differ from a renderer shown with remember set to
        // false.
        PreviewSurfaceRenderer surface = this.surfaces[modeIndex(this.surfaceMode)];
        if (surface.getSurface() != null && surface.getSurface().isValid()) {
            this.handler.post(then);
            return;
        }
        // Otherwise waits for the surface to be created; each call adds its own callback, and then
        // never runs if the surface is never created.
        surface.holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The callback removes itself on first creation, so a later re-creation does not
                // run then again.
                holder.removeCallback(this);
                // Posted rather than run directly so then runs on the main thread after the
                // creation callback returns.
                FocusOverlay.this.handler.post(then);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    public final void showCpuPreview(boolean remember) {
        showSurface("cpup", remember);
    }

    public final void showCpuPreviewRight(boolean remember) {
        showSurface("cpur", remember);
    }

    public final void showCpuPreviewBottom(boolean remember) {
        showSurface("cpuv", remember);
    }

    public final void showGpuPreview(boolean remember) {
        showSurface("gpup", remember);
    }

    public final void showGpuPreviewRight(boolean remember) {
        showSurface("gpur", remember);
    }

    public final void showGpuVideo(boolean remember) {
        showSurface("gpuv", remember);
    }

    private void showSurface(String mode, boolean remember) {
        // Without remember the display changes but surfaceMode does not, so refreshContent and
        // runOnSurface still target the old mode.
        if (remember) {
            this.surfaceMode = mode;
        }
        int shown = modeIndex(mode);
        // Exactly one renderer is VISIBLE after this; the other five are GONE.
        for (int i = 0; i < 6; i++) {
            this.surfaces[i].setVisibility(i == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any string not listed, including "cpup", maps to 0; for example "gpur" gives 4.
     */
    private static int modeIndex(String mode) {
        switch (mode) {
            case "cpur":
                return 1;
            case "cpuv":
                return 2;
            case "gpup":
                return 3;
            case "gpur":
                return 4;
            case "gpuv":
                return 5;
            default:
                return 0;
        }
    }
}
