/*
 * Sets up one EGL display and OpenGL ES 3 context, then creates, binds, swaps and destroys the
 * window surfaces a renderer draws to, sharing enable and ready flags with the SurfaceRenderer
 * passed in. The constructor runs initEgl, which probes colorspace extensions, picks configs and
 * creates the context. The create methods return false until that has worked, because each one
 * first checks display and context against their none values. Each create method gets colorspace
 * attributes from buildSurfaceAttribs, makes a window surface from configs[0] and, on API 28 and
 * later, attaches static HDR metadata. Drawing code pairs makeCurrent(typ) with swapBuffers(typ),
 * where typ picks one surface and renderState flags gate it, and the release methods tear surfaces
 * down again.
 */
package unnamed;

import static android.opengl.EGL14.EGL_NO_CONTEXT;
import static android.opengl.EGL14.EGL_NO_DISPLAY;
import static android.opengl.EGL14.EGL_NO_SURFACE;
import static android.opengl.EGL14.EGL_TRUE;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

public final class EglRenderer {
    /**
     * Shared state object. This class reads its enable and ready flags to gate makeCurrent and
     * swapBuffers, clears some of them on release, reads transformMatrix for HDR luminance values
     * and sets initialized once the context exists.
     */
    public final SurfaceRenderer renderState;

    /**
     * Both handles start at EGL_NO_DISPLAY and EGL_NO_CONTEXT and are set by initEgl. Every
     * create, makeCurrent and swap method checks them against those sentinels first.
     */
    public EGLDisplay display;
    public EGLContext context;
    /**
     * This class only reads the video, encoder, source and temp surfaces, through makeCurrent and
     * swapBuffers. The other four surfaces are created and destroyed by its own methods.
     */
    public EGLSurface videoSurface;
    public EGLSurface encoderSurface;
    public EGLSurface sourceSurface;
    public EGLSurface outputSurface;
    public EGLSurface auxiliarySurface;
    public EGLSurface primaryPreviewSurface;
    public EGLSurface secondaryPreviewSurface;
    public EGLSurface tempSurface;

    /**
     * Filled by initEgl only on API 28 and later. On older releases these stay null and configs is
     * filled by eglChooseConfig instead.
     */
    public EGLConfig recordableConfig;
    /**
     * Hold the first recordable 10-bit RGB config not already taken as recordableConfig, and the
     * first other 10-bit RGB config. When no recordable 10-bit config turns up,
     * hdr10RecordableConfig falls back to recordableConfig.
     */
    public EGLConfig hdr10RecordableConfig, hdr10Config;

    //constants from EGL/eglext.h
    private final static int EGL_SMPTE2086_DISPLAY_PRIMARY_RX_EXT = 0x3341;
    private final static int EGL_SMPTE2086_DISPLAY_PRIMARY_RY_EXT = 0x3342;
    private final static int EGL_SMPTE2086_DISPLAY_PRIMARY_GX_EXT = 0x3343;
    private final static int EGL_SMPTE2086_DISPLAY_PRIMARY_GY_EXT = 0x3344;
    private final static int EGL_SMPTE2086_DISPLAY_PRIMARY_BX_EXT = 0x3345;
    private final static int EGL_SMPTE2086_DISPLAY_PRIMARY_BY_EXT = 0x3346;
    private final static int EGL_SMPTE2086_WHITE_POINT_X_EXT = 0x3347;
    private final static int EGL_SMPTE2086_WHITE_POINT_Y_EXT = 0x3348;
    private final static int EGL_SMPTE2086_MAX_LUMINANCE_EXT = 0x3349;
    private final static int EGL_SMPTE2086_MIN_LUMINANCE_EXT = 0x334A;

    /**
     * Content light level attributes. Like the SMPTE2086 ones, they are set with eglSurfaceAttrib
     * only on API 28 and later.
     */
    private final static int EGL_CTA861_3_MAX_CONTENT_LIGHT_LEVEL_EXT = 0x3360;
    private final static int EGL_CTA861_3_MAX_FRAME_AVERAGE_LEVEL_EXT = 0x3361;

    /**
     * Chromaticity x,y pairs for the HDR metadata set by each create method. Indices 0-1 go to
     * red, 2-3 to green, 4-5 to blue and 6-7 to the white point.
     */
    public final float [] primaries = {0.708f, 0.292f, 0.170f, 0.797f, 0.131f, 0.046f, 0.3127f, 0.3290f};

    /**
     * Two slots: window surfaces are made from slot 0 and the context from slot 1. Every path of
     * initEgl that gets past config selection leaves the same config in both.
     */
    public final EGLConfig [] configs;

