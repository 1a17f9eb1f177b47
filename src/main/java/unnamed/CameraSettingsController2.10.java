package unnamed;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CaptureRequest;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.HandlerThread;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

/**
 * Holds camera settings state and the work behind several controls: formatting a media info array
 * into display text, tearing down the recording and render pipeline, updating the level label and
 * building the white balance list.
 */
public final class CameraSettingsController2 {
    public static Integer savedMode;
    public static Integer savedLevel;
    public Timer focusClearTimer;
    public ExposureTimerTask exposureTimerTask;
    public Integer cameraIndex;
    public Timer refreshTimer;
    public PendingAction pendingAction;
    public Integer cachedLevel;
    public Integer cachedEncoderMode;
    public final ActionCallback actionCallback = new ActionCallback(1, this);
    public Boolean autoExposure;
    public Long elapsedMillis;
    public Boolean paused;
    public Long lastTimestamp;
    public Boolean busy2;
    public String statusText;
    public boolean isAutoFocus;
    public boolean autoFocusEngaged;
    public boolean buttonPressed;
    public final CameraActivity activity;
    public final CameraControlsHelper cameraHelper;

    /**
     * Turns a media info array into a summary line and a detail text. Returns null for a null
     * array. Slots 0 to 16 are always read, so a shorter array throws; slot 18 is read only when
     * slot 10 is positive, and slots 24 and 25 fall back to 0 and -1 when absent.
     */
    public final String[] describeMediaInfo(long[] arr, long elapsedMillis) {
        if (arr == null) {
            return null;
        }
        long l2 = arr[1], l1 = arr[2], l3 = arr[16], l4 = arr[13], l5 = arr[14], l6 = arr[15];

        // swap width and height for portrait rotations
        if (l3 == 90 || l3 == 270) {
            long l = l2;
            l2 = l1;
            l1 = l;
        }

        StringBuilder resSb = new StringBuilder();

        // The size is added only when both sides are positive, otherwise the line starts with
        // whatever follows.
        if (l2 > 0 && l1 > 0) {
            resSb.append(l2).append("x").append(l1);
        }

        // This is the sign of slot 13; only the positive case is used, so a zero or negative slot
        // 13 never becomes a divisor below.
        int max = (l4 < 0 ? -1 : l4 == 0 ? 0 : 1);

        if (max > 0 && l5 > 0) {
            // Slot 14 times 1000 over slot 13, rounded to two decimals. For example, 300 and 10000
            // give 30, printed as "@30", and 2997 and 100000 give 29.97, printed with two
            // decimals.
            double d = Math.round(l5 * 1000. / l4 * 100.) / 100.;
            resSb.append("@");
            if (d == (int) d) {
                resSb.append((int) d);
            } else {
                resSb.append(String.format(Locale.US, "%.2f", d));
            }
        }

        String strbps = "";

        if (max > 0) {
            // l6 now holds slot 15 times 8000 over slot 13. For example, 12,500,000 over 10000
            // gives 10,000,000, shown as "10Mbps". The tests use > rather than >=, so exactly
            // 1,000,000 is shown as "1000Kbps", and the Mbps and Kbps branches drop the remainder,
            // so 1,999,999 shows as "1Mbps".
            if ((l6 = l6 * 8000 / l4) <= 0) {
                strbps = "";
            } else if (l6 > 1000000000) {
                // Rounded to three decimals of a gigabit. For example, 1,234,567,890 becomes 1235
                // / 1000, shown as "1.235Gbps".
                strbps = Math.round(l6 / 1000000.) / 1000. + "Gbps";
            } else if (l6 > 1000000) {
                strbps = (l6 / 1000000) + "Mbps";
            } else if (l6 > 1000) {
                strbps = (l6 / 1000) + "Kbps";
            } else {
                strbps = l6 + "bps";
            }
            if (!strbps.isEmpty()) {
                resSb.append("   ").append(strbps);
            }
        }
        // The duration is added only for a positive time, after the rate.
        if (elapsedMillis > 0) {
            resSb.append("   ").append(activity.formatDuration(elapsedMillis));
        }

        StringBuilder msgSb = new StringBuilder();

        String codecStr = "";

        // Unmatched codes leave the codec empty, and then the detail text starts with the space
        // before the bit depth.
        switch ((int) arr[0]) {
            case 0x68766331: // hvc1
            case 0x68657631: // hev1
                codecStr = "HEVC";
                break;
            case 0x61766331: // avc1
            case 0x61766333: // avc3
                codecStr = "AVC";
                break;
            case 0x61763031: // av01
                codecStr = "AV1";
                break;
            case 0x76703039: // vp09
                codecStr = "VP9";
                break;
            case 0x76703038: // vp08
                codecStr = "VP8";
                break;
            case 0x61707631: // apv1
                codecStr = "APV";
                break;
        }

        if (!codecStr.isEmpty()) {
            msgSb.append(codecStr);
        }
        l6 = arr[7];
        // l6 now holds the bit depth from slot 7. The values 24, 32, zero and negative all display
        // as 8bit.
        l6 = l6 == 24 || l6 == 32 || l6 <= 0 ? 8 : l6;
        msgSb.append(" ").append(l6).append("bit");
        // Slot 24 is read only when the array is long enough. Any value other than the four listed
        // adds nothing.
        long chroma = arr.length > 24 ? arr[24] : 0;
        if (chroma == 420) {
            msgSb.append(" 4:2:0");
        } else if (chroma == 422) {
            msgSb.append(" 4:2:2");
        } else if (chroma == 444) {
            msgSb.append(" 4:4:4");
        } else if (chroma == 400) {
            msgSb.append(" Mono");
        }

        String colorSpace = "", transfer = "", matrixStr = "";

        switch ((int) arr[3]) {
            case 1:
                colorSpace = "BT.709";
                break;
            case 9:
                colorSpace = "BT.2020";
                break;
            case 5:
                colorSpace = "BT.601 PAL";
                break;
            case 6:
                colorSpace = "BT.601 NTSC";
                break;
        }

        // Several transfer codes share the "SDR" label, and unlisted codes leave the transfer
        // empty.
        switch ((int) arr[4]) {
            case 1:
                transfer = "SDR";
                break;
            case 6:
                transfer = "SDR";
                break;
            case 13:
                transfer = "sRGB";
                break;
            case 16:
                transfer = "PQ";
                break;
            case 18:
                transfer = "HLG";
                break;
            case 8:
                transfer = "Linear";
                break;
            case 14:
                transfer = "SDR";
                break;
            case 15:
                transfer = "SDR";
                break;
        }

        int mc = (int) arr[6];
        // Slot 25 is optional and defaults to -1, which counts as absent.
        int mc2 = arr.length > 25 ? (int) arr[25] : -1;

        // When both values are present and differ, slot 25's label comes first, for example "X/Y".
        // With neither present the text falls back to "Limited".
        if (mc >= 0 && mc2 >= 0) {
            matrixStr = mc == mc2 ? getModeLabel(mc) : getModeLabel(mc2) + "/" + getModeLabel(mc);
        } else if (mc2 >= 0) {
            matrixStr = getModeLabel(mc2);
        } else if (mc >= 0) {
            matrixStr = getModeLabel(mc);
        } else {
            matrixStr = "Limited";
        }

        if (!colorSpace.isEmpty()) {
            msgSb.append("  ").append(colorSpace);
        }
        if (!transfer.isEmpty()) {
            msgSb.append(" ").append(transfer);
        }
        if (!matrixStr.isEmpty()) {
            msgSb.append(" ").append(matrixStr);
        }

        // l2 and l1 are reused for the pixel aspect ratio from slots 8 and 9. They no longer hold
        // the size.
        l2 = arr[8];
        l1 = arr[9];
        // Shown only for a non-square ratio. For example, 4 and 3 give "PAR 1.33:1".
        if (l2 > 0 && l1 > 0 && l2 != l1) {
            msgSb.append("  PAR ").append(String.format(Locale.US, "%.2f", (double) l2 / l1)).append(":1");
        }

        String audioCodec = "";

        // l2 now holds the audio codec from slot 10. The audio line is added only when this is
        // positive.
        if ((l2 = arr[10]) > 0) {
            msgSb.append("\n");
            long bitsPerSample = arr[18];
            switch ((int) l2) {
                case 0x6d703461: // mp4a
                    audioCodec = "AAC";
                    break;
                case 0x61632d33: // ac-3
                    audioCodec = "AC-3";
                    break;
                case 0x616c6163: // alac
                    audioCodec = "ALAC";
                    break;
                case 0x666c3332: // fl32
                    audioCodec = "Float32";
                    break;
                case 0x666c3634: // fl64
                    audioCodec = "Float64";
                    break;
                case 0x736f7774: // sowt
                    // Slot 18 gives the sample size. If it is not positive, sowt and twos show 16,
                    // while lpcm shows no number.
                    audioCodec = "PCM" + (bitsPerSample > 0 ? bitsPerSample : 16);
                    break;
                case 0x74776f73: // twos
                    audioCodec = "PCM" + (bitsPerSample > 0 ? bitsPerSample : 16);
                    break;
                case 0x6c70636d: // lpcm
                    audioCodec = "PCM" + (bitsPerSample > 0 ? bitsPerSample : "");
                    break;
            }
            if (!audioCodec.isEmpty()) {
                msgSb.append(audioCodec);
            }
            if ((l1 = arr[11]) > 0) {
                // A whole number of kilohertz is shortened. For example, 48000 gives "48kHz",
                // while 44100 stays "44100Hz".
                msgSb.append(" ").append(l1 > 0 ? (l1 % 1000 == 0 ? (l1 / 1000) + "kHz" : l1 + "Hz") : "");
            }
            int channels = (int) arr[12];
            if (channels > 0) {
                // Counts of 6 and 8 are named 5.1 and 7.1. Other counts show as, for example,
                // "3ch".
                msgSb.append(" ").append(channels == 1 ? "Mono" : channels == 2 ? "Stereo" : channels == 6 ? "5.1" : channels == 8 ? "7.1" : channels + "ch");
            }
        }

        if (arr.length > 19 && arr[19] == 1) {
            msgSb.append("\nTC");
            long hours = arr[20];
            long minutes = arr[21];
            long seconds = arr[22];
            long frames = arr[23];
            // "TC" is always added when slot 19 is 1. The digits follow only if any field is
            // nonzero; 1, 2, 3 and 4 give " 01:02:03:04".
            if (hours > 0 || minutes > 0 || seconds > 0 || frames > 0) {
                msgSb.append(String.format(Locale.US, " %02d:%02d:%02d:%02d", hours, minutes, seconds, frames));
            }
        }

        // Slot 13 and slot 16 are returned as strings, unaffected by the swap above.
        return new String[]{resSb.toString(),
                Long.toString(l4),
                    msgSb.toString(),
                        Long.toString(l3)
        };
    }

