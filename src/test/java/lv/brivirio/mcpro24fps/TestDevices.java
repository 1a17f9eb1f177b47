package lv.brivirio.mcpro24fps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PreferenceUtils;

/**
 * The phone that Robolectric hosts, shared by StartScreen and the tests: its devices are given
 * through Robolectric's shadows. Call {@link #install()} before MainActivity is built; each
 * further device gets its own static install method here.
 */
public final class TestDevices {
    private TestDevices() {
    }

    /** Every device the start needs: the cameras, the encoders, the microphone, the gyroscope and the granted permissions. */
    public static void install() {
        installCameras();
        installEncoders();
        installMicrophone();
        installGyroscope();
        grantPermissions();
    }

    /**
     * The phone's encoders, listed by MediaCodecList and run by ShadowMediaCodec: AVC (High, 8
     * bits) and HEVC (Main and Main10) video at level 5.1, AAC sound. Each puts out a twelfth of
     * what it takes in, about what AAC makes of 16-bit stereo PCM at 128 kbit/s.
     */
    public static void installEncoders() {
        String[][] encoders = {{"c2.host.avc.encoder", MediaFormat.MIMETYPE_VIDEO_AVC}, {"c2.host.hevc.encoder", MediaFormat.MIMETYPE_VIDEO_HEVC},
                {"c2.host.aac.encoder", MediaFormat.MIMETYPE_AUDIO_AAC}};
        MediaCodecInfo.CodecProfileLevel[][] levels = {{level(MediaCodecInfo.CodecProfileLevel.AVCProfileHigh, MediaCodecInfo.CodecProfileLevel.AVCLevel51)},
                {level(MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51),
                        level(MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51)}, {}};
        for (int i = 0; i < encoders.length; i++) {
            String[] encoder = encoders[i];
            boolean video = encoder[1].startsWith("video/");
            MediaFormat format = video ? MediaFormat.createVideoFormat(encoder[1], 3840, 2160) : MediaFormat.createAudioFormat(encoder[1], 48000, 2);
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(encoder[0]).setIsEncoder(true)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                            .setProfileLevels(levels[i])
                            .setColorFormats(video ? new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface} : new int[0]).build())
                    .build());
            ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES, (in, out) -> {
                in.limit(in.position() + in.remaining() / 12);
                out.put(in);
            });
            // createEncoderByType asks by MIME type, createByCodecName by name.
            ShadowMediaCodec.addEncoder(encoder[0], config);
            ShadowMediaCodec.addEncoder(encoder[1], config);
        }
    }

    private static MediaCodecInfo.CodecProfileLevel level(int profile, int level) {
        MediaCodecInfo.CodecProfileLevel pair = new MediaCodecInfo.CodecProfileLevel();
        pair.profile = profile;
        pair.level = level;
        return pair;
    }

    /** The size of one input buffer of the encoders, and of one frame drawFrames draws. */
    public static final int FRAME_BYTES = 12288;

    /** The value every byte of a drawn frame has, which its encoded sample keeps. */
    public static final byte PICTURE = 0x5A;

    /**
     * The built-in microphone: a 1 kHz tone at half scale, 16-bit stereo at 48 kHz, whose reads
     * block as long as the samples they return last, as a real one's do.
     */
    public static void installMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long frame;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                int frames = sizeInBytes / 4;
                for (int i = 0; i < frames; i++, frame++) {
                    short value = (short) (16384 * Math.sin(2 * Math.PI * 1000 * frame / 48000.0));
                    for (int channel = 0; channel < 2; channel++) {
                        audioData[offsetInBytes + i * 4 + channel * 2] = (byte) value;
                        audioData[offsetInBytes + i * 4 + channel * 2 + 1] = (byte) (value >> 8);
                    }
                }
                try {
                    Thread.sleep(frames * 1000L / 48000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return frames * 4;
            }
        });
    }

    /** A gyroscope, which the tests move with sendSensorEventToListeners. */
    public static void installGyroscope() {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
    }

    /**
     * The GPU's part while recording: Robolectric's GL draws no camera frame into the encoder's
     * input surface, so the host queues the frames into the encoder as the surface would, one every
     * 1/30 s stamped with the camera's clock (System.nanoTime), each second's first a key frame.
     * They are queued on the encoder's callback thread, where a surface's frames arrive, so that
     * an output the callback gives back is never taken for one still queued.
     */
    public static void drawFrames(MediaCodec encoder, Handler callbackThread, int count) {
        for (int i = 0; i < count; i++) {
            int flags = i % 30 == 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            // The encoder offers its input buffer again once the previous frame's output is back.
            await("the encoder's input buffer", () -> {
                FutureTask<Boolean> queue = new FutureTask<>(() -> {
                    try {
                        ByteBuffer input = encoder.getInputBuffer(0);
                        input.clear();
                        input.put(FRAME);
                        encoder.queueInputBuffer(0, 0, FRAME_BYTES, System.nanoTime() / 1000, flags);
                        return true;
                    } catch (IllegalStateException e) {
                        return false;
                    }
                });
                callbackThread.post(queue);
                try {
                    return queue.get();
                } catch (Exception e) {
                    return false;
                }
            });
            idleFor(33);
        }
    }

    private static final byte[] FRAME = new byte[FRAME_BYTES];

    static {
        java.util.Arrays.fill(FRAME, PICTURE);
    }

    /** The storage is pulled: the muxer's open files take no more writes. */
    public static void ejectStorage() throws java.io.IOException {
        java.util.Map<Long, java.io.FileOutputStream> files = ReflectionHelpers.getStaticField(ShadowMediaMuxer.class, "outputStreams");
        for (java.io.FileOutputStream file : files.values()) {
            file.close();
        }
    }

    /** A finger's tap on a view, which a view that isn't clickable doesn't act on. */
    public static void touch(android.view.View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and the clock for that many milliseconds of real time. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A back camera "0" (24 mm, 4:3 sensor, two apertures, optical stabilization) and a front camera "1", both FULL level. */
    public static void installCameras() {
        Session.lastRequest = null;
        CameraManager manager = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 90, new float[]{4.38f}, 4032, 3024));
        shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 270, new float[]{2.9f}, 3264, 2448));
    }

    public static CameraCharacteristics camera(int facing, int orientation, float[] focalLengths, int width, int height) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics c = shadowOf(characteristics);
        c.set(CameraCharacteristics.LENS_FACING, facing);
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING});
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        c.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, width, height));
        c.set(CameraCharacteristics.SENSOR_INFO_PRE_CORRECTION_ACTIVE_ARRAY_SIZE, new Rect(0, 0, width, height));
        c.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(width, height));
        c.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(5.6f, 4.2f));
        c.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        c.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10000L, 1000000000L));
        c.set(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT, CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_RGGB);
        c.set(CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL, 1023);
        c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, focalLengths);
        boolean back = facing == CameraCharacteristics.LENS_FACING_BACK;
        // The back lens has two apertures and optical stabilization; both have electronic.
        c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES, back ? new float[]{1.8f, 2.8f} : new float[]{1.8f});
        c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION, back ? new int[]{0, 1} : new int[]{0});
        c.set(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES, new int[]{0, 1});
        c.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, facing == CameraCharacteristics.LENS_FACING_BACK ? 10.0f : 0.0f);
        c.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK);
        c.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{
                new Range<>(15, 30), new Range<>(24, 24), new Range<>(30, 30), new Range<>(60, 60)});
        c.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{0, 1});
        c.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-12, 12));
        c.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new android.util.Rational(1, 6));
        c.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES, new int[]{0, 3});
        c.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{0, 1, 3});
        c.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{0, 1, 2, 3, 5, 6});
        c.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        c.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        c.set(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES, new int[]{0, 1, 2});
        c.set(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES, new int[]{0, 1, 2});
        c.set(CameraCharacteristics.SHADING_AVAILABLE_MODES, new int[]{0, 1, 2});
        c.set(CameraCharacteristics.HOT_PIXEL_AVAILABLE_HOT_PIXEL_MODES, new int[]{0, 1, 2});
        c.set(CameraCharacteristics.COLOR_CORRECTION_AVAILABLE_ABERRATION_MODES, new int[]{0, 1, 2});
        c.set(CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES, new int[]{0, 1, 2});
        c.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8.0f);
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(3840, 2160))
                .addOutputSize(new Size(1920, 1080))
                .addOutputSize(new Size(1280, 720))
                .addOutputSize(new Size(1440, 1080))
                .build());
        return characteristics;
    }

    /** The permissions of the manifest, as a user grants them at the first start. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /**
     * The user leaves the app: each screen still started pauses and stops, as a phone's does, so
     * that its camera, threads and microphone go before the next test (all share one process).
     */
    public static void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(Stage.RESUMED))) {
            instrumentation.callActivityOnPause(activity);
        }
        for (Stage stage : new Stage[]{Stage.PAUSED, Stage.STARTED}) {
            for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
                instrumentation.callActivityOnStop(activity);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first run's answers as the app stores them: policy accepted, permissions asked. */
    public static void firstRunDone() {
        PreferenceUtils.getPreferences(app()).edit().putBoolean("privacy_policy_accepted", true)
                .putBoolean("permission_request", true).commit();
    }

    /**
     * The camera, session and render threads are real threads: runs the main looper and the clock
     * until the condition holds, or fails after ten seconds.
     */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Robolectric's clock runs only when asked to: each wait lets it run as far as real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The GPU: Robolectric's EGL14 shadow chooses configs but does not list them. This one lists
     * one RGBA8888 recordable ES3 window config, as a phone's driver does (robolectric.properties),
     * and a swap posts the drawn buffer to the window surface's consumer (Robolectric's GL draws
     * nothing, so the buffer is plain grey).
     */
    @Implements(EGL14.class)
    public static class Gpu extends ShadowEGL14 {
        // Robolectric's EGL surfaces all share one handle, so they are told apart by identity.
        private static final Map<EGLSurface, Surface> WINDOWS = Collections.synchronizedMap(new IdentityHashMap<>());

        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs, int offset) {
            EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, window, attribs, offset);
            if (window instanceof Surface) {
                WINDOWS.put(surface, (Surface) window);
            }
            return surface;
        }

        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            Surface window = WINDOWS.get(surface);
            if (window != null && window.isValid()) {
                Canvas canvas = window.lockCanvas(null);
                canvas.drawColor(Color.GRAY);
                window.unlockCanvasAndPost(canvas);
            }
            return true;
        }

        @Implementation
        protected static boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int offset, int size, int[] count, int countOffset) {
            return eglChooseConfig(display, new int[]{EGL14.EGL_NONE}, 0, configs, offset, 1, count, countOffset);
        }

        @Implementation
        protected static boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value, int offset) {
            switch (attribute) {
                case EGL14.EGL_RED_SIZE:
                case EGL14.EGL_GREEN_SIZE:
                case EGL14.EGL_BLUE_SIZE:
                case EGL14.EGL_ALPHA_SIZE:
                    value[offset] = 8;
                    break;
                case EGLExt.EGL_RECORDABLE_ANDROID:
                case EGL14.EGL_MIN_SWAP_INTERVAL:
                case EGL14.EGL_MAX_SWAP_INTERVAL:
                    value[offset] = 1;
                    break;
                case EGL14.EGL_RENDERABLE_TYPE:
                    value[offset] = EGLExt.EGL_OPENGL_ES3_BIT_KHR;
                    break;
                case EGL14.EGL_SURFACE_TYPE:
                    value[offset] = EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT;
                    break;
                default:
                    value[offset] = 0;
            }
            return true;
        }
    }

    /**
     * The key lists a camera service publishes: every standard key of the SDK, no vendor keys
     * (Robolectric's metadata shadow cannot list them for characteristics).
     */
    @Implements(CameraCharacteristics.class)
    public static class Characteristics extends ShadowCameraCharacteristics {
        @Implementation
        protected List<CameraCharacteristics.Key<?>> getKeys() {
            return standardKeys(CameraCharacteristics.class, CameraCharacteristics.Key.class);
        }

        @Implementation
        protected List<CaptureRequest.Key<?>> getAvailableCaptureRequestKeys() {
            return standardKeys(CaptureRequest.class, CaptureRequest.Key.class);
        }

        @Implementation
        protected List<CaptureResult.Key<?>> getAvailableCaptureResultKeys() {
            return standardKeys(CaptureResult.class, CaptureResult.Key.class);
        }

        @SuppressWarnings("unchecked")
        private static <K> List<K> standardKeys(Class<?> owner, Class<?> keyType) {
            List<K> keys = new ArrayList<>();
            for (Field field : owner.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == keyType) {
                    keys.add((K) ReflectionHelpers.getStaticField(field));
                }
            }
            return keys;
        }
    }

    /** The audio output, whose native rate (48 kHz, as most phones') the app records at by default. */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        @Implementation
        protected static int native_get_output_sample_rate(int streamType) {
            return 48000;
        }
    }

    /**
     * The camera service's side of a session: the first repeating request makes the session
     * active (onActive, on the service's own thread), and the last one stays readable. As a
     * phone's, a closed session refuses requests and closes once: the garbage collector's close
     * of a closed session calls no second onClosed.
     */
    @Implements(CameraCaptureSessionImpl.class)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        private static final ExecutorService SERVICE = Executors.newSingleThreadExecutor();
        public static volatile CaptureRequest lastRequest;
        @RealObject
        private CameraCaptureSessionImpl session;
        private boolean active;
        private volatile boolean closed;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            if (closed) {
                throw new IllegalStateException("Session has been closed; further changes are illegal.");
            }
            lastRequest = request;
            if (!active) {
                active = true;
                CameraCaptureSession.StateCallback state = ReflectionHelpers.getField(session, "mStateCallback");
                SERVICE.execute(() -> state.onActive(session));
            }
            return 1;
        }

        @Implementation
        @Override
        protected void close() {
            if (!closed) {
                closed = true;
                super.close();
            }
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