    /**
     * Set from the EGL extension string in initEgl and read by buildSurfaceAttribs. Each flag
     * becomes true if either the KHR or the EXT spelling of its extension is listed.
     */
    public boolean hasGlColorspace = false;
    public boolean hasScrgbLinearColorspace = false;
    public boolean hasBt2020PqColorspace = false;
    public boolean hasBt2020HlgColorspace = false;

    public EglRenderer(SurfaceRenderer r)
    {
        renderState = r;

        // Every handle starts at its none sentinel, so the checks in the create, release and draw
        // methods still hold when initEgl stops early.
        display = EGL_NO_DISPLAY;
        context = EGL_NO_CONTEXT;
        videoSurface = EGL_NO_SURFACE;
        encoderSurface = EGL_NO_SURFACE;
        sourceSurface = EGL_NO_SURFACE;
        outputSurface = EGL_NO_SURFACE;
        auxiliarySurface = EGL_NO_SURFACE;
        primaryPreviewSurface = EGL_NO_SURFACE;
        secondaryPreviewSurface = EGL_NO_SURFACE;
        tempSurface = EGL_NO_SURFACE;

        // Allocated before initEgl runs, because initEgl writes the chosen configs into it.
        configs = new EGLConfig [2];
        // A RuntimeException from initialization is reported through the global CameraActivity and
        // printed, not rethrown. The object is still built, but may lack a display or context, in
        // which case the create methods return false.
        try {
            initEgl();
         } catch (RuntimeException e) {
            final CameraActivity camera = CameraActivity.instance;  // get global instance
            camera.reportException(e);
         e.printStackTrace();
        }
    }

