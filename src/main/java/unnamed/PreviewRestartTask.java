package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.Size;

import java.lang.ref.WeakReference;

import lv.brivirio.mcpro24fps.EVMeterView;
import lv.brivirio.mcpro24fps.HistogramView;
import lv.brivirio.mcpro24fps.KelvinsView;

/**
 * Which constructor is used decides the work done. With (String, boolean) the task restarts the
 * preview, and with (boolean, String) it builds outputs and starts a session. Both take the same
 * four values.
 */
public final class PreviewRestartTask implements Runnable {
    public final int kind;
    public final CameraActivity camera;
    public final String caller;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public PreviewRestartTask(CameraActivity camera, String caller, boolean primaryFlag, boolean secondaryFlag) {
        // Any kind other than 0 takes the default branch of run.
        this.kind = 1;
        this.camera = camera;
        this.caller = caller;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    public PreviewRestartTask(CameraActivity camera, boolean primaryFlag, String caller, boolean secondaryFlag) {
        this.kind = 0;
        this.camera = camera;
        this.primaryFlag = primaryFlag;
        this.caller = caller;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean secondaryFlag = this.secondaryFlag;
        boolean primaryFlag = this.primaryFlag;
        String caller = this.caller;
        switch(kind) {
        case 0: {
            CameraActivity camera = this.camera;
            camera.appContext.getString(2131624246);
            // getClass throws NullPointerException if eventLog or settings is null, which stops
            // the task before any output is built.
            camera.eventLog.getClass();
            camera.settings.getClass();
            CameraSettingsController2.updateOutputMode();
            // Each preview surface is fetched only while its cached field is null, so later runs
            // reuse it. The size update is posted to the UI thread before the surface is read.
            if (camera.primaryPreview != null && camera.primaryPreviewSurface == null) {
                Size size = camera.controller.pickPreviewSize(CameraActivity.primaryPreviewSizes, true);
                if (camera.primaryPreview != null) {
                    camera.activity.runOnUiThread(new SurfaceSizeUpdate(camera, size, 0));
                }

                camera.primaryPreviewSurface = camera.primaryPreview.getSurface();
            }

            if (camera.secondaryPreview != null && camera.secondaryPreviewSurface == null) {
                Size size = camera.controller.pickPreviewSize(CameraActivity.secondaryPreviewSizes, true);
                if (camera.secondaryPreview != null) {
                    camera.activity.runOnUiThread(new SurfaceSizeUpdate(camera, size, 1));
                }

                camera.secondaryPreviewSurface = camera.secondaryPreview.getSurface();
            }

            // The raw codec skips bitrate setup and encoders entirely, so only preview and reader
            // surfaces are prepared.
            if (!CameraActivity.videoCodec.equals("raw")) {
                // Scaling applies only when output is slower than capture. For example, 100 Mbps
                // with output 24 and capture 48 gives 50 Mbps.
                if (camera.controller.canScaleBitrate() && camera.controller.isFrameRateScaled() && camera.scaleBitrateToFrameRate
                        && CameraActivity.outputFrameRate < CameraActivity.captureFrameRate) {
                    // bitrate in Mbps scaled by the ratio of the two frame rates
                    int scaled = Math.round((float)CameraActivity.bitrateMbps * CameraActivity.outputFrameRate / CameraActivity.captureFrameRate);
                    // Codecs not listed below keep the AVC limit.
                    int limit = camera.avcBitrate;
                    switch(CameraActivity.videoCodec) {
                    case "apv":
                        limit = camera.apvBitrate;
                        break;
                    case "av1":
                        limit = camera.av1Bitrate;
                        break;
                    case "vp8":
                        limit = camera.vp8Bitrate;
                        break;
                    case "vp9":
                        limit = camera.vp9Bitrate;
                        break;
                    case "hevc":
                        limit = camera.hevcBitrate;
                        break;
                    case "dolby":
                        limit = camera.dolbyBitrate;
                        break;
                    default:
                        break;
                    }

                    // The limit is in bits per second and is cut to whole Mbps before scaling. For
                    // example, 120,000,000 with output 24 and capture 48 gives 60.
                    int scaledLimit = Math.round((float)(limit / 1000000) * CameraActivity.outputFrameRate / CameraActivity.captureFrameRate);
                    // The unscaled rate is kept when it fits under the scaled limit. For example,
                    // 50 Mbps scaled to 25 with a limit of 60 stays at 50.
                    if (scaled < scaledLimit && CameraActivity.bitrateMbps <= scaledLimit) {
                        scaled = CameraActivity.bitrateMbps;
                    }

                    // This int product holds only up to 2147 Mbps, or 1073 Mbps when doubled
                    // below.
                    camera.videoBitrate = 1000000 * scaled;
                    if (camera.doubleBitrateAllowed && camera.extendedMode) {
                        camera.videoBitrate = scaled * 2000000;
                    }
                } else {
                    camera.videoBitrate = CameraActivity.bitrateMbps * 1000000;
                    if (camera.controller.shouldReduceBitrate()) {
                        boolean extendedMode = camera.extendedMode;
                        Integer bitrate = camera.videoBitrate;
                        if (extendedMode) {
                            // In extended mode the rate drops by 10 percent. Otherwise it is
                            // divided by bitrateDivisor.
                            camera.videoBitrate = Math.round(bitrate * 0.9F);
                        } else {
                            camera.videoBitrate = Math.round(bitrate / camera.bitrateDivisor);
                        }
                    }
                }

                camera.encoderConfig = null;
                MediaFormat mediaFormat = camera.buildVideoFormat(false);
                MediaFormat mediaFormat2 = camera.buildVideoFormat(true);
                VideoCodecCallback codecCallback = new VideoCodecCallback(camera);
                // Both encoders get the same two formats and one shared callback.
                camera.primaryEncoder = camera.prepareEncoder(camera.primaryEncoder, mediaFormat, mediaFormat2, codecCallback, camera.encoderName);
                camera.secondaryEncoder = camera.prepareEncoder(camera.secondaryEncoder, mediaFormat, mediaFormat2, codecCallback, camera.encoderName);
                MediaCodec codec = camera.primaryEncoder;
                if (codec != null) {
                    try {
                        // If this fails, the error is reported and the previous surface value
                        // stays, while setup continues.
                        camera.primaryEncoderSurface = codec.createInputSurface();
                    } catch (Exception e) {
                        camera.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }

                if (camera.secondaryEncoder != null) {
                    try {
                        SurfaceRenderer renderer = camera.renderer;
                        if (renderer != null) {
                            renderer.flush();
                        }

                        camera.secondaryEncoderSurface = camera.secondaryEncoder.createInputSurface();
                    } catch (Exception e) {
                        camera.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            }

            ImageCallback imageCallback = new ImageCallback(camera);
            // The reader is created once and reused, and its listener is attached only at
            // creation. If creation fails, the field stays null, no reader surface is set, and the
            // next run tries again.
            if (camera.previewReader == null) {
                try {
                    camera.previewReader = ImageReader.newInstance(CameraActivity.previewReaderSize.getWidth(), CameraActivity.previewReaderSize.getHeight(), 1, 4);
                } catch (Exception e) {
                    // the reader stays unset when it cannot be created
                }

                ImageReader reader = camera.previewReader;
                if (reader != null) {
                    reader.setOnImageAvailableListener(imageCallback, camera.imageHandler);
                }
            }

            ImageReader reader = camera.previewReader;
            if (reader != null) {
                try {
                    camera.previewReaderSurface = reader.getSurface();
                } catch (Exception e) {
                    camera.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }

            // The raw reader exists only when raw buffers are requested. It holds at most 2
            // images, while the preview reader holds 4.
            if (camera.rawBufferCount.intValue() > 0) {
                AnalysisCallback analysisCallback = new AnalysisCallback();
                if (camera.rawReader == null) {
                    Size size = camera.controller.getRawSize();
                    try {
                        camera.rawReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), 32, 2);
                    } catch (Exception e) {
                        // the reader stays unset when it cannot be created
                    }

                    ImageReader rawReader = camera.rawReader;
                    if (rawReader != null) {
                        rawReader.setOnImageAvailableListener(analysisCallback, camera.imageHandler);
                    }
                }

                ImageReader rawReader = camera.rawReader;
                if (rawReader != null) {
                    try {
                        camera.rawSurface = rawReader.getSurface();
                    } catch (Exception e) {
                        camera.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            }

            CameraSettingsController2 controller = camera.controller;
            CameraClient client = new CameraClient(camera, primaryFlag, caller, secondaryFlag);
            CameraActivity host = controller.activity;
            // This flag is raised before the session task is scheduled or handed to a new
            // renderer.
            CameraActivity.sessionStarting = true;
            SurfaceRenderer renderer = host.renderer;
            DelayedTask task = new DelayedTask(controller, client, 7, false);
            // Without a renderer, the task goes to a newly built one. Otherwise it is posted to
            // the background handler, and with no handler it never runs.
            if (renderer == null) {
                HistogramView view = host.histogramView;
                // Weak references let the meter views be collected while the renderer still lives.
                WeakReference reference = new WeakReference<>(view);
                EVMeterView view1 = host.evMeterView;
                WeakReference reference1 = new WeakReference<>(view1);
                KelvinsView view2 = host.kelvinsView;
                WeakReference reference2 = new WeakReference<>(view2);
                boolean metersEnabled = host.metersEnabled;
                if (host.deviceCheckEnabled) {
                    CameraSettingsController2.isXiaomiFlagship();
                }

                PrefsStateHelper prefsState = controller.prefsState;
                host.renderer = new SurfaceRenderer(reference, reference1, reference2, metersEnabled, prefsState, task);
            } else {
                Handler handler = host.backgroundHandler;
                if (handler != null) {
                    handler.post(task);
                }
            }

            return;
        }
        default: {
            CameraActivity camera = this.camera;
            // The restart parameters are stored on the activity and the pending flag is set before
            // anything is closed.
            camera.restartRetryCount = 0;
            String trace = caller.concat(" > balanceRestartPreview");
            camera.restartPrimaryFlag = primaryFlag;
            camera.restartSecondaryFlag = secondaryFlag;
            camera.restartCaller = trace;
            camera.restartPending = true;
            camera.prepareRestart();
            SurfaceRenderer renderer = camera.renderer;
            if (renderer != null) {
                // Frame timing counters restart from zero so measurement after the restart ignores
                // earlier frames.
                renderer.measuring = false;
                renderer.frameCount = 0L;
                renderer.elapsedTime = 0L;
                renderer.lastTimestamp = 0L;
            }

            // Only one session is closed here: the primary if present, otherwise the secondary.
            // Both fields are cleared either way. After a successful close this method does not
            // call restartPreview; only a failed close or the case with no session does.
            CameraCaptureSession session = camera.captureSession;
            if (session != null) {
                try {
                    session.close();
                    camera.captureSession = null;
                    camera.secondarySession = null;
                    camera.sessionConfigured = false;
                } catch (Exception e) {
                    Log.e("MainFragment", trace.concat(": Session.close() failed. Forcing restart logic."), e);
                    camera.captureSession = null;
                    camera.secondarySession = null;
                    camera.sessionConfigured = false;
                    camera.restartPreview();
                }
            } else {
                CameraCaptureSession secondarySession = camera.secondarySession;
                if (secondarySession != null) {
                    try {
                        secondarySession.close();
                        camera.captureSession = null;
                        camera.secondarySession = null;
                        camera.sessionConfigured = false;
                    } catch (Exception e) {
                        Log.e("MainFragment", trace.concat(": Session.close() failed. Forcing restart logic."), e);
                        camera.captureSession = null;
                        camera.secondarySession = null;
                        camera.sessionConfigured = false;
                        camera.restartPreview();
                    }
                } else {
                    camera.restartPreview();
                }
            }

            return;
        }
        }
    }
}