    /**
     * Clears the record surface, then tears down the renderer, its EGL state, GL objects, texture
     * and render thread, and finally drops the activity's output references. A second call finds
     * both the record surface and the renderer null, so it only clears the output fields.
     */
    public final void releaseCamera() {
        final CameraActivity a = activity;
        Surface surface = a.recordSurface;
        if (surface != null) {
            CaptureRequest.Builder requestBuilder = a.captureRequestBuilder;
            // The surface is removed as a target before it is released, so later requests built
            // from this builder do not point at a released surface.
            if (requestBuilder != null) {
                requestBuilder.removeTarget(surface);
            }
            try {
                a.recordSurface.release();
            } catch (Exception e) {
                a.logException(e, new Pair[0]);
                e.printStackTrace();
            }
            // Cleared even if release threw, so the next call skips this block.
            a.recordSurface = null;
        }
        SurfaceRenderer renderer = a.surfaceRenderer;
        if (renderer != null) {
            // Flags are cleared first so the render loop stops drawing these outputs while the
            // buffers below are released.
            renderer.previewEnabled = false;
            renderer.zebraEnabled = false;
            renderer.peakingEnabled = false;
            renderer.falseColorEnabled = false;
            renderer.gridEnabled = false;
            renderer.vectorscopeEnabled = false;
            renderer.lutEnabled = false;
            renderer.waveformEnabled = false;
            renderer.setRecording(false);
            a.surfaceRenderer.setSnapshotRequested(false);
            a.surfaceRenderer.setHistogramRequested(false);
            SurfaceRenderer current = a.surfaceRenderer;
            current.running = false;
            current.previewEnabled = false;
            current.videoEnabled = false;
            EglHelper videoEgl = current.eglHelper;
            if (videoEgl != null) {
                videoEgl.releaseVideoSurface();
            }
            current.snapshotEnabled = false;
            EglHelper snapshotEgl = current.eglHelper;
            if (snapshotEgl != null) {
                snapshotEgl.releaseSnapshotSurface();
            }
            current.releaseFrameBuffers();
            current.releaseTextures();
            current.releaseVertexBuffers();
            current.releasePixelBuffers();
            current.zebraEnabled = false;
            current.peakingEnabled = false;
            current.falseColorEnabled = false;
            current.gridEnabled = false;
            current.lutEnabled = false;
            current.waveformEnabled = false;
            current.vectorscopeEnabled = false;
            current.desqueezeEnabled = false;
            EglHelper egl = current.eglHelper;
            if (egl != null) {
                SurfaceRenderer owner = egl.renderer;
                owner.running = false;
                owner.previewEnabled = false;
                owner.lutEnabled = false;
                owner.zebraEnabled = false;
                owner.peakingEnabled = false;
                owner.waveformEnabled = false;
                owner.falseColorEnabled = false;
                owner.gridEnabled = false;
                owner.vectorscopeEnabled = false;
                owner.presentationPreviewEnabled = false;
                owner.videoEnabled = false;
                owner.snapshotEnabled = false;
                owner.presentationVideoEnabled = false;
                owner.histogramEnabled = false;
                owner.presentationEnabled = false;
                owner.overlayEnabled = false;
                owner.desqueezeEnabled = false;
                EGLDisplay display = egl.display;
                // Each EGL surface is destroyed only if set, then reset to EGL_NO_SURFACE, so a
                // repeated release skips it. The surfaces go before the context, and the context
                // before the display is terminated.
                if (display != EGL14.EGL_NO_DISPLAY) {
                    EGLSurface previewP = egl.previewPSurface;
                    if (previewP != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(display, previewP);
                        egl.previewPSurface = EGL14.EGL_NO_SURFACE;
                        EglHelper.log("release mEGLPreviewP");
                    }
                    EGLSurface previewR = egl.previewRSurface;
                    if (previewR != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, previewR);
                        egl.previewRSurface = EGL14.EGL_NO_SURFACE;
                        EglHelper.log("release mEGLPreviewR");
                    }
                    EGLSurface video = egl.videoSurface;
                    if (video != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, video);
                        egl.videoSurface = EGL14.EGL_NO_SURFACE;
                        EglHelper.log("release mEGLVideo");
                    }
                    EGLSurface snapshot = egl.snapshotSurface;
                    if (snapshot != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, snapshot);
                        egl.snapshotSurface = EGL14.EGL_NO_SURFACE;
                        EglHelper.log("release mEGLSnapshot");
                    }
                    EGLSurface presentationPreviewP = egl.presentationPreviewPSurface;
                    if (presentationPreviewP != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, presentationPreviewP);
                        egl.presentationPreviewPSurface = EGL14.EGL_NO_SURFACE;
                        EglHelper.log("release mEGLPresentationPreviewP");
                    }
                    EGLSurface presentationPreviewR = egl.presentationPreviewRSurface;
                    if (presentationPreviewR != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, presentationPreviewR);
                        egl.presentationPreviewRSurface = EGL14.EGL_NO_SURFACE;
                        EglHelper.log("release mEGLPresentationPreviewR");
                    }
                    EGLSurface presentationVideo = egl.presentationVideoSurface;
                    if (presentationVideo != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, presentationVideo);
                        egl.presentationVideoSurface = EGL14.EGL_NO_SURFACE;
                        EglHelper.log("release mEGLPresentationVideo");
                    }
                    EGLSurface histogram = egl.histogramSurface;
                    if (histogram != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, histogram);
                        egl.histogramSurface = EGL14.EGL_NO_SURFACE;
                        EglHelper.log("release mEGLHistogram");
                    }
                    EGLContext context = egl.context;
                    if (context != EGL14.EGL_NO_CONTEXT) {
                        EGL14.eglDestroyContext(egl.display, context);
                        egl.context = EGL14.EGL_NO_CONTEXT;
                    }
                    EGL14.eglReleaseThread();
                    EGL14.eglTerminate(egl.display);
                }
                // Reset even when the display was already absent, so the helper always ends in the
                // no-display state.
                egl.display = EGL14.EGL_NO_DISPLAY;
            }
            ShaderPrograms programs = current.programs;
            if (programs != null) {
                // The ready flags drop first. Each handle is then set to -1 after its delete,
                // marking it as gone.
                programs.initialized = false;
                programs.buffersReady = false;
                programs.texturesReady = false;
                GLES20.glDeleteProgram(programs.previewProgram);
                programs.previewProgram = -1;
                GLES20.glDeleteProgram(programs.videoProgram);
                programs.videoProgram = -1;
                GLES20.glDeleteProgram(programs.snapshotProgram);
                programs.snapshotProgram = -1;
                GLES20.glDeleteProgram(programs.presentationProgram);
                programs.presentationProgram = -1;
                GLES20.glDeleteProgram(programs.histogramProgram);
                programs.histogramProgram = -1;
                GLES20.glDeleteProgram(programs.waveformProgram);
                programs.waveformProgram = -1;
                GLES20.glDeleteProgram(programs.copyProgram);
                programs.copyProgram = -1;
                GLES20.glDeleteProgram(programs.zebraProgram);
                programs.zebraProgram = -1;
                GLES20.glDeleteProgram(programs.peakingProgram);
                programs.peakingProgram = -1;
                GLES20.glDeleteProgram(programs.falseColorProgram);
                programs.falseColorProgram = -1;
                GLES20.glDeleteProgram(programs.gridProgram);
                programs.gridProgram = -1;
                GLES20.glDeleteProgram(programs.lutProgram);
                programs.lutProgram = -1;
                GLES20.glDeleteProgram(programs.vectorscopeProgram);
                programs.vectorscopeProgram = -1;
                GLES20.glDeleteProgram(programs.paradeProgram);
                programs.paradeProgram = -1;
                GLES20.glDeleteProgram(programs.desqueezeProgram);
                programs.desqueezeProgram = -1;
                GLES20.glDeleteProgram(programs.blurProgram);
                programs.blurProgram = -1;
                GLES20.glDeleteProgram(programs.sharpenProgram);
                programs.sharpenProgram = -1;
                GLES20.glDeleteProgram(programs.toneMapProgram);
                programs.toneMapProgram = -1;
                GLES20.glDeleteProgram(programs.exposureProgram);
                programs.exposureProgram = -1;
                GLES20.glDeleteProgram(programs.overlayProgram);
                programs.overlayProgram = -1;
                GLES20.glDeleteProgram(-1);
                programs.overlayProgram = -1;
                GLES20.glDeleteProgram(programs.textProgram);
                programs.textProgram = -1;
                GLES20.glDeleteProgram(programs.lineProgram);
                programs.lineProgram = -1;
                GLES20.glDeleteProgram(programs.frameLineProgram);
                programs.frameLineProgram = -1;
                GLES20.glDeleteProgram(programs.levelProgram);
                programs.levelProgram = -1;
                GLES20.glDeleteProgram(programs.focusProgram);
                programs.focusProgram = -1;
                GLES20.glDeleteProgram(programs.meteringProgram);
                programs.meteringProgram = -1;
                GLES20.glDeleteProgram(programs.clippingProgram);
                programs.clippingProgram = -1;
                GLES20.glDeleteProgram(programs.monoProgram);
                programs.monoProgram = -1;
                GLES20.glDeleteProgram(programs.scopeProgram);
                programs.scopeProgram = -1;
                GLES20.glDeleteProgram(programs.gammaProgram);
                programs.gammaProgram = -1;
                GLES20.glDeleteProgram(programs.oesProgram);
                programs.oesProgram = -1;
                GLES20.glDeleteProgram(programs.compositeProgram);
                programs.compositeProgram = -1;
                GLES20.glDeleteProgram(programs.yuvProgram);
                programs.yuvProgram = -1;
                programs.positionHandle = -1;
                programs.texCoordHandle = -1;
                GLES20.glDeleteTextures(6, programs.textures, 0);
                GLES20.glDeleteBuffers(5, programs.vertexBuffers, 0);
                GLES20.glDeleteBuffers(2, programs.frameBuffers, 0);
                GLES20.glDeleteBuffers(2, programs.renderBuffers, 0);
                GLES20.glDeleteBuffers(16, programs.pixelBuffers, 0);
            }
            SurfaceTexture texture = current.surfaceTexture;
            if (texture != null) {
                texture.release();
                current.surfaceTexture = null;
            }
            HandlerThread renderThread = current.renderThread;
            if (renderThread != null) {
                // quitSafely lets queued messages finish; join then waits for the thread to end.
                // The field is cleared in finally, so an interrupt still leaves it null.
                renderThread.quitSafely();
                try {
                    current.renderThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    current.renderThread = null;
                }
            }
        }
        a.previewOutput = null;
        a.videoOutput = null;
        a.snapshotOutput = null;
        a.presentationOutput = null;
        a.surfaceRenderer = null;
    }

    /**
     * Sets the label from the static level value, scaled by the selected mode.
     */
    public final void updateZoomLabel2() {
        final CameraActivity _this = activity;
        String res;
        // While recording, the level is shown unscaled, whatever the mode.
        if (_this.isRecording) {
            final Boolean isEnabled = CameraActivity.enabledFlag;
            StringBuilder sb = new StringBuilder();
            ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
            res = ResourceText.finishWithResource(_this.appContext, 2131624298, sb.append(CameraActivity.levelValue));
        } else {
            final int currentMode = CameraActivity.selectedMode;
            switch (currentMode) {
                case 0: {
                    // Mode 0 is switched to 10 as a side effect and shown the same way as mode 10.
                    CameraActivity.selectedMode = 10;
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    res = ResourceText.finishWithResource(_this.appContext, 2131624298, sb.append(CameraActivity.levelValue));
                    break;
                }
                case 1: {
                    // Math.round on a float gives an int, so the division by 16 drops the
                    // remainder. For example, level 100 gives round(50.0) = 50, and 50 / 16 = 3.
                    // At 60 or below only the first text is shown, with no number.
                    if (CameraActivity.levelValue.intValue() > 60) {
                        StringBuilder sb = new StringBuilder();
                        ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                        res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 16));
                    } else {
                        res = _this.appContext.getString(2131624297);
                    }
                    break;
                }
                case 2: {
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                            sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 4));
                    break;
                }
                case 4: {
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                            sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 2));
                    break;
                }
                case 5: {
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                            sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F)));
                    break;
                }
                case 10: {
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    res = ResourceText.finishWithResource(_this.appContext, 2131624298, sb.append(CameraActivity.levelValue));
                    break;
                }
                case 30: {
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                            sb.append(CameraActivity.levelValue.intValue() * 3));
                    break;
                }
                case 20: {
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                            sb.append(CameraActivity.levelValue.intValue() * 2));
                    break;
                }
                case 21: {
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    // Above 60 the divisor is 16, otherwise 4. For example, 61 gives round(30.5) =
                    // 31, so 31 / 16 = 1, while 60 gives 30 / 4 = 7.
                    if (CameraActivity.levelValue.intValue() > 60) {
                        res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 16));
                    } else {
                        res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 4));
                    }
                    break;
                }
                case 22: {
                    StringBuilder sb = new StringBuilder();
                    ResourceText.appendResource(_this.appContext, 2131624297, sb, " ");
                    if (CameraActivity.levelValue.intValue() > 60) {
                        res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 8));
                    } else {
                        res = ResourceText.finishWithResource(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 4));
                    }
                    break;
                }
                // Unlisted modes clear the label.
                default:
                    res = "";
                    break;
            }
        }
        _this.labelView.setText(res);
    }

    /**
     * Opens the white balance panel, hides the other two panels and builds the mode list on first
     * use.
     */
    public final void buildWhiteBalanceButtons() {
        final CameraActivity a = activity;
        // busy2 and paused are Boolean objects and are unboxed here, so both must be non-null
        // before this is called.
        if (a.isUiLocked || busy2 || paused) {
            return;
        }
        CameraActivity.sequenceIndex = 0;
        this.resetAllModes(true, false, true, false);
        refreshOverlay();
        buttonPressed = true;
        openLastMenu();
        a.primaryPanel.setVisibility(View.GONE);
        a.secondaryPanel.setVisibility(View.GONE);
        a.tertiaryPanel.setVisibility(View.VISIBLE);
        PresetOwner presetOwner = a.presetOwner;
        CameraActivity owner = presetOwner.activity;
        // the white balance list is filled only once
        if (!presetOwner.listBuilt) {
            owner.whiteBalanceList.removeAllViews();
            int paddingV = UiUtils.dpToPx(3.0F);
            int paddingH = UiUtils.dpToPx(8.0F);
            int buttonHeight = UiUtils.dpToPx(40.0F);
            ArrayList modes = owner.whiteBalanceModes;
            int size = modes.size();
            int i = 0;
            while (i < size) {
                Object item = modes.get(i);
                i++;
                Integer mode = (Integer) item;
                int modeValue = mode;
                Button button = new Button(owner.whiteBalanceList.getContext());
                String label = owner.getWhiteBalanceLabel(modeValue, false);
                button.setBackgroundResource(2131165331);
                button.setTextSize(1, 14.0F);
                button.setTextColor(ThemeColors.textColor);
                button.setAllCaps(false);
                button.setTextAlignment(2);
                button.setMinHeight(0);
                button.setMinWidth(0);
                button.setMaxLines(1);
                // The tag carries the mode value, for example "wb_list_button_3".
                button.setTag("wb_list_button_" + modeValue);
                if (CameraActivity.selectedWhiteBalance.equals(mode)) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);
                }
                button.setText(label);
                button.setOnClickListener(new OwnerClickListener(presetOwner, modeValue, 0));
                button.setTypeface(Typeface.DEFAULT);
                // The layout params exist only after the button is added, and are cast on the
                // assumption that the list is a LinearLayout. A width of -1 is MATCH_PARENT.
                owner.whiteBalanceList.addView(button);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                layoutParams.height = buttonHeight;
                layoutParams.width = -1;
                button.setLayoutParams(layoutParams);
                button.setPadding(paddingH, paddingV, paddingH, paddingV);
            }
            // Set after the loop, so an exception while building leaves the flag false and the
            // list is rebuilt on the next call.
            presetOwner.listBuilt = true;
        }
        a.modeButtonA.setSelected(true);
        a.modeButtonB.setSelected(true);
        a.resetUiPending();
        this.scheduleRefresh();
        a.dialogManager.refresh();
        this.updateMenuState();
        this.updateMenuState2();
        this.postUiUpdate();
        this.applyEncoderSettings();
    }
}