    /**
     * Reads the calling thread's EGL error state. When it is not EGL_SUCCESS it logs the code in
     * hex and returns true, so callers negate the result to get a success flag.
     */
    public static boolean checkEglError(String msg) {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            Log.e("EGLRenderer", msg + ": EGL error: 0x" + Integer.toHexString(error));
            return true;
        }
        return false;
    }

    /**
     * Creates the primary preview surface once. It returns true at once if the surface already
     * exists, and false without a display, context or valid Surface. Otherwise the result is the
     * EGL error state after creation or, when metadata is applied, after the attribute calls.
     */
    public boolean createPrimaryPreviewSurface(final Surface surface, final int typ) {
        int[] surfaceAttribs;
        final EGLConfig [] eConfig = configs;

        if (context == EGL_NO_CONTEXT || display == EGL_NO_DISPLAY) {
            return false;
        }

        if (primaryPreviewSurface != EGL_NO_SURFACE) {
            return true;
        }

        if (surface == null || !surface.isValid()) {
            return false;
        }

        // typ picks the colorspace. typ 99 can get scRGB linear here, yet the metadata block below
        // runs only for typ 1 to 9, so that surface carries no HDR metadata.
        surfaceAttribs = buildSurfaceAttribs(typ);

        // If eglCreateWindowSurface throws IllegalArgumentException, the field keeps
        // EGL_NO_SURFACE, as checked above. The metadata block is then skipped and the result
        // rests on the EGL error state alone.
        try {
            // Create EGL window surface
            this.primaryPreviewSurface = EGL14.eglCreateWindowSurface(
                    display, eConfig[0], surface, surfaceAttribs, 0);
        }
        catch (IllegalArgumentException e) {
            Log.e("EGLRenderer", "ACTUAL CONFIG: 0; mEGLConfigs: " + eConfig[0]);
            final CameraActivity camera = CameraActivity.instance;  // get global instance
            camera.reportException(e);
            e.printStackTrace();
        }

        // Reading the error here also resets the state for the next check, so the check after the
        // attribute calls sees only their failures.
        boolean bRet = !checkEglError("createEGLPreviewSurfaceP");

        // The SMPTE2086 and CTA861.3 attributes are only attempted on API 28 and later, and only
        // for typ 1 to 9.
        if (primaryPreviewSurface != EGL_NO_SURFACE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (typ > 0 && typ < 10) {
                // Each float becomes the integer attribute value through
                // SurfaceRenderer.toScaledInt with renderState. The primaries go in red, green,
                // blue, white-point order, x before y.
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_RX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[0]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_RY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[1]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_GX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[2]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_GY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[3]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_BX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[4]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_BY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[5]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_WHITE_POINT_X_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[6]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_WHITE_POINT_Y_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[7]));

                // Luminance values come from renderState.transformMatrix. Index 1 feeds both max
                // luminance and max content light level, index 2 the min luminance, and index 0
                // the max frame average level.
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_MAX_LUMINANCE_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[1]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_SMPTE2086_MIN_LUMINANCE_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[2]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_CTA861_3_MAX_CONTENT_LIGHT_LEVEL_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[1]));
                EGL14.eglSurfaceAttrib(display, primaryPreviewSurface, EGL_CTA861_3_MAX_FRAME_AVERAGE_LEVEL_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[0]));

                // Replaces the creation result, so when metadata is applied the return value
                // reflects only the attribute calls.
                bRet = !checkEglError("createEGLPreviewSurfaceP setAttributes");
            }
        }
        return bRet;
    }

    /**
     * Same steps and return rules as createPrimaryPreviewSurface, applied to
     * secondaryPreviewSurface.
     */
    public boolean createSecondaryPreviewSurface(final Surface surface, int typ) {
        int[] surfaceAttribs;
        final EGLConfig [] eConfig = configs;

        if (context == EGL_NO_CONTEXT || display == EGL_NO_DISPLAY) {
            return false;
        }

        // An existing surface counts as success without looking at the new Surface argument. A
        // different Surface is therefore ignored until releaseSecondaryPreviewSurface resets the
        // field.
        if (secondaryPreviewSurface != EGL_NO_SURFACE) {
            return true;
        }

        if (surface == null || !surface.isValid()) {
            return false;
        }

        surfaceAttribs = buildSurfaceAttribs(typ);

        try {
            this.secondaryPreviewSurface = EGL14.eglCreateWindowSurface(
                    display, eConfig[0], surface, surfaceAttribs, 0);
        }
        catch (IllegalArgumentException e) {
            Log.e("EGLRenderer", "ACTUAL CONFIG: 0; mEGLConfigs: " + eConfig[0]);
            final CameraActivity camera = CameraActivity.instance;  // get global instance
            camera.reportException(e);
            e.printStackTrace();
        }

        boolean bRet = !checkEglError("createEGLPreviewSurfaceR");

        // Metadata uses the same primaries and transformMatrix indices as the primary preview,
        // again only for typ 1 to 9 on API 28 and later.
        if (secondaryPreviewSurface != EGL_NO_SURFACE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (typ > 0 && typ < 10) {
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_RX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[0]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_RY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[1]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_GX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[2]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_GY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[3]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_BX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[4]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_BY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[5]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_WHITE_POINT_X_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[6]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_WHITE_POINT_Y_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[7]));

                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_MAX_LUMINANCE_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[1]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_SMPTE2086_MIN_LUMINANCE_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[2]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_CTA861_3_MAX_CONTENT_LIGHT_LEVEL_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[1]));
                EGL14.eglSurfaceAttrib(display, secondaryPreviewSurface, EGL_CTA861_3_MAX_FRAME_AVERAGE_LEVEL_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[0]));

                bRet = !checkEglError("createEGLPreviewSurfaceR setAttributes");
            }
        }
        return bRet;
    }

    /**
     * Same steps and return rules as createPrimaryPreviewSurface, applied to outputSurface. That
     * surface is bound and swapped as typ 0 in makeCurrent and swapBuffers.
     */
    public boolean createOutputSurface(final Surface surface, final int typ) {
        int[] surfaceAttribs;
        final EGLConfig [] eConfig = configs;

        if (context == EGL_NO_CONTEXT || display == EGL_NO_DISPLAY) {
            return false;
        }

        // An existing surface counts as success without looking at the new Surface argument. A
        // different Surface is ignored until the output surface has been released.
        if (outputSurface != EGL_NO_SURFACE) {
            return true;
        }

        if (surface == null || !surface.isValid()) {
            return false;
        }

        surfaceAttribs = buildSurfaceAttribs(typ);

        try {
            // Create EGL window surface
            this.outputSurface = EGL14.eglCreateWindowSurface(
                    display, eConfig[0], surface, surfaceAttribs, 0);
        }
        catch (IllegalArgumentException e) {
            Log.e("EGLRenderer", "ACTUAL CONFIG: 0; mEGLConfigs: " + eConfig[0]);
            final CameraActivity camera = CameraActivity.instance;  // get global instance
            camera.reportException(e);
            e.printStackTrace();
        }

        boolean bRet = !checkEglError("createEGLPreviewSurfaceP");

        // Same metadata mapping as the primary preview. The attribute values are read from
        // renderState at creation time, not updated later in this class.
        if (outputSurface != EGL_NO_SURFACE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (typ > 0 && typ < 10) {
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_RX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[0]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_RY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[1]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_GX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[2]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_GY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[3]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_BX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[4]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_DISPLAY_PRIMARY_BY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[5]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_WHITE_POINT_X_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[6]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_WHITE_POINT_Y_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[7]));

                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_MAX_LUMINANCE_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[1]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_SMPTE2086_MIN_LUMINANCE_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[2]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_CTA861_3_MAX_CONTENT_LIGHT_LEVEL_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[1]));
                EGL14.eglSurfaceAttrib(display, outputSurface, EGL_CTA861_3_MAX_FRAME_AVERAGE_LEVEL_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[0]));

                bRet = !checkEglError("createEGLPreviewSurfaceP setAttributes");
            }
        }
        return bRet;
    }

    /**
     * Same steps and return rules as createPrimaryPreviewSurface, applied to auxiliarySurface.
     * That surface is typ 5 in makeCurrent and swapBuffers.
     */
    public boolean createAuxiliarySurface(final Surface surface, final int typ) {
        int[] surfaceAttribs;
        final EGLConfig [] eConfig = configs;

        if (context == EGL_NO_CONTEXT || display == EGL_NO_DISPLAY) {
            return false;
        }

        if (auxiliarySurface != EGL_NO_SURFACE) {
            return true;
        }

        if (surface == null || !surface.isValid()) {
            return false;
        }

        surfaceAttribs = buildSurfaceAttribs(typ);

        try {
            this.auxiliarySurface = EGL14.eglCreateWindowSurface(
                    display, eConfig[0], surface, surfaceAttribs, 0);
        }
        catch (IllegalArgumentException e) {
            Log.e("EGLRenderer", "ACTUAL CONFIG: 0; mEGLConfigs: " + eConfig[0]);
            final CameraActivity camera = CameraActivity.instance;  // get global instance
            camera.reportException(e);
            e.printStackTrace();
        }

        boolean bRet = !checkEglError("createEGLPreviewSurfaceR");

        // Same metadata mapping and typ range as the other create methods.
        if (auxiliarySurface != EGL_NO_SURFACE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (typ > 0 && typ < 10) {
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_DISPLAY_PRIMARY_RX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[0]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_DISPLAY_PRIMARY_RY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[1]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_DISPLAY_PRIMARY_GX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[2]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_DISPLAY_PRIMARY_GY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[3]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_DISPLAY_PRIMARY_BX_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[4]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_DISPLAY_PRIMARY_BY_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[5]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_WHITE_POINT_X_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[6]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_WHITE_POINT_Y_EXT, SurfaceRenderer.toScaledInt(renderState, primaries[7]));

                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_MAX_LUMINANCE_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[1]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_SMPTE2086_MIN_LUMINANCE_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[2]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_CTA861_3_MAX_CONTENT_LIGHT_LEVEL_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[1]));
                EGL14.eglSurfaceAttrib(display, auxiliarySurface, EGL_CTA861_3_MAX_FRAME_AVERAGE_LEVEL_EXT, SurfaceRenderer.toScaledInt(renderState, renderState.transformMatrix[0]));

                bRet = !checkEglError("createEGLPreviewSurfaceR setAttributes");
            }
        }
        return bRet;
    }

    /**
     * Destroys the primary preview surface if it and the display exist. glContextReady is held
     * false during teardown and then restored, but previewEnabled stays false. The preview must be
     * re-enabled before typ 7 touches a new surface.
     */
    public void releasePrimaryPreviewSurface() {
        if (primaryPreviewSurface != EGL_NO_SURFACE && display != EGL_NO_DISPLAY) {
            // release surface
            boolean queueInputEnabled = renderState.glContextReady;
            renderState.glContextReady = false;
            renderState.previewEnabled = false;

            // The surface is made current, destroyed, and then unbound while the context stays
            // current. Resetting the field lets createPrimaryPreviewSurface build a new one.
            EGL14.eglMakeCurrent(display, primaryPreviewSurface, primaryPreviewSurface, this.context);
            EGL14.eglDestroySurface(display, primaryPreviewSurface);
            EGL14.eglMakeCurrent(display, EGL_NO_SURFACE, EGL_NO_SURFACE, this.context);

            this.primaryPreviewSurface = EGL_NO_SURFACE;
            renderState.glContextReady = queueInputEnabled;
        }
    }

    /**
     * Same teardown as the primary preview. It clears snapshotEnabled instead, which gates typ 8
     * in makeCurrent and swapBuffers.
     */
    public void releaseSecondaryPreviewSurface() {
        if (secondaryPreviewSurface != EGL_NO_SURFACE && display != EGL_NO_DISPLAY) {
            // release surface
            boolean queueInputEnabled = renderState.glContextReady;
            renderState.glContextReady = false;
            renderState.snapshotEnabled = false;

            EGL14.eglMakeCurrent(display, secondaryPreviewSurface, secondaryPreviewSurface, this.context);
            EGL14.eglDestroySurface(display, secondaryPreviewSurface);
            EGL14.eglMakeCurrent(display, EGL_NO_SURFACE, EGL_NO_SURFACE, this.context);

            this.secondaryPreviewSurface = EGL_NO_SURFACE;
            renderState.glContextReady = queueInputEnabled;
        }
    }

    /**
     * Runs only while mainEnabled is true; with it false, the surface and the field are left as
     * they are. Here the surface is unbound rather than made current before destruction, and
     * mainEnabled stays false, which gates typ 0.
     */
    public void releaseOutputSurface() {
        if (renderState.mainEnabled && outputSurface != EGL_NO_SURFACE && display != EGL_NO_DISPLAY) {
            // release surface
            boolean queueInputEnabled = renderState.glContextReady;
            renderState.glContextReady = false;
            renderState.mainEnabled = false;

            EGL14.eglMakeCurrent(display, EGL_NO_SURFACE, EGL_NO_SURFACE, this.context);
            EGL14.eglDestroySurface(display, outputSurface);
            this.outputSurface = EGL_NO_SURFACE;
            renderState.glContextReady = queueInputEnabled;
        }
    }

    /**
     * Same pattern as releaseOutputSurface, but gated on overlayEnabled and clearing it.
     * overlayEnabled also gates typ 5.
     */
    public void releaseAuxiliarySurface() {
        if (renderState.overlayEnabled && auxiliarySurface != EGL_NO_SURFACE && display != EGL_NO_DISPLAY) {
            // release surface
            boolean queueInputEnabled = renderState.glContextReady;
            renderState.glContextReady = false;
            renderState.overlayEnabled = false;

            EGL14.eglMakeCurrent(display, EGL_NO_SURFACE, EGL_NO_SURFACE, this.context);
            EGL14.eglDestroySurface(display, auxiliarySurface);
            this.auxiliarySurface = EGL_NO_SURFACE;
            renderState.glContextReady = queueInputEnabled;
        }
    }

    /**
     * Brings up EGL in order: default display, initialize, read extensions, choose configs, set
     * the swap interval, create an ES 3 context and bind it with no surface. Each failure calls
     * MultiRoleComponent.throwRuntime and then returns. Later steps never run after one fails, and
     * renderState.initialized is set only at the very end.
     */
    public void initEgl() {
        this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (this.display == EGL_NO_DISPLAY) {
            MultiRoleComponent.throwRuntime("unable to get EGL14 display");
            return;
        }

        // eglInitialize writes the major version to index 0 and the minor version to index 1 of
        // the same array.
        int [] versions = new int[2];// majorVersion, minorVersion;
        if (!EGL14.eglInitialize(display, versions, 0, versions, 1)) {
            MultiRoleComponent.throwRuntime("unable to initialize EGL14");
            return;
        }

        // A null extension string leaves every has* flag false, and buildSurfaceAttribs then never
        // adds a colorspace.
        String eglVersions = EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS);
        if (eglVersions != null) {
            if (eglVersions.contains("EGL_KHR_gl_colorspace") || eglVersions.contains("EGL_EXT_gl_colorspace")) {
                hasGlColorspace = true;
            }
            if (eglVersions.contains("EGL_KHR_gl_colorspace_scrgb_linear") || eglVersions.contains("EGL_EXT_gl_colorspace_scrgb_linear")) {
                hasScrgbLinearColorspace = true;
            }
            if (eglVersions.contains("EGL_KHR_gl_colorspace_bt2020_pq") || eglVersions.contains("EGL_EXT_gl_colorspace_bt2020_pq")) {
                hasBt2020PqColorspace = true;
            }
            if (eglVersions.contains("EGL_KHR_gl_colorspace_bt2020_hlg") || eglVersions.contains("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                hasBt2020HlgColorspace = true;
            }
            if (eglVersions.contains("EGL_KHR_surface_CTA861_3_metadata") || eglVersions.contains("EGL_EXT_surface_CTA861_3_metadata")) {
                // not used
            }
            if (eglVersions.contains("EGL_KHR_surface_SMPTE2086_metadata") || eglVersions.contains("EGL_EXT_surface_SMPTE2086_metadata")) {
                // not used
            }
        }

        // Before API 28, eglChooseConfig asks for a recordable RGBA8888 ES3 config and may write
        // up to two matches. Slot 1 is then overwritten with slot 0, so both slots match.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            final int [] attribs = {
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR,
                    EGLExt.EGL_RECORDABLE_ANDROID, EGL14.EGL_TRUE,
                    EGL14.EGL_NONE
            };

            int [] numConfigs = new int [1];
            EGL14.eglChooseConfig(display, attribs, 0, configs, 0, configs.length, numConfigs, 0);
            checkEglError("eglCreateContext RGB888+recordable ES2");
            configs[1] = configs[0];
        }
        else {
            int[] numConfigs = new int[1];
            // From API 28, all configs are enumerated instead, up to 128. numConfigs[0] holds how
            // many were written, and the loop stops there.
            EGLConfig[] hdrConfigs = new EGLConfig[128];
            EGL14.eglGetConfigs(display, hdrConfigs, 0,
                    hdrConfigs.length, numConfigs, 0);

            for (int i = 0; i < numConfigs[0]; i++) {
                // One scratch slot is reused by every query, and each value is copied into a local
                // before the next call overwrites it.
                int[] attrValue = new int[1];

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_RED_SIZE, attrValue, 0);
                final int redSize = attrValue[0];
                // Configs below 8 bits in red, green or blue are skipped before their remaining
                // attributes are queried.
                if (redSize < 8) {
                    continue;
                }

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_GREEN_SIZE, attrValue, 0
                );
                final int greenSize = attrValue[0];
                if (greenSize < 8) {
                    continue;
                }

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_BLUE_SIZE, attrValue, 0);
                final int blueSize = attrValue[0];
                if (blueSize < 8) continue;


                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGLExt.EGL_RECORDABLE_ANDROID, attrValue, 0);
                final int recordable = attrValue[0];


                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_ALPHA_SIZE, attrValue, 0);
                final int alphaSize = attrValue[0];

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_RENDERABLE_TYPE, attrValue, 0);
                final int renderableType = attrValue[0];

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_SURFACE_TYPE, attrValue, 0);
                final int surfaceType = attrValue[0];

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_MIN_SWAP_INTERVAL, attrValue, 0);
                final int minSwapInterval = attrValue[0];

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_MAX_SWAP_INTERVAL, attrValue, 0);
                final int maxSwapInterval = attrValue[0];

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_NATIVE_RENDERABLE, attrValue, 0);
                final int nativeRenderable = attrValue[0];

                EGL14.eglGetConfigAttrib(display, hdrConfigs[i],
                        EGL14.EGL_BUFFER_SIZE, attrValue, 0);
                final int bufferSize = attrValue[0];

                // Index 0 is recordable, indices 1..3 are the red, green and blue sizes, 5 the
                // renderable type and 6 the surface type. Only these take part in the selection
                // below.
                int[] configValue = new int[] {recordable,redSize,greenSize,blueSize,
                        alphaSize, renderableType, surfaceType, minSwapInterval, maxSwapInterval, nativeRenderable, bufferSize};
                // pick the first recordable config and the first 10-bit configs

                if (configValue[0] == EGL_TRUE && (configValue[5] & EGLExt.EGL_OPENGL_ES3_BIT_KHR) != 0
                        && (configValue[6] & EGL14.EGL_WINDOW_BIT) != 0 && recordableConfig == null) {
                    // The else-if chain puts each config into at most one slot. A config that
                    // qualifies here is not considered for the 10-bit slots. For example, A
                    // (recordable, ES3, window, 8-bit) followed by B (recordable, ES3, window,
                    // 10-bit) gives recordableConfig A and hdr10RecordableConfig B.
                    recordableConfig = hdrConfigs[i];
                }
                else if (configValue[0] == EGL_TRUE && configValue[1] == 10 && configValue[2] == 10 && configValue[3] == 10 && hdr10RecordableConfig == null) {
                    hdr10RecordableConfig = hdrConfigs[i];
                }
                else if (configValue[1] == 10 && configValue[2] == 10 && configValue[3] == 10 && hdr10Config == null) {
                    // A 10-bit config lands here when it is not recordable, or when the recordable
                    // 10-bit slot is already filled. Each slot keeps its first match because of
                    // the null checks.
                    hdr10Config = hdrConfigs[i];
                }
            }

            // Without a recordable ES3 window config nothing usable was found, so initialization
            // stops here.
            if (recordableConfig == null) {
                MultiRoleComponent.throwRuntime("BAD config for EGL14");
                return;
            }

            // Only the recordable 10-bit slot gets a fallback; hdr10Config may stay null.
            if (hdr10RecordableConfig == null) {
                hdr10RecordableConfig = recordableConfig;
            }
            // Both slots get recordableConfig, so surfaces and the context share one config. The
            // 10-bit configs are kept only in their own fields.
            configs[0] = recordableConfig;
            configs[1] = recordableConfig;
        }

        // Reads the lowest swap interval the config allows and requests it. For example, a config
        // reporting EGL_MIN_SWAP_INTERVAL 0 asks for 0, meaning swaps do not wait for vertical
        // sync.
        int[] value = new int[1];
        EGL14.eglGetConfigAttrib(display, configs[1], EGL14.EGL_MIN_SWAP_INTERVAL, value, 0);
        EGL14.eglSwapInterval(display, value[0]);

        // Configure context for OpenGL ES 3.x.
        final int [] EGL_CONTEXT_ATTRIBS = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
                EGL14.EGL_NONE, EGL14.EGL_NONE
        };

        // Create a context for OpenGL ES 3.x.
        context = EGL14.eglCreateContext(display, configs[1], EGL14.EGL_NO_CONTEXT, EGL_CONTEXT_ATTRIBS, 0);
        // The error is only logged here; the decision below uses the returned handle.
        checkEglError("eglCreateContext");
        if (context == EGL14.EGL_NO_CONTEXT) {
            MultiRoleComponent.throwRuntime("unable to get EGL14 context");
            return;
        }

        // Binds the new context with no draw or read surface. The release methods and makeCurrent
        // use the same no-surface binding between surfaces.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, this.context);
        // Only reached after display, config and context have all succeeded.
        renderState.initialized = true;
    }

    /**
     * Builds the attribute list for eglCreateWindowSurface. typ 1 requests BT.2020 PQ. typ 2
     * requests BT.2020 HLG on releases after API 33, otherwise PQ. typ 99 requests scRGB linear.
     * Each applies only if initEgl saw its extension.
     */
    public int [] buildSurfaceAttribs(int typ) {
        final int EGL_GL_COLORSPACE_KHR = 0x309D;
        final int EGL_GL_COLORSPACE_BT2020_PQ_EXT = 0x3340;
        final int EGL_GL_COLORSPACE_SCRGB_LINEAR_EXT = 0x3350;
        final int EGL_GL_COLORSPACE_BT2020_HLG_EXT = 0x3540;

        // The default is an empty list padded with a second EGL_NONE; EGL stops reading at the
        // first one.
        int [] surfaceAttribs = {
                EGL14.EGL_NONE, EGL14.EGL_NONE
        };

        // -1 means no colorspace has been chosen. It is kept for any typ other than 1, 2 or 99, or
        // when the matching extension is absent.
        int colorSpace = -1;

        if (typ == 1) {
            if (hasBt2020PqColorspace) {
                colorSpace = EGL_GL_COLORSPACE_BT2020_PQ_EXT;
            }
        }
        else if (typ == 2) {
            // The check is strictly greater than TIRAMISU. With both HLG and PQ supported, typ 2
            // gets PQ on API 33 and HLG on API 34.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU && hasBt2020HlgColorspace) {
                colorSpace = EGL_GL_COLORSPACE_BT2020_HLG_EXT;
            }
            else if (hasBt2020PqColorspace) {
                colorSpace = EGL_GL_COLORSPACE_BT2020_PQ_EXT;
            }
        }
        else if (typ == 99) {
            if (hasScrgbLinearColorspace) {
                colorSpace = EGL_GL_COLORSPACE_SCRGB_LINEAR_EXT;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The colorspace attribute is added only when the generic gl_colorspace extension is
            // present as well. For example, typ 1 with PQ support yields EGL_GL_COLORSPACE_KHR,
            // the PQ value, EGL_NONE, EGL_NONE.
            if (hasGlColorspace && colorSpace > -1) {
                surfaceAttribs = new int[] {
                        EGL_GL_COLORSPACE_KHR, colorSpace,
                        EGL14.EGL_NONE, EGL14.EGL_NONE
                };
            }
        }

        return surfaceAttribs;
    }

    /**
     * Binds the surface chosen by typ, provided that surface exists and both of its renderState
     * flags are set; the temp surface needs no flags. typ 2 has no case.
     */
    public void makeCurrent(final int typ) {
        if (display != EGL_NO_DISPLAY && context != EGL_NO_CONTEXT) {
            // Unbinding first means a failed gate, typ 2, or any typ outside 0 to 8 leaves no
            // surface bound rather than the previous one.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, context);

            switch (typ) {
                case 0:
                    // Make the output surface current
                    if (outputSurface != EGL_NO_SURFACE && renderState.mainEnabled && renderState.mainReady) {
                        EGL14.eglMakeCurrent(display, outputSurface, outputSurface, context);
                    }
                    break;
                case 1:
                    // Make the video surface current
                    if (videoSurface != EGL_NO_SURFACE && renderState.mainDrawPending && renderState.mainDrawReady) {
                        EGL14.eglMakeCurrent(display, videoSurface, videoSurface, context);
                    }
                    break;
                case 3:
                    // Make the temp surface current
                    if (tempSurface != EGL_NO_SURFACE) {
                        EGL14.eglMakeCurrent(display, tempSurface, tempSurface, context);
                    }
                    break;
                case 4:
                    // Make the source surface current
                    if (sourceSurface != EGL_NO_SURFACE && renderState.snapshotSurfaceReady && renderState.snapshotPending) {
                        EGL14.eglMakeCurrent(display, sourceSurface, sourceSurface, context);
                    }
                    break;
                case 5:
                    // Make the auxiliary surface current
                    if (auxiliarySurface != EGL_NO_SURFACE && renderState.overlayEnabled && renderState.auxiliaryReady) {
                        EGL14.eglMakeCurrent(display, auxiliarySurface, auxiliarySurface, context);
                    }
                    break;
                case 6:
                    // Make the encoder surface current
                    if (encoderSurface != EGL_NO_SURFACE && renderState.mainSurfaceActive && renderState.mainSurfaceValid) {
                        EGL14.eglMakeCurrent(display, encoderSurface, encoderSurface, context);
                    }
                    break;
                case 7:
                    // Make the primary preview surface current
                    if (primaryPreviewSurface != EGL_NO_SURFACE && renderState.previewEnabled && renderState.previewReady) {
                        EGL14.eglMakeCurrent(display, primaryPreviewSurface, primaryPreviewSurface, context);
                    }
                    break;
                case 8:
                    // Make the secondary preview surface current
                    if (secondaryPreviewSurface != EGL_NO_SURFACE && renderState.snapshotEnabled && renderState.snapshotReady) {
                        EGL14.eglMakeCurrent(display, secondaryPreviewSurface, secondaryPreviewSurface, context);
                    }
                    break;
                default:
                    break;
            }// end switch

            // The error is checked for every typ below 9, including 2 and negative values, where
            // nothing was bound after the unbind.
            if (typ < 9)
                checkEglError("eglMakeCurrent " + typ);
        }
    }

    /**
     * Presents the surface for typ, using the same numbering and flag gates as makeCurrent. A
     * frame drawn after makeCurrent(typ) is swapped on the same surface, and nothing is swapped
     * when the gate fails. Unlike makeCurrent, this needs only a display, not a context.
     */
    public void swapBuffers(final int typ) {
        if (display != EGL_NO_DISPLAY) {
            switch (typ) {
                case 0:
                    // swap output surface
                    if (outputSurface != EGL_NO_SURFACE && renderState.mainEnabled && renderState.mainReady) {
                        EGL14.eglSwapBuffers(display, outputSurface);
                    }
                    break;
                case 1:
                    // swap video surface
                    if (videoSurface != EGL_NO_SURFACE && renderState.mainDrawPending && renderState.mainDrawReady) {
                        EGL14.eglSwapBuffers(display, videoSurface);
                    }
                    break;
                case 3:
                    // swap temp surface
                    if (tempSurface != EGL_NO_SURFACE) {
                        EGL14.eglSwapBuffers(display, tempSurface);
                    }
                    break;
                case 4:
                    // swap source surface
                    if (sourceSurface != EGL_NO_SURFACE && renderState.snapshotSurfaceReady && renderState.snapshotPending) {
                        EGL14.eglSwapBuffers(display, sourceSurface);
                    }
                    break;
                case 5:
                    // swap auxiliary surface
                    if (auxiliarySurface != EGL_NO_SURFACE && renderState.overlayEnabled && renderState.auxiliaryReady) {
                        EGL14.eglSwapBuffers(display, auxiliarySurface);
                    }
                    break;
                case 6:
                    // swap encoder surface
                    if (encoderSurface != EGL_NO_SURFACE && renderState.mainSurfaceActive && renderState.mainSurfaceValid) {
                        EGL14.eglSwapBuffers(display, encoderSurface);
                    }
                    break;
                case 7:
                    // swap preview surface
                    if (primaryPreviewSurface != EGL_NO_SURFACE && renderState.previewEnabled && renderState.previewReady) {
                        EGL14.eglSwapBuffers(display, primaryPreviewSurface);
                    }
                    break;
                case 8:
                    // swap snapshot preview surface
                    if (secondaryPreviewSurface != EGL_NO_SURFACE && renderState.snapshotEnabled && renderState.snapshotReady) {
                        EGL14.eglSwapBuffers(display, secondaryPreviewSurface);
                    }
                    break;
                default:
                    break;
            }
            // The error is checked for every typ below 9. For typ 9 and above no swap happens and
            // no error is read.
            if (typ < 9)
                checkEglError("eglSwapBuffers (" + typ + ")");
        }
    }
}
