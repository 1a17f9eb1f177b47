package unnamed;
import lv.brivirio.mcpro24fps.R;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Button;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.Image;
import android.util.Pair;
import android.util.Size;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.NumberFormat;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.widget.CompoundButton;
import android.widget.TableRow;
import java.util.List;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.media.AudioManager;
import android.widget.LinearLayout;
import lv.brivirio.mcpro24fps.WheelViewHorizontal;
import android.content.UriPermission;
import android.graphics.Typeface;
import android.os.storage.StorageVolume;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import android.animation.LayoutTransition;
import android.content.ContentResolver;
import android.view.Display;
import lv.brivirio.mcpro24fps.MainActivity;
import android.media.MediaFormat;
import android.media.SoundPool;
import android.util.Log;
import lv.brivirio.mcpro24fps.PreviewTextureRenderer;
import org.json.JSONException;
import org.json.JSONObject;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;
import java.util.Locale;
import android.bluetooth.le.ScanSettings;
import java.util.Set;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.SizeF;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.hardware.camera2.params.RggbChannelVector;
import android.util.Range;
import android.content.res.Resources;
import java.util.concurrent.ExecutorService;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.content.FileProvider;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.graphics.Color;
import java.text.Format;
import android.bluetooth.le.BluetoothLeScanner;
import lv.brivirio.mcpro24fps.GridView;
import android.hardware.camera2.CameraCaptureSession;
import java.util.TimerTask;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Map;
import android.view.inputmethod.InputMethodManager;

public final class CameraSettingsController2 {

    // -- Shared state --
    public static String lastMessage;
    /**
     * These statics are shared by every instance and keep their values for the whole process, so a
     * new controller inherits whatever an earlier one left.
     */
    public static Integer selectedIndex = 0;
    public static Integer resolutionCode = 0;
    public static Integer selectedOption = 0;
    public static Integer optionOffset = 0;
    public static Integer selectedCameraId = 0;
    public static Integer selectedLensId = 0;
    public static Integer selectedFormat = 0;
    public static Integer delayMillis = 0;
    public static Integer selectedFps = 0;
    public static Integer retryDelayMillis = 0;
    public static Integer retryCount = 0;
    public static Integer errorCount = 0;
    public static Integer pendingRequest = 0;
    public static Integer lastRequest = 0;
    public static Integer zoomStep = 0;
    public static Boolean isRestarting = false;
    public static Boolean isReleasing = false;
    public static final long[] emptyLongArray;
    public static String captureMode;

    // -- Instance state and configuration --
    public Integer cameraIndex;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraManager cameraManager;
    public Timer refreshTimer;
    public ExposureTimerTask exposureTask;
    public Integer lastMode2 = 0;
    public Timer autoFocusTimer;
    public TickTask captureTask;
    public Integer savedFocusMode = 0;
    public Integer pendingButtonId = 0;
    public final ActionCallback actionCallback;
    public final CameraStateCallback2 cameraCallback;
    public Boolean paused = false;
    public Long elapsedMillis = 0L;
    public Boolean autoFocusFlag = false;
    public Long lastTimestamp = 0L;
    public Boolean lockedExposure = false;
    public final PreviewController itemAdapter;
    public final ArrayList deviceList;
    public final ArrayList allowedLutPresets;
    public String statusText;
    public boolean pendingRecord;
    public boolean isCapturing;
    public final SettingsHandler settingsHandler;
    public int stateCounter;
    public boolean busy;
    public boolean enabled;
    public boolean isSwitching;
    public Integer selectedButtonId = 0;
    public boolean isFocusLocked;
    public boolean isEisEnabled;
    public boolean isGridShown;
    public volatile boolean cancelRequested;
    public final ConcurrentHashMap metadataCache;
    public boolean colorOverlayShown;
    public boolean inProgress;
    public boolean active;
    public boolean isAutoFocus;
    public boolean buttonPressed;
    public boolean isSnapshotEnabled;
    public boolean demoMode;
    public boolean isHdrEnabled;
    public boolean isPortrait;
    public boolean initialized;
    public int exposureLevel;
    public int brightnessLevel;
    public int contrastLevel;
    public int rowCount;
    public int columnCount;
    public int frameCount;
    public JSONArray cameraInfoArray;
    public boolean dialogShown;
    public final LeScanCallback scanCallback;
    public boolean isPaused;
    public boolean isDisplaySwapped;
    public boolean isTorchAllowed;
    public boolean isWhiteBalanceLocked;
    public final ArrayList baseItems;
    public String activeKey;
    public String lastValue;
    public String flashLabel;
    public String lastMode;
    public String encoderName;
    public String containerFormat;
    public boolean isAudioEnabled;
    public Boolean animating = false;
    public boolean previewVisible;
    public final float panelOffsetLarge;
    public final float panelOffsetMedium;
    public final float panelOffsetSmall;
    public Boolean hasBeenRetried = false;
    public boolean audioPanelShown;
    public boolean dateTimeDirEnabled;
    public boolean isSending;
    public boolean isRecording;
    public boolean isStabilizing;
    public boolean isScanning;
    public boolean isWatermarkShown;
    public boolean isFilterShown;
    public int buttonSize;
    public float panelWidth;
    public float panelHeight;
    public boolean isMenuShown;
    public boolean isOverlayShown;
    public boolean isToastShown;
    public final ArrayList cameraOptions;
    public final ArrayList flashModes;
    public final ArrayList resolutionOptions;
    public final ArrayList fpsOptions;
    public final HashMap colorFilterByCameraId;
    public Boolean isManualExposure = false;
    public Boolean isManualFocus = false;
    public final HashMap maxFocalScores;
    public final HashMap bitrateMap;
    public boolean settingsLoaded;
    public boolean permissionsRequested;
    public boolean cameraOpened;
    public boolean surfaceReady;
    public final CameraActivity activity;
    public final CameraManagerWrapper cameraHelper;
    public final CameraManagerWrapper backCameraHandle;

    static {
        Integer zero = 0;
        selectedIndex = zero;
        // The default 21 equals mapResolutionCode(1).
        resolutionCode = 21;
        selectedOption = zero;
        optionOffset = zero;
        // -1 marks "nothing chosen yet" for the camera, lens, format, fps and request fields
        // below.
        Integer none = -1;
        selectedCameraId = none;
        selectedLensId = none;
        selectedFormat = none;
        // The same 500 ms value seeds both delayMillis and retryDelayMillis. Changing one does not
        // change the other.
        Integer halfSecond = delayMillis = 500;
        selectedFps = none;
        retryDelayMillis = halfSecond;
        retryCount = zero;
        errorCount = zero;
        pendingRequest = none;
        lastRequest = none;
        zoomStep = 1;
        isReleasing = isRestarting = Boolean.FALSE;
        // This zero-length array is shared, so handing it out never needs a new allocation.
        emptyLongArray = new long[0];
        // No part of the class gives their tables and nothing reads them.
        exposureSteps = new long[0];
        exposureStepsNs = new long[0];
        timingTable = new long[0];
        captureMode = "video";
    }

    // -- Lifecycle --

    // The emergency preview restart hook PreviewRestartTask hands to the GPU renderer.
    public final PrefsStateHelper prefsState;
    // MCFocusWheelView refuses wheel touches while set.
    public static boolean touchLocked;
    // DispatchTask skips the focus distance sampling while set.
    public static boolean focusLocked;

    public CameraSettingsController2(CameraActivity activity) {
        this.prefsState = new PrefsStateHelper(this);
        this.actionCallback = new ActionCallback(1, this);
        this.cameraCallback = new CameraStateCallback2(this);
        Boolean off = Boolean.FALSE;
        this.paused = off;
        Long zeroTime = this.elapsedMillis = 0L;
        this.autoFocusFlag = off;
        this.lastTimestamp = zeroTime;
        this.lockedExposure = off;
        this.itemAdapter = new PreviewController(this);
        // allowedLutPresets differs from this list. It drops 3, 4, 5 and 27 and adds 91, 92 and
        // 93. Keep both lists in step when adding a code meant for both.
        this.deviceList = new ArrayList<>(Arrays.asList(
                Integer.valueOf(1), Integer.valueOf(3),
                Integer.valueOf(4), Integer.valueOf(5),
                Integer.valueOf(21), Integer.valueOf(22),
                Integer.valueOf(23), Integer.valueOf(24),
                Integer.valueOf(26), Integer.valueOf(27),
                Integer.valueOf(30), Integer.valueOf(51),
                Integer.valueOf(52), Integer.valueOf(53),
                Integer.valueOf(55), Integer.valueOf(56),
                Integer.valueOf(60), Integer.valueOf(62),
                Integer.valueOf(63), Integer.valueOf(65),
                Integer.valueOf(66), Integer.valueOf(67),
                Integer.valueOf(69), Integer.valueOf(71),
                Integer.valueOf(72), Integer.valueOf(73),
                Integer.valueOf(74)));
        this.allowedLutPresets = new ArrayList(Arrays.asList(
                Integer.valueOf(1), Integer.valueOf(21),
                Integer.valueOf(22), Integer.valueOf(23),
                Integer.valueOf(24), Integer.valueOf(26),
                Integer.valueOf(30), Integer.valueOf(51),
                Integer.valueOf(52), Integer.valueOf(53),
                Integer.valueOf(55), Integer.valueOf(56),
                Integer.valueOf(60), Integer.valueOf(62),
                Integer.valueOf(63), Integer.valueOf(65),
                Integer.valueOf(66), Integer.valueOf(67),
                Integer.valueOf(69), Integer.valueOf(71),
                Integer.valueOf(72), Integer.valueOf(73),
                Integer.valueOf(74), Integer.valueOf(91),
                Integer.valueOf(92), Integer.valueOf(93)));
        // The string fields start empty rather than null, so they can be compared without null
        // checks.
        this.statusText = "";
        this.pendingRecord = false;
        this.isCapturing = false;
        this.settingsHandler = new SettingsHandler(this);
        this.stateCounter = 0;
        this.busy = false;
        this.enabled = false;
        this.isSwitching = false;
        this.selectedButtonId = -1;
        this.isFocusLocked = false;
        new SettingsObserver(this);
        this.isEisEnabled = false;
        this.isGridShown = false;
        this.cancelRequested = false;
        this.metadataCache = new ConcurrentHashMap<>();
        this.colorOverlayShown = false;
        this.inProgress = false;
        this.active = false;
        this.isAutoFocus = false;
        this.buttonPressed = false;
        this.isSnapshotEnabled = false;
        this.demoMode = false;
        this.isHdrEnabled = false;
        this.isPortrait = false;
        this.initialized = false;
        this.exposureLevel = 0;
        this.brightnessLevel = 0;
        this.contrastLevel = 0;
        this.rowCount = 0;
        this.columnCount = 0;
        this.frameCount = 0;
        this.cameraInfoArray = new JSONArray();
        this.dialogShown = false;
        this.scanCallback = new LeScanCallback(this);
        this.isPaused = false;
        this.isDisplaySwapped = false;
        this.isTorchAllowed = false;
        this.isWhiteBalanceLocked = false;
        this.baseItems = new ArrayList();
        this.activeKey = "";
        this.lastValue = "";
        this.flashLabel = "";
        this.lastMode = "";
        this.encoderName = "";
        this.containerFormat = "";
        this.isAudioEnabled = false;
        this.animating = off;
        this.previewVisible = true;
        this.panelOffsetLarge = -356.0f;
        this.panelOffsetMedium = -208.0f;
        this.panelOffsetSmall = -152.0f;
        this.hasBeenRetried = off;
        this.audioPanelShown = false;
        this.dateTimeDirEnabled = false;
        this.isSending = false;
        this.isRecording = false;
        this.isStabilizing = false;
        this.isScanning = false;
        this.isWatermarkShown = false;
        this.isFilterShown = false;
        this.buttonSize = 40;
        // Set in the constructor together with buttonSize. These are starting values, not finals.
        this.panelWidth = 411.0f;
        this.panelHeight = 406.0f;
        this.isMenuShown = false;
        this.isOverlayShown = false;
        this.isToastShown = false;
        this.cameraOptions = new ArrayList();
        this.flashModes = new ArrayList();
        this.resolutionOptions = new ArrayList();
        this.fpsOptions = new ArrayList();
        this.colorFilterByCameraId = new HashMap();
        this.isManualExposure = off;
        this.isManualFocus = off;
        this.maxFocalScores = new HashMap();
        this.bitrateMap = new HashMap();
        this.settingsLoaded = false;
        this.permissionsRequested = false;
        this.cameraOpened = false;
        this.surfaceReady = false;
        this.eventListeners = new ArrayList();
        this.deferredTasks = new ArrayList();
        this.itemList = new ArrayList();
        this.entries = new ArrayList();

        this.activity = activity;

        CameraPermissionProvider permissionProvider = new CameraPermissionProvider(0);
        // registerForActivityResult must run before the activity reaches STARTED, so this
        // controller has to be built during activity creation. Building it later throws
        // IllegalStateException.
        cameraHelper = activity.registerForActivityResult(
                new PermissionResultCallback(this, 0),
                permissionProvider);

        CameraPermissionProvider permissionProvider2 = new CameraPermissionProvider(0);
        // This registration differs from the one above only in the second argument to
        // PermissionResultCallback (1 rather than 0). That argument is how the shared callback
        // class tells the two results apart.
        backCameraHandle = activity.registerForActivityResult(
                new PermissionResultCallback(this, 1),
                permissionProvider2);
    }

    /**
     * Derives a device group code from the suffix letters of the build's incremental version;
     * returns an empty string when the suffix is not recognised.
     */
    public static String getDeviceModelCode() {
        String buildStr = Build.VERSION.INCREMENTAL;

        // The shortest build string read is seven characters, because the deepest stage reads the
        // seventh character from the end; a shorter one would make substring throw.
        if (buildStr.length() < 7) return "";

        String str = "";
        boolean isNeedVerify = false;
        String str2;

        // The suffix is read right to left in four stages, and each stage must match before the
        // next runs. Lowercasing first makes matching case-insensitive. For a made-up suffix
        // "tlbcnxm": "xm" gives "m", "cn" adds "c", "lb" adds "12", and "t" adds "pqrst", so the
        // result is "mc12pqrst".
        switch (buildStr.toLowerCase(Locale.ROOT).substring(buildStr.length() - 2)) {
            case "bk", "cf", "ck", "da", "dd", "de", "dl", "ed", "ek", "fa", "fd", "fi", "tm", "vf", "xm" -> {
                isNeedVerify = true;
                str2 = "m";
            }
            default -> {
                str2 = str;
            }
        }
        // Any stage that misses clears isNeedVerify, so a partly built str2 is dropped and the
        // method returns the empty string.
        if (isNeedVerify) {
            switch (buildStr.toLowerCase(Locale.ROOT).substring(buildStr.length() - 4, buildStr.length() - 2)) {
                case "cm", "cn", "eu", "id", "in", "jp", "mi", "mx", "ru", "tr", "tw" -> {
                    str2 = str2 + "c";
                }
                default -> {
                    isNeedVerify = false;
                }
            }

            if (isNeedVerify) {
                switch (buildStr.toLowerCase(Locale.ROOT).substring(buildStr.length() - 6, buildStr.length() - 4)) {
                    case "aa", "ac", "ad", "ag", "ah", "ai", "aj", "al", "am", "bc", "bd", "be", "bf", "bg",
                            "ca", "cb", "cc", "cd", "ce", "cf", "cg", "ch", "ci", "cj", "ck", "cl", "cm", "cn",
                            "cp", "cq", "cr", "cs", "ct", "cv", "cx", "cz", "da", "db", "dc", "dd", "de", "df",
                            "dg", "dh", "di", "dj", "dk", "dl", "dm", "dt", "ea", "eb", "ec", "ed", "ee", "ef",
                            "eg", "eh", "ei", "ej", "ek", "em", "ex", "fa", "fb", "fc", "fd", "fe", "ff", "fi",
                            "fk", "fl", "fm", "fn", "fq", "fx", "ga", "gb", "gc", "gd", "ge", "gf", "gh", "gi",
                            "gk", "gl", "gm", "go", "gp", "gq", "gr", "hb", "hc", "hd", "he", "hf", "hg", "hh",
                            "hi", "hj", "hk", "hl", "hm", "hn", "ho", "hq", "hr", "hz", "jc", "jd", "jf", "jg",
                            "jh", "jk", "jl", "jn", "jp", "jr", "jt", "ju", "jz", "kc", "ke", "kf", "kg", "kj",
                            "kl", "km", "kn", "kp", "ks", "ku", "kv", "kx", "ky", "kz", "la", "le", "lg", "lh",
                            "li", "lj", "lk", "ll", "lm", "ln", "lo", "lp", "lq", "lr", "ls", "lt", "lu", "ly",
                            "lz", "ma", "mb", "mc", "mf", "mg", "mh", "mi", "mk", "ml", "mm", "mn", "mo", "mp",
                            "mq", "mr", "ms", "mt", "mu", "mv", "mw", "mx", "my", "mz", "na", "nb", "nc", "nd",
                            "nf", "ng", "nh", "nk", "nl", "nm", "no", "nq", "nr", "nx", "xa", "xc", "xd", "xe",
                            "xf", "xg", "xh", "xi", "xj", "xk", "from" -> {
                        str2 = str2 + "all";
                    }
                    case "co", "cu", "fg", "fh", "gg", "je", "jo", "jq", "js", "jw", "jx" -> {
                        str2 = str2 + "redminote789";
                    }
                    case "fj" -> {
                        str2 = str2 + "mi9t";
                    }
                    case "ja", "jb", "ji", "jj", "jv" -> {
                        str2 = str2 + "mi10";
                    }
                    case "ka", "kb", "kd", "kh", "ki", "kk", "ko", "kq", "kt", "kw" -> {
                        str2 = str2 + "mi11";
                    }
                    case "lb", "lc", "ld" -> {
                        str2 = str2 + "12";
                    }
                    case "lf" -> {
                        str2 = str2 + "12tpro";
                    }
                    default -> {
                        isNeedVerify = false;
                    }
                }
                if (isNeedVerify) {
                    // This switch has no default. pre stays false for an unlisted letter, so the
                    // result falls through to the empty string.
                    String r = buildStr.toLowerCase(Locale.ROOT).substring(buildStr.length() - 7, buildStr.length() - 6);
                    boolean pre = false;
                    switch (r) {
                        case "k", "l", "m", "n", "o":
                            str2 = str2 + "all";
                            pre = true;
                            break;
                        case "p", "q", "r", "s", "t":
                            str2 = str2 + "pqrst";
                            pre = true;
                            break;
                        case "u", "v", "w":
                            str2 = str2 + "uvw";
                            pre = true;
                            break;
                    }
                    if (pre) {
                        return str2;
                    }
                }
            }
        }

        // str is never reassigned, so every unmatched path returns the empty string and never
        // null.
        return str;
    }

    /**
     * Inputs 1 to 4 and 7 map to 0, and 5 and 6 map to 2. Any other value, including 0 and
     * negatives, also gives 0.
     */
    public static int mapQualityLevel(int quality) {
        switch (quality) {
            case 1, 2, 3, 4: {
                return 0;
            }
            case 5, 6: {
                return 2;
            }
            case 7: {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Inputs 1 to 6 map to codes that are all in allowedLutPresets. 91 and 92 are not in
     * deviceList. Any other input returns 0, which neither list contains, so callers cannot tell
     * it apart from a missing code.
     */
    public static int mapResolutionCode(int resolution) {
        switch (resolution) {
            case 1: {
                return 21;
            }
            case 2: {
                int cusHfr = 91;
                return cusHfr;
            }
            case 3: {
                int cusHfr2 = 92;
                return cusHfr2;
            }
            case 4: {
                return 22;
            }
            case 5: {
                return 55;
            }
            case 6: {
                return 26;
            }
        }

        return 0;
    }

    /**
     * Model keys are compared case-insensitively, but code must match exactly. code is only
     * dereferenced once a model has matched, so a null code throws only on a listed model.
     */
    public static boolean isDeviceModelException(String code) {
        return (CameraActivity.deviceModel.equalsIgnoreCase("xiaominote5") && code.equals("2")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("oneplus6") && code.equals("2")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("huaweip40pro") && code.equals("5")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("huaweip40") && code.equals("5")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi8") && code.equals("5")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("pocophone") && code.equals("5")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("oneplus8") && (code.equals("4") || code.equals("5") || code.equals("6") || code.equals("7"))) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("oneplus8pro") && (code.equals("4") || code.equals("5") || code.equals("6") || code.equals("7"))) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("oneplus8t") && (code.equals("4") || code.equals("5") || code.equals("6") || code.equals("7"))) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("vivoy19") && code.equals("4")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("vivov20") && code.equals("5")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("lgv50") && (code.equals("5") || code.equals("7"))) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("samsungs10") && code.equals("21")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("samsungs20") && code.equals("21")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("samsungs20fe") && code.equals("21")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("samsungs21") && code.equals("21")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("honormagic4ultimate") && (code.equals("6") || code.equals("7"))) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("meizu20") && code.equals("4")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("vivox100ultra") && code.equals("6")) ||
                (CameraActivity.deviceModel.equalsIgnoreCase("honormagic8pro") && (code.equals("6") || code.equals("7")));
    }

    /**
     * The result depends only on the listed keys in CameraActivity.deviceModel. The list is not
     * limited to one maker.
     */
    public static boolean isXiaomiFlagship() {
        return CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14ultra") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14pro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomi15ultra") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomi15") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomi15pro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("oneplus12") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomi17ultra");
    }

    public static Button createOptionButton(Context context, int width, int height, int padding, String label, String tag, boolean isSelected, View.OnClickListener listener) {
        // The four-argument Button constructor applies R.style.ButtonBar as the default style
        // before the setters below override parts of it.
        Button resolutionButton = new Button(context, null, 0, R.style.ButtonBar);
        resolutionButton.setTag(tag);
        resolutionButton.setWidth(width);
        resolutionButton.setHeight(height);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 12 dp and scales with screen
        // density.
        resolutionButton.setTextSize(1, 12.0f);
        resolutionButton.setText(label);
        resolutionButton.setSelected(isSelected);
        // A padding of zero or less leaves the style's own padding untouched instead of clearing
        // it.
        if (padding > 0) {
            resolutionButton.setPadding(padding, padding, padding, padding);
        }
        resolutionButton.setBackgroundResource(R.drawable.list_item);
        resolutionButton.setOnClickListener(listener);
        return resolutionButton;
    }

    public static void openAppSettings(Context context) {
        // Opens the system app-details page for this package. The scheme must be "package" for the
        // page to resolve the app.
        Intent settingsPageIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        settingsPageIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // This is FLAG_ACTIVITY_NEW_TASK, needed when context is not an Activity, or startActivity
        // throws.
        settingsPageIntent.addFlags(268435456);
        // FLAG_ACTIVITY_NO_HISTORY and then FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS (below) keep the
        // settings page out of the back stack and out of recents.
        settingsPageIntent.addFlags(1073741824);
        settingsPageIntent.addFlags(8388608);
        // Any failure to launch is swallowed, so the caller gets no signal that the page did not
        // open.
        try {
            context.startActivity(settingsPageIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Deselects every descendant whose content description matches. When nothing matches, it
     * changes nothing.
     */
    public static void clearStorageSelection(View settingsView) {
        ArrayList<View> storageViews = new ArrayList<>();
        // 2 = match by content description
        settingsView.findViewsWithText(storageViews, "storageButton", 2);
        Iterator<View> storageViewIterator = storageViews.iterator();
        while (storageViewIterator.hasNext()) {
            View storageView = storageViewIterator.next();
            storageView.setSelected(false);
        }
    }

    /**
     * True for any listed key, compared case-insensitively. The list also holds models from other
     * makers, so the name does not bound the set.
     */
    public static boolean isPixelDevice() {
        return CameraActivity.deviceModel.equalsIgnoreCase("googlepixel7pro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel7") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel7a") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel8pro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel8") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel8a") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel9") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel9pro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel9profold") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixel9proxl") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixelfold") ||
                CameraActivity.deviceModel.equalsIgnoreCase("googlepixeltablet") ||
                CameraActivity.deviceModel.equalsIgnoreCase("vivox90") ||
                CameraActivity.deviceModel.equalsIgnoreCase("oneplus115g") ||
                CameraActivity.deviceModel.equalsIgnoreCase("nubiaz50ultra") ||
                CameraActivity.deviceModel.equalsIgnoreCase("nubia40spro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("nubiaz50spro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("samsung24base") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13tpro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14tpro") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomipocox6pro5g") ||
                CameraActivity.deviceModel.equalsIgnoreCase("xiaomipocox7pro");
    }

    /**
     * Only 0 and 1 have labels. Every other value gives an empty string, never null.
     */
    public static String getModeLabel(int mode) {
        switch (mode) {
            case 0: {
                return "Limited";
            }
            case 1: {
                return "Full";
            }
            default: {
                return "";
            }
        }
    }

    public static String labelCache;
    public static Integer modeCache = 0;
    public static Integer encoderCache = 0;
    public static Integer idCache = 0;
    public static Integer isoCache = 0;
    public static Integer levelCache = 0;
    public static final long[] exposureSteps;
    public Boolean autoExposure = false;
    public boolean changeInProgress;
    public boolean busyFlag;
    public Integer storedValue = 0;
    public boolean orientationPanelShown;
    public boolean bitsPending;
    // Crops the size to the selected aspect ratio, keeping both sides multiples of 4.
    public static Size fitToAspectRatio(Size size) {
        return fitToAspectRatio(size, CameraActivity.cinemaMode, CameraActivity.videoProportion);
    }
    // The same for a video mode and proportions of the caller's (a saved configuration's).
    public static Size fitToAspectRatio(Size size, Integer mode, int proportion) {
        // When the mode is not 1 the size comes back unchanged.
        if (mode.equals(1)) {
            int ratioWidth = size.getWidth();
            int ratioHeight = size.getHeight();
            // Case keys are the ratio times 100, cut to an integer: 178 is 160:90 (about 1.78) and
            // 233 is 210:90. An unlisted key keeps the frame's own ratio, so only the rounding
            // below applies: a 1920x1082 frame becomes 1920x1084.
            switch (proportion) {
                case 100:
                    ratioWidth = 100;
                    ratioHeight = 100;
                    break;
                case 110:
                    ratioWidth = 110;
                    ratioHeight = 100;
                    break;
                case 125:
                    ratioWidth = 500;
                    ratioHeight = 400;
                    break;
                case 133:
                    ratioWidth = 400;
                    ratioHeight = 300;
                    break;
                case 150:
                    ratioHeight = 200;
                    ratioWidth = 300;
                    break;
                case 156:
                    ratioWidth = 140;
                    ratioHeight = 90;
                    break;
                case 160:
                    ratioWidth = 160;
                    ratioHeight = 100;
                    break;
                case 178:
                    ratioWidth = 160;
                    ratioHeight = 90;
                    break;
                case 185:
                    ratioWidth = 185;
                    ratioHeight = 100;
                    break;
                case 200:
                    ratioWidth = 180;
                    ratioHeight = 90;
                    break;
                case 211:
                    ratioWidth = 190;
                    ratioHeight = 90;
                    break;
                case 220:
                    ratioWidth = 220;
                    ratioHeight = 100;
                    break;
                case 233:
                    ratioWidth = 210;
                    ratioHeight = 90;
                    break;
                case 235:
                    ratioWidth = 235;
                    ratioHeight = 100;
                    break;
                case 239:
                    ratioWidth = 239;
                    ratioHeight = 100;
                    break;
                case 255:
                    ratioWidth = 255;
                    ratioHeight = 100;
                    break;
                case 260:
                    ratioWidth = 260;
                    ratioHeight = 100;
                    break;
                case 276:
                    ratioWidth = 276;
                    ratioHeight = 100;
                    break;
                default:
                    break;
            }
            int width = size.getWidth();
            int height = size.getHeight();
            double roundedWidth;
            double roundedHeight;
            // A square frame takes the landscape branch.
            if (width >= height) {
                float longSide = width;
                float shortSide = height;
                float ratioW = ratioWidth;
                float ratioH = ratioHeight;
                // A frame wider than the target loses width, otherwise it loses height. Only that
                // side changes: it is rounded to the nearest pixel, then up to a multiple of 4.
                // Example: 1920x1080 at 133 (400:300) gives 1440x1080. At 235 the height is
                // round(1920*100/235) = 817, raised to 820, so the result is 1920x820.
                if (longSide / shortSide > ratioW / ratioH) {
                    roundedWidth = Math.ceil(Math.round(shortSide * ratioW / ratioH) / 4.0F);
                    width = (int) roundedWidth * 4;
                } else {
                    roundedHeight = Math.ceil(Math.round(longSide * ratioH / ratioW) / 4.0F);
                    height = (int) roundedHeight * 4;
                }
            } else {
                float longSide = height;
                float shortSide = width;
                float ratioW = ratioWidth;
                float ratioH = ratioHeight;
                // In portrait the target ratio is read as long side to short side. 1080x1920 at
                // 235 gives width 820, and at 133 it gives height 1440.
                if (!(longSide / shortSide > ratioW / ratioH)) {
                    roundedWidth = Math.ceil(Math.round(longSide * ratioH / ratioW) / 4.0F);
                    width = (int) roundedWidth * 4;
                } else {
                    roundedHeight = Math.ceil(Math.round(shortSide * ratioW / ratioH) / 4.0F);
                    height = (int) roundedHeight * 4;
                }
            }
            return new Size(width, height);
        }
        return size;
    }
    // Adds the offsets of the view and its parents up to the given ancestor.
    public static void offsetInAncestor(ViewGroup ancestor, ViewParent parent, View view, Point point) {
        // The ancestor must be somewhere above the view. Otherwise the walk reaches a parent that
        // is not a ViewGroup, or a null one, and fails.
        View parentView = (ViewGroup) parent;
        int x = point.x;
        // Offsets add to what the point already holds, so callers start from 0,0 or from a
        // position inside the view. getLeft and getTop are layout positions, so scrolling and
        // translation are not counted.
        point.x = view.getLeft() + x;
        int y = point.y;
        point.y = view.getTop() + y;
        // The ancestor's own position is not added, so the result is relative to its top-left
        // corner.
        if (parentView.equals(ancestor)) {
            return;
        }
        offsetInAncestor(ancestor, parentView.getParent(), parentView, point);
    }
    // Converts a YUV_420_888 image to an ARGB bitmap, scaled to the output size if needed.
    public static Bitmap yuvToBitmap(Image image, int width, int height, int outWidth, int outHeight) {
        Image.Plane[] planes = image.getPlanes();
        // The Y plane is read with a pixel stride of 1. The V plane uses the U plane's row and
        // pixel strides, so both chroma planes must share one layout.
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        // width and height must not exceed the image's own size, since each row is read at
        // row*stride plus column. Absolute gets leave the buffer positions untouched.
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int luma = yBuffer.get(row * yRowStride + col) & 0xff;
                // Chroma is subsampled 2x2, so pixel (5, 3) reads chroma sample (2, 1).
                int uvIndex = (col >> 1) * uvPixelStride + (row >> 1) * uvRowStride;
                int u = uBuffer.get(uvIndex) & 0xff;
                int v = vBuffer.get(uvIndex) & 0xff;
                double yValue = luma;
                // These are BT.601 full-range coefficients with chroma centred on 128. Each
                // channel is clamped to 0..255 and alpha is always opaque. Example: Y 100 and V
                // 200 give red 100 + 1.402*72 = 200.9, truncated to 200.
                double vValue = v - 128;
                double uValue = u - 128;
                int redGreen = Math.max(0, Math.min(255, (int) (1.402 * vValue + yValue))) << 16 | 0xff000000
                        | Math.max(0, Math.min(255, (int) (yValue - 0.344 * uValue - vValue * 0.714))) << 8;
                pixels[row * width + col] = Math.max(0, Math.min(255, (int) (1.772 * uValue + yValue))) | redGreen;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // Matching sizes skip the rescale. Otherwise the full bitmap is scaled with filtering.
        if (width == outWidth && height == outHeight) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
    }
    /**
     * This expects exactly two levels: the view holds rows and each row holds the tagged children.
     * Every child whose tag equals the given one is selected. All others are cleared, including
     * untagged ones, and a null tag clears them all.
     */
    public static void selectChildByTag(View view, String tag) {
        ViewGroup group = (ViewGroup) view;
        for (int row = 0; row < group.getChildCount(); row++) {
            ViewGroup rowGroup = (ViewGroup) group.getChildAt(row);
            for (int index = 0; index < rowGroup.getChildCount(); index++) {
                View child = rowGroup.getChildAt(index);
                if (child.getTag() != null && child.getTag().equals(tag)) {
                    if (!child.isSelected()) {
                        child.setSelected(true);
                    }
                } else {
                    child.setSelected(false);
                }
            }
        }
    }
    /**
     * Each side is scaled and rounded up to a multiple of 4, so the result can be up to 3 pixels
     * larger than the exact product: 1000x750 at 0.5 gives 500x376.
     */
    public static Size scaleSize(Size size, float factor) {
        int width = size.getWidth();
        int scaledHeight = (int) Math.ceil(size.getHeight() * factor / 4.0F) * 4;
        int scaledWidth = (int) Math.ceil(width * factor / 4.0F) * 4;
        return new Size(scaledWidth, scaledHeight);
    }
    // Preset labels show one decimal: 1.26 gives 1.3.
    public static float roundToTenth(Float value) {
        return Math.round(value * 10.0f) / 10.0f;
    }
    /**
     * Only these six ordered pairs are ranked, and lower pairs rank higher. Reversed pairs such as
     * 2 and 1 give 0, as does anything else.
     */
    public static int rankForPair(int first, int second) {
        switch (first + "|" + second) {
            case "1|2":
                return 6;
            case "3|4":
                return 5;
            case "5|6":
                return 4;
            case "7|8":
                return 3;
            case "9|10":
                return 2;
            case "11|12":
                return 1;
            default:
                return 0;
        }
    }
    // Replaces each length prefix of the units with a 4-byte start code.
    public static byte[] lengthPrefixedToAnnexB(int offset, int length, int lengthSizeMinusOne, byte[] data) {
        // The prefix is 1 to 4 big-endian bytes holding the unit length. With a 1- or 2-byte
        // prefix the output is longer than the input, because every start code is 4 bytes.
        int prefixSize = lengthSizeMinusOne + 1;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(length);
        int end = length + offset;
        int next;
        // Trailing bytes shorter than one prefix are ignored. Example: offset 0, length 9, 4-byte
        // prefix, data 00 00 00 05 AA BB CC DD EE gives 00 00 00 01 AA BB CC DD EE.
        for (; offset + prefixSize <= end; offset = next) {
            int read = 0;
            int unitLength = 0;
            while (read < prefixSize) {
                unitLength = unitLength << 8 | data[offset] & 0xff;
                read++;
                offset++;
            }
            // A zero length ends the conversion. So does a negative one, which a 4-byte prefix
            // with its top bit set produces. Units already written are kept and everything after
            // them is dropped.
            if (unitLength <= 0) {
                break;
            }
            next = offset + unitLength;
            // A unit that runs past the end also stops the loop, so a truncated last unit is left
            // out rather than partly copied.
            if (next > end) {
                break;
            }
            stream.write(new byte[]{0, 0, 0, 1}, 0, 4);
            stream.write(data, offset, unitLength);
        }
        return stream.toByteArray();
    }
    public final void cycleBitDepth(boolean forward) {
        CameraActivity activity = this.activity;
        // This does nothing unless bit depth is supported and not locked, and at least two options
        // exist.
        if (activity.bitDepthSupported && !activity.bitDepthLocked) {
            ArrayList list = getBitDepthOptions();
            if (list.size() >= 2) {
                // A current depth missing from the list resets to the first option, whichever way
                // the user steps. Otherwise stepping wraps at both ends.
                int index = list.indexOf(CameraActivity.bitDepth);
                if (index > -1) {
                    if (forward) {
                        index++;
                        if (list.size() - 1 >= index) {
                            CameraActivity.bitDepth = (Integer) list.get(index);
                        } else {
                            CameraActivity.bitDepth = (Integer) list.get(0);
                        }
                    } else {
                        int previous = index - 1;
                        if (previous < 0) {
                            CameraActivity.bitDepth = (Integer) list.get(list.size() - 1);
                        } else {
                            CameraActivity.bitDepth = (Integer) list.get(previous);
                        }
                    }
                } else {
                    CameraActivity.bitDepth = (Integer) list.get(0);
                }
                // The new depth reaches the pipeline before it is stored under "bits", so an
                // exception in these calls leaves the old value in prefs.
                updateBitsLabel();
                activity.applySettings();
                restartCapture();
                activity.settingsController.reconfigure();
                activity.settingsController.update();
                updateResolutionLabel2();
                applyRawSettings();
                CameraPrefs prefs = activity.prefs;
                prefs.putIntPref("bits", CameraActivity.bitDepth);
                bitsPending = false;
                postDelayedRefresh("changeBits", false);
                updateStatusText();
                activity.scheduleChange("changeBits", false, 300, false);
            }
        }
    }
    public final void toggleRawDebayer() {
        Integer on = 1;
        Integer current = CameraActivity.rawDebayer;
        Integer off = 0;
        // Only 0 switches on. Any other stored value, not just 1, switches off.
        if (current.equals(off)) {
            CameraActivity.rawDebayer = on;
        } else {
            CameraActivity.rawDebayer = off;
        }
        int textRes = CameraActivity.rawDebayer.equals(on) ? 2131624563 : 2131624562;
        CameraActivity activity = this.activity;
        activity.rawDebayerText.setText(textRes);
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("raw_debayer", CameraActivity.rawDebayer);
        applyRawSettings();
    }
    public final void refreshOnUiThread() {
        activity.hostActivity.runOnUiThread(new UiRefreshRunnable(this, 3));
    }
    public final void updateSecondaryModeLabel() {
        int mode = CameraActivity.secondaryMode;
        CameraActivity activity = this.activity;
        // Values other than 0, 1 and 2 leave the current text in place.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return;
                }
                activity.secondaryModeText.setText(2131624485);
                return;
            }
            activity.secondaryModeText.setText(2131624486);
            return;
        }
        activity.secondaryModeText.setText(2131624562);
    }
    public final void updateSqueezeLabel() {
        Integer enabled = CameraActivity.cinemaMode;
        int hasSqueeze = 1;
        Integer one = 1;
        boolean equals = enabled.equals(one);
        CameraActivity activity = this.activity;
        if (equals) {
            String label;
            // Float.equals compares exact values, so only these four factors get a named label.
            // Any other factor shows the default text with no direction line.
            if (CameraActivity.desqueezeFactor.equals(1.25F)) {
                label = activity.context.getString(2131624224);
            } else if (CameraActivity.desqueezeFactor.equals(1.33F)) {
                label = activity.context.getString(2131624225);
            } else if (CameraActivity.desqueezeFactor.equals(1.55F)) {
                label = activity.context.getString(2131624227);
            } else if (CameraActivity.desqueezeFactor.equals(1.43F)) {
                label = activity.context.getString(2131624226);
            } else {
                label = activity.context.getString(2131624562);
                hasSqueeze = 0;
            }
            if (hasSqueeze != 0) {
                // A direction of 1 picks one suffix, and any other value picks the other.
                if (CameraActivity.desqueezeType.equals(one)) {
                    StringBuilder builder = SizeConfigurator.concat(label, "\n");
                    label = SizeConfigurator.appendString(activity.context, 2131624842, builder);
                } else {
                    StringBuilder builder = SizeConfigurator.concat(label, "\n");
                    label = SizeConfigurator.appendString(activity.context, 2131624843, builder);
                }
            }
            activity.squeezeText.setText(label);
            return;
        }
        activity.squeezeText.setText(2131624562);
    }
    public final void updateRawControlsState() {
        CameraActivity activity = this.activity;
        boolean available = CameraActivity.isFeatureAvailable();
        View panel = activity.rawPanel;
        if (available) {
            panel.setAlpha(1.0F);
            activity.rawPrevButton.setClickable(true);
            activity.rawNextButton.setClickable(true);
            updateRawPanel();
            return;
        }
        panel.setAlpha(0.5F);
        activity.rawPrevButton.setClickable(false);
        activity.rawNextButton.setClickable(false);
        updateRawPanel();
    }
    public final void toggleBlackLevelLock() {
        Integer lock = CameraActivity.lockBlackLevel;
        Integer one = 1;
        // Any value but 1 turns the lock on.
        if (lock.equals(one)) {
            CameraActivity.lockBlackLevel = 0;
        } else {
            CameraActivity.lockBlackLevel = one;
        }
        CameraActivity activity = this.activity;
        Handler handler = activity.cameraHandler;
        if (handler != null) {
            // Posting errors are logged and swallowed, so the toggle still reaches the executor
            // and prefs.
            try {
                handler.post(new SettingsJob(this, 19));
            } catch (Exception e) {
                activity.logError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
        // A shut-down executor would reject the job, so it is skipped. The new value is stored
        // either way.
        if (!CameraActivity.backgroundExecutor.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new SettingsJob(this, 20));
        }
        CameraPrefs prefs = activity.prefs;
        // The key carries the camera id, so each camera keeps its own lock.
        prefs.putIntPref(MathUtils2.keyBuilder(prefs, "lock_black_level_").append(CameraActivity.cameraId).toString(), CameraActivity.lockBlackLevel);
    }
    public final void cycleRawDropFramesMode(boolean forward) {
        // There are two modes, 0 and 1, wrapping both ways.
        if (forward) {
            int next = CameraActivity.rawDropFramesMode.intValue() + 1;
            CameraActivity.rawDropFramesMode = next;
            if (next > 1) {
                CameraActivity.rawDropFramesMode = 0;
            }
        } else {
            int previous = CameraActivity.rawDropFramesMode.intValue() - 1;
            CameraActivity.rawDropFramesMode = previous;
            if (previous < 0) {
                CameraActivity.rawDropFramesMode = 1;
            }
        }
        int mode = CameraActivity.rawDropFramesMode;
        CameraActivity activity = this.activity;
        // Every mode but 1 shares the label of mode 0.
        if (mode != 1) {
            activity.rawDropFramesText.setText(2131624531);
        } else {
            activity.rawDropFramesText.setText(2131624354);
        }
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("raw_drop_frames_mode", CameraActivity.rawDropFramesMode);
    }
    public final void clearAllPreferences(boolean reload) {
        CameraActivity activity = this.activity;
        CameraPrefs.clearPreferences(activity.firstPreferences);
        CameraPrefs.clearPreferences(activity.secondPreferences);
        CameraPrefs.clearPreferences(activity.thirdPreferences);
        CameraPrefs.clearPreferences(activity.fourthPreferences);
        CameraPrefs.clearPreferences(activity.fifthPreferences);
        CameraPrefs.clearPreferences(activity.sixthPreferences);
        // The index holds the names of further preference files.
        SharedPreferences.Editor editor = activity.preferenceIndex.edit();
        // Editor changes stay pending until apply or commit, so removing keys inside the loop does
        // not disturb the iteration. Mode 0 opens each file as private.
        for (String name : activity.preferenceIndex.getAll().keySet()) {
            SharedPreferences stored = activity.hostActivity.getSharedPreferences(name, 0);
            CameraPrefs.clearPreferences(stored);
            editor.remove(name);
        }
        // apply writes the removals in the background. The following clear and commit then empty
        // the index synchronously.
        editor.apply();
        editor.clear();
        editor.commit();
        // The main prefs are cleared last, and reloadSettings runs only when asked.
        CameraPrefs.clearPreferences(activity.prefs.preferences);
        if (reload) {
            reloadSettings(true);
        }
    }
    public final void collapseSection() {
        CameraActivity activity = this.activity;
        // 8 is View.GONE, so the content takes no space.
        activity.sectionContent.setVisibility(8);
        activity.sectionHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165434, 0);
    }
    public final void updateValueLabels() {
        String first = CameraActivity.firstValue.toString();
        CameraActivity activity = this.activity;
        activity.firstValueText.setText(first);
        String second = CameraActivity.secondValue.toString();
        activity.secondValueText.setText(second);
    }
    public final void updateAspectRatioLabel() {
        int textRes;
        if (CameraActivity.cinemaMode.equals(1)) {
            // Keys match those in fitToAspectRatio. An unlisted ratio shows the same text as when
            // cinemaMode is off.
            switch (CameraActivity.videoProportion) {
                case 100:
                    textRes = 2131624307;
                    break;
                case 110:
                    textRes = 2131624308;
                    break;
                case 125:
                    textRes = 2131624309;
                    break;
                case 133:
                    textRes = 2131624310;
                    break;
                case 150:
                    textRes = 2131624311;
                    break;
                case 156:
                    textRes = 2131624312;
                    break;
                case 160:
                    textRes = 2131624313;
                    break;
                case 178:
                    textRes = 2131624314;
                    break;
                case 185:
                    textRes = 2131624315;
                    break;
                case 200:
                    textRes = 2131624316;
                    break;
                case 211:
                    textRes = 2131624317;
                    break;
                case 220:
                    textRes = 2131624318;
                    break;
                case 233:
                    textRes = 2131624319;
                    break;
                case 235:
                    textRes = 2131624320;
                    break;
                case 239:
                    textRes = 2131624321;
                    break;
                case 255:
                    textRes = 2131624322;
                    break;
                case 260:
                    textRes = 2131624323;
                    break;
                case 276:
                    textRes = 2131624324;
                    break;
                default:
                    textRes = 2131624305;
                    break;
            }
        } else {
            textRes = 2131624305;
        }
        activity.aspectRatioText.setText(textRes);
    }
    public final void updateOptionControlsState() {
        CameraActivity activity = this.activity;
        // Locked controls are dimmed to half opacity and both step buttons stop taking clicks.
        if (activity.controlsLocked) {
            Boolean state = CameraActivity.stateFlag;
            activity.optionPanel.setAlpha(0.5F);
            activity.optionPrevButton.setClickable(false);
            activity.optionNextButton.setClickable(false);
            return;
        }
        activity.optionPanel.setAlpha(1.0F);
        activity.optionPrevButton.setClickable(true);
        activity.optionNextButton.setClickable(true);
    }
    public final void cycleBottomColorButtonsHide(boolean forward) {
        Integer zero = 0;
        // The value steps through 0..2 and wraps at both ends.
        if (forward) {
            if (CameraActivity.bottomColorButtonsHide.intValue() == 2) {
                CameraActivity.bottomColorButtonsHide = zero;
            } else {
                CameraActivity.bottomColorButtonsHide = MathUtils2.add(CameraActivity.bottomColorButtonsHide, 1);
            }
        } else if (CameraActivity.bottomColorButtonsHide.intValue() == 0) {
            CameraActivity.bottomColorButtonsHide = 2;
        } else {
            CameraActivity.bottomColorButtonsHide = CameraActivity.bottomColorButtonsHide.intValue() - 1;
        }
        boolean isZero = CameraActivity.bottomColorButtonsHide.equals(zero);
        CameraActivity activity = this.activity;
        // Only a return to 0 posts the controls update on the UI thread. The label and pref are
        // updated in every case.
        if (isZero) {
            activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 22));
        } else if (CameraActivity.bottomColorButtonsHide.equals(3)) {
            activity.hostActivity.runOnUiThread(new LayoutRunnable(this, 12));
        }
        updateColorButtonsLabel();
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("bottom_color_buttons_hide", CameraActivity.bottomColorButtonsHide);
    }
    public final void toggleRawQuantizationType() {
        // The value is compared ignoring case. Anything other than "linear" becomes "linear", and
        // the stored value is always lower case.
        if (CameraActivity.rawQuantizationType.equalsIgnoreCase("linear")) {
            CameraActivity.rawQuantizationType = "log";
        } else {
            CameraActivity.rawQuantizationType = "linear";
        }
        CameraActivity activity = this.activity;
        TextView view = activity.rawQuantizationText;
        int textRes = CameraActivity.rawQuantizationType.equalsIgnoreCase("log") ? 2131624533 : 2131624532;
        view.setText(activity.context.getString(textRes));
        CameraPrefs prefs = activity.prefs;
        prefs.putStringPref("raw_quantization_type", CameraActivity.rawQuantizationType);
        applyRawSettings();
    }
    public final void onOrientationSelected(int viewId) {
        Integer defaultOrientation = 10;
        CameraActivity activity = this.activity;
        // paused and busy are unboxed here, so neither may be null. A locked UI, a pause or a busy
        // state ignores the tap entirely, and the panel stays open.
        if (activity.uiLocked || paused || this.busy) {
            return;
        }
        select: switch (viewId) {
            case 2131231551:
                CameraActivity.orientation = defaultOrientation;
                break;
            case 2131231552:
                {
                    int current = CameraActivity.orientation;
                    if (current != -1) {
                        if (current == 0) {
                            CameraActivity.orientation = defaultOrientation;
                            break;
                        }
                        if (current != 1) {
                            switch (current) {
                                case 8:
                                case 9:
                                case 10:
                                    break;
                                default:
                                    break select;
                            }
                        }
                    }
                    CameraActivity.orientation = 0;
                    break;
                }
            case 2131231553:
                {
                    int current = CameraActivity.orientation;
                    if (current != -1 && current != 0) {
                        if (current == 1) {
                            CameraActivity.orientation = defaultOrientation;
                            break;
                        }
                        switch (current) {
                            case 8:
                            case 9:
                            case 10:
                                break;
                            default:
                                break select;
                        }
                    }
                    CameraActivity.orientation = 1;
                    break;
                }
            case 2131231554:
                {
                    int current = CameraActivity.orientation;
                    if (current != -1 && current != 0 && current != 1) {
                        switch (current) {
                            case 8:
                                CameraActivity.orientation = defaultOrientation;
                                break select;
                            case 9:
                            case 10:
                                break;
                            default:
                                break select;
                        }
                    }
                    CameraActivity.orientation = 8;
                    break;
                }
            case 2131231555:
                {
                    int current = CameraActivity.orientation;
                    if (current != -1 && current != 0 && current != 1) {
                        switch (current) {
                            case 8:
                            case 10:
                                break;
                            case 9:
                                CameraActivity.orientation = defaultOrientation;
                                break select;
                            default:
                                break select;
                        }
                    }
                    CameraActivity.orientation = 9;
                    break;
                }
            default:
                break;
        }
        activity.orientationPanel.setVisibility(8);
        orientationPanelShown = false;
        updateShutterText2();
        activity.updateLayout();
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("orientation", CameraActivity.orientation);
        updateModeIcon();
    }
    public final void disableRendererPrimary() {
        CameraActivity activity = this.activity;
        SurfaceRenderer renderer = activity.renderer;
        // The renderer may not exist yet. The UI runnable is posted regardless.
        if (renderer != null) {
            renderer.setPrimaryEnabled(false);
        }
        activity.hostActivity.runOnUiThread(new LayoutRunnable(this, 4));
    }
    public final void updateModeSettingLabel() {
        int mode = CameraActivity.modeSetting;
        CameraActivity activity = this.activity;
        // -1 has its own label. Values above 2 leave the text as it is.
        if (mode != -1) {
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        return;
                    }
                    activity.modeSettingText.setText(2131624496);
                    return;
                }
                activity.modeSettingText.setText(2131624497);
                return;
            }
            activity.modeSettingText.setText(2131624562);
            return;
        }
        activity.modeSettingText.setText(2131624241);
    }
    public final void updateDigitalZoomLabel() {
        boolean enabled = CameraActivity.cinemaMode.equals(1);
        CameraActivity activity = this.activity;
        if (enabled) {
            // The float is compared exactly, so only a zoom of exactly 1.0F shows the default
            // label with x1.0.
            if (!CameraActivity.videoScale.equals(1.0F)) {
                TextView zoomText = activity.digitalZoomText;
                NumberFormat format = activity.numberFormat;
                float zoom = CameraActivity.videoScale;
                zoomText.setText("x" + format.format(CameraActivity.videoScale.floatValue() * zoom));
                return;
            }
            activity.digitalZoomText.setText(activity.getStringRes(2131624562) + " (x1.0)");
            return;
        }
        activity.digitalZoomText.setText(2131624562);
    }
    public final void updateLevelControlsState() {
        CameraActivity activity = this.activity;
        // The controls are enabled only when the feature is available and levelSetting is above 0.
        if (CameraActivity.isFeatureAvailable() && CameraActivity.levelSetting.intValue() > 0) {
            activity.levelPanel.setAlpha(1.0F);
            activity.levelPrevButton.setClickable(true);
            activity.levelNextButton.setClickable(true);
            return;
        }
        activity.levelPanel.setAlpha(0.5F);
        activity.levelPrevButton.setClickable(false);
        activity.levelNextButton.setClickable(false);
    }
    public final void cycleBottomMenuButtonsHide(boolean forward) {
        Integer zero = 0;
        // This uses the same cycle as the colour buttons: 0..2, wrapping at both ends.
        if (forward) {
            if (CameraActivity.bottomMenuButtonsHide.intValue() == 2) {
                CameraActivity.bottomMenuButtonsHide = zero;
            } else {
                CameraActivity.bottomMenuButtonsHide = MathUtils2.add(CameraActivity.bottomMenuButtonsHide, 1);
            }
        } else if (CameraActivity.bottomMenuButtonsHide.intValue() == 0) {
            CameraActivity.bottomMenuButtonsHide = 2;
        } else {
            CameraActivity.bottomMenuButtonsHide = CameraActivity.bottomMenuButtonsHide.intValue() - 1;
        }
        boolean isZero = CameraActivity.bottomMenuButtonsHide.equals(zero);
        CameraActivity activity = this.activity;
        if (isZero) {
            activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 25));
        } else if (CameraActivity.bottomMenuButtonsHide.equals(3)) {
            activity.hostActivity.runOnUiThread(new LayoutRunnable(this, 18));
        }
        updateMenuButtonsLabel();
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("bottom_menu_buttons_hide", CameraActivity.bottomMenuButtonsHide);
    }
    public final void cycleRawType(boolean down) {
        String type = CameraActivity.rawType;
        // This steps along raw8, raw10, raw12, raw14 and raw16 without wrapping: raw8 stays put on
        // the way down and raw16 on the way up. An unknown name is kept but still relabelled,
        // stored and applied, and a null name throws here.
        switch (type) {
            case "raw8":
                if (!down) {
                    CameraActivity.rawType = "raw10";
                }
                break;
            case "raw10":
                if (down) {
                    CameraActivity.rawType = "raw8";
                    break;
                }
                CameraActivity.rawType = "raw12";
                break;
            case "raw12":
                if (down) {
                    CameraActivity.rawType = "raw10";
                    break;
                }
                CameraActivity.rawType = "raw14";
                break;
            case "raw14":
                if (down) {
                    CameraActivity.rawType = "raw12";
                    break;
                }
                CameraActivity.rawType = "raw16";
                break;
            case "raw16":
                if (down) {
                    CameraActivity.rawType = "raw14";
                }
                break;
            default:
                break;
        }
        CameraActivity activity = this.activity;
        activity.rawTypeText.setText(getRawFormatLabel(CameraActivity.rawType));
        CameraPrefs prefs = activity.prefs;
        prefs.putStringPref("raw_type", CameraActivity.rawType);
        applyRawSettings();
    }
    public final void setFilterMode(int mode) {
        CameraActivity activity = this.activity;
        // optionMode 0 to 3 picks the slot whose option updateFilterButtons marks. Any other value
        // changes nothing, buttons included.
        if (activity.optionMode.equals(0)) {
            CameraActivity.optionForModeZero = mode;
            activity.settingsController.applyFirstFilter();
            updateFilterButtons();
            return;
        }
        if (activity.optionMode.equals(1)) {
            CameraActivity.optionForModeOne = mode;
            activity.settingsController.applySecondFilter();
            updateFilterButtons();
            return;
        }
        if (activity.optionMode.equals(2)) {
            CameraActivity.optionForModeTwo = mode;
            activity.settingsController.applyThirdFilter();
            updateFilterButtons();
            return;
        }
        if (activity.optionMode.equals(3)) {
            CameraActivity.optionForModeThree = mode;
            activity.settingsController.applyFourthFilter();
            updateFilterButtons();
        }
    }
    public final void disableRendererSecondary() {
        CameraActivity activity = this.activity;
        SurfaceRenderer renderer = activity.renderer;
        // The renderer may not exist yet. The UI runnable is posted regardless.
        if (renderer != null) {
            renderer.setSecondaryEnabled(false);
        }
        activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 10));
    }

    public static String lastLabel;
    public static Integer defaultZoom = 0;
    public static Integer defaultCodec = 0;
    // The LUT export's cube size (17, 33 or 64 in the LUT panel).
    public static Integer cachedZoomIndex = 33;
    public static Integer activeCameraId = 0;
    public static Integer defaultColorFilter = 0;
    public static Integer cachedIsoIndex = 0;
    public static Integer contrastEnabled = 0;
    public static Integer contrastLevel2 = 0;
    public static Integer cachedEncoderMode = 0;
    public static Integer secondaryFlag = 0;
    public static Integer cachedMode = 0;
    public static Boolean fullscreenFlag = false;
    public static String activeAudioSource;
    public Integer pendingMode = 0;
    public Handler uiHandler;
    public Timer timer;
    public Long startTimeMs = 0L;
    public Boolean busy2 = false;
    public Integer defaultInterruptionFilter = 0;
    public volatile boolean running;
    public final ArrayList eventListeners;
    public Boolean overlayVisible = false;
    public boolean hasChanged;
    public boolean isCameraSwitching;
    public int stepCount;
    public float focusDistance;
    public float lastDistance;
    public boolean chartEnabled;
    public final void updateRecordLabels() {
        if (CameraActivity.recordOptionEnabled) {
            this.activity.recordOptionLabel.setText(2131624609);
            // Both labels always show the same text.
            this.activity.recordOptionSecondLabel.setText(2131624609);
        } else {
            this.activity.recordOptionLabel.setText(2131624556);
            this.activity.recordOptionSecondLabel.setText(2131624556);
        }
    }
    public final void updateVolumeKeysLabel() {
        int i = this.activity.prefs.preferences.getInt("use_volume_keys_action", 1);
        // map the stored key action to its label
        if (i == 1) {
            i = 2131624779;
        } else if (i == 2) {
            i = 2131624778;
        } else if (i == 3) {
            i = 2131624777;
        } else if (i == 4) {
            i = 2131624780;
        } else if (i != 5) {
            i = 2131624562;
        } else {
            i = 2131624249;
        }
        this.activity.volumeKeysLabel.setText(i);
    }
    public final void updateMenuState() {
        boolean r0 = this.initialized;
        CameraActivity activity = this.activity;
        // The left menu's hiding (left_menu_buttons_hide): 1 always hides it, and 2 only while
        // recording. Once initialized is true, the check is skipped.
        if (!r0 && (CameraActivity.leftMenuHideMode.equals(1) || (activity.isRecording && CameraActivity.leftMenuHideMode.equals(2)))) {
            return;
        }
        // When no panel or dialog state is active, the preview is refreshed and fullscreen mode is
        // cleared. Otherwise the UI tasks are posted and fullscreen mode is set.
        if (!this.buttonPressed && !this.isCameraSwitching && !this.dialogShown && !this.isFocusLocked && !this.audioPanelShown) {
            refreshPreviewState();
            fullscreenFlag = Boolean.FALSE;
            return;
        }
        activity.hostActivity.runOnUiThread(new ControllerTask(this, 25));
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 4));
        fullscreenFlag = Boolean.TRUE;
    }
    public final void toggleBrightness(boolean z) {
        Integer zero = 0;
        Integer two = 2;
        Integer one = 1;
        // z true cycles 0 → 1 → 2 → 0, and false cycles the other way. A value outside 0..2 stays
        // as it is but is still saved.
        int intValue = CameraActivity.brightnessMode;
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue == 2) {
                    if (z) {
                        CameraActivity.brightnessMode = zero;
                    } else {
                        CameraActivity.brightnessMode = one;
                    }
                }
            } else if (z) {
                CameraActivity.brightnessMode = two;
            } else {
                CameraActivity.brightnessMode = zero;
            }
        } else if (z) {
            CameraActivity.brightnessMode = one;
        } else {
            CameraActivity.brightnessMode = two;
        }
        updateRcTextLabel();
        CameraActivity activity = this.activity;
        activity.applyBrightness();
        activity.prefs.putIntPref("brightness", CameraActivity.brightnessMode);
    }
    public final void toggleRawBufferResize(boolean z) {
        Integer zero = 0;
        Integer eleven = 11;
        Integer three = 3;
        Integer two = 2;
        Integer one = 1;
        // Stepping up goes 0, 1, 2, 3, 11, 13; stepping down goes back the same way. Stepping down
        // at 0 or up at 13 leaves the value unchanged. Any other value resets to 0 in either
        // direction.
        int intValue = CameraActivity.rawBufferResize;
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        if (intValue != 11) {
                            if (intValue != 13) {
                                CameraActivity.rawBufferResize = zero;
                            } else if (!z) {
                                CameraActivity.rawBufferResize = eleven;
                            }
                        } else if (z) {
                            CameraActivity.rawBufferResize = 13;
                        } else {
                            CameraActivity.rawBufferResize = three;
                        }
                    } else if (z) {
                        CameraActivity.rawBufferResize = eleven;
                    } else {
                        CameraActivity.rawBufferResize = two;
                    }
                } else if (z) {
                    CameraActivity.rawBufferResize = three;
                } else {
                    CameraActivity.rawBufferResize = one;
                }
            } else if (z) {
                CameraActivity.rawBufferResize = two;
            } else {
                CameraActivity.rawBufferResize = zero;
            }
        } else if (z) {
            CameraActivity.rawBufferResize = one;
        }
        updateModeLabel5();
        CameraActivity activity = this.activity;
        activity.prefs.putIntPref("raw_buffer_resize", CameraActivity.rawBufferResize);
        if (CameraActivity.zoomLevel > 0.0f) {
            if (!CameraActivity.scaledZoomMode && !CameraActivity.lensZoomMode) {
                // rawBufferResize is an input to computeCropRect, so the crop has to be recomputed
                // whenever it changes. This only happens while zoomLevel is above zero. This path
                // writes the crop straight into the preview request.
                Rect rect = computeCropRect(CameraActivity.zoomLevel, CameraActivity.sensorWidth, CameraActivity.sensorSize, CameraMathUtils.roundStop(CameraActivity.stopValue), CameraActivity.rangeValue, CameraActivity.sensorOrientation, CameraActivity.cropMirrored, CameraActivity.cropAspectMode, CameraActivity.rawBufferResize);
                activity.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
                CameraActivity.cropRegion = rect;
            } else {
                float zoomLevel = CameraActivity.zoomLevel;
                float scaleFactor = CameraActivity.zoomScaleFactor;
                float sensorW = CameraActivity.sensorWidth;
                Long sensorSize = CameraActivity.sensorSize;
                float f = CameraMathUtils.computeScaledValue(zoomLevel, scaleFactor, sensorW, sensorSize, CameraMathUtils.roundStop(CameraActivity.stopValue), CameraActivity.rangeValue, CameraActivity.sensorOrientation, CameraActivity.cropMirrored);
                float cropZoom = CameraActivity.zoomLevel;
                if (CameraActivity.scaledZoomMode) {
                    float zoomCopy = CameraActivity.zoomLevel;
                    // In scaled mode the crop uses the scaled zoom; for example, zoomScaleFactor
                    // 20 and zoomLevel 2 give 20 * 2 / 10 = 4.
                    cropZoom = CameraActivity.zoomScaleFactor * zoomCopy / 10.0f;
                }
                applyZoom(f);
                CameraActivity.cropRegion = computeCropRect(cropZoom, CameraActivity.sensorWidth, sensorSize, CameraMathUtils.roundStop(CameraActivity.stopValue), CameraActivity.rangeValue, CameraActivity.sensorOrientation, CameraActivity.cropMirrored, CameraActivity.cropAspectMode, CameraActivity.rawBufferResize);
                activity.appliedZoom = f;
            }
            Handler handler = activity.cameraHandler;
            if (handler != null) {
                try {
                    handler.post(new UiUpdateRunnable2(this, 13));
                } catch (Exception e) {
                    activity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }
    }
    public final void disconnectGattDevices() {
        boolean hasPermissions;
        // API 30 and below check the legacy permission set; newer levels check the runtime
        // Bluetooth permissions.
        if (Build.VERSION.SDK_INT <= 30) {
            hasPermissions = hasPermissions(CameraActivity.legacyBluetoothPermissions);
        } else {
            hasPermissions = hasPermissions(CameraActivity.bluetoothPermissions);
        }
        if (hasPermissions) {
            List<BluetoothDevice> list = null;
            try {
                // 7 is the GATT profile. A failing query is swallowed, leaving list null, so
                // nothing is disconnected.
                list = this.activity.bluetoothManager.getConnectedDevices(7);
            } catch (Exception unused) {
            }
            if (list != null && list.size() > 0) {
                // drop every open GATT connection to a device the system reports as connected
                for (BluetoothDevice device : list) {
                    ArrayList eventList = this.eventListeners;
                    if (eventList != null) {
                        // The size is read once, so eventListeners must not change while this loop
                        // runs. Every element must be a BluetoothGatt or the cast throws.
                        int size = eventList.size();
                        int idx = 0;
                        while (idx < size) {
                            Object item = eventList.get(idx);
                            idx = idx + 1;
                            BluetoothGatt gatt = (BluetoothGatt) item;
                            if (device.getAddress().equals(gatt.getDevice().getAddress())) {
                                // A failed disconnect is ignored so the remaining matching
                                // connections are still dropped.
                                try {
                                    gatt.disconnect();
                                } catch (Exception unused2) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    public final void disableProcessing() {
        CameraActivity activity = this.activity;
        SurfaceRenderer surfaceRenderer = activity.renderer;
        // The renderer flags are cleared only if a renderer exists, but the UI task is posted
        // either way.
        if (surfaceRenderer != null) {
            surfaceRenderer.setForceDrop(false);
            activity.renderer.setSkipFrames(false);
            activity.renderer.setLowPower(false);
        }
        activity.hostActivity.runOnUiThread(new UiTask(this, 3));
        this.animating = Boolean.TRUE;
    }
    public final void updateResolutionLabel() {
        int intValue = CameraActivity.aspectRatioValue;
        CameraActivity activity = this.activity;
        // Values above -9 are shown as a ratio; -9 and below use a fixed label.
        if (intValue > -9) {
            activity.aspectRatioLabel.setText(CameraActivity.aspectRatioValue + ":" + CameraActivity.aspectRatioValue);
        } else {
            activity.aspectRatioLabel.setText(2131624462);
        }
    }
    public final void updateCachedModeLabel() {
        // cachedMode must be non-null before this runs.
        if (cachedMode.equals(1)) {
            this.activity.cachedModeLabel.setText(2131624864);
        } else {
            this.activity.cachedModeLabel.setText(2131624612);
        }
    }
    public final void rebuildLutMenu() {
        CameraActivity activity = this.activity;
        // busy2 and paused are unboxed here and must be non-null.
        if (activity.isRecording || this.busy2 || this.paused) {
            return;
        }
        // A visible panel (0) is closed and the last menu reopened; otherwise the panel is built
        // from the current settings.
        if (activity.lutPanel.getVisibility() == 0) {
            resetAllModes(false, false, false, false);
            openLastMenu();
        } else {
            resetAllModes(true, false, false, false);
            refreshOverlay();
            activity.hostActivity.runOnUiThread(new ControllerTask(this, 29));
            Integer zero = 0;
            activity.prepareLutPanel();
            // The listener is detached before setChecked so the programmatic state change does not
            // fire actionCallback, then reattached for user taps.
            activity.firstLutSwitch.setOnCheckedChangeListener(null);
            activity.firstLutSwitch.setChecked(defaultColorFilter.intValue() == 1);
            CompoundButton button = activity.firstLutSwitch;
            ActionCallback actionCallback = this.actionCallback;
            button.setOnCheckedChangeListener(actionCallback);
            activity.firstLutSeekBar.setProgress(cachedIsoIndex);
            if (defaultColorFilter.intValue() == 1) {
                activity.firstLutSeekBar.setEnabled(true);
            } else {
                activity.firstLutSeekBar.setEnabled(false);
            }
            activity.secondLutSwitch.setOnCheckedChangeListener(null);
            activity.secondLutSwitch.setChecked(contrastEnabled.intValue() == 1);
            activity.secondLutSwitch.setOnCheckedChangeListener(actionCallback);
            activity.secondLutSeekBar.setProgress(contrastLevel2);
            if (contrastEnabled.intValue() == 1) {
                activity.secondLutSeekBar.setEnabled(true);
            } else {
                activity.secondLutSeekBar.setEnabled(false);
            }
            // Tables are cleared first so that reopening the panel does not stack duplicate rows.
            activity.presetFromTable.removeAllViews();
            activity.presetToTable.removeAllViews();
            activity.cubeSizeTable.removeAllViews();
            activity.presetTypeTable.removeAllViews();
            ViewGroup group = new TableRow(activity.presetFromTable.getContext());
            ViewGroup group1 = new TableRow(activity.presetToTable.getContext());
            // When lutSourceMode is 0, the label is the name of preset 0, then " (~", the name of
            // defaultZoom and ")". When lutSourceMode is positive, it is the name of defaultZoom
            // followed by " inkl. settings".
            group.addView(createOptionButton(activity.presetFromTable.getContext(), CameraMathUtils.dpToPx(344.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                    new StringBuilder().append(CameraActivity.lutSourceMode.equals(zero) ? MathUtils2.appendAll(new StringBuilder(), activity.presetController.getPresetName(zero), " (~") : "")
                        .append(activity.presetController.getPresetName(defaultZoom)).append(CameraActivity.lutSourceMode.intValue() > 0 ? " inkl. settings" : ")").toString(), 
                    "lut_preset_from_" + defaultZoom, true, new DialogHolder(this, 5)));
            int col1 = 0;
            Integer presetTo = defaultCodec;
            int intValue = presetTo;
            ArrayList r = this.allowedLutPresets;
            // The current target preset is listed first and only if it is nonzero and allowed; it
            // then fills one of the two slots in the row.
            if (intValue != 0 && r.contains(presetTo)) {
                group1.addView(createOptionButton(activity.presetToTable.getContext(), CameraMathUtils.dpToPx(172.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                        activity.presetController.getPresetName(presetTo), SizeConfigurator.withPrefix(intValue, "lut_preset_to_"), true, new SettingsClickListener(this, intValue, 6)));
                col1 = 1;
            }
            // entries are "id|name"; two buttons per row
            ArrayList un = activity.customPresets;
            int size = un.size();
            int idx = 0;
            while (idx < size) {
                Object item = un.get(idx);
                idx = idx + 1;
                // Entries in customPresets are split on the first pipe: a non-numeric id makes
                // Integer.valueOf throw, and an entry with no pipe has no ss[1]. The -1 limit
                // keeps trailing empty fields.
                String[] ss = ((String) item).split("\\|", -1);
                int intValue1 = Integer.valueOf(ss[0]);
                // Id 0, the current target and ids outside allowedLutPresets are left out of the
                // list.
                if (intValue1 != 0 && intValue1 != intValue && r.contains(Integer.valueOf(intValue1))) {
                    group1.addView(createOptionButton(activity.presetToTable.getContext(), CameraMathUtils.dpToPx(172.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                            ss[1], SizeConfigurator.withPrefix(intValue1, "lut_preset_to_"), false, new SettingsClickListener(this, intValue1, 0)));
                    col1++;
                }
                if (col1 == 2) {
                    activity.presetToTable.addView(group1);
                    group1 = new TableRow(activity.presetToTable.getContext());
                    col1 = 0;
                }
            }
            activity.presetFromTable.addView(group);
            if (col1 > 0) {
                activity.presetToTable.addView(group1);
            }
            activity.gamutFromTable.removeAllViews();
            activity.gamutToTable.removeAllViews();
            ViewGroup group2 = new TableRow(activity.gamutFromTable.getContext());
            ViewGroup group3 = new TableRow(activity.gamutToTable.getContext());
            group2.addView(createOptionButton(activity.gamutFromTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                    BufferWriteUtil.gamutName(cachedLevel.intValue(), true), "lut_preset_from_gamut_" + cachedLevel, true, new DialogHolder(this, 0)));
            // The "to" gamut button and the exclusion below use the mapped value, not targetGamut
            // itself.
            int gamutTo = mapQualityLevel(CameraActivity.targetGamut);
            group3.addView(createOptionButton(activity.gamutToTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                    BufferWriteUtil.gamutName(gamutTo, true), SizeConfigurator.withPrefix(gamutTo, "lut_preset_to_gamut_"), true, new SettingsClickListener(this, gamutTo, 1)));
            // The selected "from" and "to" buttons already occupy the first slot, so both counters
            // start at 1. The two tables count separately and may break rows at different places.
            int col2 = 1;
            ArrayList um = activity.gamutList;
            int size1 = um.size();
            int idx1 = 0;
            int col3 = 1;
            // three gamut buttons per row
            while (idx1 < size1) {
                Object item = um.get(idx1);
                idx1 = idx1 + 1;
                int intValue1 = (Integer) item;
                if (intValue1 != cachedLevel.intValue()) {
                    group2.addView(createOptionButton(activity.gamutFromTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                            BufferWriteUtil.gamutName(intValue1, true), SizeConfigurator.withPrefix(intValue1, "lut_preset_from_gamut_"), false, new SettingsClickListener(this, intValue1, 2)));
                    col3++;
                }
                if (intValue1 != gamutTo) {
                    group3.addView(createOptionButton(activity.gamutToTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                            BufferWriteUtil.gamutName(intValue1, true), SizeConfigurator.withPrefix(intValue1, "lut_preset_to_gamut_"), false, new SettingsClickListener(this, intValue1, 3)));
                    col2++;
                }
                if (col3 == 3) {
                    activity.gamutFromTable.addView(group2);
                    group2 = new TableRow(activity.gamutFromTable.getContext());
                    col3 = 0;
                }
                if (col2 == 3) {
                    activity.gamutToTable.addView(group3);
                    group3 = new TableRow(activity.gamutToTable.getContext());
                    col2 = 0;
                }
            }
            if (col3 > 0) {
                activity.gamutFromTable.addView(group2);
            }
            if (col2 > 0) {
                activity.gamutToTable.addView(group3);
            }
            ArrayList list = new ArrayList(Arrays.asList(new Integer[]{1, 4}));
            ViewGroup group4 = new TableRow(activity.presetTypeTable.getContext());
            int size2 = list.size();
            int idx2 = 0;
            int col4 = 0;
            while (idx2 < size2) {
                Object item = list.get(idx2);
                idx2 = idx2 + 1;
                int intValue1 = (Integer) item;
                // Only two types exist, so both always land in a single row. The selected one is
                // the one equal to activeCameraId.
                group4.addView(createOptionButton(activity.presetTypeTable.getContext(), CameraMathUtils.dpToPx(172.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                        intValue1 == 4 ? "Ignore HOMG (Teal)" : "Include HOMG (Red)", 
                        SizeConfigurator.withPrefix(intValue1, "lut_preset_type_"), intValue1 == activeCameraId.intValue(), new ChoiceClickListener(this, intValue1, 0)));
                col4++;
                if (col4 == 3) {
                    activity.presetTypeTable.addView(group4);
                    group4 = new TableRow(activity.presetTypeTable.getContext());
                    col4 = 0;
                }
            }
            if (col4 > 0) {
                activity.presetTypeTable.addView(group4);
            }
            ArrayList list1 = new ArrayList(Arrays.asList(new Integer[]{17, 33, 64}));
            ViewGroup group5 = new TableRow(activity.cubeSizeTable.getContext());
            int size3 = list1.size();
            int idx3 = 0;
            int col5 = 0;
            while (idx3 < size3) {
                Object item = list1.get(idx3);
                idx3 = idx3 + 1;
                int intValue1 = (Integer) item;
                // With three sizes, the row is filled and added inside the loop, so col5 ends at 0
                // and the trailing add below is skipped.
                group5.addView(createOptionButton(activity.cubeSizeTable.getContext(), CameraMathUtils.dpToPx(114.0f), CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(10.0f), 
                        SizeConfigurator.withPrefix(intValue1, "CUBE x"), SizeConfigurator.withPrefix(intValue1, "lut_preset_size_"), 
                        intValue1 == cachedZoomIndex.intValue(), new ChoiceClickListener(this, intValue1, 1)));
                col5++;
                if (col5 == 3) {
                    activity.cubeSizeTable.addView(group5);
                    group5 = new TableRow(activity.cubeSizeTable.getContext());
                    col5 = 0;
                }
            }
            if (col5 > 0) {
                activity.cubeSizeTable.addView(group5);
            }
            selectTab(0);
            this.hasChanged = true;
            // This menu key is what openLastMenu later saves as "last_opened_menu".
            activeAudioSource = "lutsaving";
        }
        // The layout refresh runs after both closing and opening the panel.
        activity.refreshLayout();
    }
    public final void adjustBufferSize(boolean z) {
        if (z) {
            CameraActivity.bufferSizeSec++;
        } else {
            CameraActivity.bufferSizeSec--;
        }
        int i = CameraActivity.bufferSizeSec;
        CameraActivity activity = this.activity;
        int maxBufferSec = activity.maxBufferSec;
        // The value is clamped to 1..maxBufferSec. For example, with a maximum of 10, stepping up
        // from 10 gives 11, which is clamped back to 10. The upper bound is checked first, so a
        // maximum below 1 wins over the floor.
        if (i > maxBufferSec) {
            CameraActivity.bufferSizeSec = maxBufferSec;
        } else if (i < 1) {
            CameraActivity.bufferSizeSec = 1;
        }
        refreshBitrateLabel();
        activity.prefs.putIntPref("buffer_size_sec", CameraActivity.bufferSizeSec);
    }
    public final void adjustCompressionLevel(boolean z) {
        Integer fifteen = 15;
        Integer ten = 10;
        Integer one = 1;
        // Stepping up goes 0, 1, 10, 15, and 15 stays put. Stepping down goes 20, 15, 10, 1, 0,
        // and 0 stays put. Any other value is left unchanged in both directions.
        if (z) {
            int intValue = CameraActivity.rawCompressionLevel;
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue == 10) {
                        CameraActivity.rawCompressionLevel = fifteen;
                    }
                } else {
                    CameraActivity.rawCompressionLevel = ten;
                }
            } else {
                CameraActivity.rawCompressionLevel = one;
            }
        } else {
            int intValue = CameraActivity.rawCompressionLevel;
            if (intValue != 1) {
                if (intValue != 10) {
                    if (intValue != 15) {
                        if (intValue == 20) {
                            CameraActivity.rawCompressionLevel = fifteen;
                        }
                    } else {
                        CameraActivity.rawCompressionLevel = ten;
                    }
                } else {
                    CameraActivity.rawCompressionLevel = one;
                }
            } else {
                CameraActivity.rawCompressionLevel = 0;
            }
        }
        updateTimerLabel();
        this.activity.prefs.putIntPref("raw_compression_level", CameraActivity.rawCompressionLevel);
    }
    public final void stopAndReset() {
        this.activity.dismissMenus();
        resetAllModes(false, false, false, false);
        // running is volatile, so other threads see the stop. Queued handler work is then dropped
        // so that it cannot redraw after the reset.
        this.running = false;
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.activity.progressOverlay.setVisibility(8);
        this.activity.progressContainer.removeAllViews();
        this.isAudioEnabled = false;
        // The camera is reopened only if it was paused. The flag is cleared first so a nested call
        // does not reopen it twice.
        if (this.isPaused) {
            this.isPaused = false;
            openCamera(null);
        }
    }
    public final void hideAuxOverlay() {
        CameraActivity activity = this.activity;
        SurfaceRenderer surfaceRenderer = activity.renderer;
        // Only frame skipping is cleared here; forced drop and low power are left as they were.
        if (surfaceRenderer != null) {
            surfaceRenderer.setSkipFrames(false);
        }
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 28));
    }
    public final void updateAspectLabel() {
        CameraActivity activity = this.activity;
        // The anamorphic (desqueeze) ratio the arrows cycle. Float.equals compares exact values, so
        // it must hold exactly one of these float literals. Any other factor, including 1.0, gets
        // the fallback label.
        if (CameraActivity.desqueezeRatio.equals(1.25f)) {
            activity.anamorphicLabel.setText(2131624224);
        } else if (CameraActivity.desqueezeRatio.equals(1.33f)) {
            activity.anamorphicLabel.setText(2131624225);
        } else if (CameraActivity.desqueezeRatio.equals(1.43f)) {
            activity.anamorphicLabel.setText(2131624226);
        } else if (CameraActivity.desqueezeRatio.equals(1.55f)) {
            activity.anamorphicLabel.setText(2131624227);
        } else {
            activity.anamorphicLabel.setText(2131624556);
        }
    }
    public final void updateSecondaryFlagLabel() {
        if (secondaryFlag.equals(1)) {
            this.activity.secondaryFlagLabel.setText(2131624864);
        } else {
            this.activity.secondaryFlagLabel.setText(2131624612);
        }
    }
    public final void updateZoomButtons2() {
        Integer mode = smoothZoomButtons;
        Integer one = 1;
        if (mode.equals(one)) {
            // The step buttons work only while the zoom buttons zoom smoothly (smooth zoom 1). Even
            // then they are disabled while zoom lock mode 1 holds a zoom above 1x.
            if (CameraActivity.zoomLockMode.equals(one) && CameraActivity.currentZoom > 1.0f) {
                this.activity.zoomStepGroup.setAlpha(0.5f);
                this.activity.zoomStepDownButton.setClickable(false);
                this.activity.zoomStepUpButton.setClickable(false);
            } else {
                this.activity.zoomStepGroup.setAlpha(1.0f);
                this.activity.zoomStepDownButton.setClickable(true);
                this.activity.zoomStepUpButton.setClickable(true);
            }
        } else {
            this.activity.zoomStepGroup.setAlpha(0.5f);
            this.activity.zoomStepDownButton.setClickable(false);
            this.activity.zoomStepUpButton.setClickable(false);
        }
    }
    public final void switchProfile(String s, boolean z) {
        if (!String.valueOf(CameraActivity.cameraId).equals(s) || z) {
            Boolean falseValue = Boolean.FALSE;
            CameraActivity activity = this.activity;
            activity.cameraReady = falseValue;
            activity.hostActivity.runOnUiThread(new UiTaskRunner(activity, 14));
            // A forced call (z true) keeps the current camera id and open menus and only restarts
            // the pipeline.
            if (!z) {
                resetAllModes(false, false, false, false);
                openLastMenu();
                CameraActivity.cameraId = s;
                // The camera opens with what it kept, as a start on it does.
                reloadSettings(false, s);
            }
            if (activity.isRecording) {
                activity.stopRecording();
            }
            // The teardown order is: stop recording, close and release the camera, close the first
            // reader, stop both codecs, close the second reader. The reopen task is posted only
            // after all of that.
            closeCamera();
            releaseCamera();
            closeImageReader2();
            MediaCodec codec = activity.primaryCodec;
            if (codec != null) {
                // The field is cleared before stop and release, so other code no longer sees a
                // codec that is being torn down. A failure here is only logged, so the switch
                // continues.
                activity.primaryCodec = null;
                try {
                    codec.stop();
                    codec.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.encoderSurface = null;
            MediaCodec otherCodec = activity.secondaryCodec;
            if (otherCodec != null) {
                activity.secondaryCodec = null;
                try {
                    otherCodec.stop();
                    otherCodec.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            closeImageReader();
            this.chartEnabled = true;
            Handler handler = activity.cameraHandler;
            if (handler != null) {
                // The reopen runs 100 ms later on the camera handler. If that handler is null, no
                // reopen is scheduled at all.
                handler.postDelayed(new ControllerTask(this, 16), 100L);
            }
        }
    }
    public final void toggleDistortionCorrection() {
        Integer one = 1;
        Integer current = CameraActivity.rawDistortionCorrection;
        Integer zero = 0;
        // Only 0 switches on; any nonzero value switches to 0.
        if (current.equals(zero)) {
            CameraActivity.rawDistortionCorrection = one;
        } else {
            CameraActivity.rawDistortionCorrection = zero;
        }
        int labelId = CameraActivity.rawDistortionCorrection.equals(one) ? 2131624357 : 2131624250;
        CameraActivity activity = this.activity;
        activity.distortionLabel.setText(labelId);
        CameraPrefs prefs = activity.prefs;
        // The setting is stored per camera; for example, camera "0" uses the key
        // "raw_distortion_correction_0". The settings are then reloaded and the render settings
        // marked dirty so the change takes effect.
        prefs.putIntPref(MathUtils2.keyBuilder(prefs, "raw_distortion_correction_").append(CameraActivity.cameraId).toString(), CameraActivity.rawDistortionCorrection);
        activity.reloadCameraSettings();
        activity.renderSettings.dirty = true;
    }
    public final void openLastMenu() {
        // Nothing is saved while focus lock, a dialog or the audio panel is active.
        if (!this.isFocusLocked && !this.dialogShown && !this.audioPanelShown) {
            float f = this.focusDistance;
            CameraActivity activity = this.activity;
            // The negated comparison also posts when focusDistance is NaN. The menu key below is
            // saved whatever the distance is.
            if (!(f > 450.0f)) {
                activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 23));
            }
            activity.prefs.putStringPref("last_opened_menu", activeAudioSource);
        }
    }
    public final void refreshOverlay() {
        CameraActivity activity = this.activity;
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 5));
        FocusOverlay overlay = activity.focusOverlay;
        if (overlay != null) {
            // The overlay task is posted to the overlay's own view rather than through
            // runOnUiThread.
            overlay.view.post(new VisibilityTask(overlay, 12));
        }
    }
    public final void setInterruptionFilter(int i) {
        int level;
        // -1 and 99 restore the saved filter
        if (i == -1 || i == 99) {
            // defaultInterruptionFilter must be non-null whenever -1 or 99 is passed.
            level = defaultInterruptionFilter.intValue();
        } else {
            level = i;
        }
        CameraActivity activity = this.activity;
        NotificationManager systemService = (NotificationManager) activity.hostActivity.getSystemService("notification");
        // Without notification policy access, changing the filter is refused by the system. In
        // that case the user is sent to the access settings screen, and the filter is not applied.
        if (systemService.isNotificationPolicyAccessGranted()) {
            // For -1 the ringer is unmuted before the filter is restored. For 99 it is muted only
            // after the filter is set.
            if (i == -1) {
                setRingerMuted(false);
            }
            systemService.setInterruptionFilter(level);
            if (i == 99) {
                setRingerMuted(true);
                return;
            }
            return;
        }
        activity.hostActivity.getIntent();
        setViewMode(9);
        Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
        try {
            activity.launchIntent(intent);
        } catch (Exception e) {
            activity.showToast(0, "Error");
        }
    }
    public final void updateZoomKeysLabel() {
        // The default action here is 4, while the volume keys default to 1; the mapping is the
        // same.
        int i = this.activity.prefs.preferences.getInt("use_zoom_keys_action", 4);
        // map the stored key action to its label
        if (i == 1) {
            i = 2131624779;
        } else if (i == 2) {
            i = 2131624778;
        } else if (i == 3) {
            i = 2131624777;
        } else if (i == 4) {
            i = 2131624780;
        } else if (i != 5) {
            i = 2131624562;
        } else {
            i = 2131624249;
        }
        this.activity.zoomKeysLabel.setText(i);
    }
    public final void updateZoomControls() {
        // The speed buttons are usable only while the zoom buttons zoom smoothly (smooth zoom 1);
        // half alpha marks them disabled.
        if (smoothZoomButtons.equals(1)) {
            this.activity.zoomSpeedGroup.setAlpha(1.0f);
            this.activity.zoomSpeedDownButton.setClickable(true);
            this.activity.zoomSpeedUpButton.setClickable(true);
        } else {
            this.activity.zoomSpeedGroup.setAlpha(0.5f);
            this.activity.zoomSpeedDownButton.setClickable(false);
            this.activity.zoomSpeedUpButton.setClickable(false);
        }
    }
    public final void toggleChunkOverlap() {
        // The flipped value is shown and then persisted under "chunk_overlapping".
        if (CameraActivity.chunkOverlapping) {
            CameraActivity.chunkOverlapping = Boolean.FALSE;
        } else {
            CameraActivity.chunkOverlapping = Boolean.TRUE;
        }
        boolean booleanValue = CameraActivity.chunkOverlapping;
        CameraActivity activity = this.activity;
        if (booleanValue) {
            activity.chunkOverlapLabel.setText(2131624609);
        } else {
            activity.chunkOverlapLabel.setText(2131624556);
        }
        activity.prefs.putBooleanPref("chunk_overlapping", CameraActivity.chunkOverlapping);
    }

    public static Boolean defaultEnabled = false;
    public Boolean aeLockFlag = false;
    /**
     * Any nonzero flag becomes 0, and only 0 becomes 1.
     */
    public final void toggleRawNoise() {
        final int previousState = CameraActivity.rawNoiseFlag;

        if (previousState == 0)
            CameraActivity.rawNoiseFlag = 1;
        else
            CameraActivity.rawNoiseFlag = 0;

        final int currentStateResId;
        if (CameraActivity.rawNoiseFlag == 1)
            currentStateResId = 2131624357;
        else
            currentStateResId = 2131624250;

        activity.rawNoiseLabel.setText(currentStateResId);

        // Saved per profile under a key ending in profileSuffix.
        activity.cameraPrefs.putIntPref(MathUtils2.keyBuilder(
                activity.cameraPrefs, "raw_noise_profile_"
        ).append(CameraActivity.profileSuffix).toString(), CameraActivity.rawNoiseFlag);

        activity.refreshUiLayout();

        // Marks the preview for a reapply after the layout refresh.
        activity.previewState.dirty = true;
    }
    /**
     * Code 8 depends only on the codec. The other codes also need featuresEnabled and high-fps
     * support. Returns an empty list when nothing applies.
     */
    public final ArrayList collectEnabledFeatures() {
        final ArrayList features = new ArrayList();

        if (isSupportedCodec(CameraActivity.videoCodec))
            features.add(8);

        if (activity.featuresEnabled) {
            if (isHighFpsSupported()) {
                if (!isPixelDevice())
                    features.add(10);

                if (activity.hlg10Supported)
                    features.add(101);

                if (activity.hdr10Supported)
                    features.add(102);

                if (activity.dolbyVisionProfile > 0L)
                    features.add(103);
            }
        }

        return features;
    }
    /**
     * runOnUiThread runs the task at once when already on the UI thread and queues it otherwise.
     * The static flag may therefore be set before or after task 8 runs.
     */
    public final void notifyUiChanged() {
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2 (
                this, 8
        ));
        defaultEnabled = true;
    }
    /**
     * The raw values times 100 give the shown fps in steps of 0.5. For example, 0.2437 becomes
     * 243.7, rounds to 244, then 48.8 rounds to 49, times 5 gives 245, shown as "24.5".
     */
    public final void updateFpsLabels() {
        // The bottom and top exposure limits that adjustBottomExposure/adjustTopExposure step and save.
        // Round to steps of 5 in tenths
        int minFps = Math.round(Math.round(CameraActivity.bottomExposure * 1000.0f) / 5.0f) * 5;
        int maxFps = Math.round(Math.round(CameraActivity.topExposure * 1000.0f) / 5.0f) * 5;

        // Clamp to supported range
        minFps = Math.max(CameraActivity.bottomExposureMin, Math.min(minFps, CameraActivity.bottomExposureMax));
        maxFps = Math.max(500, maxFps);
        maxFps = Math.min(maxFps, 1090);

        // Update UI
        activity.minFpsText.setText(minFps / 10.0f + "");
        activity.maxFpsText.setText(maxFps / 10.0f + "");
    }
    /**
     * Builds the bitrate choices in Mbps: 1, 2, then 5 up to min(500, limit) in steps of 5, then
     * 600 up to the limit in steps of 100. For example, a limit of 700 gives 2 + 100 + 2 = 104
     * entries, indexes 0 to 103.
     */
    public final void populateBitrateOptions() {
        Boolean probe = CameraActivity.probeFlag;
        // --- Compute limits ---
        int maxLimit;
        if (activity.lowLightMode)
            maxLimit = 1000;
        else if (((activity.proRes || activity.slowMoOn || activity.timelapseOn)
                && activity.nightMode))
            maxLimit = 700;
        else
            maxLimit = 500;

        int currentBitrate;

        // A String switch is case-sensitive and throws on null. Any other spelling falls to the
        // default of 160.
        switch (CameraActivity.videoCodec) {
            case "av1":
                currentBitrate = activity.av1Bitrate / 1000000;
                break;

            case "dolby":
                currentBitrate = activity.dolbyBitrate / 1000000;
                break;

            case "hevc":
                currentBitrate = activity.hevcBitrate / 1000000;
                break;

            case "vp9":
                currentBitrate = activity.vp9Bitrate / 1000000;
                break;

            case "vp8":
                currentBitrate = activity.vp8Bitrate / 1000000;
                break;

            case "apv":
                currentBitrate = activity.apvBitrate / 1000000;
                break;

            case "avc":
                currentBitrate = activity.avcBitrate / 1000000;
                break;

            default:
                currentBitrate = 160;  // fallback
                break;
        }

        // Raising the limit to the current rate keeps the list reaching at least that high. Only
        // values on the step grid are listed.
        if (currentBitrate > maxLimit)
            maxLimit = currentBitrate;

        // --- Build arrays ---
        ArrayList<String> display = new ArrayList<>();
        ArrayList<String> values  = new ArrayList<>();

        ArrayList<Integer> redIndexes = new ArrayList<>();

        // index must track the position in display, because redIndexes refers to those positions.
        // The entries 1 and 2 are never marked.
        int index = 0;
        String mbps = activity.context.getString(2131624548);

        // Low bitrates (1, 2)
        display.add("1" + mbps); values.add("1"); index++;
        display.add("2" + mbps); values.add("2"); index++;

        // 5–500 Mbps in steps of 5
        int softMax = Math.min(500, maxLimit);
        for (int i = 5; i <= softMax; i += 5) {
            display.add(i + mbps); values.add(String.valueOf(i));
            if (i > currentBitrate) {
                // Mark options above the codec's bitrate
                redIndexes.add(index);
            }
            index++;
        }

        // Larger bitrates
        for (int i = 600; i <= maxLimit; i += 100) {
            display.add(i + mbps); values.add(String.valueOf(i));
            if (i > currentBitrate) {
                // Mark options above the codec's bitrate
                redIndexes.add(index);
            }
            index++;
        }

        // --- Apply ---
        activity.bitrateSlider.setMaxValue(display.size() - 1);
        activity.bitrateSlider.setDisplayedValues(display.toArray(new String[0]));
        activity.bitrateSlider.setIDValues(values.toArray(new String[0]));
        activity.bitrateSlider.setRedValues(redIndexes);
        // Set bitrate selection
        activity.bitrateSlider.setIDValue(String.valueOf(CameraActivity.bitrateValue));
    }
    public final void toggleInfoPanel() {
        // busy2 and paused are unboxed, so both must be set before this runs.
        if (activity.isTransitioning || busy2 || paused)
            return;

        // A selected button means the panel is open, and this branch closes it.
        if (activity.infoButton.isSelected()) {
            openLastMenu();
            resetAllModes(false, false, false, false);
        } else {
            resetAllModes(true, false, false, false);

            refreshOverlay();

            computeMaxOffset();

            // Each panel that is already visible is refreshed so it does not show stale values
            // behind the info panel.
            if (activity.menuPanel.getVisibility() == View.VISIBLE)
                refreshAllControls();

            if (activity.slotPanel.getVisibility() == View.VISIBLE)
                refreshOptionLabels();

            if (activity.fpsPanel.getVisibility() == View.VISIBLE)
                refreshAllToggles();

            if (activity.extraPanel.getVisibility() == View.VISIBLE) {
                executeWithContext(activity.appContext);

                // === Update all toggle labels ===
                if (CameraActivity.tuEnabled)
                    activity.noiseToggleLabel.setText(2131624609);
                else
                    activity.noiseToggleLabel.setText(2131624556);
                updateVersionText();
                if (CameraActivity.volumeKeysEnabled)
                    activity.volumeToggleLabel.setText(2131624609);
                else
                    activity.volumeToggleLabel.setText(2131624556);
            }

            if (activity.levelPanel.getVisibility() == View.VISIBLE)
                refreshDoNotDisturbMenu();

            activity.infoPanel.setVisibility(View.VISIBLE);

            Boolean probe = CameraActivity.probeFlag;

            // === Build full system info block ===
            StringBuilder info = new StringBuilder()
                    .append(Build.PRODUCT).append("\n")
                    .append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
                    .append(" (").append(CameraActivity.deviceModel).append("), ")
                    .append(Build.HARDWARE).append(" (").append(Build.BOARD).append(")");

            // Android 12+ SoC info
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                info.append(", ").append(Build.SOC_MANUFACTURER).append(" ").append(Build.SOC_MODEL);

            info.append("\nAndroid").append(Build.VERSION.RELEASE)
                    .append(" (").append(Build.VERSION.SDK_INT).append("), ")
                    .append(Build.VERSION.INCREMENTAL);

            // Xiaomi stock detection
            if (CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi")) {
                // Appends " (stock)" only when the model code is not empty.
                String model = getDeviceModelCode();
                info.append(!model.isEmpty() ? " (stock)" : "");
            }

            if (CameraActivity.deviceBrand.equalsIgnoreCase("samsung")) {
                info.append(", OneUI ").append(activity.getOneUiVersion()).append("(")
                        .append(activity.oneUi ? "10" : "8").append(")");
            }

            // TCP settings
            info.append(", TCP ").append(activity.tcpLabel);

            // The only effect is to throw when the info text view is null, in which case the info
            // text is not set.
            activity.infoText.getClass();
            activity.infoText.setText(info.toString());

            // === Stabilizer label ===
            switch (CameraActivity.stabilizerMode) {
                case 0:
                    activity.stabilizerLabel.setText(2131624577);
                    break;

                case 2:
                    activity.stabilizerLabel.setText(2131624576);
                    break;

                default:
                    activity.stabilizerLabel.setText(2131624575);
            }

            // The key the options button reopens this panel by (ActionClickListener3 11).
            activeAudioSource = "more";

            // === Show detailed panel ===
            activity.infoDetailsPanel.setVisibility(View.VISIBLE);
            activity.infoButton.setSelected(true);

            dialogShown = true;
        }

        // Both menu updates run whether the panel was opened or closed.
        updateMenuState2();
        updateMenuState();
    }
    /**
     * The order is 0, 9, 1, 2. Next from 2 and previous from 0 stay put, and any unknown value
     * resets to 0. For example, next from 9 gives 1, and previous from 1 gives 9.
     */
    public final void cycleColorRange(boolean next) {
        // Only applies for these video codecs
        if (!(CameraActivity.videoCodec.equalsIgnoreCase("hevc") || CameraActivity.videoCodec.equalsIgnoreCase("dolby")
              || CameraActivity.videoCodec.equalsIgnoreCase("avc") || CameraActivity.videoCodec.equalsIgnoreCase("apv")
              || CameraActivity.videoCodec.equalsIgnoreCase("vp8") || CameraActivity.videoCodec.equalsIgnoreCase("vp9")
              || CameraActivity.videoCodec.equalsIgnoreCase("av1")))
            return;

        // Current color range of the active codec
        int r;
        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc"))
            r = CameraActivity.colorRangeHevc;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby"))
            r = CameraActivity.colorRangeDolby;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("avc"))
            r = CameraActivity.colorRangeAvc;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("apv"))
            r = CameraActivity.colorRangeApv;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8"))
            r = CameraActivity.colorRangeVp8;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9"))
            r = CameraActivity.colorRangeVp9;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("av1"))
            r = CameraActivity.colorRangeAv1;
        else
            r = 0;

        // Step through the order 0, 9, 1, 2 without wrapping
        switch (r) {
            case 0:
                r = next ? 9 : 0;
                break;

            case 1:
                r = next ? 2 : 9;
                break;

            case 2:
                r = next ? 2 : 1;
                break;

            case 9:
                r = next ? 1 : 0;
                break;

            default:
                r = 0;
        }

        // Assign back into the right slot the codec uses
        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc"))
            CameraActivity.colorRangeHevc = r;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby"))
            CameraActivity.colorRangeDolby = r;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("avc"))
            CameraActivity.colorRangeAvc = r;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("apv"))
            CameraActivity.colorRangeApv = r;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8"))
            CameraActivity.colorRangeVp8 = r;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9"))
            CameraActivity.colorRangeVp9 = r;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("av1"))
            CameraActivity.colorRangeAv1 = r;


        // Save all codec slots, not just the active codec
        SharedPreferences.Editor editor = ((SharedPreferences) activity.cameraPrefs.owner).edit();
        editor.putInt("color_range", CameraActivity.colorRangeHevc);
        editor.putInt("color_range_dolby", CameraActivity.colorRangeDolby);
        editor.putInt("color_range_avc", CameraActivity.colorRangeAvc);
        editor.putInt("color_range_apv", CameraActivity.colorRangeApv);
        editor.putInt("color_range_vp8", CameraActivity.colorRangeVp8);
        editor.putInt("color_range_vp9", CameraActivity.colorRangeVp9);
        editor.putInt("color_range_av1", CameraActivity.colorRangeAv1);

        editor.apply();

        // Update UI
        updateCodecLabel2();
    }
    /**
     * Steps through five states of (mode, level), skipping any the device lacks. With all three
     * available, forward runs 0 → (1,0) → (2,0) → (1,100) → (2,100) → 0, and backward runs the
     * same ring in reverse. If no target in the chosen direction is available, the mode stays
     * where it was.
     */
    public final void cycleVignetteLevel(boolean forward) {
        // If none available, do nothing
        if (!activity.hasVignetteNone && !activity.hasVignetteLow && !activity.hasVignetteHigh)
            return;

        // Mode 0
        if (CameraActivity.vignetteMode.equals(0)) {
            CameraActivity.vignetteLevel = 0;

            if (forward) {
                if (activity.hasVignetteLow)
                    CameraActivity.vignetteMode = 1;
                else if (activity.hasVignetteHigh)
                    CameraActivity.vignetteMode = 2;
            } else {
                if (activity.hasVignetteHigh) {
                    CameraActivity.vignetteMode = 2;
                    CameraActivity.vignetteLevel = 100;
                } else if (activity.hasVignetteLow) {
                    CameraActivity.vignetteMode = 1;
                    CameraActivity.vignetteLevel = 100;
                }
            }
        }

        // Mode 1, level 0
        else if (CameraActivity.vignetteMode.equals(1) && CameraActivity.vignetteLevel.equals(0)) {
            CameraActivity.vignetteLevel = 0;

            if (forward) {
                if (activity.hasVignetteHigh)
                    CameraActivity.vignetteMode = 2;
                else if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
            }
            else {
                if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
                else if (activity.hasVignetteHigh)
                    CameraActivity.vignetteMode = 2;
            }
        }
        // Mode 2, level 0
        else if (CameraActivity.vignetteMode.equals(2) && CameraActivity.vignetteLevel.equals(0)) {
            if (forward) {
                if (activity.hasVignetteLow) {
                    CameraActivity.vignetteMode = 1;
                    CameraActivity.vignetteLevel = 100;
                } else if (activity.hasVignetteNone) {
                    CameraActivity.vignetteMode = 0;
                    CameraActivity.vignetteLevel = 0;
                } else
                    CameraActivity.vignetteLevel = 100;
            }
            else {
                CameraActivity.vignetteLevel = 0;
                if (activity.hasVignetteLow)
                    CameraActivity.vignetteMode = 1;
                else if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
            }

        }
        // Mode 1, level above 0
        else if (CameraActivity.vignetteMode.equals(1) && CameraActivity.vignetteLevel > 0) {
            CameraActivity.vignetteLevel = 0;

            if (forward) {
                if (activity.hasVignetteHigh) {
                    CameraActivity.vignetteMode = 2;
                    CameraActivity.vignetteLevel = 100;
                } else if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
            }
            else {
                if (activity.hasVignetteHigh)
                    CameraActivity.vignetteMode = 2;
            }
        }
        // Mode 2, level above 0
        else if (CameraActivity.vignetteMode.equals(2) && CameraActivity.vignetteLevel > 0) {
            CameraActivity.vignetteLevel = 0;

            if (forward) {
                if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
                else if (activity.hasVignetteLow)
                    CameraActivity.vignetteMode = 1;
            }
            else {
                if (activity.hasVignetteLow) {
                    CameraActivity.vignetteMode = 1;
                    CameraActivity.vignetteLevel = 100;
                } else if (activity.hasVignetteNone)
                    CameraActivity.vignetteMode = 0;
            }
        }

        updateMicLabel();

        // Update icon
        activity.applyVignetteUi();

        activity.previewState.dirty = true;

        // Save settings
        activity.cameraPrefs.putIntPref(MathUtils2.keyBuilder(
                activity.cameraPrefs, "shading_"
        ).append(CameraActivity.profileSuffix).toString(), CameraActivity.vignetteMode);
        activity.cameraPrefs.putIntPref(
                "raw_vignette_level_" + CameraActivity.profileSuffix, CameraActivity.vignetteLevel
        );
    }
    public final void refreshOnUi() {
        activity.hostActivity.runOnUiThread(new ControllerTask (
                this, 22
        ));
    }
    /**
     * Checks the current codec, stream count, fps and size against the limits in exceedsSafeLimit.
     */
    public final boolean isHighFpsSupported() {
        // Check FPS support
        return exceedsSafeLimit(
                CameraActivity.videoCodec, CameraActivity.sessionCount, CameraActivity.targetFps, CameraActivity.targetSize
        );
    }
    /**
     * The EV zone (cycleZoneMode). Values outside 0..2 leave the label unchanged.
     */
    public final void updateSlotLabel() {
        switch (CameraActivity.evZone) {
            case 0:
                activity.slideLabel.setText(2131624825);
                break;

            case 1:
                activity.slideLabel.setText(2131624624);
                break;

            case 2:
                activity.slideLabel.setText(2131624816);
        }
    }
    /**
     * The preview mode is the exposure type: manual (0) posts only when aeLockFlag (the manual
     * shutter) is true, as applyAeLock does; that flag is unboxed, so it must not be null.
     * Other modes post nothing.
     */
    public final void refreshPreviewState() {
        switch (CameraActivity.exposureMode) {
            case 0:
                if (aeLockFlag)
                    activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(
                            this, 24
                    ));

                break;

            case 1:
                activity.hostActivity.runOnUiThread(new ControllerTask (
                        this, 3
                ));
        }
    }
    /**
     * Each panel is refreshed before it is shown. Its button's selected state mirrors its
     * visibility. Unknown IDs are ignored.
     */
    public final void togglePanelById(int viewResId) {
        switch (viewResId) {
            case R.id.menu_all_button: {
                if (activity.menuPanel.getVisibility() == View.VISIBLE) {
                    activity.menuPanel.setVisibility(View.GONE);
                    activity.menuButton.setSelected(false);
                } else {
                    refreshAllControls();
                    activity.menuPanel.setVisibility(View.VISIBLE);
                    activity.menuButton.setSelected(true);
                }
                break;
            }

            case R.id.extra_options_button: {
                if (activity.extraPanel.getVisibility() == View.VISIBLE) {
                    activity.extraPanel.setVisibility(View.GONE);
                    activity.extraButton.setSelected(false);
                } else {
                    executeWithContext(activity.appContext);

                    // === Update all toggle labels ===
                    if (CameraActivity.tuEnabled)
                        activity.noiseToggleLabel.setText(2131624609);
                    else
                        activity.noiseToggleLabel.setText(2131624556);
                    updateVersionText();
                    if (CameraActivity.volumeKeysEnabled)
                        activity.volumeToggleLabel.setText(2131624609);
                    else
                        activity.volumeToggleLabel.setText(2131624556);

                    activity.extraPanel.setVisibility(View.VISIBLE);
                    activity.extraButton.setSelected(true);
                }
                break;
            }

            case R.id.level_button: {
                if (activity.levelPanel.getVisibility() == View.VISIBLE) {
                    activity.levelPanel.setVisibility(View.GONE);
                    activity.levelButton.setSelected(false);
                } else {
                    refreshDoNotDisturbMenu();
                    activity.levelPanel.setVisibility(View.VISIBLE);
                    activity.levelButton.setSelected(true);
                }
                break;
            }

            case R.id.colors_button: {
                if (activity.slotPanel.getVisibility() == View.VISIBLE) {
                    activity.slotPanel.setVisibility(View.GONE);
                    activity.slotButton.setSelected(false);
                } else {
                    refreshOptionLabels();
                    activity.slotPanel.setVisibility(View.VISIBLE);
                    activity.slotButton.setSelected(true);
                }
                break;
            }

            case R.id.fps_button: {
                if (activity.fpsPanel.getVisibility() == View.VISIBLE) {
                    activity.fpsPanel.setVisibility(View.GONE);
                    activity.fpsButton.setSelected(false);
                } else {
                    refreshAllToggles();
                    activity.fpsPanel.setVisibility(View.VISIBLE);
                    activity.fpsButton.setSelected(true);
                }
                break;
            }
        }
    }
    /**
     * Wraps as 0 → 1 → 2 → 0 forward and the reverse backward. Other values stay unchanged but are
     * still saved.
     */
    public final void cycleConstantFpsMode(boolean forward) {
        switch (CameraActivity.constantFpsType) {
            case 0:
                CameraActivity.constantFpsType = forward ? 1 : 2;
                break;

            case 1:
                CameraActivity.constantFpsType = forward ? 2 : 0;
                break;

            case 2:
                if (forward)
                    CameraActivity.constantFpsType = 0;
                else
                    CameraActivity.constantFpsType = 1;
                break;
        }

        updateTuLabel();
        activity.cameraPrefs.putIntPref(
                "constant_fps_mode_type",
                CameraActivity.constantFpsType
        );

        // Update the UI immediately
        refreshOnUiThread3();
    }
    /**
     * Sets 1 when on and 0 when off. Other stored values are left alone, yet the task is still
     * posted and the value saved.
     */
    public final void toggleShowRealFps(boolean on) {
        switch (CameraActivity.showRealFpsMode) {
            case 0:
                if (on) CameraActivity.showRealFpsMode = 1;
                break;

            case 1:
                if (!on) CameraActivity.showRealFpsMode = 0;
                break;
        }
        activity.hostActivity.runOnUiThread(new ControllerTask(
                this, 8
        ));
        activity.cameraPrefs.putIntPref(
                "show_real_fps", CameraActivity.showRealFpsMode
        );

        updateFocusLabel();
    }
    /**
     * The button is highlighted only when every picked value parses and at least one differs from
     * the current setting.
     */
    public final void updateSelectionState() {
        boolean selectedChanged = false;

        try {
            // Parse values
            int pickedFps = Integer.parseInt(activity.bitratePicker.getIDValue());
            // The resolution ID has the form "W_H". A limit of -1 keeps empty parts, so a
            // malformed ID fails in parsing or indexing and is caught below.
            String[] w = activity.resolutionPicker.getIDValue().split("_", -1);
            int pickedCount = activity.fpsPicker.getValue();
            Size videoSize = new Size(Integer.parseInt(w[0]), Integer.parseInt(w[1]));

            // Highlight the button when any picked value differs from the current one
            if (!CameraActivity.targetFps.equals(pickedFps)
                    || !CameraActivity.targetSize.equals(videoSize)
                    || !CameraActivity.sessionCount.equals(pickedCount))
                selectedChanged = true;
        } catch (Exception e) {
            activity.reportError(e, new Pair[0]);
            e.printStackTrace();
        }

        activity.pickButton.setSelected(selectedChanged);
    }
    /**
     * Returns true only when the codec qualifies, the stream count is below 1 or the second device
     * check passes, and the size and rate fit their tier. Otherwise it returns false.
     */
    public final boolean exceedsSafeLimit(
            final String codec, final Integer streamCount,
            Integer fps, Size size
    ) {
        // avc qualifies when either of its limits is positive. vp9 and av1 need both of theirs
        // positive, and hevc, dolby and apv always qualify.
        boolean mayExceed =
                (codec.equalsIgnoreCase("avc")
                 && (activity.avcLimitA > 0
                     || activity.avcLimitB > 0))
                 || codec.equalsIgnoreCase("hevc")
                 || codec.equalsIgnoreCase("dolby")
                 || codec.equalsIgnoreCase("apv")
                 || (codec.equalsIgnoreCase("vp9")
                     && activity.vp9LimitA > 0
                     && activity.vp9LimitB > 0)
                 || (codec.equalsIgnoreCase("av1")
                     && activity.av1LimitA > 0
                     && activity.av1LimitB > 0);

        // streamCount is unboxed, so a null count throws here.
        if (mayExceed
            && (streamCount < 1
                || isXiaomiFlagship())
        ) {
            VideoConfig limits = activity.videoConfig;
            int frameRate = fps;
            int width  = size.getWidth();
            int height = size.getHeight();

            // Each frame rate tier has its own maximum rate, maximum pixel count and excluded sizes
            if (frameRate > 60) {
                if (frameRate <= limits.timelapseFrameRate
                        && width * height <= limits.timelapseResolution.getWidth() * limits.timelapseResolution.getHeight()
                        && !limits.bitrateOptions.contains(size))
                    return true;
            } else if (frameRate > 30) {
                if (frameRate <= limits.slowMotionFrameRate
                        && width * height <= limits.slowMotionResolution.getWidth() * limits.slowMotionResolution.getHeight()
                        && !limits.frameRateOptions.contains(size))
                    return true;
            } else if (frameRate <= limits.frameRate
                    && width * height <= limits.resolution.getWidth() * limits.resolution.getHeight()
                    && !limits.sizeOptions.contains(size)) {
                return true;
            }
        }

        if (codec.equalsIgnoreCase("avc")
                || codec.equalsIgnoreCase("hevc")
                || codec.equalsIgnoreCase("dolby")
                || codec.equalsIgnoreCase("apv")
                || codec.equalsIgnoreCase("vp9")
                || codec.equalsIgnoreCase("av1")) {
            Boolean probe = CameraActivity.probeFlag;
        }
        return false;
    }
    /**
     * Values outside -1..3 leave the label unchanged.
     */
    public final void updateLevelLabel() {
        // The edge mode's row (cycleEdge; -1 is no edge).
        switch (CameraActivity.currentEdge) {
            case -1:
                activity.levelText.setText(2131624241);
                break;

            case 0:
                activity.levelText.setText(2131624562);
                break;

            case 1:
                activity.levelText.setText(2131624502);
                break;

            case 2:
                activity.levelText.setText(2131624501);
                break;

            case 3:
                activity.levelText.setText(2131624503);
        }
    }
    /**
     * Each pending flag follows one rule. 1 runs only when not forced, and 2 runs only when forced
     * or during a transition. Any other value never runs. For example, with force true, a flag of
     * 1 is skipped. The flags are unboxed by equals, so none may be null.
     */
    public final void applyPendingUpdates(boolean force) {
        // Set before any task runs or is posted, so code reached from those tasks already sees it
        // as true.
        initialized = true;

        if ((!force && CameraActivity.pendingTaskA.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskA.equals(2))
        )
            finishUiRefresh();

        if ((!force && CameraActivity.pendingTaskB.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskB.equals(2))
        ) {
            refreshPreviewState();
            fullscreenFlag = false;
        }

        if ((!force && CameraActivity.pendingTaskC.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskC.equals(2))
        )
            activity.hostActivity.runOnUiThread(new UiUpdateRunnable2 (
                    this, 25
            ));

        if ((!force && CameraActivity.pendingTaskD.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskD.equals(2))
        )
            activity.hostActivity.runOnUiThread(
                    new UiUpdateRunnable2 (
                            this, 22
                    )
            );

        if ((!force && CameraActivity.pendingTaskE.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskE.equals(2))
        )
            activity.hostActivity.runOnUiThread(
                    new UiTask (
                            this, 14
                    )
            );

        if ((!force && CameraActivity.pendingTaskF.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskF.equals(2))
        ) {
            activity.hostActivity.runOnUiThread(new ControllerTask (
                    this, 17
            ));
            hasBeenRetried = false;
        }

        if ((!force && CameraActivity.pendingTaskG.equals(1))
            || ((force || activity.isTransitioning) &&
                CameraActivity.pendingTaskG.equals(2))
        )
            setupLayoutTransition();
    }
    /**
     * A clipMode other than 0 or 1 gets the third label. Sharpen and noise values outside 0..2
     * leave their labels unchanged.
     */
    public final void refreshOptionLabels() {
        // === Set label text based on current state ===
        if (CameraActivity.clipMode.equals(0))
            activity.clipLabel.setText(2131624784);
        else if (CameraActivity.clipMode.equals(1))
            activity.clipLabel.setText(2131624782);
        else
            activity.clipLabel.setText(2131624783);

        // === Histogram ====
        if (CameraActivity.histogramEnabled)
            activity.histogramLabel.setText(2131624563);
        else
            activity.histogramLabel.setText(2131624562);

        updateSwitchEnabled();

        // === Sharpen effect ===
        switch (CameraActivity.sharpenMode) {
            case 0:
                activity.sharpenLabel.setText(2131624556);
                break;

            case 1:
                activity.sharpenLabel.setText(2131624156);
                break;

            case 2:
                activity.sharpenLabel.setText(2131624155);
        }

        // === Noise reduction ===
        switch (CameraActivity.noiseMode) {
            case 0:
                activity.noiseLabel.setText(2131624556);
                break;

            case 1:
                activity.noiseLabel.setText(2131624127);
                break;

            case 2:
                activity.noiseLabel.setText(2131624126);
        }

        activity.hostActivity.runOnUiThread(
                new UiTask (
                        this, 1
                )
        );

        activity.hostActivity.runOnUiThread(
                new UiActionTask (
                        this, 0
                )
        );

        // === Refresh volume keys ===
        updateVolumeKeysLabel();

        // === Refresh zoom keys ===
        updateZoomKeysLabel();
        refreshCameraKeysLabel();
    }

    public final ArrayList deferredTasks;
    public boolean dirty;
    public Boolean canRecord = false;
    public static Integer doNotDisturbMode = 0;
    /**
     * Holds the limit set by computeMaxOffset. adjustOffsetStep and adjustSecondOffset keep
     * firstOffset plus secondOffset from rising past this value.
     */
    public int jpegQuality;
    /**
     * Raising firstOffset takes from the shared budget. Once the sum has reached jpegQuality, an
     * increase only moves one unit over from secondOffset, and does nothing if secondOffset is 0.
     * Lowering stops at 0.
     */
    public final void adjustOffsetStep(boolean z) {
        if (z) {
            int iIntValue = CameraActivity.firstOffset;
            Integer num = CameraActivity.secondOffset;
            if (iIntValue + num >= this.jpegQuality) {
                if (num > 0) {
                    CameraActivity.firstOffset = MathUtils2.add(CameraActivity.firstOffset, 1);
                    CameraActivity.secondOffset = CameraActivity.secondOffset - 1;
                }
            } else {
                CameraActivity.firstOffset = MathUtils2.add(CameraActivity.firstOffset, 1);
            }
        } else if (CameraActivity.firstOffset > 0) {
            CameraActivity.firstOffset = CameraActivity.firstOffset - 1;
        }
        // Apply first, then relabel, then persist. The stored offsets then match what was just
        // pushed to the activity.
        this.activity.applyOffsets();
        updateGtHtLabels();
        this.activity.prefs.saveOffsets();
    }
    /**
     * Cycles recordingButtonHide through 0..3 and wraps at both ends. The previous value is kept
     * in i, because the follow-up depends on the transition as well as the new value.
     */
    public final void cycleRecordingButton(boolean z) {
        Integer numG = 0;
        Integer num = 3;
        int i = CameraActivity.recordingButtonHide;
        if (z) {
            if (CameraActivity.recordingButtonHide == 3) {
                CameraActivity.recordingButtonHide = numG;
            } else {
                CameraActivity.recordingButtonHide = MathUtils2.add(CameraActivity.recordingButtonHide, 1);
            }
        } else if (CameraActivity.recordingButtonHide == 0) {
            CameraActivity.recordingButtonHide = num;
        } else {
            CameraActivity.recordingButtonHide = CameraActivity.recordingButtonHide - 1;
        }

        // Leaving 3, or landing on 0, posts task 17 and clears hasBeenRetried. Entering 3 from any
        // other value posts UiUpdateRunnable2 and sets hasBeenRetried. Moves between 1 and 2 post
        // nothing.
        if (i != 3 && !CameraActivity.recordingButtonHide.equals(numG)) {
            if (CameraActivity.recordingButtonHide.equals(num)) {
                this.activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 1));
                this.hasBeenRetried = Boolean.TRUE;
            }
        } else {
            this.activity.hostActivity.runOnUiThread(new ControllerTask(this, 17));
            this.hasBeenRetried = Boolean.FALSE;
        }
        updateProfileLabel();
        CameraPrefs preferenceStore = this.activity.prefs;

        preferenceStore.putIntPref("recording_button_hide", CameraActivity.recordingButtonHide);
    }
    /**
     * Matching ignores case. avc, hevc, vp8, vp9 and av1 are always accepted, while dolby and apv
     * depend on the activity's support flags. A null name throws.
     */
    public final boolean isSupportedCodec(String str) {
        if (!str.equalsIgnoreCase("avc") && !str.equalsIgnoreCase("hevc")) {
            if (str.equalsIgnoreCase("dolby")) {
                CameraActivity cameraActivity = this.activity;

                if (cameraActivity.dolbySupported) {
                    return true;
                }

                Boolean bool = CameraActivity.codecFlag;
            }

            if (str.equalsIgnoreCase("apv")) {
                CameraActivity cameraActivity2 = this.activity;

                if (cameraActivity2.apvSupported) {
                    return true;
                }

                Boolean bool2 = CameraActivity.codecFlag;
            }

            if (!str.equalsIgnoreCase("vp8") && !str.equalsIgnoreCase("vp9") && !str.equalsIgnoreCase("av1")) {
                return false;
            }
        }
        return true;
    }
    /**
     * Even steps scale exposureBase by 2^(step/2). Odd steps add 0.085 to the exponent, which puts
     * them about 1.5 times the even step below. With a base of 30, step 4 gives 120 and step 5
     * gives about 180. The product is truncated to int before the "1/" prefix is added. A negative
     * odd step leaves a remainder of -1, so it still takes the odd branch.
     */
    public final void updateShutterText() {
        double dFloatValue = this.activity.exposureBase.floatValue();
        // The shutter index stepSensitivity steps.
        int i = CameraActivity.shutterIndex;
        float f = i % 2.0f;
        String string = SizeConfigurator.indexMessage((int) (Math.pow(2.0f, f == 0.0f ? i / 2.0f : (i / 2.0f) + 0.085f) * dFloatValue), "1/");
        Activity activity = this.activity.hostActivity;
        activity.runOnUiThread(new ActivityTextUpdater(this, string, 0));
    }
    /**
     * busy2, paused and canRecord are Boolean objects, so each must be non-null before this runs.
     * Raw capture never opens the panel.
     */
    public final void showRecordingPanel() {
        String str = CameraActivity.videoCodec;
        if (str.equals("raw")) return;

        if (this.activity.controlsLocked || this.busy2 || this.paused) {
            return;
        }
        if (!this.canRecord) {
            return;
        }
        CameraActivity.recordingPanelMode = 2;

        // 8 is View.GONE and 0 is View.VISIBLE.
        this.activity.settingsPanel.setVisibility(8);
        this.activity.optionsPanel.setVisibility(8);
        this.activity.recordingPanel.setVisibility(0);
        this.activity.settingsController.showRecordingControls();
        this.activity.firstTabButton.setSelected(false);
        this.activity.secondTabButton.setSelected(false);
        this.activity.recordingTabButton.setSelected(true);
        this.activity.prefs.savePanelState();
        Activity activity = this.activity.hostActivity;
        activity.runOnUiThread(new ControllerTask(this, 5));
    }
    /**
     * Only a state of 1 checks a toggle. Other states leave the toggle's current checked state as
     * it is.
     */
    public final void refreshAllToggles() {
        this.activity.refreshToggleState();

        WheelViewHorizontal wheelViewHorizontal = this.activity.percentWheel;

        if (wheelViewHorizontal != null) {
            // The wheel position is wheelPercent minus 10, so 10% sits at position 0.
            wheelViewHorizontal.applyProgress(CameraActivity.wheelPercent - 10, false);
            this.activity.percentText.setText(CameraActivity.wheelPercent + "%");
        }

        if (this.activity.useAlternateLabel) {
            this.activity.modeLabel.setText(2131624864);
        } else {
            this.activity.modeLabel.setText(2131624612);
        }
        updateGtHtLabels();
        updateRecordLabels();
        updateMenuIndicator();
        updateZoomLabel();
        updateDmLabel();
        updateModeLabel6();
        updateSecondaryFlagLabel();
        updateProfileLabel();
        updateFocusModeLabel();
        updateFlashLabel();
        updateImLabel();
        if (CameraActivity.firstToggleState.equals(1)) {
            // The listener is detached before setChecked, so the programmatic check does not reach
            // toggleListener. It is reattached afterwards in every case.
            this.activity.firstToggle.setOnCheckedChangeListener(null);
            this.activity.firstToggle.setChecked(true);
        }

        CompoundButton compoundButton = this.activity.firstToggle;

        ToggleChangeListener toggleListener = this.activity.toggleListener;

        compoundButton.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.secondToggleState.equals(1)) {
            this.activity.secondToggle.setOnCheckedChangeListener(null);
            this.activity.secondToggle.setChecked(true);
        }

        this.activity.secondToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.thirdToggleState.equals(1)) {
            this.activity.thirdToggle.setOnCheckedChangeListener(null);
            this.activity.thirdToggle.setChecked(true);
        }

        this.activity.thirdToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.fourthToggleState.equals(1)) {
            this.activity.fourthToggle.setOnCheckedChangeListener(null);
            this.activity.fourthToggle.setChecked(true);
        }

        this.activity.fourthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.fifthToggleState.equals(1)) {
            this.activity.fifthToggle.setOnCheckedChangeListener(null);
            this.activity.fifthToggle.setChecked(true);
        }

        this.activity.fifthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.sixthToggleState.equals(1)) {

            this.activity.sixthToggle.setOnCheckedChangeListener(null);

            this.activity.sixthToggle.setChecked(true);

        }

        this.activity.sixthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.seventhToggleState.equals(1)) {
            this.activity.seventhToggle.setOnCheckedChangeListener(null);
            this.activity.seventhToggle.setChecked(true);
        }

        this.activity.seventhToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.eighthToggleState.equals(1)) {

            this.activity.eighthToggle.setOnCheckedChangeListener(null);

            this.activity.eighthToggle.setChecked(true);

        }

        this.activity.eighthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.ninthToggleState.equals(1)) {
            this.activity.ninthToggle.setOnCheckedChangeListener(null);
            this.activity.ninthToggle.setChecked(true);
        }

        this.activity.ninthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.tenthToggleState.equals(1)) {
            this.activity.tenthToggle.setOnCheckedChangeListener(null);

            this.activity.tenthToggle.setChecked(true);
        }

        this.activity.tenthToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.eleventhToggleState.equals(1)) {
            this.activity.eleventhToggle.setOnCheckedChangeListener(null);
            this.activity.eleventhToggle.setChecked(true);
        }

        this.activity.eleventhToggle.setOnCheckedChangeListener(toggleListener);

        if (CameraActivity.twelfthToggleState.equals(1)) {
            this.activity.twelfthToggle.setOnCheckedChangeListener(null);
            this.activity.twelfthToggle.setChecked(true);
        }

        this.activity.twelfthToggle.setOnCheckedChangeListener(toggleListener);

    }
    /**
     * Mirror of adjustOffsetStep with the roles swapped. At the budget, raising secondOffset takes
     * one unit from firstOffset.
     */
    public final void adjustSecondOffset(boolean z) {
        if (z) {
            int iIntValue = CameraActivity.firstOffset;
            Integer num = CameraActivity.secondOffset;
            if (iIntValue + num >= this.jpegQuality) {
                if (CameraActivity.firstOffset > 0) {
                    CameraActivity.secondOffset = MathUtils2.add(CameraActivity.secondOffset, 1);
                    CameraActivity.firstOffset = CameraActivity.firstOffset - 1;
                }
            } else {
                CameraActivity.secondOffset = MathUtils2.add(CameraActivity.secondOffset, 1);
            }
        } else if (CameraActivity.secondOffset > 0) {
            CameraActivity.secondOffset = CameraActivity.secondOffset - 1;
        }
        this.activity.applyOffsets();
        updateGtHtLabels();
        this.activity.prefs.saveOffsets();
    }
    /**
     * Cycles rightMenuButtonsHide through 0..2 and wraps at both ends.
     */
    public final void cycleRightMenuButtons(boolean z) {
        Integer numG = 0;
        if (z) {
            if (CameraActivity.rightMenuButtonsHide == 2) {
                CameraActivity.rightMenuButtonsHide = numG;
            } else {
                CameraActivity.rightMenuButtonsHide = MathUtils2.add(CameraActivity.rightMenuButtonsHide, 1);
            }
        } else if (CameraActivity.rightMenuButtonsHide == 0) {
            CameraActivity.rightMenuButtonsHide = 2;
        } else {
            CameraActivity.rightMenuButtonsHide = CameraActivity.rightMenuButtonsHide - 1;
        }

        if (CameraActivity.rightMenuButtonsHide.equals(numG)) {
            finishUiRefresh();
        } else if (CameraActivity.rightMenuButtonsHide.equals(3)) {
            notifyUiChanged();
        }
        updateModeLabel6();
        CameraPrefs preferenceStore = this.activity.prefs;

        preferenceStore.putIntPref("right_menu_buttons_hide", CameraActivity.rightMenuButtonsHide);
    }
    /**
     * In Android's constants, profile 1 is the headset profile and state 2 means connected. All
     * three checks must pass, and a missing adapter or audio manager yields false.
     */
    public final boolean isBluetoothScoActive() {
        BluetoothAdapter bluetoothAdapter = this.activity.bluetoothAdapter;
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            AudioManager audioManager = this.activity.audioManager;
            if (audioManager != null && audioManager.isBluetoothScoOn()) {
                return this.activity.bluetoothAdapter.getProfileConnectionState(1) == 2;
            }
        }
        return false;
    }
    /**
     * All three badges are hidden first, so at most one is shown. A supported rate of 30 fps or
     * below shows none.
     */
    public final void updateLevelIndicators() {
        this.activity.unsupportedFpsBadge.setVisibility(8);
        this.activity.midFpsBadge.setVisibility(8);
        this.activity.highFpsBadge.setVisibility(8);
        if (isFpsSupported(CameraActivity.frameRate)) {
            if (CameraActivity.frameRate > 60) {
                this.activity.highFpsBadge.setVisibility(0);
            } else if (CameraActivity.frameRate > 30) {
                this.activity.midFpsBadge.setVisibility(0);
            }
        } else {
            this.activity.unsupportedFpsBadge.setVisibility(0);
        }
    }
    /**
     * Does nothing while controls are locked, busy or paused, or when the menu tab is already
     * selected.
     */
    public final void enterRecordingMode() {
        CameraActivity cameraActivity = this.activity;
        if (cameraActivity.controlsLocked || this.busy2 || this.paused) {
            return;
        }
        if (cameraActivity.menuTabButton.isSelected()) {
            return;
        }
        resetAllModes(true, true, false, false);
        refreshOverlay();
        // Set before task 27 is posted to the UI thread.
        this.isCameraSwitching = true;
        Activity activity = this.activity.hostActivity;
        activity.runOnUiThread(new ControllerTask(this, 27));
        openLastMenu();
        // The menu always reopens on its first page.
        this.activity.menuPage = 0;
        this.activity.topOverlay.setVisibility(8);
        this.activity.bottomOverlay.setVisibility(8);
        this.activity.leftControls.setVisibility(8);
        this.activity.rightControls.setVisibility(8);
        this.activity.centerControls.setVisibility(8);
        this.activity.infoBar.setVisibility(8);
        this.activity.statusBar.setVisibility(8);
        this.activity.menuContainer.setVisibility(0);
        this.activity.rootView.findViewById(2131231245).setVisibility(8);
        this.activity.rootView.findViewById(2131231884).setVisibility(0);
        this.activity.settingsController.showMenuControls();
        updateFilterButtons();
        setupSpinner();
        CameraActivity.menuMode = 3;
        this.activity.prefs.savePanelState();
        scheduleRefresh();
        this.activity.showMenu();
        updateMenuState();
        updateMenuState2();
        applyEncoderSettings();
    }
    /**
     * The option buttons are built only once, guarded by isTorchAllowed. Later calls refresh only
     * the labels. doNotDisturbMode must be non-null here, because it is compared and unboxed.
     */
    public final void refreshDoNotDisturbMenu() {
        if (!this.isTorchAllowed) {
            this.activity.dndOptionsLayout.removeAllViews();
            // The buttons are shown in this order. Each one is selected when its value equals
            // doNotDisturbMode.
            int[] iArr = {-1, 99, 2, 4, 3};
            for (int i = 0; i < 5; i++) {
                int i2 = iArr[i];
                LinearLayout linearLayout = this.activity.dndOptionsLayout;
                Context context = linearLayout.getContext();
                linearLayout.addView(CameraSettingsController2.createOptionButton(context, CameraMathUtils.dpToPx(160.0f), CameraMathUtils.dpToPx(30.0f), 0, getStatusText(i2), "do_not_disturb_" + String.valueOf(i2), doNotDisturbMode.equals(Integer.valueOf(i2)), new SettingsClickListener(this, i2, 4)));
            }
            this.isTorchAllowed = true;
        }
        collapseSection();
        CameraActivity cameraActivity = this.activity;
        int iIntValue = doNotDisturbMode;
        cameraActivity.dndValueText.setText(getStatusText(iIntValue));
        updateShutterText2();
        updateRcTextLabel();
        updateExposureLabel2();
        updateHistogramLabel();

        if (CameraActivity.extraOptionEnabled) {
            this.activity.extraOptionText.setText(2131624564);
        } else {
            this.activity.extraOptionText.setText(2131624562);
        }

        this.activity.refreshDndState();

    }
    /**
     * Moves dcMode to the neighbouring entry of dcModes, wrapping at both ends. An empty or null
     * list leaves everything untouched.
     */
    public final void cycleSelectedValue(boolean z) {
        int[] iArr = this.activity.dcModes;
        if (iArr == null || iArr.length == 0) {
            return;
        }
        int iIntValue = CameraActivity.dcMode;
        int i = 0;
        // step to the neighbouring entry of dcModes, wrapping around at both ends
        while (true) {
            int[] iArr2 = this.activity.dcModes;
            if (i >= iArr2.length) {
                break;
            }
            if (iArr2[i] == CameraActivity.dcMode) {
                if (z) {
                    int i2 = i + 1;
                    int[] iArr3 = this.activity.dcModes;
                    if (i2 == iArr3.length) {
                        CameraActivity.dcMode = iArr3[0];
                    } else {
                        CameraActivity.dcMode = iArr3[i2];
                    }
                } else {
                    int i3 = i - 1;
                    int[] iArr4 = this.activity.dcModes;
                    if (i3 == -1) {
                        CameraActivity.dcMode = iArr4[iArr4.length - 1];
                    } else {
                        CameraActivity.dcMode = iArr4[i3];
                    }
                }
                break;
            } else {
                i++;
            }
        }
        // Reached when dcMode was not in the list, or the list has one entry. Either way the first
        // entry is used. For example, dcModes {0, 1, 2} with a stored 7 gives 0.
        if (iIntValue == CameraActivity.dcMode) {
            CameraActivity.dcMode = this.activity.dcModes[0];
        }

        updateSecondaryStatus();

        // A mode of -1 is not applied to the camera, but it is still flagged as changed and saved.
        if (CameraActivity.dcMode != -1) {
            this.activity.applyDcMode();
        }

        this.activity.settingsChanged = true;
        CameraPrefs preferenceStore = this.activity.prefs;

        // Saved under a key built from "dc_" and the camera id, so each camera keeps its own mode.
        StringBuilder sbR = MathUtils2.keyBuilder(preferenceStore, "dc_");
        sbR.append(CameraActivity.cameraId);
        preferenceStore.putIntPref(sbR.toString(), CameraActivity.dcMode);
    }
    /**
     * Steps around the ring 0 → 1 → 3 → 5 → 10 → 0. Any other stored value stays as it is but is
     * still applied and saved.
     */
    public final void cycleScreenOffLimit(boolean z) {
        Integer numG = 0;
        Integer numG2 = 5;
        Integer numG3 = 10;
        Integer numG4 = 1;
        Integer numG5 = 3;
        switch (CameraActivity.screenOffLimit) {
            case 0:

                if (z) {
                    CameraActivity.screenOffLimit = numG4;
                } else {
                    CameraActivity.screenOffLimit = numG3;
                }
                break;
            case 1:

                if (z) {
                    CameraActivity.screenOffLimit = numG5;
                } else {
                    CameraActivity.screenOffLimit = numG;
                }
                break;
            case 5:

                if (z) {
                    CameraActivity.screenOffLimit = numG3;
                } else {
                    CameraActivity.screenOffLimit = numG5;
                }
                break;
            case 3:

                if (z) {
                    CameraActivity.screenOffLimit = numG2;
                } else {
                    CameraActivity.screenOffLimit = numG4;
                }
                break;
            case 10:
                if (z) {
                    CameraActivity.screenOffLimit = numG;
                } else {

                    CameraActivity.screenOffLimit = numG2;
                }
                break;
        }

        this.activity.applyScreenOffLimit();
        CameraPrefs preferenceStore = this.activity.prefs;
        preferenceStore.putIntPref("screen_off_limit", CameraActivity.screenOffLimit);
        updateExposureLabel2();
    }
    /**
     * inProgress is set before closeCamera, so it stays true even if closing throws. A failure is
     * logged and swallowed. savePresetsAsync runs only when the close path is not taken.
     */
    public final void tryStartPreview(boolean z) {
        if (z && this.activity.cameraHandle != null && this.activity.cameraReady) {
            this.inProgress = true;
            try {
                closeCamera();
                return;
            } catch (Exception e) {
                this.activity.logError(e, new Pair[0]);
                e.printStackTrace();
                return;
            }
        }
        savePresetsAsync();
    }
    /**
     * Mode 0 also resets and clears the processing state. Values outside 0..2 leave the text
     * unchanged.
     */
    public final void updateModeText() {
        int i = CameraActivity.processingMode;
        if (i == 0) {
            this.activity.processingModeText.setText(2131624562);

            this.activity.resetProcessing();

            this.activity.clearProcessingState();

        } else if (i == 1) {
            this.activity.processingModeText.setText(2131624563);
        } else {
            if (i != 2) {
                return;
            }
            this.activity.processingModeText.setText(2131624565);
        }
    }
    /**
     * The renderer may be absent, in which case only the UI task is posted.
     */
    public final void notifyRecorderStopped() {
        Activity activity = this.activity.hostActivity;
        activity.runOnUiThread(new UiTask(this, 13));
        SurfaceRenderer surfaceRenderer = this.activity.renderer;
        if (surfaceRenderer != null) {
            surfaceRenderer.setForceDrop(true);
        }
    }
    public final void refreshAllControls() {
        // At more than 30 fps with highFpsRestricted, the stabilizer shows the same text as mode 0
        // and stays disabled, whatever stabilizerMode holds.
        if (CameraActivity.frameRate <= 30 || !this.activity.highFpsRestricted) {
            int iIntValue = CameraActivity.stabilizerMode;
            if (iIntValue != 0) {
                if (iIntValue == 1) {
                    this.activity.stabilizerModeText.setText(2131624609);
                    resetControls();
                } else if (iIntValue == 2) {
                    this.activity.stabilizerModeText.setText(2131624565);
                    resetControls();
                }
            } else {
                this.activity.stabilizerModeText.setText(2131624556);
                disableControls();
            }

            int i = CameraActivity.stabilizerType;

            if (i != 0) {
                if (i == 1) {
                    setStabilizerEnabled(false);
                }
            } else {
                this.activity.stabilizerGroup.setAlpha(1.0f);
                this.activity.stabilizerPrevButton.setClickable(true);
                this.activity.stabilizerNextButton.setClickable(true);
                this.activity.stabilizerLockIcon.setVisibility(8);
                this.activity.stabilizerLockHint.setVisibility(8);
            }
        } else {
            this.activity.stabilizerModeText.setText(2131624556);
            setStabilizerEnabled(true);
            disableControls();
        }

        int i2 = CameraActivity.exposureMode;

        if (i2 != 0) {
            if (i2 == 1) {
                this.activity.displayModeText.setText(2131624621);
            }
        } else {
            this.activity.displayModeText.setText(2131624618);
        }

        refreshModeLabel();
        updateFrameRateRow();
        refreshOptionLabels();
        updateValueLabels();
        updateControlVisibility();

        this.activity.settingsController.activity.recordIndicator.setVisibility(0);
        this.activity.settingsController.activity.recordIndicator.setActivated(true);
        updateStatusText(true);
        updateStatusText(false);
        updateModeLabel2();
        updateNlLabel();

        int iIntValue2 = CameraActivity.enhancementMode;
        if (iIntValue2 != 0) {
            if (iIntValue2 == 1) {
                this.activity.enhancementModeText.setText(2131624563);
            } else if (iIntValue2 == 2) {
                this.activity.enhancementModeText.setText(2131624565);
            }
        } else {
            this.activity.enhancementModeText.setText(2131624562);
        }

        updateSliderState();
        updateSlotLabel();
        updateStatusText();
        updateZoomButtons2();
        updateFlashLabel();
        updateModeText();

        this.activity.refreshSettingsState();

        this.activity.counterText.setText(String.valueOf(CameraActivity.counterValue));

        if (CameraActivity.autoSetting.equals(0)) {

            this.activity.resetAutoSetting();
        }
        this.activity.refreshOutputState();
        int i3 = CameraActivity.outputMode;
        if (i3 != 1) {
            if (i3 == 2) {
                this.activity.outputModeText.setText(2131624505);
            }
        } else {
            this.activity.outputModeText.setText(2131624610);
        }

        updateFpsLabels();
        updateFocusLabel();
        updateSceneLabel();

        // With stabilizer type 1, speed is locked once scaleFactor exceeds 1, and offset is also
        // locked while scaleOffset is positive. Locked groups are dimmed to half alpha and their
        // buttons stop taking clicks.
        if (CameraActivity.stabilizerType.equals(1) && CameraActivity.scaleFactor > 1.0f) {
            this.activity.speedGroup.setAlpha(0.5f);
            this.activity.speedPrevButton.setClickable(false);
            this.activity.speedNextButton.setClickable(false);
        } else {
            this.activity.speedGroup.setAlpha(1.0f);
            this.activity.speedPrevButton.setClickable(true);
            this.activity.speedNextButton.setClickable(true);
        }

        updateAspectLabel();
        if (CameraActivity.stabilizerType.equals(1) && (CameraActivity.scaleFactor > 1.0f || CameraActivity.scaleOffset > 0)) {
            this.activity.offsetGroup.setAlpha(0.5f);
            this.activity.offsetPrevButton.setClickable(false);
            this.activity.offsetNextButton.setClickable(false);
        } else {
            this.activity.offsetGroup.setAlpha(1.0f);
            this.activity.offsetPrevButton.setClickable(true);
            this.activity.offsetNextButton.setClickable(true);
        }

        updateZoomLabel();
        updateExposureLabel();
        updateStabilizationLabel();
    }
    public final void toggleDofAdapter() {
        // The flipped value is applied to orientation and labels before it is saved per camera
        // under "dof_adapter_" plus the camera id.
        if (CameraActivity.dofAdapter) {
            CameraActivity.dofAdapter = false;
        } else {
            CameraActivity.dofAdapter = true;
        }
        applyOrientation(true);
        updateRecordLabels();

        CameraPrefs preferenceStore = this.activity.prefs;

        StringBuilder sbR = MathUtils2.keyBuilder(preferenceStore, "dof_adapter_");
        sbR.append(CameraActivity.cameraId);
        preferenceStore.putBooleanPref(sbR.toString(), CameraActivity.dofAdapter);
    }
    /**
     * Modes are 0 or -1 (off), 1 (fast) and 2 (high quality), stepped in that order with
     * wraparound. Unsupported modes are skipped. When none is supported the method returns before
     * anything is applied or saved.
     */
    public final void cycleShadingMode(boolean z) {
        Integer numG = 0;
        Integer numG2 = 2;
        Integer numG3 = 1;

        if (!this.activity.shadingOffSupported && !this.activity.shadingFastSupported && !this.activity.shadingHighQualitySupported) return;

        int i = CameraActivity.shadingMode;
        // -1 is treated as off. If no other mode is supported, the value is left unchanged, still
        // -1 or 0.
        if (i == -1 || i == 0) {
            if (z) {
                if (this.activity.shadingFastSupported) {
                    CameraActivity.shadingMode = numG3;
                } else if (this.activity.shadingHighQualitySupported) {
                    CameraActivity.shadingMode = numG2;
                }
            } else if (this.activity.shadingHighQualitySupported) {
                CameraActivity.shadingMode = numG2;
            } else if (this.activity.shadingFastSupported) {
                CameraActivity.shadingMode = numG3;
            }
        } else if (i != 1) {
            if (i == 2) {
                if (z) {
                    if (this.activity.shadingOffSupported) {
                        CameraActivity.shadingMode = numG;
                    } else if (this.activity.shadingFastSupported) {
                        CameraActivity.shadingMode = numG3;
                    }
                } else if (this.activity.shadingFastSupported) {
                    CameraActivity.shadingMode = numG3;
                } else if (this.activity.shadingOffSupported) {
                    CameraActivity.shadingMode = numG;
                }
            }
        } else if (z) {
            if (this.activity.shadingHighQualitySupported) {
                CameraActivity.shadingMode = numG2;
            } else if (this.activity.shadingOffSupported) {
                CameraActivity.shadingMode = numG;
            }
        } else if (this.activity.shadingOffSupported) {
            CameraActivity.shadingMode = numG;
        } else if (this.activity.shadingHighQualitySupported) {
            CameraActivity.shadingMode = numG2;
        }

        updateK9Label();
        this.activity.applyShadingMode();
        this.activity.settingsChanged = true;
        CameraPrefs preferenceStore = this.activity.prefs;

        // Saved per camera under "shading_" plus the camera id.
        StringBuilder sbR = MathUtils2.keyBuilder(preferenceStore, "shading_");
        sbR.append(CameraActivity.cameraId);
        preferenceStore.putIntPref(sbR.toString(), CameraActivity.shadingMode);
    }
    /**
     * The budget is the longer preview side in dp, less 540 (or 560 when an extra panel of nonzero
     * size sits at position 0), divided by 6. For example, a 900dp side with no panel gives 60,
     * and with the panel gives 340/6, which rounds to 57. A side shorter than the reserve gives a
     * negative budget.
     */
    public final void computeMaxOffset() {
        float fP = CameraMathUtils.pxToDp(Math.max(this.activity.previewContainer.getWidth(), this.activity.previewContainer.getHeight()));
        float r1 = CameraActivity.extraPanelSize > 0 && CameraActivity.extraPanelPosition.equals(0) ? 560.0f : 540.0f;

        this.jpegQuality = Math.round((fP - r1) / 6.0f);
    }
    /**
     * Skips posting once the host activity is gone or finishing.
     */
    public final void refreshOnUiThread2() {
        Activity activity = this.activity.hostActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Activity activity2 = this.activity.hostActivity;
        activity2.runOnUiThread(new UiTask(this, 0));
    }

    public static Integer cachedLevel = 0;
    public boolean flashOn;
    public boolean gridVisible;
    public boolean isAutoFocusEnabled;
    public final void applyMode(int appMode) {
        // busy2 and paused are unboxed, so they must be set before this runs. A mode outside 1 to
        // 3 is ignored before any state changes.
        if (activity.transitioning || busy2 || paused || appMode > 3 || appMode < 1) {
            return;
        }
        // Modes are reset and the switching flag is raised before any panel of the new mode is
        // shown.
        resetAllModes(true, true, false, false);
        refreshOverlay();
        isCameraSwitching = true;
        activity.uiActivity.runOnUiThread(new UiActionTask(this, 4));
        openLastMenu();

        // Each branch hides the panels that belong to the other two modes. Outside the GPU video
        // pipeline (sensorCount, the video_gpu_ mode, below 1), fallbackPanel is shown in place of
        // the mode's own controls.
        if (appMode == 2) {
            activity.activeMode = 2;
            CameraActivity.currentMode = 2;
            if (CameraActivity.sensorCount < 1) {
                activity.primaryPanel.setVisibility(View.GONE);
                activity.fallbackPanel.setVisibility(View.VISIBLE);
                activity.toolbarA.setVisibility(View.GONE);
                activity.toolbarB.setVisibility(View.GONE);
            } else {
                activity.fallbackPanel.setVisibility(View.GONE);
                activity.primaryPanel.setVisibility(View.GONE);
                activity.presetOwner.updateNrPanel();
                updateFilterButtons();
                activity.presetController.buildPanelPresetButtons();
                activity.toolbarA.setVisibility(View.VISIBLE);
                activity.toolbarB.setVisibility(View.VISIBLE);
            }
            activity.hideA.setVisibility(View.GONE);
            activity.seekPanel.setVisibility(View.GONE);
            activity.extraPanel.setVisibility(View.GONE);
            activity.badgeView.setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.extra_selector_panel).setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.mode_selector_spinner).setVisibility(View.GONE);
            activity.selectB.setSelected(true);

        } else if (appMode == 1) {
            activity.activeMode = 1;
            CameraActivity.currentMode = 1;
            if (CameraActivity.sensorCount < 1) {
                activity.primaryPanel.setVisibility(View.GONE);
                activity.fallbackPanel.setVisibility(View.VISIBLE);
                activity.seekPanel.setVisibility(View.GONE);
                activity.rootView.findViewById(R.id.mode_selector_spinner).setVisibility(View.GONE);
            } else {
                activity.fallbackPanel.setVisibility(View.GONE);
                activity.primaryPanel.setVisibility(View.GONE);
                activity.presetOwner.updateControlPanelVisibility();
                updateFilterButtons();
                PresetController presetCtrl = activity.presetController;
                CameraActivity host = (CameraActivity) presetCtrl.host;
                Spinner modeSpinner = (Spinner) host.rootView.findViewById(R.id.mode_selector_spinner);
                // The spinner adapter is only built once
                if (!presetCtrl.defaultValue) {
                    ArrayList labelList = host.settingsController.buildLabelList();
                    ArrayAdapter spinnerArrayAdapter = new SpinnerAdapter(
                            presetCtrl, host.uiActivity, labelList, 1);
                    spinnerArrayAdapter.setDropDownViewResource(2131427403);
                    modeSpinner.setAdapter(spinnerArrayAdapter);
                    modeSpinner.setOnItemSelectedListener(new SpinnerItemListener(2, presetCtrl));
                    CameraMathUtils.disablePopupFocus(modeSpinner);
                    // The flag is set once the adapter and listener are attached, so later entries
                    // skip rebuilding them.
                    presetCtrl.defaultValue = true;
                }
                // This runs on every entry, so the spinner follows selectedMode even though its
                // adapter is built only once.
                modeSpinner.setSelection(host.modeList.indexOf(CameraActivity.selectedMode));
                host.uiActivity.runOnUiThread(new HolderTask(presetCtrl, 3));
                host.presetOwner.refreshCurves(true);
                activity.seekPanel.setVisibility(View.VISIBLE);
                activity.rootView.findViewById(R.id.mode_selector_spinner).setVisibility(View.VISIBLE);
            }
            activity.hideA.setVisibility(View.GONE);
            activity.extraPanel.setVisibility(View.GONE);
            activity.toolbarA.setVisibility(View.GONE);
            activity.badgeView.setVisibility(View.GONE);
            activity.toolbarB.setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.extra_selector_panel).setVisibility(View.GONE);
            activity.selectA.setSelected(true);

        } else if (appMode == 3) {
            activity.activeMode = 3;
            CameraActivity.currentMode = 3;
            if (CameraActivity.sensorCount < 1) {
                activity.primaryPanel.setVisibility(View.GONE);
                activity.fallbackPanel.setVisibility(View.VISIBLE);
                activity.extraPanel.setVisibility(View.GONE);
                activity.badgeView.setVisibility(View.GONE);
            } else {
                activity.fallbackPanel.setVisibility(View.GONE);
                activity.primaryPanel.setVisibility(View.GONE);
                activity.presetOwner.updateImageAdjustPanel();
                updateFilterButtons();
                activity.presetController.buildListPresetButtons();
                activity.extraPanel.setVisibility(View.VISIBLE);
                activity.badgeView.setVisibility(View.VISIBLE);
            }
            activity.hideA.setVisibility(View.GONE);
            activity.seekPanel.setVisibility(View.GONE);
            activity.toolbarA.setVisibility(View.GONE);
            activity.toolbarB.setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.extra_selector_panel).setVisibility(View.GONE);
            activity.rootView.findViewById(R.id.mode_selector_spinner).setVisibility(View.GONE);
            activity.selectC.setSelected(true);
        }

        // The mode is saved after the branch, so the stored value is the new one, and it is kept
        // per camera through the camera id suffix.
        CameraPrefs prefs = activity.prefs;
        prefs.saveInt(MathUtils2.keyBuilder(prefs, "gpu_curve_type_").append(CameraActivity.cameraId).toString(),
                CameraActivity.currentMode);
        refreshCurveKeys();
        activity.refreshCurvePanel();
        updateMenuState();
        updateMenuState2();
    }
    public final void postUiUpdate() {
        activity.uiActivity.runOnUiThread(new UiUpdateRunnable2(this, 6));
    }
    public final void toggleDateTimeDir() {
        if (CameraActivity.dateTimeDir) {
            CameraActivity.dateTimeDir = false;
        } else {
            CameraActivity.dateTimeDir = true;
        }
        // The flag is saved after it is flipped, so the stored value is the new state.
        CameraPrefs prefs = activity.prefs;
        prefs.saveBoolean("add_datetime_dir", CameraActivity.dateTimeDir);
        if (CameraActivity.dateTimeDir) {
            activity.dateTimeLabel.setText(2131624609);
        } else {
            activity.dateTimeLabel.setText(2131624556);
        }
    }
    public final void cycleSlowDown(boolean forward) {
        // The forward order is 0, 6, 12, 24, 25, 30, 60, 120, 240 and then wraps. 0 is part of the
        // cycle only when fpsValue is above 1; otherwise 240 and 6 link directly.
        if (CameraActivity.slowDownValue == 0) {
            if (forward) {
                CameraActivity.slowDownValue = 6;
            } else {
                CameraActivity.slowDownValue = 240;
            }
        } else if (CameraActivity.slowDownValue == 6) {
            if (forward) {
                CameraActivity.slowDownValue = 12;
            } else if (CameraActivity.fpsValue > 1) {
                CameraActivity.slowDownValue = 0;
            } else {
                CameraActivity.slowDownValue = 240;
            }
        } else if (CameraActivity.slowDownValue == 12) {
            if (forward) {
                CameraActivity.slowDownValue = 24;
            } else {
                CameraActivity.slowDownValue = 6;
            }
        } else if (CameraActivity.slowDownValue == 24) {
            if (forward) {
                CameraActivity.slowDownValue = 25;
            } else {
                CameraActivity.slowDownValue = 12;
            }
        } else if (CameraActivity.slowDownValue == 25) {
            if (forward) {
                CameraActivity.slowDownValue = 30;
            } else {
                CameraActivity.slowDownValue = 24;
            }
        } else if (CameraActivity.slowDownValue == 30) {
            if (forward) {
                CameraActivity.slowDownValue = 60;
            } else {
                CameraActivity.slowDownValue = 25;
            }
        } else if (CameraActivity.slowDownValue == 60) {
            if (forward) {
                CameraActivity.slowDownValue = 120;
            } else {
                CameraActivity.slowDownValue = 30;
            }
        } else if (CameraActivity.slowDownValue == 120) {
            if (forward) {
                CameraActivity.slowDownValue = 240;
            } else {
                CameraActivity.slowDownValue = 60;
            }
        } else if (CameraActivity.slowDownValue == 240) {
            if (forward) {
                if (CameraActivity.fpsValue > 1) {
                    CameraActivity.slowDownValue = 0;
                } else {
                    CameraActivity.slowDownValue = 6;
                }
            } else {
                CameraActivity.slowDownValue = 120;
            }
        }

        // Skip a value that equals the current frame rate
        if (CameraActivity.slowDownValue.equals(CameraActivity.fpsValue)) {
            // The recursive call runs this whole method again, so after a skip the refresh and
            // save steps below run twice, and both passes save the same final value. The values in
            // the cycle are distinct, so at most one of them can equal fpsValue, and a single
            // extra step moves past it.
            cycleSlowDown(forward);
        }

        activity.refreshSlowDownUi();
        refreshOnUi();
        activity.refreshFpsLabel();
        activity.refreshShutterLabel();
        String label = getZoomLabel();
        activity.slowDownLabel.setText(label);
        runBackgroundTask();
        CameraPrefs prefs = activity.prefs;
        prefs.saveInt(MathUtils2.keyBuilder(prefs, "slowdown_").append(CameraActivity.cameraId).toString(),
                CameraActivity.slowDownValue);
        refreshOnUiThread3();
        updateZoomLabel3();
        if (Build.VERSION.SDK_INT >= 30) {
            updateHdrView("changeSlowDown");
        }
    }
    public final void updateZoomLabel() {
        int zoom = CameraActivity.zoomPercent;
        // The override applies only in the GPU video pipeline (mode 1). customZoom wins when it is
        // positive, and with the desqueeze ratio at or below 1.0 zoomPercent is kept.
        if (CameraActivity.sensorCount.equals(1)) {
            if (CameraActivity.customZoom > 0) {
                zoom = CameraActivity.customZoom;
            } else if (CameraActivity.desqueezeRatio > 1.0F) {
                // The desqueezed 16:9 frame's proportion. Float.equals compares exact values, so
                // the ratio must be exactly one of these literals. The mapping is 1.43 to 255, 1.33
                // to 235, 1.55 to 276 and 1.25 to 220.
                // Any other ratio above 1.0 gives 0, which falls through to the default label.
                if (CameraActivity.desqueezeRatio.equals(Float.valueOf(1.43F))) {
                    zoom = 255;
                } else if (CameraActivity.desqueezeRatio.equals(Float.valueOf(1.33F))) {
                    zoom = 235;
                } else if (CameraActivity.desqueezeRatio.equals(Float.valueOf(1.55F))) {
                    zoom = 276;
                } else if (CameraActivity.desqueezeRatio.equals(Float.valueOf(1.25F))) {
                    zoom = 220;
                } else {
                    zoom = 0;
                }
            }
        }

        int labelRes;
        // Any value not listed here, including 0, gets the default label.
        switch (zoom) {
            case 1:
                labelRes = 2131624306;
                break;
            case 100:
                labelRes = 2131624307;
                break;
            case 110:
                labelRes = 2131624308;
                break;
            case 125:
                labelRes = 2131624309;
                break;
            case 133:
                labelRes = 2131624310;
                break;
            case 150:
                labelRes = 2131624311;
                break;
            case 156:
                labelRes = 2131624312;
                break;
            case 160:
                labelRes = 2131624313;
                break;
            case 178:
                labelRes = 2131624314;
                break;
            case 185:
                labelRes = 2131624315;
                break;
            case 200:
                labelRes = 2131624316;
                break;
            case 211:
                labelRes = 2131624317;
                break;
            case 220:
                labelRes = 2131624318;
                break;
            case 233:
                labelRes = 2131624319;
                break;
            case 235:
                labelRes = 2131624320;
                break;
            case 239:
                labelRes = 2131624321;
                break;
            case 255:
                labelRes = 2131624322;
                break;
            case 260:
                labelRes = 2131624323;
                break;
            case 276:
                labelRes = 2131624324;
                break;
            default:
                labelRes = 2131624305;
        }
        activity.zoomText.setText(labelRes);
    }
    public final void buildPresetButtons() {
        // The raw capture format blocks this panel. canRecord, busy2 and paused are unboxed here,
        // so they must be non-null.
        if (!CameraActivity.videoCodec.equals("raw") && !activity.transitioning && !busy2 && !paused && canRecord) {
            CameraActivity.selectedSettingsTab = 1;
            activity.gpuPanel.setVisibility(View.VISIBLE);
            activity.imagePanel.setVisibility(View.GONE);
            activity.otherPanel.setVisibility(View.GONE);
            CameraSettingsController2 owner = activity.presetOwner;
            CameraActivity host = owner.activity;
            // The buttons are only built once
            if (!owner.started) {
                host.presetContainer.removeAllViews();
                // Each button is 40dp high, with pad6 (8dp) on the left and right and pad4 (3dp)
                // on the top and bottom.
                int pad4 = CameraMathUtils.dpToPx(3.0F);
                int pad6 = CameraMathUtils.dpToPx(8.0F);
                int height = CameraMathUtils.dpToPx(40.0F);
                int colorToSelect = 0;
                ArrayList optionList = host.optionList;

                for (int size = optionList.size(); colorToSelect < size; ++colorToSelect) {
                    int value = (Integer) optionList.get(colorToSelect);
                    Button button = new Button(host.presetContainer.getContext());
                    String label = BufferWriteUtil.formatValue(value, true);
                    button.setBackgroundResource(2131165331);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
                    button.setTextColor(ThemeColors.textColor);
                    button.setAllCaps(false);
                    button.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    button.setMinHeight(0);
                    button.setMinWidth(0);
                    button.setMaxLines(1);
                    // Selection is set only while the buttons are built, and they are built only
                    // once. Later changes to selectedValue are not reflected by this method.
                    if (CameraActivity.selectedValue.equals(value)) {
                        button.setSelected(true);
                    } else {
                        button.setSelected(false);
                    }
                    button.setText(label);
                    button.setOnClickListener(new ClickListenerFactory(owner, value, 1));
                    button.setTypeface(Typeface.DEFAULT);
                    host.presetContainer.addView(button);
                    // The params are read after addView because a button created in code has no
                    // layout params until the container assigns them. Read before addView, this
                    // would return null.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                    layoutParams.height = height;
                    button.setLayoutParams(layoutParams);
                    button.setPadding(pad6, pad4, pad6, pad4);
                }

                owner.started = true;
            }

            activity.selectorA.setSelected(true);
            activity.selectorB.setSelected(false);
            activity.selectorC.setSelected(false);
            activity.prefs.saveColorTabs();
        }
    }
    public final void toggleFlashPanel() {
        if (!activity.transitioning && !busy2 && !paused) {
            resetAllModes(false, false, false, false);
            openLastMenu();
            if (activity.flashPanel.getVisibility() == View.VISIBLE) {
                activity.flashPanel.setVisibility(View.GONE);
                // isAutoFocusEnabled follows the panel: it is false when the panel is closed here
                // and true once the panel is shown below.
                isAutoFocusEnabled = false;
            } else if (!activity.transitioning && !busy2 && !paused) {
                // flashBtn0 shows the icon for the current mode. An unknown mode gets 2131165469,
                // the same icon the buttons below use to mark the active choice.
                int flashMode = CameraActivity.flashMode;
                int icon;
                if (flashMode == 0) {
                    icon = 2131165460;
                } else if (flashMode == 1) {
                    icon = 2131165462;
                } else if (flashMode == 8) {
                    icon = 2131165461;
                } else if (flashMode == 9) {
                    icon = 2131165459;
                } else {
                    icon = 2131165469;
                }
                activity.flashBtn0.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

                // Buttons 1 to 4 stand for flash modes 0, 1, 8 and 9. The one matching the current
                // mode shows 2131165469 in place of its own icon.
                if (CameraActivity.flashMode == 0) {
                    icon = 2131165469;
                } else {
                    icon = 2131165460;
                }
                activity.flashBtn1.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

                if (CameraActivity.flashMode == 1) {
                    icon = 2131165469;
                } else {
                    icon = 2131165462;
                }
                activity.flashBtn2.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

                if (CameraActivity.flashMode == 8) {
                    icon = 2131165469;
                } else {
                    icon = 2131165461;
                }
                activity.flashBtn3.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

                if (CameraActivity.flashMode == 9) {
                    icon = 2131165469;
                } else {
                    icon = 2131165459;
                }
                activity.flashBtn4.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                activity.flashPanel.setVisibility(View.VISIBLE);
                isAutoFocusEnabled = true;
            }
        }
    }
    public final void cycleDeblocking(boolean forward) {
        // The forward order is -9, -1, 0, 1, 2, 3 and then back to -9. -2 is accepted as input but
        // never produced: forward it goes to -1 and back it goes to -9. Any other value is left
        // unchanged but is still saved.
        if (CameraActivity.deblockingLevel == -9) {
            if (forward) {
                CameraActivity.deblockingLevel = -1;
            } else {
                CameraActivity.deblockingLevel = 3;
            }
        } else if (CameraActivity.deblockingLevel == -2) {
            if (forward) {
                CameraActivity.deblockingLevel = -1;
            } else {
                CameraActivity.deblockingLevel = -9;
            }
        } else if (CameraActivity.deblockingLevel == -1) {
            if (forward) {
                CameraActivity.deblockingLevel = 0;
            } else {
                CameraActivity.deblockingLevel = -9;
            }
        } else if (CameraActivity.deblockingLevel == 0) {
            if (forward) {
                CameraActivity.deblockingLevel = 1;
            } else {
                CameraActivity.deblockingLevel = -1;
            }
        } else if (CameraActivity.deblockingLevel == 1) {
            if (forward) {
                CameraActivity.deblockingLevel = 2;
            } else {
                CameraActivity.deblockingLevel = 0;
            }
        } else if (CameraActivity.deblockingLevel == 2) {
            if (forward) {
                CameraActivity.deblockingLevel = 3;
            } else {
                CameraActivity.deblockingLevel = 1;
            }
        } else if (CameraActivity.deblockingLevel == 3) {
            if (forward) {
                CameraActivity.deblockingLevel = -9;
            } else {
                CameraActivity.deblockingLevel = 2;
            }
        }

        CameraPrefs prefs = activity.prefs;
        prefs.saveInt("deblocking", CameraActivity.deblockingLevel);
        updateResolutionLabel();
        updateHdrView("changeDeblocking");
    }
    public final void toggleSnapshot() {
        if (!CameraActivity.snapshotAllowed) {
            CameraActivity.snapshotAllowed = true;
        } else {
            CameraActivity.snapshotAllowed = false;
        }

        if (CameraActivity.snapshotAllowed) {
            activity.snapshotLabel.setText(2131624140);
        } else {
            activity.snapshotLabel.setText(2131624618);
        }

        CameraPrefs prefs = activity.prefs;
        prefs.saveBoolean("snapshot_allowed", CameraActivity.snapshotAllowed);
        // Both keys get the same value, so the normal and demo settings match after every toggle.
        prefs.saveBoolean("demo_snapshot_allowed", CameraActivity.snapshotAllowed);
        activity.scheduleRestart("changeSnapshot", false, 100, false);
    }
    public final Button createStorageButton(String storageType, StorageVolume volume, boolean selected) {
        List<UriPermission> persistedUriPermissions = activity.appContext.getContentResolver().getPersistedUriPermissions();
        String uuid = volume.getUuid();
        boolean isSecondary = storageType.equalsIgnoreCase("secondary");
        boolean hasTreePermission = false;
        // Look for a persisted tree permission whose path names this volume
        if (isSecondary || storageType.equalsIgnoreCase("thirty")) {
            for (UriPermission permission : persistedUriPermissions) {
                String path = permission.getUri().getPath();
                try {
                    // UTF-8 is a charset every Java runtime must support, so the catch is not
                    // expected to run. If it did, the undecoded path would be used for matching.
                    path = URLDecoder.decode(path, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // keep the undecoded path
                }
                // This is a case-insensitive substring match on the volume UUID, and a null UUID
                // never matches. One match is enough, but the loop keeps checking the remaining
                // permissions.
                if (uuid != null && path.toLowerCase().contains(uuid.toLowerCase())) {
                    hasTreePermission = true;
                }
            }
        }
        Button button = createVolumeButton(activity.storageTabs, storageType, volume, uuid, "", selected, "tabs",
                new StorageButtonListener(this, uuid, hasTreePermission, storageType));
        // -2 is LayoutParams.WRAP_CONTENT, applied to both width and height.
        button.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // The tag is "tree" when a persisted grant matched this volume and "system" otherwise.
        button.setTag(hasTreePermission ? "tree" : "system");
        return button;
    }
    // The recorded files: a tab for each storage volume (StorageButtonListener lists another), then
    // the list of the chosen volume (the primary one when none was chosen).
    public final void openFileBrowser() {
        CameraActivity activity = this.activity;
        activity.storageTabs.removeAllViews();
        HashMap<String, ArrayList<StorageVolume>> volumes = activity.getStorageVolumesByType();
        boolean tree = false;
        for (String type : new String[]{"primary", "secondary", "thirty"}) {
            for (StorageVolume volume : volumes.get(type)) {
                boolean chosen = volume.getUuid() == null ? activity.storageUuid == null : volume.getUuid().equalsIgnoreCase(activity.storageUuid);
                Button tab = createStorageButton(type, volume, chosen);
                activity.storageTabs.addView(tab);
                tree |= chosen && "tree".equals(tab.getTag());
            }
        }
        new FileListTask(this, activity.storageUuid, tree, 0).run();
    }
    public final void disableControls() {
        updateVolumeControls();
        updateBottomControlsEnabled();
        // This method only dims rows and blocks their arrows; nothing in it restores alpha 1.0 or
        // makes the arrows clickable again.
        activity.firstSettingRow.setAlpha(0.5F);
        activity.firstSettingPrev.setClickable(false);
        activity.firstSettingNext.setClickable(false);
        activity.secondSettingRow.setAlpha(0.5F);
        activity.secondSettingValue.setText(2131624562);
        activity.secondSettingPrev.setClickable(false);
        activity.secondSettingNext.setClickable(false);
        updateFormatDependentControls();
        activity.thirdSettingRow.setAlpha(0.5F);
        activity.thirdSettingPrev.setClickable(false);
        activity.thirdSettingNext.setClickable(false);
        activity.disableDependentControls();
        activity.disableLinkedControls();
        activity.fourthSettingRow.setAlpha(0.5F);
        activity.fourthSettingPrev.setClickable(false);
        activity.fourthSettingNext.setClickable(false);
        activity.disableRelatedControls();
        activity.fifthSettingRow.setAlpha(0.5F);
        activity.fifthSettingPrev.setClickable(false);
        activity.fifthSettingNext.setClickable(false);
        activity.fifthSettingAltPrev.setClickable(false);
        activity.fifthSettingAltNext.setClickable(false);
        refreshControlStates();
    }
    public final void updateGuideLabel() {
        int labelRes;
        // The grid type's name (cycleGridType steps gridType through 0 to 11).
        switch (CameraActivity.gridType) {
            case 1:
                labelRes = 2131624326;
                break;
            case 2:
                labelRes = 2131624329;
                break;
            case 3:
                labelRes = 2131624330;
                break;
            case 4:
                labelRes = 2131624331;
                break;
            case 5:
                labelRes = 2131624332;
                break;
            case 6:
                labelRes = 2131624333;
                break;
            case 7:
                labelRes = 2131624334;
                break;
            case 8:
                labelRes = 2131624335;
                break;
            case 9:
                labelRes = 2131624336;
                break;
            case 10:
                labelRes = 2131624327;
                break;
            case 11:
                labelRes = 2131624328;
                break;
            default:
                // Values outside 1 to 11, including 0, use the default label. It is the same
                // resource that disableControls writes to secondSettingValue.
                labelRes = 2131624562;
                break;
        }
        activity.guideLabel.setText(labelRes);
    }
    public final void requestStateRefresh() {
        // While the settings controller is locked, nothing is posted and the listener is not
        // notified.
        if (!activity.settingsLocked) {
            activity.uiActivity.runOnUiThread(new UiUpdateRunnable2(this, 17));
            StateListener listener = activity.stateListener;
            if (listener != null) {
                listener.onStateChanged(true);
            }
        }
    }
    public final void updateFormatDependentControls() {
        int fps = CameraActivity.fpsValue;
        boolean disabled;
        // For example, fpsValue 60 with highFpsRestricted set disables the row regardless of
        // device support. At 30 or below, or when unrestricted, the row depends on advanced
        // capture support and, on SDK 33 or lower, on outputMode not being 2.
        if (fps <= 30 || !activity.highFpsRestricted) {
            if (CameraActivity.isAdvancedCaptureSupported()
                    && (Build.VERSION.SDK_INT > 33 || !CameraActivity.outputMode.equals(2))) {
                disabled = false;
            } else {
                disabled = true;
            }
        } else {
            disabled = true;
        }
        // The raw format always disables the row, whatever was computed above.
        if (CameraActivity.videoCodec.equals("raw") || disabled) {
            activity.formatOptionRow.setAlpha(0.5F);
            activity.formatOptionPrev.setClickable(false);
            activity.formatOptionNext.setClickable(false);
        } else {
            activity.formatOptionRow.setAlpha(1.0F);
            activity.formatOptionPrev.setClickable(true);
            activity.formatOptionNext.setClickable(true);
        }
        // This runs whether or not the row was disabled.
        activity.presetOwner.refreshFormatOptions();
    }
    public final void cycleDesqueeze(boolean forward) {
        Float current = CameraActivity.desqueezeRatio;
        // The forward order is 1.0, 1.25, 1.33, 1.43, 1.55 and then back to 1.0. Float.equals
        // compares exact values, so a ratio outside this list is left as it is.
        if (current.equals(1.0F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.25F;
            } else {
                CameraActivity.desqueezeRatio = 1.55F;
            }
        } else if (CameraActivity.desqueezeRatio.equals(1.25F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.33F;
            } else {
                CameraActivity.desqueezeRatio = 1.0F;
            }
        } else if (CameraActivity.desqueezeRatio.equals(1.33F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.43F;
            } else {
                CameraActivity.desqueezeRatio = 1.25F;
            }
        } else if (CameraActivity.desqueezeRatio.equals(1.43F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.55F;
            } else {
                CameraActivity.desqueezeRatio = 1.33F;
            }
        } else if (CameraActivity.desqueezeRatio.equals(1.55F)) {
            if (forward) {
                CameraActivity.desqueezeRatio = 1.0F;
            } else {
                CameraActivity.desqueezeRatio = 1.43F;
            }
        }

        // Reconfiguration and saving run on every call, including when the ratio did not change.
        activity.pendingReconfigure = 1;
        activity.refreshCameraState();
        activity.applyChange("applyDesqueeze");
        refreshAspectLabel();
        CameraPrefs prefs = activity.prefs;
        prefs.saveFloat(MathUtils2.keyBuilder(prefs, "desqueeze_").append(CameraActivity.cameraId).toString(),
                CameraActivity.desqueezeRatio);
    }
    public final void cycleStabilization(boolean forward) {
        String cameraKey = CameraActivity.cameraId;
        // This is computed before stabilizationMode changes, so it can be compared with the
        // configuration computed from the new mode further down.
        Integer previousConfig = activity.computeStabilizationMode(
                cameraKey,
                activity.recordMode,
                CameraActivity.fpsValue,
                CameraActivity.bitrateSetting,
                CameraActivity.stabilizationMode,
                CameraActivity.cropMode,
                CameraActivity.sceneMode,
                CameraActivity.formatValue,
                CameraActivity.sensorCount,
                CameraActivity.videoCodec,
                CameraActivity.flashType
        );
        // Which modes are offered depends on the camera's optical (hasUltraWide) and electronic
        // (hasMacroCam) stabilization and on the capture format, and
        // modes 2 and 3 are dropped for raw. At least one entry must be added, because get on an
        // empty list throws.
        ArrayList List = new ArrayList();
        if (activity.hasFrontCam && activity.hasBackCam
                || activity.hasFrontCam && !activity.hasBackCam && !activity.hasUltraWide
                || activity.hasBackCam && !activity.hasFrontCam && !activity.hasMacroCam) {
            List.add(0);
        }
        if (activity.hasUltraWide) {
            List.add(1);
        }
        if (activity.hasMacroCam && !CameraActivity.videoCodec.equals("raw")) {
            List.add(2);
        }
        if (activity.hasUltraWide && activity.hasMacroCam && !CameraActivity.videoCodec.equals("raw")) {
            List.add(3);
        }

        int previousMode = CameraActivity.stabilizationMode;
        // If the current mode is not offered for this camera, indexOf returns -1. Going forward
        // this lands on index 0, and going back it gives -2, which wraps to the last entry. For
        // example, with list [0, 1] and mode 3, forward picks 0 and back picks 1.
        int index = List.indexOf(CameraActivity.stabilizationMode);
        if (forward) {
            index = index + 1;
            if (index >= List.size()) {
                index = 0;
            }
        } else {
            index -= 1;
            if (index < 0) {
                index = List.size() - 1;
            }
        }
        CameraActivity.stabilizationMode = (Integer) List.get(index);
        updateBadgeVisibility();
        // With zero strength no preview reset happens, whatever the old and new modes are.
        if (CameraActivity.stabilizationStrength > 0.0F) {
            // Moving between modes 0/1 and modes 2/3 needs a preview reset
            boolean crossesGroup = false;
            if (previousMode == 0 || previousMode == 1) {
                crossesGroup = false;
                if (CameraActivity.stabilizationMode.equals(2)
                        || CameraActivity.stabilizationMode.equals(3)) {
                    crossesGroup = true;
                }
            }
            if (previousMode == 2 || previousMode == 3) {
                crossesGroup = false;
                if (CameraActivity.stabilizationMode.equals(0)
                        || CameraActivity.stabilizationMode.equals(1)) {
                    crossesGroup = true;
                }
            }
            if (crossesGroup) {
                resetPreviewState();
            }
        }

        CameraPrefs prefs = activity.prefs;
        prefs.saveInt(MathUtils2.keyBuilder(prefs, "stabilization_").append(CameraActivity.cameraId).toString(),
                CameraActivity.stabilizationMode);
        // A different configuration triggers a scheduled restart. An equal one only pushes the
        // stabilization keys to the running request.
        if (!previousConfig.equals(activity.computeStabilizationMode(
                CameraActivity.cameraId,
                activity.recordMode,
                CameraActivity.fpsValue,
                CameraActivity.bitrateSetting,
                CameraActivity.stabilizationMode,
                CameraActivity.cropMode,
                CameraActivity.sceneMode,
                CameraActivity.formatValue,
                CameraActivity.sensorCount,
                CameraActivity.videoCodec,
                CameraActivity.flashType
        ))) {
            activity.scheduleRestart("changeStabilization", false, 300, false);
        } else {
            // Same capture configuration: update the stabilization keys on the running request
            ArrayList keyList = new ArrayList();
            // The standard and vendor-specific stabilization keys are all passed, so each one is
            // refreshed on the running request.
            keyList.add(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE.getName());
            keyList.add(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE.getName());
            keyList.add(HuaweiKeys.STABILIZATION_MODE.getName());
            keyList.add(CaptureKeys.VIDEO_STABILIZATION.getName());
            keyList.add(CaptureKeys.EIS_RECORD_STATE.getName());
            keyList.add(CaptureKeys.PREVIEW_EIS_RECORD_STATE.getName());
            keyList.add(KeyHolder.STABILIZATION_MODE.getName());
            keyList.add(FocusKeys.STABILIZATION_MODE.getName());
            keyList.add(ExposureKeys.STABILIZATION_MODE.getName());
            keyList.add(ExposureKeys.STABILIZATION_ENABLED.getName());
            keyList.add(ExposureKeys.STABILIZATION_LEVEL.getName());
            keyList.add(ExposureKeys.STABILIZATION_TYPE.getName());
            keyList.add(AudioKeys.STABILIZATION_MODE.getName());
            keyList.add(AudioKeys.STABILIZATION_ENABLED.getName());
            keyList.add(AudioKeys.STABILIZATION_LEVEL.getName());
            keyList.add(AudioKeys.STABILIZATION_TYPE.getName());
            keyList.add(AudioKeys.STABILIZATION_STRENGTH.getName());
            keyList.add(FlashKeys.STABILIZATION_MODE.getName());
            keyList.add(VendorKeys.STABILIZATION_MODE.getName());
            keyList.add(VendorKeys.STABILIZATION_ENABLED.getName());
            Boolean restartPending = CameraActivity.pendingRestart;
            activity.applyCaptureRequest(keyList, false);
            applyStabilizationMode(CameraActivity.stabilizationMode);
            boolean zoomChanged = false;
            // zoomChanged is true only during a transition while zoomRatio differs from
            // defaultZoomRatio.
            if (activity.transitioning && !CameraActivity.zoomRatio.equals(CameraActivity.defaultZoomRatio)) {
                zoomChanged = true;
            }

            activity.applyRepeatingRequest(false, zoomChanged);
            activity.needsRestart = true;
            activity.settingsController.isSwitching = true;
        }
    }

    public static Integer savedIndex = 0;
    public String currentText;
    public boolean ready;
    public boolean started;
    public int pendingState;
    // The storage menu: a row for each volume (buildStorageRow), the one recordings go to
    // selected; a row's click (SACWrapper) makes its volume theirs.
    public final void showStorageMenu() {
        activity.storageMenuLayout.removeAllViews();
        HashMap<String, ArrayList<StorageVolume>> volumes = activity.getStorageVolumesByType();
        for (String type : new String[]{"primary", "secondary", "thirty"}) {
            for (StorageVolume volume : volumes.get(type)) {
                boolean chosen = volume.getUuid() == null ? activity.storageUuid == null : volume.getUuid().equalsIgnoreCase(activity.storageUuid);
                activity.storageMenuLayout.addView(buildStorageRow(activity.appContext, type, volume, chosen));
            }
        }
    }
    /**
     * Строит строку с кнопкой выбора тома и, если для этого тома уже есть сохранённый доступ,
     * добавляет к ней вторую кнопку
     */
    public final LinearLayout buildStorageRow(Context context, final String kind, StorageVolume volume, boolean enabled) {
        ContentResolver cr = context.getContentResolver();
        List<UriPermission> persisted = cr.getPersistedUriPermissions();

        final String uuid = volume.getUuid();
        boolean found = false;
        String label = "";

        // Проверяем есть ли уже сохраненный доступ к папке на внешнем носителе
        if (kind.equalsIgnoreCase("secondary") || kind.equalsIgnoreCase("thirty")) {
            for (UriPermission up : persisted) {
                String uriPath = up.getUri().getPath();
                try {
                    // Persisted URI paths can be percent-encoded, and the uuid and folder name are
                    // compared as plain text. UTF-8 is always supported, so the catch only keeps
                    // the path as it was.
                    uriPath = URLDecoder.decode(uriPath, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {}

                // A null uuid never matches, so found stays false and no second button is added.
                // Every matching permission sets the label again, so the last match in the list
                // wins.
                if (uuid != null && uriPath.toLowerCase().contains(uuid.toLowerCase())) {
                    found = true;
                    // Получаем имя папки
                    String[] parts = uriPath.split(":", -1);
                    if (parts.length == 2 && parts[1] != null) {
                        label = "\n" + parts[1].trim();
                    }
                }
            }
        }

        // The row fills the parent width and wraps its height. The main button's width is set at
        // the end, once it is known whether a second button is added.
        LinearLayout linearLayout = new LinearLayout(this.activity.storageMenuLayout.getContext());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBaselineAligned(false);
        linearLayout.setLayoutParams(linearLayoutParams);

        final Button button = this.createVolumeButton(linearLayout, kind, volume, uuid, label, enabled, "menu", new SACWrapper(this, kind, uuid, found));

        linearLayout.addView(button);

        float px = 0.0f;

        // The second button is only added for external volumes that already hold a persisted
        // permission.
        if (found && (kind.equalsIgnoreCase("secondary") || kind.equalsIgnoreCase("thirty"))) {
            Button delete = new Button(linearLayout.getContext());
            delete.setLayoutParams(new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(36f), -1));
            delete.setBackgroundResource(2131165332);
            delete.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165491, 0, 0, 0);
            delete.setMinHeight(0);
            delete.setMinWidth(0);
            delete.setPadding(CameraMathUtils.dpToPx(10), 0, 0, 0);
            delete.setClickable(true);
            delete.setFocusable(false);
            delete.setDuplicateParentStateEnabled(false);

            delete.setOnClickListener(new StorageReleaseClickListener(this, uuid, cr, kind, context));

            linearLayout.addView(delete);

            // The action button is 36 dp wide, so 294 + 36 = 330 dp keeps a row with that button
            // as wide as a row whose main button gets 330 dp alone.
            px = 294f;
        } else {
            px = 330f;
        }

        linearLayoutParams = new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(px), -2);
        button.setLayoutParams(linearLayoutParams);
        return linearLayout;
    }
    /**
     * Делает активными все кнопки и органы управления в окне настроек камеры
     */
    public final void resetControls() {
        this.updateBottomControlsEnabled();
        this.updateVolumeControls();
        this.activity.topRowPanel.setAlpha(1f);
        this.activity.topRowLeftButton.setClickable(true);
        this.activity.topRowRightButton.setClickable(true);

        this.activity.evRowPanel.setAlpha(1f);
        // The EV label is only rewritten for values 1 and 2. For 0 the current text is kept.
        if (CameraActivity.evValue.equals(1)) {
            this.activity.evValueLabel.setText(2131624563);
        } else if (CameraActivity.evValue.equals(2)) {
            this.activity.evValueLabel.setText(2131624565);
        }
        this.activity.evLeftButton.setClickable(true);
        this.activity.evRightButton.setClickable(true);

        this.updateVideoButtons();

        this.activity.thirdRowPanel.setAlpha(1f);
        this.activity.thirdRowLeftButton.setClickable(true);
        this.activity.thirdRowRightButton.setClickable(true);

        // The third row is refreshed only in a positive mode, and the fifth and sixth rows below
        // are only enabled in a positive extra-rows mode. Otherwise they keep their current state.
        if (CameraActivity.thirdRowMode > 0) {
            this.activity.updateThirdRowControls();

            this.activity.refreshThirdRowControls();
        }

        this.activity.fourthRowPanel.setAlpha(1f);
        this.activity.fourthRowLeftButton.setClickable(true);
        this.activity.fourthRowRightButton.setClickable(true);

        if(CameraActivity.extraRowsMode > 0) {
            this.activity.fifthRowPanel.setAlpha(1f);
            this.activity.fifthRowLeftButton.setClickable(true);
            this.activity.fifthRowRightButton.setClickable(true);

            this.activity.sixthRowPanel.setAlpha(1f);
            this.activity.sixthRowLeftButton.setClickable(true);
            this.activity.sixthRowRightButton.setClickable(true);
            this.activity.sixthRowSecondLeftButton.setClickable(true);
            this.activity.sixthRowSecondRightButton.setClickable(true);
        }

        // The UI refresh comes last, after all rows are made clickable again.
        this.refreshUi();
    }
    /**
     * Обновляет метку выбранного режима
     */
    public final void refreshModeLabel() {
        // Any value other than 1 shows the second label.
        if (CameraActivity.modeSetting.equals(1)) {
            this.activity.modeValueLabel.setText(2131624563);
        } else {
            this.activity.modeValueLabel.setText(2131624562);
        }
    }
    /**
     * Подписывается на переходы лейаута и передаёт текущие настройки рендереру
     */
    public final void setupLayoutTransition() {
        final LayoutTransition.TransitionListener listener = new ControllerTransitionListener(1, this);
        final LayoutTransition transition = this.activity.rootLayout.getLayoutTransition();

        if (transition != null) {
            transition.addTransitionListener(listener);
        }

        final SurfaceRenderer renderer = this.activity.renderer;
        if (renderer != null) {
            renderer.setSkipFrames(CameraActivity.skipFramesSetting.equals(1) || CameraActivity.skipFramesSetting.equals(2));
            renderer.setForceDrop(CameraActivity.evValue.equals(1) || CameraActivity.evValue.equals(2));

            // With a layout transition present, low power is not changed here.
            if (transition == null) {
                // Low power needs a level of at least 0 and a setting of 1 or 2.
                renderer.setLowPower(CameraActivity.lowPowerLevel > -1 && (CameraActivity.lowPowerSetting.equals(1) || CameraActivity.lowPowerSetting.equals(2)));
            }
        }

        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise. So the task can see animating either before or after it is cleared below.
        this.activity.uiActivity.runOnUiThread(new ControllerTask(this, 28));
        this.animating = false;
    }
    /**
     * Обновляет состояние меню
     */
    public final void updateMenuState2() {
        // The right menu's hiding (right_menu_buttons_hide), as updateMenuState reads the left
        // one's: 1 always, 2 only while recording.
        if (!initialized && (CameraActivity.rightMenuButtonsHide.equals(1) || activity.isRecording && CameraActivity.rightMenuButtonsHide.equals(2))) {
            return;
        }
        // When none of the interaction flags is set, the pending UI state is reset instead of a
        // change being reported.
        if (!buttonPressed && !isCameraSwitching && !dialogShown && !isFocusLocked && !audioPanelShown) {
            finishUiRefresh();
            return;
        }
        notifyUiChanged();
    }
    /**
     * Переключает значение EV по кругу
     * @param direction направление переключения
     */
    public final void cycleEvValue(boolean direction) {
        // Cycle order: with direction true it goes 0 → 1 → 2 → 0, and with false it goes 0 → 2 → 1
        // → 0. Leaving 0 calls notifyRecorderStopped, entering 0 calls stopCaptureSession, and
        // moving between 1 and 2 calls neither. A value outside 0..2 stays as it is but is still
        // saved and the menu is refreshed.
        switch (CameraActivity.evValue) {

            case 0: {
                if (direction) {
                    CameraActivity.evValue = 1;
                    activity.evValueLabel.setText(2131624563);

                    this.notifyRecorderStopped();
                } else {
                    CameraActivity.evValue = 2;
                    activity.evValueLabel.setText(2131624565);
                    this.notifyRecorderStopped();
                }

                break;
            }

            case 1: {
                if (direction) {
                    CameraActivity.evValue = 2;
                    activity.evValueLabel.setText(2131624565);

                } else {
                    CameraActivity.evValue = 0;
                    activity.evValueLabel.setText(2131624562);

                    this.stopCaptureSession();
                }

                break;
            }

            case 2: {
                if (direction) {
                    CameraActivity.evValue = 0;
                    activity.evValueLabel.setText(2131624562);

                    this.stopCaptureSession();
                } else {
                    CameraActivity.evValue = 1;
                    activity.evValueLabel.setText(2131624563);

                }
                break;
            }
        }

        CameraActivity.toneLevel = CameraActivity.evValue;
        activity.prefs.putIntPref("evvalue", CameraActivity.evValue);
        activity.settingsController.refresh();
    }
    /**
     * The stabilization badge (cycleStabilization): hidden with no mode to choose, else it names
     * the mode; the flags are the ones cycleStabilization builds its list from.
     */
    public final void updateBadgeVisibility() {
        CameraActivity activity = this.activity;

        // Badges are hidden when no mode is offered, and also when only mode 0 is.
        if (!activity.hasFrontCam && !activity.hasMacroCam && !activity.hasBackCam && !activity.hasUltraWide
                || activity.hasBackCam && activity.hasFrontCam && !activity.hasMacroCam && !activity.hasUltraWide) {
            activity.driveBadge.setVisibility(View.GONE);
            activity.driveBadgeMenu.setVisibility(View.GONE);
            return;
        }


        activity.driveBadge.setVisibility(View.VISIBLE);
        activity.driveBadgeMenu.setVisibility(View.VISIBLE);
        int labelRes = 2131624562;

        switch (CameraActivity.stabilizationMode) {
            // Mode 0, where the cameras don't offer it, may be changed to 1 or 2. The change
            // is kept only in the static field, not written to preferences here. Any mode outside
            // 0..3 keeps the default label.
            case 0: {
                if (activity.hasFrontCam && activity.hasBackCam || (activity.hasFrontCam && !activity.hasBackCam && !activity.hasUltraWide) || activity.hasBackCam && !activity.hasFrontCam && !activity.hasMacroCam) {
                    // labelRes уже задан
                } else if (activity.hasUltraWide) {
                    CameraActivity.stabilizationMode = 1;
                    labelRes = 2131624595;
                } else if (!activity.hasMacroCam) {
                    // labelRes уже задан
                } else {
                    CameraActivity.stabilizationMode = 2;
                    labelRes = 2131624596;
                }
                break;
            }
            case 1:
                labelRes = 2131624595;
                break;
            case 2:
                labelRes = 2131624596;
                break;
            case 3:
                labelRes = 2131624594;
                break;
        }

        activity.driveLabel.setText(labelRes);
        activity.driveLabelMenu.setText(labelRes);
    }
    /**
     * Создаёт кнопку для конкретного тома (primary, secondary или thirty) с иконкой и подписью
     * и назначает ей слушатель нажатий.
     */
    public final Button createVolumeButton(View parent, final String kind, final StorageVolume volume, final String uuid, final String suffix, final boolean enabled, final String st, View.OnClickListener onClickListener) {
        final String description = volume.getDescription(this.activity.appContext);

        final Button button = new Button(parent.getContext());
        // Only the value "tabs" selects the tab style. Any other value gets the menu background,
        // menu icons and the longer text. A kind other than the three known ones gets no icon.
        if (st.equalsIgnoreCase("tabs")) {
            button.setBackgroundResource(2131165299);
            if (kind.equalsIgnoreCase("primary")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165430, 0, 0, 0);
            } else if (kind.equalsIgnoreCase("secondary")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165472, 0, 0, 0);
            } else if (kind.equalsIgnoreCase("thirty")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165494, 0, 0, 0);
            }
        } else {
            button.setBackgroundResource(2131165332);
            if (kind.equalsIgnoreCase("primary")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165429, 0, 0, 0);
            } else if (kind.equalsIgnoreCase("secondary")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165471, 0, 0, 0);
            } else if (kind.equalsIgnoreCase("thirty")) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(2131165493, 0, 0, 0);
            }
        }

        button.setMinHeight(0);
        button.setMinWidth(0);
        button.setPadding(CameraMathUtils.dpToPx(6), 0, CameraMathUtils.dpToPx(10), 0);
        button.setClickable(true);
        button.setFocusable(false);
        button.setDuplicateParentStateEnabled(false);
        button.setTextSize(10f);

        if (st.equalsIgnoreCase("tabs")) {
            button.setTextColor(ThemeColors.textColor);
            if (uuid == null) {
                button.setText(this.activity.resources.getString(2131624862));
            } else {
                button.setText(description);
            }
        } else {
            button.setTextColor(ThemeColors.textColor);

            StringBuilder str = new StringBuilder().append(description);  // Имя тома
            if (uuid == null) {
                str.append("");
            } else {
                // A uuid longer than 10 characters is cut to its first 10 characters plus an
                // ellipsis. For example, a 14-character uuid shows 10 characters and "…".
                str.append(MathUtils2.appendAll(new StringBuilder(" ("), uuid.length() > 10 ? uuid.substring(0, 10).concat("\u2026") : uuid, ")"));
            }
            // The suffix is the folder label built by buildStorageRow: a line break followed by
            // the folder name, or empty.
            str.append(suffix);

            // Вывод полученного названия
            button.setText(str.toString());
        }

        button.setContentDescription("storageButton");
        button.setOnClickListener(onClickListener);
        // The enabled flag is passed to a task on the UI thread, so the button may not reflect it
        // yet when it is returned.
        this.activity.uiActivity.runOnUiThread(new SetupTask(enabled, button));

        return button;
    }
    /**
     * Инициализирует или обновляет диалог представления
     * Если нужно, показывает его
     */
    public final void showPresentationDialog(String lel) {
        CameraActivity activity = this.activity;
        FocusOverlay dialog = activity.focusOverlay;

        if (dialog != null) {
            // A dismissed dialog, or one whose display went, stops and its callback (MultiHolder
            // 14) clears focusOverlay, so a later call makes one on the display there is then.
            if (CameraActivity.videoHdmi <= 0 && CameraActivity.previewHdmi <= 0) {
                if (activity.focusOverlay != null) {
                    activity.focusOverlay.dismiss();
                }
                activity.logEvent(lel.concat(" > presentationIntinalization delete"), false, 300, false);
            } else {
                if (dialog.isShowing()) {
                    activity.focusOverlay.pendingUpdate = true;
                    // The rotation index is the display rotation (0..3), moved by two steps when
                    // rotationFlipped is set, then wrapped. For example, rotation 3 with the flip
                    // gives (3 + 2) % 4 = 1.
                    boolean orientationSupported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(activity.uiActivity, activity.defaultDisplay), (activity.defaultDisplay.getRotation() + (CameraActivity.rotationFlipped ? 2 : 0)) % 4);
                    activity.focusOverlay.applyRotation((activity.defaultDisplay.getRotation() + (CameraActivity.rotationFlipped ? 2 : 0)) % 4, orientationSupported);
                    activity.focusOverlay.applyOptions(CameraActivity.presentationOptions);
                    activity.focusOverlay.refreshContent();

                    this.applyGridSettings();
                } else {
                    dialog.show();
                }
            }
        } else if (!(CameraActivity.videoHdmi == 0 && CameraActivity.previewHdmi == 0)) {
            String displayCategory = "android.hardware.display.category.PRESENTATION";
            Display display = null;
            Display[] displays = activity.displayManager.getDisplays(displayCategory);

            if (displays.length > 0) {
                // When several presentation displays exist, the last one returned is used.
                int index = displays.length - 1;
                display = displays[index];
            }

            if (display != null) {
                try {
                    ActivityHost host = activity.host;
                    MainActivity mainActivity = host == null ? null : host.activity;
                    boolean orientationSupported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(activity.uiActivity, activity.defaultDisplay), (activity.defaultDisplay.getRotation() + (CameraActivity.rotationFlipped ? 2 : 0)) % 4);
                    activity.focusOverlay = new FocusOverlay(mainActivity, display, orientationSupported, (activity.defaultDisplay.getRotation() + (CameraActivity.rotationFlipped ? 2 : 0)) % 4, new MultiHolder(this, lel, 14, false));

                } catch (Exception throwable) {
                    // A failed construction leaves focusOverlay null, so nothing is shown
                    // below. The toast only appears when one of the modes is positive.
                    activity.reportException(throwable, new Pair[0]);

                    throwable.printStackTrace();
                    if (CameraActivity.previewHdmi > 0 || CameraActivity.videoHdmi > 0) {
                        activity.showToast(2131624341, 1);
                    }
                }
            } else {
                if (CameraActivity.previewHdmi > 0 || CameraActivity.videoHdmi > 0) {
                    activity.showToast(2131624341, 1);
                }
            }

            // In this branch the field was null on entry, so only a newly created dialog is shown.
            if (activity.focusOverlay != null) {
                activity.focusOverlay.show();
                // With the CPU preview the new mirror shows its CPU surface once the preview's
                // textures are updated.
                if (!CameraActivity.isMainGpuPreview()) {
                    activity.updateCPUTextures(lel.concat(" > presentationIntinalization"), true, null);
                }
            }
        }
    }
    /**
     * Отображает на соответствующей кнопке меню настройку, выбранную для текущего кодека
     */
    public final void updateCodecLabel() {
        Integer codec;
        // Codec names are matched here without regard to case. An unknown codec maps to 0 and gets
        // the default label.
        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc")) {
            codec = CameraActivity.removeHdrHevc;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby")) {
            codec = CameraActivity.removeHdrDolby;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("avc")) {
            codec = CameraActivity.removeHdrAvc;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("apv")) {
            codec = CameraActivity.removeHdrApv;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8")) {
            codec = CameraActivity.removeHdrVp8;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9")) {
            codec = CameraActivity.removeHdrVp9;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("av1")) {
            codec = CameraActivity.removeHdrAv1;
        } else {
            codec = 0;
        }

        int labelRes;
        switch(codec) {
            case 1:
                labelRes = 2131624578;
                break;
            case 2:
                labelRes = 2131624550;
                break;
            case 3:
                labelRes = 2131624551;
                break;
            case 4:
                labelRes = 2131624553;
                break;
            case 5:
                labelRes = 2131624552;
                break;
            // Value 6 builds a two-part text joined by "/" and returns before the shared setText.
            // Values 8, 0 and any unlisted value fall to the default.
            case 6: {
                // Составная подпись из двух строк через "/"
                StringBuilder builder = new StringBuilder();
                SizeConfigurator.buildWithString(activity.resources, 2131624532, builder, "/");
                String text = SizeConfigurator.appendString(activity.resources, 2131624462, builder);
                activity.codecSettingLabel.setText(text);
                return;
            }
            case 7:
                labelRes = 2131624591;
                break;
            case 9:
                labelRes = 2131624549;
                break;
            default:
                labelRes = 2131624531;
        }

        activity.codecSettingLabel.setText(labelRes);
    }
    /**
     * Запускает обновление панели в UI-потоке и включает пропуск кадров у рендерера
     */
    public final void resetPanel() {
        this.activity.uiActivity.runOnUiThread(new UiUpdateRunnable2(this, 15));
        final SurfaceRenderer renderer = this.activity.renderer;
        if (renderer != null) {
            renderer.setSkipFrames(true);
        }
    }
    /**
     * Запускает задачу в UI-потоке
     */
    public final void scheduleRefresh() {
        activity.uiActivity.runOnUiThread(new ApplyZoomTask(this, 29));
    }
    /**
     * Делает переключение режимов зоны
     */
    public final void cycleZoneMode(boolean direction) {
        int newZone = CameraActivity.evZone;

        // This order runs opposite to the EV cycle: direction true goes 0 → 2 → 1 → 0, and false
        // goes 0 → 1 → 2 → 0. A value outside 0..2 is left unchanged.
        switch (CameraActivity.evZone) {
            case 0:
                newZone = direction ? 2 : 1;
                break;

            case 1:
                newZone = direction ? 0 : 2;
                break;

            case 2:
                newZone = direction ? 1 : 0;
                break;
        }

        CameraActivity.evZone = newZone;
        // The offset is three times the zone: 0, 3 or 6. For an unknown zone the previous offset
        // stays.
        if (CameraActivity.evZone == 0) {
            CameraActivity.evZoneOffset = 0;
        } else if (CameraActivity.evZone == 1) {
            CameraActivity.evZoneOffset = 3;
        } else if (CameraActivity.evZone == 2) {
            CameraActivity.evZoneOffset = 6;
        }

        activity.prefs.putIntPref("ev_zone", CameraActivity.evZone);
        this.updateSlotLabel();
    }
    /**
     * Выбирает таблицы уровней и профилей для текущего кодека
     */
    public final void applyCodecSettings(boolean ctf) {
        Object levelTable = CameraActivity.defaultLevelTable;
        Object profileTable = CameraActivity.defaultProfileTable;
        Integer tenBit = 10;

        // The ten-bit tables are chosen only when the quality equals 10 and high frame rates are
        // supported.
        if (this.getCurrentQuality().equals(tenBit) && this.isHighFpsSupported()) {
            levelTable = CameraActivity.tenBitLevelTable;
            profileTable = CameraActivity.tenBitProfileTable;
        }

        Object codecLevelTable = null;
        Object codecProfileTable = null;

        // Unlike updateCodecLabel, the codec names are compared with case. For "avc" or any other
        // name, both codec tables stay null.
        if (CameraActivity.videoCodec.equals("hevc")) {
            if (this.getCurrentQuality().equals(tenBit) && this.isHighFpsSupported()) {
                codecLevelTable = CameraActivity.hevcTenBitLevelTable;
                codecProfileTable = CameraActivity.hevcTenBitProfileTable;
            } else {
                codecLevelTable = CameraActivity.hevcLevelTable;
                codecProfileTable = CameraActivity.hevcProfileTable;
            }
        } else if (CameraActivity.videoCodec.equals("dolby")) {
            codecLevelTable = CameraActivity.dolbyLevelTable;
            codecProfileTable = CameraActivity.dolbyProfileTable;
        } else if (CameraActivity.videoCodec.equals("apv")) {
            codecLevelTable = CameraActivity.apvLevelTable;
            codecProfileTable = CameraActivity.apvProfileTable;
        } else if (CameraActivity.videoCodec.equals("vp8")) {
            codecLevelTable = CameraActivity.vp8LevelTable;
            codecProfileTable = CameraActivity.vp8ProfileTable;
        } else if (CameraActivity.videoCodec.equals("vp9")) {
            if (this.getCurrentQuality().equals(tenBit) && this.isHighFpsSupported()) {
                codecLevelTable = CameraActivity.vp9TenBitLevelTable;
                codecProfileTable = CameraActivity.vp9TenBitProfileTable;
            } else {
                codecLevelTable = CameraActivity.vp9LevelTable;
                codecProfileTable = CameraActivity.vp9ProfileTable;
            }
        } else if (CameraActivity.videoCodec.equals("av1")) {
            if (this.getCurrentQuality().equals(tenBit) && this.isHighFpsSupported()) {
                codecLevelTable = CameraActivity.av1TenBitLevelTable;
                codecProfileTable = CameraActivity.av1TenBitProfileTable;
            } else {
                codecLevelTable = CameraActivity.av1LevelTable;
                codecProfileTable = CameraActivity.av1ProfileTable;
            }
        }

        // Всегда завершается NullPointerException
        if (ctf) {
            throw null;
        }
        throw null;
    }

    public static String savedText;
    public static Integer savedValue = 0;
    public static Integer cachedScreenMode = 0;
    public static String savedName;
    public  ExposureTimerTask callback;
    public boolean gattConnecting;
    public JSONArray items;
    public final Bitmap decodeFrameFromNativeData(byte[] nativeData, int targetW, int targetH) {
        String mime;
        MediaFormat format;
        boolean isAnnexB;
        boolean isHevc;
        // At least the 16-byte header plus one byte is required.
        if (nativeData.length < 17) {
            Log.e("MCPro24FPS", "decodeFrameFromNativeData: data null or too short (" + nativeData.length + ")");
            return null;
        }

        // Header: fourcc, width, height and codec-config length as big-endian ints, then codec config and frame data
        int fourcc = ((nativeData[0] & 0xFF) << 24) | ((nativeData[1] & 0xFF) << 16) | ((nativeData[2] & 0xFF) << 8) | (nativeData[3] & 0xFF);
        int w = ((nativeData[4] & 0xFF) << 24) | ((nativeData[5] & 0xFF) << 16) | ((nativeData[6] & 0xFF) << 8) | (nativeData[7] & 0xFF);
        int h = ((nativeData[8] & 0xFF) << 24) | ((nativeData[9] & 0xFF) << 16) | ((nativeData[10] & 0xFF) << 8) | (nativeData[11] & 0xFF);
        int csdLen = ((nativeData[12] & 0xFF) << 24) | ((nativeData[13] & 0xFF) << 16) | ((nativeData[14] & 0xFF) << 8) | (nativeData[15] & 0xFF);

        // Rejects input where the config would leave no frame bytes after the header.
        if (w <= 0 || h <= 0 || 16 + csdLen >= nativeData.length) {
            Log.e("MCPro24FPS", "decodeFrameFromNativeData: invalid dims w=" + w + " h=" + h + " csdLen=" + csdLen + " dataLen=" + nativeData.length);
            return null;
        }

        switch (fourcc) {
            case 0x61766331: // 'avc1'
            case 0x61766333: // 'avc3'
                mime = "video/avc";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = true;
                isHevc = false;
                break;
            case 0x68766331: // 'hvc1'
            case 0x68657631: // 'hev1'
                mime = "video/hevc";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = true;
                break;
            case 0x61763031: // 'av01'
                mime = "video/av01";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = false;
                break;
            case 0x61707631: // 'apv1'
                mime = "video/apv";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = false;
                break;
            case 0x76703038: // 'vp08'
                mime = "video/x-vnd.on2.vp8";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = false;
                break;
            case 0x76703039: // 'vp09'
                mime = "video/x-vnd.on2.vp9";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = false;
                break;
            default:
                Log.e("MCPro24FPS", "decodeFrameFromNativeData: unknown fourcc 0x" + Integer.toHexString(fourcc));
                return null;
        }

        byte[] frameBytes;
        // Only AVC is rebuilt into Annex B here. The avcC record keeps the length-field code in
        // the low two bits of byte 4, the SPS count in the low five bits of byte 5, and the SPS
        // entries from byte 6 on, each as a 2-byte length plus payload.
        if (csdLen > 0 && isAnnexB) {
            byte[] csdData = Arrays.copyOfRange(nativeData, 16, 16 + csdLen);
            // A config shorter than the 7 bytes needed for the header and SPS count is not parsed.
            // The frame is then decoded as-is and no csd is set.
            if (csdData.length >= 7) {
                // This is the raw two-bit field (length size minus one), so 3 means 4-byte NAL
                // length prefixes. It is passed on unchanged.
                int naluLengthSize = (csdData[4] & 0x03);
                int numSPS = (csdData[5] & 0x1F);
                int pos = 6;
                ByteArrayOutputStream spsStream = new ByteArrayOutputStream();
                for (int i = 0; i < numSPS && pos + 2 <= csdData.length; i++) {
                    int len = ((csdData[pos] & 0xFF) << 8) | (csdData[pos + 1] & 0xFF);
                    pos += 2;
                    if (pos + len > csdData.length) break;
                    // Each parameter set gets a 00 00 00 01 start code, because csd-0 and csd-1
                    // are handed to MediaCodec in Annex B form. A truncated entry stops the loop
                    // but keeps what was already copied.
                    spsStream.write(new byte[]{0,0,0,1}, 0, 4);
                    spsStream.write(csdData, pos, len);
                    pos += len;
                }
                format.setByteBuffer("csd-0", ByteBuffer.wrap(spsStream.toByteArray()));
                // csd-1 is set only when bytes remain after the SPS list. The next byte is the PPS
                // count, followed by PPS entries in the same 2-byte length form.
                if (pos < csdData.length) {
                    int numPPS = csdData[pos++] & 0xFF;
                    ByteArrayOutputStream ppsStream = new ByteArrayOutputStream();
                    for (int i = 0; i < numPPS && pos + 2 <= csdData.length; i++) {
                        int len = ((csdData[pos] & 0xFF) << 8) | (csdData[pos + 1] & 0xFF);
                        pos += 2;
                        if (pos + len > csdData.length) break;
                        ppsStream.write(new byte[]{0,0,0,1}, 0, 4);
                        ppsStream.write(csdData, pos, len);
                        pos += len;
                    }
                    format.setByteBuffer("csd-1", ByteBuffer.wrap(ppsStream.toByteArray()));
                }
                // The frame starts right after the config. For example, with 100 bytes total and
                // csdLen 30, this converts 54 bytes starting at offset 46.
                frameBytes = lengthPrefixedToAnnexB(16 + csdLen, nativeData.length - 16 - csdLen, naluLengthSize, nativeData);
            } else {
                frameBytes = Arrays.copyOfRange(nativeData, 16 + csdLen, nativeData.length);
            }
        } else if (csdLen > 0 && isHevc) {
            byte[] csdData = Arrays.copyOfRange(nativeData, 16, 16 + csdLen);
            // hvcC has a 22-byte fixed header. Byte 21 holds the length-field code in its low two
            // bits, and byte 22 holds the array count. VPS, SPS and PPS all go into csd-0.
            if (csdData.length >= 23) {
                int naluBytes = (csdData[21] & 0x03);
                int numArrays = (csdData[22] & 0xFF);
                int offset = 23;
                ByteArrayOutputStream spsPpsStream = new ByteArrayOutputStream();
                for (int i = 0; i < numArrays && offset + 3 <= csdData.length; i++) {
                    // Skips the one-byte NAL type of each array. The outer loop bound (offset + 3)
                    // makes sure this byte and the 2-byte count fit.
                    offset++;
                    int numNalus = ((csdData[offset] & 0xFF) << 8) | (csdData[offset + 1] & 0xFF);
                    offset += 2;
                    for (int j = 0; j < numNalus && offset + 2 <= csdData.length; j++) {
                        int naluLen = ((csdData[offset] & 0xFF) << 8) | (csdData[offset + 1] & 0xFF);
                        offset += 2;
                        if (offset + naluLen > csdData.length) break;
                        spsPpsStream.write(new byte[]{0,0,0,1}, 0, 4);
                        spsPpsStream.write(csdData, offset, naluLen);
                        offset += naluLen;
                    }
                }
                format.setByteBuffer("csd-0", ByteBuffer.wrap(spsPpsStream.toByteArray()));
                frameBytes = lengthPrefixedToAnnexB(16 + csdLen, nativeData.length - 16 - csdLen, naluBytes, nativeData);
            } else {
                frameBytes = Arrays.copyOfRange(nativeData, 16 + csdLen, nativeData.length);
            }
        } else {
            // All other codecs, and AVC or HEVC with no config, send the bytes after the config
            // unchanged and set no csd in the format.
            frameBytes = Arrays.copyOfRange(nativeData, 16 + csdLen, nativeData.length);
        }

        // The length-prefix conversion can yield nothing, and nothing is decoded in that case.
        if (frameBytes == null || frameBytes.length == 0) {
            Log.e("MCPro24FPS", "decodeFrameFromNativeData: frameBytes null/empty after CSD extraction");
            return null;
        }

        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(mime);
            // No output surface is given, so decoded frames can be read back through
            // getOutputImage.
            codec.configure(format, null, null, 0);
            codec.start();

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            boolean inputQueued = false;
            Bitmap result = null;
            // Each attempt waits up to 100 ms for output, plus up to 10 ms for input on the first
            // pass, so a frame that never decodes gives up after about 3 s.
            int maxAttempts = 30;
            // running is cleared during releaseResources, so teardown stops this loop at the next
            // attempt.
            for (int attempt = 0; attempt < maxAttempts && this.running; attempt++) {
                if (!inputQueued) {
                    int inputIdx = codec.dequeueInputBuffer(10000);
                    if (inputIdx >= 0) {
                        ByteBuffer inputBuf = codec.getInputBuffer(inputIdx);
                        // A frame larger than the input buffer throws here. The catch then
                        // releases the codec and returns null.
                        inputBuf.put(frameBytes);
                        codec.queueInputBuffer(inputIdx, 0, frameBytes.length, 0, 0);
                        // End of stream is queued right after the single frame so the decoder
                        // flushes it. If no buffer frees up within 10 ms, end of stream is not
                        // sent, but input still counts as queued.
                        int eosIdx = codec.dequeueInputBuffer(10000);
                        if (eosIdx >= 0) {
                            codec.queueInputBuffer(eosIdx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        }
                        inputQueued = true;
                    }
                }
                if (!this.running) break;

                // A negative index, such as a timeout or a format change, just uses up one
                // attempt.
                int outputIdx = codec.dequeueOutputBuffer(bufferInfo, 100000);
                if (outputIdx >= 0) {
                    Image outImg = codec.getOutputImage(outputIdx);
                    if (outImg != null) {
                        result = yuvToBitmap(outImg, w, h, targetW, targetH);
                        // The Image is closed before its output buffer is released back to the
                        // codec.
                        outImg.close();
                    }
                    codec.releaseOutputBuffer(outputIdx, false);
                    // The first bitmap produced ends the loop. If no bitmap comes out in any
                    // attempt, the method returns null.
                    if (result != null) break;
                }
            }

            codec.stop();
            codec.release();
            return result;
        } catch (Exception e) {
            Log.e("MCPro24FPS", "decodeFrameFromNativeData: codec error", e);
            if (codec != null) {
                // Failures during release are ignored so that the codec error stays the logged
                // cause.
                try { codec.release(); } catch (Exception ex) {}
            }
            return null;
        }
    }
    public final void savePresetsAsync() {
        CameraActivity activity = this.activity;
        // Does nothing once the host activity is gone or finishing. Otherwise releaseResources
        // runs on the calling thread and task 22 is posted to the UI thread.
        if (activity.hostActivity == null || activity.hostActivity.isDestroyed() || activity.hostActivity.isFinishing()) return;
        this.releaseResources();
        activity.hostActivity.runOnUiThread(new ApplyZoomTask(this, 22));
    }
    public final void showDeviceHint() {
        int resId = 0;
        // The Sony check comes first. Each branch maps captureModeIndex 0, 1 or 2 to its own hint.
        // Any other index, or no fast capture, leaves resId at 0.
        if (!CameraActivity.isSonyDevice && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") &&
                !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {

            if (!CameraActivity.usesAltHints) {
                boolean checkOverlap = this.activity.deviceHintsEnabled;

                if (checkOverlap && (CameraActivity.fastCaptureCapable || CameraActivity.fastCaptureFallback)) {
                    boolean overlapUtn = canUseFastCapture();

                    if (overlapUtn) {
                        int val = CameraActivity.captureModeIndex;
                        if (val == 0) {
                            resId = 2131624618;
                        } else if (val == 1) {
                            resId = 2131624517;
                        } else if (val == 2) {
                            resId = 2131624520;
                        }
                    }
                } else {
                    if (checkOverlap) {
                        CameraActivity.deviceManufacturer.equalsIgnoreCase("xiaomi");
                    }

                    if (CameraActivity.deviceModel.equalsIgnoreCase("oneplus8") ||
                            CameraActivity.deviceModel.equalsIgnoreCase("oneplus8pro")) {
                        int val = CameraActivity.captureModeIndex;
                        if (val == 0) {
                            resId = 2131624618;
                        } else if (val == 1) {
                            resId = 2131624621;
                        }
                    }
                }

            } else {
                boolean overlapUtn = canUseFastCapture();

                if (overlapUtn) {
                    int val = CameraActivity.captureModeIndex;
                    if (val == 0) {
                        resId = 2131624618;
                    } else if (val == 1) {
                        resId = 2131624516;
                    } else if (val == 2) {
                        resId = 2131624517;
                    }
                }
            }

        } else {
            boolean flag = canUseFastCapture();

            if (flag) {
                int val = CameraActivity.captureModeIndex;
                if (val == 0) {
                    resId = 2131624618;
                } else if (val == 1) {
                    resId = 2131624516;
                } else if (val == 2) {
                    resId = 2131624554;
                }
            }
        }

        // A hint is posted only when some branch picked a resource.
        if (resId != 0) {
            this.activity.hostActivity.runOnUiThread(new ApplyFocusTask(this, resId, 0));
        }
    }
    public final void startSession() {
        CameraActivity activity = this.activity;

        // busy2 and paused are unboxed here, so both must be non-null. A session never starts
        // while recording.
        if (activity.isRecording || this.busy2 || this.paused) {
            return;
        }

        this.resetAllModes(true, false, true, false);
        this.refreshOverlay();
        this.buttonPressed = true;
        this.openLastMenu();
        this.scheduleRefresh();
        activity.prepareSession();
        this.updateMenuState();
        this.updateMenuState2();

        activity.hostActivity.runOnUiThread(new UiTask(this, 10));
        // sessionState becomes 1 as soon as task 10 is posted, which can be before that task runs
        // on the UI thread.
        CameraActivity.sessionState = 1;

        if (CameraActivity.captureSource.equals(0)) {
            activity.hostActivity.runOnUiThread(new UiTask(this, 11));
            activity.hostActivity.runOnUiThread(new ApplyZoomTask(this, 5));
            this.postUiUpdate();

            CameraActivity.videoCodec.equals("raw");
            int mode = CameraActivity.panelMode;
            // A panelMode other than 0, 1 or 2 shows no panel, but encoder settings are still
            // applied.
            switch (mode) {
                case 0:
                    this.buildWhiteBalanceButtons();
                    break;
                case 1:
                    this.buildPresetButtons();
                    break;
                case 2:
                    this.showRecordingPanel();
                    break;
            }
            this.applyEncoderSettings();

        } else {
            activity.hostActivity.runOnUiThread(new UiTask(this, 12));
            CameraPrefs prefs = activity.prefs;
            prefs.saveColorTabs();
        }
    }
    public final void updateOverlayVisibility() {
        CameraActivity activity = this.activity;
        boolean visible = activity.levelOverlayOn || activity.micOverlayOn || activity.meterOverlayOn;

        // 0 is View.VISIBLE and 8 is View.GONE. The panel and its label always share one state.
        if (visible) {
            activity.overlayPanel.setVisibility(0);
            activity.overlayPanelLabel.setVisibility(0);
            this.updatePanelLabel();
            this.updateMicLabel();
        } else {
            activity.overlayPanel.setVisibility(8);
            activity.overlayPanelLabel.setVisibility(8);
        }
    }
    public final void cycleEdge(boolean forward) {
        CameraActivity activity = this.activity;
        int[] selectedEdges = activity.edgeValues;
        if (selectedEdges == null) return;

        // Steps to the neighbouring edge with wrap-around. For example, with {3, 5, 7}, forward
        // from 7 gives 3 and backward from 3 gives 7. An empty array, or a current edge not in the
        // list, leaves currentEdge unchanged.
        int idx = 0;
        while (idx < selectedEdges.length) {
            if (selectedEdges[idx] != CameraActivity.currentEdge) {
                idx++;
            } else if (forward) {
                idx++;

                if (idx == selectedEdges.length) {
                    CameraActivity.currentEdge = selectedEdges[0];
                } else {
                    CameraActivity.currentEdge = selectedEdges[idx];
                }
                break;
            } else {
                idx--;

                if (idx == -1) {
                    CameraActivity.currentEdge = selectedEdges[selectedEdges.length - 1];
                } else {
                    CameraActivity.currentEdge = selectedEdges[idx];
                }
                break;
            }
        }

        this.updateLevelLabel();

        // -1 means no edge, so nothing is applied, but the value is still saved.
        if (CameraActivity.currentEdge != -1) {
            activity.applyEdge();
        }

        this.updateHdrView("changeEdge");
        CameraPrefs prefs = activity.prefs;
        // Per camera, as the shading, hot pixel and aberration modes beside it.
        prefs.putIntPref(MathUtils2.keyBuilder(prefs, "edge_")
                        .append(CameraActivity.cameraId)
                        .toString(),
                CameraActivity.currentEdge
        );
    }
    public final void toggleOpcodeMethod(boolean forward) {
        // cachedScreenMode is unboxed, so it must be non-null. Forward cycles 0→1→2→0 and backward
        // reverses that. Other values stay as they are but are still saved.
        switch (cachedScreenMode) {
            case 0:
                cachedScreenMode = forward ? 1 : 2;
                break;
            case 1:
                cachedScreenMode = forward ? 2 : 0;
                break;
            case 2:
                cachedScreenMode = forward ? 0 : 1;
                break;
        }

        CameraActivity activity = this.activity;
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("testinfo_opcode_method", cachedScreenMode);
        this.refreshOrientationLabels();
        this.postPendingUpdate();
        this.refreshMeter();
        activity.opcodeButton.setAlpha(0.2F);
        activity.opcodeState = 1;
    }
    // The key and remote mapping table, kept as preset 0 in its own store (on pause, when a row is
    // deleted and when the table is closed).
    public final void saveKeyTable() {
        // Saves the items of activity.settingsController, which is not necessarily this instance.
        CameraSettingsController2 controller = this.activity.settingsController;
        CameraActivity activity = controller.activity;
        // The mapping table has its own store: "preset_<camera>" in the main settings is the
        // camera's colour preset.
        SharedPreferences.Editor editor = activity.sixthPreferences.edit();
        JSONArray array = new JSONArray();

        // Null slots are skipped. Each saved object gets "index" set to its slot so gaps can be
        // restored, and this also changes the objects held in items.
        for (int i = 0; i < controller.items.length(); i++) {
            if (!controller.items.isNull(i)) {
                try {
                    JSONObject jsonobject = controller.items.getJSONObject(i);
                    jsonobject.put("index", i);
                    array.put(jsonobject);
                } catch (JSONException e) {
                    activity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }

        editor.putString("preset_0", array.toString());
        editor.apply();
    }
    public final void releaseResources() {
        saveKeyTable();

        CameraActivity activity3 = this.activity;
        try {
            if (activity3.settingsDialog != null) {
                activity3.settingsDialog.dismiss();
            }
        } catch (Exception ignored) {}

        CameraActivity activity4 = this.activity;
        try {
            if (activity4.confirmDialog != null) {
                activity4.confirmDialog.dismiss();
            }
        } catch (Exception ignored) {}

        this.activity.stopPreview();
        this.activity.stopCapture();
        CameraActivity activity8 = this.activity;

        // While recording with a non-raw format, the active codec is only flagged for later
        // release instead of being stopped here.
        if (activity8.isRecording) {
            MediaCodec mc = activity8.activeCodec();
            if (!CameraActivity.videoCodec.equals("raw") && mc != null) {
                activity8.codecReleasePending = true;
            }
        }

        activity8.prefs.saveCameraSettings();
        this.closeCamera();
        this.releaseCamera();
        this.closeImageReader2();
        MediaCodec mc2;

        // The field is cleared before stop and release, so it reads null even if stopping throws.
        mc2 = activity8.primaryCodec;
        if (mc2 != null) {
            activity8.primaryCodec = null;
            try {
                mc2.stop();
                mc2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        activity8.secondaryCodecInput = null;

        mc2 = activity8.secondaryCodec;
        if (mc2 != null) {
            activity8.secondaryCodec = null;
            try {
                mc2.stop();
                mc2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.closeImageReader();
        PreviewTextureRenderer prenderer;
        prenderer = activity8.previewRenderer;

        // Renderer surfaces and sizes are cleared even when release fails. Both renderers must be
        // non-null.
        if (prenderer.surface != null) {
            try {
                prenderer.surface.release();
            } catch (Exception e) {
                MathUtils2.logError(CameraActivity.logTag, e);
            }
        }

        prenderer.surface = null;
        prenderer.surfaceSize = null;
        prenderer = activity8.secondaryRenderer;

        if (prenderer.surface != null) {
            try {
                prenderer.surface.release();
            } catch (Exception e) {
                MathUtils2.logError(CameraActivity.logTag, e);
            }
        }

        prenderer.surface = null;
        prenderer.surfaceSize = null;
        activity8.primaryPreviewSurface = null;
        activity8.secondaryPreviewSurface = null;
        // The display is restored only when not recording.
        if (!activity8.isRecording) {
            activity8.restoreDisplay();
        }

        // The Timer fields keep their cancelled Timers. Scheduling on a cancelled Timer throws
        // IllegalStateException, so later use needs a new Timer.
        this.stopTimer();
        if (this.refreshTimer != null) {
            this.refreshTimer.purge();
            this.refreshTimer.cancel();
        }

        this.pendingButtonId = null;
        this.cancelPendingTask();
        if (this.autoFocusTimer != null) {
            this.autoFocusTimer.purge();
            this.autoFocusTimer.cancel();
        }

        this.lastMode2 = null;
        this.stopBleScan();
        AudioManager audio = activity8.audioManager;
        if (audio != null) {
            audio.setBluetoothScoOn(false);
            activity8.audioManager.stopBluetoothSco();
        }

        this.disconnectGattDevices();
        this.unregisterScanReceiver();
        // Each flag decides whether its receiver is unregistered. An unregister failure, for
        // example when the receiver was never registered, is ignored.
        if (this.flashOn) {
            try {
                activity8 = this.activity;
                activity8.hostActivity.unregisterReceiver(activity8.statusReceiver);
            } catch (Exception e) {
            }
        }

        if (this.gridVisible) {
            try {
                activity8 = this.activity;
                activity8.hostActivity.unregisterReceiver(activity8.deviceReceiver);
            } catch (Exception e) {
            }
        }

        if (this.gattConnecting) {
            try {
                activity8 = this.activity;
                activity8.hostActivity.unregisterReceiver(activity8.connectionReceiver);
            } catch (Exception e) {
            }
        }

        activity8 = this.activity;
        // removeThermalStatusListener exists only from API 29 on.
        if (Build.VERSION.SDK_INT >= 29) {
            if (activity8.powerManager != null && activity8.thermalListener != null) {
                try {
                    activity8.powerManager.removeThermalStatusListener(activity8.thermalListener);
                } catch (Exception e) {
                    activity8.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }

                activity8.thermalListener = null;
            }
        }

        activity8 = this.activity;
        activity8.displayManager.unregisterDisplayListener(activity8.displayListener);
        if (this.activity.activeDialog != null) {
            this.activity.activeDialog.dismiss();
        }

        activity8 = this.activity;
        activity8.sensorManager.unregisterListener(activity8.sensorListener, activity8.sensor);
        NotificationManager notificationManager =
                (NotificationManager) this.activity.hostActivity.getSystemService("notification");

        // doNotDisturbMode is unboxed, and a value of -1 or less skips this step. The default
        // filter is restored when the mode differs from it or equals 99, and only with policy
        // access.
        if (doNotDisturbMode > -1 && notificationManager.isNotificationPolicyAccessGranted()) {
            if (!doNotDisturbMode.equals(defaultInterruptionFilter) ||
                    doNotDisturbMode.equals(99)) {

                this.setInterruptionFilter(defaultInterruptionFilter);
            }
        }

        SoundPool pool = CameraActivity.soundPool;
        if (pool != null) {
            pool.release();
            CameraActivity.soundPool = null;
        }

        activity8 = this.activity;
        if (activity8.statusTimer != null) {
            activity8.statusTimer.purge();
            activity8.statusTimer.cancel();
            activity8.statusTimer = null;
        }

        activity8 = this.activity;
        if (activity8.executor != null) {
            activity8.executor.shutdownNow();
            activity8.executor = null;
        }

        // For each handler thread the order is: drop queued work, clear the handler, quitSafely,
        // then join. join blocks, so this must not run on one of these threads, since join would
        // then wait on itself.
        Handler h;
        h = activity8.backgroundHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.backgroundHandler = null;
        if (activity8.backgroundThread != null) {
            activity8.backgroundThread.quitSafely();

            try {
                activity8.backgroundThread.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.backgroundThread = null;
        h = activity8.captureHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.captureHandler = null;
        if (activity8.captureThread != null) {
            activity8.captureThread.quitSafely();

            try {
                activity8.captureThread.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.captureThread = null;
        h = activity8.frameHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.frameHandler = null;
        if (activity8.frameThread != null) {
            activity8.frameThread.quitSafely();

            try {
                activity8.frameThread.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.frameThread = null;
        // Cleared before the io and worker threads are joined, so a decode loop running on them
        // stops within one attempt and the join is not held up.
        activity8.settingsController.running = false;
        h = activity8.ioHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.ioHandler = null;
        if (activity8.io != null) {
            activity8.io.quitSafely();

            try {
                activity8.io.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.io = null;
        h = activity8.workerHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.workerHandler = null;
        if (activity8.workerThread != null) {
            activity8.workerThread.quitSafely();

            try {
                activity8.workerThread.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.workerThread = null;
        this.activity.closeCameraSession();
        // Location listeners are removed here only below API 30.
        if (Build.VERSION.SDK_INT < 30) {
            activity8 = this.activity;
            activity8.locationManager.removeUpdates(activity8.locationListener);
            activity8 = this.activity;
            activity8.locationManager.removeUpdates(activity8.fallbackLocationListener);
        }

        // Toggle states are saved only when at least one is on. Otherwise the earlier saved values
        // are kept.
        if (this.isAudioEnabled || this.activity.firstToggle.isChecked() || this.activity.secondToggle.isChecked()) {
            this.isPaused = this.isAudioEnabled;
            activity8 = this.activity;
            activity8.savedFirstToggle = activity8.firstToggle;
            activity8.savedSecondToggle = activity8.secondToggle;
        }
    }

    public static String sharedLabel;
    public static Integer sharedIndex = 0;
    public static Boolean uiRefreshPending = false;
    public Boolean pickerBlocked = false;
    public Boolean menuBlocked = false;
    public boolean stateFlag;
    public int firstCount;
    public int secondCount;
    public Boolean pickerEnabled = false;
    public boolean firstOption;
    public boolean secondOption;
    public boolean thirdOption;
    public final void executeAsync(final boolean isIncrease) {
        // execute() on a shut-down ExecutorService is rejected, so the task is skipped in that
        // case.
        if (!CameraActivity.backgroundExecutor.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new SetupTask(this, isIncrease, 2));
        }
    }
    /**
     * Steps the shutter index one notch and turns it into an exposure time in nanoseconds. A time
     * missing from supportedShutterTimes pulls the index back one notch, with no recheck.
     */
    public final void stepSensitivity(boolean increase) {
        Integer zero = 0;
        int previousLevel = CameraActivity.shutterIndex;

        // Initialize or reset value if needed
        if (CameraActivity.shutterIndex == null || CameraActivity.shutterIndex < 0) {
            CameraActivity.shutterIndex = 2;
        }

        final float FACTOR = 0.085f;

        long newExposure;

        // Adjust exposure level
        if (increase) {
            CameraActivity.shutterIndex = MathUtils2.add(CameraActivity.shutterIndex, 1);
        } else {
            CameraActivity.shutterIndex = CameraActivity.shutterIndex - 1;
            if (CameraActivity.shutterIndex < 0) {
                CameraActivity.shutterIndex = zero;
            }
        }

        // Calculate exposure time
        double baseValue = activity.shutterBase.floatValue();
        float sensitivityFactor = CameraActivity.shutterIndex.intValue();

        // Apply compensation for odd values
        if (sensitivityFactor % 2.0f == 0.0f) {
            sensitivityFactor /= 2.0f;
        } else {
            sensitivityFactor = (sensitivityFactor / 2.0f) + FACTOR;
        }

        // Convert to nanoseconds
        int exposureMultiplier = (int) (Math.pow(2.0, (double) sensitivityFactor) * baseValue);
        // 1e9 divided by the multiplier is nanoseconds, so the multiplier acts as one over
        // seconds. Math.round on a float yields an int, and widening it to long means contains()
        // looks up a Long.
        newExposure = Math.round(1.0E9f / exposureMultiplier);

        // Check if value is available, adjust if not
        if (!CameraActivity.supportedShutterTimes.contains(newExposure)) {
            // Steps back only once. The lower index is not checked against the list.
            if (CameraActivity.shutterIndex > 0) {
                CameraActivity.shutterIndex = CameraActivity.shutterIndex - 1;
            } else {
                CameraActivity.shutterIndex = zero;
            }
        }

        // Update UI if value changed
        if (previousLevel != CameraActivity.shutterIndex) {
            updateShutterText();

            Handler handler = activity.cameraHandler;
            if (handler != null) {
                try {
                    // A failed post is reported and logged. It does not stop the settings save
                    // below.
                    handler.post(new UiUpdateRunnable2(this, 3));
                } catch (Exception e) {
                    activity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }

            // Nothing is persisted while settingsLocked is set.
            if (!activity.settingsLocked) {
                activity.prefs.saveNiexpo();
            }
        }
    }
    public final void refreshMeter() {
        this.activity.hostActivity.runOnUiThread(new UiActionTask(this, 5));
        FocusOverlay meterPanel = this.activity.focusOverlay;
        // Without a meter panel, only the UI task runs.
        if (meterPanel != null) {
            meterPanel.view.post(new VisibilityTask(meterPanel, 11));
        }
    }
    public final void executeWithContext(final Context context) {
        // Skipped once the executor is shut down, for the same reason as executeAsync.
        if (!CameraActivity.backgroundExecutor.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new BufferDrainTask(this, 15, context));
        }
    }
    public final void adjustTopExposure(boolean increase) {
        int currentValue;

        // Calculate current value and apply step increment
        currentValue = Math.round(Math.round(CameraActivity.topExposure * 1000.0f) / 5.0f) * 5;

        // Top exposure is kept in thousandths and snapped to a multiple of 5. For example, 0.7523
        // gives 752.3, then 752, then 150.4, then 150, then 750. The allowed range is 500 to 1090.
        // At each end only the step back into range applies, and any value outside the range
        // restarts at 975.
        if (currentValue == 500) {
            if (increase) currentValue += 5;
        } else if (currentValue > 500) {
            if (currentValue < 1090) {
                if (increase) currentValue += 5;
                else currentValue -= 5;
            } else if (currentValue == 1090) {
                if (!increase) currentValue -= 5;
            } else {
                currentValue = 975;
            }
        } else {
            currentValue = 975;
        }

        // Update exposure value
        CameraActivity.topExposure = currentValue / 1000.0f;

        // Update UI
        updateFpsLabels();

        // Save exposure setting
        currentValue = Math.round(Math.round(CameraActivity.topExposure * 1000.0f) / 5.0f) * 5;

        // Re-snapped and clamped, so the saved pref is always a multiple of 5 from 500 to 1090.
        if (currentValue < 500) currentValue = 500;
        if (currentValue > 1090) currentValue = 1090;

        activity.prefs.putIntPref("expitype_top", currentValue);

        // Apply the new range
        activity.applyExposureRange();
    }
    public final void toggleTopBlockPosition() {
        // Any value other than 0 switches to 0. The position is applied before the label and the
        // pref are updated.
        if (CameraActivity.topBlockPosition.equals(Integer.valueOf(0))) {
            CameraActivity.topBlockPosition = Integer.valueOf(1);
        } else {
            CameraActivity.topBlockPosition = Integer.valueOf(0);
        }
        activity.applyTopBlockPosition();
        refreshLocationLabel();
        activity.prefs.putIntPref("top_block_position", CameraActivity.topBlockPosition);
    }
    public final void updateVideoModeLabel() {
        if (CameraActivity.isVideoMode()) {
            int mode = CameraActivity.videoModeIndex;
            // Modes 0 and 1 share the non-video label. A mode outside 0 to 2 leaves the label as
            // it is.
            if (mode != 0 && mode != 1) {
                if (mode != 2) {
                    return;
                }
                activity.videoModeLabel.setText(2131624609);
                return;
            }
            activity.videoModeLabel.setText(2131624556);
            return;
        }
        activity.videoModeLabel.setText(2131624556);
    }
    public final void showBitratePicker() {
        Integer zero = 0;
        // The picker is refused while settings are locked, busy or paused, or without canRecord,
        // as the other panels are (buildPresetButtons). These Boolean fields are unboxed here, so
        // they must be non-null.
        if (activity.settingsLocked || busy2 || this.paused || !canRecord) {
            return;
        }
        CameraActivity.activeMenu = zero;
        // 8 is View.GONE and 0 is View.VISIBLE, so of these three panels only the picker panel
        // stays shown.
        activity.mainMenuPanel.setVisibility(8);
        activity.pickerPanel.setVisibility(0);
        activity.secondaryPanel.setVisibility(8);
        activity.settingsController.hideSubmenus();
        activity.settingsController.hideSliders();
        int max = activity.bitrateMaxK;
        int value = activity.bitrateMinK;
        // Integer division matches the loop. Min 1000 and max 1550 give steps 5, entries 1000K to
        // 1500K at indices 1 to 6, and a max value of 6.
        int steps = (max - value) / 100;
        // One extra slot for the "-" entry at index 0
        int count = steps + 2;
        String[] labels = new String[count];
        String[] ids = new String[count];
        labels[0] = "-";
        ids[0] = "0";
        int selected = 0;
        int index = 1;
        for (; value <= max; value += 100) {
            labels[index] = value + "K";
            ids[index] = String.valueOf(value);
            // Only an exact match on a 100K step is selected. Otherwise the selection stays on
            // "-".
            if (value == CameraActivity.bitrateK.intValue()) {
                selected = index;
            }
            index++;
        }
        activity.bitratePicker.setMaxValue(steps + 1);
        activity.bitratePicker.setDisplayedValues(labels);
        activity.bitratePicker.setIDValues(ids);
        // The stored bitrate shows only when bitrateMode is 0 and qualityPercent is below 100. In
        // every other case "-" shows and bitrateK is cleared to 0.
        if (CameraActivity.bitrateMode.equals(zero) && CameraActivity.qualityPercent.intValue() < 100) {
            activity.bitratePicker.setValue(selected);
        } else {
            activity.bitratePicker.setValue(0);
            CameraActivity.bitrateK = zero;
        }
        activity.updatePickerLayout();
        activity.tabLeft.setSelected(false);
        activity.tabBitrate.setSelected(true);
        activity.tabRight.setSelected(false);
        activity.prefs.refreshSettings();
    }
    public final void updateFrameRateRow() {
        // Only option 1 enables the row. Any other value dims it to half alpha and makes both
        // buttons unclickable.
        boolean enabled = CameraActivity.frameRateOption.equals(1);
        if (enabled) {
            activity.frameRateRow.setAlpha(1.0F);
            activity.frameRateMinus.setClickable(true);
            activity.frameRatePlus.setClickable(true);
            return;
        }
        activity.frameRateRow.setAlpha(0.5F);
        activity.frameRateMinus.setClickable(false);
        activity.frameRatePlus.setClickable(false);
    }
    /**
     * Same scheme as the top value, but the bounds and the restart value come from CameraActivity.
     * The lower bound is checked first.
     */
    public final void adjustBottomExposure(boolean increase) {
        int currentValue = Math.round(Math.round(CameraActivity.bottomExposure * 1000.0F) / 5.0F) * 5;
        int min = CameraActivity.bottomExposureMin;
        if (currentValue != min) {
            if (currentValue > min && currentValue < CameraActivity.bottomExposureMax) {
                if (increase) {
                    currentValue += 5;
                } else {
                    currentValue -= 5;
                }
            } else if (currentValue != CameraActivity.bottomExposureMax) {
                currentValue = CameraActivity.bottomExposureDefault;
            } else if (!increase) {
                currentValue -= 5;
            }
        } else if (increase) {
            currentValue += 5;
        }
        CameraActivity.bottomExposure = currentValue / 1000.0F;
        updateFpsLabels();
        int savedValue = Math.round(Math.round(CameraActivity.bottomExposure * 1000.0F) / 5.0F) * 5;
        int max = CameraActivity.bottomExposureMax;
        // Max is clamped before min, so if min exceeds max the saved value is min.
        if (savedValue > max) {
            savedValue = max;
        }
        int clamped = savedValue >= min ? savedValue : min;
        activity.prefs.putIntPref("expitype_bottom", clamped);
        activity.applyExposureRange();
    }
    /**
     * Moves among 0, 1 and 2 without wrapping. Any value other than 0 or 1 goes to 1 on a backward
     * step and stays put on a forward one.
     */
    public final void stepTimecodeMode(boolean forward) {
        Integer one = 1;
        Integer mode = CameraActivity.timecodeMode;
        Integer zero = 0;
        if (mode.equals(zero)) {
            if (forward) {
                CameraActivity.timecodeMode = one;
            }
        } else if (CameraActivity.timecodeMode.equals(one)) {
            if (forward) {
                CameraActivity.timecodeMode = 2;
            } else {
                CameraActivity.timecodeMode = zero;
            }
        } else if (!forward) {
            CameraActivity.timecodeMode = one;
        }
        updateTimecodeLabel();
        activity.prefs.putIntPref("use_local_timecode", CameraActivity.timecodeMode);
    }
    // returns the physical camera id to use instead (empty when none applies).
    public final String mapCameraId(int frameRate, String cameraId, boolean physicalId) {
        // Models are compared case-insensitively against CameraActivity.deviceModel. Each model
        // branch rewrites only the ids it lists and keeps every other id.
        boolean isOnePlus11 = CameraActivity.deviceModel.equalsIgnoreCase("oneplus115g");
        String physicalCameraId = "";
        // Labelled breaks pick the result. "break mapped" keeps cameraId as it stands. "break
        // mapToTwo", or running off the end of that block, sets "2". "break mapToZero", or running
        // off the end of that block, sets "0". When the first model check matches, none of this
        // runs and the requested id is returned unchanged.
        mapped: {
            if (!isOnePlus11) {
                mapToZero: {
                    mapToTwo: {
                        if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus12r5g")) {
                            if (CameraActivity.deviceModel.equalsIgnoreCase("asuszenfone9")) {
                                // This model checks the shared targetFps, not the frameRate
                                // argument. Id "0" above 30 fps becomes "3".
                                if (!cameraId.equals("0") || CameraActivity.targetFps.intValue() <= 30) {
                                    break mapped;
                                }
                            } else {
                                // Every path that leaves this block without a break ends at
                                // cameraId = "7". That includes id "0" on the models whose checks
                                // fall through, and id "1" in the else branch.
                                if (!CameraActivity.deviceModel.equalsIgnoreCase("asuszenfone10")) {
                                    if (!CameraActivity.deviceModel.equalsIgnoreCase("asuszenfone8flip")) {
                                        if (CameraActivity.deviceModel.equalsIgnoreCase("oppofindx6pro")) {
                                            if (cameraId.equals("0")) {
                                                break mapToTwo;
                                            }
                                            break mapped;
                                        }
                                        if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi12sultra")) {
                                            if (!cameraId.equals("0") || frameRate <= 60) {
                                                break mapped;
                                            }
                                            cameraId = "8";
                                            break mapped;
                                        }
                                        if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13pro")) {
                                            if (!cameraId.equals("0") || frameRate <= 60) {
                                                break mapped;
                                            }
                                        } else if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13")) {
                                            if (!cameraId.equals("0")) {
                                                break mapped;
                                            }
                                        } else {
                                            if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13ultra")) {
                                                if (!cameraId.equals("0") || Build.VERSION.SDK_INT >= 35) {
                                                    if (!cameraId.equals("0")) {
                                                        break mapped;
                                                    }
                                                    cameraId = "10";
                                                    break mapped;
                                                }
                                                cameraId = "8";
                                                break mapped;
                                            }
                                            if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13t")) {
                                                if (!cameraId.equals("0")) {
                                                    break mapped;
                                                }
                                            } else {
                                                if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13tpro")) {
                                                    if (cameraId.equals("0")) {
                                                        cameraId = "6";
                                                    }
                                                    break mapped;
                                                }
                                                if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14tpro")) {
                                                    if (cameraId.equals("0")) {
                                                        cameraId = "6";
                                                    }
                                                    break mapped;
                                                }
                                                if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomimixfold3")) {
                                                    if (!cameraId.equals("0")) {
                                                        break mapped;
                                                    }
                                                    cameraId = "10";
                                                    break mapped;
                                                }
                                                if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14ultra")
                                                        || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14pro")
                                                        || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi15ultra")
                                                        || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi15pro")
                                                        || CameraActivity.deviceModel.equalsIgnoreCase("xiaomi15")) {
                                                    // The comparison result is discarded, so these
                                                    // models always keep the requested id.
                                                    cameraId.equals("0");
                                                    break mapped;
                                                }
                                                if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14")) {
                                                    if (cameraId.equals("0")) {
                                                        break mapToTwo;
                                                    }
                                                    break mapped;
                                                }
                                                if (!CameraActivity.deviceModel.equalsIgnoreCase("redmik70")) {
                                                    // Id "0" becomes "2" above 30 fps on API 30 and up,
                                                    // or above 60 fps on any API level. Other ids stay.
                                                    if (activity.highFpsMainRemap) {
                                                        if (cameraId.equals("0")
                                                                && (Build.VERSION.SDK_INT >= 30 && frameRate > 30 || frameRate > 60)) {
                                                            break mapToTwo;
                                                        }
                                                        break mapped;
                                                    }
                                                    // Swaps "0" and "2". Other ids stay.
                                                    if (activity.mainSwapRemap) {
                                                        if (cameraId.equals("0")) {
                                                            break mapToTwo;
                                                        }
                                                        if (cameraId.equals("2")) {
                                                            break mapToZero;
                                                        }
                                                        break mapped;
                                                    }
                                                    if (!activity.lensMapVariantOne && !activity.lensMapVariantTwo && !activity.lensMapVariantThree) {
                                                        // On API 30 and up, "4" and "0" open logical "0"
                                                        // with physical "4" and "3", and "3" opens "0"
                                                        // alone. Otherwise ids pass through.
                                                        if (CameraActivity.deviceModel.equalsIgnoreCase("googlepixel4")) {
                                                            if (cameraId.equals("4") && Build.VERSION.SDK_INT >= 30) {
                                                                cameraId = "0";
                                                                physicalCameraId = "4";
                                                                break mapped;
                                                            }
                                                            if (!cameraId.equals("0") || Build.VERSION.SDK_INT < 30) {
                                                                if (cameraId.equals("3") && Build.VERSION.SDK_INT >= 30) {
                                                                    break mapToZero;
                                                                }
                                                                break mapped;
                                                            }
                                                            cameraId = "0";
                                                            physicalCameraId = "3";
                                                            break mapped;
                                                        }
                                                        if (!CameraActivity.deviceModel.equalsIgnoreCase("googlepixel5")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel5a")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel6")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel6a")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel6pro")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel7")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel7a")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel7pro")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel8")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel8a")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel8pro")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel9")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel9pro")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel9profold")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixel9proxl")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixelfold")
                                                                && !CameraActivity.deviceModel.equalsIgnoreCase("googlepixeltablet")
                                                                && !activity.pixelLensMap) {
                                                            // Only this model swaps "0" and "6" here. Every
                                                            // other model reaching this point keeps its id.
                                                            if (CameraActivity.deviceModel.equalsIgnoreCase("honormagic6pro")) {
                                                                if (cameraId.equals("0")) {
                                                                    cameraId = "6";
                                                                } else if (cameraId.equals("6")) {
                                                                    break mapToZero;
                                                                }
                                                            }
                                                            break mapped;
                                                        }
                                                        // This mapping is API 30 and up only. "6", "4" and
                                                        // "3" open logical "0" with that physical id. "5"
                                                        // opens "0" with physical "5", and "0" opens "0"
                                                        // with physical "2". "2" opens "0" with no physical
                                                        // id, and "7" opens logical "1" with physical "7".
                                                        // Other ids pass through, and so does every id on
                                                        // lower API levels.
                                                        if (cameraId.equals("6") && Build.VERSION.SDK_INT >= 30) {
                                                            cameraId = "0";
                                                            physicalCameraId = "6";
                                                            break mapped;
                                                        }
                                                        if (cameraId.equals("5") && Build.VERSION.SDK_INT >= 30) {
                                                            physicalCameraId = "5";
                                                            break mapToZero;
                                                        }
                                                        if (cameraId.equals("4") && Build.VERSION.SDK_INT >= 30) {
                                                            cameraId = "0";
                                                            physicalCameraId = "4";
                                                            break mapped;
                                                        }
                                                        if (cameraId.equals("3") && Build.VERSION.SDK_INT >= 30) {
                                                            cameraId = "0";
                                                            physicalCameraId = "3";
                                                            break mapped;
                                                        }
                                                        if (cameraId.equals("0") && Build.VERSION.SDK_INT >= 30) {
                                                            physicalCameraId = "2";
                                                            break mapToZero;
                                                        }
                                                        if (cameraId.equals("2") && Build.VERSION.SDK_INT >= 30) {
                                                            break mapToZero;
                                                        }
                                                        if (!cameraId.equals("7") || Build.VERSION.SDK_INT < 30) {
                                                            break mapped;
                                                        }
                                                        cameraId = "1";
                                                    } else {
                                                        // This mapping applies when any lens-map variant
                                                        // flag is set, on API 30 and up only. "0" opens "0"
                                                        // with physical "5", and "5" opens "0" alone. "2",
                                                        // "6" and "7" open "0" with the same physical id.
                                                        // Other ids pass through.
                                                        if (cameraId.equals("0") && Build.VERSION.SDK_INT >= 30) {
                                                            physicalCameraId = "5";
                                                            break mapToZero;
                                                        }
                                                        if (cameraId.equals("5") && Build.VERSION.SDK_INT >= 30) {
                                                            break mapToZero;
                                                        }
                                                        if (cameraId.equals("2") && Build.VERSION.SDK_INT >= 30) {
                                                            physicalCameraId = "2";
                                                            break mapToZero;
                                                        }
                                                        if (cameraId.equals("6") && Build.VERSION.SDK_INT >= 30) {
                                                            cameraId = "0";
                                                            physicalCameraId = "6";
                                                            break mapped;
                                                        }
                                                        if (!cameraId.equals("7") || Build.VERSION.SDK_INT < 30) {
                                                            break mapped;
                                                        }
                                                        cameraId = "0";
                                                    }
                                                    // Reached only for a requested "7" on API 30 and up,
                                                    // from either branch. The logical id was set just
                                                    // before.
                                                    physicalCameraId = "7";
                                                    break mapped;
                                                }
                                                if (!cameraId.equals("0")) {
                                                    break mapped;
                                                }
                                            }
                                        }
                                    } else {
                                        if (cameraId.equals("0")) {
                                            cameraId = "6";
                                            break mapped;
                                        }
                                        if (!cameraId.equals("1")) {
                                            if (cameraId.equals("6")) {
                                                break mapToZero;
                                            }
                                            if (cameraId.equals("7")) {
                                                cameraId = "1";
                                            }
                                            break mapped;
                                        }
                                    }
                                    cameraId = "7";
                                    break mapped;
                                }
                                if (!cameraId.equals("0")) {
                                    break mapped;
                                }
                            }
                            cameraId = "3";
                            break mapped;
                        }
                        if (!cameraId.equals("0")) {
                            if (cameraId.equals("2")) {
                                break mapToZero;
                            }
                            break mapped;
                        }
                    }
                    cameraId = "2";
                    break mapped;
                }
                cameraId = "0";
            }
        }
        // This fallback applies to one manufacturer on API 28 to 30. It runs only when no physical
        // id was chosen above and the current characteristics list the capability checked below.
        // It takes the first id that getPhysicalCameraIds() iterates, so that set's order decides
        // which one.
        if (physicalCameraId.isEmpty() && CameraActivity.manufacturer.equalsIgnoreCase("huawei")) {
            CameraCharacteristics characteristics = activity.characteristics;
            if (characteristics != null) {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 28 && sdk < 31) {
                    int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    if (capabilities != null) {
                        for (int capability : capabilities) {
                            // 11 = logical multi-camera
                            if (capability == 11) {
                                physicalCameraId = activity.characteristics.getPhysicalCameraIds().iterator().next();
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Callers get the logical id and the physical id from separate calls. Both come from the
        // same branch only while deviceModel, targetFps, the remap flags and the characteristics
        // stay unchanged between the calls.
        if (physicalId) {
            return physicalCameraId;
        }
        return cameraId;
    }
    public final void updateMeteringLabel() {
        int mode = CameraActivity.meteringMode;
        // Values other than 0, 1 and 2 leave the label unchanged.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return;
                }
                activity.meteringModeLabel.setText(2131624522);
                return;
            }
            activity.meteringModeLabel.setText(2131624523);
            return;
        }
        activity.meteringModeLabel.setText(2131624562);
    }
    public final void updateUpperRowState() {
        // Both rows follow dualRowOption. The value text is refreshed whether the row is enabled
        // or not.
        boolean enabled = CameraActivity.dualRowOption.equals(1);
        if (enabled) {
            activity.upperRow.setAlpha(1.0F);
            activity.upperRowMinus.setClickable(true);
            activity.upperRowPlus.setClickable(true);
        } else {
            activity.upperRow.setAlpha(0.5F);
            activity.upperRowMinus.setClickable(false);
            activity.upperRowPlus.setClickable(false);
        }
        updateFpsLabels();
    }
    public final void closeImageReader() {
        ImageReader reader = activity.rawReader;
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception e) {
                activity.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
        // Cleared even when close() throws, so a later call won't close the same reader again.
        activity.rawReader = null;
    }
    public final void updateAssistLabel() {
        if (CameraActivity.isVideoMode()) {
            if (CameraActivity.assistMode.equals(0)) {
                activity.assistModeLabel.setText(2131624535);
                return;
            }
            if (CameraActivity.assistMode.equals(1)) {
                activity.assistModeLabel.setText(2131624581);
                return;
            }
            // Any assist mode other than 0 to 2 shares one label with every non-video mode.
            boolean isTwo = CameraActivity.assistMode.equals(2);
            TextView view = activity.assistModeLabel;
            if (isTwo) {
                view.setText(2131624534);
                return;
            }
            view.setText(2131624562);
            return;
        }
        activity.assistModeLabel.setText(2131624562);
    }
    public final void finishUiRefresh() {
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 9));
        // Cleared as soon as the runnable is queued, before it has run on the UI thread.
        uiRefreshPending = Boolean.FALSE;
    }
    public final void updateLowerRowState() {
        boolean enabled = CameraActivity.dualRowOption.equals(1);
        if (enabled) {
            activity.lowerRow.setAlpha(1.0F);
            activity.lowerRowMinus.setClickable(true);
            activity.lowerRowPlus.setClickable(true);
        } else {
            activity.lowerRow.setAlpha(0.5F);
            activity.lowerRowMinus.setClickable(false);
            activity.lowerRowPlus.setClickable(false);
        }
        updateFpsLabels();
    }
    /**
     * Cycles 0 to 3 and wraps in both directions. Entering 0 or 3 runs its own UI task, while 1
     * and 2 only update the label.
     */
    public final void stepTopMenuHide(boolean forward) {
        Integer zero = 0;
        Integer last = 3;
        if (forward) {
            if (CameraActivity.topMenuButtonsHide.intValue() == 3) {
                CameraActivity.topMenuButtonsHide = zero;
            } else {
                CameraActivity.topMenuButtonsHide = MathUtils2.add(CameraActivity.topMenuButtonsHide, 1);
            }
        } else if (CameraActivity.topMenuButtonsHide.intValue() == 0) {
            CameraActivity.topMenuButtonsHide = last;
        } else {
            CameraActivity.topMenuButtonsHide = CameraActivity.topMenuButtonsHide.intValue() - 1;
        }
        if (CameraActivity.topMenuButtonsHide.equals(zero)) {
            activity.hostActivity.runOnUiThread(new MenuTask(this, 14));
        } else if (CameraActivity.topMenuButtonsHide.equals(last)) {
            activity.hostActivity.runOnUiThread(new MenuUiTask(this, 28));
        }
        updateTopMenuLabel();
        activity.prefs.putIntPref("top_menu_buttons_hide", CameraActivity.topMenuButtonsHide);
    }

    public static Integer savedMode = 0;
    public static Integer savedLevel = 0;
    public Timer focusClearTimer;
    public ExposureTimerTask exposureTimerTask;
    public boolean autoFocusEngaged;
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
        SurfaceRenderer renderer = a.renderer;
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
            a.renderer.setSnapshotRequested(false);
            a.renderer.setHistogramRequested(false);
            SurfaceRenderer current = a.renderer;
            current.running = false;
            current.previewEnabled = false;
            current.videoEnabled = false;
            EglRenderer videoEgl = current.eglHelper;
            if (videoEgl != null) {
                videoEgl.releaseOutputSurface();
            }
            current.snapshotEnabled = false;
            EglRenderer snapshotEgl = current.eglHelper;
            if (snapshotEgl != null) {
                snapshotEgl.releaseAuxiliarySurface();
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
            EglRenderer egl = current.eglHelper;
            if (egl != null) {
                SurfaceRenderer owner = egl.renderState;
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
                    EGLSurface previewP = egl.primaryPreviewSurface;
                    if (previewP != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(display, previewP);
                        egl.primaryPreviewSurface = EGL14.EGL_NO_SURFACE;
                        Log.d("EGLRenderer", "release mEGLPreviewP");
                    }
                    EGLSurface previewR = egl.secondaryPreviewSurface;
                    if (previewR != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, previewR);
                        egl.secondaryPreviewSurface = EGL14.EGL_NO_SURFACE;
                        Log.d("EGLRenderer", "release mEGLPreviewR");
                    }
                    EGLSurface video = egl.outputSurface;
                    if (video != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, video);
                        egl.outputSurface = EGL14.EGL_NO_SURFACE;
                        Log.d("EGLRenderer", "release mEGLVideo");
                    }
                    EGLSurface snapshot = egl.auxiliarySurface;
                    if (snapshot != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, snapshot);
                        egl.auxiliarySurface = EGL14.EGL_NO_SURFACE;
                        Log.d("EGLRenderer", "release mEGLSnapshot");
                    }
                    EGLSurface presentationPreviewP = egl.videoSurface;
                    if (presentationPreviewP != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, presentationPreviewP);
                        egl.videoSurface = EGL14.EGL_NO_SURFACE;
                        Log.d("EGLRenderer", "release mEGLPresentationPreviewP");
                    }
                    EGLSurface presentationPreviewR = egl.encoderSurface;
                    if (presentationPreviewR != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, presentationPreviewR);
                        egl.encoderSurface = EGL14.EGL_NO_SURFACE;
                        Log.d("EGLRenderer", "release mEGLPresentationPreviewR");
                    }
                    EGLSurface presentationVideo = egl.sourceSurface;
                    if (presentationVideo != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, presentationVideo);
                        egl.sourceSurface = EGL14.EGL_NO_SURFACE;
                        Log.d("EGLRenderer", "release mEGLPresentationVideo");
                    }
                    EGLSurface histogram = egl.tempSurface;
                    if (histogram != EGL14.EGL_NO_SURFACE) {
                        EGL14.eglDestroySurface(egl.display, histogram);
                        egl.tempSurface = EGL14.EGL_NO_SURFACE;
                        Log.d("EGLRenderer", "release mEGLHistogram");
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
            // The programs went with the EGL context above; release* above freed the filter buffers.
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
        a.renderer = null;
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
            SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
            res = SizeConfigurator.appendString(_this.appContext, 2131624298, sb.append(CameraActivity.levelValue));
        } else {
            final int currentMode = CameraActivity.selectedMode;
            switch (currentMode) {
                case 0: {
                    // Mode 0 is switched to 10 as a side effect and shown the same way as mode 10.
                    CameraActivity.selectedMode = 10;
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    res = SizeConfigurator.appendString(_this.appContext, 2131624298, sb.append(CameraActivity.levelValue));
                    break;
                }
                case 1: {
                    // Math.round on a float gives an int, so the division by 16 drops the
                    // remainder. For example, level 100 gives round(50.0) = 50, and 50 / 16 = 3.
                    // At 60 or below only the first text is shown, with no number.
                    if (CameraActivity.levelValue.intValue() > 60) {
                        StringBuilder sb = new StringBuilder();
                        SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                        res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 16));
                    } else {
                        res = _this.appContext.getString(2131624297);
                    }
                    break;
                }
                case 2: {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                            sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 4));
                    break;
                }
                case 4: {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                            sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 2));
                    break;
                }
                case 5: {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                            sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F)));
                    break;
                }
                case 10: {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    res = SizeConfigurator.appendString(_this.appContext, 2131624298, sb.append(CameraActivity.levelValue));
                    break;
                }
                case 30: {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                            sb.append(CameraActivity.levelValue.intValue() * 3));
                    break;
                }
                case 20: {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                            sb.append(CameraActivity.levelValue.intValue() * 2));
                    break;
                }
                case 21: {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    // Above 60 the divisor is 16, otherwise 4. For example, 61 gives round(30.5) =
                    // 31, so 31 / 16 = 1, while 60 gives 30 / 4 = 7.
                    if (CameraActivity.levelValue.intValue() > 60) {
                        res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 16));
                    } else {
                        res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 4));
                    }
                    break;
                }
                case 22: {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(_this.appContext, 2131624297, sb, " ");
                    if (CameraActivity.levelValue.intValue() > 60) {
                        res = SizeConfigurator.appendString(_this.appContext, 2131624298,
                                sb.append(Math.round(CameraActivity.levelValue.intValue() / 2.0F) / 8));
                    } else {
                        res = SizeConfigurator.appendString(_this.appContext, 2131624298,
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
        CameraSettingsController2 presetOwner = a.presetOwner;
        CameraActivity owner = presetOwner.activity;
        // the white balance list is filled only once
        if (!presetOwner.listBuilt) {
            owner.whiteBalanceList.removeAllViews();
            int paddingV = CameraMathUtils.dpToPx(3.0F);
            int paddingH = CameraMathUtils.dpToPx(8.0F);
            int buttonHeight = CameraMathUtils.dpToPx(40.0F);
            ArrayList modes = owner.whiteBalanceModes;
            int size = modes.size();
            int i = 0;
            while (i < size) {
                Object item = modes.get(i);
                i++;
                Integer mode = (Integer) item;
                int modeValue = mode;
                Button button = new Button(owner.whiteBalanceList.getContext());
                String label = owner.getWbPresetName(modeValue, false);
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
        a.settingsController.refresh();
        this.updateMenuState();
        this.updateMenuState2();
        this.postUiUpdate();
        this.applyEncoderSettings();
    }

    public int counterZ;
    public boolean hasPendingUpdate;
    public final void switchMode() {
        CameraActivity a = this.activity;
        // busy2 and paused are unboxed here, so both must be non-null before this runs. Nothing
        // changes while recording.
        if (a.isRecording || busy2 || paused) return;
        // A selected video button means video mode is on, so this branch leaves it. Otherwise the
        // panel is set up and the button is selected.
        if (a.videoModeButton.isSelected()) {
            resetAllModes(false, false, false, false);
            openLastMenu();
        } else {
            resetAllModes(true, false, false, false);
            refreshOverlay();
            updateSizeText();
            int nx = CameraActivity.captureMode;
            // captureMode 0 hides the option row, 1 shows it, and any other value leaves it as it
            // is.
            if (nx != 0) { if (nx == 1) a.videoOptionRow.setVisibility(View.VISIBLE); }
            else a.videoOptionRow.setVisibility(View.GONE);
            if (CameraActivity.useAlternateShutterText) a.shutterText.setText(2131624140);
            else a.shutterText.setText(2131624618);
            a.hostActivity.runOnUiThread(new ControllerTask(this, 1));
            a.zoomText.setText(getZoomLabel());
            updateLevelIndicators();
            int it = CameraActivity.videoEncoder;
            if (it != 0) { if (it == 1) a.encoderText.setText(2131624621); }
            else a.encoderText.setText(2131624618);
            // The tab is hidden before the visibility check below, so timing setup is skipped on
            // these versions.
            if (Build.VERSION.SDK_INT < 27) a.timingTabContainer.setVisibility(View.GONE);
            a.refreshPanelTabs();
            // Mirrors the codec branch of onPanelButtonClick: an open codec panel is refreshed,
            // with its options dimmed and made unclickable before the queued task.
            if (a.codecPanel.getVisibility() == View.VISIBLE) {
                refreshCodecLabel();
                a.refreshCodecOptions();
                updateCodecButtons2();
                a.codecOptionGroup.setAlpha(0.5f);
                a.codecOptionPrimary.setClickable(false);
                a.codecOptionSecondary.setClickable(false);
                a.hostActivity.runOnUiThread(new UiTaskRunner(a, 3));
            }
            if (a.timingTabContainer.getVisibility() == View.VISIBLE && a.timingPanel.getVisibility() == View.VISIBLE) setupUi();
            if (a.controlsPanel.getVisibility() == View.VISIBLE) {
                setTertiaryControlsEnabled();
                setSecondaryControlsEnabled();
                updateButtonsEnabled();
                updateDigitalZoomLabel();
            }
            if (a.screenPanel.getVisibility() == View.VISIBLE) updateControlVisibility();
            a.panelContainer.setVisibility(View.VISIBLE);
            a.videoModeButton.setSelected(true);
            isFocusLocked = true;
            activeAudioSource = "video";
        }
        updateMenuState2();
        updateMenuState();
    }
    public final void toggleDisplayMode() {
        // The exposure type ("changeExposureType"): manual (0) and auto (1) swap; any value other
        // than 0 becomes 0, so the field always ends up 0 or 1.
        if (CameraActivity.exposureMode.intValue() == 0) CameraActivity.exposureMode = 1;
        else CameraActivity.exposureMode = 0;
        CameraActivity a = this.activity;
        if (!a.isRecording) a.prefs.refresh();
        // Task 22 is posted only when not recording on API below 28; recording or newer versions
        // get task 23. With no camera handler nothing is posted.
        if (!a.isRecording && Build.VERSION.SDK_INT < 28) {
            Handler h = a.cameraHandler;
            if (h != null) {
                try { h.post(new UiActionTask(this, 22)); }
                catch (Exception e) { a.logError(e, new Pair[0]); e.printStackTrace(); }
            }
        } else {
            Handler h2 = a.cameraHandler;
            if (h2 != null) {
                try { h2.post(new UiActionTask(this, 23)); }
                catch (Exception e2) { a.logError(e2, new Pair[0]); e2.printStackTrace(); }
            }
        }
        // Skipped after shutdown, since execute on a shut-down executor throws
        // RejectedExecutionException.
        if (!CameraActivity.backgroundExecutor.isShutdown()) CameraActivity.backgroundExecutor.execute(new ControllerTask(this, 0));
    }
    public final void cycleCameraKeysAction(boolean z) {
        int i;
        CameraActivity a = this.activity;
        SharedPreferences sharedPreferences = a.prefs.preferences;
        int i2 = sharedPreferences.getInt("use_camera_keys_action", 0);
        // Forward order is 0, 1, 3, 4, 2, then 0 again; stepping back goes 0, 4, 3, 1, 0, and 2
        // steps back to 4. Values outside 0 to 4 are stored unchanged.
        if (i2 == 0) i = z ? 1 : 4;
        else if (i2 == 1) { if (z) i = 3; else i = 0; }
        else if (i2 == 2) { if (z) i = 0; else i = 4; }
        else if (i2 == 3) i = z ? 4 : 1;
        else if (i2 == 4) i = z ? 2 : 3;
        else i = i2;
        a.prefs.putInt("use_camera_keys_action", i);
        refreshCameraKeysLabel();
    }
    public final Integer getCurrentQuality() {
        return pickBestResolution(CameraActivity.bitDepth, CameraActivity.videoCodec, CameraActivity.captureMode, CameraActivity.targetFrameRate, CameraActivity.videoSize);
    }
    public final void closeImageReader2() {
        CameraActivity a = this.activity;
        ImageReader imageReader = a.previewReader;
        if (imageReader != null) {
            try { imageReader.close(); }
            catch (Exception e) { a.logError(e, new Pair[0]); e.printStackTrace(); }
        }
        // The field is cleared even when close throws, so later code never gets this reader back.
        a.previewReader = null;
    }
    public final void updateFocusModeLabel() {
        int mode = CameraActivity.indicatorsHide;
        CameraActivity a = this.activity;
        // Modes 0 to 3 each have a label; any other value leaves the text unchanged.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) { if (mode != 3) return; a.focusModeText.setText(2131624141); return; }
                a.focusModeText.setText(2131624345); return;
            }
            a.focusModeText.setText(2131624346); return;
        }
        a.focusModeText.setText(2131624142);
    }
    public final void updateExposureButton() {
        // cameraIndex doubles as the on/off state: null means idle, so a press then starts the
        // ramps, and a press while it is set stops all timers.
        if (cameraIndex == null) {
            cameraIndex = 2131231148;

            // A limit of -1 or below counts as unset; the top then falls back to the wheel range
            // and the bottom to 0.
            Long defaultLimit = CameraActivity.wheelRange;
            long exposureRange = defaultLimit;
            if (CameraActivity.exposureUpperLimit > -1L) {
                exposureRange = CameraActivity.exposureUpperLimit;
            }

            long longValue;
            if (CameraActivity.exposureLowerLimit > -1L) {
                longValue = CameraActivity.exposureLowerLimit;
            } else {
                longValue = 0L;
            }

            float maxVal = exposureRange;
            float minVal = longValue;
            // exposureSteps must be nonzero, or step becomes infinite and range turns infinite or
            // NaN.
            float step = (maxVal - minVal) / CameraActivity.exposureSteps.intValue();
            float range = (CameraActivity.exposureValue.longValue() - minVal) / step;
            int currentExpResId;

            // Count the steps from whichever end of the range is nearer
            if (exposureRange - CameraActivity.exposureValue > CameraActivity.exposureValue - longValue) {
                // When the value sits nearer the lower bound, the count is redone from the upper
                // bound, so range ends up as the larger of the two distances in steps. Example:
                // bounds 0 and 1000 with 10 steps give a step of 100; a value of 300 yields 7, and
                // a value of 800 yields 8.
                range = (maxVal - CameraActivity.exposureValue.longValue()) / step;
                currentExpResId = 2131232342;
            } else {
                currentExpResId = 2131232330;
            }

            int isoResIdLocal = 2131231139;
            float isoRatio;

            if (CameraActivity.focusMode.equalsIgnoreCase("manual")) {
                long isoExposureRange = defaultLimit;
                if (CameraActivity.focusUpperLimit > -1L) {
                    isoExposureRange = CameraActivity.focusUpperLimit;
                }
                long isoLower = 0L;
                if (CameraActivity.focusLowerLimit > -1L) {
                    isoLower = CameraActivity.focusLowerLimit;
                }

                float isoRange = isoExposureRange;
                float isoMin = isoLower;
                float isoSecondRatio = (isoRange - isoMin) / CameraActivity.rampDuration;
                isoRatio = (CameraActivity.focusValue - isoMin) / isoSecondRatio;

                if (isoExposureRange - CameraActivity.focusValue > CameraActivity.focusValue - isoLower) {
                    // Same larger-distance rule as the exposure count, using the focus wheel's
                    // bounds and the focus ramp's duration.
                    isoRatio = (isoRange - CameraActivity.focusValue) / isoSecondRatio;
                    isoResIdLocal = 2131231144;
                }
            } else {
                // Outside manual focus the focus count is zero, so isExpMode is true whenever the
                // exposure count is positive.
                isoRatio = 0.0f;
            }

            // The two flags are complementary: the ramp with the larger step count gets its flag
            // set, and a tie goes to ISO.
            boolean isExpMode = range > isoRatio;
            boolean isIsoMode = range <= isoRatio;

            if (CameraActivity.focusMode.equalsIgnoreCase("manual")) startAdjust(isoResIdLocal, false, isIsoMode);

            startExposureRamp(currentExpResId, false, isExpMode, CameraActivity.exposureUpperLimit, CameraActivity.exposureLowerLimit, CameraActivity.exposureSteps, 0);
            activity.exposureButton.setCompoundDrawablesWithIntrinsicBounds(2131165487, 0, 0, 0);
            activity.exposureButton.setPressed(true);
        } else {
            stopAllTimers();
            activity.exposureButton.setCompoundDrawablesWithIntrinsicBounds(2131165426, 0, 0, 0);
            activity.exposureButton.setPressed(false);
        }
    }
    public final void onPanelButtonClick(int id) {
        CameraActivity a = this.activity;
        switch (id) {
            case R.id.ll_button_codec_panel: {
                if (a.codecPanel.getVisibility() == View.VISIBLE) {
                    a.codecPanel.setVisibility(View.GONE);
                    a.codecPanelButton.setSelected(false);
                } else {
                    refreshCodecLabel();
                    a.refreshCodecOptions();
                    updateCodecButtons2();
                    a.codecOptionGroup.setAlpha(0.5f);
                    a.codecOptionPrimary.setClickable(false);
                    a.codecOptionSecondary.setClickable(false);
                    a.hostActivity.runOnUiThread(new UiTaskRunner(a, 3));
                    a.codecPanel.setVisibility(View.VISIBLE);
                    a.codecPanelButton.setSelected(true);
                }
                break;
            }
            case R.id.ll_button_controls_panel: {
                if (a.controlsPanel.getVisibility() == View.VISIBLE) {
                    a.controlsPanel.setVisibility(View.GONE);
                    a.controlsPanelButton.setSelected(false);
                } else {
                    // In raw format the controls panel never opens, though an open one can still
                    // be closed.
                    if (!CameraActivity.videoCodec.equals("raw")) {
                        setTertiaryControlsEnabled();
                        setSecondaryControlsEnabled();
                        updateButtonsEnabled();
                        updateDigitalZoomLabel();
                        a.controlsPanel.setVisibility(View.VISIBLE);
                        a.controlsPanelButton.setSelected(true);
                    }
                }
                break;
            }
            case R.id.ll_button_screen_panel: {
                if (a.screenPanel.getVisibility() == View.VISIBLE) {
                    a.screenPanel.setVisibility(View.GONE);
                    a.screenPanelButton.setSelected(false);
                } else {
                    updateControlVisibility();
                    a.screenPanel.setVisibility(View.VISIBLE);
                    a.screenPanelButton.setSelected(true);
                }
                break;
            }
            case R.id.ll_button_timing_panel: {
                if (a.timingPanel.getVisibility() == View.VISIBLE) {
                    a.timingPanel.setVisibility(View.GONE);
                    a.timingPanelButton.setSelected(false);
                } else {
                    // In raw format the timing panel never opens, though an open one can still be
                    // closed.
                    if (!CameraActivity.videoCodec.equals("raw")) {
                        setupUi();
                        a.timingPanel.setVisibility(View.VISIBLE);
                        a.timingPanelButton.setSelected(true);
                    }
                }
                break;
            }
        }
    }
    public final void cycleChunkSize(boolean z) {
        int i = CameraActivity.fileChunkSize;
        // Sizes step through 5, 10, 20, 37 and 99; forward stops at 99, backward stops at 5, and
        // any other value is left as it is.
        if (i != 5) {
            if (i != 10) {
                if (i != 20) {
                    if (i != 37) {
                        if (i == 99 && !z) CameraActivity.fileChunkSize = 37;
                    } else if (z) {
                        CameraActivity.fileChunkSize = 99;
                    } else CameraActivity.fileChunkSize = 20;
                } else if (z) CameraActivity.fileChunkSize = 37;
                else CameraActivity.fileChunkSize = 10;
            } else if (z) CameraActivity.fileChunkSize = 20;
            else CameraActivity.fileChunkSize = 5;
        } else if (z) CameraActivity.fileChunkSize = 10;
        refreshOnUi2();
        CameraPrefs j = this.activity.prefs;
        j.putInt("file_chunk_size", CameraActivity.fileChunkSize);
    }
    public final void cycleVolumeKeysAction(boolean z) {
        int i;
        CameraActivity a = this.activity;
        int i2 = a.prefs.preferences.getInt("use_volume_keys_action", 1);
        switch (i2) {
            // Forward cycle is 0, 1, 3, 4, 2, 5, then 0; the backward choice is the exact reverse.
            // Values outside 0 to 5 are kept.
            case 0: i = z ? 1 : 5; break;
            case 1: i = z ? 3 : 0; break;
            case 2: i = z ? 5 : 4; break;
            case 3: i = z ? 4 : 1; break;
            case 4: i = z ? 2 : 3; break;
            case 5: i = z ? 0 : 2; break;
            default: i = i2; break;
        }
        a.prefs.putInt("use_volume_keys_action", i);
        updateVolumeKeysLabel();
    }
    public final Integer pickBestResolution(Integer iList, String str, Integer i2, Integer i3, Size size) {
        Integer result = 10;
        // A supported codec over the safe limit keeps the requested quality unless it lies
        // strictly between 100 and 110, which maps to 10. An unsupported codec over the limit also
        // gets 10, and anything under the limit gets 8. iList is unboxed in that branch, so it
        // must be non-null there.
        if (isSupportedCodec(str) && exceedsSafeLimit(str, i2, i3, size)) {
            if (iList > 100 && iList < 110) return result;
            return iList;
        }
        if (exceedsSafeLimit(str, i2, i3, size)) return result;
        return 8;
    }
    // The Bluetooth permissions the remote list needs (refreshBluetoothDevices).
    public final void requestStoragePermissions() {
        CameraActivity a = this.activity;
        if (Build.VERSION.SDK_INT <= 30) {
            String[] arr = CameraActivity.legacyBluetoothPermissions;
            // If any permission would show a rationale, no request is made at all.
            boolean denied = false;
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                if (a.shouldShowRationale(arr[i])) denied = true;
            }
            if (!denied) a.requestPermissions(CameraActivity.legacyBluetoothPermissions);
        } else {
            String[] arr = CameraActivity.bluetoothPermissions;
            boolean b = false;
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                if (a.shouldShowRationale(arr[i])) b = true;
            }
            if (!b) a.requestPermissions(CameraActivity.bluetoothPermissions);
        }
    }
    public final void updateProgressText() {
        CameraActivity a = this.activity;
        // Example: progress 250 against a limit of 1000 shows "0.25". A zero limit gives Infinity
        // or NaN text.
        a.progressRatioText.setText("" + ((float) CameraActivity.progressValue.longValue() / (float) CameraActivity.wheelRange));
    }
    public final void restartBleScan() {
        CameraActivity a = this.activity;
        // The scanner comes with the Bluetooth permissions and an enabled adapter; the refresh
        // asks for them and scans once it has them.
        if (a.bleScanner == null) {
            refreshBluetoothDevices();
            return;
        }
        boolean no = a.scanning;
        ScanSettings scanSettings = a.bleScanSettings;
        LeScanCallback callback = this.scanCallback;
        if (!no) {
            a.bleScanner.startScan(null, scanSettings, callback);
            a.scanning = true;
        } else if (no && a.bleScanSettings.getScanMode() != 20) {
            a.bleScanner.stopScan(callback);
            a.bleScanner.startScan(null, scanSettings, callback);
        } else {
            // Clearing the flag makes the recursive call take the first branch and start a scan,
            // so the recursion is only one level deep.
            a.scanning = false;
            restartBleScan();
        }
    }
    public final void updateControlVisibility() {
        boolean raw = CameraActivity.videoCodec.equals("raw");
        CameraActivity a = this.activity;
        // Raw format shows only the raw options and returns early; both paths end by hiding the
        // four extra rows.
        if (raw) {
            a.standardOptions.setVisibility(View.GONE);
            a.rawOptions.setVisibility(View.VISIBLE);
            refreshScreenPanel();
            updateRecordLabels();
            int resId = CameraActivity.rawFirstOption.equals(1) ? 2131624357 : 2131624250;
            a.rawFirstOptionText.setText(resId);
            updateSplitVisibility();
            updateMicLabel();
            if (!CameraActivity.rawSecondOption.equals(1)) resId = 2131624250;
            else resId = 2131624357;
            a.rawSecondOptionText.setText(resId);
            updateSideButtons();
            a.extraRowOne.setVisibility(View.GONE);
            a.extraRowTwo.setVisibility(View.GONE);
            refreshOrientationLabels();
            a.extraRowThree.setVisibility(View.GONE);
            a.extraRowFour.setVisibility(View.GONE);
            return;
        }

        a.rawOptions.setVisibility(View.GONE);
        a.standardOptions.setVisibility(View.VISIBLE);
        refreshScreenPanel();
        // An option row appears only when its value array holds more than one entry; a null or
        // single-entry array hides it.
        if (a.modeOptionValues != null && a.modeOptionValues.length > 1) {
            a.modeOptionRow.setVisibility(View.VISIBLE);
            updateModeOptionLabel();
        } else a.modeOptionRow.setVisibility(View.GONE);
        if (a.secondaryOptionValues != null && a.secondaryOptionValues.length > 1) {
            a.secondaryOptionRow.setVisibility(View.VISIBLE);
            refreshOnUiThread2();
        } else a.secondaryOptionRow.setVisibility(View.GONE);
        updateRecordLabels();
        if (a.timerOptionValues != null && a.timerOptionValues.length > 1) {
            a.timerOptionRow.setVisibility(View.VISIBLE);
            updateTimerText();
        } else a.timerOptionRow.setVisibility(View.GONE);
        if (a.statusOptionValues != null && a.statusOptionValues.length > 1) {
            a.statusOptionRow.setVisibility(View.VISIBLE);
            updateSecondaryStatus();
        } else a.statusOptionRow.setVisibility(View.GONE);
        updateSideButtons();
        if (a.levelOptionValues != null && a.levelOptionValues.length > 1) {
            a.levelOptionRow.setVisibility(View.VISIBLE);
            updateLevelLabel();
        } else a.levelOptionRow.setVisibility(View.GONE);
        updateSplitVisibility();
        updateScreenOptionsLabel();
        // When vendor mode is supported or the model matches one of these two names, visibility
        // rests only on the vendor extensions. Otherwise the forced, preferred or allowed flags,
        // or the two listed models, decide it.
        if (!CameraActivity.vendorModeSupported && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {
            if (CameraActivity.vendorOptionForced) a.vendorOptionRow.setVisibility(View.VISIBLE);
            else if (a.hasVendorExtensions && (CameraActivity.vendorExtensionPreferred || CameraActivity.vendorExtensionAllowed)) a.vendorOptionRow.setVisibility(View.VISIBLE);
            else {
                // result is not used
                if (a.hasVendorExtensions) CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi");
                if (CameraActivity.deviceModel.equalsIgnoreCase("oneplus8") || CameraActivity.deviceModel.equalsIgnoreCase("oneplus8pro")) a.vendorOptionRow.setVisibility(View.VISIBLE);
                else a.vendorOptionRow.setVisibility(View.GONE);
            }
        } else {
            if (a.hasVendorExtensions || a.vendorExtensions.size() > 0) a.vendorOptionRow.setVisibility(View.VISIBLE);
            else a.vendorOptionRow.setVisibility(View.GONE);
        }
        updateExtraControls();
        showDeviceHint();
        a.hostActivity.runOnUiThread(new ApplyZoomTask(this, 24));
        a.extraRowOne.setVisibility(View.GONE);
        a.extraRowTwo.setVisibility(View.GONE);
        refreshOrientationLabels();
        a.extraRowThree.setVisibility(View.GONE);
        a.extraRowFour.setVisibility(View.GONE);
    }
    public final void toggleGpsLocation() {
        Integer on = CameraActivity.gpsLocationEnabled.equals(0) ? 1 : 0;
        CameraActivity.gpsLocationEnabled = on;
        CameraActivity a = this.activity;
        // Enabling without location permission reverts the flag to 0 and returns before the label
        // update and the save, so the stored preference is left untouched.
        if (on.equals(1)) {
            if (!hasPermissions(CameraActivity.locationPermissions)) {
                on = 0;
                CameraActivity.gpsLocationEnabled = on;
                boolean denied = false;
                int length = CameraActivity.locationPermissions.length;
                for (int i = 0; i < length; i++) {
                    if (a.shouldShowRationale(CameraActivity.locationPermissions[i])) denied = true;
                }
                if (!denied) this.backCameraHandle.launch(CameraActivity.locationPermissions);
                return;
            }
            // Below API 30, location updates are started before the location request.
            if (Build.VERSION.SDK_INT < 30) startLocationUpdates();
            requestLocation();
        }
        updateGpsLocationLabel();
        CameraPrefs j = a.prefs;
        j.putInt("use_gps_location", CameraActivity.gpsLocationEnabled);
    }
    public final void cycleZoomKeysAction(boolean z) {
        int i;
        CameraActivity a = this.activity;
        int i2 = a.prefs.preferences.getInt("use_zoom_keys_action", 4);
        switch (i2) {
            // Same cycle as the volume keys action; only the default of 4 differs.
            case 0: i = z ? 1 : 5; break;
            case 1: i = z ? 3 : 0; break;
            case 2: i = z ? 5 : 4; break;
            case 3: i = z ? 4 : 1; break;
            case 4: i = z ? 2 : 3; break;
            case 5: i = z ? 0 : 2; break;
            default: i = i2; break;
        }
        a.prefs.putInt("use_zoom_keys_action", i);
        updateZoomKeysLabel();
    }
    public final Size findClosestPreviewSize() {
        Size best = null;
        // Candidates must reach the target frame rate and be at least videoSize in both
        // dimensions. Below 30 fps a candidate replaces the best only when it is no smaller in
        // either dimension.
        if (CameraActivity.targetFrameRate < 30) {
            for (Size size : (Set<Size>) this.activity.sizeMaxFrameRates.keySet()) {
                if (((Double) this.activity.sizeMaxFrameRates.get(size)).doubleValue() >= (double) CameraActivity.targetFrameRate.intValue() && size.getWidth() >= CameraActivity.videoSize.getWidth() && size.getHeight() >= CameraActivity.videoSize.getHeight()) {
                    if (best == null || (size.getWidth() >= best.getWidth() && size.getHeight() >= best.getHeight())) best = size;
                }
            }
        } else {
            for (Size size : (Set<Size>) this.activity.sizeMaxFrameRates.keySet()) {
                if (((Double) this.activity.sizeMaxFrameRates.get(size)).doubleValue() >= (double) CameraActivity.targetFrameRate.intValue() && size.getWidth() >= CameraActivity.videoSize.getWidth() && size.getHeight() >= CameraActivity.videoSize.getHeight()) {
                    // At 30 fps and above, a candidate replaces the best when it is smaller in
                    // either dimension, so the pick leans small.
                    if (best == null || (size.getWidth() < best.getWidth() || size.getHeight() < best.getHeight())) best = size;
                }
            }
        }
        // With no candidate, the first key of the map is used, in the map's own iteration order.
        // An empty map throws ArrayIndexOutOfBoundsException.
        if (best == null) best = (Size) this.activity.sizeMaxFrameRates.keySet().toArray()[0];
        return best;
    }
    public final void requestRequiredPermissions() {
        String[] arr = new String[0];
        // arr collects only the required permissions. toReq also gathers the conditional ones,
        // unless conditionalFeature is -1, and write storage below API 30.
        String[] toReq = new String[0];
        String[] req = CameraActivity.requiredPermissions;
        if (!hasPermissions(req)) {
            toReq = CameraMathUtils.concatArrays(toReq, req);
            arr = CameraMathUtils.concatArrays(arr, req);
        }
        req = CameraActivity.conditionalPermissions;
        if (!hasPermissions(req) && !CameraActivity.conditionalFeature.equals(-1)) toReq = CameraMathUtils.concatArrays(toReq, req);
        if (Build.VERSION.SDK_INT < 30) {
            req = CameraActivity.writeStoragePermissions;
            if (!hasPermissions(req)) toReq = CameraMathUtils.concatArrays(toReq, req);
        }
        CameraActivity a = this.activity;
        // A request is launched only when required permissions are missing, none of them would
        // show a rationale, and fewer than two requests were counted. If only conditional or
        // storage permissions are missing, the else branch marks permissions as requested without
        // asking.
        if (arr.length > 0) {
            boolean denied = false;
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                if (a.shouldShowRationale(arr[i])) denied = true;
            }
            if (!denied && CameraActivity.videoRequestCount < 2) this.cameraHelper.launch(toReq);
        } else {
            a.permissionsRequested = true;
            a.prefs.putBoolean("permission_request", true);
        }
    }
    public final void updateFlashLabel() {
        int ft = CameraActivity.flashMode;
        CameraActivity a = this.activity;
        // Modes 0 to 2 have labels; any other value leaves the text as it is.
        if (ft != 0) {
            if (ft != 1) { if (ft != 2) return; a.flashModeText.setText(2131624816); return; }
            a.flashModeText.setText(2131624624); return;
        }
        a.flashModeText.setText(2131624825);
    }

    /**
     * Builds the camera option list and launcher shortcuts, picks the camera to open, and opens
     * it. selectedId may be null; then the ID from the launching intent, or else the "camera"
     * preference, is used. Returns without opening when the host is missing or finishing, the
     * feature flag is off, the camera is disabled, or the lock or permission checks fail. Errors
     * are reported through activity.showError, not thrown.
     */
    public final void openCamera(String selectedId) {
        HashMap cameraCharacteristicsMap = colorFilterByCameraId;

        // Nothing is opened once the host is gone or finishing.
        if (activity.hostActivity == null || activity.hostActivity.isFinishing()) {
            return;
        }

        // Returns silently unless MathUtils2.hasFlag reports 4 as set in FEATURE_FLAGS.
        if (!MathUtils2.hasFlag(CameraActivity.FEATURE_FLAGS, 4)) {
            return;
        }

        if (!activity.policyAccepted) {
            activity.policyContainer.setVisibility(View.VISIBLE);
            return;
        }

        // Until the permission request was made, or when the permission check fails, the method
        // does nothing further.
        if (activity.permissionsRequested && checkPermissions()) {
            // A device this screen holds (the index and format buttons open again) is closed first.
            if (activity.cameraDevice != null) {
                closeCamera();
            }
            // Try to acquire the camera lock with a timeout to avoid blocking indefinitely
            try {
                // Waits at most 2.5 seconds for the lock. On timeout, the pending state is reset
                // and nothing is opened.
                if (!activity.cameraLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                    activity.showError(1, "Time out waiting to lock camera opening.");
                    resetPendingState();
                    Log.e("MainFragment", "Time out waiting to lock camera opening.");
                    activity.cameraLock.release();
                    return;
                }
            } catch (InterruptedException e) {
                activity.logException(e, new Pair[0]);
                e.printStackTrace();
            }

            // The service is fetched again on every call and kept in the cameraManager field.
            cameraManager = (CameraManager) activity.hostActivity.getSystemService(Context.CAMERA_SERVICE);

            // Camera ID stored in preferences, "0" by default
            String selectedCameraIndex = activity.preferences.getString("camera", "0");

            // An explicit ID wins; otherwise the ID passed with the launching intent is used
            if (selectedId != null) {
                selectedCameraIndex = selectedId;
            } else {
                String extrasCameraId;
                try {
                    // getExtras() returns null when the intent has no extras. That throws here and
                    // falls back to the preferred ID.
                    extrasCameraId = activity.hostActivity.getIntent().getExtras().getString("selectedCamera",
                            selectedCameraIndex);
                } catch (NullPointerException e) {
                    // No extras on the intent
                    extrasCameraId = selectedCameraIndex;
                }

                // Any differing value from the intent replaces the preferred ID. A value that
                // differs only in case leaves the preference value in place.
                if (!extrasCameraId.equalsIgnoreCase(selectedCameraIndex)) {
                    selectedCameraIndex = extrasCameraId;
                }
            }

            // Launcher shortcuts, at most 4
            ArrayList<ShortcutInfo> helpers = new ArrayList<>();

            // Options are rebuilt on every call, dropping a previous call's entries.
            cameraOptions.clear();

            // This is the shared static list, not a copy. The clear and addAll calls below replace
            // its contents for every later call and for every other user of
            // CameraActivity.cameraIdCandidates.
            ArrayList<String> cameraCandidates = CameraActivity.cameraIdCandidates;

            // Some manufacturers and devices use their own candidate ID lists
            if (CameraActivity.MANUFACTURER.equalsIgnoreCase("vivo")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    cameraCandidates.clear();
                    cameraCandidates.addAll(CameraActivity.vivoAndroid13Ids);
                } else {
                    cameraCandidates.clear();
                    cameraCandidates.addAll(CameraActivity.vivoLegacyIds);
                }
            } else if (CameraActivity.MANUFACTURER.equalsIgnoreCase("google")) {
                cameraCandidates.clear();
                cameraCandidates.addAll(CameraActivity.googleIds);
            } else if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("sonyfromx1")) {
                cameraCandidates.clear();
                cameraCandidates.addAll(CameraActivity.sonyIds);
            }

            String storedTimestamp = activity.preferences.getString("cameras_last_update", null);

            // Set when the candidate list was taken from the saved camera list
            boolean usingCachedOptions = false;

            // A saved camera list is only used when it was written by this version of the list format
            if (storedTimestamp != null && storedTimestamp.equalsIgnoreCase("2026-04-13-11-10")) {
                StringBuilder savedCameras = new StringBuilder(activity.preferences.getString("cameras", ""));

                if (savedCameras.length() > 0) {
                    cameraCandidates.clear();
                    // A limit of -1 keeps trailing empty entries, so "0|2|" yields "0", "2" and
                    // "". An entry whose characteristics lookup throws is skipped by the candidate
                    // loop.
                    Collections.addAll(cameraCandidates, savedCameras.toString().split("\\|", -1));
                    usingCachedOptions = true;
                }
            } else {
                // A list of another format is forgotten, not the user's settings with it (the
                // policy acceptance among them).
                activity.preferences.edit().remove("cameras").remove("cameras_last_update").apply();
            }

            // Record the color filter arrangement of every camera not seen yet
            try {
                String[] cameraIds = cameraManager.getCameraIdList();
                for (String cameraId : cameraIds) {
                    // colorFilterByCameraId outlives this call, so an ID recorded once is not read
                    // again in this loop. The candidate loop below overwrites entries for
                    // candidates anyway.
                    if (cameraCharacteristicsMap.containsKey(cameraId)) {
                        continue;
                    }

                    if (isDeviceModelException(cameraId)) {
                        continue;
                    }

                    CameraCharacteristics characteristics;

                    try {
                        characteristics = cameraManager.getCameraCharacteristics(cameraId);
                        if (characteristics == null) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }

                    try {
                        // A missing arrangement is stored as 0
                        Integer colorFilter = characteristics.get(
                                CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT);
                        if (colorFilter == null) {
                            // A missing value is stored as 0, the same value as the RGGB
                            // arrangement constant, so the two cannot be told apart later.
                            colorFilter = 0;
                        }

                        cameraCharacteristicsMap.put(cameraId, colorFilter);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                // Camera ID list not available
            }

            // Map the single focal length of each fixed-lens camera to its color filter arrangement
            bitrateMap.clear();
            this.focalLengths.clear();

            try {
                String[] allCameraIds = cameraManager.getCameraIdList();

                for (String cid : allCameraIds) {
                    if (isDeviceModelException(cid)) continue;

                    try {
                        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cid);
                        if (characteristics == null) continue;

                        // -1 when no arrangement was recorded for this camera
                        Object cfObj = cameraCharacteristicsMap.getOrDefault(cid, -1);
                        int colorFilter = (int) cfObj;
                        if (colorFilter < 0) continue;

                        float[] focalLengths = characteristics.get(
                                CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);

                        // Only cameras with exactly one focal length are mapped. Two such cameras
                        // with the same focal length share one Float key, and the later one in
                        // getCameraIdList order wins.
                        if (focalLengths != null) {
                            for (float length : focalLengths) {
                                this.focalLengths.add(new String[]{cid, String.valueOf(length)});
                            }
                        }
                        if (focalLengths == null || focalLengths.length != 1) {
                            continue;
                        }

                        bitrateMap.put(focalLengths[0], colorFilter);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception ignored) {
            }

            // Build an option entry for each candidate camera
            for (String id : cameraCandidates) {
                if (isDeviceModelException(id)) continue;

                CameraCharacteristics characteristics;
                try {
                    characteristics = cameraManager.getCameraCharacteristics(id);

                    if (characteristics == null) continue;
                } catch (Exception e) {
                    continue;
                }

                StreamConfigurationMap streamConfigMap;
                try {
                    Integer colorFilter = characteristics.get(
                            CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT);

                    if (colorFilter == null) {
                        colorFilter = 0;
                    }

                    // Candidate entries are written even when already present, replacing any value
                    // stored by the loop above.
                    cameraCharacteristicsMap.put(id, colorFilter);

                    streamConfigMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                } catch (Exception e) {
                    continue;
                }

                // Output sizes for preview (SurfaceTexture) and encoding (MediaCodec)
                Size[] surfaceTextureSizes = null;
                Size[] mediaCodecSizes;
                try {
                    // If the first lookup throws, both arrays stay null. A null streamConfigMap
                    // throws here as well, so that camera is skipped.
                    surfaceTextureSizes = streamConfigMap.getOutputSizes(SurfaceTexture.class);
                    mediaCodecSizes = streamConfigMap.getOutputSizes(MediaCodec.class);
                } catch (Exception ignored) {
                    mediaCodecSizes = null;
                }

                // Only consider cameras that support both preview and recording
                if (surfaceTextureSizes == null || mediaCodecSizes == null) {
                    continue;
                }

                int lensFacingDirection = -1;
                try {
                    // A missing LENS_FACING throws when unboxed and leaves -1. Front is 0, back 1
                    // and external 2, so external cameras never become options but still reach the
                    // primary-ID check below.
                    lensFacingDirection = characteristics.get(CameraCharacteristics.LENS_FACING);
                } catch (Exception ignored) {
                }

                // Only front (0) and back (1) cameras become options
                if (1 == lensFacingDirection || lensFacingDirection == 0) {
                    try {
                        SizeF physicalSize = null;
                        Size sensorPixelSize = null;
                        Rect activeArrayRect = null;
                        float[] availableFocalLengths = null;
                        float[] availableApertureRatios = null;

                        // Values after the first failing lookup stay null
                        try {
                            // All lookups share one try. If the physical size lookup throws, the
                            // pixel size, active array, focal lengths and vendor values all stay
                            // null.
                            physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                            sensorPixelSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                            activeArrayRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                            availableFocalLengths = characteristics.get(
                                    CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                            // Vendor-specific focal values, only when enabled
                            availableApertureRatios = activity.vendorApertureEnabled
                                    && (lensFacingDirection == 1 || lensFacingDirection == 0)
                                    ? (float[]) characteristics.get(VendorCameraKeys.vendorApertureKey) : null;
                        } catch (Exception ignored) {
                        }

                        // A result of 0 or below is treated as no value.
                        float mainZoomFactor = CameraMathUtils.scaleFocalLength(availableFocalLengths, physicalSize,
                                sensorPixelSize, activeArrayRect);

                        // "---" when no value, whole number from 10 upward, full precision below
                        String zoomLabel;
                        // Examples: 0 or less gives "---", 24.6 gives "24", 6.5 gives "6.5". This
                        // label is also a duplicate key and part of the shortcut text.
                        if (mainZoomFactor <= 0.0F) {
                            zoomLabel = "---";
                        } else if (mainZoomFactor >= 10.0F) {
                            zoomLabel = String.valueOf((int) mainZoomFactor);
                        } else {
                            zoomLabel = String.valueOf(mainZoomFactor);
                        }

                        // Highest scaled value seen per raw focal length
                        HashMap peakZoomOccurrences = maxFocalScores;

                        if (availableFocalLengths != null) {
                            for (float rawFocal : availableFocalLengths) {
                                float scaledFocal = CameraMathUtils.scaleFocalLength(new float[]{rawFocal},
                                        physicalSize, sensorPixelSize, activeArrayRect);

                                // maxFocalScores outlives this call and is keyed by the float's
                                // string form, e.g. "4.38". The default of 0 means a scaled value
                                // of 0 or below is never stored. Stored values are truncated, so
                                // 24.9 is kept as 24.
                                Object mf = peakZoomOccurrences.getOrDefault(String.valueOf(rawFocal), 0);
                                int maxFocalIntValue = (int) mf;
                                if (scaledFocal > maxFocalIntValue) {
                                    peakZoomOccurrences.put(String.valueOf(rawFocal), (int) scaledFocal);
                                }
                            }
                        }

                        // "value:scaled" pairs joined by '|', from the vendor values if present,
                        // otherwise from the standard focal lengths
                        StringBuilder lensSpecBuilder = new StringBuilder();

                        // When vendor values are present, the spec uses them alone. The standard
                        // focal lengths were already folded into maxFocalScores above but are not
                        // listed.
                        if (availableApertureRatios != null) {
                            for (float aperture : availableApertureRatios) {
                                float scaledFocal = CameraMathUtils.scaleFocalLength(new float[]{aperture},
                                        physicalSize, sensorPixelSize, activeArrayRect);

                                Object mf = peakZoomOccurrences.getOrDefault(String.valueOf(aperture), 0);
                                int maxFocalIntValue = (int) mf;
                                if (scaledFocal > maxFocalIntValue) {
                                    peakZoomOccurrences.put(String.valueOf(aperture), (int) scaledFocal);
                                }

                                // Example: a value of 6.7 that scales to 24.3 appends "6.7:24|".
                                lensSpecBuilder.append(aperture)
                                        .append(":")
                                        .append((int) scaledFocal)
                                        .append("|");
                            }
                        } else if (availableFocalLengths != null) {
                            for (float fl : availableFocalLengths) {
                                float scaledFocal = CameraMathUtils.scaleFocalLength(new float[]{fl}, physicalSize,
                                        sensorPixelSize, activeArrayRect);

                                lensSpecBuilder.append(fl)
                                        .append(":")
                                        .append((int) scaledFocal)
                                        .append("|");
                            }
                        }

                        String rawSpecString = lensSpecBuilder.toString();

                        // Trim the final '|'
                        if (rawSpecString.length() > 0) {
                            // Example: "6.7:24|2.1:13|" becomes "6.7:24|2.1:13". An empty spec
                            // stays empty.
                            rawSpecString = rawSpecString.substring(0, rawSpecString.length() - 1);
                        }

                        float[] regularApertures = null;
                        try {
                            regularApertures = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
                        } catch (Exception ignored) {
                        }

                        // Fixed aperture ranges for some devices and camera IDs
                        boolean isXiaomi13Ultra = CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi13ultra");

                        if (isXiaomi13Ultra && (id.equalsIgnoreCase("0") || id.equalsIgnoreCase("5")
                                || id.equalsIgnoreCase("6") || id.equalsIgnoreCase("8")
                                || id.equalsIgnoreCase("10"))) {
                            // The override replaces whatever the camera reports, even a null
                            // result. The leading -1 is never shown. It fails the first range
                            // test, so the second test, starting at index 1, is used when at least
                            // four entries exist.
                            regularApertures = new float[]{-1, 1.9F, 4.0F};
                        } else {
                            boolean isXiaomi14Ultra = CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14ultra");
                            if (isXiaomi14Ultra && (id.equalsIgnoreCase("0") || id.equalsIgnoreCase("2"))) {
                                regularApertures = new float[]{-1, 1.63F, 1.8F, 2, 2.2F, 2.5F, 2.8F, 3.2F, 3.5F, 4.0F};
                            } else {
                                boolean isXiaomi14Pro = CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14pro");
                                if (isXiaomi14Pro && (id.equalsIgnoreCase("0") || id.equalsIgnoreCase("2")
                                        || id.equalsIgnoreCase("5") || id.equalsIgnoreCase("6")
                                        || id.equalsIgnoreCase("8"))) {
                                    regularApertures = new float[]{-1, 1.42F, 1.6F, 1.8F, 2, 2.2F, 2.5F, 2.8F, 3.2F,
                                            3.5F, 4.0F};
                                }
                            }
                        }

                        String apertureString;
                        if (regularApertures == null) {
                            apertureString = "f/----";
                        } else {
                            String minAperture;
                            // A range from the first valid entry when enough values exist
                            if (regularApertures.length > 0 && regularApertures[0] > 0 && regularApertures.length > 2) {
                                minAperture = "f/" + regularApertures[0] + "-"
                                        + regularApertures[regularApertures.length - 1] + ", ";
                            } else if (regularApertures.length > 1 && regularApertures[1] > 0
                                    && regularApertures.length > 3) {
                                minAperture = "f/" + regularApertures[1] + "-"
                                        + regularApertures[regularApertures.length - 1] + ", ";
                            } else {
                                // Otherwise list every positive value
                                minAperture = "";
                                for (float ap : regularApertures) {
                                    if (ap > 0.0F) {
                                        minAperture = minAperture + "f/" + ap + ", ";
                                    }
                                }
                            }
                            // Trim the final ", "
                            apertureString = minAperture.substring(0, minAperture.length() - 2);
                        }

                        String lensFacingString = String.valueOf(lensFacingDirection);

                        // Physical camera IDs of a logical multi-camera (API 28+)
                        String physicalIdsString = "";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            int[] capabilities = characteristics.get(
                                    CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                            boolean isLogicalMultiCamera = false;
                            // A null capabilities array throws here, and the outer catch drops
                            // this camera.
                            for (int capability : capabilities) {
                                if (capability == 11) {
                                    isLogicalMultiCamera = true;
                                    break;
                                }
                            }

                            if (isLogicalMultiCamera) {
                                Set<String> physicalIds = characteristics.getPhysicalCameraIds();
                                if (physicalIds != null) {
                                    int index = 0;
                                    for (String physId : physicalIds) {
                                        // Example: IDs 2, 3 and 4 give "2,3,4", in the set's
                                        // iteration order.
                                        physicalIdsString += (index > 0 ? "," : "") + physId;
                                        index++;
                                    }
                                }
                            }
                        }

                        // Index 0: camera ID
                        // Index 1: zoom label
                        // Index 2: aperture string
                        // Index 3: lens-facing direction (0=front, 1=back)
                        // Index 4: physical camera IDs, comma separated
                        // Index 5: "value:scaled" pairs joined by '|'
                        String[] cameraInfo = new String[6];
                        cameraInfo[0] = id;
                        cameraInfo[1] = zoomLabel;
                        cameraInfo[2] = apertureString;
                        cameraInfo[3] = lensFacingString;
                        cameraInfo[4] = physicalIdsString;
                        cameraInfo[5] = rawSpecString;

                        // A camera matching an existing option in zoom, aperture and facing is a duplicate,
                        // unless its device and ID are listed below
                        boolean isDuplicate = false;
                        // Only options added earlier are compared, so among matching cameras the
                        // first in candidate order is kept. Labels are compared ignoring case, and
                        // the physical IDs and value pairs are not compared. Each device model and
                        // ID pair below is added even when it matches. skipSecondCamera and
                        // isSpecialDeviceFlag do the same for ID "2" on any model.
                        int size = cameraOptions.size();
                        for (int i = 0; i < size; i++) {
                            String[] existingInfo = (String[]) cameraOptions.get(i);

                            if (!existingInfo[1].equalsIgnoreCase(cameraInfo[1])) {
                                continue;
                            }

                            if (!existingInfo[2].equalsIgnoreCase(cameraInfo[2])) {
                                continue;
                            }

                            if (!existingInfo[3].equalsIgnoreCase(cameraInfo[3])) {
                                continue;
                            }

                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("oneplus5") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomimi10") && id.equals("9")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomimi10tpro") && id.equals("9")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomimi11") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomimi11") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi12") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi12x") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi12sultra") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi12tpro") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi12spro") && id.equals("4")) continue;
                            // These two entries depend on the API level: below 35, ID "5" is kept;
                            // from 35 on, ID "6" is kept.
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi13ultra") && id.equals("5")
                                    && Build.VERSION.SDK_INT < 35) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi13ultra") && id.equals("6")
                                    && Build.VERSION.SDK_INT >= 35) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi13tpro") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomipocox6pro5g") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomipocox7pro") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14tpro") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi13pro") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi13") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("redmik70") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14pro") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14ultra") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi14ultra") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi15") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi15") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi15pro") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi15pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi15tpro") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi15tpro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi15ultra") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi15ultra") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi17ultra") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi17ultra") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomimixfold3") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi13t") && id.equals("7")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("xiaomi13t") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("asuszenfone8flip") && id.equals("10")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("asuszenfone8flip") && id.equals("11")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("asuszenfone8flip") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("asuszenfone8flip") && id.equals("7")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("asuszenfone9") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("nubiaz50ultra") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("nubiaz50spro") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("nubiaz60ultra") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("vivox80") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("vivox90") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("honormagic4ultimate") && id.equals("9")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("honormagic6pro") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("honormagic5pro") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("honormagic7pro") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("honormagic8pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("honor70") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungs22") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungs23") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungs23fe") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungs24") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungs25") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungs26") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungs24base") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungs24fe") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungfold4") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungflip4") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungfold5") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungflip5") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungfold6") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungflip6") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungfold7") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("samsungflip7") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel4") && id.equals("3")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel5") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel5a") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel6") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel6a") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel6pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel7a") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel7") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel7") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel7") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel7pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel7pro") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel7pro") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel8a") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel8") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel8") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel8") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel8pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel8pro") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel8pro") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9pro") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9pro") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9profold") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9profold") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9profold") && id.equals("6")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9proxl") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9proxl") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("googlepixel9proxl") && id.equals("6")) continue;
                            if (activity.skipSecondCamera && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("motorolax40") && id.equals("4")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("oppofindx6pro") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("vivox100ultra") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("oneplus12") && id.equals("5")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("oneplus12r5g") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("oneplus13t") && id.equals("2")) continue;
                            if (CameraActivity.isSpecialDeviceFlag && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("medge50ultra") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("medge50pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("vivox200ultra") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("vivox200ultra") && id.equals("3")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("huaweipura70") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("huaweipura70pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("huaweipura70ultra") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("huaweipura80") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("huaweipura80pro") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("huaweipura80ultra") && id.equals("2")) continue;
                            if (CameraActivity.DEVICE_MODEL.equalsIgnoreCase("nubiaz80ultra") && id.equals("4")) continue;

                            isDuplicate = true;
                            break;
                        }

                        if (!isDuplicate) {
                            cameraOptions.add(cameraInfo);

                            // API 25+: a launcher shortcut for this camera, at most 4 in total
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && helpers.size() < 4) {
                                String shortcutLabel = cameraInfo[1] + "mm, " + cameraInfo[2] + "";

                                // The front-camera label is applied after this one, so it wins for
                                // a front-facing ID "0". Example label without a prefix: "24mm,
                                // f/1.8".
                                if (id.equalsIgnoreCase("0")) {
                                    shortcutLabel = activity.resources.getString(2131624180) + " " + cameraInfo[1]
                                            + "mm, " + cameraInfo[2];
                                }

                                // Front-facing camera
                                if (Integer.valueOf(cameraInfo[3]).equals(0)) {
                                    shortcutLabel = activity.resources.getString(2131624181) + " " + cameraInfo[1]
                                            + "mm, " + cameraInfo[2];
                                }

                                // The shortcut relaunches the activity with this camera selected
                                Intent shortcutIntent = new Intent(activity.appContext, activity.hostActivity.getClass());
                                shortcutIntent.setAction(Intent.ACTION_MAIN);
                                shortcutIntent.putExtra("selectedCamera", id);

                                ShortcutHelper.noOp();
                                ShortcutInfo.Builder builder = ShortcutHelper.createBuilderWithId(activity.appContext,
                                        new StringBuilder().append("ID").append(id).toString());

                                builder.setShortLabel(shortcutLabel);
                                builder.setLongLabel(shortcutLabel);
                                Icon shortcutIcon = Icon.createWithResource(activity.hostActivity, 2131165413);
                                builder.setIcon(shortcutIcon);
                                builder.setIntent(shortcutIntent);
                                ShortcutInfo shortcut = builder.build();
                                helpers.add(shortcut);
                            }
                        }
                    } catch (Exception outerEx) {
                        continue;
                    }
                }

                // This check runs only for candidates that get past every continue above. A
                // selected ID that is skipped, has no characteristics, lacks preview or encoder
                // sizes, or fails inside the option block never becomes primaryCameraId. A facing
                // other than front or back still reaches it.
                if (id.equals(selectedCameraIndex)) {
                    CameraActivity.primaryCameraId = id;
                }
            }

            // API 25+: add a shortcut that opens the website, then publish the shortcuts
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutManager shortcutManager = (ShortcutManager) activity.hostActivity.getSystemService(
                        Context.SHORTCUT_SERVICE);

                // The extra shortcut is added only when fewer than four camera shortcuts exist, so
                // the list never exceeds four.
                if (helpers.size() < 4) {
                    ShortcutHelper.noOp();
                    Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://video-app.example/"));
                    ShortcutInfo websiteShortcut = ShortcutHelper.applyLongLabel(ShortcutHelper.applyShortLabel(
                            ShortcutHelper.createBuilder(activity.appContext)))
                            .setIcon(Icon.createWithResource(activity.hostActivity, 2131165448))
                            .setIntent(websiteIntent).build();
                    helpers.add(websiteShortcut);
                }

                // Publishing runs on cameraExecutor. If that executor is shut down, the shortcuts
                // built here are not published.
                if (!CameraActivity.cameraExecutor.isShutdown()) {
                    CameraActivity.cameraExecutor.execute(new BufferDrainTask(shortcutManager, 16, helpers));
                }
            }

            loadCameraIds(selectedId);

            activity.physicalCameraId = "";

            try {
                // primaryCameraId is static and is not reset in this method, so a value from an
                // earlier call is kept when no candidate matches now. The fallback assigns every
                // ID in turn and stops at the first back-facing one; with no back camera the last
                // listed ID remains. A null LENS_FACING throws when unboxed and ends in the
                // "Camera was lost" path.
                if (CameraActivity.primaryCameraId == null) {
                    // Fall back to the first back-facing camera, or the last camera listed
                    String[] cameraIdList = cameraManager.getCameraIdList();
                    for (String cid : cameraIdList) {
                        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cid);

                        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        CameraActivity.primaryCameraId = cid;
                        if (1 == lensFacing /* BACK */) {
                            break;
                        }
                    }
                }

                // The frame-rate preference is keyed by the primary ID, e.g. "nifps_0", with 30
                // when unset. The resolved ID, not the primary one, is the camera opened and the
                // source of activity.characteristics.
                String resolvedCameraId = mapCameraId(
                        activity.preferences.getInt("nifps_" + CameraActivity.primaryCameraId, 30),
                        CameraActivity.primaryCameraId, false);
                activity.selectedCameraId = resolvedCameraId;

                activity.characteristics = cameraManager.getCameraCharacteristics(resolvedCameraId);

                // A second call with the same inputs and true. Its result is the physical camera id,
                // which stays empty if anything above throws.
                activity.physicalCameraId = mapCameraId(
                        activity.preferences.getInt("nifps_" + CameraActivity.primaryCameraId, 30),
                        CameraActivity.primaryCameraId, true);
            } catch (Exception e) {
                activity.logException(e, new Pair[0]);
                e.printStackTrace();
                resetPendingState();
                activity.showError(1, "Camera was lost.");
                activity.cameraLock.release();
                return;
            }

            if (CameraActivity.primaryCameraId == null) {
                activity.showError(1, "Camera not found.");
                activity.cameraLock.release();
                return;
            } else {
                // Names of the camera characteristics keys
                try {
                    for (CameraCharacteristics.Key<?> key : activity.characteristics.getKeys()) {
                        // deferredTasks and flashModes are not cleared here, so each call appends
                        // the key names again.
                        deferredTasks.add(key.getName());
                    }
                } catch (Exception ignored) {
                }

                // Names of the available capture request keys
                try {
                    for (CaptureRequest.Key<?> key : activity.characteristics.getAvailableCaptureRequestKeys()) {
                        deferredTasks.add(key.getName());
                    }
                } catch (Exception ignored) {
                }

                // Names of the available capture result keys
                try {
                    for (CaptureResult.Key<?> key : activity.characteristics.getAvailableCaptureResultKeys()) {
                        flashModes.add(key.getName());
                    }
                } catch (Exception ignored) {
                }

                // When the list was built fresh, save the option camera IDs joined by '|'
                if (!usingCachedOptions) {
                    StringBuilder aggregatedCameraIds = new StringBuilder();
                    for (Object camData : cameraOptions) {
                        aggregatedCameraIds.append("|").append(((String[]) camData)[0]);
                    }

                    // Remove the leading '|'
                    if (aggregatedCameraIds.length() > 0) {
                        aggregatedCameraIds = new StringBuilder(aggregatedCameraIds.substring(1));
                    }
                    if (aggregatedCameraIds.length() > 0) {
                        activity.prefs.putCameras(aggregatedCameraIds.toString());
                    }
                }

                try {
                    // If cameraExecutor is shut down on API 28+, the thrown exception lands in the
                    // catch below and the user sees "Camera can not be accessed".
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        // Handler-based openCamera below API 28
                        cameraManager.openCamera(
                                activity.selectedCameraId,
                                new CameraStateCallback(activity),
                                activity.cameraHandler
                        );
                    } else {
                        // Executor-based openCamera on API 28+
                        if (!CameraActivity.cameraExecutor.isShutdown()) {
                            cameraManager.openCamera(
                                    activity.selectedCameraId,
                                    CameraActivity.cameraExecutor,
                                    new CameraStateCallback(activity)
                            );
                        } else {
                            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR);
                        }
                    }
                } catch (Exception e) {
                    activity.logException(e, new Pair[0]);
                    activity.showError(1, "Camera can not be accessed");
                    e.printStackTrace();
                    activity.cameraLock.release();
                }
            }
        }
    }

    public TickTask adjustTask;
    public boolean isFocusing;
    public boolean hasAudioTrack;
    public final void setupUi() {
        refreshModeLabel();       
        updateHdrLabel();
        updateZoomButtons2();
        updateCodecButtons3();
        updateCodecButtons();
        refreshOnUiThread2();
        updateZoomButtons3();
        refreshAspectLabel();
        setControlsEnabled();
        updateTitle();
        updateZoomControls();
        updateExposureButtons();
    }
    /**
     * Inflates one button-mapping row, gives its views runtime ids, and returns the id map, which
     * is also the delete button's tag. With init set, it also writes an empty entry for the row
     * into items.
     */
    public final HashMap addRow(String title, boolean init) {
        CameraActivity c = activity;
        LayoutInflater inflater = (LayoutInflater) c.hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(2131427356, c.panelContainer, false);
        TextView titleView = row.findViewById(2131230916);
        Button shortButton = row.findViewById(2131230928);
        Button longButton = row.findViewById(2131230922);
        Button doubleButton = row.findViewById(2131230920);
        Button deleteButton = row.findViewById(2131230919);
        Spinner shortSpinner = row.findViewById(2131230929);
        Spinner longSpinner = row.findViewById(2131230923);
        Spinner doubleSpinner = row.findViewById(2131230921);
        // Fresh ids keep repeated rows from sharing the layout's fixed ids, so each row's views
        // can be found through the ids stored in the map.
        int ID = View.generateViewId();
        int titleID = View.generateViewId();
        int shortButtonID = View.generateViewId();
        int longButtonID = View.generateViewId();
        int doubleButtonID = View.generateViewId();
        int deleteButtonID = View.generateViewId();
        int shortSpinnerID = View.generateViewId();
        int longSpinnerID = View.generateViewId();
        int doubleSpinnerID = View.generateViewId();
        row.setId(ID);
        titleView.setId(titleID);
        titleView.setText(title);
        shortButton.setId(shortButtonID);
        longButton.setId(longButtonID);
        doubleButton.setId(doubleButtonID);
        deleteButton.setId(deleteButtonID);
        shortSpinner.setId(shortSpinnerID);
        longSpinner.setId(longSpinnerID);
        doubleSpinner.setId(doubleSpinnerID);
        HashMap<String, Object> ids = new HashMap<>();
        // index is the row's position in items. rowCount grows on every call, with or without
        // init, so rows must be added in items order.
        ids.put("index", rowCount);
        ids.put("buttonsID", ID);
        ids.put("titleID", titleID);
        ids.put("shortButtonID", shortButtonID);
        ids.put("longButtonID", longButtonID);
        ids.put("doubleButtonID", doubleButtonID);
        ids.put("deleteButtonID", deleteButtonID);
        ids.put("shortSpinnerID", shortSpinnerID);
        ids.put("longSpinnerID", longSpinnerID);
        ids.put("doubleSpinnerID", doubleSpinnerID);
        // Each button shares its tag with its spinner; "type" tells the press kind (1 short, 2 long, 3 double)
        HashMap<String, Object> shortButtonTag = new HashMap<>(ids);
        // Each tag is its own copy of ids, so adding "type" leaves ids and the other tags
        // unchanged.
        shortButtonTag.put("type", 1);
        shortButton.setTag(shortButtonTag);
        shortSpinner.setTag(shortButtonTag);
        HashMap<String, Object> longButtonTag = new HashMap<>(ids);
        longButtonTag.put("type", 2);
        longButton.setTag(longButtonTag);
        longSpinner.setTag(longButtonTag);
        HashMap<String, Object> doubleButtonTag = new HashMap<>(ids);
        doubleButtonTag.put("type", 3);
        doubleButton.setTag(doubleButtonTag);
        doubleSpinner.setTag(doubleButtonTag);
        // The delete button gets ids itself, with no "type" key.
        deleteButton.setTag(ids);
        shortButton.setOnClickListener(new DialogHolder(this, 1));
        longButton.setOnClickListener(new DialogHolder(this, 2));
        doubleButton.setOnClickListener(new DialogHolder(this, 3));
        deleteButton.setOnClickListener(new DialogHolder(this, 4));
        c.panelContainer.addView(row);
        if (init) {
            JSONObject buttons = new JSONObject();
            try {
                buttons.put("index", rowCount);
                buttons.put("title", title);
                buttons.put("shortButton", new JSONObject());
                buttons.put("longButton", new JSONObject());
                buttons.put("doubleButton", new JSONObject());
                // JSONArray.put at an index past the end pads the gap with nulls.
                items.put(rowCount, buttons);
                addKeyEntry(rowCount, "shortButton", "", "");
                addKeyEntry(rowCount, "doubleButton", "", "");
                addKeyEntry(rowCount, "longButton", "", "");
            } catch (JSONException e) {
                c.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
        // Incremented even when the JSON write above failed.
        rowCount++;
        return ids;
    }
    public final void cycleGridProportions(boolean forward) {
        // Proportions are locked in mode 1 while a desqueeze factor above 1 or a crop is in
        // effect.
        if (CameraActivity.desqueezeMode.equals(1)) {
            if (CameraActivity.desqueezeFactor > 1f || CameraActivity.desqueezeCrop > 0) {
                return;
            }
        }
        // Allowed values in cycle order.
        ArrayList<Integer> labels = new ArrayList<>();
        labels.add(0);
        labels.add(1);
        labels.add(100);
        labels.add(110);
        labels.add(125);
        labels.add(133);
        labels.add(150);
        labels.add(156);
        labels.add(160);
        labels.add(178);
        labels.add(185);
        labels.add(200);
        labels.add(211);
        labels.add(220);
        labels.add(233);
        labels.add(235);
        labels.add(239);
        labels.add(255);
        labels.add(260);
        labels.add(276);
        int idx = labels.indexOf(CameraActivity.gridProportions);
        int nextIdx;
        if (forward) {
            // Forward wraps from the last entry to the first. A current value not in the list
            // (index -1) also lands on the first.
            nextIdx = (idx == labels.size() - 1) ? 0 : idx + 1;
        } else {
            // Backward wraps from the first entry to the last.
            nextIdx = (idx == 0) ? labels.size() - 1 : idx - 1;
        }
        // applyPreviewSize and applyGridSettings read the same ratio code as frameGuideRatio.
        CameraActivity.frameGuideRatio = CameraActivity.gridProportions = labels.get(nextIdx);
        applyPreviewSize();
        updateGuideOverlay();
        applyGridSettings();
        CameraPrefs j = activity.prefs;
        // Stored per camera under "grid_proportions_" plus the camera id.
        j.putIntPref(MathUtils2.keyBuilder(j, "grid_proportions_").append(CameraActivity.cameraId).toString(), CameraActivity.gridProportions);
        updateZoomLabel();
    }
    public final void runBackgroundTask() {
        // The task is dropped, not queued, when the executor is missing or shut down.
        if (CameraActivity.executor != null && !CameraActivity.executor.isShutdown()) {
            CameraActivity.executor.execute(new HandlerTaskB(this, 21));
        }
    }
    /**
     * Builds spinner labels from "first|name|..." profile lines of the active group. Extra
     * profiles show the name followed by the first field in parentheses.
     */
    public final ArrayList buildLabelList() {
        ArrayList<String> list;
        CameraActivity c = activity;
        if (c.profileGroup.equals(3)) {
            list = new ArrayList<>();
            for (Object line : c.group3Profiles) {
                // The -1 limit keeps trailing empty fields. Each line still needs at least one
                // "|", or parts[1] throws.
                String[] parts = ((String) line).split("\\|", -1);
                list.add(parts[1]);
            }
            for (Object line : c.group3ExtraProfiles) {
                String[] parts = ((String) line).split("\\|", -1);
                list.add(parts[1] + " (" + parts[0] + ")");
            }
        } else if (c.profileGroup.equals(2)) {
            list = new ArrayList<>();
            for (Object line : c.group2Profiles) {
                String[] parts = ((String) line).split("\\|", -1);
                list.add(parts[1]);
            }
            for (Object line : c.group2ExtraProfiles) {
                String[] parts = ((String) line).split("\\|", -1);
                list.add(parts[1] + " (" + parts[0] + ")");
            }
        } else if (c.profileGroup.equals(1)) {
            list = new ArrayList<>();
            for (Object p : c.group1Profiles) {
                String[] pp = ((String) p).split("\\|", -1);
                list.add(pp[1]);
            }
            for (Object s : c.group1ExtraProfiles) {
                String[] parts = ((String) s).split("\\|", -1);
                list.add(parts[1] + " (" + parts[0] + ")");
            }
        } else {
            list = new ArrayList<>();
            for (Object s : c.defaultProfiles) {
                String[] parts = ((String) s).split("\\|", -1);
                String lightValue = "";
                // A first field of "0" gets a light suffix. It starts as a default string and is
                // replaced for the four profileInfo values listed; any other value keeps the
                // default.
                if (parts[0].equalsIgnoreCase("0")) {
                    StringBuilder sb = new StringBuilder(" (~");
                    lightValue = SizeConfigurator.buildWithString(c.resources, 2131624725, sb, ")");
                    switch (c.profileInfo.getInt(1021)) {
                        case 1001:
                            lightValue = SizeConfigurator.buildWithString(c.resources, 2131624391, new StringBuilder(" (~"), ")");
                            break;
                        case 1026:
                            lightValue = SizeConfigurator.buildWithString(c.resources, 2131624520, new StringBuilder(" (~"), ")");
                            break;
                        case 1030:
                            lightValue = SizeConfigurator.buildWithString(c.resources, 2131624385, new StringBuilder(" (~"), ")");
                            break;
                        case 1055:
                            lightValue = SizeConfigurator.buildWithString(c.resources, 2131624640, new StringBuilder(" (~"), ")");
                            break;
                    }
                }
                // Only default profiles whose first field is below 90 are listed. A non-numeric
                // first field throws NumberFormatException.
                if (Integer.valueOf(parts[0]) < 90) {
                    list.add(parts[1] + lightValue);
                }
            }
            for (Object s : c.defaultExtraProfiles) {
                String[] parts = ((String) s).split("\\|", -1);
                list.add(parts[1] + " (" + parts[0] + ")");
            }
        }
        return list;
    }
    public final void requestLocation() {
        // Skipped without notice when GPS tagging is off, permissions are missing, or the executor
        // is gone.
        if (!CameraActivity.gpsLocationEnabled.equals(0)) {
            if (hasPermissions(CameraActivity.locationPermissions)) {
                if (CameraActivity.executor != null && !CameraActivity.executor.isShutdown()) {
                    CameraActivity c = activity;
                    // API 31 and API 30 ask for a current fix through separate helpers, told apart
                    // by the consumer kind (0 or 1).
                    if (Build.VERSION.SDK_INT >= 31) {
                        c.locationManager.getCurrentLocation(android.location.LocationManager.FUSED_PROVIDER, new CancellationSignal(), CameraActivity.executor, new LocationConsumer(this, 0));
                    } else if (Build.VERSION.SDK_INT == 30) {
                        c.locationManager.getCurrentLocation(android.location.LocationManager.GPS_PROVIDER, new CancellationSignal(), CameraActivity.executor, new LocationConsumer(this, 1));
                    } else {
                        // Older versions use the last known fix, GPS first and then network. When
                        // both are null, nothing is updated.
                        Location bestLocation = c.locationManager.getLastKnownLocation("gps");
                        if (bestLocation != null) {
                            updateGpsCoordinates(bestLocation);
                        } else {
                            bestLocation = c.locationManager.getLastKnownLocation("network");
                            if (bestLocation != null) {
                                updateGpsCoordinates(bestLocation);
                            }
                        }
                    }
                }
            }
        }
    }
    public final void updateStatusText() {
        // Values outside 0..2 leave the label as it was.
        switch (CameraActivity.statusMode) {
            case 0:
                activity.statusModeLabel.setText(2131624562);
                break;
            case 1:
                activity.statusModeLabel.setText(2131624563);
                break;
            case 2:
                activity.statusModeLabel.setText(2131624565);
                break;
        }
    }
    public final void startRepeat(int idx) {
        // Same as a button press but with repeat set, so the non-ramp path also posts the
        // follow-up refresh.
        startAdjust(idx, true, false);
    }
    public final void updateButtonsEnabled() {
        if (CameraActivity.desqueezeMode.equals(1)) {
            activity.desqueezePanel.setAlpha(1);
            activity.desqueezeDecreaseButton.setClickable(true);
            activity.desqueezeIncreaseButton.setClickable(true);
        } else {
            // Half alpha and no clicks mark the desqueeze controls unavailable outside mode 1.
            activity.desqueezePanel.setAlpha((float) 0.5);
            activity.desqueezeDecreaseButton.setClickable(false);
            activity.desqueezeIncreaseButton.setClickable(false);
        }
    }
    /**
     * True only when none of the listed dialog, panel, focus, switch or change states is active. A
     * new such state has to be added here.
     */
    public final boolean isIdle() {
        return (!isCameraSwitching && !isFocusLocked && !dialogShown && !isGridShown && !buttonPressed
                && !isFocusing && !isEisEnabled && !isAutoFocusEnabled && !hasAudioTrack
                && !colorOverlayShown && !hasChanged && !audioPanelShown);
    }
    public final void cycleGridType(boolean forward) {
        if (forward) {
            // Grid types run 0..11 and wrap both ways. Any value above 11 goes back to 0 when
            // moving forward.
            if (CameraActivity.gridType < 11) {
                CameraActivity.gridType = MathUtils2.add(CameraActivity.gridType, 1);
            } else {
                CameraActivity.gridType = 0;
            }
        } else {
            if (CameraActivity.gridType.equals(0)) {
                CameraActivity.gridType = 11;
            } else {
                CameraActivity.gridType = CameraActivity.gridType - 1;
            }
        }
        updateGuideOverlay();
        applyGridSettings();
        CameraPrefs j = activity.prefs;
        // Stored per camera under "grid_type_" plus the camera id.
        j.putIntPref(MathUtils2.keyBuilder(j, "grid_type_").append(CameraActivity.cameraId).toString(), CameraActivity.gridType);
        updateSceneLabel();
    }
    public final void cycleVideoDesqueeze(boolean forward) {
        // Desqueeze only cycles in mode 1. updateButtonsEnabled greys out the same buttons
        // otherwise.
        if (!CameraActivity.desqueezeMode.equals(1)) {
            return;
        }
        // Forward order: 1 → 1.25/0 → 1.25/1 → 1.33/0 → 1.33/1 → 1.43/0 → 1.43/1 → 1.55/0 → 1.55/1
        // → back to 1. Backward walks it in reverse. At factor 1 the type is ignored and reset.
        // Float equals compares exact values, so a factor not in this list matches no branch and
        // is kept, though it is still applied and saved below.
        if (CameraActivity.desqueezeFactor.equals(1f)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1.25f;
                CameraActivity.desqueezeType = 0;
            } else {
                CameraActivity.desqueezeFactor = 1.55f;
                CameraActivity.desqueezeType = 1;
            }
        } else if (CameraActivity.desqueezeFactor.equals(1.25f) && CameraActivity.desqueezeType.equals(0)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1.25f;
                CameraActivity.desqueezeType = 1;
            } else {
                CameraActivity.desqueezeFactor = 1f;
                CameraActivity.desqueezeType = 0;
            }
        } else if (CameraActivity.desqueezeFactor.equals(1.25f) && CameraActivity.desqueezeType.equals(1)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1.33f;
                CameraActivity.desqueezeType = 0;
            } else {
                CameraActivity.desqueezeFactor = 1.25f;
                CameraActivity.desqueezeType = 0;
            }
        } else if (CameraActivity.desqueezeFactor.equals(1.33f) && CameraActivity.desqueezeType.equals(0)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1.33f;
                CameraActivity.desqueezeType = 1;
            } else {
                CameraActivity.desqueezeFactor = 1.25f;
                CameraActivity.desqueezeType = 1;
            }
        } else if (CameraActivity.desqueezeFactor.equals(1.33f) && CameraActivity.desqueezeType.equals(1)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1.43f;
                CameraActivity.desqueezeType = 0;
            } else {
                CameraActivity.desqueezeFactor = 1.33f;
                CameraActivity.desqueezeType = 0;
            }
        } else if (CameraActivity.desqueezeFactor.equals(1.43f) && CameraActivity.desqueezeType.equals(0)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1.43f;
                CameraActivity.desqueezeType = 1;
            } else {
                CameraActivity.desqueezeFactor = 1.33f;
                CameraActivity.desqueezeType = 1;
            }
        } else if (CameraActivity.desqueezeFactor.equals(1.43f) && CameraActivity.desqueezeType.equals(1)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1.55f;
                CameraActivity.desqueezeType = 0;
            } else {
                CameraActivity.desqueezeFactor = 1.43f;
                CameraActivity.desqueezeType = 0;
            }
        } else if (CameraActivity.desqueezeFactor.equals(1.55f) && CameraActivity.desqueezeType.equals(0)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1.55f;
                CameraActivity.desqueezeType = 1;
            } else {
                CameraActivity.desqueezeFactor = 1.43f;
                CameraActivity.desqueezeType = 1;
            }
        } else if (CameraActivity.desqueezeFactor.equals(1.55f) && CameraActivity.desqueezeType.equals(1)) {
            if (forward) {
                CameraActivity.desqueezeFactor = 1f;
                CameraActivity.desqueezeType = 0;
            } else {
                CameraActivity.desqueezeFactor = 1.55f;
                CameraActivity.desqueezeType = 0;
            }
        }
        // Preview size is recomputed before the border and grid are updated.
        applyPreviewSize();
        updateGuideOverlay();
        applyGridSettings();
        updateHdrView("applyVideoProportions");
        activity.reconfigureFlag = 1;
        activity.applyPreviewChanges();
        activity.logEvent("applyDesqueeze");
        updateHdrView("applyVideoDesqueeze");
        // Saved per camera id. apply() writes asynchronously, so the values change in memory at
        // once and on disk later.
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt("video_desqueeze_type_" + CameraActivity.cameraId, CameraActivity.desqueezeType);
        editor.putFloat("video_desqueeze_float_" + CameraActivity.cameraId, CameraActivity.desqueezeFactor);
        editor.apply();
        updateZoomRatioLabel();
        setSecondaryControlsEnabled();
        updateButtonsEnabled();
        updateZoomButtons2();
        runBackgroundTask();
    }
    /**
     * Returns the label for the option whose first field equals entry. It returns "" when none
     * matches, and the last match wins if several do.
     */
    public final String describeEntry(String entry) {
        String str = "";
        cameraOptions.addAll(baseItems);
        // Option arrays hold [0] id, [1] focal length, [2] details and [3] a numeric type. Type 2
        // gets a resource label with the id in parentheses.
        for (Object option : cameraOptions) {
            String[] item = (String[]) option;
            if (String.valueOf(entry).equals(item[0])) {
                // Integer.valueOf throws on a non-numeric type field.
                int type = Integer.valueOf(item[3]);
                if (type == 2) {
                    StringBuilder sb = new StringBuilder();
                    SizeConfigurator.buildWithString(activity.resources, 2131624504, sb, "(");
                    str = MathUtils2.appendAll(sb, item[0], ")");
                } else {
                    // Lens line: "<id>. <focal length>mm, <details>"
                    String details = MathUtils2.appendAll(SizeConfigurator.concat(MathUtils2.appendAll(new StringBuilder(), item[0], "."), " ")
                            .append(item[1]).append("mm, "), item[2], "");
                    switch (type) {
                        case 0:
                            str = SizeConfigurator.buildWithString(activity.resources, 2131624512, SizeConfigurator.concat(details, " ("), ")");
                            break;
                        case 1:
                            str = SizeConfigurator.buildWithString(activity.resources, 2131624463, SizeConfigurator.concat(details, " ("), ")");
                            break;
                        default:
                            // Types other than 0, 1 and 2 get the lens line with no suffix.
                            str = details.concat("");
                            break;
                    }
                }
                Boolean lensDetails = CameraActivity.lensDetailsFlag;
            }
        }
        return str;
    }
    // The left menu's hiding, as cycleLeftMenu sets it.
    public final void updateModeLabel3() {
        CameraActivity c = activity;
        // Values outside 0..3 leave the label as it was.
        switch (CameraActivity.leftMenuHideMode) {
            case 0:
                c.modeLabel.setText(2131624142);
                break;
            case 1:
                c.modeLabel.setText(2131624346);
                break;
            case 2:
                c.modeLabel.setText(2131624345);
                break;
            case 3:
                c.modeLabel.setText(2131624141);
                break;
        }
    }
    // Moves the target value to the start or end of its range, stepping over time when a ramp duration is set
    public final void startAdjust(int idx, boolean repeat, boolean resetFirst) {
        // Ramp tick base: above 40 fps it is 1000 / (fps + 20), so 60 fps gives 12.5. At 40 fps
        // and below it stays 20. The floor of 1 only matters above 980 fps.
        float durationSec;
        if (CameraActivity.frameRate > 40) {
			durationSec = 1000.0f / (CameraActivity.frameRate + 20);
        } else {
            durationSec = 20f;
        }
		if (durationSec < 1) {
		   durationSec = 1;
		}
        // The ends are the focus wheel's (MCFocusWheelView): its upper limit when set (any value
        // above -1), else wheelRange, and its lower limit when set, else 0.
        long minimum = CameraActivity.wheelRange;
        long midvalue = CameraActivity.focusUpperLimit;
        minimum = midvalue > -1 ? midvalue : minimum;
        long maximum;
        midvalue = CameraActivity.focusLowerLimit;
        maximum = midvalue > -1 ? midvalue : 0;
        // A ramp runs only when rampDuration is above 1. Otherwise the value jumps straight to the
        // chosen bound.
        if (CameraActivity.rampDuration > 1) {
            // Any running timer is stopped first, so two ramps never step the value at once.
            stopTimer();
            paused = true;
            // Pressing the same button again while its ramp is pending cancels it instead of
            // restarting. paused is cleared only on this path.
            if (pendingButtonId != null && pendingButtonId.equals(idx)) {
                activity.hostActivity.runOnUiThread(new ModeRefreshTask(this, 2));
                pendingButtonId = null;
                paused = false;
                return;
            }
            // Frames are grouped in blocks of 30: 24 or 30 fps gives 1, 60 fps gives 2, 120 fps
            // gives 4.
            double frames = Math.ceil(CameraActivity.frameRate / 30.0);
            // Example: rampDuration 10 at 30 fps gives 10*100/20/30*1 ≈ 1.67, truncated to 1. At
            // 60 fps it gives 1000/12.5/60*2 ≈ 2.67, so 2. The clamp below keeps the delay at 1 or
            // more.
            long delay = (long) (CameraActivity.rampDuration * 100.0 / durationSec / CameraActivity.frameRate * frames);
            if (delay < 1) delay = 1;
            activity.hostActivity.runOnUiThread(new ModeRefreshTask(this, 2));
            switch (idx) {
                case 2131231139:
                    activity.rampEndButton.setCompoundDrawablesWithIntrinsicBounds(2131165487, 0, 0, 0);
                    activity.rampEndButton.setActivated(true);
                    break;
                case 2131231144:
                    activity.rampStartButton.setCompoundDrawablesWithIntrinsicBounds(2131165487, 0, 0, 0);
                    activity.rampStartButton.setActivated(true);
                    break;
            }
            // Remembered so that a second press of this button cancels the ramp, as checked above.
            pendingButtonId = idx;
            // Size of each step is the range divided by the tick count (rampDuration*100/delay).
            // With bounds 0..1000, rampDuration 10 and delay 2 that is 1000/500 = 2. The cast
            // truncates, so a range smaller than the tick count gives a step of 0.
            long totalSteps = (long) ((maximum - minimum) / (CameraActivity.rampDuration * 100.0 / delay));
            // lastTimestamp holds the step size here, not a time.
            lastTimestamp = totalSteps;
            // maximum is the lower end (its jump target below), so the step runs down; it is
            // negated for the button whose jump goes up, so the ramp ends where the jump would.
            if (idx == 2131231144) {
                lastTimestamp *= -1;
            }
            adjustTask = new TickTask(this, resetFirst, repeat);
            // The job is only queued while the executor is not shut down.
            if (!CameraActivity.executor.isShutdown()) {
                CameraActivity.executor.execute(new ScheduledTask2(this, delay, 1));
            }
        } else {
            // resetFirst stops every timer; a plain press stops only the current one.
            if (resetFirst) stopAllTimers(); else stopTimer();
            switch (idx) {
                case 2131231139:
                    CameraActivity.focusValue = maximum;
                    break;
                case 2131231144:
                    CameraActivity.focusValue = minimum;
                    break;
            }
            notifyUpdate();
            activity.settingsController.refresh();
            // Cleared so the next press of either button starts fresh rather than cancelling.
            pendingButtonId = null;
            // Only a repeat or a reset posts the follow-up refresh. A missing handler skips it
            // without error.
            if (resetFirst || repeat) {
                if (activity.backgroundHandler != null) {
                    try {
                        activity.backgroundHandler.post(new ModeRefreshTask(this, 20));
                    } catch (Exception e) {
                        activity.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    public final void refreshOnUi2() {
        activity.hostActivity.runOnUiThread(new DelayedAction(this, 25));
    }
    public final void applyExposureCompensation() {
        // Nothing is set until the session is ready, and only the preview builder changes here.
        if (activity.sessionReady) {
            if (CameraActivity.exposureMode.equals(1)) {
                activity.requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, CameraActivity.exposureCompensation);
                // Samsung devices also get the vendor key when it is supported. A failure there is
                // reported and leaves the standard key already set.
                if (CameraActivity.manufacturer.equalsIgnoreCase("samsung")) {
                    try {
                        CaptureRequest.Key key = VideoKeys.vendorExposureCompensation;
                        if (isKeySupported(key)) {
                            activity.requestBuilder.set(key, CameraActivity.exposureCompensation);
                        }
                    } catch (Exception e) {
                        activity.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            } else {
                // Outside mode 1 compensation is reset to 0, so a previous value does not linger
                // on the builder.
                activity.requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 0);
                if (CameraActivity.manufacturer.equalsIgnoreCase("samsung")) {
                    try {
                        CaptureRequest.Key key = VideoKeys.vendorExposureCompensation;
                        if (isKeySupported(key)) {
                            activity.requestBuilder.set(key, 0);
                        }
                    } catch (Exception e) {
                        activity.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            }
        }
    }
	public final void toggleGyroData() {
        CameraActivity.useGyroData = CameraActivity.useGyroData == true ? false : true;
        if (CameraActivity.useGyroData == true) {
            activity.gyroDataLabel.setText(2131624563);
        } else {
            activity.gyroDataLabel.setText(2131624562);
        }
		activity.prefs.putBooleanPref("use_gyrodata", CameraActivity.useGyroData);
        
        GyroSensorListener gyroListener = activity.gyroListener;
        boolean isOn = CameraActivity.useGyroData;
        SensorManager sm = activity.sensorManager;
        Sensor accel = activity.gyroSensor;
        if (isOn) {
            // A rate of 0 is SENSOR_DELAY_FASTEST. Turning off unregisters the listener from this
            // sensor only.
            sm.registerListener(gyroListener, accel, 0);
        } else {
            sm.unregisterListener(gyroListener, accel);
        }
    }

    public static Integer meterState = 0;
    public static Integer focusState = 0;
    public static Integer previewState = 0;
    public static Integer zoomState = 0;
    public final void applyVideoProportions(boolean next) {
        // Does nothing unless proVideoMode is 1.
        if (CameraActivity.proVideoMode.equals(1)) {
            ArrayList list = new ArrayList();
            list.add(0);
            list.add(100);
            list.add(110);
            list.add(125);
            list.add(133);
            list.add(150);
            list.add(156);
            list.add(160);
            list.add(178);
            list.add(185);
            list.add(200);
            list.add(211);
            list.add(220);
            list.add(233);
            list.add(235);
            list.add(239);
            list.add(255);
            list.add(260);
            list.add(276);

            // indexOf is -1 for a value not in the list, so stepping forward then lands on the
            // first entry, 0.
            int indexOf = list.indexOf(CameraActivity.videoProportion);
            // Step through the list, wrapping around at both ends
            int index = 0;
            if (next) {
                if (indexOf != list.size() - 1) {
                    index = indexOf + 1;
                }
            } else {
                index = indexOf == 0 ? list.size() - 1 : indexOf - 1;
            }

            CameraActivity.videoProportion = (Integer) list.get(index);
            applyPreviewSize();
            updateGuideOverlay();
            applyGridSettings();
            updateHdrView("applyVideoProportions");

            final CameraPrefs cameraPrefs = activity.prefs;
            // Saved per camera, keyed by camera id.
            cameraPrefs.putIntPref(MathUtils2.keyBuilder(cameraPrefs, "video_proportions_").append(CameraActivity.cameraId).toString(), CameraActivity.videoProportion);
            this.updateAspectRatioLabel();
            this.runBackgroundTask();
        }
    }
    public final String getCodecName(String s) {
        // The fallback string is looked up on every call, even when a case matches. s must not be
        // null, since a String switch dereferences it.
        String string = activity.appContext.getString(2131624474);
        switch (s) {
            case "apv":
                return activity.appContext.getString(2131624472);
            case "av1":
                return activity.appContext.getString(2131624473);
            case "raw":
                return activity.appContext.getString(2131624481);
            case "vp8":
                return activity.appContext.getString(2131624483);
            case "vp9":
                return activity.appContext.getString(2131624484);
            case "hevc":
                return activity.appContext.getString(2131624477);
            case "dolby":
                return activity.appContext.getString(2131624476);
            default:
                return string;
        }
    }
    public final void postPendingUpdate() {
        Handler handler = activity.uiHandler;
        // Without a UI handler the update is dropped. A failing post is reported and logged, not
        // rethrown.
        if (handler != null) {
            try {
                handler.post(new UiUpdateRunnable2(this, 18));
            } catch (Exception e) {
                activity.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
    }
    public final void applyAeLock(boolean state) {
        Integer integer = 0;
        // Acts only with a request builder and exposureMode 0. Otherwise aeLocked and the button
        // are left as they were.
        if (activity.requestBuilder == null || !CameraActivity.exposureMode.equals(integer)) {
            return;
        }
        activity.aeLocked = state;
        if (CameraActivity.exposureMode.equals(integer)) {
            if (activity.aeLocked) {
                activity.aeLockButton.setPressed(true);
            } else {
                activity.aeLockButton.setPressed(false);
            }
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(CaptureRequest.CONTROL_AE_LOCK.getName());
        arrayList.add(CaptureRequest.CONTROL_AE_MODE.getName());
        arrayList.add(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION.getName());
        arrayList.add(CaptureRequest.SENSOR_SENSITIVITY.getName());
        arrayList.add(CaptureRequest.CONTROL_POST_RAW_SENSITIVITY_BOOST.getName());
        arrayList.add(CaptureRequest.CONTROL_MODE.getName());

        arrayList.add(CaptureRequest.SENSOR_EXPOSURE_TIME.getName());

        arrayList.add(CaptureKeys.STREAMING_RECORD_STATE.getName());

        arrayList.add(FlashKeys.flashModeKey.getName());
        arrayList.add(FlashKeys.flashLevelKey.getName());
        arrayList.add(FlashKeys.flashStateKey.getName());
        arrayList.add(FlashKeys.flashTimeKey.getName());
        arrayList.add(FlashKeys.flashPowerKey.getName());

        arrayList.add(VendorKeys.vendorExposureKey.getName());
        arrayList.add(VendorKeys.vendorIsoKey.getName());

        arrayList.add(ExposureKeys.manualExposureKey.getName());
        arrayList.add(ExposureKeys.manualIsoKey.getName());

        // Runs before any new AE value is set, so the values written below come after the clear.
        activity.clearRequestKeys(arrayList, false);
        // aeLocked true hands exposure back to auto exposure (AE mode 1, lock off, compensation 0
        // where supported). False switches AE off (mode 0) and seeds manual values from the last
        // measured exposure.
        if (activity.aeLocked) {
            activity.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, Boolean.FALSE);
            activity.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
            if (activity.supportsExposureCompensation) {
                activity.requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, integer);
            }
        } else {
            Long l = activity.lastExposureTime;
            // Only a positive last exposure time and a positive last ISO seed the manual values.
            // Otherwise shutterStopIndex and manualIso keep their previous values.
            if (l != null && activity.lastIso != null && l > 0L && activity.lastIso.intValue() > 0) {
                long longValue = activity.lastExposureTime;
                int intValue = activity.lastIso;
                int stops = 2;
                // Index 2 is the starting point. The returned value is compared with the ISO range
                // and stored in manualIso, so it is an ISO figure for that index.
                float target = computeExposureTime(2, intValue, longValue);
                Range isoRange = CameraActivity.isoRange;
                Range exposureTimeRange = CameraActivity.exposureTimeRange;
                // Shift the exposure by half stops until the value fits the supported range
                if (target > ((Integer) isoRange.getUpper()).intValue()) {
                    // When log2(target / upper ISO) is 2, stops becomes 2 - ceil(4) = -2. Any
                    // result below 0 pins ISO at the upper bound with stops 0 instead of
                    // recomputing.
                    stops = 2 - (int) Math.ceil(CameraMathUtils.log2(target / ((Integer) isoRange.getUpper()).intValue()) * 2.0F);
                    if (stops < 0) {
                        target = ((Integer) isoRange.getUpper()).intValue();
                        stops = 0;
                    } else {
                        target = computeExposureTime(stops, intValue, longValue);
                    }
                } else if (target < ((Integer) isoRange.getLower()).intValue()) {
                    // Mirror case: when log2(lower ISO / target) is 1, stops becomes ceil(2) + 2 =
                    // 4.
                    stops = (int) Math.ceil(CameraMathUtils.log2(((Integer) isoRange.getLower()).intValue() / target) * 2.0F) + 2;
                    double fNumber = activity.fNumber.floatValue();
                    float f = stops;
                    float half = f / 2.0F;
                    // Shutter time for the candidate index is 1e9 / (2^(stops/2) * fNumber) ns,
                    // with 0.085 added to the exponent for odd (half-stop) indices. The product is
                    // truncated to int before dividing, so stops 4 at f/2.0 gives 1e9 / 8 =
                    // 125,000,000 ns.
                    if (!exposureTimeRange.contains(Long.valueOf(Math.round(1E09F
                            / (int) (Math.pow(2.0, f % 2.0F != 0.0F ? half + 0.085F : half) * fNumber))))) {
                        // Falls back to the index derived from the shortest supported exposure and
                        // pins ISO at the lower bound. floor is taken before doubling, so this
                        // index is always even.
                        stops = (int) Math.floor(CameraMathUtils.log2(1E09F / ((Long) exposureTimeRange.getLower()).longValue() / activity.fNumber)) * 2;
                        target = ((Integer) isoRange.getLower()).intValue();
                    } else {
                        target = computeExposureTime(stops, intValue, longValue);
                    }
                }
                int[] iArr = {stops, Math.round(target)};
                CameraActivity.shutterIndex = iArr[0];
                CameraActivity.iso = iArr[1];
            }
            activity.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, integer);
            activity.hostActivity.runOnUiThread(new ScreenUpdateTask(activity, 20));
            activity.refreshExposureUi();
            updateShutterText();
            // The seeded ISO and shutter go into the request as the ISO wheel's do.
            activity.applySettings();
            // aeLockFlag is unboxed here, so it must be set before unlocking.
            if (aeLockFlag.booleanValue()) {
                activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 24));
            }
        }
        // The second argument is true only with enhanced preview on and a non-default output mode.
        // Both dirty flags are raised after the request is applied.
        activity.applyRequest(false, activity.enhancedPreview.booleanValue() && !CameraActivity.outputMode.equals(CameraActivity.defaultOutputMode));
        activity.requestDirty = true;
        activity.previewRenderer.needsUpdate = true;
    }
    public final void startLocationUpdates() {
        // Skipped when GPS tagging is off or hasPermissions rejects the location permissions.
        if (CameraActivity.gpsLocationEnabled.equals(0) || !hasPermissions(CameraActivity.locationPermissions)) {
            return;
        }
        // Both listeners are removed before registering again, so each call restarts both
        // providers.
        activity.locationManager.removeUpdates(activity.gpsListener);
        activity.locationManager.removeUpdates(activity.networkListener);
        // Updates come at most every 30,000 ms and only after 5 m of movement, for GPS and network
        // alike.
        activity.locationManager.requestLocationUpdates("gps", 30000L, 5.0F, activity.gpsListener);
        activity.locationManager.requestLocationUpdates("network", 30000L, 5.0F, activity.networkListener);
    }
    public final void populateBluetoothDevices() {
        // The list is rebuilt from scratch on each call, and null entries are skipped.
        activity.bluetoothDeviceList.removeAllViews();
        int bottomMargin = CameraMathUtils.dpToPx(2.0F);
        int verticalPadding = CameraMathUtils.dpToPx(3.0F);
        int horizontalPadding = CameraMathUtils.dpToPx(6.0F);
        CameraMathUtils.dpToPx(32.0F);
        ArrayList devices = activity.bluetoothDevices;
        int size = devices.size();
        int i = 0;
        while (i < size) {
            Object o = devices.get(i);
            i++;
            BluetoothDeviceInfo device = (BluetoothDeviceInfo) o;
            if (device != null) {
                LinearLayout layout = new LinearLayout(activity.bluetoothDeviceList.getContext());
                // Orientation 1 is vertical, so the name sits above the optional address line.
                layout.setOrientation(1);
                String address = device.address;
                String name = device.name;
                // Names that are null, blank or the literal strings "null" or "empty" fall back to
                // the address, so the address must be non-null.
                if (name == null || name.equals("null") || name.equals("empty") || name.trim().isEmpty()) {
                    name = address;
                }
                // The address is shown as a second line only when a real name is known
                String subtitle;
                if (name.equals(address)) {
                    subtitle = "";
                } else {
                    subtitle = address;
                }
                TextView view = new TextView(activity.bluetoothDeviceList.getContext());
                view.setText(name);
                // Unit 1 is dp and alignment 2 is text start; the address line below uses the same
                // settings at 10 dp.
                view.setTextSize(1, 14.0F);
                view.setTextColor(ThemeColors.textColor);
                view.setAllCaps(false);
                view.setTextAlignment(2);
                view.setMaxLines(1);
                layout.addView(view);
                if (!subtitle.isEmpty()) {
                    TextView subtitleView = new TextView(activity.bluetoothDeviceList.getContext());
                    subtitleView.setText(subtitle);
                    subtitleView.setTextSize(1, 10.0F);
                    subtitleView.setTextColor(ThemeColors.textColor);
                    subtitleView.setAllCaps(false);
                    subtitleView.setTextAlignment(2);
                    subtitleView.setMaxLines(1);
                    layout.addView(subtitleView);
                }
                layout.setBackgroundResource(2131165306);
                // getRemoteDevice rejects a string that is not a valid Bluetooth hardware address.
                // Profile 7 is GATT and state 2 is connected, so only devices connected over GATT
                // show as selected.
                BluetoothDevice remoteDevice = activity.bluetoothAdapter.getRemoteDevice(address);
                if (activity.bluetoothManager.getConnectionState(remoteDevice, 7) == 2) {
                    layout.setSelected(true);
                } else {
                    layout.setSelected(false);
                }
                // The tag drops spaces, turns colons into underscores and lower-cases, so "AB:CD"
                // becomes "bt_device_ab_cd".
                layout.setTag("bt_device_" + address.replace(" ", "").replace(":", "_").toLowerCase());
                layout.setOnClickListener(new DeviceClickListener(this, address, 1));
                activity.bluetoothDeviceList.addView(layout);
                // Layout params exist only after addView, so margins and sizes are set afterwards;
                // -2 is wrap_content and -1 is match_parent.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, bottomMargin);
                layoutParams.height = -2;
                layoutParams.width = -1;
                layout.setLayoutParams(layoutParams);
                layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            }
        }
    }
    public final void applyAperture() {
        // -1 means no aperture chosen. On the vendor-key models it switches the vendor aperture
        // off instead of sending a value.
        Float f = -1.0F;
        if (activity.requestBuilder != null) {
            if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13ultra")) {
                // On the first listed model, camera id "6" gets no aperture keys at all; other ids
                // use array-typed vendor keys.
                if (!CameraActivity.cameraId.equalsIgnoreCase("6")) {
                    if (CameraActivity.aperture.equals(f)) {
                        activity.requestBuilder.set(VendorKeys.apertureEnableArrayKey, new byte[]{0});
                        activity.requestBuilder.set(VendorKeys.apertureStateKey, 0);
                        activity.requestBuilder.set(VendorKeys.apertureArrayKey, new float[]{0.0F});
                        return;
                    }
                    activity.requestBuilder.set(VendorKeys.apertureArrayKey, new float[]{CameraActivity.aperture});
                    activity.requestBuilder.set(VendorKeys.apertureEnableArrayKey, new byte[]{1});
                    activity.requestBuilder.set(VendorKeys.apertureStateKey, 1);
                    return;
                }
            } else {
                // Models outside the three listed get the standard LENS_APERTURE, with the value
                // passed as is, -1 included.
                if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14ultra") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14pro")) {
                    activity.requestBuilder.set(CaptureRequest.LENS_APERTURE, CameraActivity.aperture);
                    return;
                }
                // The other two listed models use scalar vendor keys plus a client package key;
                // camera id "6" is again left alone.
                if (!CameraActivity.cameraId.equalsIgnoreCase("6")) {
                    activity.requestBuilder.set(VendorKeys.clientPackageKey, "com.android.camera");
                    if (CameraActivity.aperture.equals(f)) {
                        activity.requestBuilder.set(VendorKeys.apertureEnableKey, (byte) 0);
                        activity.requestBuilder.set(VendorKeys.apertureKey, 0.0F);
                        return;
                    }
                    activity.requestBuilder.set(VendorKeys.apertureEnableKey, (byte) 1);
                    activity.requestBuilder.set(VendorKeys.apertureKey, CameraActivity.aperture);
                }
            }
        }
    }
    public final void toggleHdmi(boolean hdmiEnabled) {
        Integer integer = 0;
        // Only 0 to 1 and 1 to 0 transitions happen; any other videoHdmi value is kept. previous
        // is held to detect a real change further down.
        int previous = CameraActivity.videoHdmi;
        if (previous != 0) {
            if (previous == 1 && !hdmiEnabled) {
                CameraActivity.videoHdmi = 0;
            }
        } else if (hdmiEnabled) {
            CameraActivity.videoHdmi = 1;
        }

        SharedPreferences.Editor edit = activity.prefs.preferences.edit();
        edit.putInt("video_hdmi", CameraActivity.videoHdmi);
        edit.putInt("preview_hdmi", CameraActivity.previewHdmi);
        edit.apply();

        // The label is refreshed only for values 0 and 1.
        if (CameraActivity.videoHdmi != 0) {
            if (CameraActivity.videoHdmi == 1) {
                activity.hdmiLabel.setText(2131624621);
            }
        } else {
            activity.hdmiLabel.setText(2131624618);
        }

        activity.updateHdmiState();
        activity.requestDirty = false;

        FocusOverlay overlay = activity.focusOverlay;
        // The overlay is hidden only when neither video nor preview HDMI output is on.
        if (overlay != null && CameraActivity.videoHdmi == 0 && CameraActivity.previewHdmi == 0) {
            Handler handler = overlay.handler;
            if (handler != null) {
                handler.post(new VisibilityTask(overlay, 15));
            }
            overlay.visible = false;
        }

        this.showPresentationDialog("changeHDMI");

        // Surfaces are switched only when an overlay exists, the HDMI value actually changed and
        // preview HDMI is on.
        if (this.activity.focusOverlay != null && previous != CameraActivity.videoHdmi && CameraActivity.previewHdmi > 0) {
            this.activity.requestDirty = false;
            int rotation = this.activity.display.getRotation();
            int i = 0;
            if (CameraActivity.rotationFlipped) {
                i = 2;
            }
            // Display rotation is 0 to 3 and a 180-degree flip adds 2, so rotation 3 becomes (3 +
            // 2) % 4 = 1.
            int i2 = (rotation + i) % 4;
            if (CameraActivity.videoHdmi > 0 && CameraActivity.proVideoMode.equals(integer)) {
                activity.focusOverlay.showCpuPreviewBottom(true);
                FocusOverlay mm2 = activity.focusOverlay;
                boolean rotationSupported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(activity.hostActivity, activity.display), i2);
                UiActionTask uiActionTask = new UiActionTask(this, 18);
                Handler handler2 = mm2.handler;
                if (handler2 != null) {
                    handler2.post(new OverlaySwitchTask(mm2, i2, rotationSupported, "changeHDMI", uiActionTask, 0));
                }
            } else {
                if (CameraActivity.exposureMode.equals(integer)) {
                    activity.focusOverlay.showGpuPreview(true);
                }

                FocusOverlay mm = activity.focusOverlay;
                boolean rotationSupported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(activity.hostActivity, activity.display), i2);
                mm.rotationSupported = rotationSupported;
                Handler handler = mm.handler;
                // Rotation and its support flag are stored on the overlay before the active
                // surface is shown again.
                mm.rotation = i2;
                int i3 = -1;
                // An unknown surfaceMode leaves i3 at -1, so no surface is shown again but the
                // camera still restarts.
                if (mm.visible) {
                    String str = mm.surfaceMode;
                    switch (str) {
                        case "cpup":
                            i3 = 0;
                            break;
                        case "cpur":
                            i3 = 1;
                            break;
                        case "cpuv":
                            i3 = 2;
                            break;
                        case "gpup":
                            i3 = 3;
                            break;
                        case "gpur":
                            i3 = 4;
                            break;
                        case "gpuv":
                            i3 = 5;
                            break;
                    }
                    switch (i3) {
                        case 0:
                            mm.runOnSurface("changeHDMI > showActiveSurface", new VisibilityTask(mm, 7));
                            break;
                        case 1:
                            mm.showCpuPreviewRight(false);
                            break;
                        case 2:
                            mm.showCpuPreviewBottom(false);
                            break;
                        case 3:
                            mm.runOnSurface("changeHDMI > showActiveSurface", new OverlayRotationTask(mm, rotationSupported, i2, 2));
                            break;
                        case 4:
                            if (!mm.visible || handler == null) {
                                break;
                            }
                            handler.post(new OverlayRotationTask(mm, rotationSupported, i2, 1));
                            break;
                        case 5:
                            if (!mm.visible || handler == null) {
                                break;
                            }
                            handler.post(new VisibilityTask(mm, 17));
                            break;
                        default:
                            break;
                    }
                }
                activity.restartCamera("changeHDMI", false, 300, false);
            }
        }
    }
    public final void applyVideoScale(boolean increase) {
        if (CameraActivity.proVideoMode.equals(1)) {
            // Steps of 0.1 between 0.5 and 2.0, held at both ends. Float.equals compares exact
            // values, so a scale not on this ladder is left unchanged but still saved.
            if (CameraActivity.videoScale.equals(0.5f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(0.6f);
                }
            } else if (CameraActivity.videoScale.equals(0.6f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(0.7f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(0.5f);
                }
            } else if (CameraActivity.videoScale.equals(0.7f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(0.8f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(0.6f);
                }
            } else if (CameraActivity.videoScale.equals(0.8f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(0.9f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(0.7f);
                }
            } else if (CameraActivity.videoScale.equals(0.9f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.0f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(0.8f);
                }
            } else if (CameraActivity.videoScale.equals(1.0f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.1f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(0.9f);
                }
            } else if (CameraActivity.videoScale.equals(1.1f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.2f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.0f);
                }
            } else if (CameraActivity.videoScale.equals(1.2f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.3f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.1f);
                }
            } else if (CameraActivity.videoScale.equals(1.3f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.4f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.2f);
                }
            } else if (CameraActivity.videoScale.equals(1.4f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.5f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.3f);
                }
            } else if (CameraActivity.videoScale.equals(1.5f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.6f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.4f);
                }
            } else if (CameraActivity.videoScale.equals(1.6f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.7f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.5f);
                }
            } else if (CameraActivity.videoScale.equals(1.7f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.8f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.6f);
                }
            } else if (CameraActivity.videoScale.equals(1.8f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(1.9f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.7f);
                }
            } else if (CameraActivity.videoScale.equals(1.9f)) {
                if (increase) {
                    CameraActivity.videoScale = Float.valueOf(2.0f);
                } else {
                    CameraActivity.videoScale = Float.valueOf(1.8f);
                }
            } else if (CameraActivity.videoScale.equals(2.0f) && !increase) {
                CameraActivity.videoScale = Float.valueOf(1.9f);
            }
            // The renderer and the info label scale the video by scaleFactor.
            CameraActivity.scaleFactor = CameraActivity.videoScale;
            updateHdrView("applyVideoScale");

            final CameraPrefs cameraPrefs = activity.prefs;
            // Saved per camera, keyed by camera id.
            cameraPrefs.putFloatPref(MathUtils2.keyBuilder(cameraPrefs, "video_scale_").append(CameraActivity.cameraId).toString(), CameraActivity.videoScale);
            this.updateDigitalZoomLabel();
            this.runBackgroundTask();
        }
    }
    public final void resetPreviewState() {
        // With multiCamera, zoom resets to 1.0 and the frame count is recomputed. Otherwise zoom
        // is defaultZoom / 10 (20 gives 2.0) and the frame count is 0.
        if (activity.multiCamera) {
            applyZoom(1.0f);
            CameraActivity.zoomFrameCount = CameraMathUtils.computeFrameCount(CameraActivity.sensorWidth, CameraActivity.defaultZoom, CameraActivity.frameRate, CameraActivity.sensorHeight, CameraMathUtils.roundStop(CameraActivity.exposureStops), 1.0f, CameraActivity.pixelPitch, CameraActivity.binningFactor);
        } else {
            applyZoom(CameraActivity.defaultZoom / 10.0f);
            CameraActivity.zoomFrameCount = 0L;
        }
        // The empty crop and -1 values are set before saving, so these are what gets stored.
        CameraActivity.cropRegion = new Rect(0, 0, 0, 0);
        activity.zoomRatio = -1.0F;
        CameraActivity.zoomLongValue = Long.valueOf(-1L);
        CameraActivity.zoomLimitValue = Long.valueOf(-1L);

        activity.prefs.saveZoomLong();
        activity.prefs.saveZoomLimits();
    }
    public final void applyAwbLock(boolean z) {
        // Needs AWB lock or manual WB support, and acts only in whiteBalanceMode 0. requestBuilder
        // is used unchecked below, so it must be non-null.
        if (!activity.awbLockSupported && !activity.manualWbSupported) {
            return;
        }
        if (CameraActivity.whiteBalanceMode.equals(0)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(CaptureRequest.CONTROL_AWB_LOCK.getName());
            arrayList.add(CaptureRequest.CONTROL_AWB_MODE.getName());
            arrayList.add(CaptureRequest.COLOR_CORRECTION_MODE.getName());
            arrayList.add(CaptureRequest.COLOR_CORRECTION_GAINS.getName());

            activity.clearRequestKeys(arrayList, false);
            activity.awbLocked = z;
            if ((activity.awbLockSupported || activity.manualWbSupported) && CameraActivity.whiteBalanceMode.equals(0)) {
                if (activity.awbLocked) {
                    // awbLockButton follows the state only when buttonPressed is set; wbButton
                    // always does.
                    if (buttonPressed) {
                        activity.awbLockButton.setPressed(true);
                    }
                    activity.wbButton.setPressed(true);
                } else {
                    if (buttonPressed) {
                        activity.awbLockButton.setPressed(false);
                    }
                    activity.wbButton.setPressed(false);
                }
            }
            // Locked hands white balance back to auto (AWB mode 1, color correction mode 2, lock
            // off). Unlocked switches AWB off (mode 0) and uses gains from the last neutral point.
            if (activity.awbLocked) {
                activity.requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, Boolean.FALSE);
                activity.requestBuilder.set(CaptureRequest.COLOR_CORRECTION_MODE, 2);
                activity.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, 1);
            } else {
                if (activity.neutralColorPoint != null) {
                    // Gains are the inverse of the last result's neutral point, with the green value
                    // used for both green channels: (0.5, 1.0, 0.8) gives (2.0, 1.0, 1.0, 1.25). A
                    // zero component yields an infinite gain.
                    activity.wbGains = new RggbChannelVector(1.0f / activity.neutralColorPoint[0].floatValue(), 1.0f / activity.neutralColorPoint[1].floatValue(), 1.0f / activity.neutralColorPoint[1].floatValue(), 1.0f / activity.neutralColorPoint[2].floatValue());
                }
                if (activity.wbGains != null) {
                    int[] wbValues = CameraMathUtils.getWbGainsFromVector(activity.wbGains, CameraActivity.deviceModel, CameraActivity.cameraId);
                    // The measured gains are the manual white balance the lock keeps: its point on
                    // the red/blue plane, which applyColorCorrection turns back into these gains.
                    CameraActivity.segmentEnd = wbValues[0];
                    CameraActivity.segmentStart = wbValues[1];
                    activity.requestBuilder.set(CaptureRequest.COLOR_CORRECTION_MODE, 0);
                    activity.requestBuilder.set(CaptureRequest.COLOR_CORRECTION_GAINS, activity.wbGains);
                }
                activity.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, 0);
                activity.settingsController.update(true);
                // The meter is refreshed only at meterLevel 100 or above.
                if (CameraActivity.meterLevel.intValue() >= 100) {
                    activity.settingsController.refreshMeter();
                }
            }
            activity.applyRequest(false, activity.enhancedPreview.booleanValue() && !CameraActivity.outputMode.equals(CameraActivity.defaultOutputMode));
            activity.requestDirty = true;
            activity.previewRenderer.needsUpdate = true;
        }
    }
    public final void setViewMode(int mode) {
        // postPendingUpdate and updateTitle run before viewMode is assigned, so they see the old
        // mode. Setting the current mode again does nothing.
        if (!activity.viewMode.equals(mode)) {
            postPendingUpdate();
            updateTitle();
            activity.modeIndicator.setAlpha(0.2F);
            activity.viewMode = mode;
        }
    }
    public final void postDelayedRefresh(String str, boolean z) {
        Handler handler = activity.backgroundHandler;
        if (handler != null) {
            // Runs 10 ms later on the background handler, and is dropped if there is none.
            handler.postDelayed(new DelayedRefreshTask(this, str, z, 0), 10L);
        }
    }
    public final void applyBlackLevelLock() {
        if (CaptureRequest.BLACK_LEVEL_LOCK != null) {
            // Raw output always locks black level, whatever blackLevelLock says. Otherwise 1 locks
            // and anything else unlocks, and only this path catches and reports errors.
            if (CameraActivity.videoCodec.equals("raw")) {
                activity.requestBuilder.set(CaptureRequest.BLACK_LEVEL_LOCK, Boolean.TRUE);
                return;
            }
            try {
                if (CameraActivity.blackLevelLock.equals(1)) {
                    activity.requestBuilder.set(CaptureRequest.BLACK_LEVEL_LOCK, Boolean.TRUE);
                } else {
                    activity.requestBuilder.set(CaptureRequest.BLACK_LEVEL_LOCK, Boolean.FALSE);
                }
            } catch (Exception e) {
                activity.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
    }

    public boolean hdrPending;
    // Steps the vendor HDR state (0 = off, 1 = on, 2 = extended) up or down and restarts the mode.
    public final void setHdrMode(boolean enabled) {
        Integer extendedState = 2;
        Integer offState = 0;
        Integer onState = 1;
        boolean sonyMode = CameraActivity.isSonyDevice;
        CameraActivity activity = this.activity;
        // These two model names are treated like sonyMode. Every other device goes through the LG,
        // Xiaomi and OnePlus branches below.
        if (!sonyMode && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {
            if (CameraActivity.lgDevice) {
                // Without fast capture the LG state is left unchanged and nothing is scheduled.
                if (canUseFastCapture()) {
                    switch (CameraActivity.hdrState) {
                        case 0:
                            if (enabled) {
                                CameraActivity.hdrState = onState;
                            }
                            break;
                        case 1:
                            if (enabled) {
                                CameraActivity.hdrState = extendedState;
                            } else {
                                CameraActivity.hdrState = offState;
                            }
                            break;
                        case 2:
                            if (!enabled) {
                                CameraActivity.hdrState = onState;
                            }
                            break;
                        default:
                            break;
                    }
                    showDeviceHint();
                    activity.settingsPanel.invalidate();
                    // Cleared before the delayed mode change is queued.
                    changeInProgress = false;
                    activity.scheduleModeChange("changeHDR LG", false, 300, false);
                    return;
                }
            } else {
                if (activity.vendorHdrEnabled) {
                    if (CameraActivity.xiaomiHdrPrimary || CameraActivity.xiaomiHdrSecondary) {
                        if (canUseFastCapture()) {
                            switch (CameraActivity.hdrState) {
                                case 0:
                                    if (enabled) {
                                        CameraActivity.hdrState = onState;
                                    }
                                    break;
                                // The Xiaomi path never steps above 1; a state of 2 can only come
                                // down.
                                case 1:
                                    if (!enabled) {
                                        CameraActivity.hdrState = offState;
                                    }
                                    break;
                                case 2:
                                    if (!enabled) {
                                        CameraActivity.hdrState = onState;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            showDeviceHint();
                            activity.settingsPanel.invalidate();
                            changeInProgress = false;
                            activity.scheduleModeChange("changeHDR XIAOMI", false, 300, false);
                            return;
                        }
                        // Without fast capture the Xiaomi state stays unchanged and the OnePlus
                        // check is skipped.
                        return;
                    }
                    CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi");
                }
                // Reached when vendor HDR is off or no Xiaomi flag is set. Only states 0 and 1 are
                // handled, state 2 stays, and fast capture is not checked.
                if (CameraActivity.deviceModel.equalsIgnoreCase("oneplus8") || CameraActivity.deviceModel.equalsIgnoreCase("oneplus8pro")) {
                    switch (CameraActivity.hdrState) {
                        case 0:
                            if (enabled) {
                                CameraActivity.hdrState = onState;
                            }
                            break;
                        case 1:
                            if (!enabled) {
                                CameraActivity.hdrState = offState;
                            }
                            break;
                        default:
                            break;
                    }
                    showDeviceHint();
                    activity.settingsPanel.invalidate();
                    changeInProgress = false;
                    activity.scheduleModeChange("changeHDR OnePlus8", false, 300, false);
                    return;
                }
            }
        } else if (canUseFastCapture()) {
            // This path changes state only when fast capture is usable. It refreshes through the
            // main handler rather than scheduleModeChange and leaves changeInProgress untouched.
            switch (CameraActivity.hdrState) {
                case 0:
                    if (enabled) {
                        CameraActivity.hdrState = onState;
                    }
                    break;
                case 1:
                    if (enabled) {
                        // Step up to 2 only when the activity reports extended HDR; otherwise
                        // state 1 is kept.
                        if (activity.extendedHdrAvailable) {
                            CameraActivity.hdrState = extendedState;
                        }
                    } else {
                        CameraActivity.hdrState = offState;
                    }
                    break;
                case 2:
                    // Without extended HDR a state of 2 is left as it is, so it cannot step down
                    // here.
                    if (!enabled && activity.extendedHdrAvailable) {
                        CameraActivity.hdrState = onState;
                    }
                    break;
                default:
                    break;
            }
            Handler handler = activity.mainHandler;
            if (handler != null) {
                try {
                    handler.post(new ModeRefreshTask(this, 29));
                } catch (Exception e) {
                    activity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
            showDeviceHint();
            activity.settingsPanel.invalidate();
        }
    }
    public final void updateSizeText() {
        CameraActivity activity = this.activity;
        String label = activity.resources.getString(2131624511);
        Size size = CameraActivity.pictureSize;
        int modeText = 2131624277;
        String text;
        // Example: a 4000x3000 size gives "4000x3000, " followed by the result value, the label, a
        // line break and the mode string.
        if (size != null) {
            StringBuilder builder = new StringBuilder().append(CameraActivity.pictureSize.getWidth()).append("x").append(CameraActivity.pictureSize.getHeight())
                    .append(", ").append(CameraActivity.resolutionPictureResult).append(label).append("\n");
            Resources resources;
            if (CameraActivity.captureMode.equals(1)) {
                resources = activity.resources;
                modeText = 2131624275;
            } else {
                resources = activity.resources;
            }
            text = builder.append(resources.getString(modeText)).toString();
        } else {
            // With no picture size the text falls back to 1280x720 and always uses the string for
            // modes other than 1.
            StringBuilder builder = new StringBuilder("1280x720, ").append(CameraActivity.resolutionPictureResult).append(label).append("\n");
            text = SizeConfigurator.appendString(activity.resources, 2131624277, builder);
        }
        activity.sizeInfoText.setText(text);
    }
    public final void stopTimers() {
        CameraActivity activity = this.activity;
        // Uses the activity's timer, not this controller's refreshTimer field. Nulling it makes a
        // second call skip this block.
        Timer timer = activity.refreshTimer;
        if (timer != null) {
            timer.purge();
            activity.refreshTimer.cancel();
            activity.refreshTimer = null;
        }
        ExecutorService service = CameraActivity.backgroundExecutor;
        // A shut-down executor rejects new tasks, so the refresh task is submitted only while it
        // still accepts them.
        if (service != null && !service.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new ModeRefreshTask(this, 14));
        }
    }
    public final void updateHdrLabel() {
        Integer captureMode = CameraActivity.captureMode;
        Integer one = 1;
        boolean equals = captureMode.equals(one);
        CameraActivity activity = this.activity;
        // Mode 1 with zoom above 1.0 takes precedence over auxMode, so the aux label shows only
        // otherwise.
        if (equals && CameraActivity.zoomLevel > 1.0F) {
            activity.hdrLabel.setText(2131624562);
            return;
        }
        if (CameraActivity.auxMode.equals(one)) {
            activity.hdrLabel.setText(2131624439);
            return;
        }
        activity.hdrLabel.setText(2131624562);
    }
    public final void updateHdrView(String value) {
        // captureMode must be non-null here. On Google devices in a mode above 0, the button is
        // dimmed and set to state 1 instead of switching the view mode.
        if (CameraActivity.captureMode.intValue() > 0 && CameraActivity.deviceBrand.equalsIgnoreCase("google")) {
            postPendingUpdate();
            refreshMeter();
            CameraActivity activity = this.activity;
            activity.hdrButton.setAlpha(0.2F);
            activity.hdrButtonState = 1;
            return;
        }
        setViewMode(1);
    }

    public static Integer hmFlag = 0;
    /**
     * Builds one row per media item for the current mediaType. Tree URIs are passed to
     * populateFileList instead. A null non-tree uri does nothing.
     */
    public final void loadMediaItems(final Context context, final ContentResolver contentResolver, final Uri uri, boolean isTree, final int targetSize, final int itemSize, final int margin) {
        MergeCursor mergeCursor;
        if (isTree) {
            MultiHolder documentUriFile;
            try {
                // If the document URI can't be built, populateFileList is still called, with a
                // null tree document.
                documentUriFile = new MultiHolder(context, 13, DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
            } catch (Exception e) {
                activity.logException(e, new Pair[0]);
                e.printStackTrace();
                documentUriFile = null;
            }
            populateFileList(context, contentResolver, documentUriFile, targetSize, itemSize, margin);
            return;
        }
        if (uri != null) {
            // The projection depends on mediaType and on API level, and it must stay in step with
            // the getColumnIndex calls below. A column left out of it yields -1, which later reads
            // treat as absent and turn into null.
            String[] strArr = CameraActivity.mediaType.equals(2) ? Build.VERSION.SDK_INT >= 30 ? new String[]{"_id", "is_pending", "is_trashed", "_data", "_display_name", "relative_path", "date_added", "mime_type", "_size"} : new String[]{"_id", "is_pending", "_data", "_display_name", "relative_path", "date_added", "mime_type", "_size"} : CameraActivity.mediaType.equals(1) ? Build.VERSION.SDK_INT >= 30 ? new String[]{"_id", "orientation", "is_pending", "is_trashed", "_data", "_display_name", "relative_path", "date_added", "width", "height", "mime_type", "duration", "_size", "bitrate"} : new String[]{"_id", "orientation", "is_pending", "_data", "_display_name", "relative_path", "date_added", "width", "height", "mime_type", "duration", "_size"} : Build.VERSION.SDK_INT >= 30 ? new String[]{"_id", "orientation", "is_pending", "is_trashed", "_data", "_display_name", "relative_path", "date_added", "width", "height", "mime_type", "duration", "_size", "color_range", "color_standard", "color_transfer", "capture_framerate", "bitrate"} : new String[]{"_id", "orientation", "is_pending", "_data", "_display_name", "relative_path", "date_added", "width", "height", "mime_type", "duration", "_size"};
            Bundle bundle = new Bundle();
            if (Build.VERSION.SDK_INT >= 30) {
                // Includes items that are still pending, that is, still being written.
                bundle.putInt("android:query-arg-match-pending", 1);
            }
            // Every type filters on relative_path LIKE and sorts newest first. Types 1 and 0 use
            // the same DCIM folder pattern; type 2 uses the Download one.
            if (CameraActivity.mediaType.equals(2)) {
                bundle.putString("android:query-arg-sql-selection", "relative_path like ? ");
                bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{"%Download/mcpro24fps%"});
                bundle.putString("android:query-arg-sql-sort-order", "date_added DESC");
            } else if (CameraActivity.mediaType.equals(1)) {
                bundle.putString("android:query-arg-sql-selection", "relative_path like ? ");
                bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{"%DCIM/mcpro24fps%"});
                bundle.putString("android:query-arg-sql-sort-order", "date_added DESC");
            } else {
                bundle.putString("android:query-arg-sql-selection", "relative_path like ? ");
                bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{"%DCIM/mcpro24fps%"});
                bundle.putString("android:query-arg-sql-sort-order", "date_added DESC");
            }
            try {
                // If the query throws, mergeCursor stays null and nothing is listed.
                mergeCursor = new MergeCursor(new Cursor[]{contentResolver.query(uri, strArr, bundle, null)});
            } catch (Exception e2) {
                activity.logException(e2, new Pair[0]);
                e2.printStackTrace();
                mergeCursor = null;
            }
            if (mergeCursor != null) {
                int idColumn;
                int nameColumn;
                int dateAddedColumn;
                int mimeColumn;
                int trashedColumn;
                int sizeColumn;
                int pathColumn;
                // -1 means the column is unavailable for this type or API level; every read below
                // checks for it and produces null.
                int widthColumn = -1;
                int heightColumn = -1;
                int orientationColumn = -1;
                int durationColumn = -1;
                int colorStandardColumn = -1;
                int colorTransferColumn = -1;
                int frameRateColumn = -1;
                int bitrateColumn = -1;
                int colorRangeColumn = -1;
                String itemMimeType;
                // mediaType 2 lists zip files, 1 lists images and any other value lists videos.
                // itemMimeType is what the row and share listeners receive.
                if (CameraActivity.mediaType.equals(2)) {
                    itemMimeType = "application/zip";
                    idColumn = mergeCursor.getColumnIndex("_id");
                    mergeCursor.getColumnIndex("is_pending");
                    mergeCursor.getColumnIndex("_data");
                    nameColumn = mergeCursor.getColumnIndex("_display_name");
                    dateAddedColumn = mergeCursor.getColumnIndex("date_added");
                    mimeColumn = mergeCursor.getColumnIndex("mime_type");
                    trashedColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("is_trashed");
                    sizeColumn = mergeCursor.getColumnIndex("_size");
                    pathColumn = mergeCursor.getColumnIndex("relative_path");
                } else if (CameraActivity.mediaType.equals(1)) {
                    itemMimeType = "image/*";
                    idColumn = mergeCursor.getColumnIndex("_id");
                    mergeCursor.getColumnIndex("is_pending");
                    mergeCursor.getColumnIndex("_data");
                    nameColumn = mergeCursor.getColumnIndex("_display_name");
                    dateAddedColumn = mergeCursor.getColumnIndex("date_added");
                    widthColumn = mergeCursor.getColumnIndex("width");
                    heightColumn = mergeCursor.getColumnIndex("height");
                    mimeColumn = mergeCursor.getColumnIndex("mime_type");
                    trashedColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("is_trashed");
                    sizeColumn = mergeCursor.getColumnIndex("_size");
                    // Orientation is read only from API 29 on, even though it is in the projection
                    // on older levels.
                    orientationColumn = Build.VERSION.SDK_INT < 29 ? -1 : mergeCursor.getColumnIndex("orientation");
                    pathColumn = mergeCursor.getColumnIndex("relative_path");
                } else {
                    itemMimeType = "video/*";
                    idColumn = mergeCursor.getColumnIndex("_id");
                    mergeCursor.getColumnIndex("is_pending");
                    mergeCursor.getColumnIndex("_data");
                    nameColumn = mergeCursor.getColumnIndex("_display_name");
                    dateAddedColumn = mergeCursor.getColumnIndex("date_added");
                    widthColumn = mergeCursor.getColumnIndex("width");
                    heightColumn = mergeCursor.getColumnIndex("height");
                    mimeColumn = mergeCursor.getColumnIndex("mime_type");
                    durationColumn = mergeCursor.getColumnIndex("duration");
                    trashedColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("is_trashed");
                    colorStandardColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("color_standard");
                    colorTransferColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("color_transfer");
                    frameRateColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("capture_framerate");
                    bitrateColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("bitrate");
                    colorRangeColumn = Build.VERSION.SDK_INT < 30 ? -1 : mergeCursor.getColumnIndex("color_range");
                    sizeColumn = mergeCursor.getColumnIndex("_size");
                    orientationColumn = Build.VERSION.SDK_INT < 29 ? -1 : mergeCursor.getColumnIndex("orientation");
                    pathColumn = mergeCursor.getColumnIndex("relative_path");
                }
                // running is checked once per row, so clearing it stops the load partway through.
                // Rows already handed to the UI stay where they are.
                while (mergeCursor.moveToNext()) {
                    if (!this.running) {
                        return;
                    }
                    // Trashed rows are skipped only when the is_trashed column exists, which is
                    // API 30 and up; below that trashedColumn is -1 and every row is kept.
                    if (trashedColumn <= -1 || mergeCursor.getInt(trashedColumn) <= 0) {
                        // Each item URI is the collection URI with the row's _id appended.
                        final Uri itemUri = Uri.withAppendedPath(uri, String.valueOf(mergeCursor.getString(idColumn)));
                        final String mimeType = mergeCursor.getString(mimeColumn);
                        long size = mergeCursor.getLong(sizeColumn);
                        final Long sizeValue = Long.valueOf(size);
                        // Width and height are both null unless both columns are present.
                        final Integer width = (heightColumn <= -1 || widthColumn <= -1) ? null : Integer.valueOf(mergeCursor.getInt(widthColumn));
                        final Integer height = (heightColumn <= -1 || widthColumn <= -1) ? null : Integer.valueOf(mergeCursor.getInt(heightColumn));
                        final Integer orientation = orientationColumn > -1 ? Integer.valueOf(mergeCursor.getInt(orientationColumn)) : null;
                        final Float frameRate = frameRateColumn > -1 ? Float.valueOf(mergeCursor.getFloat(frameRateColumn)) : null;
                        final Long bitrate = bitrateColumn > -1 ? Long.valueOf(mergeCursor.getLong(bitrateColumn)) : null;
                        Long duration = durationColumn > -1 ? Long.valueOf(mergeCursor.getLong(durationColumn)) : null;
                        final Integer colorStandard = colorStandardColumn > -1 ? Integer.valueOf(mergeCursor.getInt(colorStandardColumn)) : null;
                        final Integer colorTransfer = colorTransferColumn > -1 ? Integer.valueOf(mergeCursor.getInt(colorTransferColumn)) : null;
                        final Integer colorRange = colorRangeColumn > -1 ? Integer.valueOf(mergeCursor.getInt(colorRangeColumn)) : null;
                        String dateAdded = mergeCursor.getString(dateAddedColumn);
                        String displayName = mergeCursor.getString(nameColumn);
                        String relativePath = mergeCursor.getString(pathColumn);
                        // pathHash is the key for metadataCache, for the storage exclusion check
                        // and for the PostTask.
                        String pathHash = CameraMathUtils.md5Hex(itemUri.getPath());
                        String infoText = null;
                        String colorInfo = null;
                        // Only mediaType 0 consults metadataCache. A cached info or color string
                        // replaces the computed one, because the formatting blocks below run only
                        // while those values are still null. The cached duration wins only when it
                        // parses to a value above zero; a parse failure keeps the cursor's
                        // duration.
                        if (CameraActivity.mediaType.equals(0)) {
                            // Cached entry: [0] info text, [1] duration, [2] color info
                            String[] cached = (String[]) this.metadataCache.get(pathHash);
                            if (cached != null) {
                                infoText = cached[0];
                                colorInfo = cached[2];
                                try {
                                    long parsedDuration = Long.parseLong(cached[1]);
                                    if (parsedDuration > 0) {
                                        duration = Long.valueOf(parsedDuration);
                                    }
                                } catch (Exception e3) {
                                }
                            }
                        }
                        // Use a matching .dng file from the cache directory, if one exists
                        Uri dngUri = null;
                        // The DNG lookup runs only for mediaType 2 items with a non-zero size. It
                        // looks for "<displayName>.dng" in the cache directory. The FileProvider
                        // authority is package name + ".provider" and has to match the provider
                        // declared for the app. Any exception leaves dngUri null.
                        if (CameraActivity.mediaType.equals(2) && size > 0) {
                            try {
                                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(itemUri, "r");
                                if (descriptor != null) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(displayName);
                                    sb.append(".dng");
                                    File dngFile = new File(context.getCacheDir(), sb.toString());
                                    boolean excluded = activity.thumbnailCache.hasCachedFile(pathHash);
                                    descriptor.close();
                                    dngFile.getAbsolutePath();
                                    if (!excluded && dngFile.exists()) {
                                        dngUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", dngFile);
                                    }
                                }
                            } catch (Exception e4) {
                            }
                        }
                        // Views are built on the calling thread and attached to the window only
                        // through runOnUiThread below.
                        final LinearLayout rowLayout = new LinearLayout(activity.hostView.getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.bottomMargin = margin;
                        rowLayout.setLayoutParams(layoutParams);
                        rowLayout.setOrientation(0);
                        rowLayout.setMinimumHeight(itemSize);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(CameraMathUtils.dpToPx(10.0f));
                        gradientDrawable.setColor(ThemeColors.surfaceColor);
                        rowLayout.setBackground(gradientDrawable);
                        gradientDrawable.setStroke(1, ThemeColors.foregroundColor);
                        RelativeLayout thumbFrame = new RelativeLayout(activity.hostView.getContext());
                        thumbFrame.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
                        RelativeLayout thumbHolder = new RelativeLayout(activity.hostView.getContext());
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(itemSize, -2);
                        layoutParams2.addRule(13, -1);
                        layoutParams2.leftMargin = margin;
                        layoutParams2.topMargin = margin;
                        layoutParams2.bottomMargin = margin;
                        thumbHolder.setLayoutParams(layoutParams2);
                        thumbHolder.setBackgroundColor(-7829368);
                        final TextView infoView = new TextView(activity.hostView.getContext());
                        infoView.setPadding(18, 18, 18, 18);
                        infoView.setTextSize(14.0f);
                        infoView.setTextColor(ThemeColors.foregroundColor);
                        if (infoText == null) {
                            String label;
                            // For orientation 90 or 270 the stored width and height are swapped
                            // for display, for example 1920x1080 at 90 shows as "1080x1920".
                            if (width != null && height != null) {
                                if (orientation != null && (orientation.equals(90) || orientation.equals(270))) {
                                    label = height + "x" + width;
                                } else {
                                    label = width + "x" + height;
                                }
                            } else {
                                label = "";
                            }
                            if (frameRate != null && frameRate.floatValue() > 0.0f) {
                                // A whole frame rate prints without decimals (30.0 gives "30");
                                // otherwise it uses two decimals in Locale.US (29.97 gives
                                // "29.97").
                                String rateText = frameRate.floatValue() == ((float) Math.round(frameRate.floatValue())) ? String.valueOf(Math.round(frameRate.floatValue())) : String.format(Locale.US, "%.2f", frameRate);
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(label);
                                sb2.append("@");
                                sb2.append(rateText);
                                label = sb2.toString();
                            }
                            if (bitrate != null) {
                                // Above 1e9 the value is shown in Gbps to three decimals, for
                                // example 1,234,567,890 gives round(1234.57) = 1235, then 1235 /
                                // 1000 = 1.235Gbps. The lower tiers use integer division and
                                // truncate: 45,600,000 gives 45Mbps. Exactly 1,000,000 is not
                                // above the Mbps bound, so it shows as 1000Kbps.
                                if (bitrate.longValue() > 1000000000) {
                                    StringBuilder n = SizeConfigurator.concat(label, "   ");
                                    n.append(String.valueOf(Math.round(bitrate.longValue() / 1000000.0d) / 1000.0d));
                                    n.append("Gbps");
                                    label = n.toString();
                                } else if (bitrate.longValue() > 1000000) {
                                    StringBuilder n2 = SizeConfigurator.concat(label, "   ");
                                    n2.append(bitrate.longValue() / 1000000);
                                    n2.append("Mbps");
                                    label = n2.toString();
                                } else if (bitrate.longValue() > 1000) {
                                    StringBuilder n3 = SizeConfigurator.concat(label, "   ");
                                    n3.append(bitrate.longValue() / 1000);
                                    n3.append("Kbps");
                                    label = n3.toString();
                                } else {
                                    StringBuilder n4 = SizeConfigurator.concat(label, "   ");
                                    n4.append(bitrate.longValue());
                                    n4.append("bit/s");
                                    label = n4.toString();
                                }
                            }
                            StringBuilder n5 = SizeConfigurator.concat(label, "   ");
                            n5.append(activity.formatSize(size));
                            infoText = n5.toString();
                        }
                        final TextView dateView = new TextView(activity.hostView.getContext());
                        dateView.setPadding(18, 18, 18, 18);
                        dateView.setTextSize(12.0f);
                        dateView.setTextColor(ThemeColors.foregroundColor);
                        // date_added holds seconds since the epoch, hence the factor of 1000. A
                        // null value formats as the epoch itself, in the default time zone.
                        long addedSeconds = dateAdded != null ? Long.valueOf(dateAdded).longValue() : 0L;
                        String dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(addedSeconds * 1000L));
                        TextView durationView = new TextView(activity.hostView.getContext());
                        durationView.setPadding(18, 18, 18, 18);
                        durationView.setTextSize(14.0f);
                        durationView.setTextColor(ThemeColors.foregroundColor);
                        // -1 marks an unknown duration and gives empty text; a duration of zero is
                        // still formatted.
                        long durationMs = duration != null ? duration.longValue() : -1L;
                        String durationText;
                        if (durationMs >= 0) {
                            durationText = activity.dateFormat.format(new Date(durationMs));
                        } else {
                            durationText = "";
                        }
                        TextView colorView = new TextView(activity.hostView.getContext());
                        colorView.setPadding(18, 18, 18, 18);
                        colorView.setTextSize(12.0f);
                        colorView.setTextColor(ThemeColors.foregroundColor);
                        if (colorInfo == null) {
                            if (colorStandard != null) {
                                int standard = colorStandard.intValue();
                                // These codes follow the MediaFormat color constants. Values not
                                // listed here map to an empty string, but the separator below is
                                // still added whenever the earlier field was present, so the text
                                // can end up with stray spaces.
                                colorInfo = standard == 1 ? "BT.709" : standard == 2 ? "BT.601 PAL" : standard == 4 ? "BT.601 NTSC" : standard == 6 ? "BT.2020" : "";
                            } else {
                                colorInfo = "";
                            }
                            if (colorTransfer != null) {
                                if (colorStandard != null) {
                                    colorInfo = colorInfo + " ";
                                }
                                StringBuilder s = MathUtils2.builderOf(colorInfo);
                                int transfer = colorTransfer.intValue();
                                // Transfer 1 is linear, 3 is SDR video, 6 is ST 2084 (PQ) and 7 is
                                // HLG.
                                s.append(transfer != 1 ? transfer != 3 ? transfer != 6 ? transfer != 7 ? "" : "HLG" : "PQ" : "SDR" : "Linear");
                                colorInfo = s.toString();
                            }
                            if (colorRange != null) {
                                if (colorStandard != null || colorTransfer != null) {
                                    colorInfo = colorInfo + " ";
                                }
                                StringBuilder s2 = MathUtils2.builderOf(colorInfo);
                                int range = colorRange.intValue();
                                // Range 1 is full and 2 is limited.
                                s2.append(range != 1 ? range != 2 ? "" : "Limited" : "Full");
                                colorInfo = s2.toString();
                            }
                        }
                        if (!"".isEmpty()) {
                            if (!colorInfo.isEmpty()) {
                                colorInfo = colorInfo + " ";
                            }
                            colorInfo = MathUtils2.builderOf(colorInfo).append(getRawFormatLabel("")).toString();
                        }
                        // When no color details could be built, the MIME type is shown in their
                        // place.
                        if (colorInfo.isEmpty() && mimeType != null) {
                            colorInfo = mimeType;
                        }
                        final ImageView imageView = new ImageView(activity.hostView.getContext());
                        imageView.setMinimumHeight(itemSize);
                        imageView.setMinimumWidth(itemSize);
                        imageView.setMaxHeight(itemSize);
                        imageView.setMaxWidth(itemSize);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LinearLayout textColumn = new LinearLayout(activity.hostView.getContext());
                        textColumn.setOrientation(1);
                        TextView nameView = new TextView(activity.hostView.getContext());
                        nameView.setText(displayName);
                        nameView.setPadding(18, 18, 18, 6);
                        nameView.setTextSize(12.0f);
                        nameView.setTextColor(ThemeColors.foregroundColor);
                        TextView pathView = new TextView(activity.hostView.getContext());
                        pathView.setText(relativePath);
                        pathView.setPadding(18, 6, 18, 18);
                        pathView.setTextSize(10.0f);
                        pathView.setTextColor(ThemeColors.foregroundColor);
                        // The row and the share button use the same listener class and differ only
                        // in the code passed.
                        rowLayout.setOnClickListener(new ItemClickListener(this, itemUri, itemMimeType, 2));
                        LinearLayout buttonColumn = new LinearLayout(activity.hostView.getContext());
                        buttonColumn.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        buttonColumn.setOrientation(1);
                        Button deleteButton = new Button(activity.hostView.getContext());
                        deleteButton.setLayoutParams(new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(36.0f)));
                        deleteButton.setBackgroundResource(R.drawable.cbg_selector);
                        deleteButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.delete_24dp, 0, 0, 0);
                        deleteButton.setMinHeight(0);
                        deleteButton.setMinWidth(0);
                        deleteButton.setPadding(CameraMathUtils.dpToPx(10.0f), 0, 0, 0);
                        deleteButton.setClickable(true);
                        deleteButton.setFocusable(true);
                        deleteButton.setDuplicateParentStateEnabled(false);
                        deleteButton.setOnClickListener(new DeleteClickListener(this, context, itemUri, rowLayout));
                        Button shareButton = new Button(activity.hostView.getContext());
                        shareButton.setLayoutParams(new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(36.0f), CameraMathUtils.dpToPx(36.0f)));
                        shareButton.setBackgroundResource(R.drawable.cbg_selector);
                        shareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.share_24dp, 0, 0, 0);
                        shareButton.setMinHeight(0);
                        shareButton.setMinWidth(0);
                        shareButton.setPadding(CameraMathUtils.dpToPx(9.0f), 0, 0, 0);
                        shareButton.setClickable(true);
                        shareButton.setFocusable(true);
                        shareButton.setDuplicateParentStateEnabled(false);
                        shareButton.setOnClickListener(new ItemClickListener(this, itemUri, itemMimeType, 3));
                        // Add order sets the layout: the row runs left to right (buttons,
                        // thumbnail, text), and the text column runs top to bottom in the order
                        // added.
                        buttonColumn.addView(shareButton);
                        buttonColumn.addView(deleteButton);
                        rowLayout.addView(buttonColumn);
                        thumbHolder.addView(imageView);
                        thumbFrame.addView(thumbHolder);
                        rowLayout.addView(thumbFrame);
                        textColumn.addView(dateView);
                        textColumn.addView(infoView);
                        textColumn.addView(durationView);
                        textColumn.addView(colorView);
                        textColumn.addView(nameView);
                        textColumn.addView(pathView);
                        rowLayout.addView(textColumn);
                        // running is checked again before anything is handed off, so a stop during
                        // row building posts nothing more. The text update is skipped if there is
                        // no current activity or it is finishing, yet the PostTask is still queued
                        // on uiHandler. A failure to post is ignored.
                        if (this.running) {
                            Activity currentActivity = activity.currentActivity;
                            if (currentActivity != null && !currentActivity.isFinishing()) {
                                activity.currentActivity.runOnUiThread(new UiUpdateTask(this, infoView, infoText, dateView, dateText, durationView, durationText, colorView, colorInfo, rowLayout));
                            }
                            Handler handler = this.uiHandler;
                            if (handler != null) {
                                try {
                                    handler.post(new ThumbnailTask(this, sizeValue, pathHash, contentResolver, itemUri, infoView, colorView, durationView, context, targetSize, itemSize, dngUri, imageView, mimeType));
                                } catch (Exception e5) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Portrait sets sensor rotation to 180, otherwise 0. With refresh, a ModeRefreshTask is queued
     * only while the executor is still running, because execute on a shut-down executor throws
     * RejectedExecutionException.
     */
    public final void applyOrientation(boolean refresh) {
        // Update sensor rotation based on orientation
        if (CameraActivity.isPortrait) {
            activity.sensorRotation = 180;
        } else {
            activity.sensorRotation = 0;
        }

        if (refresh) {
            if (!CameraActivity.executor.isShutdown()) {
                CameraActivity.executor.execute(new ModeRefreshTask(CameraSettingsController2.this, 0));
            }

            // frameStats may be null; its rotation and layerIndex both take the current display
            // rotation.
            FrameStats stats = activity.frameStats;
            if (stats != null) {
                stats.rotation = activity.getDisplayRotation();
                activity.frameStats.layerIndex = activity.getDisplayRotation();
                activity.frameStats.zOrder = CameraActivity.isPortrait ? 2 : 0;
            }
        }
    }
    /**
     * hdr10Mode must be non-null; 0 becomes 1 and any other value becomes 0. The new value is
     * saved under "removehdr10" before the controls refresh.
     */
    public final void toggleHdr10() {
        // Toggle HDR10 mode
        if (CameraActivity.hdr10Mode.equals(0)) {
            CameraActivity.hdr10Mode = 1;
        } else {
            CameraActivity.hdr10Mode = 0;
        }

        activity.prefs.putIntPref("removehdr10", CameraActivity.hdr10Mode);

        refreshModeLabel();
        setControlsEnabled();
        updateZoomButtons3();
        updateExposureButtons();
        updateZoomControls();

        // RAW indicator visibility is re-evaluated after the mode change.
        if (canUseRawCapture()) {
            activity.rawIndicator.setVisibility(View.VISIBLE);
        } else {
            activity.rawIndicator.setVisibility(View.GONE);
        }

        updateCodecButtons3();
        updateCodecButtons();
        updateZoomButtons2();
    }
    /**
     * hmFlag must be non-null; 1 becomes 0 and any other value becomes 1. It is saved under
     * "zoom_buttons_hide" after the UI refresh.
     */
    public final void toggleZoomButtons() {
        if (hmFlag.equals(1)) {
            hmFlag = 0;
        } else {
            hmFlag = 1;
        }
        updateHmLabel();
        refreshUi2();

        activity.prefs.putIntPref("zoom_buttons_hide", hmFlag);

    }

    public String pendingValue;
    /**
     * Replaces whatever object was stored under key in the item at index with a new one holding
     * both codes, with funcDown and funcUp reset to 0. A bad index or a JSON failure is reported
     * through the activity and then swallowed.
     */
    public final void addKeyEntry(int index, String key, String codeDown, String codeUp) {
        try {
            items.getJSONObject(index).put(key, new JSONObject());
            items.getJSONObject(index).optJSONObject(key).put("codeDown", codeDown);
            items.getJSONObject(index).optJSONObject(key).put("funcDown", 0);

            items.getJSONObject(index).optJSONObject(key).put("codeUp", codeUp);
            items.getJSONObject(index).optJSONObject(key).put("funcUp", 0);
        } catch (JSONException e) {
            activity.reportError(e, new Pair[0]);
            e.printStackTrace();
        }
    }
    /**
     * A code from a remote ("<uuid>:<payload>", DeviceGattCallback) or a key ("<keyCode>:<action>",
     * MainActivity). While a mapping row waits for its codes (DialogHolder 1-3) the code is taken
     * for it; otherwise a code the table maps runs its function. False when the code did neither.
     */
    public final boolean onRemoteCode(String format) {
        CameraSettingsController2 host = this;
        CameraActivity activity = host.activity;
        boolean capturing = host.isSnapshotEnabled || host.busy || host.enabled;
        // Stays -1 when the key table (tagMap) has no entry for the key: unboxing null throws and
        // the catch keeps the default. So -1 means the key is not bound to any action.
        int value2 = -1;
        try
        {
            value2 = (Integer) activity.tagMap.get(format);
        }
        catch (Exception exception)
        {
        }

        // Records a not yet mapped value for the pending binding step
        if (host.secondaryDemo)
        {
            // This is the second step of a pair. It accepts only an unbound key that differs
            // from the one taken in the first step.
            if (!format.equals(host.encoderName) && value2 <= -1)
            {
                host.containerFormat = format;
                host.secondaryDemo = false;
            }
        }
        else if (host.demoMode)
        {
            // This first step records any unbound key and then turns on the second step. That
            // step sits earlier in this else-if chain, so only a later notification can
            // satisfy it.
            if (value2 <= -1)
            {
                host.encoderName = format;
                host.demoMode = false;
                host.secondaryDemo = true;
            }
        }
        else if (host.isPortrait)
        {
            // Same second step as above, checked against lastMode.
            if (!format.equals(host.lastMode) && value2 <= -1)
            {
                host.lastValue = format;
                host.isPortrait = false;
            }
        }
        else if (host.dateTimeDirEnabled)
        {
            if (value2 <= -1)
            {
                host.lastMode = format;
                host.dateTimeDirEnabled = false;
                host.isPortrait = true;
            }
        }
        else if (host.isHdrEnabled)
        {
            // Here a repeated or bound key does not end the step. It sets isAutoFocus and
            // leaves isHdrEnabled on.
            if (!format.equals(host.activeKey) && value2 <= -1)
            {
                host.flashLabel = format;
                host.isHdrEnabled = false;
            }
            else
            {
                host.isAutoFocus = true;
            }
        }
        else if (host.dirty && value2 <= -1)
        {
            host.activeKey = format;
            host.dirty = false;
            host.isHdrEnabled = true;
        }

        // Runs the action bound to the received value in the active mode
        if (host.isSnapshotEnabled)
        {
            // Only one mode acts per notification, checked in the order isSnapshotEnabled,
            // busy, enabled. activeKey is compared case-sensitively; the other keys ignore
            // case.
            if (format.equals(host.activeKey))
            {
                // GATT callbacks do not run on the main thread, so UI work is posted.
                activity.hostActivity.runOnUiThread(new UiTask(host, 16));
            }
            else if (format.equalsIgnoreCase(host.flashLabel))
            {
                activity.hostActivity.runOnUiThread(new UiTask(host, 20));
            }
        }
        else if (host.busy)
        {
            if (format.equalsIgnoreCase(host.lastMode))
            {
                activity.hostActivity.runOnUiThread(new ApplyZoomTask(host, 9));
            }
            else if (format.equalsIgnoreCase(host.lastValue))
            {
                activity.hostActivity.runOnUiThread(new ApplyZoomTask(host, 8));
            }
        }
        else if (host.enabled)
        {
            if (format.equalsIgnoreCase(host.encoderName))
            {
                activity.hostActivity.runOnUiThread(new ApplyZoomTask(host, 10));
            }
            else if (format.equalsIgnoreCase(host.containerFormat))
            {
                activity.hostActivity.runOnUiThread(new UiTask(host, 18));
            }
        }
        if (capturing) {
            return true;
        }
        if (value2 > 0) {
            activity.hostActivity.runOnUiThread(new ApplyFocusTask(host, value2, 3));
            return true;
        }
        return false;
    }
    /**
     * A mapped code's function. FunctionSelectionListener stores Function p as the pair 13 - 2p
     * (press) and 14 - 2p (release); a short press whose button sends one code twice is stored 50
     * higher and acts on each code. The six functions are the hardware keys' actions
     * (MainActivity): record, the exposure button, focus up and down, range up and down; the last
     * four run while held, and a button sending one code toggles them.
     */
    public final void runKeyFunction(int value) {
        boolean twice = value > 50;
        if (twice) {
            value -= 50;
        }
        boolean press = value % 2 == 1;
        int function = 7 - (value + 1) / 2;
        if (function <= 2) {
            if (press && !twice) {
                return;
            }
            if (function == 1) {
                activity.triggerCapture();
            } else {
                updateExposureButton();
            }
            return;
        }
        boolean focus = function <= 4;
        boolean running = focus ? adjustTask != null : callback != null;
        if (twice ? !running : press) {
            if (focus) {
                startRepeat(function == 3 ? 2131231144 : 2131231139);
            } else {
                reloadItem(function == 5 ? 2131232342 : 2131232330);
            }
        } else if (focus) {
            stopTimer();
            adjustTask = null;
        } else {
            cancelPendingTask();
            callback = null;
        }
    }
    // The table's codes of one press (a row's shortButton, longButton or doubleButton) map to its
    // functions, as ActionClickListener2 12 maps them when the table opens.
    public final void mapCodes(JSONObject codes) {
        if (codes.optString("codeDown").length() > 0) {
            activity.tagMap.put(codes.optString("codeDown"), codes.optInt("funcDown"));
        }
        if (codes.optString("codeUp").length() > 0) {
            activity.tagMap.put(codes.optString("codeUp"), codes.optInt("funcUp"));
        }
    }
    /**
     * Only titleMode 1 and 2 have their own titles; every other value shows the browse title.
     */
    public final void updateTitle() {
        if (CameraActivity.titleMode.equals(1)) {
            activity.titleView.setText(R.string.capture);
        } else if (CameraActivity.titleMode.equals(2)) {
            activity.titleView.setText(R.string.import_text);
        } else {
            activity.titleView.setText(R.string.browse);
        }
    }
    /**
     * Runs the zoom ramp, over the zoom speed wheel's time, between the zoom's saved upper and lower
     * bounds (-1: the full range, as resetPreviewState leaves them) instead of values kept per item.
     */
    public final void reloadItem(int index) {
        startExposureRamp(index, true, false, CameraActivity.zoomLongValue, CameraActivity.zoomLimitValue, CameraActivity.zoomSpeed, 0);
    }
    /**
     * Walks root depth first. Directories are recursed into, and each file that passes
     * CameraActivity.mediaType (the file browser's media-type button) gets a row with a thumbnail,
     * text and buttons. Filtering reads the static mediaType; filterType is only passed on to
     * ThumbnailTask.
     */
    public final void populateFileList(Context context, ContentResolver contentResolver, MultiHolder root, int filterType, int thumbSize, int spacing) {
        if (!running) {
            return;
        }
        if (root == null){
            return;
        }
        MultiHolder[] children = root.listChildren();
        // running is checked before every child so a cleared flag ends even a large directory
        // early.
        for (MultiHolder child : children) {
            if (!running) {
                return;
            }
            // check if child is directory and recursively populate list if it is a directory otherwise add it to the list
            if ("vnd.android.document/directory".equals(ThemeColors.queryForString((Context) child.first, (Uri) child.second, DocumentsContract.Document.COLUMN_MIME_TYPE))) {
                // Recursion depth follows the directory depth of the tree.
                populateFileList(context, contentResolver, child, filterType, thumbSize, spacing);
            } else {
                // In the filter below, each clause restricts only when its value is selected: 0
                // video, 1 image, 2 zip or mxf, 3 audio. Any other value lets every file through.
                // Matching is a case-insensitive substring test, so "application/x-zip-compressed"
                // passes filter 2.
                String mimeType = ThemeColors.queryForString((Context) child.first, (Uri) child.second, DocumentsContract.Document.COLUMN_MIME_TYPE);
                if ("vnd.android.document/directory".equals(mimeType)) mimeType = null;
                // Apply the MIME type filter selected in the activity.
                if ((!CameraActivity.mediaType.equals(3) || mimeType.toLowerCase().contains("audio")) &&
                        (!CameraActivity.mediaType.equals(2) || mimeType.toLowerCase().contains("zip") || mimeType.toLowerCase().contains("mxf")) &&
                        (!CameraActivity.mediaType.equals(1) || mimeType.toLowerCase().contains("image")) &&
                        (!CameraActivity.mediaType.equals(0) || mimeType.toLowerCase().contains("video"))
                ) {
                    Uri uri = (Uri) child.second;
                    String mimeType2;
                    if (mimeType.toLowerCase().contains("zip")) {
                        mimeType2 = "application/zip";
                    } else if (mimeType.toLowerCase().contains("mxf")) {
                        mimeType2 = "application/mxf";
                    } else if (mimeType.toLowerCase().contains("audio")) {
                        mimeType2 = "audio/*";
                    } else if (mimeType.toLowerCase().contains("image")) {
                        mimeType2 = "image/*";
                    } else {
                        mimeType2 = "video/*";
                    }
                    // create a linear layout to hold an image view and a button
                    LinearLayout linearLayout = new LinearLayout(activity.fileListContainer.getContext());
                    // add margin to linear layout
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams2.bottomMargin = spacing;
                    linearLayout.setLayoutParams(layoutParams2);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setMinimumHeight(thumbSize);
                    // add a solid background with rounded corners and a 1px border to linear layout
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(CameraMathUtils.dpToPx(10.0F));
                    gradientDrawable.setColor(ThemeColors.surfaceColor);
                    // The stroke width is 1 raw pixel, while the corner radius is converted from
                    // dp.
                    gradientDrawable.setStroke(1, ThemeColors.foregroundColor);
                    linearLayout.setBackground(gradientDrawable);
                    // create a RelativeLayout to hold the thumbnail.
                    RelativeLayout relativeLayout = new RelativeLayout(activity.fileListContainer.getContext());
                    // set layout params for relativeLayout
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
                    relativeLayout.setLayoutParams(layoutParams3);

                    // create an inner RelativeLayout centered in the outer one.
                    RelativeLayout relativeLayout3 = new RelativeLayout(activity.fileListContainer.getContext());
                    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(thumbSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // -1 is RelativeLayout.TRUE, which turns the centering rule on.
                    layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    layoutParams4.leftMargin = spacing;
                    layoutParams4.topMargin = spacing;
                    layoutParams4.bottomMargin = spacing;
                    relativeLayout3.setLayoutParams(layoutParams4);
                    relativeLayout3.setBackgroundColor(Color.GRAY);
                    TextView slateTextView = new TextView(activity.fileListContainer.getContext());
                    // Padding is in raw pixels; setTextSize(float) takes sp.
                    slateTextView.setPadding(18, 18, 18, 18);
                    slateTextView.setTextSize(14);
                    slateTextView.setTextColor(ThemeColors.foregroundColor);
                    TextView slateTextView2 = new TextView(activity.fileListContainer.getContext());
                    slateTextView2.setPadding(18, 18, 18, 18);
                    slateTextView2.setTextSize(12);
                    slateTextView2.setTextColor(ThemeColors.foregroundColor);
                    // DateFormat.format accepts a Number and reads it as milliseconds since the
                    // epoch, shown in the device's default time zone.
                    Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String s = formatter.format(ThemeColors.queryForLong((Context) child.first, (Uri) child.second, DocumentsContract.Document.COLUMN_LAST_MODIFIED));
                    TextView slateTextView3 = new TextView(activity.fileListContainer.getContext());
                    TextView slateTextView4 = new TextView(activity.fileListContainer.getContext());
                    // set padding for textView
                    slateTextView4.setPadding(18, 18, 18, 18);
                    // set text size for textView
                    slateTextView4.setTextSize(12);
                    slateTextView4.setTextColor(ThemeColors.foregroundColor);
                    ImageView imageView = new ImageView(activity.fileListContainer.getContext());
                    imageView.setMinimumHeight(thumbSize);
                    imageView.setMinimumWidth(thumbSize);
                    // set max height and max width
                    imageView.setMaxHeight(thumbSize);
                    imageView.setMaxWidth(thumbSize);
                    // set scale type to centercrop
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // create a linear layout to hold the filename and path
                    LinearLayout linearLayout2 = new LinearLayout(activity.fileListContainer.getContext());
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    // create a textview for filename on top path on bottom
                    TextView textView = new TextView(activity.fileListContainer.getContext());
                    textView.setText(child.getDisplayName());
                    textView.setPadding(18, 18, 18, 6);
                    textView.setTextSize(12);
                    textView.setTextColor(ThemeColors.foregroundColor);
                    // create another textview for path below filename
                    TextView textView2 = new TextView(activity.fileListContainer.getContext());
                    // Removes every occurrence of the display name from the last path segment,
                    // e.g. "primary:DCIM/clip.mp4" with name "clip.mp4" shows "primary:DCIM/".
                    textView2.setText(((Uri) child.second).getLastPathSegment().replace(child.getDisplayName(), ""));
                    textView2.setPadding(18, 6, 18, 18);
                    textView2.setTextSize(10);
                    textView2.setTextColor(ThemeColors.foregroundColor);
                    // A click on the row passes mode 0, the play button passes mode 1. The menu
                    // listener also receives the row view.
                    linearLayout.setOnClickListener(new ItemClickListener(this, uri, mimeType2, 0));
                    LinearLayout linearLayout3 = new LinearLayout(activity.fileListContainer.getContext());
                    linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout3.setOrientation(LinearLayout.VERTICAL);
                    // create a button for the menu
                    Button button = new Button(activity.fileListContainer.getContext());
                    button.setLayoutParams(new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(36.0F), CameraMathUtils.dpToPx(36.0F)));
                    button.setBackgroundResource(R.drawable.button_selectable);
                    // set menu icon for button
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_menu_svgrepo, 0, 0, 0);
                    button.setMinHeight(0);
                    button.setMinWidth(0);
                    button.setPadding(CameraMathUtils.dpToPx(10.0F), 0, 0, 0);
                    button.setClickable(true);
                    button.setFocusable(true);
                    button.setDuplicateParentStateEnabled(false);
                    // set onclick listener for the menu button
                    button.setOnClickListener(new ItemMenuListener(this, context, uri, linearLayout, 1));
                    // create a button for the play (>|<) button
                    Button button2 = new Button(activity.fileListContainer.getContext());
                    button2.setLayoutParams(new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(36.0F), CameraMathUtils.dpToPx(36.0F)));
                    button2.setBackgroundResource(R.drawable.button_selectable);
                    // set play icon for button2
                    button2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_play_svgrepo, 0, 0, 0);
                    button2.setMinHeight(0);
                    button2.setMinWidth(0);
                    button2.setPadding(CameraMathUtils.dpToPx(9.0F), 0, 0, 0);
                    button2.setClickable(true);
                    button2.setFocusable(true);
                    button2.setDuplicateParentStateEnabled(false);
                    // set onclick listener for button2 to open the file
                    button2.setOnClickListener(new ItemClickListener(this, uri, mimeType2, 1));
                    // add the play button to the linear layout.
                    linearLayout3.addView(button2);
                    // add the Button to the linear layout.
                    linearLayout3.addView(button);
                    // add linear layout3to the parent linear layout.
                    linearLayout.addView(linearLayout3);
                    // add imageview to the relative layout.
                    relativeLayout3.addView(imageView);
                    // The row's children are added as button column, then thumbnail, then text
                    // column, and appear in that order from the start edge.
                    relativeLayout.addView(relativeLayout3);
                    // add relativelayout to the parent linear layout.
                    linearLayout.addView(relativeLayout);
                    // add info textviews to linear layout2
                    linearLayout2.addView(slateTextView2);
                    // The text column shows, top to bottom: slateTextView2, slateTextView,
                    // slateTextView3, slateTextView4, then name and path.
                    linearLayout2.addView(slateTextView);
                    linearLayout2.addView(slateTextView3);
                    linearLayout2.addView(slateTextView4);
                    // add filename textview linear layout2
                    linearLayout2.addView(textView);
                    // add path textview linear layout2
                    linearLayout2.addView(textView2);
                    // add the linear layout to the parent linear layout.
                    linearLayout.addView(linearLayout2);
                    // The text update below is posted only while running is set and the host
                    // activity exists and is not finishing. This method never adds the row to
                    // fileListContainer itself. The row is passed to ItemViewUpdater.
                    String formattedBytes = activity.formatBytes(child.getFileSize());
                    String lowerCase = mimeType.toLowerCase();
                    // fill in the text views on the UI thread
                    if (running && activity.hostActivity != null && !activity.hostActivity.isFinishing())
                        activity.hostActivity.runOnUiThread(new ItemViewUpdater(this, slateTextView, formattedBytes, slateTextView2, s, null, null, linearLayout));
                    // Read once into a local so the null check and the post use the same handler
                    // even if the field changes meanwhile.
                    Handler handler = uiHandler;
                    // run the async task in a handler
                    if (running && handler != null) {
                        // Any exception from posting is dropped and the walk continues with the
                        // next child.
                        try {
                            handler.post(new ThumbnailTask(this, child, contentResolver, uri, context, filterType, thumbSize, mimeType, slateTextView, slateTextView2, s, slateTextView3, slateTextView4, imageView));
                        }
                        catch (Exception e) {}
                    }
                }
            }
        }
    }

    /**
     * Derives the frame period, frame divisor, exposure time, AE target FPS range, frame duration
     * and device-specific keys from activity.frameRate, selectedFps and iso, then refreshes the
     * preview. With requestBuilder set, frameRate, selectedFps, iso, deviceModel, manufacturer,
     * exposureMode and modelVariant must be non-null, or unboxing and equals calls throw. With
     * requestBuilder null, nothing is written, but the preview is still refreshed.
     */
    public final void applyCaptureSettings() {
        boolean variableFps = false;
        boolean vendorTagsEnabled = activity.vendorTagsEnabled;

        long baseFrameDuration = -1L;
        long calculatedExposureMax = -1L;
        long exposureTime = -1L;

        if (activity.requestBuilder != null) {

            // Rates are matched with exact float equality, so only the listed values get a fixed
            // period. Any other value, for example 29.97, falls through to the variable-fps path.
            float rate = activity.frameRate;
            if (rate < 24.0f) {
                variableFps = true;
                // The divisor is ceil(selectedFps / 6). For example, 1 fps gives 1, 15 fps gives 3
                // and 20 fps gives 4.
                float fps = activity.selectedFps.intValue();
                float divisorStep = 6.0f;
                activity.frameDivisor = (int) Math.ceil(fps / divisorStep);
            } else if (rate == 24.0f) {
                // Each fixed period is about 1e9 / rate in nanoseconds, for example 1e9 / 24 ≈
                // 41,666,667.
                baseFrameDuration = 41666668;
                activity.frameDivisor = 4;
            } else if (rate == 25.0f) {
                baseFrameDuration = 40000000;

                // A lower standard fps selected on a higher base rate takes the period of the
                // selected fps. The same rule applies at 30 for 24 and 25, and at 60 for 48 and
                // 50.
                if (activity.selectedFps.equals(24)) {
                    baseFrameDuration = 41666668;
                }
                activity.frameDivisor = 5;
            } else if (rate == 30.0f) {
                baseFrameDuration = 33330000;
                if (activity.selectedFps.equals(24)) {
                    baseFrameDuration = 41666668;
                }
                if (activity.selectedFps.equals(25)) {
                    baseFrameDuration = 40000000;
                }
                activity.frameDivisor = 6;
            } else if (rate == 48.0f) {
                baseFrameDuration = 20833333;
                activity.frameDivisor = 8;
            } else if (rate == 50.0f) {
                baseFrameDuration = 20000000;

                activity.frameDivisor = 10;
            } else if (rate == 60.0f) {
                baseFrameDuration = 16666666;
                if (activity.selectedFps.equals(48)) {
                    baseFrameDuration = 20833333;
                }
                if (activity.selectedFps.equals(50)) {
                    baseFrameDuration = 20000000;
                }
                activity.frameDivisor = 12;
            } else if (rate == 72.0f) {
                baseFrameDuration = 13888888;
                activity.frameDivisor = 12;
            } else if (rate == 75.0f) {
                baseFrameDuration = 13333333;
                activity.frameDivisor = 15;
            } else if (rate == 90.0f) {
                baseFrameDuration = 11111111;
                activity.frameDivisor = 15;
            } else if (rate == 96.0f) {
                baseFrameDuration = 10416666;
                activity.frameDivisor = 24;
            } else if (rate == 100.0f) {
                baseFrameDuration = 10000000;
                activity.frameDivisor = 25;
            } else if (rate == 120.0f) {
                baseFrameDuration = 8333333;
                activity.frameDivisor = 24;
            } else if (rate == 240.0f) {
                baseFrameDuration = 4166666;
                activity.frameDivisor = 48;
            } else if (rate == 480.0f) {
                baseFrameDuration = 2083333;
                activity.frameDivisor = 96;
            } else {
                // For unlisted rates, frameDivisor keeps its previous value and baseFrameDuration
                // stays -1. exposureTime then comes from selectedFps instead.
                variableFps = true;
            }

            // Exposure is 1e9 / (2^e × frameRate) ns. e is iso/2 for even iso and iso/2 + 0.085
            // for odd iso, and 2^0.085 × √2 ≈ 1.5. At 30 fps, iso 0 gives 33,333,333, iso 2 gives
            // 1e9/60 ≈ 16,666,667, and iso 3 gives 1e9/(int)(2^1.585 × 30) ≈ 11,111,111.
            // The shutter index that stepSensitivity steps (read here under the ISO's name before).
            int shutterIndex = CameraActivity.shutterIndex;
            long sensorExposureTime = (long) Math.round(1.0E9f / ((int) (Math.pow(2.0d, ((double) shutterIndex) % 2.0d == 0.0d ? ((float) shutterIndex) / 2.0f : (((float) shutterIndex) / 2.0f) + 0.085f) * ((double) activity.frameRate.floatValue()))));
            // When selectedFps equals round((iso + 1) × frameRate), exposure is shortened by the
            // gap between one frame at selectedFps and one at selectedFps + 1, capped at 1,000,000
            // ns. At 30 fps the gap is 33,333,333 − 32,258,065 = 1,075,268, so it is capped. At 60
            // fps the gap of 273,224 is used as is.
            if (activity.selectedFps.equals(Math.round((float) (shutterIndex + 1) * activity.frameRate))) {
                int exposureAdjust = Math.round((1.0E9f / ((float) activity.selectedFps.intValue())) - (1.0E9f / (((float) activity.selectedFps.intValue()) + 1.0f)));
                sensorExposureTime -= (long) (exposureAdjust > 1000000 ? 1000000 : exposureAdjust);
            }
            // Despite the name, this is the frame period. Variable fps uses ceil(1e9 /
            // selectedFps), for example 10 fps gives 100,000,000. Otherwise it uses the table
            // value.
            exposureTime = (long) (variableFps ? (float) ((long) Math.ceil((double) (1.0E9f / ((float) activity.selectedFps.intValue())))) : (float) baseFrameDuration);
            // 99.9 % of the period, so the requested frame duration stays just under the nominal
            // period. For example, 41,666,668 × 0.999 ≈ 41,625,001, with float rounding.
            calculatedExposureMax = (long) (((float) exposureTime) * 0.999f);
            // Without a known exposure range, no exposure time is written at all. With one, the
            // value is clamped into it first.
            if (activity.exposureTimeRange != null) {
                if (sensorExposureTime < ((Long) activity.exposureTimeRange.getLower()).longValue()) {
                    sensorExposureTime = ((Long) activity.exposureTimeRange.getLower()).longValue();
                } else if (sensorExposureTime > ((Long) activity.exposureTimeRange.getUpper()).longValue()) {
                    sensorExposureTime = ((Long) activity.exposureTimeRange.getUpper()).longValue();
                }
                activity.requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, sensorExposureTime);
                if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {
                    // Some models also get the same exposure through their own keys. samsunga55
                    // takes it as a two-element array.
                    activity.requestBuilder.set(FlashKeys.EXPOSURE_TIME, sensorExposureTime);
                }
                if (activity.deviceModel.equalsIgnoreCase("samsunga55")) {
                    activity.requestBuilder.set(ExposureKeys.EXPOSURE_TIMES, new long[]{sensorExposureTime, sensorExposureTime});
                }
            }
            // Manual exposure (0) and auto share most range rules. Only mode 0 has the huaweip20pro
            // key, and only the other modes pick the lowest fixed range for 1 fps. The >60 fps
            // frame-duration handling also differs.
            if (activity.exposureMode.equals(0)) {
                if (activity.preferHighRate && (activity.selectedFps.equals(48) || activity.selectedFps.equals(50))) {
                    if (isFpsSupported(60)) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(60, 60));
                    }
                } else if (activity.slowMotion && activity.selectedFps.equals(120) && activity.slowMotionFactor.equals(1)) {
                    // Slow motion at 120 fps with factor 1 asks for a 30–120 range rather than a
                    // fixed one.
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(30, 120));
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxz2")) {
                    if (getCurrentQuality().equals(10) && isHighFpsSupported() && activity.selectedFps.equals(24)) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(30, 30));
                    }
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp")
                        && (activity.selectedFps.equals(24) || activity.selectedFps.equals(25) || activity.selectedFps.equals(60))) {
                    // A null value clears the AE target FPS range from the request.
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, null);
                } else if (activity.deviceModel.equalsIgnoreCase("vivox100ultra") && activity.modelVariant.equals("4")
                        && (activity.selectedFps.equals(48) || activity.selectedFps.equals(50) || activity.selectedFps.equals(60))) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(120, 120));
                } else if (activity.deviceModel.equalsIgnoreCase("huaweip20pro")) {
                    activity.requestBuilder.set(HuaweiKeys.FIXED_FPS, activity.selectedFps);
                } else if (isFpsSupported(activity.selectedFps) || !activity.manufacturer.equalsIgnoreCase("sony") && !activity.manufacturer.equalsIgnoreCase("asus")) {
                    Integer fps = activity.selectedFps;
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(fps, fps));
                }
                // Up to 60 fps the frame duration is always 99.9 % of the period. Above that, only
                // the listed models or flags set it: 8,333,333 ns is 1e9 / 120, and 8,341,751
                // applies with autoFrameDuration.
                if (activity.selectedFps.intValue() <= 60) {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromx52")) {
                    if (activity.selectedFps.equals(120)) {
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8333333L);
                    }
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromx12") && Build.VERSION.SDK_INT >= 30) {
                    if (activity.selectedFps.equals(120)) {
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8333333L);
                    }
                } else if (activity.deviceModel.equalsIgnoreCase("sonyproi") || activity.zslDisabled || activity.hdrDisabled || activity.stabilizationOn || activity.nightOn || activity.lowLightOn) {
                    if (activity.selectedFps.equals(120)) {
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8333333L);
                    }
                } else if (activity.autoFrameDuration && activity.selectedFps.equals(120)) {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8341751L);
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp") && activity.selectedFps.equals(60)) {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                }
            } else {
                if (activity.preferHighRate && (activity.selectedFps.equals(48) || activity.selectedFps.equals(50))) {
                    if (isFpsSupported(60)) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(60, 60));
                    }
                } else if (activity.slowMotion && activity.selectedFps.equals(120) && activity.slowMotionFactor.equals(1)) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(30, 120));
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxz2") && getCurrentQuality().equals(10) && isHighFpsSupported()
                        && activity.selectedFps.equals(24)) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(30, 30));
                } else if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp")
                        && (activity.selectedFps.equals(24) || activity.selectedFps.equals(25) || activity.selectedFps.equals(60))) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, null);
                } else if (activity.deviceModel.equalsIgnoreCase("vivox100ultra") && activity.modelVariant.equals("4")
                        && (activity.selectedFps.equals(48) || activity.selectedFps.equals(50) || activity.selectedFps.equals(60))) {
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(120, 120));
                } else if (isFpsSupported(activity.selectedFps) || !activity.manufacturer.equalsIgnoreCase("sony") && !activity.manufacturer.equalsIgnoreCase("asus")) {
                    Integer fps = activity.selectedFps;
                    activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range(fps, fps));
                }
                if (activity.selectedFps.equals(1)) {
                    // Lowest fixed range (lower == upper) the camera offers
                    Range bestRange = null;
                    // 1,000,000 acts as a ceiling that any real upper bound is below. Strict <
                    // keeps the first of equal candidates.
                    int minUpper = 1000000;
                    if (activity.fpsRanges != null) {
                        for (Object item : activity.fpsRanges) {
                            Range range = (Range) item;
                            if (((Integer) range.getUpper()).intValue() < minUpper && ((Integer) range.getLower()).equals(range.getUpper())) {
                                minUpper = (Integer) range.getUpper();
                                bestRange = range;
                            }
                        }
                    }
                    // If fpsRanges is null or holds no range with lower == upper, the range set
                    // just above stays in the request.
                    if (bestRange != null) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, bestRange);
                    }
                }
                // Above 60 fps the next condition is false only at 120 fps on sonyfromx52, on
                // sonyfromx12 with SDK 30+, or on sonyproi, or with any of the zsl, hdr,
                // stabilization, night or low-light flags. Those cases get 8,333,333 at the last
                // else, matching mode 0.
                if (activity.selectedFps.intValue() <= 60) {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                } else if (!activity.deviceModel.equalsIgnoreCase("sonyfromx52")
                        && (!activity.deviceModel.equalsIgnoreCase("sonyfromx12") || Build.VERSION.SDK_INT < 30)
                        && !activity.deviceModel.equalsIgnoreCase("sonyproi") && !activity.zslDisabled && !activity.hdrDisabled
                        && !activity.stabilizationOn && !activity.nightOn && !activity.lowLightOn
                        || !activity.selectedFps.equals(120)) {
                    if (activity.autoFrameDuration && activity.selectedFps.equals(120)) {
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8341751L);
                    } else if (!activity.motionEnabled && !activity.rawEnabled && !activity.depthEnabled || Build.VERSION.SDK_INT < 31) {
                        if (activity.deviceModel.equalsIgnoreCase("sonyfromxzp") && activity.selectedFps.equals(60)) {
                            activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                        }
                    } else {
                        // On SDK 31+ with motion, raw or depth enabled, the 99.9 % duration is
                        // applied even above 60 fps.
                        activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, calculatedExposureMax);
                    }
                } else {
                    activity.requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, 8333333L);
                }
            }
            // Only one device branch runs: specific models are tested before manufacturer-wide
            // rules. Each key write has its own try, so a rejected key is reported and the
            // remaining writes still run.
            if (activity.deviceModel.equalsIgnoreCase("samsungs10")) {
                if (activity.selectedFps.equals(60) || activity.selectedFps.equals(120) || activity.selectedFps.equals(240)) {
                    try {
                        activity.requestBuilder.set(ExposureKeys.FRAME_RATE, activity.selectedFps);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if ((activity.deviceModel.equalsIgnoreCase("samsungs21") && activity.samsung21Flag) || activity.deviceModel.equalsIgnoreCase("samsungs22") || activity.deviceModel.equalsIgnoreCase("samsungs23") || activity.deviceModel.equalsIgnoreCase("samsungs23fe") || activity.forceA || activity.forceB || activity.depthEnabled) {
                // forceA, forceB and depthEnabled send the frame rate for any selected fps, not
                // just the listed ones.
                if (activity.selectedFps.equals(48) || activity.selectedFps.equals(50) || activity.selectedFps.equals(60) || activity.selectedFps.equals(120) || activity.selectedFps.equals(240) || activity.forceA || activity.forceB || activity.depthEnabled) {
                    try {
                        activity.requestBuilder.set(ExposureKeys.TARGET_FRAME_RATE, activity.selectedFps);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
                if (activity.selectedFps.equals(48) || activity.selectedFps.equals(50) || activity.selectedFps.equals(60) || activity.selectedFps.equals(120) || activity.selectedFps.equals(240) || activity.forceA || activity.forceB || activity.depthEnabled) {
                    // This write is separate from the one above, so a failure there does not skip
                    // this one.
                    try {
                        activity.requestBuilder.set(ExposureKeys.FRAME_RATE, activity.selectedFps);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if (activity.manufacturer.equalsIgnoreCase("xiaomi")) {
                // The Xiaomi keys are written only with vendor tags enabled. Each key is set only
                // when isKeySupported accepts it.
                if (vendorTagsEnabled) {
                    if (activity.selectedFps.equals(120) || activity.selectedFps.equals(240)) {
                        // Within this try, an exception stops the remaining keys of the block, but
                        // the sixty-fps block below still runs.
                        try {
                            CaptureRequest.Key modeKey = VendorKeys.VIDEO_MODE;
                            if (isKeySupported(modeKey)) {
                                activity.requestBuilder.set(modeKey, VendorKeys.VIDEO_MODE_HIGH_SPEED);
                            }
                            CaptureRequest.Key enabledKey = VendorKeys.HIGH_SPEED_ENABLED;
                            if (isKeySupported(enabledKey)) {
                                activity.requestBuilder.set(enabledKey, 1);
                            }
                            CaptureRequest.Key fpsKey = VendorKeys.HIGH_SPEED_FPS;
                            if (isKeySupported(fpsKey)) {
                                if (activity.selectedFps.equals(120)) {
                                    activity.requestBuilder.set(fpsKey, VendorKeys.HIGH_SPEED_FPS_120);
                                } else if (activity.selectedFps.equals(240)) {
                                    activity.requestBuilder.set(fpsKey, VendorKeys.HIGH_SPEED_FPS_240);
                                }
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            CaptureRequest.Key modeKey = VendorKeys.VIDEO_MODE;
                            if (isKeySupported(modeKey)) {
                                activity.requestBuilder.set(modeKey, VendorKeys.VIDEO_MODE_NORMAL);
                            }
                            CaptureRequest.Key enabledKey = VendorKeys.HIGH_SPEED_ENABLED;
                            if (isKeySupported(enabledKey)) {
                                activity.requestBuilder.set(enabledKey, 0);
                            }
                            CaptureRequest.Key fpsKey = VendorKeys.HIGH_SPEED_FPS;
                            if (isKeySupported(fpsKey)) {
                                // Leaving normal mode clears the high-speed fps key rather than
                                // setting a value.
                                activity.requestBuilder.set(fpsKey, null);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                    // Sixty-fps mode is on only for 31–60 fps, and off otherwise.
                    if (activity.selectedFps.intValue() <= 30 || activity.selectedFps.intValue() > 60) {
                        try {
                            CaptureRequest.Key sixtyFpsKey = VendorKeys.SIXTY_FPS_MODE;
                            if (isKeySupported(sixtyFpsKey)) {
                                activity.requestBuilder.set(sixtyFpsKey, 0);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            CaptureRequest.Key sixtyFpsKey = VendorKeys.SIXTY_FPS_MODE;
                            if (isKeySupported(sixtyFpsKey)) {
                                activity.requestBuilder.set(sixtyFpsKey, 1);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (activity.deviceModel.equalsIgnoreCase("vivox100pro")) {
                if (activity.selectedFps.equals(60)) {
                    try {
                        activity.requestBuilder.set(VivoKeys.SIXTY_FPS_ENABLED, 1);
                        activity.requestBuilder.set(VivoKeys.SCENE_MODE, 11);
                        activity.requestBuilder.set(VivoKeys.SCENE_SUB_MODE, 0);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        activity.requestBuilder.set(VivoKeys.SIXTY_FPS_ENABLED, 0);
                        activity.requestBuilder.set(VivoKeys.SCENE_MODE, 3);
                        activity.requestBuilder.set(VivoKeys.SCENE_SUB_MODE, 2);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if (activity.deviceModel.equalsIgnoreCase("realme9proplus")) {
                if (activity.selectedFps.equals(60)) {
                    try {
                        activity.requestBuilder.set(CaptureKeys.HFPS_MODE, 1);
                        activity.requestBuilder.set(CaptureKeys.SIXTY_FPS_FLAG, 1);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        activity.requestBuilder.set(CaptureKeys.HFPS_MODE, 0);
                        activity.requestBuilder.set(CaptureKeys.SIXTY_FPS_FLAG, 0);
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if (activity.manufacturer.equalsIgnoreCase("huawei") && Build.VERSION.SDK_INT >= 29) {
                try {
                    // This key is written whenever SDK 29+ is present, even with vendor tags
                    // disabled.
                    activity.requestBuilder.set(HuaweiKeys.VIDEO_FPS, activity.selectedFps);
                } catch (Exception ex) {
                    activity.reportError(ex, new Pair[0]);
                    ex.printStackTrace();
                }
                if (vendorTagsEnabled) {
                    // Same 31–60 fps window as the Xiaomi branch.
                    if (activity.selectedFps.intValue() <= 30 || activity.selectedFps.intValue() > 60) {
                        try {
                            CaptureRequest.Key huaweiKey = HuaweiKeys.SIXTY_FPS_MODE;
                            if (huaweiKey != null) {
                                activity.requestBuilder.set(huaweiKey, 0);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            CaptureRequest.Key huaweiKey = HuaweiKeys.SIXTY_FPS_MODE;
                            if (huaweiKey != null) {
                                activity.requestBuilder.set(huaweiKey, 1);
                            }
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                    try {
                        CaptureRequest.Key fpsKey = HuaweiKeys.TARGET_FPS;
                        if (fpsKey != null) {
                            activity.requestBuilder.set(fpsKey, activity.selectedFps);
                        }
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            } else if (activity.deviceModel.equalsIgnoreCase("oneplus9") || activity.deviceModel.equalsIgnoreCase("oneplus9rt") || activity.deviceModel.equalsIgnoreCase("oneplus10") || activity.deviceModel.equalsIgnoreCase("oneplus115g")) {
                // 60 fps scene for 31–60 fps, 120 fps scene at exactly 120, and cleared for
                // anything else.
                if (activity.selectedFps.intValue() <= 30 || activity.selectedFps.intValue() > 60) {
                    if (activity.selectedFps.equals(120)) {
                        try {
                            activity.requestBuilder.set(CaptureKeys.VIDEO_FPS, "video_120fps");
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            activity.requestBuilder.set(CaptureKeys.VIDEO_FPS, null);
                        } catch (Exception ex) {
                            activity.reportError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                } else {
                    try {
                        activity.requestBuilder.set(CaptureKeys.VIDEO_FPS, "video_60fps");
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
                // The fixed range key is skipped only on oneplus9 with SDK 34+ and modelVariant
                // "1".
                if (!activity.deviceModel.equalsIgnoreCase("oneplus9") || Build.VERSION.SDK_INT < 34 || !activity.modelVariant.equals("1")) {
                    try {
                        activity.requestBuilder.set(CaptureKeys.DYNAMIC_FPS, new Range(activity.selectedFps, activity.selectedFps));
                    } catch (Exception ex) {
                        activity.reportError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Runs even when requestBuilder is null.
        activity.refreshPreview();
    }

    public Boolean ae = false;
    public Long exposureStep = 0L;
    /**
     * Shared across instances. connectBluetoothDevice clears it, together with the bt_device
     * preference, on every call.
     */
    public static String connectedDeviceAddress;
    public static Integer savedOption = 0;
    public static Integer smoothZoomButtons = 0;
    public final ArrayList itemList;
    public boolean optionEnabled;
    public boolean optionActive;
    public final void cycleRemoveHdrMode(boolean forward) {
        // Only these seven codecs have a per-codec setting. Any other codec leaves every value
        // unchanged. Codec names compare case-insensitively throughout.
        if (!CameraActivity.videoCodec.equalsIgnoreCase("hevc") && !CameraActivity.videoCodec.equalsIgnoreCase("dolby") && !CameraActivity.videoCodec.equalsIgnoreCase("avc") && !CameraActivity.videoCodec.equalsIgnoreCase("apv") && !CameraActivity.videoCodec.equalsIgnoreCase("vp8") && !CameraActivity.videoCodec.equalsIgnoreCase("vp9") && !CameraActivity.videoCodec.equalsIgnoreCase("av1")) {
            return;
        }
        int selectedRemoveHdrMode = 0;
        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc")) selectedRemoveHdrMode = CameraActivity.removeHdrHevc;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby")) selectedRemoveHdrMode = CameraActivity.removeHdrDolby;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("avc")) selectedRemoveHdrMode = CameraActivity.removeHdrAvc;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("apv")) selectedRemoveHdrMode = CameraActivity.removeHdrApv;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8")) selectedRemoveHdrMode = CameraActivity.removeHdrVp8;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9")) selectedRemoveHdrMode = CameraActivity.removeHdrVp9;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("av1")) selectedRemoveHdrMode = CameraActivity.removeHdrAv1;

        // Options are stepped in the order 0, 9, 1, 2, 3, 4, 5, 7, 6
        int saveRemoveHdrMode = 0;
        // Mode 0 cannot step back and mode 6 cannot step forward. Any value not listed, such as 8,
        // falls through and resets to 0.
        switch (selectedRemoveHdrMode) {
            case 0:
                saveRemoveHdrMode = forward ? 9 : 0;
                break;
            case 1:
                saveRemoveHdrMode = forward ? 2 : 9;
                break;
            case 2:
                saveRemoveHdrMode = forward ? 3 : 1;
                break;
            case 3:
                saveRemoveHdrMode = forward ? 4 : 2;
                break;
            case 4:
                saveRemoveHdrMode = forward ? 5 : 3;
                break;
            case 5:
                saveRemoveHdrMode = forward ? 7 : 4;
                break;
            case 6:
                saveRemoveHdrMode = forward ? 6 : 7;
                break;
            case 7:
                saveRemoveHdrMode = forward ? 6 : 5;
                break;
            case 9:
                saveRemoveHdrMode = forward ? 1 : 0;
                break;
        }

        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc")) CameraActivity.removeHdrHevc = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby")) CameraActivity.removeHdrDolby = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("avc")) CameraActivity.removeHdrAvc = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("apv")) CameraActivity.removeHdrApv = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8")) CameraActivity.removeHdrVp8 = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9")) CameraActivity.removeHdrVp9 = saveRemoveHdrMode;
        else if (CameraActivity.videoCodec.equalsIgnoreCase("av1")) CameraActivity.removeHdrAv1 = saveRemoveHdrMode;

        // All seven codec values are written, not only the changed one, so the stored set mirrors
        // the static fields.
        SharedPreferences sharedPreferences = activity.prefs.preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("removehdr10r", CameraActivity.removeHdrHevc);
        editor.putInt("removehdr10rDolby", CameraActivity.removeHdrDolby);
        editor.putInt("removehdr10rAVC", CameraActivity.removeHdrAvc);
        editor.putInt("removehdr10rAPV", CameraActivity.removeHdrApv);
        editor.putInt("removehdr10rVP8", CameraActivity.removeHdrVp8);
        editor.putInt("removehdr10rVP9", CameraActivity.removeHdrVp9);
        editor.putInt("removehdr10rAV1", CameraActivity.removeHdrAv1);
        editor.apply();

        updateCodecLabel();
    }
    public final void toggleSmoothZoomButtons() {
        // Any value other than 1 turns the option on. The label is updated before the value is
        // persisted.
        if (smoothZoomButtons.equals(1)) smoothZoomButtons = 0;
        else smoothZoomButtons = 1;
        updateImLabel();
        updateZoomControls();
        updateZoomButtons2();

        activity.prefs.putIntPref("zoom_buttons_smooth_zoom", smoothZoomButtons);
    }
    public final String getStatusText(int status) {
        CameraActivity activity1 = this.activity;
        String message = activity1.resources.getString(2131624238);
        // Statuses 0, 1 and any value not listed share one message; 99 has its own.
        switch (status) {
            case 0:
                return message;
            case 1:
            default:
                return message;
            case 2:
                return activity1.resources.getString(2131624236);
            case 3:
                return activity1.resources.getString(2131624235);
            case 4:
                return activity1.resources.getString(2131624233);
            case 99:
                return activity1.resources.getString(2131624237);
        }
    }
    public final void refreshBluetoothDevices() {
        // SDK 30 and below check the legacy permission set, and newer versions check the other
        // set. Missing permissions end the refresh, which must then be called again.
        if (Build.VERSION.SDK_INT <= 30) {
            if (!hasPermissions(CameraActivity.legacyBluetoothPermissions)) {
                requestStoragePermissions();
                return;
            }
        } else if (!hasPermissions(CameraActivity.bluetoothPermissions)) {
            requestStoragePermissions();
            return;
        }

        CameraActivity activity1 = this.activity;
        BluetoothAdapter adapter = activity1.bluetoothAdapter;
        ArrayList arrayList = activity1.bluetoothDevices;
        ArrayList addresses = activity1.bluetoothAddresses;

        // The default adapter is fetched lazily. On hardware without Bluetooth it stays null and
        // the refresh stops.
        if (adapter == null) activity1.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        adapter = activity1.bluetoothAdapter;
        if (adapter == null) return;

        // A disabled adapter only triggers the enable request, and the list is not rebuilt in this
        // call. If launching the request fails, the error is logged and the method still returns.
        if (!adapter.isEnabled()) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            try {
                activity1.launchForResult(CameraActivity.enableBluetoothRequestCode, intent);
                return;
            } catch (Exception e) {
                activity1.logException(e, new Pair[0]);
                e.printStackTrace();
            }

            return;
        }

        activity1.bleScanner = activity1.bluetoothAdapter.getBluetoothLeScanner();
        BluetoothLeScanner leScanner = activity1.bleScanner;
        // Without an LE scanner the bonded list is not rebuilt either.
        if (leScanner == null) return;

        Set<BluetoothDevice> bondedDevices = activity1.bluetoothAdapter.getBondedDevices();

        // Both lists are cleared and filled together, so each device entry lines up with its
        // address and no address appears twice.
        arrayList.clear();
        addresses.clear();
        if (bondedDevices.size() > 0) {
            for (BluetoothDevice bondedDevice : bondedDevices) {
                String name = bondedDevice.getName();
                String address = bondedDevice.getAddress();
                BluetoothDeviceInfo bondedDeviceInfo = new BluetoothDeviceInfo(name, address);
                if (!addresses.contains(address)) {
                    arrayList.add(bondedDeviceInfo);
                    addresses.add(address);
                }
            }
        }

        activity1.hostActivity.runOnUiThread(new ControllerTask(this, 26));
        restartBleScan();
        populateBluetoothDevices();
    }
    public final void setRingerMuted(boolean muted) {
        AudioManager audioManager = (AudioManager) this.activity.hostActivity.getSystemService("audio");
        if (audioManager == null) return;

        if (muted) {
            // The saved mode is whatever was current at the last mute, so a second mute in a row
            // records the silent mode itself.
            savedFocusMode = audioManager.getRingerMode();
            // Ringer mode 0 is silent.
            audioManager.setRingerMode(0);
        } else {
            Integer savedFocusMode2 = savedFocusMode;
            // Restores only if a mode was saved. The saved value is not cleared, so repeated
            // unmutes restore the same mode.
            if (savedFocusMode2 != null) audioManager.setRingerMode(savedFocusMode2);
        }
    }
    /**
     * A bound of -1 means the default: wheelRange (the zoom position's full range) for
     * exposureTimeEnd, 0 for exposureTimeStart.
     */
    public final void startExposureRamp(int buttonId, boolean smoothValue, boolean skipCapture, long exposureTimeEnd, long exposureTimeStart, int fineStep, int direction) {
        float rateDivisor;
        int stopValue = 1;
        CameraActivity activity1 = this.activity;
        // Above 40 fps the divisor shrinks as the rate grows, for example 60 fps gives 1000 / 80 =
        // 12.5. At 40 fps or less it is fixed at 20.
        if (CameraActivity.frameRate > 40) rateDivisor = 1000.0f / (CameraActivity.frameRate + 20);
        else rateDivisor = 20.0f;
        // 1000 / (frameRate + 20) drops below 1 only above 980 fps, so the divisor never goes
        // under 1.
        if (rateDivisor < 1.0f) rateDivisor = 1.0f;

        long upperValue = CameraActivity.wheelRange;
        if (exposureTimeEnd > -1L) upperValue = exposureTimeEnd;
        long lowerValue = 0L;
        if (exposureTimeStart > -1L) lowerValue = exposureTimeStart;

        // A fineStep of 1 or less, including zero or a negative value, jumps straight to the end
        // value with no ramp.
        if (fineStep <= stopValue) {
            if (skipCapture) stopAllTimers();
            else cancelPendingTask();
            if (buttonId == R.id.plusEV) CameraActivity.rangeValue = upperValue;
            else if (buttonId == R.id.minusEV) CameraActivity.rangeValue = lowerValue;

            activity1.settingsController.refresh();
            this.lastMode2 = null;

            if (smoothValue || skipCapture) {
                Handler handler = activity1.cameraHandler;
                if (handler == null) return;
                try {
                    handler.post(new UiUpdateRunnable2(this, 19));
                } catch (Exception e) {
                    activity1.logException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
            return;
        }

        cancelPendingTask();
        // busy2 is set before the same-button check, so the stop path below must clear it again.
        busy2 = true;
        Integer activeButton = lastMode2;
        if (activeButton != null) {
            // Pressing the button of the running ramp again stops it
            if ((buttonId != 0) && (activeButton.equals(buttonId))) {
                activity1.hostActivity.runOnUiThread(new ControllerTask(this, 19));
                lastMode2 = null;
                busy2 = false;
                return;
            }
        }

        // max = fineStep * 100 / rateDivisor / frameRate * ceil(frameRate / 30), truncated and
        // then raised to at least 1. At 60 fps with fineStep 10 this is 1000 / 12.5 / 60 * 2 =
        // 2.67, so 2. At 30 fps with fineStep 5 it is 500 / 20 / 30 * 1 = 0.83, truncated to 0 and
        // raised to 1.
        double ceil = Math.ceil(CameraActivity.frameRate / 30.0);
        double d = fineStep * 100.0d;
        long max = (long) (d / rateDivisor / CameraActivity.frameRate * ceil);
        if (max < 1) max = 1;

        activity1.hostActivity.runOnUiThread(new ControllerTask(this, 19));

        if (buttonId == R.id.minusEV) {
            activity1.minusEvButton.setCompoundDrawablesWithIntrinsicBounds(2131165488, 0, 0, 0);
            activity1.minusEvButton.setActivated(true);
        } else if (buttonId == R.id.plusEV) {
            activity1.plusEvButton.setCompoundDrawablesWithIntrinsicBounds(2131165488, 0, 0, 0);
            activity1.plusEvButton.setActivated(true);
        }

        lastMode2 = buttonId;

        // d / max is the number of steps in the ramp, so exposureStep times that count spans the
        // range. At 60 fps with fineStep 10, max is 2, giving 500 steps, so a range of 0 to
        // 1,000,000 moves 2000 per step.
        this.exposureStep = (long) ((upperValue - lowerValue) / (d / max));
        // The step is negated for the minus button or for any negative direction, so direction
        // alone can make another button ramp downward.
        if (buttonId == R.id.minusEV || direction < 0) this.exposureStep = this.exposureStep * -1;
        callback = new ExposureTimerTask(this, exposureTimeEnd, exposureTimeStart, skipCapture, smoothValue);

        activity1.updateRampLevel(-1.0f);
        // If the executor is shut down, this returns with the button icons, lastMode2 and busy2
        // already set and no ramp task started.
        if (CameraActivity.backgroundExecutor.isShutdown()) return;

        CameraActivity.backgroundExecutor.execute(new ScheduledTask2(this, max, 0));
    }
    public final void updateGuideOverlay() {
        CameraActivity activity1 = this.activity;
        Activity activity2 = activity1.hostActivity;
        int infoEnabled = 1;
        if (activity2 == null || activity2.isFinishing()) return;

        if (activity1.showGuides.equals(infoEnabled)) {
            activity1.gridView.setType(CameraActivity.gridType);
            // A border is drawn whenever the crop guide is active, even if guideBorder is 0.
            activity1.gridView.setBorder(CameraActivity.guideBorder > 0 || CameraActivity.cropGuideMode.equals(infoEnabled) && CameraActivity.cropGuideRatio > 0);
            activity1.gridView.setCrop(CameraActivity.cropGuideMode.equals(infoEnabled) && (CameraActivity.cropGuideRatio > 0));

            // The overlay is hidden unless a guide type, a border or an active crop guide is set.
            if (CameraActivity.gridType > 0 || CameraActivity.guideBorder > 0 || CameraActivity.cropGuideMode.equals(infoEnabled) && (CameraActivity.cropGuideRatio > 0))
                activity1.gridView.setVisibility(View.VISIBLE);
            else activity1.gridView.setVisibility(View.GONE);
        } else activity1.gridView.setVisibility(View.GONE);
    }
    public final void applyExposureMode() {
        CameraActivity activity1 = this.activity;
        // Without a preview builder nothing changes, not even the forced switch to auto.
        if (activity1.requestBuilder == null) return;

        // Manual exposure (mode 0) is kept only when aeLockFlag is true and a saved exposure
        // exists. In every other case the mode is forced to auto and persisted.
        if (!(aeLockFlag && (CameraActivity.savedExposure != null))) {
            CameraActivity.exposureMode = 1;
            CameraPrefs prefs = activity1.prefs;
            prefs.saveExposureType();
        }

        if (CameraActivity.exposureMode == 0) {
            applyExposureCompensation();
            // AE mode 0 turns auto exposure off. Compensation is applied before that here, but
            // last in the auto branch.
            activity1.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 0);

            activity1.updatePreview();
            applyCaptureSettings();

        } else if (CameraActivity.exposureMode == 1) {
            activity1.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
            activity1.requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, -1L);

            // The exposure-time range is cleared only for this one device model.
            if (CameraActivity.deviceModel.equalsIgnoreCase("samsunga55"))
                activity1.requestBuilder.set(ExposureKeys.exposureTimeRange, new long[]{-1L, -1L});

            activity1.updatePreview();
            applyCaptureSettings();
            applyExposureCompensation();
        }
    }
    public final void toggleHgMode() {
        // Modes 0 and 1 become 2, and 2 becomes 1. Any other value is left as it is but still
        // persisted.
        if (CameraActivity.hgMode != 0 && CameraActivity.hgMode != 1) {
            if (CameraActivity.hgMode == 2) CameraActivity.hgMode = 1;
        } else CameraActivity.hgMode = 2;

        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("hg", CameraActivity.hgMode);
        updateModeLabel2();
    }
    public final void cycleCropFactor(boolean forward) {
        // The forward cycle is 1.0, 1.5, 2.0, 100, 1.0, and backward runs in reverse. Float.equals
        // needs an exact match, so 2.0 and any other value take the final branches: forward to
        // 100, backward to 1.5.
        if (CameraActivity.cropFactor.equals(1.0f)) {
            if (forward) CameraActivity.cropFactor = 1.5f;
            else CameraActivity.cropFactor = 100.0f;
        } else if (CameraActivity.cropFactor.equals(1.5f)) {
            if (forward) CameraActivity.cropFactor = 2.0f;
            else CameraActivity.cropFactor = 1.0f;
        } else if (CameraActivity.cropFactor.equals(100.0f)) {
            if (forward) CameraActivity.cropFactor = 1.0f;
            else CameraActivity.cropFactor = 2.0f;
        } else if (forward) CameraActivity.cropFactor = 100.0f;
        else CameraActivity.cropFactor = 1.5f;

        CameraActivity activity1 = this.activity;
        activity1.hostActivity.runOnUiThread(new UiTask(this, 1));
        activity1.hostActivity.runOnUiThread(new UiTask(this, 26));

        // Zoom is re-derived only when a zoom level is set, but the crop factor is persisted
        // either way.
        if (CameraActivity.zoomLevel > 0.0f) {
            if (!CameraActivity.useScaledZoom && !CameraActivity.useZoomRatio) {
                // Only this branch writes the crop region into the preview request directly. The
                // other branch goes through applyZoom.
                Rect computeCropRect = computeCropRect(CameraActivity.zoomLevel, CameraActivity.cropFactor, CameraActivity.wheelRange, CameraMathUtils.roundStop(CameraActivity.apertureValue), CameraActivity.rangeValue, CameraActivity.sensorCropEnabled, CameraActivity.previewCropEnabled, CameraActivity.videoCodec, CameraActivity.cropSetting);
                activity1.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, computeCropRect);
                CameraActivity.cropRegion = computeCropRect;

            } else {
                float zoomLevel = CameraActivity.zoomLevel;
                float zoomScale = CameraActivity.zoomScale;
                float factor = CameraActivity.cropFactor;
                Long rangeMax = CameraActivity.wheelRange;

                float computeScaledValue = CameraMathUtils.computeScaledValue(zoomLevel, zoomScale, factor, rangeMax, CameraMathUtils.roundStop(CameraActivity.apertureValue), CameraActivity.rangeValue, CameraActivity.sensorCropEnabled, CameraActivity.previewCropEnabled);
                float initZoomInfo = CameraActivity.zoomLevel;
                if (CameraActivity.useScaledZoom)
                    initZoomInfo = CameraActivity.zoomLevel * CameraActivity.zoomScale / 10.0f;
                applyZoom(computeScaledValue);
                CameraActivity.cropRegion = computeCropRect(initZoomInfo, CameraActivity.cropFactor, rangeMax, CameraMathUtils.roundStop(CameraActivity.apertureValue), CameraActivity.rangeValue, CameraActivity.sensorCropEnabled, CameraActivity.previewCropEnabled, CameraActivity.videoCodec, CameraActivity.cropSetting);
                activity1.zoomValue = computeScaledValue;
            }
            Handler handler = activity1.cameraHandler;
            if (handler != null) {
                try {
                    handler.post(new ApplyZoomTask(this, 23));
                } catch (Exception e) {
                    activity1.logException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }
        activity1.prefs.saveZoomType();
    }
    // constantFpsType (cycleConstantFpsMode) is the constant fps base: 0 off, 1 the 25/50 rates,
    // 2 the 30/60 ones.
    public final void updateSlowMotionFrameRate() {
        boolean videoIsSlowmotion = false;
        CameraActivity activity1 = this.activity;
        int newSlowmoFps = -1;

        // Below 24 fps the capture rate snaps to a fraction of 25 for rate 1 (3.125, 6.25, 12.5,
        // 25) or of 30 for rate 2 (3.75, 7.5, 15, 30). For example, 10 fps gives 12.5 or 15. The
        // two rates use different thresholds: below 13 for rate 1, up to and including 15 for rate
        // 2.
        if (CameraActivity.frameRate < 24) {
            switch (CameraActivity.constantFpsType) {
                case 0:
                    activity1.captureFrameRate = CameraActivity.frameRate;
                    break;

                case 1:
                    videoIsSlowmotion = true;
                    newSlowmoFps = 50;
                    if (CameraActivity.frameRate < 4) activity1.captureFrameRate = 3.125f;
                    else if (CameraActivity.frameRate < 7) activity1.captureFrameRate = 6.25f;
                    else if (CameraActivity.frameRate < 13) activity1.captureFrameRate = 12.5f;
                    else activity1.captureFrameRate = 25.0f;
                    break;

                case 2:
                    videoIsSlowmotion = true;
                    newSlowmoFps = 60;
                    if (CameraActivity.frameRate < 4) activity1.captureFrameRate = 3.75f;
                    else if (CameraActivity.frameRate < 8) activity1.captureFrameRate = 7.5f;
                    else if (CameraActivity.frameRate <= 15) activity1.captureFrameRate = 15.0f;
                    else activity1.captureFrameRate = 30.0f;
                    break;
            }
        }

        // The frame rate must match a case exactly. Rates from 24 up that are not listed leave
        // captureFrameRate unchanged, and rates below 24 match no case, so the value from the
        // block above stands. Rate 1 pairs with 50 and rate 2 with 60. When the frame rate is
        // already a multiple of 25 (rate 1) or 30 (rate 2), it captures at its own rate and slow
        // motion stays off.
        switch (CameraActivity.frameRate) {
            case 24:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                        activity1.captureFrameRate = 24.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 25.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;

                    case 2:
                        activity1.captureFrameRate = 30.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 25:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                    case 1:
                        activity1.captureFrameRate = 25.0f;
                        break;

                    case 2:
                        activity1.captureFrameRate = 30.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 30:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                    case 2:
                        activity1.captureFrameRate = 30.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 50.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;
                }
                break;

            case 48:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                        activity1.captureFrameRate = 48.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 50.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;

                    case 2:
                        activity1.captureFrameRate = 60.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 50:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                    case 1:
                        activity1.captureFrameRate = 50.0f;
                        break;

                    case 2:
                        activity1.captureFrameRate = 60.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 60:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                    case 2:
                        activity1.captureFrameRate = 60.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;
                }
                break;

            case 72:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                        activity1.captureFrameRate = 72.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;

                    case 2:
                        activity1.captureFrameRate = 120.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 75:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                    case 1:
                        activity1.captureFrameRate = 75f;
                        break;

                    case 2:
                        activity1.captureFrameRate = 120.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 90:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                    case 2:
                        activity1.captureFrameRate = 90.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;
                }
                break;

            case 96:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                        activity1.captureFrameRate = 96.0f;
                        break;

                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 50;
                        break;

                    case 2:
                        activity1.captureFrameRate = 120.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            case 100:
                switch (CameraActivity.constantFpsType) {
                    case 0:
                    case 1:
                        activity1.captureFrameRate = 100.0f;
                        break;

                    case 2:
                        activity1.captureFrameRate = 120.0f;
                        videoIsSlowmotion = true;
                        newSlowmoFps = 60;
                        break;
                }
                break;

            // 120, 240 and 480 always capture at their own rate and never set slow motion.
            case 120:
                int slowmotionRateValue1 = CameraActivity.constantFpsType;
                if (slowmotionRateValue1 == 0 || slowmotionRateValue1 == 1 || slowmotionRateValue1 == 2) {
                    activity1.captureFrameRate = 120.0f;
                }
                break;

            case 240:
                int slowmotionRateValue2 = CameraActivity.constantFpsType;
                if (slowmotionRateValue2 == 0 || slowmotionRateValue2 == 1 || slowmotionRateValue2 == 2) {
                    activity1.captureFrameRate = 240.0f;
                }
                break;

            case 480:
                int slowmotionRateValue3 = CameraActivity.constantFpsType;
                if (slowmotionRateValue3 == 0 || slowmotionRateValue3 == 1 || slowmotionRateValue3 == 2) {
                    activity1.captureFrameRate = 480.0f;
                }
                break;
        }

        // captureFrameRate is updated even before the UI is ready; only the UI tasks are skipped.
        // newSlowmoFps stays -1 when slow motion is off.
        if (activity1.uiReady) {
            if (videoIsSlowmotion) activity1.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 26));
            else activity1.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 27));
            activity1.hostActivity.runOnUiThread(new ApplyFocusTask(this, newSlowmoFps, 1));
        }
    }
    /**
     * Acts as a toggle: an already-connected device is released, otherwise all devices are
     * released and this one is connected.
     */
    public final void connectBluetoothDevice(String address) {
        CameraActivity activity1 = this.activity;
        BluetoothLeScanner leScanner = activity1.bleScanner;
        // Scanning is stopped before any connection work, on both paths.
        if (leScanner != null) leScanner.stopScan(scanCallback);

        BluetoothDevice remoteDevice = activity1.bluetoothAdapter.getRemoteDevice(address);
        // Profile 7 is GATT
        int connectionState = activity1.bluetoothManager.getConnectionState(remoteDevice, 7);
        BluetoothGatt gatt = null;
        // State 2 means the device is already connected, so it is released instead
        if (connectionState == 2) {
            disconnectGattDevices();
            ActivityHost holder = activity1.host;
            (holder == null ? null : holder.activity).runOnUiThread(new ControllerTask(this, 6));
            connectedDeviceAddress = null;
            activity1.prefs.putStringPref("bt_device", null);
            return;
        }

        // On the connect path the saved device is cleared first, and every other GATT device is
        // released before this one connects.
        connectedDeviceAddress = null;
        activity1.prefs.putStringPref("bt_device", null);
        stopBleScan();
        refreshPreviewUi();
        activity1.hostActivity.runOnUiThread(new UiTask(this, 28));
        activity1.hostActivity.runOnUiThread(new ApplyZoomTask(this, 7));
        disconnectGattDevices();
        // The tag is built from the address with spaces removed, colons turned into underscores
        // and letters lowercased, so "AA:BB:CC:DD:EE:FF" becomes "bt_device_aa_bb_cc_dd_ee_ff".
        setViewVisibilityUi(activity1.rootView.findViewWithTag("bt_device_" + address.replace(" ", "").replace(":", "_").toLowerCase()), true);
        ActivityHost holder = activity1.host;
        (holder == null ? null : holder.activity).runOnUiThread(new ControllerTask(this, 7));

        BluetoothDevice remoteDevice1 = activity1.bluetoothAdapter.getRemoteDevice(address);
        try {
            // autoConnect is false. If connectGatt throws, gatt stays null and the connect call
            // below is skipped.
            gatt = remoteDevice1.connectGatt(activity1.appContext, false, new DeviceGattCallback(this, remoteDevice1));
        } catch (Exception e) {
            activity1.logException(e, new Pair[0]);
            e.printStackTrace();
        }
        if (gatt != null) gatt.connect();
    }

    public static final long[] exposureStepsNs;
    /**
     * Covers timer settings -1 to 4 and 90, and any other value keeps the current text.
     */
    public final void updateTimerText() {
        int intValue = CameraActivity.timerSetting;
        switch (intValue) {
            case -1:
                activity.timerText.setText(2131624241);
                return;
            case 0:
                activity.timerText.setText(2131624562);
                return;
            case 1:
                activity.timerText.setText(2131624506);
                return;
            case 2:
                activity.timerText.setText(2131624464);
                return;
            case 3:
                activity.timerText.setText(2131624560);
                return;
            case 4:
                activity.timerText.setText(2131624561);
                return;
            default:
                if (intValue != 90) {
                    return;
                }
                activity.timerText.setText(2131624559);
        }
    }
    /**
     * Timer.purge only removes tasks that are already cancelled, so both timers stay scheduled and
     * usable. The UI task is posted before stopping, and the three cached ids are cleared last so
     * later calls start from null.
     */
    public final void stopAllTimers() {
        CameraActivity activity = this.activity;
        activity.hostActivity.runOnUiThread(new ControllerRunnable(this, 2));
        stopTimer();
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.purge();
        }
        cancelPendingTask();
        Timer timer2 = this.autoFocusTimer;
        if (timer2 != null) {
            timer2.purge();
        }
        this.cameraIndex = null;
        this.pendingButtonId = null;
        this.lastMode2 = null;
    }
    /**
     * Skipped when there is no overlay or the host activity is null or finishing. The overlay grid
     * copies the main grid's type, border and crop only when several conditions all hold. The
     * overlay must be on and a frame guide active, with external grid mode 0 and a positive grid
     * count. Otherwise task 4 is posted instead.
     */
    public final void applyGridSettings() {
        CameraActivity activity = this.activity;
        if (activity.focusOverlay != null) {
            Activity hostActivity = activity.hostActivity;
            if (hostActivity != null && !hostActivity.isFinishing()) {
                Integer num2 = 1;
                if (activity.overlayEnabled.equals(num2) && (CameraActivity.frameGuideMode.intValue() > 0 || CameraActivity.frameGuideRatio.intValue() > 0 || CameraActivity.anamorphicMode.equals(num2) && CameraActivity.anamorphicGuideRatio.intValue() > 0) && CameraActivity.externalGridMode == 0 && CameraActivity.externalGridCount > 0) {
                    FocusOverlay overlayHolder2 = activity.focusOverlay;
                    if (overlayHolder2.gridView != null) {
                        Handler handler2 = overlayHolder2.handler;
                        if (handler2 != null) {
                            handler2.post(new VisibilityTask(overlayHolder2, 1));
                        }
                    }
                    int i2 = activity.gridView.getType();
                    FocusOverlay overlayHolder3 = activity.focusOverlay;
                    GridView gridView = overlayHolder3.gridView;
                    if (gridView != null) {
                        gridView.setType(i2);
                    }
                    boolean b2 = activity.gridView.getBorder();
                    FocusOverlay overlayHolder4 = activity.focusOverlay;
                    GridView gridView2 = overlayHolder4.gridView;
                    if (gridView2 != null) {
                        gridView2.setBorder(b2);
                    }
                    boolean b3 = activity.gridView.getCrop();
                    FocusOverlay overlayHolder5 = activity.focusOverlay;
                    GridView gridView3 = overlayHolder5.gridView;
                    if (gridView3 != null) {
                        gridView3.setCrop(b3);
                    }
                } else {
                    FocusOverlay overlayHolder = activity.focusOverlay;
                    Handler handler = overlayHolder.handler;
                    if (handler != null) {
                        handler.post(new VisibilityTask(overlayHolder, 4));
                    }
                }
            }
        }
    }
    /**
     * The text starts as the "3.7" string, so a preset outside 5, 10, 20, 37 and 99 shows that.
     * Preset 99 uses a fixed string and dims and locks the quality buttons. Every other preset
     * re-enables them.
     */
    public final void updateVersionText() {
        StringBuilder sb = new StringBuilder("3.7");
        CameraActivity activity = this.activity;
        String string = SizeConfigurator.appendString(activity.resources, 2131624296, sb);
        // The file chunk size (cycleChunkSize steps 5, 10, 20, 37, 99).
        int intValue = CameraActivity.fileChunkSize;
        switch (intValue) {
            case 5:
                sb = new StringBuilder("512");
                string = SizeConfigurator.appendString(activity.resources, 2131624418, sb);
                break;
            case 10:
                sb = new StringBuilder("1");
                string = SizeConfigurator.appendString(activity.resources, 2131624296, sb);
                break;
            case 20:
                sb = new StringBuilder("2");
                string = SizeConfigurator.appendString(activity.resources, 2131624296, sb);
                break;
            default:
                if (intValue != 37) {
                    if (intValue == 99) {
                        string = activity.resources.getString(2131624820);
                        break;
                    }
                } else {
                    sb = new StringBuilder("3.7");
                    string = SizeConfigurator.appendString(activity.resources, 2131624296, sb);
                }
        }
        activity.qualityText.setText(string);
        if (CameraActivity.fileChunkSize == 99) {
            activity.qualityBackground.setBackgroundColor(activity.resources.getColor(2131034144, null));
            activity.qualityPanel.setAlpha(0.5f);
            activity.qualityDownButton.setClickable(false);
            activity.qualityUpButton.setClickable(false);
        } else {
            activity.qualityPanel.setAlpha(1.0f);
            activity.qualityDownButton.setClickable(true);
            activity.qualityUpButton.setClickable(true);
            activity.qualityBackground.setBackgroundColor(activity.resources.getColor(2131034255, null));
        }
    }
    /**
     * Moves the hot-pixel setting one step through hotPixelValues, wrapping at both ends. It then
     * applies the value and saves it per camera under "hot_pixels_" plus the camera id. Nothing
     * happens when the list is null or empty. With duplicate entries, the first match decides the
     * position.
     */
    public final void cycleHotPixelValue(boolean forward) {
        CameraActivity activity = this.activity;
        if ((activity.hotPixelValues != null) && (activity.hotPixelValues.length != 0)) {
            int previousValue = CameraActivity.hotPixelValue;

            for (int i = 0; i < activity.hotPixelValues.length; i++) {
                if (activity.hotPixelValues[i] == CameraActivity.hotPixelValue) {
                    if (forward) {
                        int next = i + 1;
                        if (next == activity.hotPixelValues.length) {
                            CameraActivity.hotPixelValue = activity.hotPixelValues[0];
                        } else {
                            CameraActivity.hotPixelValue = activity.hotPixelValues[next];
                        }
                    } else {
                        int prev = i - 1;
                        if (prev == -1) {
                            CameraActivity.hotPixelValue = activity.hotPixelValues[activity.hotPixelValues.length - 1];
                        } else {
                            CameraActivity.hotPixelValue = activity.hotPixelValues[prev];
                        }
                    }
                    break;
                }
            }

            // Value not in the list (or unchanged): fall back to the first entry
            if (previousValue == CameraActivity.hotPixelValue) {
                CameraActivity.hotPixelValue = activity.hotPixelValues[0];
            }

            updateMc2Label();
            activity.applyHotPixelSetting();
            activity.settingsController.changed = true;
            CameraPrefs cp = activity.cameraPrefs;
            cp.putIntPref(MathUtils2.keyBuilder(cp, "hot_pixels_").append(CameraActivity.cameraId).toString(), CameraActivity.hotPixelValue);
        }
    }
    /**
     * Opens the system folder picker for the volume whose UUID matches volumeUuid, ignoring case.
     * Nothing happens below API 26 or when no volume matches. It also stops when the needed lists
     * are empty: the volume-tree mode needs "thirty" non-empty, and the other mode needs either
     * list non-empty.
     */
    public final void selectStorageVolume(String volumeUuid) {
        if (Build.VERSION.SDK_INT >= 26) {
            CameraActivity activity = this.activity;
            HashMap storageMap = activity.getStorageVolumes();
            if ((!activity.useVolumeTreeIntent || !((ArrayList) storageMap.get("thirty")).isEmpty()) && (!((ArrayList) storageMap.get("thirty")).isEmpty() || !((ArrayList) storageMap.get("secondary")).isEmpty())) {
                StorageVolume selectedVolume = null;
                // Cleared first so a failed lookup leaves no stale UUID behind.
                activity.storageUuid = null;
                boolean found = false;
                ArrayList secondary = (ArrayList) storageMap.get("secondary");
                int secondaryCount = secondary.size();
                // There is no break, so when several volumes match, the last one wins. "secondary"
                // is searched first, and "thirty" only when it had no match.
                for (int index = 0; index < secondaryCount; index++) {
                    StorageVolume sv = (StorageVolume) secondary.get(index);
                    if (sv.getUuid().equalsIgnoreCase(volumeUuid)) {
                        found = true;
                        selectedVolume = sv;
                    }
                }

                if (!found) {
                    ArrayList thirty = (ArrayList) storageMap.get("thirty");
                    int thirtyCount = thirty.size();
                    for (int index = 0; index < thirtyCount; index++) {
                        StorageVolume sv = (StorageVolume) thirty.get(index);
                        if (sv.getUuid().equalsIgnoreCase(volumeUuid)) {
                            selectedVolume = sv;
                        }
                    }
                }

                if (selectedVolume != null) {
                    activity.storageUuid = selectedVolume.getUuid();
                    if (activity.useVolumeTreeIntent) {
                        Intent intent = selectedVolume.createOpenDocumentTreeIntent();
                        // Flags 1 and 2 are Intent.FLAG_GRANT_READ_URI_PERMISSION and
                        // FLAG_GRANT_WRITE_URI_PERMISSION.
                        intent.addFlags(1);
                        intent.addFlags(2);

                        try {
                            // Both picker paths use request code 1034, so the result handler
                            // cannot tell them apart. active is set only when the launch did not
                            // throw.
                            activity.startForResult(1034, intent);
                            this.active = true;
                        } catch (Exception ex) {
                            activity.reportException(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent.addFlags(1);
                        intent.addFlags(2);
                        if (Build.VERSION.SDK_INT >= 26) {
                            // The initial-folder hint is optional. A failure here is reported and
                            // the picker still launches without it.
                            try {
                                String uuid = selectedVolume.getUuid();
                                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.fromFile(new File("/storage/" + uuid)));
                            } catch (NullPointerException e) {
                                activity.reportException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }

                        try {
                            activity.startForResult(1034, intent);
                            this.active = true;
                        } catch (Exception ex) {
                            activity.reportException(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    /**
     * Rebuilds baseItems from scratch, keeping only external-facing cameras (LENS_FACING 2) with
     * output sizes for both SurfaceTexture and MediaCodec. The id to select is cameraId when
     * given, else the stored "camera" preference, else "0". CameraActivity.cameraId changes only
     * if that id is among the kept cameras.
     */
    public final void loadCameraIds(String cameraId) {
        this.baseItems.clear();
        String defaultCamera = this.activity.cameraPrefs.preferences.getString("camera", "0");

        try {
            String selectedId = defaultCamera;
            if (cameraId != null) {
                selectedId = cameraId;
            }

            // Any exception from the camera manager ends the scan silently and keeps the entries
            // added so far.
            for (String id : this.cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = this.cameraManager.getCameraCharacteristics(id);
                if (characteristics != null) {
                    int lensFacing;

                    try {
                        lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING).intValue();
                    } catch (Exception e) {
                        // A missing or unreadable facing value becomes -1, which skips the camera.
                        lensFacing = -1;
                    }

                    // 2 = LENS_FACING_EXTERNAL
                    if (lensFacing == 2) {
                        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        Size[] rawSizes;
                        Size[] encoderSizes = null;

                        try {
                            rawSizes = map.getOutputSizes(SurfaceTexture.class);

                            try {
                                encoderSizes = map.getOutputSizes(MediaCodec.class);
                            } catch (Exception e) {
                            }
                        } catch (Exception e) {
                            rawSizes = null;
                        }

                        if (rawSizes != null && encoderSizes != null) {
                            String[] entry = new String[4];
                            entry[0] = id;
                            // Index 3 holds the facing as text, and indexes 1 and 2 stay null.
                            entry[3] = String.valueOf(2);
                            if (!this.baseItems.contains(entry)) {
                                this.baseItems.add(entry);
                            }

                            if (id.equals(selectedId)) {
                                CameraActivity.cameraId = id;
                                // openCamera opens the primary id, read right after this scan.
                                CameraActivity.primaryCameraId = id;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }
    public final void setViewVisibilityUi(View view, boolean visible) {
        CameraActivity activity = this.activity;
        activity.hostActivity.runOnUiThread(new SetupTask(view, visible, 0));
    }
    /**
     * Modes 0, 1, 8 and 9 have their own icon, and all others share one. The button is selected
     * for every mode except -1 and 10.
     */
    public final void updateModeIcon() {
        int x4;
        switch (CameraActivity.orientation) {
            case 0:
                x4 = 2131165460;
                break;
            case 1:
                x4 = 2131165462;
                break;
            case 8:
                x4 = 2131165461;
                break;
            case 9:
                x4 = 2131165459;
                break;
            default:
                x4 = 2131165469;
        }

        this.activity.modeButton.setCompoundDrawablesWithIntrinsicBounds(x4, 0, 0, 0);
        if (!CameraActivity.orientation.equals(-1) && !CameraActivity.orientation.equals(10)) {
            this.activity.modeButton.setSelected(true);
        } else {
            this.activity.modeButton.setSelected(false);
        }

    }
    /**
     * Exceptions are swallowed, so a call for a receiver that is not registered has no effect.
     */
    public final void unregisterScanReceiver() {
        if (this.hdrPending) {
            try {
                CameraActivity activity = this.activity;
                activity.hostActivity.unregisterReceiver(activity.scanReceiver);
            } catch (Exception e) {
            }
        }
    }
    /**
     * 2 and 0 are CaptureRequest FLASH_MODE_TORCH and FLASH_MODE_OFF. The flash toggle and a torch
     * mode other than off (setTorch) light it.
     */
    public final void updateFlashMode() {
        if (CameraActivity.flashState || CameraActivity.torchMode > 0) {
            this.activity.requestBuilder.set(CaptureRequest.FLASH_MODE, 2);
        } else {
            this.activity.requestBuilder.set(CaptureRequest.FLASH_MODE, 0);
        }
    }
    /**
     * Going up, the type cycles -1 → 0 → 1 → 2 → -1, and going down it runs the reverse. With
     * notify set, up from 2 wraps to 0 and skips the off state. Entering -1 stops preview capture,
     * and 2 → 0 through notify neither stops nor refreshes. Every other change refreshes the
     * preview.
     */
    public final void cycleHistogramType(boolean up, boolean notify) {
        if (CameraActivity.histogramType.equals(-1)) {
            if (up) {
                CameraActivity.histogramType = 0;
            } else {
                CameraActivity.histogramType = 2;
            }

            Boolean shown = CameraActivity.histogramShown;
            this.refreshPreview();
        } else if (CameraActivity.histogramType.equals(0)) {
            if (up) {
                CameraActivity.histogramType = 1;
                this.refreshPreview();
            } else {
                CameraActivity.histogramType = -1;
                this.stopPreviewCapture();
            }
        } else if (CameraActivity.histogramType.equals(1)) {
            if (up) {
                CameraActivity.histogramType = 2;
            } else {
                CameraActivity.histogramType = 0;
            }

            Boolean shown = CameraActivity.histogramShown;
            this.refreshPreview();
        } else if (CameraActivity.histogramType.equals(2)) {
            if (up) {
                if (notify) {
                    CameraActivity.histogramType = 0;
                } else {
                    CameraActivity.histogramType = -1;
                    this.stopPreviewCapture();
                }
            } else {
                CameraActivity.histogramType = 1;
                this.refreshPreview();
            }
        }

        // The view is only reconfigured for an active type. Type 2 gets a maximum of 1, and the
        // others get 1024.
        if (CameraActivity.histogramType > -1) {
            this.activity.histogramView.setType(CameraActivity.histogramType);
            this.activity.histogramView.setMaximum(CameraActivity.histogramType.intValue() != 2 ? 1024 : 1);
        }

        // The type is stored even when it is -1, so the off state persists as well.
        CameraPrefs cp = this.activity.cameraPrefs;
        cp.getClass();
        cp.putIntPref("histogram_type", CameraActivity.histogramType);
        this.updateNlLabel();
        this.updateVolumeControls();
    }
    /**
     * Skipped while animating. Posts task 11 when any of the twelve modes is 1, else task 12.
     */
    public final void updateFeatureAvailability() {
        Integer one = 1;
        if (!this.animating) {
            CameraActivity activity;
            UiUpdateRunnable r2;
            if (CameraActivity.zebraMode.equals(one)
                    || CameraActivity.peakingMode.equals(one)
                    || CameraActivity.falseColorMode.equals(one)
                    || CameraActivity.waveformMode.equals(one)
                    || CameraActivity.vectorscopeMode.equals(one)
                    || CameraActivity.clippingMode.equals(one)
                    || CameraActivity.levelMode.equals(one)
                    || CameraActivity.magnifierMode.equals(one)
                    || CameraActivity.monochromeMode.equals(one)
                    || CameraActivity.focusAssistMode.equals(one)
                    || CameraActivity.exposureAssistMode.equals(one)
                    || CameraActivity.lumaMode.equals(one)) {
                activity = this.activity;
                r2 = new UiUpdateRunnable(activity, 11);
            } else {
                activity = this.activity;
                r2 = new UiUpdateRunnable(activity, 12);
            }

            activity.hostActivity.runOnUiThread(r2);
        }
    }
    /**
     * Returns the provider's _display_name for content URIs. Otherwise it returns the path after
     * the last '/', so "/a/b/clip.mp4" gives "clip.mp4". The URI must have a scheme, and it needs
     * a path when no name is found.
     */
    public final String resolveFileName(Uri uri) {
        String originalUri = null;
        String resultUri;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = this.activity.context.getContentResolver().query(uri, (String[]) null, (String) null, (String[]) null, (String) null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex("_display_name");
                        if (idx >= 0) {
                            resultUri = cursor.getString(idx);
                            originalUri = resultUri;
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even when reading the column
                    // throws.
                    cursor.close();
                }
            }
        }

        if (originalUri == null) {
            originalUri = uri.getPath();
            int cut = originalUri.lastIndexOf(47);
            if (cut != -1) {
                resultUri = originalUri.substring(cut + 1);
                originalUri = resultUri;
            }
        }

        return originalUri;
    }
    /**
     * Modes other than 0, 1, 8, 9 and 10 keep the previous text.
     */
    public final void updateShutterText2() {
        switch (CameraActivity.orientation) {
            case 0:
                activity.modeText.setText(2131624378);
                break;
            case 1:
                activity.modeText.setText(2131624638);
                break;
            case 8:
                activity.modeText.setText(2131624379);
                break;
            case 9:
                activity.modeText.setText(2131624639);
                break;
            case 10:
                activity.modeText.setText(2131624791);
        }
    }
    public final void refreshPreviewUi() {
        CameraActivity activity = this.activity;
        activity.hostActivity.runOnUiThread(new ControllerTask(this, 23));
    }
    /**
     * Sets the lens focal length on the current request. This needs a request builder and more
     * than one listed focal length, in focalLengths or else extraFocalLengths. With vendorZoom, it
     * also needs lensMode 1 and a non-zero length, and skips 5.11 on ids "0" and "2" of a
     * multi-camera device. Otherwise the standard LENS_FOCAL_LENGTH key is used.
     */
    public final void applyFocusDistance() {
        CaptureRequest.Builder request = this.activity.requestBuilder;
        if (request != null) {
            float[] apertures = this.activity.focalLengths;
            if (apertures != null && apertures.length > 1 || (apertures = this.activity.extraFocalLengths) != null && apertures.length > 1) {
                if (this.activity.vendorZoom) {
                    if (this.activity.lensMode == 1 && !CameraActivity.focalLength.equals(0.0F) && (!this.activity.multiCameraDevice || !this.activity.activeCameraId.equals("0") && !this.activity.activeCameraId.equals("2") || !CameraActivity.focalLength.equals(5.11F))) {
                        this.activity.requestBuilder.set(FlashKeys.lensFocalLength, CameraActivity.focalLength);
                        return;
                    }
                } else {
                    request.set(CaptureRequest.LENS_FOCAL_LENGTH, CameraActivity.focalLength);
                    return;
                }
            }
        }

    }
    /**
     * Steps indicatorsHide through 0, 1 and 2, wrapping at both ends, and saves it under
     * "indicators_hide".
     */
    public final void cycleIndicatorsMode(boolean up) {
        if (up) {
            if (CameraActivity.indicatorsHide == 2) {
                CameraActivity.indicatorsHide = 0;
            } else {
                CameraActivity.indicatorsHide = MathUtils2.add(CameraActivity.indicatorsHide, 1);
            }
        } else if (CameraActivity.indicatorsHide == 0) {
            CameraActivity.indicatorsHide = 2;
        } else {
            CameraActivity.indicatorsHide = CameraActivity.indicatorsHide - 1;
        }

        if (CameraActivity.indicatorsHide.equals(0)) {
            this.setupLayoutTransition();
        } else if (CameraActivity.indicatorsHide.equals(3)) {
            this.disableProcessing();
        }

        this.updateFocusModeLabel();
        CameraPrefs cp = this.activity.cameraPrefs;
        cp.getClass();
        cp.putIntPref("indicators_hide", CameraActivity.indicatorsHide);
    }
    public final void updateGridVisibility() {
        // z is 1 only for audio source 4 with Bluetooth SCO active.
        int z = CameraActivity.audioSource.equals(4) && this.isBluetoothScoActive() ? 1 : 0;
        CameraActivity activity = this.activity;
        activity.hostActivity.runOnUiThread(new ApplyFocusTask(this, z, 2));
    }
    /**
     * Converts an exposure step into a share of the frame interval. The exponent is id/2, plus
     * 0.085 on odd ids, so an odd id n gives about 1.5 × 2^((n-1)/2) and falls between the
     * neighbouring whole stops. The fraction is dropped twice: the int cast truncates 2^exp ×
     * rate, and Math.round makes the divisor whole nanoseconds. Example: id 3 at 24 fps gives
     * 2^1.585 ≈ 3.0, and 3 × 24 = 72. Then 1e9 / 72 rounds to 13888889, so the result is duration
     * / 13888889 × phaseDuration.
     */
    public final float computeExposureTime(int id, int phaseDuration, long duration) {
        double rate = this.activity.frameRate.floatValue();
        float stops = id;
        float halfStops = stops / 2.0F;
        // Odd steps get a small offset on top of the half-stop exponent
        return (float) duration / (long) Math.round(1E09F / (int) (Math.pow(2.0, stops % 2.0F != 0.0F ? halfStops + 0.085F : halfStops) * rate))
                * phaseDuration;
    }
    /**
     * For the current optionMode (0–3), selects the button whose number equals that mode's stored
     * option and clears the others. An optionMode outside 0–3 clears all five.
     */
    public final void updateFilterButtons() {
        Integer five = 5;
        Integer four = 4;
        Integer three = 3;
        Integer two = 2;
        Integer one = 1;
        CameraActivity activity = this.activity;
        Integer zero = 0;
        if (activity.optionMode.equals(zero) && CameraActivity.optionForModeZero.equals(one) || activity.optionMode.equals(one) && CameraActivity.optionForModeOne.equals(one)
                || activity.optionMode.equals(two) && CameraActivity.optionForModeTwo.equals(one) || activity.optionMode.equals(three) && CameraActivity.optionForModeThree.equals(one)) {
            activity.optionOneButton.setSelected(true);
        } else {
            activity.optionOneButton.setSelected(false);
        }

        if (activity.optionMode.equals(zero) && CameraActivity.optionForModeZero.equals(two) || activity.optionMode.equals(one) && CameraActivity.optionForModeOne.equals(two)
                || activity.optionMode.equals(two) && CameraActivity.optionForModeTwo.equals(two) || activity.optionMode.equals(three) && CameraActivity.optionForModeThree.equals(two)) {
            activity.optionTwoButton.setSelected(true);
        } else {
            activity.optionTwoButton.setSelected(false);
        }

        if (activity.optionMode.equals(zero) && CameraActivity.optionForModeZero.equals(three) || activity.optionMode.equals(one) && CameraActivity.optionForModeOne.equals(three)
                || activity.optionMode.equals(two) && CameraActivity.optionForModeTwo.equals(three) || activity.optionMode.equals(three) && CameraActivity.optionForModeThree.equals(three)) {
            activity.optionThreeButton.setSelected(true);
        } else {
            activity.optionThreeButton.setSelected(false);
        }

        if (activity.optionMode.equals(zero) && CameraActivity.optionForModeZero.equals(four) || activity.optionMode.equals(one) && CameraActivity.optionForModeOne.equals(four)
                || activity.optionMode.equals(two) && CameraActivity.optionForModeTwo.equals(four) || activity.optionMode.equals(three) && CameraActivity.optionForModeThree.equals(four)) {
            activity.optionFourButton.setSelected(true);
        } else {
            activity.optionFourButton.setSelected(false);
        }

        if (activity.optionMode.equals(zero) && CameraActivity.optionForModeZero.equals(five) || activity.optionMode.equals(one) && CameraActivity.optionForModeOne.equals(five)
                || activity.optionMode.equals(two) && CameraActivity.optionForModeTwo.equals(five) || activity.optionMode.equals(three) && CameraActivity.optionForModeThree.equals(five)) {
            activity.optionFiveButton.setSelected(true);
            return;
        }
        activity.optionFiveButton.setSelected(false);
    }
    public final void updateHistogramLabel() {
        if (CameraActivity.histogramLabelMode.equals(1)) {
            this.activity.histogramLabel.setText(2131624864);
        } else {
            this.activity.histogramLabel.setText(2131624612);
        }
    }
    public final void stopBleScan() {
        CameraActivity activity = this.activity;
        // The flag keeps stopScan from running for a scan that is not active, so repeated calls do
        // nothing.
        if (activity.scanning) {
            activity.bleScanner.stopScan(this.scanCallback);
            activity.scanning = false;
        }
    }
    /**
     * Pushes one aspect ratio to the main grid and, when present, the overlay grid. proportion is
     * a ratio code that is mostly width/height × 100 (178 → 160:90, 235 → 235:100). A code of 0 or
     * 1 means the ratio comes from the preview size instead. Nothing happens when frameGuideRatio
     * or previewSize is null.
     */
    public final void applyPreviewSize() {
        if (CameraActivity.frameGuideRatio != null && CameraActivity.previewSize != null) {
            int proportion = CameraActivity.frameGuideRatio;
            Size winnerSize = CameraActivity.previewSize;
            // w starts at 255 so that code 255 only needs to set h, giving 255:100.
            int w = 255;
            int h = 0;
            if (CameraActivity.anamorphicMode.equals(1)) {
                if (CameraActivity.anamorphicGuideRatio.intValue() > 0) {
                    proportion = CameraActivity.anamorphicGuideRatio;
                    // With a guide ratio and no desqueeze, a stretch above 1 widens the fitted
                    // width and switches to that stretched size's own ratio (proportion 0). The
                    // stretch is the desqueeze ratio the preview's layout is widened by.
                    if (!(CameraActivity.desqueezeFactor > 1.0F) && CameraActivity.desqueezeRatio > 1.0F) {
                        float width = fitToAspectRatio(winnerSize).getWidth();
                        // Width is rounded to a multiple of 4. Stretch 1.33 on width 1920 gives
                        // 2553.6 / 4 = 638.4, which rounds to 638, and 638 × 4 = 2552.
                        int pW = Math.round(CameraActivity.desqueezeRatio.floatValue() * width / 4.0F) * 4;
                        int pH = CameraActivity.previewSize.getHeight();
                        winnerSize = new Size(pW, pH);
                        proportion = 0;
                    }
                } else if (CameraActivity.desqueezeFactor > 1.0F) {
                    if (CameraActivity.desqueezeFactor.equals(1.25F)) {
                        proportion = 220;
                    } else if (CameraActivity.desqueezeFactor.equals(1.33F)) {
                        proportion = 235;
                    } else if (CameraActivity.desqueezeFactor.equals(1.55F)) {
                        proportion = 276;
                    } else if (CameraActivity.desqueezeFactor.equals(1.43F)) {
                        proportion = 255;
                    } else {
                        proportion = 0;
                    }
                }
            } else if (CameraActivity.desqueezeRatio > 1.0F) {
                float width = winnerSize.getWidth();
                int pW = Math.round(CameraActivity.desqueezeRatio.floatValue() * width / 4.0F) * 4;
                int pH = CameraActivity.previewSize.getHeight();
                winnerSize = new Size(pW, pH);
            }

            if (proportion != 0 && proportion != 1) {
                switch (proportion) {
                    case 100 -> {
                        w = 100;
                        h = 100;
                    }
                    case 110 -> {
                        w = 110;
                        h = 100;
                    }
                    case 125 -> {
                        w = 500;
                        h = 400;
                    }
                    case 133 -> {
                        w = 400;
                        h = 300;
                    }
                    case 150 -> {
                        h = 200;
                        w = 300;
                    }
                    case 156 -> {
                        w = 140;
                        h = 90;
                    }
                    case 160 -> {
                        w = 160;
                        h = 100;
                    }
                    case 178 -> {
                        w = 160;
                        h = 90;
                    }
                    case 185 -> {
                        w = 185;
                        h = 100;
                    }
                    case 200 -> {
                        w = 180;
                        h = 90;
                    }
                    case 211 -> {
                        w = 190;
                        h = 90;
                    }
                    case 220 -> {
                        w = 220;
                        h = 100;
                    }
                    case 233 -> {
                        w = 210;
                        h = 90;
                    }
                    case 235 -> {
                        w = 235;
                        h = 100;
                    }
                    case 239 -> {
                        w = 239;
                        h = 100;
                    }
                    case 255 -> h = 100;
                    case 260 -> {
                        w = 260;
                        h = 100;
                    }
                    case 276 -> {
                        w = 279;
                        h = 100;
                    }
                    default -> w = 0;
                }
            } else {
                // Codes 0 and 1 take the ratio from the preview size, after any stretch applied
                // above.
                Size c = CameraMathUtils.matchAspectRatio(winnerSize, false);
                w = c.getWidth();
                h = c.getHeight();
            }

            // A zero width or height leaves both grids untouched. This happens for a code outside
            // the table or a degenerate matched size.
            if (w > 0 && h > 0) {
                CameraActivity activity = this.activity;
                GridView gridView = activity.gridView;
                gridView.proportionWidth = w;
                gridView.proportionHeight = h;
                gridView.computeCropSize();
                gridView.handler.post(new DispatchRunnable2(8, gridView));
                FocusOverlay overlayHolder = activity.focusOverlay;
                if (overlayHolder != null) {
                    GridView overlayGrid = overlayHolder.gridView;
                    if (overlayGrid != null) {
                        overlayGrid.proportionWidth = w;
                        overlayGrid.proportionHeight = h;
                        overlayGrid.computeCropSize();
                        overlayGrid.handler.post(new DispatchRunnable2(8, overlayGrid));
                    }
                }
            }
        }
    }

    public boolean modeLabelsVisible;
    public boolean closing;
    public final void toggleInfinityMode() {
        // The flag is flipped first so the posted UI tasks and the focus computation all read the
        // new value.
        boolean newFlag = !CameraActivity.infinityMode;
        CameraActivity.infinityMode = newFlag;

        CameraActivity act = this.activity;
        act.hostActivity.runOnUiThread(new UiActionTask(this, 0));

        act.hostActivity.runOnUiThread(new UiTask(this, 19));

        // Only a focus mode of "manual", compared case-insensitively, touches focus distance;
        // other modes only persist the flag and update the indicator.
        String flashMode = CameraActivity.focusMode;
        if (flashMode.equalsIgnoreCase("manual")) {
            if (CameraActivity.infinityMode) {
                // infinityMode is true in this branch, so the ternary always selects infinityValue
                // here.
                CameraActivity.focusDistance = CameraMathUtils.computeFocusDistance(act.focusRange,
                        CameraActivity.infinityMode ? CameraActivity.infinityValue : CameraActivity.normalFocusValue,
                        CameraActivity.focusOffset, CameraActivity.focusScale,
                        focalLengthOf(CameraActivity.selectedLens));
            } else {
                // Turning infinity off hands the focus update to the camera handler. If
                // cameraHandler is null, nothing is posted.
                Handler h = act.cameraHandler;
                if (h != null) {
                    try {
                        h.post(new ControllerTask(this, 2));
                    } catch (Exception ex) {
                        // A failed post is logged and swallowed so the preference write and
                        // indicator update still run.
                        act.logException(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
            }
        }

        CameraPrefs prefs = act.settingsStore;
        // The key ends with "infinity_mode_" followed by the camera id, so each camera keeps its
        // own flag. For camera id 1 it ends "infinity_mode_1".
        StringBuilder sb = MathUtils2.keyBuilder(prefs, "infinity_mode_");
        sb.append(CameraActivity.cameraId);
        String key = sb.toString();
        prefs.putBoolean(key, CameraActivity.infinityMode);

        // GONE, unlike INVISIBLE, also removes the indicator from layout.
        if (CameraActivity.infinityMode) {
            act.infinityIndicator.setVisibility(View.VISIBLE);
        } else {
            act.infinityIndicator.setVisibility(View.GONE);
        }
    }
    /**
     * True only when manual shutter is available, the target frame rate is within 6 to 60
     * inclusive, and no recording-size warning applies. For example, 60 passes while 5 and 61
     * fail.
     */
    public final boolean canUseManualShutter() {
        if (CameraActivity.manualShutterAvailable) {
            if (CameraActivity.targetFps <= 60
                    && CameraActivity.targetFps >= 6
                    && !this.needsRecordingSizeWarning()) {
                return true;
            }
        }
        return false;
    }
    /**
     * format must not be null, since a switch on a null String throws NullPointerException.
     * Matching is case-sensitive, and any unlisted format, including "RAW10", yields an empty
     * string.
     */
    public final String getRawFormatLabel(String format) {
        CameraActivity act = this.activity;
        switch (format) {
            case "raw8":
                return act.appContext.getString(2131624720);
            case "raw10":
                return act.appContext.getString(2131624710);
            case "raw12":
                return act.appContext.getString(2131624713);
            case "raw14":
                return act.appContext.getString(2131624716);
            case "raw16":
                return act.appContext.getString(2131624719);
            default:
                return "";
        }
    }
    /**
     * The antibanding button (cycleAbMode) is shown only when the camera lists more than one
     * mode; a null or single-entry array hides it. Only mode 0 (off) leaves it unselected. Modes 1
     * and 2 (50 and 60 Hz) put a fixed glyph in front of their label. An unknown mode returns with the button visible and its previous text and
     * state unchanged.
     */
    public final void updateModeLabel4() {
        CameraActivity act = this.activity;
        if (act.antibandingModes != null && act.antibandingModes.length > 1) {
            act.bracketModeButton.setVisibility(View.VISIBLE);
            switch (CameraActivity.antibandingMode) {
                case 0:
                    act.bracketModeButton.setText(2131624562);
                    act.bracketModeButton.setSelected(false);
                    return;
                case 1:
                    String bracketSteps = act.appContext.getString(2131624445);
                    act.bracketModeButton.setText("\u22ee" + bracketSteps);
                    act.bracketModeButton.setSelected(true);
                    return;
                case 2:
                    String bracketSteps2 = act.appContext.getString(2131624446);
                    act.bracketModeButton.setText("\u22ee" + bracketSteps2);
                    act.bracketModeButton.setSelected(true);
                    return;
                case 3:
                    act.bracketModeButton.setText(2131624462);
                    act.bracketModeButton.setSelected(true);
                    return;
                default:
                    return;
            }
        }
        act.bracketModeButton.setVisibility(View.GONE);
    }
    /**
     * The adapter and listeners are installed once, guarded by changeInProgress. Later calls only
     * resync the selection and refresh controls.
     */
    public final void setupSpinner() {
        CameraActivity act = this.activity;
        Spinner spinner = act.rootView.findViewById(R.id.navController);
        if (!this.changeInProgress) {

            ArrayList labelList = this.buildLabelList();
            ArrayAdapter adapter = new SpinnerAdapter(this, act.hostActivity, labelList, 2);
            adapter.setDropDownViewResource(2131427403);
            spinner.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new SpinnerItemListener(3, this));
            spinner.setOnTouchListener(new SpinnerTouchListener(1, this));
            CameraMathUtils.disablePopupFocus(spinner);
            // Set only after the adapter and listeners are attached.
            this.changeInProgress = true;
        }

        Integer modeName = CameraActivity.currentPreset;
        // The position comes from modeList but selects from the adapter built by buildLabelList.
        // The two lists must line up index for index, or the wrong preset is shown. indexOf gives
        // -1 when currentPreset is absent.
        int index = act.modeList.indexOf(modeName);
        spinner.setSelection(index);

        act.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 21));
        act.refreshControls();
    }
    /**
     * Tears down in a fixed order: preview, renderer timestamps, both capture sessions, then the
     * device. All of it runs under cameraLock.
     */
    public final void closeCamera() {
        CameraActivity act = this.activity;
        // closing is set before the lock is taken, so it is already true while this call waits on
        // the lock.
        this.closing = true;
        try {
            // If acquire throws, the exception is logged and the close still runs; release is
            // still attempted at the end.
            act.cameraLock.acquire();
        } catch (Exception ex) {
            act.logException(ex, new Pair[0]);
            ex.printStackTrace();
        }

        Object cameraHandle = act.cameraDevice;
        if (cameraHandle != null) {
            act.stopPreview();

            SurfaceRenderer renderer = act.renderer;
            if (renderer != null) {
                // Renderer timing is zeroed so the next start begins from cleared timestamps.
                renderer.started = false;
                renderer.presentationNanos = 0L;
                renderer.lastTimestampNanos = 0L;
                renderer.timestampNanos = 0L;
            }

            // cameraDevice is read again because stopPreview ran in between.
            cameraHandle = act.cameraDevice;
            if (cameraHandle != null) {

                CameraCaptureSession session = act.captureSession;
                if (session != null) {
                    try {
                        // Only IllegalStateException is caught here. It also clears sessionActive;
                        // any other exception propagates out of closeCamera.
                        session.close();
                    } catch (IllegalStateException ise) {
                        act.sessionActive = false;
                        act.logException(ise, new Pair[0]);
                        ise.printStackTrace();
                    }
                }

                session = act.secondaryCaptureSession;
                if (session != null) {
                    try {
                        session.close();
                    } catch (IllegalStateException ise) {
                        act.sessionActive = false;
                        act.logException(ise, new Pair[0]);
                        ise.printStackTrace();
                    }
                }
            }

            // Both session fields are cleared even when close threw, so no closed session is kept.
            act.captureSession = null;
            act.secondaryCaptureSession = null;

            if (act.cameraDevice != null) {
                try {
                    // The device is closed only after its sessions.
                    act.cameraDevice.close();
                } catch (Exception ex) {
                    act.logException(ex, new Pair[0]);
                    ex.printStackTrace();
                }
                // Cleared even if close threw.
                act.cameraDevice = null;
            }
        }

        try {
            act.cameraLock.release();
        } catch (Exception ex) {
            act.logException(ex, new Pair[0]);
            ex.printStackTrace();
        }
    }
    // Applies the vendor-specific capture request keys for the current mode on supported devices.
    public final void applyCaptureRequest() {
        // A "raw" capture format always takes case 0, whatever captureModeIndex holds.
        int flag = CameraActivity.captureModeIndex;
        if (CameraActivity.videoCodec.equals("raw")) {
            flag = 0;
        }

        // Continues only when isSonyDevice is set or deviceProfile matches one of the two profile
        // strings, compared case-insensitively. Every other device returns without touching the
        // request builder.
        if (!CameraActivity.isSonyDevice) {
            if (!(CameraActivity.deviceProfile.equalsIgnoreCase("sonyfromxz2") || CameraActivity.deviceProfile.equalsIgnoreCase("sonyfromxzp"))) {
                return;
            }
        }

        CameraActivity act = this.activity;
        // Only camera indexes 0 and 1 are handled; any other index leaves the request unchanged.
        if (act.cameraIndex == 1 || act.cameraIndex == 0) {
            try {
                boolean bl = this.canUseFastCapture();
                if (bl) {
                    // With fast capture available, the switch value picks the key set. Case 0
                    // writes enableKey 0 on every path, with or without hack support. Case 1 with
                    // hack support matches case 0 except modeKey is 0. Without hack support it
                    // writes enableKey 1 only if the current scene mode is supported, and
                    // otherwise writes nothing. Case 2 needs both hack support and vendor tags,
                    // sets flagKey to byte 1 instead of 0, and otherwise writes nothing. Any other
                    // value writes nothing.
                    switch (flag) {
                        case 0:
                            if (this.isHackSupported()) {
                                act.requestBuilder.set(FlashKeys.modeKey, 9);
                                if (act.vendorTagsSupported) {
                                    Object key = FlashKeys.flagKey;
                                    Object k1 = key;
                                    // flagKey is written only when vendor tags are on and the key
                                    // is reported as supported.
                                    if (this.isKeySupported((CaptureRequest.Key)key)) {
                                        act.requestBuilder.set((CaptureRequest.Key)k1, new byte[]{0});
                                    }
                                }

                            }

                            act.requestBuilder.set(FlashKeys.enableKey, 0);
                            return;
                        case 1:
                            if (this.isHackSupported()) {
                                act.requestBuilder.set(FlashKeys.modeKey, 0);
                                if (act.vendorTagsSupported) {
                                    Object key = FlashKeys.flagKey;
                                    Object k2 = key;
                                    if (this.isKeySupported((CaptureRequest.Key) key)) {
                                        act.requestBuilder.set((CaptureRequest.Key)k2, new byte[]{0});
                                    }
                                }

                                act.requestBuilder.set(FlashKeys.enableKey, 0);
                                return;
                            }
                            if (act.supportedSceneModes.contains(CameraActivity.currentSceneMode)) {
                                act.requestBuilder.set(FlashKeys.enableKey, 1);
                                return;
                            }
                            break;
                        case 2:
                            if (this.isHackSupported() && act.vendorTagsSupported) {
                                act.requestBuilder.set(FlashKeys.modeKey, 0);

                                Object key = FlashKeys.flagKey;
                                Object k3 = key;
                                byte priority = 1;
                                act.requestBuilder.set((CaptureRequest.Key)k3, new byte[]{priority});
                                act.requestBuilder.set(FlashKeys.enableKey, 0);
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Without fast capture, enableKey is always cleared. modeKey is reset only
                    // when isSonyDevice is set, not when only the profile string matched.
                    act.requestBuilder.set(FlashKeys.enableKey, 0);
                    if (CameraActivity.isSonyDevice) {
                        act.requestBuilder.set(FlashKeys.modeKey, 0);
                    }
                }
            } catch (Exception ex) {
                // Any exception is logged and swallowed. Keys already set on the builder before
                // the throw stay set.
                act.logException(ex, new Pair[0]);
                ex.printStackTrace();
            }
        }
    }
    // Steps the ISO to the next standard value up or down, clamped to the supported range.
    public final void adjustIsoRange(Boolean increase) {
        int isoMin = 25;
        int isoStep = 40;
        int isoAlt = 50;
        int isoLow = 75;
        int isoMid = 100;
        int isoHigh = 150;
        int isoMax = 200;
        int isoExt = 300;
        int isoCeiling = 400;
        int isoAbove = 600;
        int isoAltMax = 800;
        int isoTop = 1200;
        int isoPeak = 1600;
        int isoUltra = 2400;
        int isoSuper = 3200;
        int isoHyper = 4800;
        int isoHyper2 = 6400;
        int isoHyper3 = 9600;
        int isoHyper4 = 12800;
        int isoHyper5 = 25600;
        int isoExtreme = 51200;
        if (CameraActivity.isoRange != null) {
            int oldIso = CameraActivity.iso;
            // Both bounds come from isoRange, which is never null past this point. They are read
            // through toString and parsed back to Integer.
            Integer lowerIso = Integer.valueOf(((Integer) CameraActivity.isoRange.getLower()).toString());
            int min = lowerIso;
            Integer upperIso = Integer.valueOf(((Integer) CameraActivity.isoRange.getUpper()).toString());
            int max = upperIso;
            // The ISO is first clamped into [min, max]. oldIso is taken before the clamp, so a
            // clamp with no step still counts as a change and triggers the apply and save below.
            if (CameraActivity.iso < min) {
                Integer isoValue = min;
                CameraActivity.iso = isoValue;
            } else if (CameraActivity.iso > max) {
                Integer isoValue = max;
                CameraActivity.iso = isoValue;
            }

            // increase must not be null, since unboxing a null Boolean throws
            // NullPointerException. Stepping up picks the smallest ladder value above the current
            // ISO, capped at max. Example: ISO 120 with max 3200 becomes 150; with max 140 it
            // becomes 140. At 51200 or higher nothing changes.
            if (increase) {
                if (CameraActivity.iso < isoMin) {
                    if (max >= isoMin) {
                        Integer isoValue = isoMin;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMin <= CameraActivity.iso && CameraActivity.iso < isoStep) {
                    if (max >= isoStep) {
                        Integer isoValue = isoStep;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoStep <= CameraActivity.iso && CameraActivity.iso < isoAlt) {
                    if (max >= isoAlt) {
                        Integer isoValue = isoAlt;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAlt <= CameraActivity.iso && CameraActivity.iso < isoLow) {
                    if (max >= isoLow) {
                        Integer isoValue = isoLow;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoLow <= CameraActivity.iso && CameraActivity.iso < isoMid) {
                    if (max >= isoMid) {
                        Integer isoValue = isoMid;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMid <= CameraActivity.iso && CameraActivity.iso < isoHigh) {
                    if (max >= isoHigh) {
                        Integer isoValue = isoHigh;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHigh <= CameraActivity.iso && CameraActivity.iso < isoMax) {
                    if (max >= isoMax) {
                        Integer isoValue = isoMax;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMax <= CameraActivity.iso && CameraActivity.iso < isoExt) {
                    if (max >= isoExt) {
                        Integer isoValue = isoExt;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoExt <= CameraActivity.iso && CameraActivity.iso < isoCeiling) {
                    if (max >= isoCeiling) {
                        Integer isoValue = isoCeiling;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoCeiling <= CameraActivity.iso && CameraActivity.iso < isoAbove) {
                    if (max >= isoAbove) {
                        Integer isoValue = isoAbove;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAbove <= CameraActivity.iso && CameraActivity.iso < isoAltMax) {
                    if (max >= isoAltMax) {
                        Integer isoValue = isoAltMax;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAltMax <= CameraActivity.iso && CameraActivity.iso < isoTop) {
                    if (max >= isoTop) {
                        Integer isoValue = isoTop;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoTop <= CameraActivity.iso && CameraActivity.iso < isoPeak) {
                    if (max >= isoPeak) {
                        Integer isoValue = isoPeak;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoPeak <= CameraActivity.iso && CameraActivity.iso < isoUltra) {
                    if (max >= isoUltra) {
                        Integer isoValue = isoUltra;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoUltra <= CameraActivity.iso && CameraActivity.iso < isoSuper) {
                    if (max >= isoSuper) {
                        Integer isoValue = isoSuper;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoSuper <= CameraActivity.iso && CameraActivity.iso < isoHyper) {
                    if (max >= isoHyper) {
                        Integer isoValue = isoHyper;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper <= CameraActivity.iso && CameraActivity.iso < isoHyper2) {
                    if (max >= isoHyper2) {
                        Integer isoValue = isoHyper2;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper2 <= CameraActivity.iso && CameraActivity.iso < isoHyper3) {
                    if (max >= isoHyper3) {
                        Integer isoValue = isoHyper3;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper3 <= CameraActivity.iso && CameraActivity.iso < isoHyper4) {
                    if (max >= isoHyper4) {
                        Integer isoValue = isoHyper4;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper4 <= CameraActivity.iso && CameraActivity.iso < isoHyper5) {
                    if (max >= isoHyper5) {
                        Integer isoValue = isoHyper5;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper5 <= CameraActivity.iso && CameraActivity.iso < isoExtreme) {
                    if (max >= isoExtreme) {
                        Integer isoValue = isoExtreme;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = max;
                        CameraActivity.iso = isoValue;
                    }
                }

            } else {
                // Stepping down picks the largest ladder value below the current ISO, floored at
                // min. Example: ISO 150 becomes 100; ISO 100 with min 80 becomes 80, because 75 is
                // below min. Above 51200 no branch matches and the ISO is unchanged.
                if (isoHyper5 < CameraActivity.iso && CameraActivity.iso <= isoExtreme) {
                    if (min <= isoHyper5) {
                        Integer isoValue = isoHyper5;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper4 < CameraActivity.iso && CameraActivity.iso <= isoHyper5) {
                    if (min <= isoHyper4) {
                        Integer isoValue = isoHyper4;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper3 < CameraActivity.iso && CameraActivity.iso <= isoHyper4) {
                    if (min <= isoHyper3) {
                        Integer isoValue = isoHyper3;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper2 < CameraActivity.iso && CameraActivity.iso <= isoHyper3) {
                    if (min <= isoHyper2) {
                        Integer isoValue = isoHyper2;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHyper < CameraActivity.iso && CameraActivity.iso <= isoHyper2) {
                    if (min <= isoHyper) {
                        Integer isoValue = isoHyper;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoSuper < CameraActivity.iso && CameraActivity.iso <= isoHyper) {
                    if (min <= isoSuper) {
                        Integer isoValue = isoSuper;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoUltra < CameraActivity.iso && CameraActivity.iso <= isoSuper) {
                    if (min <= isoUltra) {
                        Integer isoValue = isoUltra;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoPeak < CameraActivity.iso && CameraActivity.iso <= isoUltra) {
                    if (min <= isoPeak) {
                        Integer isoValue = isoPeak;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoTop < CameraActivity.iso && CameraActivity.iso <= isoPeak) {
                    if (min <= isoTop) {
                        Integer isoValue = isoTop;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAltMax < CameraActivity.iso && CameraActivity.iso <= isoTop) {
                    if (min <= isoAltMax) {
                        Integer isoValue = isoAltMax;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAbove < CameraActivity.iso && CameraActivity.iso <= isoAltMax) {
                    if (min <= isoAbove) {
                        Integer isoValue = isoAbove;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoCeiling < CameraActivity.iso && CameraActivity.iso <= isoAbove) {
                    if (min <= isoCeiling) {
                        Integer isoValue = isoCeiling;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoExt < CameraActivity.iso && CameraActivity.iso <= isoCeiling) {
                    if (min <= isoExt) {
                        Integer isoValue = isoExt;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMax < CameraActivity.iso && CameraActivity.iso <= isoExt) {
                    if (min <= isoMax) {
                        Integer isoValue = isoMax;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoHigh < CameraActivity.iso && CameraActivity.iso <= isoMax) {
                    if (min <= isoHigh) {
                        Integer isoValue = isoHigh;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMid < CameraActivity.iso && CameraActivity.iso <= isoHigh) {
                    if (min <= isoMid) {
                        Integer isoValue = isoMid;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoLow < CameraActivity.iso && CameraActivity.iso <= isoMid) {
                    if (min <= isoLow) {
                        Integer isoValue = isoLow;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoAlt < CameraActivity.iso && CameraActivity.iso <= isoLow) {
                    if (min <= isoAlt) {
                        Integer isoValue = isoAlt;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoStep < CameraActivity.iso && CameraActivity.iso <= isoAlt) {
                    if (min <= isoStep) {
                        Integer isoValue = isoStep;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (isoMin < CameraActivity.iso && CameraActivity.iso <= isoStep) {
                    if (min <= isoMin) {
                        Integer isoValue = isoMin;
                        CameraActivity.iso = isoValue;
                    } else {
                        Integer isoValue = min;
                        CameraActivity.iso = isoValue;
                    }
                } else if (CameraActivity.iso <= isoMin) {
                    Integer isoValue = min;
                    CameraActivity.iso = isoValue;
                }
            }

            // Runs only when the ISO actually changed: one task is posted to the camera handler,
            // another goes to the background executor, and the value is then saved.
            if (oldIso != CameraActivity.iso) {
                CameraActivity act = this.activity;
                Handler h = act.cameraHandler;
                if (h != null) {
                    try {
                        h.post(new ApplyZoomTask(this, 26));
                    } catch (Exception ex) {
                        act.logException(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }

                // The executor is skipped once shut down; the camera-handler post and the save
                // still happen.
                if (!CameraActivity.backgroundExecutor.isShutdown()) {
                    CameraActivity.backgroundExecutor.execute(new ApplyZoomTask(this, 27));
                }

                // While settings are being restored, the new ISO is applied but not written back
                // to the store.
                if (act.restoringSettings) {
                    return;
                }

                act.settingsStore.saveIso();
            }

        }
    }
    /**
     * The bar is interactive only with two or more enabled features. With zero or one, it is
     * dimmed to half alpha and both arrows stop taking clicks. The label is refreshed in both
     * cases. Nothing happens while featureBarEnabled is false.
     */
    public final void updateNavigationButtons() {
        CameraActivity act = this.activity;
        if (act.featureBarEnabled) {
            ArrayList features = this.collectEnabledFeatures();
            if (features.size() > 1) {
                if (act.featureBarEnabled) {
                    this.updateDolbyVisionLabel();
                    act.featureBar.setAlpha(1.0F);
                    act.featurePrevButton.setClickable(true);
                    act.featureNextButton.setClickable(true);
                    return;
                }
                return;
            }

            if (act.featureBarEnabled) {
                this.updateDolbyVisionLabel();
                act.featureBar.setAlpha(0.5F);
                act.featurePrevButton.setClickable(false);
                act.featureNextButton.setClickable(false);
            }
        }

    }
    /**
     * Does nothing unless modeLabelsVisible is set. Both labels always get the same resource, from
     * the same mode-to-resource mapping updateModeLabel4 uses for modes 0 to 3.
     */
    public final void updateLabels() {
        if (!modeLabelsVisible) return;

        int labelRes;
        switch (CameraActivity.antibandingMode) {
            case 0:
                labelRes = 2131624562;
                break;
            case 1:
                labelRes = 2131624445;
                break;
            case 2:
                labelRes = 2131624446;
                break;
            case 3:
                labelRes = 2131624462;
                break;
            default:
                labelRes = 0;
                break;
        }

        CameraActivity act = this.activity;
        act.bracketLabel.setText(labelRes);
        act.bracketLabelSecondary.setText(labelRes);
    }
    /**
     * true updates the primary label from primaryFormat; false updates the secondary label from
     * secondaryFormat. Both branches use one table of codes -1 to 6 and 20 to 22, so a change to
     * one must be made to the other.
     */
    public final void updateStatusText(boolean isBaseMode) {
        CameraActivity act = this.activity;
        if (isBaseMode) {
            int status = CameraActivity.primaryFormat;
            int labelRes;
            switch (status) {
                case -1:
                    labelRes = 2131624618;
                    break;
                case 0:
                    labelRes = 2131624146;
                    break;
                case 1:
                    labelRes = 2131624634;
                    break;
                case 2:
                    labelRes = 2131624628;
                    break;
                case 3:
                    labelRes = 2131624629;
                    break;
                case 4:
                    labelRes = 2131624631;
                    break;
                case 5:
                    labelRes = 2131624147;
                    break;
                case 6:
                    labelRes = 2131624547;
                    break;
                default:
                    switch (status) {
                        case 20:
                            labelRes = 2131624630;
                            break;
                        case 21:
                            labelRes = 2131624632;
                            break;
                        case 22:
                            labelRes = 2131624633;
                            break;
                        default:
                            labelRes = 0;
                            break;
                    }
                    break;
            }
            act.primaryFormatLabel.setText(labelRes);
        } else {
            int base = CameraActivity.secondaryFormat;
            int labelRes;
            switch (base) {
                case -1:
                    labelRes = 2131624618;
                    break;
                case 0:
                    labelRes = 2131624146;
                    break;
                case 1:
                    labelRes = 2131624634;
                    break;
                case 2:
                    labelRes = 2131624628;
                    break;
                case 3:
                    labelRes = 2131624629;
                    break;
                case 4:
                    labelRes = 2131624631;
                    break;
                case 5:
                    labelRes = 2131624147;
                    break;
                case 6:
                    labelRes = 2131624547;
                    break;
                default:
                    switch (base) {
                        case 20:
                            labelRes = 2131624630;
                            break;
                        case 21:
                            labelRes = 2131624632;
                            break;
                        case 22:
                            labelRes = 2131624633;
                            break;
                        default:
                            labelRes = 0;
                            break;
                    }
                    break;
            }
            act.secondaryFormatLabel.setText(labelRes);
        }
    }
    /**
     * The UI post and the state save happen only when a task was running. paused is reset to false
     * on every call.
     */
    public final void stopTimer() {
        TickTask task = this.adjustTask;
        if (task != null) {
            task.cancel();
            // Cleared so a repeated call skips the cancel, UI post and save.
            this.adjustTask = null;
            CameraActivity act = this.activity;
            act.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 2));
            act.settingsStore.saveTimerState();
        }
        this.paused = false;
    }
    /**
     * Focus distance is recomputed before the overlay refresh and progress text so both show the
     * new value. infinityValue is saved per camera id, even while infinity mode is off and
     * normalFocusValue was used.
     */
    public final void updateInfinityValue() {
        CameraActivity act = this.activity;
        CameraActivity.focusDistance = CameraMathUtils.computeFocusDistance(act.focusRange,
                CameraActivity.infinityMode ? CameraActivity.infinityValue : CameraActivity.normalFocusValue,
                CameraActivity.focusOffset, CameraActivity.focusScale,
                focalLengthOf(CameraActivity.selectedLens));
        act.focusOverlay.refresh();
        this.updateProgressText();
        CameraPrefs prefs = act.settingsStore;
        StringBuilder sb = MathUtils2.keyBuilder(prefs, "infinity_value_");
        sb.append(CameraActivity.cameraId);
        String key = sb.toString();
        prefs.putFloat(key, CameraActivity.infinityValue);
    }

    public final void updateModeLabel5() {
        // The RAW buffer resize's row (toggleRawBufferResize steps 0, 1, 2, 3, 11, 13); any
        // other value shows this default label.
        int id = 2131624693;
        switch (CameraActivity.rawBufferResize) {
            case 1:
                id = 2131624691;
                break;
            case 2:
                id = 2131624690;
                break;
            case 3:
                id = 2131624694;
                break;
            case 11:
                id = 2131624692;
                break;
            case 13:
                id = 2131624695;
                break;
        }
        activity.effectLabel.setText(id);
    }
    public final void updateStatusText2() {
        // The aberration mode's row (cycleAberration).
        switch (CameraActivity.aberrationMode) {
            // Status values other than 0, 1 and 2 leave the label showing its previous text.
            default:
                return;
            case 0:
                activity.statusLabel.setText(2131624562);
                break;
            case 1:
                activity.statusLabel.setText(2131624523);
                break;
            case 2:
                activity.statusLabel.setText(2131624522);
        }
    }
    // Steps the kelvins zone through its three values, backward when previous is set.
    public final void setKelvinsZoneEnabled(boolean previous) {
        // A zone outside 0 to 2 matches no case, so both the zone and its offset stay unchanged.
        // The label is still refreshed.
        switch (CameraActivity.kelvinsZone) {
            case 0:
                CameraActivity.kelvinsZone = previous ? 2 : 1;
                break;
            case 1:
                CameraActivity.kelvinsZone = previous ? 0 : 2;
                break;
            case 2:
                CameraActivity.kelvinsZone = previous ? 1 : 0;
                break;
        }
        // The offset is the zone times 3, giving 0, 3 or 6.
        switch (CameraActivity.kelvinsZone) {
            case 0:
                CameraActivity.kelvinsZoneOffset = 0;
                break;
            case 1:
                CameraActivity.kelvinsZoneOffset = 3;
                break;
            case 2:
                CameraActivity.kelvinsZoneOffset = 6;
                break;
        }
        // Only the zone is persisted. The offset is derived from it here and is not saved.
        activity.prefs.putValue("kelvins_zone", CameraActivity.kelvinsZone);
        updateFlashLabel();
    }
    public final void refreshUi() {
        // Both updates are posted to the UI thread, so this method may be called from a timer or
        // other background thread. Neither update runs before this method returns.
        activity.mainActivity.runOnUiThread(new ControllerTask(this, 24));
        activity.mainActivity.runOnUiThread(new ViewUpdateTask(this, 4));
    }
    public final void cancelPendingTask() {
        TimerTask task = callback;
        // A pending task is cancelled and cleared at most once, so a repeated call skips the UI
        // task and the state save. Cancelling a TimerTask prevents future runs but does not stop a
        // run already in progress.
        if (task != null) {
            task.cancel();
            callback = null;
            activity.mainActivity.runOnUiThread(new ControllerTask(this, 19));
            activity.prefs.saveState();
        }
        // The busy flag is cleared and the controls are refreshed on every call, whether or not a
        // task was pending.
        busy2 = false;
        activity.refreshControls();
    }
    public final void applyStabilizationMode(int mode) {
        Boolean videoStabilizationAvailable = activity.videoStabilizationAvailable;
        boolean vendorTagsAvailable = activity.vendorTagsAvailable;
        boolean legacyVendorTagsAvailable = activity.legacyVendorTagsAvailable;
        // Nothing below runs unless the device reports at least one stabilization kind, so a mode
        // change on a device with neither leaves the request untouched. Mode values outside 0 to 3
        // also change nothing.
        if (videoStabilizationAvailable || activity.opticalStabilizationAvailable) {
            // In RAW format, modes 2 and 3 fall back to 0 and 1.
            if (CameraActivity.videoCodec.equals("raw")) {
                // This keeps the optical half of the choice and drops the electronic half, so RAW
                // capture never turns electronic stabilization on from here.
                if (mode == 2) {
                    mode = 0;
                } else if (mode == 3) {
                    mode = 1;
                }
            }
            // Modes map to two switches: 0 turns electronic and optical off, 1 gives optical only,
            // 2 gives electronic only, and 3 turns both on. Each case writes the standard request
            // key first and then any vendor keys for the device.
            switch (mode) {
                case 0:
                    // Modes 0 and 1 share this whole electronic-off block word for word. A change
                    // to one needs the same change in the other. Electronic stabilization is only
                    // switched off when it is both active and available.
                    if (activity.videoStabilizationActive && activity.videoStabilizationAvailable) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
                        if (CameraActivity.deviceModel.equalsIgnoreCase("realme6")) {
                            try {
                                activity.requestBuilder.set(FocusKeys.eisMode, 0);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        } else if (!CameraActivity.deviceModel.equalsIgnoreCase("samsungs20") && !CameraActivity.deviceModel.equalsIgnoreCase("samsungs21")) {
                            // If any of the three vendor flags is set, turning stabilization off
                            // writes only the standard key and leaves every vendor key as it was.
                            // The enabling cases 2 and 3 do not check these flags.
                            if (!activity.lockVendorStabilization && !activity.holdVendorStabilization && !activity.retainVendorStabilization) {
                                // Because && binds tighter than ||, this branch is taken unless
                                // the model is one of the four listed and legacy vendor tags are
                                // available. Only that combination falls through to the else
                                // branch.
                                if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi10") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi9")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomiredminote8")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomiredminote8t") || !legacyVendorTagsAvailable) {
                                    // The vendor key is set only when isKeySupported accepts it,
                                    // so devices of this brand without the key keep just the
                                    // standard setting.
                                    if (CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi") && vendorTagsAvailable) {
                                        try {
                                            if (isKeySupported(KeyHolder.eisEnabled))
                                                activity.requestBuilder.set(KeyHolder.eisEnabled, (byte) 0);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    } else if (CameraActivity.deviceModel.equalsIgnoreCase("sharpaquosr6")) {
                                        // Each of the three keys sits in its own try block, so a
                                        // key the device rejects is logged and does not stop the
                                        // remaining keys from being set.
                                        try {
                                            activity.requestBuilder.set(AudioKeys.stabilizationEnabled, 0);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                        try {
                                            activity.requestBuilder.set(AudioKeys.stabilizationStrength, 0.0F);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                        try {
                                            activity.requestBuilder.set(AudioKeys.stabilizationType, 0);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    } else if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9rt")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus115g")) {
                                        // Among models outside the six-model list, only this one
                                        // has a vendor switch written. All others rely on the
                                        // standard key alone.
                                        if (CameraActivity.deviceModel.equalsIgnoreCase("oppofindx5pro")) {
                                            try {
                                                activity.requestBuilder.set(CaptureKeys.PREVIEW_EIS_RECORD_STATE, 0);
                                            } catch (Exception e) {
                                                activity.logException(e, new Pair[0]);
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // Only the six models in the list above reach this branch.
                                        // Turning off clears the mode name to null, and turning on
                                        // (in cases 2 and 3) sets it to "super_stabilization".
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.VIDEO_STABILIZATION, null);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                        // Three of the six models take only the mode name. The
                                        // enabled key is written just for the other three.
                                        if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9") && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                                && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")) {
                                            try {
                                                activity.requestBuilder.set(CaptureKeys.EIS_RECORD_STATE, 0);
                                            } catch (Exception e) {
                                                activity.logException(e, new Pair[0]);
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    try {
                                        activity.requestBuilder.set(HuaweiKeys.stabilizationMode, 0);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // The two models in the check above use only this vendor key, whatever
                            // the lock flags say.
                            try {
                                activity.requestBuilder.set(ExposureKeys.superStabilizationMode, 0);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                    // Optical stabilization is turned off only when it is both active and
                    // available. The vendor optical key follows the standard key only on devices
                    // that report vendor support.
                    if (activity.opticalStabilizationActive && activity.opticalStabilizationAvailable) {
                        activity.requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, 0);
                        if (activity.vendorOisSupported) {
                            try {
                                activity.requestBuilder.set(ExposureKeys.oisEnabled, 0);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 1:
                    if (activity.videoStabilizationActive && activity.videoStabilizationAvailable) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
                        if (CameraActivity.deviceModel.equalsIgnoreCase("realme6")) {
                            try {
                                activity.requestBuilder.set(FocusKeys.eisMode, 0);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        } else if (!CameraActivity.deviceModel.equalsIgnoreCase("samsungs20") && !CameraActivity.deviceModel.equalsIgnoreCase("samsungs21")) {
                            if (!activity.lockVendorStabilization && !activity.holdVendorStabilization && !activity.retainVendorStabilization) {
                                if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi10") && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi9")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomiredminote8")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomiredminote8t") || !legacyVendorTagsAvailable) {
                                    if (CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi") && vendorTagsAvailable) {
                                        try {
                                            if (isKeySupported(KeyHolder.eisEnabled))
                                                activity.requestBuilder.set(KeyHolder.eisEnabled, (byte) 0);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    } else if (CameraActivity.deviceModel.equalsIgnoreCase("sharpaquosr6")) {
                                        try {
                                            activity.requestBuilder.set(AudioKeys.stabilizationEnabled, 0);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                        try {
                                            activity.requestBuilder.set(AudioKeys.stabilizationStrength, 0.0F);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                        try {
                                            activity.requestBuilder.set(AudioKeys.stabilizationType, 0);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    } else if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9rt")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus115g")) {
                                        if (CameraActivity.deviceModel.equalsIgnoreCase("oppofindx5pro")) {
                                            try {
                                                activity.requestBuilder.set(CaptureKeys.PREVIEW_EIS_RECORD_STATE, 0);
                                            } catch (Exception e) {
                                                activity.logException(e, new Pair[0]);
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.VIDEO_STABILIZATION, null);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                        if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                                && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                                && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")) {
                                            try {
                                                activity.requestBuilder.set(CaptureKeys.EIS_RECORD_STATE, 0);
                                            } catch (Exception e) {
                                                activity.logException(e, new Pair[0]);
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    try {
                                        activity.requestBuilder.set(HuaweiKeys.stabilizationMode, 0);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            try {
                                activity.requestBuilder.set(ExposureKeys.superStabilizationMode, 0);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                    // Turning optical on checks availability only, not whether it is currently
                    // active.
                    if (activity.opticalStabilizationAvailable) {
                        activity.requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, 1);
                        if (activity.vendorOisSupported) {
                            try {
                                activity.requestBuilder.set(ExposureKeys.oisEnabled, 1);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 2:
                    if (activity.opticalStabilizationActive && activity.opticalStabilizationAvailable) {
                        activity.requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, 0);
                        if (activity.vendorOisSupported) {
                            try {
                                activity.requestBuilder.set(ExposureKeys.oisEnabled, 0);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                    // For this one model at high frame rate and quality 10, both the standard and
                    // the vendor electronic key are forced off, even in modes 2 and 3. Unlike the
                    // other branches, the vendor key is written here without the isKeySupported
                    // check, so any failure is only logged.
                    if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13ultra") && isHighFpsSupported() && getCurrentQuality().equals(10)) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
                        try {
                            activity.requestBuilder.set(KeyHolder.eisEnabled, (byte) 0);
                        } catch (Exception e) {
                            activity.logException(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    } else if (activity.videoStabilizationAvailable) {
                        // The single model excluded here always gets the standard electronic key
                        // set to 0 in mode 2. The vendor keys below are still set to 1 for it.
                        if (!CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {
                            if (activity.resolutionLimitedStabilization) {
                                // Below 12,000,000 pixels the standard electronic key stays off
                                // unless both override flags are set. At that size the vendor key
                                // in the block below carries the stabilization instead. For
                                // example, 1920 x 1080 = 2,073,600 gets 0 here.
                                if ((CameraActivity.videoSize.getWidth() * CameraActivity.videoSize.getHeight() < 12000000) && (!activity.stabilizationOverrideEnabled
                                        || !activity.stabilizationOverrideAllowed)) {
                                    activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
                                } else {
                                    activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1);
                                }
                            } else {
                                activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1);
                            }
                        } else {
                            activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
                        }
                        if (CameraActivity.deviceModel.equalsIgnoreCase("realme6")) {
                            try {
                                activity.requestBuilder.set(FocusKeys.eisMode, 1);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        } else if (!CameraActivity.deviceModel.equalsIgnoreCase("samsungs20")
                                && !CameraActivity.deviceModel.equalsIgnoreCase("samsungs21")) {
                            // When the resolution limit applies, frames under 12,000,000 pixels
                            // take only the vendor super-stabilization key and the method returns,
                            // skipping every vendor branch below. For example, 3840 x 2160 =
                            // 8,294,400 qualifies, while 4000 x 3000 = 12,000,000 does not. The
                            // return also holds if setting the key throws. Enabling both override
                            // flags bypasses this path.
                            if (activity.resolutionLimitedStabilization) {
                                if ((CameraActivity.videoSize.getWidth() * CameraActivity.videoSize.getHeight() < 12000000) && (!activity.stabilizationOverrideEnabled
                                        || !activity.stabilizationOverrideAllowed)) {
                                    try {
                                        activity.requestBuilder.set(ExposureKeys.superStabilizationMode, 1);
                                        return;
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                            }
                            if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi10")
                                    && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi9")
                                    && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomiredminote8")
                                    && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomiredminote8t") || !legacyVendorTagsAvailable) {
                                // Enabling through the vendor key also requires API level 30 or
                                // higher. Disabling requires only the brand and vendor tags. On
                                // lower levels this branch is skipped and nothing vendor-specific
                                // is written.
                                if (CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi") && vendorTagsAvailable && CameraActivity.apiLevel.intValue() >= 30) {
                                    try {
                                        if (isKeySupported(KeyHolder.eisEnabled))
                                            activity.requestBuilder.set(KeyHolder.eisEnabled, (byte) 1);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                } else if (CameraActivity.deviceModel.equalsIgnoreCase("sharpaquosr6")) {
                                    try {
                                        activity.requestBuilder.set(AudioKeys.stabilizationEnabled, 1);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Strength stays 0.0 when enabling as well; only the
                                        // enabled and type keys change between on and off.
                                        activity.requestBuilder.set(AudioKeys.stabilizationStrength, 0.0F);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                    try {
                                        activity.requestBuilder.set(AudioKeys.stabilizationType, 1);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                } else if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9rt")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus115g")) {
                                    if (CameraActivity.deviceModel.equalsIgnoreCase("oppofindx5pro")) {
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.PREVIEW_EIS_RECORD_STATE, 1);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        activity.requestBuilder.set(CaptureKeys.VIDEO_STABILIZATION, "super_stabilization");
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                    if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")) {
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.EIS_RECORD_STATE, 1);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                try {
                                    activity.requestBuilder.set(HuaweiKeys.stabilizationMode, 1);
                                } catch (Exception e) {
                                    activity.logException(e, new Pair[0]);
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                activity.requestBuilder.set(ExposureKeys.superStabilizationMode, 1);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 3:
                    // Optical is written before the electronic block because the early return
                    // below would skip anything placed after it.
                    if (activity.opticalStabilizationAvailable) {
                        activity.requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, 1);
                        if (activity.vendorOisSupported) {
                            try {
                                activity.requestBuilder.set(ExposureKeys.oisEnabled, 1);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                    if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13ultra") && isHighFpsSupported() && getCurrentQuality().equals(10)) {
                        activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
                        try {
                            activity.requestBuilder.set(KeyHolder.eisEnabled, (byte) 0);
                        } catch (Exception e) {
                            activity.logException(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    } else if (activity.videoStabilizationAvailable) {
                        if (activity.resolutionLimitedStabilization) {
                            if ((CameraActivity.videoSize.getWidth() * CameraActivity.videoSize.getHeight() < 12000000) && (!activity.stabilizationOverrideEnabled
                                    || !activity.stabilizationOverrideAllowed)) {
                                activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
                            } else {
                                activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1);
                            }
                        } else {
                            activity.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1);
                        }
                        if (CameraActivity.deviceModel.equalsIgnoreCase("realme6")) {
                            try {
                                activity.requestBuilder.set(FocusKeys.eisMode, 1);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        } else if (!CameraActivity.deviceModel.equalsIgnoreCase("samsungs20")
                                && !CameraActivity.deviceModel.equalsIgnoreCase("samsungs21")) {
                            // Same early return as in mode 2. Optical stabilization was already
                            // written at the top of this case, so the return skips only the
                            // electronic vendor keys. Moving the optical block below this point
                            // would leave it unset on the early-return path.
                            if (activity.resolutionLimitedStabilization) {
                                if ((CameraActivity.videoSize.getWidth() * CameraActivity.videoSize.getHeight() < 12000000) && (!activity.stabilizationOverrideEnabled
                                        || !activity.stabilizationOverrideAllowed)) {
                                    try {
                                        activity.requestBuilder.set(ExposureKeys.superStabilizationMode, 1);
                                        return;
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                            }
                            if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi10")
                                    && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomimi9")
                                    && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomiredminote8")
                                    && !CameraActivity.deviceModel.equalsIgnoreCase("xiaomiredminote8t") || !legacyVendorTagsAvailable) {
                                if (CameraActivity.deviceBrand.equalsIgnoreCase("xiaomi") && vendorTagsAvailable && CameraActivity.apiLevel.intValue() >= 30) {
                                    try {
                                        if (isKeySupported(KeyHolder.eisEnabled))
                                            activity.requestBuilder.set(KeyHolder.eisEnabled, (byte) 1);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                } else if (CameraActivity.deviceModel.equalsIgnoreCase("sharpaquosr6")) {
                                    try {
                                        activity.requestBuilder.set(AudioKeys.stabilizationEnabled, 1);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                    try {
                                        activity.requestBuilder.set(AudioKeys.stabilizationStrength, 0.0F);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                    try {
                                        activity.requestBuilder.set(AudioKeys.stabilizationType, 1);
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                } else if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9rt")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")
                                        && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus115g")) {
                                    if (CameraActivity.deviceModel.equalsIgnoreCase("oppofindx5pro")) {
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.PREVIEW_EIS_RECORD_STATE, 1);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        activity.requestBuilder.set(CaptureKeys.VIDEO_STABILIZATION, "super_stabilization");
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                    if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")) {
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.EIS_RECORD_STATE, 1);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                try {
                                    activity.requestBuilder.set(HuaweiKeys.stabilizationMode, 1);
                                } catch (Exception e) {
                                    activity.logException(e, new Pair[0]);
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                activity.requestBuilder.set(ExposureKeys.superStabilizationMode, 1);
                            } catch (Exception e) {
                                activity.logException(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static Integer cachedSelection = 0;
    public static Integer cachedIndex = 0;
    public static Boolean leftMenuHidden = false;
    public static final long[] timingTable;
    public Boolean pendingUpdate = false;
    public final ArrayList entries;
    public Boolean menuVisible = false;
    public boolean layoutReady;
    public float density;
    /**
     * Cycles kelvinMode 0, 1, 2 and wraps; z steps forward and !z steps backward. Entering 0 hides
     * the aux overlay and leaving 0 resets the panel. Any other value is left unchanged but still
     * persisted.
     */
    public final void toggleWhiteBalanceMode(boolean z) {
        Integer num = 0;
        Integer num2 = 2;
        Integer num3 = 1;
        int i = CameraActivity.kelvinMode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (z) {
                        CameraActivity.kelvinMode = num;
                        hideAuxOverlay();
                    } else {
                        CameraActivity.kelvinMode = num3;
                    }
                }
            } else if (z) {
                CameraActivity.kelvinMode = num2;
            } else {
                CameraActivity.kelvinMode = num;
                hideAuxOverlay();
            }
        } else if (z) {
            CameraActivity.kelvinMode = num3;
            resetPanel();
        } else {
            CameraActivity.kelvinMode = num2;
            resetPanel();
        }
        CameraActivity cameraActivity = this.activity;
        CameraPrefs cameraPrefs = cameraActivity.prefs;
        cameraPrefs.putIntPref("kelvins", CameraActivity.kelvinMode);
        cameraActivity.settingsController.updateStatusText();
        cameraActivity.settingsController.updateZoomButtons2();
    }
    public final void validateShutterSpeed() {
        // Does nothing until the supported shutter list is known, so an index is never rejected
        // against an empty list.
        if (CameraActivity.supportedShutterSpeeds != null) {
            Integer num = CameraActivity.shutterIndex;
            // A null or negative index is reset to 2 before the formula, so the power is never
            // taken of a missing value. This reset alone is not persisted; only the
            // unsupported-duration fallback below saves.
            if (num == null || num.intValue() < 0) {
                CameraActivity.shutterIndex = 2;
            }
            CameraActivity cameraActivity = this.activity;
            double floatValue = cameraActivity.shutterScale.floatValue();
            // Duration in nanoseconds is 1e9 divided by 2^(index/2) times shutterScale, cut to int
            // before the division. With scale 1.0, index 2 gives 2^1 = 2, so 500,000,000 ns; index
            // 4 gives 250,000,000. An odd index adds 0.085 to the exponent, so index 3 gives
            // 2^1.585, about 3.0, and roughly 333,333,333 ns. The int cast truncates, so a product
            // such as 2.83 counts as 2.
            long round = Math.round(1E09F / (int) (Math.pow(2.0,
                    CameraActivity.shutterIndex.intValue() % 2.0F == 0.0F ? CameraActivity.shutterIndex.intValue() / 2.0F
                            : CameraActivity.shutterIndex.intValue() / 2.0F + 0.085F) * floatValue));
            // Fall back to the default index when the derived duration is not supported
            if (!CameraActivity.supportedShutterSpeeds.contains(Long.valueOf(round))) {
                CameraActivity.shutterIndex = 2;
                cameraActivity.prefs.saveNiexpo();
            }
        }
    }
    public final String getZoomLabel() {
        CameraActivity cameraActivity = this.activity;
        String string = cameraActivity.appContext.getString(2131624562);
        // Returns the plain default text unless the warning applies. In that case the slow-down
        // rate is followed by the resource string.
        if (!needsRecordingSizeWarning()) {
            return string;
        }
        String zoomText = CameraActivity.slowDownValue.toString();
        return SizeConfigurator.appendString(cameraActivity.appContext, 2131624511, new StringBuilder(zoomText));
    }
    public final void updateExposureLabel() {
        int i = CameraActivity.exposureMode;
        CameraActivity cameraActivity = this.activity;
        if (i == 0) {
            cameraActivity.exposureLabel.setText(2131624562);
        } else if (i != 1) {
            if (i == 2) {
                cameraActivity.exposureLabel.setText(2131624565);
            }
        } else {
            cameraActivity.exposureLabel.setText(2131624563);
        }
    }
    // The raw compression level (adjustCompressionLevel sets it).
    public final void updateTimerLabel() {
        int i = CameraActivity.rawCompressionLevel;
        CameraActivity cameraActivity = this.activity;
        // Values other than 1, 10, 15 and 20, including 0, get the fallback label.
        if (i == 1) {
            cameraActivity.timerLabel.setText(2131624702);
        } else if (i != 10) {
            if (i != 15) {
                if (i != 20) {
                    cameraActivity.timerLabel.setText(2131624618);
                } else {
                    cameraActivity.timerLabel.setText(2131624703);
                }
            } else {
                cameraActivity.timerLabel.setText(2131624706);
            }
        } else {
            cameraActivity.timerLabel.setText(2131624705);
        }
    }
    public final void updateSplitVisibility() {
        CameraActivity cameraActivity = this.activity;
        int[] options = cameraActivity.splitOptions;
        // Zero or one option hides the row and divider (8 is View.GONE). Labels are refreshed only
        // when the row is shown.
        if (options == null || options.length <= 1) {
            cameraActivity.splitRow.setVisibility(8);
            cameraActivity.splitDivider.setVisibility(8);
            return;
        }
        cameraActivity.splitRow.setVisibility(0);
        cameraActivity.splitDivider.setVisibility(0);
        updateLabels();
    }
    public final void refreshUi2() {
        this.activity.hostActivity.runOnUiThread(new ControllerTask(this, 15));
    }
    /**
     * Steps leftMenuHideMode through 0, 1, 2 with wraparound in either direction, then persists it
     * after the label update.
     */
    public final void cycleLeftMenu(boolean z) {
        Integer num = 0;
        if (z) {
            if (CameraActivity.leftMenuHideMode.intValue() == 2) {
                CameraActivity.leftMenuHideMode = num;
            } else {
                CameraActivity.leftMenuHideMode = MathUtils2.add(CameraActivity.leftMenuHideMode, 1);
            }
        } else if (CameraActivity.leftMenuHideMode.intValue() == 0) {
            CameraActivity.leftMenuHideMode = 2;
        } else {
            CameraActivity.leftMenuHideMode = CameraActivity.leftMenuHideMode.intValue() - 1;
        }
        boolean equals = CameraActivity.leftMenuHideMode.equals(num);
        CameraActivity cameraActivity = this.activity;
        // Returning to mode 0 restores the preview state and clears the shared leftMenuHidden
        // flag.
        if (equals) {
            refreshPreviewState();
            leftMenuHidden = Boolean.FALSE;
        } else if (CameraActivity.leftMenuHideMode.equals(3)) {
            cameraActivity.hostActivity.runOnUiThread(new ControllerTask(this, 25));
            cameraActivity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 4));
            leftMenuHidden = Boolean.TRUE;
        }
        updateModeLabel3();
        CameraPrefs prefs = cameraActivity.prefs;
        Integer num2 = CameraActivity.leftMenuHideMode;
        prefs.putIntPref("left_menu_buttons_hide", num2);
    }
    /**
     * Keeps the current frame rate if it is in the supported list. Otherwise it picks 30 when
     * supported, else the last entry. An empty list changes nothing.
     */
    public final void selectDefaultFocalLength() {
        Integer num = 30;
        CameraActivity cameraActivity = this.activity;
        ArrayList frameRates = cameraActivity.getSupportedFrameRates();
        if (frameRates.size() < 1) {
            return;
        }
        if (CameraActivity.frameRate != null) {
            for (int i = 0; i < frameRates.size(); i++) {
                if (CameraActivity.frameRate.equals(frameRates.get(i))) {
                    return;
                }
            }
        }
        if (frameRates.contains(num)) {
            CameraActivity.frameRate = num;
        } else {
            CameraActivity.frameRate = (Integer) frameRates.get(frameRates.size() - 1);
        }
        // Saving and stopping timers happen only when the frame rate was actually replaced.
        cameraActivity.prefs.saveNifps();
        stopTimers();
    }
    public final Size computePreviewSize(int i, boolean z) {
        if (CameraActivity.videoSize != null) {
            Size screenSize = this.activity.screenSize;
            if (screenSize != null && CameraActivity.outputSizes != null) {
                // An index of -1 is passed on as 2.
                return CameraMathUtils.chooseOptimalSize(z, i == -1 ? 2 : i, CameraActivity.videoSize, screenSize,
                        CameraActivity.outputSizes, CameraActivity.sizeConstraint);
            }
        }
        // Falls back to 1280x720 while the video size, screen size or output sizes are unknown.
        return new Size(1280, 720);
    }
    public final void updateStabilizationLabel() {
        int i = CameraActivity.stabilizationMode;
        CameraActivity cameraActivity = this.activity;
        if (i == 0) {
            cameraActivity.stabilizationLabel.setText(2131624384);
        } else if (i != 1) {
        } else {
            cameraActivity.stabilizationLabel.setText(2131624382);
        }
    }
    // The vignette correction's label (cycleVignette sets the mode and level it shows).
    public final void updateMicLabel() {
        int i;
        int intValue = CameraActivity.vignetteMode;
        if (intValue == 1) {
            // A level above 0 selects the alternate label in modes 1 and 2. Any other mode uses the
            // default label.
            i = CameraActivity.vignetteLevel.intValue() > 0 ? 2131624507 : 2131624508;
        } else if (intValue != 2) {
            i = 2131624562;
        } else {
            i = CameraActivity.vignetteLevel.intValue() > 0 ? 2131624524 : 2131624525;
        }
        this.activity.micLabel.setText(i);
    }
    public final void updateSwitchEnabled() {
        boolean z = CameraActivity.exposureMode.equals(0);
        CameraActivity cameraActivity = this.activity;
        // Exposure mode 0 dims the switch to half alpha and blocks clicks on both sides.
        if (z) {
            cameraActivity.exposureSwitchContainer.setAlpha(0.5f);
            cameraActivity.exposureSwitchLeft.setClickable(false);
            cameraActivity.exposureSwitchRight.setClickable(false);
            return;
        }
        cameraActivity.exposureSwitchContainer.setAlpha(1.0f);
        cameraActivity.exposureSwitchLeft.setClickable(true);
        cameraActivity.exposureSwitchRight.setClickable(true);
    }
    public final void applyZoom(float f) {
        if (CameraActivity.videoCodec.equals("raw") && !CameraActivity.rawScaleMode) {
            // For raw with rawScaleMode off the zoom is scaled by the smaller preview-to-video
            // ratio. For example, preview 1920x1080 against video 3840x2160 gives 0.5, so a
            // requested 2.0 becomes 1.0.
            Size closestPreviewSize = findClosestPreviewSize();
            float width2 = ((float) closestPreviewSize.getWidth()) / CameraActivity.videoSize.getWidth();
            float height2 = ((float) closestPreviewSize.getHeight()) / CameraActivity.videoSize.getHeight();
            f *= Math.min(width2, height2);
        }
        CameraActivity cameraActivity = this.activity;
        // The vendor key takes priority. When it is used, the standard and model-specific keys are
        // not set, and a failure to set it is ignored.
        if (CameraActivity.vendorZoomSupported) {
            try {
                cameraActivity.requestBuilder.set(VideoKeys.vendorZoomRatio, f);
            } catch (Exception unused) {
            }
        } else if (CameraActivity.zoomRatioSupported) {
            float f3 = f;
            // The shift is added only above the threshold and only to the value sent to the
            // camera. currentZoom at the end keeps the unshifted, raw-scaled value.
            if (cameraActivity.zoomShiftEnabled && !cameraActivity.zoomShiftSuppressed && f > cameraActivity.zoomShiftThreshold) {
                f3 += cameraActivity.zoomShiftAmount;
            }
            // CaptureRequest.CONTROL_ZOOM_RATIO exists only from API 30. On older levels no
            // standard zoom key is set here.
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    cameraActivity.requestBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(f3));
                } catch (Exception e) {
                    cameraActivity.logError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
            // These two models also get the Vivo key with the same shifted value, in addition to
            // the standard key.
            if (CameraActivity.deviceModel.equalsIgnoreCase("vivox100ultra") || CameraActivity.deviceModel.equalsIgnoreCase("vivox100pro")) {
                try {
                    cameraActivity.requestBuilder.set(VivoKeys.zoomRatio, Float.valueOf(f3));
                } catch (Exception e2) {
                }
            }
        }
        cameraActivity.currentZoom = f;
    }
    public final void selectTab(int i) {
        CameraActivity cameraActivity = this.activity;
        cameraActivity.firstTab.setSelected(false);
        cameraActivity.secondTab.setSelected(false);
        cameraActivity.thirdTab.setSelected(false);
        cameraActivity.firstTabContent.setVisibility(8);
        cameraActivity.secondTabContent.setVisibility(8);
        cameraActivity.thirdTabContent.setVisibility(8);
        // All tabs are cleared first, so an index outside 0 to 2 leaves every tab hidden.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                cameraActivity.thirdTab.setSelected(true);
                cameraActivity.thirdTabContent.setVisibility(0);
                return;
            }
            cameraActivity.secondTab.setSelected(true);
            cameraActivity.secondTabContent.setVisibility(0);
            return;
        }
        cameraActivity.firstTab.setSelected(true);
        cameraActivity.firstTabContent.setVisibility(0);
    }
    public final void applyExposureBias(String str, boolean z) {
        CameraActivity cameraActivity = this.activity;
        cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 27));
        float[] fArr;
        // On the secondary lens with several secondary focal lengths, the first primary focal
        // length is chosen, falling back to the first secondary one. On the primary lens with
        // several focal lengths, the first primary one is chosen.
        if (z && cameraActivity.usingSecondaryLens && (fArr = cameraActivity.secondaryFocalLengths) != null && fArr.length > 1) {
            float[] fArr2 = cameraActivity.focalLengths;
            if (fArr2 != null && fArr2.length > 0) {
                CameraActivity.selectedFocalLength = fArr2[0];
            } else {
                CameraActivity.selectedFocalLength = fArr[0];
            }
        } else {
            float[] fArr2;
            // When no focal length is chosen, nothing is saved. Update 28 is posted only if the
            // focal length is unlocked and at most one primary focal length exists.
            if (!z || cameraActivity.usingSecondaryLens || (fArr2 = cameraActivity.focalLengths) == null || fArr2.length <= 1) {
                if (!cameraActivity.isFocalLengthLocked()) {
                    float[] fArr3 = cameraActivity.focalLengths;
                    if (fArr3 == null || fArr3.length <= 1) {
                        cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 28));
                    }
                }
                refreshUi2();
                return;
            }
            CameraActivity.selectedFocalLength = fArr2[0];
        }
        // Saving and update 1 are reached only after selectedFocalLength was assigned above.
        cameraActivity.prefs.saveFocalLength();
        cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 1));
        refreshUi2();
    }
    public final void updatePreviewLayout() {
        CameraActivity cameraActivity = this.activity;
        Activity activity = cameraActivity.hostActivity;
        // Returns without layout while the host activity is missing or finishing, or before a
        // video size is chosen.
        if (activity == null || activity.isFinishing() || CameraActivity.videoSize == null) {
            return;
        }
        Size size = cameraActivity.screenSize;
        Float f = CameraActivity.desqueezeRatio;
        // A desqueeze factor replaces the anamorphic factor only in desqueeze mode 1 and only when
        // it is above 1.0.
        if (CameraActivity.desqueezeMode.equals(Integer.valueOf(1)) && CameraActivity.desqueezeFactor.floatValue() > 1.0f) {
            f = CameraActivity.desqueezeFactor;
        }
        float floatValue = f.floatValue();
        // Width rounded to a multiple of 4
        Size size2 = new Size(Math.round(CameraActivity.videoSize.getWidth() * floatValue / 4.0f) * 4, CameraActivity.videoSize.getHeight());
        // On a portrait screen the stretched size is swapped before fitting, so the preview
        // matches the rotated orientation.
        Size fitAspectSize = size.getWidth() > size.getHeight() ? CameraMathUtils.fitAspectSize(size, size2) : CameraMathUtils.fitAspectSize(size, new Size(size2.getHeight(), size2.getWidth()));
        // The offset becomes the left and top margins, centring the fitted preview inside the
        // screen.
        Size offset = CameraMathUtils.centerOffset(size, fitAspectSize);
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(fitAspectSize.getWidth(), fitAspectSize.getHeight());
        layoutParams.setMargins(offset.getWidth(), offset.getHeight(), 0, 0);
        cameraActivity.previewContainer.setLayoutParams(layoutParams);
        applyPreviewSize();
        updateGuideOverlay();
        applyGridSettings();
        PreviewOverlay previewOverlay = cameraActivity.previewOverlay;
        if (previewOverlay != null) {
            previewOverlay.refresh();
        }
    }
    public final void setupFunctionSpinner(Spinner spinner) {
        int i;
        ArrayList arrayList = new ArrayList();
        String str = "\u2014";
        arrayList.add(str);
        arrayList.add("Function 1");
        arrayList.add("Function 2");
        arrayList.add("Function 3");
        arrayList.add("Function 4");
        arrayList.add("Function 5");
        arrayList.add("Function 6");
        ArrayAdapter adapter = new SpinnerAdapter(this, this.activity.hostActivity, arrayList, 4);
        adapter.setDropDownViewResource(2131427403);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new FunctionSelectionListener(this, spinner));
        CameraMathUtils.disablePopupFocus(spinner);
        // A missing tag, a missing key or a non-Integer value all end in the catch and give -1.
        // Index 0 is the dash placeholder, so only values above 0 are restored.
        Map map = (Map) spinner.getTag();
        try {
            i = ((Integer) map.get("selectedFunction")).intValue();
        } catch (Exception unused) {
            i = -1;
        }
        if (i > 0) {
            spinner.setSelection(i);
        }
    }
    public final void updateFocusLabel() {
        int i = CameraActivity.captureModeIndex;
        CameraActivity cameraActivity = this.activity;
        if (i == 0) {
            cameraActivity.focusLabel.setText(2131624618);
        } else if (i != 1) {
        } else {
            cameraActivity.focusLabel.setText(2131624621);
        }
    }
    public final void toggleAudioPanel() {
        CameraActivity cameraActivity = this.activity;
        // Ignored while recording, busy or paused, so the panel never toggles mid-capture.
        if (cameraActivity.isRecording || this.busy2.booleanValue() || this.paused.booleanValue()) {
            return;
        }
        if (cameraActivity.audioButton.isSelected()) {
            resetAllModes(false, false, false, false);
            openLastMenu();
        } else {
            resetAllModes(true, false, false, false);
            refreshOverlay();
            if (CameraActivity.audioEnabled) {
                cameraActivity.audioStatusLabel.setText(2131624609);
            } else {
                cameraActivity.audioStatusLabel.setText(2131624556);
            }
            cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 5));
            cameraActivity.updateAudioControls();
            cameraActivity.updateAudioMeters();
            cameraActivity.hostActivity.runOnUiThread(new ScreenUpdateTask(cameraActivity, 9));
            // The source list is rebuilt on every opening, so buttons never accumulate. The order
            // shown puts 5 before 4.
            cameraActivity.audioSourceList.removeAllViews();
            for (int i : new int[]{-1, 0, 1, 2, 3, 5, 4}) {
                LinearLayout linearLayout = cameraActivity.audioSourceList;
                linearLayout.addView(createOptionButton(linearLayout.getContext(), CameraMathUtils.dpToPx(160.0f),
                        CameraMathUtils.dpToPx(30.0f), 0, cameraActivity.getAudioSourceName(i),
                        "audio_source_" + String.valueOf(i), CameraActivity.audioSource.equals(Integer.valueOf(i)),
                        new SettingsClickListener(this, i, 5)));
            }
            hideBitrateIcon();
            cameraActivity.audioPanel.setVisibility(0);
            cameraActivity.audioButton.setSelected(true);
            this.audioPanelShown = true;
            activeAudioSource = "audio";
            cameraActivity.audioGainLeftSeek.setProgress(CameraActivity.audioGainLeft);
            cameraActivity.audioGainRightSeek.setProgress(CameraActivity.audioGainRight);
        }
        // Menu state is refreshed on both opening and closing.
        updateMenuState2();
        updateMenuState();
    }
    public final void toggleDesqueeze() {
        Integer num = 0;
        Integer num3 = CameraActivity.desqueezeMode;
        Integer num2 = 1;
        // Locked while desqueeze mode 1 uses a factor above 1.0, which is the case where
        // updatePreviewLayout relies on that factor.
        if (num3.equals(num2) && CameraActivity.desqueezeFactor > 1.0f) {
            return;
        }
        // Toggles between 0 and 1; any other stored type becomes 1 only if it was 0, otherwise 0.
        if (CameraActivity.desqueezeType.equals(num)) {
            CameraActivity.desqueezeType = num2;
        } else {
            CameraActivity.desqueezeType = num;
        }
        CameraPrefs prefs = this.activity.prefs;
        // The key is suffixed with the camera id, so each camera keeps its own type.
        prefs.putIntPref(MathUtils2.keyBuilder(prefs, "meta_desqueeze_type_").append(CameraActivity.cameraId).toString(), CameraActivity.desqueezeType);
        updateHdrLabel();
    }
    // The video pipeline's mode per camera (video_gpu_, as reloadSettings and the saved
    // configurations' info read it): in 1 the look panels, the video desqueeze, scale and
    // proportions work, and the preview and its guides follow them.
    public final void toggleVideoGpu() {
        int mode = CameraActivity.sensorCount.equals(1) ? 0 : 1;
        CameraActivity.desqueezeMode = CameraActivity.proVideoMode = CameraActivity.cinemaMode = CameraActivity.sensorCount = CameraActivity.anamorphicMode = CameraActivity.anamorphicEnabled = mode;
        activity.prefs.putIntPref("video_gpu_" + CameraActivity.cameraId, mode);
        activity.rootView.findViewById(R.id.video_gpu_button).setSelected(mode == 1);
        updateButtonsEnabled();
        applyPreviewSize();
        updateGuideOverlay();
        applyGridSettings();
    }
    /**
     * Sony devices and the two listed models qualify when the current video size appears in the
     * size list for the current frame rate, or when isHackSupported() is true. Frame rates without
     * a list never match that check.
     */
    public final Boolean canUseFastCapture() {
        boolean z3 = CameraActivity.isSonyDevice;
        CameraActivity cameraActivity2 = this.activity;
        boolean z4 = true;
        if (!z3 && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {
            // On other devices fastCaptureBySdk needs API 28 or later. Otherwise cpaEnabled with
            // either fast-capture flag needs API 28. Failing both, only the two OnePlus models
            // qualify.
            if (CameraActivity.fastCaptureBySdk) {
                if (Build.VERSION.SDK_INT < 28) {
                    z4 = false;
                }
            } else {
                if (cameraActivity2.cpaEnabled) {
                    if (CameraActivity.cpaFastCapture || CameraActivity.cpaFastCaptureAlt) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            return z4;
                        }
                        z4 = false;
                        return z4;
                    }
                    CameraActivity.manufacturer.equalsIgnoreCase("xiaomi");
                }
                if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus8") && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus8pro")) {
                    z4 = false;
                }
            }
        } else {
            boolean z;
            if ((CameraActivity.isSonyDevice || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp"))
                    && cameraActivity2.highSpeedSizes.size() > 0) {
                switch (CameraActivity.frameRate.intValue()) {
                    case 24:
                        z = cameraActivity2.sizes24fps.contains(CameraActivity.videoSize);
                        break;
                    case 25:
                        z = cameraActivity2.sizes25fps.contains(CameraActivity.videoSize);
                        break;
                    case 30:
                        z = cameraActivity2.sizes30fps.contains(CameraActivity.videoSize);
                        break;
                    case 48:
                        z = cameraActivity2.sizes48fps.contains(CameraActivity.videoSize);
                        break;
                    case 50:
                        z = cameraActivity2.sizes50fps.contains(CameraActivity.videoSize);
                        break;
                    case 60:
                        z = cameraActivity2.sizes60fps.contains(CameraActivity.videoSize);
                        break;
                    case 72:
                        z = cameraActivity2.sizes72fps.contains(CameraActivity.videoSize);
                        break;
                    case 75:
                        z = cameraActivity2.sizes75fps.contains(CameraActivity.videoSize);
                        break;
                    case 90:
                        z = cameraActivity2.sizes90fps.contains(CameraActivity.videoSize);
                        break;
                    case 96:
                        z = cameraActivity2.sizes96fps.contains(CameraActivity.videoSize);
                        break;
                    case 100:
                        z = cameraActivity2.sizes100fps.contains(CameraActivity.videoSize);
                        break;
                    case 120:
                        z = cameraActivity2.sizes120fps.contains(CameraActivity.videoSize);
                        break;
                    case 240:
                        z = cameraActivity2.sizes240fps.contains(CameraActivity.videoSize);
                        break;
                    case 480:
                        z = cameraActivity2.sizes480fps.contains(CameraActivity.videoSize);
                        break;
                    default:
                        z = false;
                        break;
                }
            } else {
                z = false;
            }
            if (!z && !isHackSupported()) {
                z4 = false;
            }
        }
        return z4;
    }
    public final void updateGpsCoordinates(Location location) {
        CameraActivity cameraActivity = this.activity;
        cameraActivity.lastLocation = location;
        // A null location is stored, but locationString is left as it was.
        if (location == null) {
            return;
        }
        // ISO 6709 style location string
        StringBuilder sb = new StringBuilder();
        double latitude = location.getLatitude();
        Locale locale = Locale.US;
        // Locale.US keeps '.' as the decimal separator whatever the device locale is. Latitude is
        // padded to two integer digits and five decimals, so -33.8688 becomes "-33.86880".
        String latitudeText = new DecimalFormat("00.00000", new DecimalFormatSymbols(locale)).format(Math.abs(latitude));
        sb.append(latitude >= 0.0 ? MathUtils2.concat("+", latitudeText, "") : MathUtils2.concat("-", latitudeText, ""));
        double longitude = location.getLongitude();
        // Longitude is padded to three integer digits, so 2.2945 becomes "+002.29450".
        String longitudeText = new DecimalFormat("000.00000", new DecimalFormatSymbols(locale)).format(Math.abs(longitude));
        sb.append(longitude >= 0.0 ? MathUtils2.concat("+", longitudeText, "") : MathUtils2.concat("-", longitudeText, ""));
        String str;
        if (location.hasAltitude()) {
            double altitude = location.getAltitude();
            // Altitude is rounded to whole metres before formatting, so the decimal is always 0:
            // 35.4 becomes "+0035.0". A small negative altitude such as -0.4 gives "-0000.0".
            String altitudeText = new DecimalFormat("0000.0", new DecimalFormatSymbols(locale)).format(Math.round(Math.abs(altitude)));
            str = (altitude >= 0.0 ? MathUtils2.concat("+", altitudeText, "") : MathUtils2.concat("-", altitudeText, "")).concat("CRSWGS_84");
        } else {
            str = "";
        }
        cameraActivity.locationString = MathUtils2.appendAll(sb, str, "/");
    }
    public final void updateZoomLabel3() {
        // The manual value is appended after the " x" suffix only when manual shutter is usable.
        if (canUseManualShutter()) {
            StringBuilder sb = new StringBuilder();
            SizeConfigurator.buildWithString(this.activity.appContext, 2131624563, sb, " x");
            this.activity.zoomLabel.setText(sb.append(this.activity.manualZoomValue).toString());
            return;
        }
        this.activity.zoomLabel.setText(2131624562);
    }
    public final void updateProfileLabel() {
        int i = CameraActivity.recordingButtonHide;
        CameraActivity cameraActivity = this.activity;
        if (i == 0) {
            cameraActivity.profileLabel.setText(2131624142);
        } else if (i == 1) {
            cameraActivity.profileLabel.setText(2131624346);
        } else if (i == 2) {
            cameraActivity.profileLabel.setText(2131624345);
        } else if (i == 3) {
            cameraActivity.profileLabel.setText(2131624141);
        }
    }
    public final void updateCodecButtons() {
        // Enabled only for the listed codecs together with encoderMode 1. Any other codec, such as
        // raw, is dimmed and unclickable.
        if ((!CameraActivity.videoCodec.equalsIgnoreCase("hevc") && !CameraActivity.videoCodec.equalsIgnoreCase("dolby") && !CameraActivity.videoCodec.equalsIgnoreCase("avc") && !CameraActivity.videoCodec.equalsIgnoreCase("apv") && !CameraActivity.videoCodec.equalsIgnoreCase("vp8") && !CameraActivity.videoCodec.equalsIgnoreCase("vp9") && !CameraActivity.videoCodec.equalsIgnoreCase("av1")) || !CameraActivity.encoderMode.equals(1)) {
            CameraActivity cameraActivity = this.activity;
            cameraActivity.codecOptionContainer.setAlpha(0.5f);
            cameraActivity.codecOptionLeft.setClickable(false);
            cameraActivity.codecOptionRight.setClickable(false);
        } else {
            CameraActivity cameraActivity2 = this.activity;
            cameraActivity2.codecOptionContainer.setAlpha(1.0f);
            cameraActivity2.codecOptionLeft.setClickable(true);
            cameraActivity2.codecOptionRight.setClickable(true);
        }
        updateCodecLabel2();
    }
    public final void setStabilizerEnabled(boolean z) {
        CameraActivity cameraActivity = this.activity;
        // Always dims and disables the control, whatever z is.
        cameraActivity.stabilizerContainer.setAlpha(0.5f);
        cameraActivity.stabilizerLeft.setClickable(false);
        cameraActivity.stabilizerRight.setClickable(false);
        if (z) {
            cameraActivity.stabilizerLabel.setText(2131624556);
            cameraActivity.stabilizerStateIcon.setVisibility(0);
            cameraActivity.stabilizerAltStateIcon.setVisibility(8);
            return;
        }
        // On Samsung at API 30 or later with z false, the label and icons keep their current
        // state.
        if (!CameraActivity.manufacturer.equalsIgnoreCase("samsung") || Build.VERSION.SDK_INT < 30) {
            cameraActivity.stabilizerLabel.setText(2131624609);
            cameraActivity.stabilizerAltStateIcon.setVisibility(0);
            cameraActivity.stabilizerStateIcon.setVisibility(8);
        }
    }
    /**
     * Same 0, 1, 2 wrap as the white-balance toggle. Values outside that range stay as they are
     * and are saved unchanged.
     */
    public final void toggleLut(boolean z) {
        Integer num = 0;
        Integer num2 = 2;
        Integer num3 = 1;
        int i = CameraActivity.lutMode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (z) {
                        CameraActivity.lutMode = num;
                    } else {
                        CameraActivity.lutMode = num3;
                    }
                }
            } else if (z) {
                CameraActivity.lutMode = num2;
            } else {
                CameraActivity.lutMode = num;
            }
        } else if (z) {
            CameraActivity.lutMode = num3;
        } else {
            CameraActivity.lutMode = num2;
        }
        updateTitle();
        CameraPrefs prefs = this.activity.prefs;
        Integer num4 = CameraActivity.lutMode;
        prefs.putIntPref("use_lut_value", num4);
    }
    public final void updateSideButtons() {
        CameraActivity cameraActivity = this.activity;
        // Skips the update while the container is not VISIBLE.
        if (cameraActivity.fastCaptureContainer.getVisibility() != 0) {
            return;
        }
        if (canUseFastCapture().booleanValue()) {
            cameraActivity.fastCaptureContainer.setAlpha(1.0f);
            cameraActivity.fastCaptureLeft.setClickable(true);
            cameraActivity.fastCaptureRight.setClickable(true);
            return;
        }
        cameraActivity.fastCaptureContainer.setAlpha(0.5f);
        cameraActivity.fastCaptureLeft.setClickable(false);
        cameraActivity.fastCaptureRight.setClickable(false);
    }
    public final boolean canUseRawCapture() {
        if (!this.activity.rawSupported) {
            return false;
        }
        // Needs both rawSupported and API 30 or later.
        return Build.VERSION.SDK_INT >= 30;
    }
    public final void updateDolbyVisionLabel() {
        CameraActivity cameraActivity = this.activity;
        // Does nothing unless cpaEnabled.
        if (cameraActivity.cpaEnabled) {
            ArrayList features = collectEnabledFeatures();
            int i = CameraActivity.bitDepth;
            // When the stored profile is not among the enabled features, the first feature is
            // used, or 8 when the list is empty. The stored profile itself is not changed.
            if (features.size() < 1 || !features.contains(i)) {
                if (features.size() > 0) {
                    i = (Integer) features.get(0);
                } else {
                    i = 8;
                }
            }
            if (i == 8) {
                cameraActivity.dynamicRangeLabel.setText(2131624447);
                return;
            }
            // Any value other than 8, 10, 101, 102 or 103 leaves the label untouched.
            if (i != 10 && i != 101 && i != 102 && i != 103) {
                return;
            }
            String string = cameraActivity.appContext.getString(2131624443);
            if (i == 101) {
                string = string + "\nHLG10";
            } else if (i == 102) {
                string = string + "\nHDR10";
            } else if (i == 103) {
                string = string + "\nDolbyVision";
            }
            cameraActivity.dynamicRangeLabel.setText(string);
        }
    }

    public float enabledAlpha;
    public float disabledAlpha;
    /**
     * Values outside 0 to 3 leave the text unchanged. The overlay, assist and marker labels use
     * the same four strings for 0 to 3. It shows the right menu's hiding (cycleRightMenuButtons).
     */
    public final void updateModeLabel6() {
        switch (CameraActivity.rightMenuButtonsHide) {
            case 0:
                this.activity.overlayModeText.setText(2131624142);
                break;
            case 1:
                this.activity.overlayModeText.setText(2131624346);
                break;
            case 2:
                this.activity.overlayModeText.setText(2131624345);
                break;
            case 3:
                this.activity.overlayModeText.setText(2131624141);
                break;
        }
    }
    public final void refreshOnUiThread3() {
        this.activity.hostActivity.runOnUiThread(new UiTask(this, 25));
    }
    /**
     * Clears the pending request, callback, surface and reader, and their flags, before posting
     * work. The background task is posted only when a background handler exists.
     */
    public final void resetPendingState() {
        this.activity.pendingRequest = null;
        this.activity.pendingCallback = null;
        this.activity.requestPending = false;
        this.activity.pendingSurface = null;
        this.activity.pendingReader = null;
        this.activity.readerPending = false;
        this.activity.hostActivity.runOnUiThread(new UiTask(this, 21));
        if (this.activity.backgroundHandler != null) {
            this.activity.backgroundHandler.post(new DelayedAction(this, 29));
        }
    }
    public final void cycleNoiseReduction(boolean forward) {
        if (this.activity.noiseReductionModes != null && this.activity.noiseReductionModes.length != 0) {
            // The session key is taken before the mode changes so it can be compared with the key
            // computed after the change. A change that alters the key needs a full camera restart,
            // and any other change is applied to the running request.
            var previousKey = this.activity.computeSessionKey(CameraActivity.cameraId, this.activity.sessionVariant, CameraActivity.frameRate, CameraActivity.videoSize, CameraActivity.previewFormat, CameraActivity.outputFormat, CameraActivity.streamConfig, CameraActivity.noiseReductionMode, CameraActivity.sizeListMode, CameraActivity.videoCodec, CameraActivity.encoderSetting);
            int previousMode = CameraActivity.noiseReductionMode;

            // The cycle wraps at both ends. With modes {0, 1, 2}, forward from 2 gives 0 and
            // backward from 0 gives 2.
            for (int index = 0; index < this.activity.noiseReductionModes.length; ++index) {
                if (this.activity.noiseReductionModes[index] == CameraActivity.noiseReductionMode) {
                    if (forward) {
                        if (index + 1 == this.activity.noiseReductionModes.length) {
                            CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[0];
                        } else {
                            CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[index + 1];
                        }
                    } else if (index - 1 == -1) {
                        CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[this.activity.noiseReductionModes.length - 1];
                    } else {
                        CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[index - 1];
                    }
                    break;
                }
            }

            // If the current mode is not in the list, the loop leaves it unchanged and this falls
            // back to the first entry. With a one-entry list, the cycle lands on that entry too.
            if (previousMode == CameraActivity.noiseReductionMode) {
                CameraActivity.noiseReductionMode = this.activity.noiseReductionModes[0];
            }

            this.updateTimerText();
            // The choice is saved per camera under "nr_" followed by the camera id.
            this.activity.prefs.save(MathUtils2.keyBuilder(this.activity.prefs, "nr_").append(CameraActivity.cameraId).toString(), CameraActivity.noiseReductionMode);
            var newKey = this.activity.computeSessionKey(CameraActivity.cameraId, this.activity.sessionVariant, CameraActivity.frameRate, CameraActivity.videoSize, CameraActivity.previewFormat, CameraActivity.outputFormat, CameraActivity.streamConfig, CameraActivity.noiseReductionMode, CameraActivity.sizeListMode, CameraActivity.videoCodec, CameraActivity.encoderSetting);
            // A different key restarts the camera under the tag "changeNR" with a 300 ms delay. An
            // equal key only re-sends the listed request keys and marks the settings and the
            // preview renderer for update.
            if (!previousKey.equals(newKey)) {
                this.activity.restartCamera("changeNR", false, 300, false);
            } else {
                // Every key in this list is re-applied along with noise reduction, not only
                // NOISE_REDUCTION_MODE.
                ArrayList keys = new ArrayList();
                keys.add(CaptureRequest.NOISE_REDUCTION_MODE.getName());
                keys.add(ControlKeys.controlModeKey.getName());
                keys.add(ControlKeys.controlLevelKey.getName());
                keys.add(ExposureKeys.exposureModeKey.getName());
                keys.add(ExposureKeys.exposureLevelKey.getName());
                keys.add(VideoKeys.videoModeKey.getName());
                keys.add(CaptureKeys.FBNR_STATE.getName());
                keys.add(HdrKeys.hdrModeKey.getName());
                keys.add(HdrKeys.hdrLevelKey.getName());
                keys.add(HdrKeys.hdrStrengthKey.getName());
                keys.add(HdrKeys.hdrEnableKey.getName());
                this.activity.updateRequestKeys(keys, false);
                this.activity.refreshCaptureRequest();
                this.activity.reapplySettings(false, this.activity.isRecording && !CameraActivity.activeProfile.equals(CameraActivity.defaultProfile));
                this.activity.settingsChanged = true;
                this.activity.previewRenderer.needsUpdate = true;
            }
        }
    }
    /**
     * Returns true only when a request builder exists and reading the key throws nothing. Any
     * exception counts as unsupported, and the value read is discarded.
     */
    public final boolean isKeySupported(CaptureRequest.Key key) {
        try {
            if (this.activity.requestBuilder != null) {
                this.activity.requestBuilder.get(key);
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }
    /**
     * Returns true only if every permission check returns 0. An empty array yields true.
     */
    public final boolean hasPermissions(String[] permissions) {
        String[] all = permissions;
        int count = permissions.length;

        for (int index = 0; index < count; ++index) {
            String permission = all[index];
            if (this.activity.hostActivity.checkSelfPermission(permission) != 0) {
                return false;
            }
        }

        return true;
    }
    public final void updateAssistModeLabel() {
        switch (CameraActivity.assistMode) {
            case 0:
                this.activity.assistModeText.setText(2131624142);
                break;
            case 1:
                this.activity.assistModeText.setText(2131624346);
                break;
            case 2:
                this.activity.assistModeText.setText(2131624345);
                break;
            case 3:
                this.activity.assistModeText.setText(2131624141);
                break;
        }
    }
    public final void updateExposureLabel2() {
        // The screen-off limit: only 0, 1, 3, 5 and 10 set the text, and any other value leaves the label as it was. The
        // numbered cases fall through into an empty default.
        switch (CameraActivity.screenOffLimit) {
            case 0:
                this.activity.countdownText.setText(2131624562);
                return;
            case 1:
            case 3:
            case 5:
            case 10:
                TextView label = this.activity.countdownText;
                Object[] formatArgs = new Object[]{CameraActivity.screenOffLimit};
                label.setText(this.activity.getHostContext().getResources().getString(2131624587, formatArgs));
            default:
        }
    }
    public final void updateCodecButtons2() {
        // Only avc, hevc and dolby enable the codec option row. Other codecs dim it to half alpha
        // and stop both arrows from taking clicks.
        if (CameraActivity.videoCodec.equals("avc") || CameraActivity.videoCodec.equals("hevc") || CameraActivity.videoCodec.equals("dolby")) {
            this.activity.codecOptionRow.setAlpha(1.0F);
            this.activity.codecOptionPrev.setClickable(true);
            this.activity.codecOptionNext.setClickable(true);
        } else {
            this.activity.codecOptionRow.setAlpha(0.5F);
            this.activity.codecOptionPrev.setClickable(false);
            this.activity.codecOptionNext.setClickable(false);
        }

        this.activity.hostActivity.runOnUiThread(new ScreenUpdateTask(this.activity, 15));
    }
    public final void cycleAbMode(boolean forward) {
        if (this.activity.antibandingModes != null && this.activity.antibandingModes.length != 0) {
            int previousMode = CameraActivity.antibandingMode;

            for (int index = 0; index < this.activity.antibandingModes.length; ++index) {
                if (this.activity.antibandingModes[index] == CameraActivity.antibandingMode) {
                    if (forward) {
                        // The loop index is changed in place, but the loop breaks right after, so
                        // the iteration is not disturbed.
                        ++index;
                        if (index == this.activity.antibandingModes.length) {
                            CameraActivity.antibandingMode = this.activity.antibandingModes[0];
                        } else {
                            CameraActivity.antibandingMode = this.activity.antibandingModes[index];
                        }
                    } else {
                        --index;
                        if (index == -1) {
                            CameraActivity.antibandingMode = this.activity.antibandingModes[this.activity.antibandingModes.length - 1];
                        } else {
                            CameraActivity.antibandingMode = this.activity.antibandingModes[index];
                        }
                    }
                    break;
                }
            }

            // This uses the same fallback as noise reduction: an unlisted current mode, or a cycle
            // that ends where it began, resets to the first entry.
            if (previousMode == CameraActivity.antibandingMode) {
                CameraActivity.antibandingMode = this.activity.antibandingModes[0];
            }

            this.updateLabels();
            this.updateModeLabel4();
            // The change goes to the camera handler only when that handler exists. A failure to
            // post is logged, and the value is still saved below.
            if (this.activity.cameraHandler != null) {
                try {
                    this.activity.cameraHandler.post(new HandlerTaskB(this, 17));
                } catch (Exception e) {
                    this.activity.logError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }

            this.activity.prefs.save(MathUtils2.keyBuilder(this.activity.prefs, "ab_").append(CameraActivity.cameraId).toString(), CameraActivity.antibandingMode);
        }
    }
    public final void cycleOrientation(boolean forward) {
        // busy2 and paused are Boolean and are unboxed here, so both must be non-null. Orientation
        // cannot change while recording.
        if (this.activity.isRecording || this.busy2 || this.paused) {
            return;
        }

        // The forward order is 0, 1, 8, 9, 10, then back to 0, and backward runs in reverse. -1
        // steps like 10: forward gives 0 and backward gives 9. Any other value is left as it is,
        // but it is still applied and saved.
        switch (CameraActivity.orientation) {
            case -1:
            case 10:
                if (forward) {
                    CameraActivity.orientation = 0;
                } else {
                    CameraActivity.orientation = 9;
                }
                break;
            case 0:
                if (forward) {
                    CameraActivity.orientation = 1;
                } else {
                    CameraActivity.orientation = 10;
                }
                break;
            case 1:
                if (forward) {
                    CameraActivity.orientation = 8;
                } else {
                    CameraActivity.orientation = 0;
                }
                break;
            case 8:
                if (forward) {
                    CameraActivity.orientation = 9;
                } else {
                    CameraActivity.orientation = 1;
                }
                break;
            case 9:
                if (forward) {
                    CameraActivity.orientation = 10;
                } else {
                    CameraActivity.orientation = 8;
                }
        }

        this.updateShutterText2();
        this.activity.applyOrientation();
        this.activity.prefs.save("orientation", CameraActivity.orientation);
        this.updateModeIcon();
    }
    /**
     * Returns whether id belongs to the first option with the longest non-empty entry at index 4.
     * Each option array needs at least five entries, with its id at index 0. Ties keep the earlier
     * option. If every index-4 entry is empty, only "-1" matches. id goes through String.valueOf,
     * so a null id compares as "null".
     */
    public final boolean isLongestMatch(String id) {
        String longestId = "-1";
        int longestLength = 0;
        Iterator iterator = this.cameraOptions.iterator();

        while (iterator.hasNext()) {
            String[] option = (String[]) iterator.next();
            if (!option[4].isEmpty() && option[4].length() > longestLength) {
                longestLength = option[4].length();
                longestId = option[0];
            }
        }

        return String.valueOf(id).equals(longestId);
    }
    public final boolean isFpsSupported(int fps) {
        return this.isRangeSupported(fps, this.activity.fpsMatchMode);
    }
    public final void updateMarkerModeLabel() {
        switch (CameraActivity.markerMode) {
            case 0:
                this.activity.markerModeText.setText(2131624142);
                break;
            case 1:
                this.activity.markerModeText.setText(2131624346);
                break;
            case 2:
                this.activity.markerModeText.setText(2131624345);
                break;
            case 3:
                this.activity.markerModeText.setText(2131624141);
                break;
        }
    }
    public final void updateTorchModeLabel() {
        switch (CameraActivity.torchMode) {
            // Modes 1 and 2 have their own labels, while 0 and any other value share the default
            // label.
            case 1:
                this.activity.torchModeText.setText(2131624502);
                return;
            case 2:
                this.activity.torchModeText.setText(2131624501);
                return;
            default:
                this.activity.torchModeText.setText(2131624562);
        }
    }
    public final void updateSliderState() {
        // The tone arrows are enabled only when settings are adjustable and toneLevel is above 0.
        if (CameraActivity.isAdjustable() && CameraActivity.toneLevel > 0) {
            this.activity.toneRow.setAlpha(1.0F);
            this.activity.tonePrev.setClickable(true);
            this.activity.toneNext.setClickable(true);
        } else {
            this.activity.toneRow.setAlpha(0.5F);
            this.activity.tonePrev.setClickable(false);
            this.activity.toneNext.setClickable(false);
        }

    }
    public final void cycleAberration(boolean forward) {
        if (this.activity.aberrationModes != null && this.activity.aberrationModes.length != 0) {
            int previousMode = CameraActivity.aberrationMode;

            for (int index = 0; index < this.activity.aberrationModes.length; ++index) {
                if (this.activity.aberrationModes[index] == CameraActivity.aberrationMode) {
                    if (forward) {
                        if (index + 1 == this.activity.aberrationModes.length) {
                            CameraActivity.aberrationMode = this.activity.aberrationModes[0];
                        } else {
                            CameraActivity.aberrationMode = this.activity.aberrationModes[index + 1];
                        }
                    } else if (index - 1 == -1) {
                        CameraActivity.aberrationMode = this.activity.aberrationModes[this.activity.aberrationModes.length - 1];
                    } else {
                        CameraActivity.aberrationMode = this.activity.aberrationModes[index - 1];
                    }
                    break;
                }
            }

            // This uses the same first-entry fallback as the other mode cycles.
            if (previousMode == CameraActivity.aberrationMode) {
                CameraActivity.aberrationMode = this.activity.aberrationModes[0];
            }

            this.updateStatusText2();
            // Aberration is applied directly and never restarts the camera. The choice is saved
            // per camera under "aberration_".
            this.activity.applyAberrationMode();
            this.activity.previewRenderer.needsUpdate = true;
            this.activity.prefs.save(MathUtils2.keyBuilder(this.activity.prefs, "aberration_").append(CameraActivity.cameraId).toString(), CameraActivity.aberrationMode);
        }
    }
    public final void toggleOverheatControl() {
        // A value of 1 turns into 0, and any other value turns into 1.
        if (CameraActivity.overheatControlAllowed.equals(1)) {
            CameraActivity.overheatControlAllowed = 0;
        } else {
            CameraActivity.overheatControlAllowed = 1;
        }

        this.updateOverheatControlLabel();
        this.activity.prefs.save("overheat_control_allowed", CameraActivity.overheatControlAllowed);
    }
    /**
     * Only the video permissions decide the result. Missing audio or storage permissions change
     * settings but never return false. Each granted group resets its saved request count to 0.
     */
    public final boolean checkPermissions() {
        this.activity.storagePermissionMissing = false;
        int initialState = 1;
        int audioGranted = 1;
        int videoMissing = initialState;
        if (this.hasPermissions(CameraActivity.videoPermissions)) {
            CameraActivity.videoRequestCount = 0;
            this.activity.prefs.save("nongranted_video_request_count", CameraActivity.videoRequestCount);
            videoMissing = 0;
        }

        if (this.hasPermissions(CameraActivity.audioPermissions)) {
            CameraActivity.audioRequestCount = 0;
            this.activity.prefs.save("nongranted_audio_request_count", CameraActivity.audioRequestCount);
        } else {
            audioGranted = 0;
        }

        // Storage is checked only below API 30. From API 30 on, storagePermissionMissing stays
        // false.
        if (Build.VERSION.SDK_INT < 30) {
            if (this.hasPermissions(CameraActivity.storagePermissions)) {
                CameraActivity.storageRequestCount = 0;
                this.activity.prefs.save("nongranted_storage_request_count", CameraActivity.storageRequestCount);
            } else {
                this.activity.storagePermissionMissing = true;
            }
        }

        // Without audio, the saved audio source becomes -1, which the source's label shows, and the
        // active source is replaced by the activity's default.
        if (audioGranted == 0) {
            CameraActivity.audioSource = -1;
            this.activity.prefs.save("audiosource", CameraActivity.audioSource);
            this.activity.refreshAudioLabel();
            CameraActivity.activeAudioSource = this.activity.defaultAudioSource();
        }

        // The permission view is shown (VISIBLE, 0) while video permissions are missing and hidden
        // (GONE, 8) once they are granted.
        if (videoMissing != 0) {
            this.activity.permissionView.setVisibility(0);
            return false;
        } else {
            this.activity.permissionView.setVisibility(8);
            return true;
        }
    }
    /**
     * Match mode 2 accepts a range whose lower or upper bound equals fps. Any other mode needs a
     * fixed range with both bounds equal to fps. For example, [15, 30] matches fps 30 only in mode
     * 2, while [30, 30] matches in either mode. A null range list gives false.
     */
    public final boolean isRangeSupported(int fps, int matchMode) {
        if (this.activity.fpsRanges != null) {
            Iterator iterator = this.activity.fpsRanges.iterator();

            while (iterator.hasNext()) {
                Range range = (Range) iterator.next();
                if (matchMode == 2) {
                    if (((Integer) range.getLower()).intValue() == fps || ((Integer) range.getUpper()).intValue() == fps) {
                        return true;
                    }
                } else if (((Integer) range.getLower()).intValue() == fps && ((Integer) range.getUpper()).intValue() == fps) {
                    return true;
                }
            }
        }

        return false;
    }
    public final void updateRecordTriggerLabel() {
        switch (CameraActivity.recordTriggerMode) {
            case 0:
                this.activity.recordTriggerText.setText(2131624279);
                break;
            case 1:
                this.activity.recordTriggerText.setText(2131624280);
                break;
            case 2:
                this.activity.recordTriggerText.setText(2131624790);
                break;
        }
    }
    public final void updateResolutionLabel2() {
        String resLabel2 = "";
        // At 10-bit depth with ten-bit active, hevc, vp9, av1 and the avc fallback show their
        // ten-bit profile and level. Dolby, apv and vp8 show the same pair at either depth. Any
        // codec not named here is labelled as avc. The label has the form "profile:level".
        if (this.getCurrentQuality().equals(10) && this.isHighFpsSupported()) {
            if (CameraActivity.videoCodec.equals("hevc")) {
                resLabel2 = CameraActivity.hevcTenBitProfile + ":" + CameraActivity.hevcTenBitLevel;
            } else if (CameraActivity.videoCodec.equals("dolby")) {
                resLabel2 = CameraActivity.dolbyProfile + ":" + CameraActivity.dolbyLevel;
            } else if (CameraActivity.videoCodec.equals("apv")) {
                resLabel2 = CameraActivity.apvProfile + ":" + CameraActivity.apvLevel;
            } else if (CameraActivity.videoCodec.equals("vp8")) {
                resLabel2 = CameraActivity.vp8Profile + ":" + CameraActivity.vp8Level;
            } else if (CameraActivity.videoCodec.equals("vp9")) {
                resLabel2 = CameraActivity.vp9TenBitProfile + ":" + CameraActivity.vp9TenBitLevel;
            } else if (CameraActivity.videoCodec.equals("av1")) {
                resLabel2 = CameraActivity.av1TenBitProfile + ":" + CameraActivity.av1TenBitLevel;
            } else {
                resLabel2 = CameraActivity.avcTenBitProfile + ":" + CameraActivity.avcTenBitLevel;
            }
        } else if (CameraActivity.videoCodec.equals("hevc")) {
            resLabel2 = CameraActivity.hevcProfile + ":" + CameraActivity.hevcLevel;
        } else if (CameraActivity.videoCodec.equals("dolby")) {
            resLabel2 = CameraActivity.dolbyProfile + ":" + CameraActivity.dolbyLevel;
        } else if (CameraActivity.videoCodec.equals("apv")) {
            resLabel2 = CameraActivity.apvProfile + ":" + CameraActivity.apvLevel;
        } else if (CameraActivity.videoCodec.equals("vp8")) {
            resLabel2 = CameraActivity.vp8Profile + ":" + CameraActivity.vp8Level;
        } else if (CameraActivity.videoCodec.equals("vp9")) {
            resLabel2 = CameraActivity.vp9Profile + ":" + CameraActivity.vp9Level;
        } else if (CameraActivity.videoCodec.equals("av1")) {
            resLabel2 = CameraActivity.av1Profile + ":" + CameraActivity.av1Level;
        } else {
            resLabel2 = CameraActivity.avcProfile + ":" + CameraActivity.avcLevel;
        }

        this.activity.codecProfileText.setText(resLabel2);
    }
    public final void onOptionClicked(int viewId) {
        // Options do nothing but show a toast when settings are not adjustable, or when the
        // high-fps limit is on and the frame rate is above 30.
        if (!CameraActivity.isAdjustable() || (this.activity.highFpsLimited && CameraActivity.frameRate > 30)) {
            this.activity.showToast(2131624302, 0);
        } else {
            switch (viewId) {
                // The primary and alternate 4:3 buttons toggle together. Turning them on clears
                // the other ratio buttons and sets frame guide mode 2. Turning them off hides the
                // guide and sets mode 0. pendingState is reset either way.
                case R.id.button_14bit:
                case R.id.button_alt43:
                    this.pendingState = 0;
                    if (!this.activity.aspect43Button.isSelected() && !this.activity.aspect43AltButton.isSelected()) {
                        this.activity.aspect185Button.setSelected(false);
                        this.activity.aspect179Button.setSelected(false);
                        this.activity.aspect219Button.setSelected(false);
                        this.activity.aspect235Button.setSelected(false);
                        this.activity.aspect43Button.setSelected(true);
                        this.activity.aspect235AltButton.setSelected(false);
                        this.activity.aspect43AltButton.setSelected(true);
                        CameraActivity.frameGuideMode = 2;
                        CameraActivity.showFrameGuide();
                        break;
                    } else {
                        CameraActivity.frameGuideMode = 0;
                        CameraActivity.hideFrameGuide();
                        this.activity.aspect43Button.setSelected(false);
                        this.activity.aspect43AltButton.setSelected(false);
                    }
                // The 4:3 deselect path falls through into this default and just leaves the
                // switch.
                default:
                    break;
                // The 17:9, 1.85 and 21:9 buttons act only after buttonPressed is set and never
                // while the camera is switching. Pressing the already selected ratio sets
                // cachedEncoderMode to 0. Otherwise it becomes 1 for 1.85, 2 for 17:9 and 3 for
                // 21:9, and is then applied and saved.
                case R.id.button_17_9:
                    if (this.buttonPressed && !this.isCameraSwitching) {
                        if (this.activity.aspect179Button.isSelected()) {
                            cachedEncoderMode = 0;
                        } else {
                            cachedEncoderMode = 2;
                        }

                        this.applyEncoderSettings();
                        this.activity.prefs.saveAspectMode();
                    }
                    break;
                case R.id.button_1_85:
                    if (this.buttonPressed && !this.isCameraSwitching) {
                        if (this.activity.aspect185Button.isSelected()) {
                            cachedEncoderMode = 0;
                        } else {
                            cachedEncoderMode = 1;
                        }

                        this.applyEncoderSettings();
                        this.activity.prefs.saveAspectMode();
                    }
                    break;
                case R.id.button_21_9:
                    if (this.buttonPressed && !this.isCameraSwitching) {
                        if (this.activity.aspect219Button.isSelected()) {
                            cachedEncoderMode = 0;
                        } else {
                            cachedEncoderMode = 3;
                        }

                        this.applyEncoderSettings();
                        this.activity.prefs.saveAspectMode();
                    }
                    break;
                // The 2.35 pair toggles like the 4:3 pair, but uses frame guide mode 1.
                case R.id.button_235e_crop:
                case R.id.button_alt235e:
                    this.pendingState = 0;
                    if (!this.activity.aspect235Button.isSelected() && !this.activity.aspect235AltButton.isSelected()) {
                        this.activity.aspect185Button.setSelected(false);
                        this.activity.aspect179Button.setSelected(false);
                        this.activity.aspect219Button.setSelected(false);
                        this.activity.aspect43Button.setSelected(false);
                        this.activity.aspect235Button.setSelected(true);
                        this.activity.aspect43AltButton.setSelected(false);
                        this.activity.aspect235AltButton.setSelected(true);
                        CameraActivity.frameGuideMode = 1;
                        CameraActivity.showFrameGuide();
                    } else {
                        CameraActivity.frameGuideMode = 0;
                        CameraActivity.hideFrameGuide();
                        this.activity.aspect235Button.setSelected(false);
                        this.activity.aspect235AltButton.setSelected(false);
                    }
            }
        }

    }
    /**
     * Steps exposure compensation by one unit, only when exposureMode is 1 and compensation is
     * supported. The value stays within exposureCompensationRange. At a bound the press does
     * nothing, and nothing is posted or saved.
     */
    public final void stepZoom(boolean increase) {
        if (CameraActivity.exposureMode.equals(1)) {
            if (this.activity.exposureCompensationSupported) {
                if (increase) {
                    if (CameraActivity.exposureCompensation < (Integer) this.activity.exposureCompensationRange.getUpper()) {
                        CameraActivity.exposureCompensation = CameraActivity.exposureCompensation + 1;
                        this.activity.exposureCompensationText.setText(CameraMathUtils.formatExposureCompensation(CameraActivity.exposureCompensation, this.activity.exposureCompensationStep));
                        if (this.activity.cameraHandler != null) {
                            try {
                                this.activity.cameraHandler.post(new UiTask(this, 22));
                            } catch (Exception e) {
                                this.activity.logError(e, new Pair[0]);
                                e.printStackTrace();
                            }
                        }

                        this.activity.prefs.saveExposureCompensation();
                    }
                } else if (CameraActivity.exposureCompensation > (Integer) this.activity.exposureCompensationRange.getLower()) {
                    CameraActivity.exposureCompensation = CameraActivity.exposureCompensation - 1;
                    this.activity.exposureCompensationText.setText(CameraMathUtils.formatExposureCompensation(CameraActivity.exposureCompensation, this.activity.exposureCompensationStep));
                    if (this.activity.cameraHandler != null) {
                        try {
                            this.activity.cameraHandler.post(new UiTask(this, 22));
                        } catch (Exception e) {
                            this.activity.logError(e, new Pair[0]);
                            e.printStackTrace();
                        }
                    }

                    this.activity.prefs.saveExposureCompensation();
                }
            }

        }
    }
    /**
     * The forward cycle is 0, 1, 2, then back to 0, and backward runs in reverse. Leaving 0
     * switches on only the effects whose levels are positive. Entering 0 turns effects off and
     * stops the preview capture, the auxiliary overlay and the capture session. An out-of-range
     * value is left unchanged, but it is still saved and the camera still restarts.
     */
    public final void togglePreviewGpu(boolean forward) {
        this.resetSizeSliders();
        switch (CameraActivity.previewGpu) {
            case 0:
                if (forward) {
                    CameraActivity.previewGpu = 1;
                    this.activity.previewGpuText.setText(2131624609);
                } else {
                    CameraActivity.previewGpu = 2;
                    this.activity.previewGpuText.setText(2131624565);
                }

                // effectsActive is set only when effectLevel is positive and effectEnabled equals
                // 1.
                if (CameraActivity.effectLevel > 0 && CameraActivity.effectEnabled.equals(1)) {
                    CameraActivity.effectsActive = true;
                }

                if (CameraActivity.filterIndex > -1) {
                    this.refreshPreview();
                }

                if (CameraActivity.detailLevel > 0) {
                    this.resetPanel();
                }

                if (CameraActivity.toneLevel > 0) {
                    this.notifyRecorderStopped();
                }

                this.resetControls();
                break;
            case 1:
                if (forward) {
                    CameraActivity.previewGpu = 2;
                    this.activity.previewGpuText.setText(2131624565);
                } else {
                    CameraActivity.previewGpu = 0;
                    this.activity.previewGpuText.setText(2131624556);
                    CameraActivity.effectsActive = false;
                    CameraActivity.hideFrameGuide();
                    this.stopPreviewCapture();
                    this.hideAuxOverlay();
                    this.stopCaptureSession();
                    this.disableControls();
                }
                break;
            case 2:
                if (forward) {
                    CameraActivity.previewGpu = 0;
                    this.activity.previewGpuText.setText(2131624556);
                    CameraActivity.effectsActive = false;
                    CameraActivity.hideFrameGuide();
                    this.stopPreviewCapture();
                    this.hideAuxOverlay();
                    this.stopCaptureSession();
                    this.disableControls();
                } else {
                    CameraActivity.previewGpu = 1;
                    this.activity.previewGpuText.setText(2131624609);
                }
        }

        this.activity.prefs.save("preview_gpu", CameraActivity.previewGpu);
        this.activity.settingsController.refreshEffects();
        this.refreshOverlay();
        this.activity.settingsController.refreshFilters();
        this.activity.settingsController.refreshScaling();
        // The preview is marked not ready before the camera restarts immediately (delay 0) under
        // "changePreviewGPU".
        this.activity.setPreviewReady(false);
        this.refreshUi();
        this.updatePreviewLayout();
        this.refreshAllControls();
        this.activity.restartCamera("changePreviewGPU", false, 0, false);
    }
    /**
     * Keeps the current video size when it is supported at the current frame rate and appears in
     * the list that matches sizeListMode. sizeCheckPending is cleared on every path.
     */
    public final void selectPreviewSize() {
        this.activity.outputSizes = this.activity.queryOutputSizes();
        ArrayList supportedSizes = this.activity.getSupportedSizes(CameraActivity.frameRate);
        ArrayList standardSizes = this.activity.getStandardSizes(CameraActivity.frameRate);
        boolean inAlternate;
        boolean inStandard;
        if (supportedSizes.contains(CameraActivity.videoSize)) {
            inAlternate = this.activity.getAlternateSizes(CameraActivity.frameRate).contains(CameraActivity.videoSize);
            inStandard = standardSizes.contains(CameraActivity.videoSize);
            if (CameraActivity.sizeListMode.equals(1)) {
                if (inAlternate) {
                    this.activity.sizeCheckPending = false;
                    return;
                }

                // In list mode 1, a size found only in the standard list keeps mode 1, and the
                // mode is saved as it stands.
                if (inStandard) {
                    this.activity.prefs.saveSizeListMode();
                    this.activity.sizeCheckPending = false;
                    return;
                }
            } else if (CameraActivity.sizeListMode.equals(0)) {
                if (inStandard) {
                    this.activity.sizeCheckPending = false;
                    return;
                }

                // In list mode 0, a size found only in the alternate list switches the mode to 1.
                if (inAlternate) {
                    CameraActivity.sizeListMode = 1;
                    this.activity.prefs.saveSizeListMode();
                    this.activity.sizeCheckPending = false;
                    return;
                }
            }
        }

        // The fallback order is 1920x1080 if the standard list has it, then the first standard
        // size, then 1280x720 when the standard list is empty.
        if (standardSizes.contains(new Size(1920, 1080))) {
            CameraActivity.videoSize = new Size(1920, 1080);
        } else if (standardSizes.size() > 0) {
            CameraActivity.videoSize = (Size) standardSizes.get(0);
        } else {
            CameraActivity.videoSize = new Size(1280, 720);
        }

        this.activity.prefs.saveVideoSize();
        this.activity.sizeCheckPending = false;
    }

    public boolean listBuilt;
    public boolean spinnerTouched;
    public StateHolder stateHolder;
    public boolean isFocusAreaActive;
    public int recordingState;
    public boolean infoPanelShown;
    /**
     * A mode value of 1 applies only when isCameraUI is false, and 2 applies when isCameraUI is
     * true or the activity is in deferred mode. Any other value skips that step.
     */
    public final void applyPendingUpdates2(boolean isCameraUI) {
        initialized = false;
        if ((!isCameraUI && CameraActivity.notifyResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.notifyResetMode.equals(2))) {
            notifyUiChanged();
        }
        if ((!isCameraUI && CameraActivity.fullscreenResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.fullscreenResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new ControllerTask(this, 25));
            activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 4));
            // Set on the calling thread. If that is not the UI thread, the two tasks posted above
            // may still be pending when this becomes true.
            fullscreenFlag = true;
        }
        if ((!isCameraUI && CameraActivity.controllerResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.controllerResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new ControllerTask(this, 18));
        }
        if ((!isCameraUI && CameraActivity.secondaryResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.secondaryResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new ControllerTask(this, 12));
        }
        if ((!isCameraUI && CameraActivity.zoomResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.zoomResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new ApplyZoomTask(this, 28));
        }
        if ((!isCameraUI && CameraActivity.retryResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.retryResetMode.equals(2))) {
            activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 1));
            // Set on the calling thread. If that is not the UI thread, the posted retry task may
            // run later.
            hasBeenRetried = true;
        }
        if ((!isCameraUI && CameraActivity.processingResetMode.equals(1)) || ((isCameraUI || activity.deferredMode) && CameraActivity.processingResetMode.equals(2))) {
            disableProcessing();
        }
    }
    public final void refreshBitrateLabel() {
        // The trailing space separates the number from the appended resource string.
        String str = String.valueOf(CameraActivity.bitrateValue) + " ";
        activity.bitrateText.setText(SizeConfigurator.appendString(activity.context, 2131624755, new StringBuilder().append(str)));
    }
    /**
     * cachedScreenMode is unboxed by the switch, so it must be non-null. Values other than 0 to 2
     * leave both labels as they are.
     */
    public final void refreshOrientationLabels() {
        switch (cachedScreenMode) {
            case 0:
                activity.orientationText.setText(2131624795);
                activity.orientationValueText.setText(2131624795);
                break;
            case 1:
                activity.orientationText.setText(2131624796);
                activity.orientationValueText.setText(2131624796);
                break;
            case 2:
                activity.orientationText.setText(2131624797);
                activity.orientationValueText.setText(2131624797);
                break;
        }
    }
    /**
     * Outside manual mode (1) the zoom controls are dimmed to half opacity and made unclickable.
     */
    public final void updateZoomButtons3() {
        if (CameraActivity.manualMode.equals(1)) {
            activity.zoomControls.setAlpha(1.0f);
            activity.zoomUpButton.setClickable(true);
            activity.zoomDownButton.setClickable(true);
            return;
        }
        activity.zoomControls.setAlpha(0.5f);
        activity.zoomUpButton.setClickable(false);
        activity.zoomDownButton.setClickable(false);
    }
    /**
     * Cycles 0→1→2→0 when whatNext is true and in reverse when it is false. A value outside 0 to 2
     * is left unchanged but is still saved under "alm".
     */
    public final void toggleAlarmMode(boolean whatNext) {
        switch (CameraActivity.alarmMode) {
            case 0:
                if (whatNext) {
                    CameraActivity.alarmMode = 1;
                }
                else {
                    CameraActivity.alarmMode = 2;
                }
                break;
            case 1:
                if (whatNext) {
                    CameraActivity.alarmMode = 2;
                }
                else {
                    CameraActivity.alarmMode = 0;
                }
                break;
            case 2:
                if (whatNext) {
                    CameraActivity.alarmMode = 0;
                }
                else {
                    CameraActivity.alarmMode = 1;
                }
                break;
        }
        updateSwitchEnabled();
        activity.refreshSettings();
        updateExposureLabel();
        activity.prefs.saveInt("alm", CameraActivity.alarmMode);
        activity.settingsController.refreshOnUi();
    }
    /**
     * This is a no-op while video goes to HDMI, and nothing is saved in that case. Otherwise
     * save=true sets preview HDMI to 1 and false sets it to 0. Both keys are written every time.
     */
    public final void updateHdmiMode(boolean save) {
        if (CameraActivity.videoHdmi > 0) {
            return;
        }
        switch (CameraActivity.previewHdmi) {
            case 0:
                if (save) {
                    CameraActivity.previewHdmi = 1;
                }
                break;
            case 1:
                if (!save) {
                    CameraActivity.previewHdmi = 0;
                }
                break;
        }
        SharedPreferences.Editor editor = activity.prefs.preferences.edit();
        editor.putInt("video_hdmi", CameraActivity.videoHdmi);
        editor.putInt("preview_hdmi", CameraActivity.previewHdmi);
        editor.apply();
        switch (CameraActivity.previewHdmi) {
            case 0:
                activity.hdmiPreviewText.setText(2131624618);
                break;
            case 1:
                activity.hdmiPreviewText.setText(2131624621);
                break;
        }
        activity.previewReady = false;
        FocusOverlay hdmiOutput = activity.focusOverlay;
        // The HDMI output is stopped only when neither video nor preview uses it. The stop task is
        // posted to the output's own handler.
        if (hdmiOutput != null && CameraActivity.videoHdmi == 0 && CameraActivity.previewHdmi == 0) {
            Handler handler = hdmiOutput.handler;
            if (handler != null) {
                handler.post(new VisibilityTask(hdmiOutput, 15));
            }
            hdmiOutput.visible = false;
        }
        showPresentationDialog("changePreviewHDMI");
    }
    /**
     * Encoder override: only when a button press started the reset, no camera switch is running,
     * the override is on and cachedEncoderMode is 1 to 3. In that case the encoder state becomes
     * 3, 4 or 5. In every other case the state saved before the override is restored.
     */
    public final void applyEncoderSettings() {
        // cachedEncoderMode is unboxed through equals, so it must be non-null whenever the first
        // three checks pass.
        if (!buttonPressed || isCameraSwitching || !CameraActivity.encoderOverride.equals(1) || !(cachedEncoderMode.equals(1) || cachedEncoderMode.equals(2) || cachedEncoderMode.equals(3))) {
            activity.hostActivity.runOnUiThread(new UiTask(this, 7));
            // pendingState is not cleared after restoring, so a later restore reuses it. With no
            // saved state, a leftover override state (3 to 5) falls back to 0.
            if (pendingState > 0) {
                CameraActivity.encoderState = pendingState;
            }
            else {
                if (CameraActivity.encoderState.equals(3) || CameraActivity.encoderState.equals(4) || CameraActivity.encoderState.equals(5)) {
                    CameraActivity.encoderState = 0;
                }
            }
            CameraActivity.restoreEncoderState();
            return;
        }
        if (cachedEncoderMode.equals(1)) {
            activity.hostActivity.runOnUiThread(new UiTask(this, 4));
        }
        else {
            if (cachedEncoderMode.equals(2)) {
                activity.hostActivity.runOnUiThread(new UiTask(this, 5));
            }
            else {
                if (cachedEncoderMode.equals(3)) {
                    activity.hostActivity.runOnUiThread(new UiTask(this, 6));
                }
            }
        }
        // The pre-override state is remembered only if the current state is not an override
        // itself. Otherwise a second call would save 3 to 5 as the state to return to.
        if (!CameraActivity.encoderState.equals(3) && !CameraActivity.encoderState.equals(4) && !CameraActivity.encoderState.equals(5)) {
            pendingState = CameraActivity.encoderState;
        }
        if (cachedEncoderMode.equals(1)) {
            CameraActivity.encoderState = 3;
        }
        else {
            if (cachedEncoderMode.equals(2)) {
                CameraActivity.encoderState = 4;
            }
            else {
                if (cachedEncoderMode.equals(3)) {
                    CameraActivity.encoderState = 5;
                }
                else {
                    CameraActivity.encoderState = 0;
                }
            }
        }
        CameraActivity.applyEncoderState();
    }
    /**
     * Closes every open panel and clears its flag. It does nothing in deferred mode unless
     * forceReset is set. Flags are cleared right away, while the view changes are posted to the UI
     * thread.
     */
    public final void resetAllModes(boolean keepFocusLocked, boolean reverseDirection, boolean updateUiSwitch, boolean forceReset) {
        if (activity.deferredMode && !forceReset) {
            return;
        }
        if (activity.eisButton.isSelected() || activity.eisPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 6));
        }
        isEisEnabled = false;
        if (activity.sidePanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 8));
        }
        if (activity.audioButton.isSelected() || activity.audioPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 9));
        }
        audioPanelShown = false;
        // The video menu (switchMode) closes with the others.
        activity.videoModeButton.setSelected(false);
        isFocusLocked = false;
        if (activity.dialogButton.isSelected() || activity.dialogPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 10));
        }
        dialogShown = false;
        if (activity.gridButton.isSelected() || activity.gridPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 11));
        }
        isGridShown = false;
        if (activity.changePanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 12));
        }
        hasChanged = false;
        if (activity.trackButton.isSelected() || activity.trackPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 13));
            stopBleScan();
            refreshPreviewUi();
        }
        hasAudioTrack = false;
        activity.hostActivity.runOnUiThread(new UiActionTask(this, 14));
        if (activity.extraPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 15));
        }
        // isCameraSwitching and buttonPressed are set before applyEncoderSettings reads them, so
        // this order must be kept.
        isCameraSwitching = reverseDirection;
        if (activity.colorButton.isSelected() || activity.colorPanel.getVisibility() == View.VISIBLE) {
            activity.hostActivity.runOnUiThread(new UiActionTask(this, 16));
        }
        colorOverlayShown = false;
        activity.hostActivity.runOnUiThread(new UiTask(this, 21));
        isFocusing = false;
        activity.hostActivity.runOnUiThread(new UiTask(this, 24));
        isAutoFocusEnabled = false;
        refreshUi2();
        // This touches the view directly instead of posting, so this method has to run on the UI
        // thread.
        activity.infoPanel.setVisibility(View.GONE);
        infoPanelShown = false;
        activity.hostActivity.runOnUiThread(new UiActionTask(this, 7));
        buttonPressed = updateUiSwitch;
        applyEncoderSettings();
        // keepFocusLocked skips the refresh and the menu updates.
        if (!keepFocusLocked) {
            scheduleRefresh();
            updateMenuState();
            updateMenuState2();
        }
        View view = activity.focusView;
        InputMethodManager imm = (InputMethodManager) activity.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (activity.deferredMode) {
            return;
        }
        if (!activity.deferredMode) {
            CameraSettingsController2 sc = activity.settingsController;
            // Pending changes are applied only when no dialog, EIS, audio panel or audio mode is
            // open. A preview change outranks a profile change, which outranks a setting change.
            // The tier that runs also clears the counters of the tiers below it.
            if (!sc.dialogShown && !sc.isEisEnabled && !sc.audioPanelShown && !sc.isAudioEnabled) {
                if (activity.previewChangeCount > 0) {
                    activity.settingsController.activity.previewChangeCount = 0;
                    activity.settingsController.activity.profileChangeCount = 0;
                    activity.settingsController.activity.settingChangeCount = 0;
                    activity.settingsController.activity.hostActivity.runOnUiThread(new UiTask(activity.settingsController, 15));
                    activity.settingsController.refreshMeter();
                    activity.settingsController.tryStartPreview(true);
                }
                else {
                    if (activity.profileChangeCount > 0) {
                        activity.settingsController.activity.profileChangeCount = 0;
                        activity.settingsController.activity.settingChangeCount = 0;
                        activity.settingsController.activity.hostActivity.runOnUiThread(new ApplyZoomTask(activity.settingsController, 1));
                        activity.settingsController.refreshMeter();
                        activity.settingsController.switchProfile(CameraActivity.profileName, true);
                    }
                    else {
                        if (activity.settingChangeCount > 0) {
                            activity.settingsController.activity.settingChangeCount = 0;
                            activity.settingsController.activity.hostActivity.runOnUiThread(new ApplyZoomTask(activity.settingsController, 2));
                            activity.settingsController.refreshMeter();
                            // With no active session the preview is started fresh. Otherwise it is
                            // restarted.
                            if (activity.activeSession == null) {
                                activity.settingsController.tryStartPreview(true);
                            }
                            else {
                                activity.restartPreview("checkIfSettingChanged", false, 0, false);
                            }
                        }
                    }
                }
            }
        }
        // These three flags always end up false. The checks only avoid writing a value that is
        // already false.
        if (active) {
            active = false;
        }
        if (busyFlag) {
            busyFlag = false;
        }
        if (isWhiteBalanceLocked) {
            isWhiteBalanceLocked = false;
        }
    }
    /**
     * 0, or any stored value outside 1 to 4, keeps the default label id.
     */
    public final void refreshCameraKeysLabel() {
        int id = 2131624562;
        switch (activity.prefs.preferences.getInt("use_camera_keys_action", 0)) {
            case 1:
                id = 2131624779;
                break;
            case 2:
                id = 2131624778;
                break;
            case 3:
                id = 2131624777;
                break;
            case 4:
                id = 2131624780;
                break;
        }
        activity.cameraKeysText.setText(id);
    }
    /**
     * Any aspect mode other than 1 or 2 uses the default label id.
     */
    public final void refreshAspectLabel() {
        if (CameraActivity.aspectMode.equals(1)) {
            activity.aspectText.setText(2131624601);
        }
        else {
            if (CameraActivity.aspectMode.equals(2)) {
                activity.aspectText.setText(2131624600);
            }
            else {
                activity.aspectText.setText(2131624562);
            }
        }
    }
    /**
     * Same rule as the zoom buttons: the exposure controls are fully active only in manual mode 1.
     */
    public final void updateExposureButtons() {
        if (CameraActivity.manualMode.equals(1)) {
            activity.exposureControls.setAlpha(1.0f);
            activity.exposureDownButton.setClickable(true);
            activity.exposureUpButton.setClickable(true);
            return;
        }
        activity.exposureControls.setAlpha(0.5f);
        activity.exposureDownButton.setClickable(false);
        activity.exposureUpButton.setClickable(false);
    }
    /**
     * The alarm is cancelled first. The alarm type flips between 0 and 1 only while an alarm mode
     * is active. Other type values are left as they are but are still saved.
     */
    public final void adjustAlarmOffsets() {
        activity.cancelAlarm();
        if (CameraActivity.alarmMode > 0) {
            switch (CameraActivity.alarmType) {
                case 0:
                    CameraActivity.alarmType = 1;
                    break;
                case 1:
                    CameraActivity.alarmType = 0;
                    break;
            }
        }
        activity.refreshSettings();
        activity.settingsController.computeMaxOffset();
        // Shrinks both offsets evenly so their sum fits the limit. Example: start 10, end 6, limit
        // 12 gives total 4, so start becomes 8 and end 4. If one side would go negative, the other
        // keeps the combined remainder. Example: start 1, end 9, limit 6 gives newStart -1, so end
        // becomes 6 and start 0.
        if (CameraActivity.offsetStart + CameraActivity.offsetEnd >= activity.settingsController.jpegQuality) {
            int total = (CameraActivity.offsetStart + CameraActivity.offsetEnd) - activity.settingsController.jpegQuality;
            int newStart = CameraActivity.offsetStart - (total / 2);
            int newEnd = CameraActivity.offsetEnd - (total / 2);
            if (newStart >= 0 && newEnd >= 0) {
                CameraActivity.offsetStart = newStart;
                CameraActivity.offsetEnd = newEnd;
            }
            else {
                if (newStart >= 0) {
                    CameraActivity.offsetStart = newStart + newEnd;
                    CameraActivity.offsetEnd = 0;

                }
                else {
                    if (newEnd >= 0) {
                        CameraActivity.offsetEnd = newEnd + newStart;
                        CameraActivity.offsetStart = 0;
                    }
                }
            }
            // This also runs when the sum exactly equals the limit (total 0), which reapplies and
            // saves unchanged offsets.
            activity.settingsController.activity.applyOffsets();
            activity.settingsController.updateGtHtLabels();
            activity.settingsController.activity.prefs.saveOffsets();
        }
        activity.settingsController.refreshOnUi();
        updateStabilizationLabel();
        activity.prefs.saveInt("alm_type", CameraActivity.alarmType);
    }
    /**
     * Steps the main (isVideo) or sub size index one place in the cycle order. It returns early
     * only for the main index while the resolution is locked. Values outside the cycle are left
     * unchanged but are still saved.
     */
    public final void cycleResolution(boolean right, boolean isVideo) {
        boolean screenNeedsRepaint = false;

        // Cycle order: -1, 0, 20, 21, 22, 1, 2, ... 6, then back to -1.
        if (isVideo) {
            if (activity.resolutionLocked) {
                return;
            }
            switch (CameraActivity.mainSizeIndex) {
                case -1:
                    if (right) {
                        CameraActivity.mainSizeIndex = 0;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 6;
                    }
                    break;
                case 0:
                    if (right) {
                        CameraActivity.mainSizeIndex = 20;
                    }
                    else {
                        CameraActivity.mainSizeIndex = -1;
                    }
                    break;
                case 1:
                    if (right) {
                        CameraActivity.mainSizeIndex = 2;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 22;
                    }
                    break;
                case 2:
                    if (right) {
                        CameraActivity.mainSizeIndex = 3;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 1;
                    }
                    break;
                case 3:
                    if (right) {
                        CameraActivity.mainSizeIndex = 4;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 2;
                    }
                    break;
                case 4:
                    if (right) {
                        CameraActivity.mainSizeIndex = 5;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 3;
                    }
                    break;
                case 5:
                    if (right) {
                        CameraActivity.mainSizeIndex = 6;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 4;
                    }
                    break;
                case 6:
                    if (right) {
                        CameraActivity.mainSizeIndex = -1;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 5;
                    }
                    break;
                case 20:
                    if (right) {
                        CameraActivity.mainSizeIndex = 21;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 0;
                    }
                    break;
                case 21:
                    if (right) {
                        CameraActivity.mainSizeIndex = 22;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 20;
                    }
                    break;
                case 22:
                    if (right) {
                        CameraActivity.mainSizeIndex = 1;
                    }
                    else {
                        CameraActivity.mainSizeIndex = 21;
                    }
                    break;
            }
            activity.onMainSizeChanged();
            // Without GPU preview the surface is resized directly and the preview always restarts.
            // With GPU preview it restarts only if the fitted size differs from the current one.
            if (!CameraActivity.isMainGpuPreview()) {
                activity.previewReady = false;
                activity.primaryPreview.setSurfaceSize(computePreviewSize(CameraActivity.mainSizeIndex, false));
                FocusOverlay hdmiOutput = activity.focusOverlay;
                if (hdmiOutput != null) {
                    Size size = computePreviewSize(CameraActivity.mainSizeIndex, false);
                    if (hdmiOutput.cameraPrimaryOverlay != null) {
                        Handler handler = hdmiOutput.handler;
                        if (handler != null) {
                            handler.post(new HdmiResizeTask(hdmiOutput, size, 0));
                        }
                    }
                }
                screenNeedsRepaint = true;
            }
            else {
                if (activity.renderer != null) {
                    activity.renderer.mainFullSize = CameraActivity.mainSizeIndex.equals(-1);
                    GlFilterRenderer target = activity.renderer.programs;
                    if (target != null) {
                        // The recorded size is zeroed so that it cannot equal the next size.
                        target.cachedWidth = 0;
                        target.cachedHeight = 0;
                    }
                    // Each configured flag is dropped while its preview is set up and raised again
                    // afterwards. The dirty flag is cleared before the flag is raised.
                    activity.renderer.mainConfigured = false;
                    activity.configureMainPreview();
                    activity.renderer.mainDirty = false;
                    activity.renderer.mainConfigured = true;
                    activity.renderer.subConfigured = false;
                    activity.startMainPreview();
                    activity.renderer.subDirty = false;
                    activity.renderer.subConfigured = true;
                }
                Size size = CameraMathUtils.fitSize(CameraActivity.displaySize, computePreviewSize(CameraActivity.mainSizeIndex, false), computePreviewSize(CameraActivity.subSizeIndex, false));
                // While video goes to HDMI, the size is fitted to the preview size of index 2
                // instead of the display.
                if (CameraActivity.videoHdmi > 0 && activity.focusOverlay != null) {
                    size = CameraMathUtils.fitSize(computePreviewSize(2, false), computePreviewSize(CameraActivity.mainSizeIndex, false), computePreviewSize(CameraActivity.subSizeIndex, false));
                }
                screenNeedsRepaint = !size.equals(activity.currentPreviewSize);
            }
        }
        else {
            switch (CameraActivity.subSizeIndex) {
                case -1:
                    if (right) {
                        CameraActivity.subSizeIndex = 0;
                    }
                    else {
                        CameraActivity.subSizeIndex = 6;
                    }
                    break;
                case 0:
                    if (right) {
                        CameraActivity.subSizeIndex = 20;
                    }
                    else {
                        CameraActivity.subSizeIndex = -1;
                    }
                    break;
                case 1:
                    if (right) {
                        CameraActivity.subSizeIndex = 2;
                    }
                    else {
                        CameraActivity.subSizeIndex = 22;
                    }
                    break;
                case 2:
                    if (right) {
                        CameraActivity.subSizeIndex = 3;
                    }
                    else {
                        CameraActivity.subSizeIndex = 1;
                    }
                    break;
                case 3:
                    if (right) {
                        CameraActivity.subSizeIndex = 4;
                    }
                    else {
                        CameraActivity.subSizeIndex = 2;
                    }
                    break;
                case 4:
                    if (right) {
                        CameraActivity.subSizeIndex = 5;
                    }
                    else {
                        CameraActivity.subSizeIndex = 3;
                    }
                    break;
                case 5:
                    if (right) {
                        CameraActivity.subSizeIndex = 6;
                    }
                    else {
                        CameraActivity.subSizeIndex = 4;
                    }
                    break;
                case 6:
                    if (right) {
                        CameraActivity.subSizeIndex = -1;
                    }
                    else {
                        CameraActivity.subSizeIndex = 5;
                    }
                    break;
                case 20:
                    if (right) {
                        CameraActivity.subSizeIndex = 21;
                    }
                    else {
                        CameraActivity.subSizeIndex = 0;
                    }
                    break;
                case 21:
                    if (right) {
                        CameraActivity.subSizeIndex = 22;
                    }
                    else {
                        CameraActivity.subSizeIndex = 20;
                    }
                    break;
                case 22:
                    if (right) {
                        CameraActivity.subSizeIndex = 1;
                    }
                    else {
                        CameraActivity.subSizeIndex = 21;
                    }
                    break;
            }
            if (!CameraActivity.isSubGpuPreview()) {
                activity.secondaryPreview.setSurfaceSize(computePreviewSize(CameraActivity.subSizeIndex, false));
                FocusOverlay hdmiOutput = activity.focusOverlay;
                if (hdmiOutput != null) {
                    Size size = computePreviewSize(CameraActivity.subSizeIndex, false);
                    if (hdmiOutput.cameraSecondaryOverlay != null) {
                        Handler handler = hdmiOutput.handler;
                        if (handler != null) {
                            handler.post(new HdmiResizeTask(hdmiOutput, size, 1));
                        }
                    }
                }
            }
            else {
                if (activity.renderer != null) {
                    activity.renderer.subFullSize = CameraActivity.subSizeIndex.equals(-1);
                    GlFilterRenderer target = activity.renderer.programs;
                    if (target != null) {
                        target.cachedWidth = 0;
                        target.cachedHeight = 0;
                    }
                }
                activity.configureSubPreview();
                activity.startSubPreview();
                Size size = CameraMathUtils.fitSize(CameraActivity.displaySize, computePreviewSize(CameraActivity.mainSizeIndex, false), computePreviewSize(CameraActivity.subSizeIndex, false));
                if (CameraActivity.videoHdmi > 0 && activity.focusOverlay != null) {
                    size = CameraMathUtils.fitSize(computePreviewSize(2, false), computePreviewSize(CameraActivity.mainSizeIndex, false), computePreviewSize(CameraActivity.subSizeIndex, false));
                }
                screenNeedsRepaint = !size.equals(activity.currentPreviewSize);
            }
        }
        updateStatusText(isVideo);
        activity.prefs.saveResolution(isVideo);
        if (screenNeedsRepaint) {
            // The restart uses a delay argument of 100.
            activity.restartPreview("changePreviewGPU", false, 100, false);
        }
    }
    /**
     * A slow-down is on: a slow-down rate other than the camera's (cycleSlowDown's fpsValue), and
     * only with manual mode, a custom encoder, high bitrate or the raw codec.
     */
    public final boolean needsRecordingSizeWarning() {
        if (CameraActivity.slowDownValue > 0) {
            if (!CameraActivity.slowDownValue.equals(CameraActivity.fpsValue)) {
                return (CameraActivity.manualMode.equals(1) || activity.customEncoder || CameraActivity.highBitrate || CameraActivity.videoCodec.equals("raw")) ? true : false;
            }
            return false;
        }
        return false;
    }
    public final void resetSizeSliders() {
        activity.resetMainSlider();
        activity.resetSubSlider();
        // Both preview surfaces shrink to 1x1 px (margins 1,5 and 1,7), as the aspect frame does
        // when recording starts (UiUpdateRunnable 7).
        activity.mainSlider.applyLayout(new Size(1, 1), new Size(1, 5));
        activity.subSlider.applyLayout(new Size(1, 1), new Size(1, 7));
    }
    /**
     * A codec that needs a newer API level or a missing decoder is shown with the avc label.
     * CameraActivity.videoCodec itself is not changed. An unknown codec name leaves the label
     * untouched.
     */
    public final void refreshCodecLabel() {
        switch (CameraActivity.videoCodec) {
            case "apv":
                if (Build.VERSION.SDK_INT >= 36 && activity.isCodecSupported("video/apv")) {
                    activity.codecText.setText(getCodecName(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(getCodecName("avc"));
                }
                break;
            case "av1":
                if (Build.VERSION.SDK_INT >= 29 && activity.isCodecSupported("video/av01")) {
                    activity.codecText.setText(getCodecName(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(getCodecName("avc"));
                }
                break;
            case "avc":
                activity.codecText.setText(getCodecName(CameraActivity.videoCodec));
                break;
            case "hevc":
                if (activity.isCodecSupported("video/hevc")) {
                    activity.codecText.setText(getCodecName(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(getCodecName("avc"));
                }
                break;
            case "vp8":
                if (activity.isCodecSupported("video/x-vnd.on2.vp8")) {
                    activity.codecText.setText(getCodecName(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(getCodecName("avc"));
                }
                break;
            case "vp9":
                if (activity.isCodecSupported("video/x-vnd.on2.vp9")) {
                    activity.codecText.setText(getCodecName(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(getCodecName("avc"));
                }
                break;
            case "dolby":
                if (activity.isCodecSupported("video/dolby-vision")) {
                    activity.codecText.setText(getCodecName(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(getCodecName("avc"));
                }
                break;
            case "raw":
                // Raw counts as available only when rawCapability is positive.
                if (activity.rawCapability > 0) {
                    activity.codecText.setText(getCodecName(CameraActivity.videoCodec));
                }
                else {
                    activity.codecText.setText(getCodecName("avc"));
                }
                break;
        }
    }
    // The codec panel's arrows: the next codec isSupportedCodec offers whose encoder the phone
    // lists (raw where the sensor gives RAW), saved as "codec" (reloadSettings, the saved
    // configurations' info) and taken by the encoder at the camera's reopen; a running recording
    // keeps the codec its file and metadata job are made for.
    public final void cycleCodec(boolean forward) {
        if (activity.isRecording) {
            return;
        }
        String[] codecs = {"avc", "hevc", "dolby", "vp8", "vp9", "av1", "apv", "raw"};
        String[] mimes = {"video/avc", "video/hevc", "video/dolby-vision", "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9", "video/av01", "video/apv", ""};
        int index = Math.max(0, Arrays.asList(codecs).indexOf(CameraActivity.videoCodec));
        for (int i = 0; i < codecs.length; i++) {
            index = (index + (forward ? 1 : codecs.length - 1)) % codecs.length;
            if (index == 7 ? activity.rawCapability > 0 : isSupportedCodec(codecs[index]) && activity.isCodecSupported(mimes[index])) {
                break;
            }
        }
        CameraActivity.videoCodec = codecs[index];
        activity.prefs.putStringPref("codec", CameraActivity.videoCodec);
        refreshCodecLabel();
        activity.refreshCodecOptions();
        updateCodecButtons2();
        updateBitsLabel();
        activity.scheduleChange("changeCodec", false, 300, false);
    }
    public final void refreshLocationLabel() {
        String string;
        if (CameraActivity.locationMode.equals(0)) {
            string = activity.context.getString(2131624809);
        }
        else if (CameraActivity.locationMode.equals(1)) {
            string = activity.context.getString(2131624808);
        }
        else {
            // Any location mode other than 0 or 1 shows a dash.
            string = "—";
        }
        activity.locationText.setText(string);
    }

    public final void updateCodecButtons3() {
        // Buttons are enabled only in mode 1 with one of these codecs, matched case-insensitively.
        // Any other codec dims the left button and blocks the other two.
        if ((CameraActivity.videoCodec.equalsIgnoreCase("hevc") || CameraActivity.videoCodec.equalsIgnoreCase("dolby") || CameraActivity.videoCodec.equalsIgnoreCase("avc") || CameraActivity.videoCodec.equalsIgnoreCase("apv") || CameraActivity.videoCodec.equalsIgnoreCase("vp8") || CameraActivity.videoCodec.equalsIgnoreCase("vp9") || CameraActivity.videoCodec.equalsIgnoreCase("av1")) && CameraActivity.mode.equals(1)) {
            activity.codecButtonLeft.setAlpha(1f);
            activity.codecButtonMiddle.setClickable(true);
            activity.codecButtonRight.setClickable(true);
        } else {
            activity.codecButtonLeft.setAlpha(0.5f);
            activity.codecButtonMiddle.setClickable(false);
            activity.codecButtonRight.setClickable(false);
        }
        // Runs in both branches, so the label is refreshed even when the buttons are disabled.
        updateCodecLabel();
    }
    public final void toggleBitrateHack() {
        // When any guard fails, the flag, the preference and the preview all stay unchanged.
        if (!canUseRawCapture() || CameraActivity.maxFps > 60 || needsRecordingSizeWarning()) {
            return;
        }

        if (CameraActivity.bitrateHack) {
            CameraActivity.bitrateHack = false;
        } else {
            CameraActivity.bitrateHack = true;
        }

        updateHdrView("changeBitrateHack");
        updateZoomLabel3();

        // Saved before the preview restart, so the stored value already matches the
        // in-memory flag when it runs.
        activity.prefs.putBooleanPref("use_bitrate_hack", CameraActivity.bitrateHack);

        activity.restartPreview();
    }
    /**
     * Moves one step per call, clamped to 4..300: at 300 an increase stays 300, at 4 a decrease
     * stays 4. A value already below 4 is only raised by increases, one at a time.
     */
    public final void adjustRawBufferSize(boolean increase) {
        if (increase) {
            CameraActivity.rawBufferSize += 1;
            if (CameraActivity.rawBufferSize > 300) {
                CameraActivity.rawBufferSize = 300;
            }
        } else {
            CameraActivity.rawBufferSize -= 1;
            if (CameraActivity.rawBufferSize < 4) {
                CameraActivity.rawBufferSize = 4;
            }
        }

        // The text and the preference always get the clamped value.
        activity.rawBufferSizeText.setText(String.valueOf(CameraActivity.rawBufferSize));

        activity.prefs.putIntPref("raw_buffer_size", CameraActivity.rawBufferSize);

        activity.onRawBufferSizeChanged();
    }
    public final Boolean isHackSupported() {
        // All four conditions must hold; quality must equal 10.
        if (CameraActivity.rawCaptureEnabled && activity.hasRawSupport && getCurrentQuality().equals(10) && isHighFpsSupported()) {
            return true;
        } else {
            return false;
        }
    }
    public final void hideBitrateIcon() {
        activity.bitrateIconLayout.setVisibility(View.GONE);
        activity.bitrateIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165434, 0);
    }
    public final void updateCodecLabel2() {
        // Stays 0 for an unlisted codec, which falls to the default label, as does any mode other
        // than 1, 2 or 9.
        int codecLabelId = 0;

        if (CameraActivity.videoCodec.equalsIgnoreCase("hevc")) {
            codecLabelId = CameraActivity.colorRangeHevc;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("dolby")) {
            codecLabelId = CameraActivity.colorRangeDolby;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("avc")) {
            codecLabelId = CameraActivity.colorRangeAvc;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("apv")) {
            codecLabelId = CameraActivity.colorRangeApv;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("vp8")) {
            codecLabelId = CameraActivity.colorRangeVp8;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("vp9")) {
            codecLabelId = CameraActivity.colorRangeVp9;
        } else if (CameraActivity.videoCodec.equalsIgnoreCase("av1")) {
            codecLabelId = CameraActivity.colorRangeAv1;
        }

        switch (codecLabelId) {
            case 1:
                activity.codecLabel.setText(2131624197);
                break;
            case 2:
                activity.codecLabel.setText(2131624196);
                break;
            case 9:
                activity.codecLabel.setText(2131624549);
                break;
            default:
                activity.codecLabel.setText(2131624531);
                break;
        }
    }
    public final void updateModeLabel7() {
        // Indices outside 0..3 leave the label unchanged.
        switch (CameraActivity.labelModeIndex) {
            case 0:
                activity.modeLabel.setText(2131624142);
                break;
            case 1:
                activity.modeLabel.setText(2131624346);
                break;
            case 2:
                activity.modeLabel.setText(2131624345);
                break;
            case 3:
                activity.modeLabel.setText(2131624141);
                break;
        }
    }
    public final void updateVolumeControls() {

        if (CameraActivity.isZoomAvailable()) {
            // Controls are enabled only at level 0 or above; the mode label refreshes in every
            // branch.
            if (CameraActivity.zoomLevel > -1) {
                activity.zoomInButton.setAlpha(1f);
                activity.zoomOutButton.setClickable(true);
                activity.zoomResetButton.setClickable(true);
                updateModeLabel2();
            } else {
                activity.zoomInButton.setAlpha(0.5f);
                activity.zoomOutButton.setClickable(false);
                activity.zoomResetButton.setClickable(false);
                updateModeLabel2();
            }
        } else {
            activity.zoomInButton.setAlpha(0.5f);
            activity.zoomOutButton.setClickable(false);
            activity.zoomResetButton.setClickable(false);
            updateModeLabel2();
        }
    }

    // Option labels show their setting's stored value.
    public final void updateTuLabel() {
        activity.tuText.setText(String.valueOf(CameraActivity.constantFpsType));
    }
    public final void updateRcTextLabel() {
        activity.rcText.setText(String.valueOf(CameraActivity.brightnessMode));
    }
    public final void updateGtHtLabels() {
        activity.gtText.setText(String.valueOf(CameraActivity.firstOffset));
        activity.htText.setText(String.valueOf(CameraActivity.secondOffset));
    }
    public final void updateK9Label() {
        activity.k9Text.setText(String.valueOf(CameraActivity.shadingMode));
    }
    public final void updateHmLabel() {
        activity.hmText.setText(String.valueOf(hmFlag));
    }
    public final void updateImLabel() {
        activity.imText.setText(String.valueOf(smoothZoomButtons));
    }
    public final void updateMc2Label() {
        activity.mc2Text.setText(String.valueOf(CameraActivity.hotPixelValue));
    }
    public final void updateModeLabel2() {
        activity.hgText.setText(String.valueOf(CameraActivity.hgMode));
    }
    public final void updateTimecodeLabel() {
        activity.timecodeText.setText(String.valueOf(CameraActivity.timecodeMode));
    }
    public final void updateTopMenuLabel() {
        setHideModeText(activity.topMenuButtonsText, CameraActivity.topMenuButtonsHide);
    }
    public final void updateMenuButtonsLabel() {
        setHideModeText(activity.bottomMenuButtonsText, CameraActivity.bottomMenuButtonsHide);
    }
    public final void updateColorButtonsLabel() {
        setHideModeText(activity.bottomColorButtonsText, CameraActivity.bottomColorButtonsHide);
    }
    // A menu's hiding in the words the other menus' labels use (updateModeLabel6); values outside
    // 0..3 leave the label as it was.
    public static void setHideModeText(TextView view, int mode) {
        if (mode >= 0 && mode <= 3) {
            view.setText(new int[]{2131624142, 2131624346, 2131624345, 2131624141}[mode]);
        }
    }
    public final void updateBitsLabel() {
        activity.bitsText.setText(String.valueOf(CameraActivity.bitDepth));
    }
    public final void updateGpsLocationLabel() {
        activity.gpsLocationText.setText(String.valueOf(CameraActivity.gpsLocationEnabled));
    }
    public final void updateSecondaryStatus() {
        activity.dcModeText.setText(String.valueOf(CameraActivity.dcMode));
    }
    public final void updateSceneLabel() {
        activity.gridTypeText.setText(String.valueOf(CameraActivity.gridType));
        updateGuideLabel();
    }
    public final void updateZoomRatioLabel() {
        // The video desqueeze's label: its factor and direction (type), as the preset info names them.
        updateSqueezeLabel();
    }
    // Bounds of the current camera's exposure time and ISO ranges.
    public static long getMinExposureTime() {
        return (Long) CameraActivity.exposureTimeRange.getLower();
    }
    public static Long getMaxExposureTime() {
        return (Long) CameraActivity.exposureTimeRange.getUpper();
    }
    public static int getMinIso() {
        return (Integer) CameraActivity.isoRange.getLower();
    }
    public static Integer getMaxIso() {
        return (Integer) CameraActivity.isoRange.getUpper();
    }
    // The bits choices are the ones collectEnabledFeatures lists.
    public final ArrayList getBitDepthOptions() {
        return collectEnabledFeatures();
    }
    // The off halves of notifyRecorderStopped (forced drop, overlay) and refreshPreview (histogram).
    public final void stopCaptureSession() {
        SurfaceRenderer renderer = activity.renderer;
        if (renderer != null) {
            renderer.setForceDrop(false);
        }
        activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 30));
    }
    public final void refreshPreview() {
        SurfaceRenderer renderer = activity.renderer;
        if (renderer != null) {
            renderer.setLowPower(true);
        }
        activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 31));
    }
    public final void stopPreviewCapture() {
        SurfaceRenderer renderer = activity.renderer;
        if (renderer != null) {
            renderer.setLowPower(false);
        }
        activity.hostActivity.runOnUiThread(new ControlsRunnable(this, 32));
    }
    // The preset name prompt; PresetSaveClickListener kind 0 saves under the typed name.
    public final void showPresetNameDialog() {
        android.widget.FrameLayout layout = new android.widget.FrameLayout(activity.mainActivity);
        layout.setPadding(CameraMathUtils.dpToPx(20), 0, CameraMathUtils.dpToPx(20), 0);
        android.widget.EditText input = new android.widget.EditText(activity.mainActivity);
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(100)});
        layout.addView(input);
        DialogBuilder dialog = new DialogBuilder(activity.mainActivity);
        dialog.setTitle(R.string.enter_preset_name);
        dialog.setView(layout);
        dialog.setPositiveButton(R.string.confirm, new PresetSaveClickListener(this, input, 0));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }
    // A capture session that could not be created leaves no restart running, as a failed
    // configure does.
    public final void onSessionFailed() {
        activity.restarting = false;
    }
    // Write-only flags other parts raise (RefreshTask/DispatchRunnable2 pending, RefreshTask2 changed).
    public boolean pending;
    public boolean changed;
    // Nothing in the tree holds a separate capture pipeline state for these; each re-pushes the
    // repeating request so the changed settings reach the session (inferred).
    public final void update(boolean flag) {
        activity.applyRequest(activity.requestBuilder, flag);
    }
    public final void update() {
        update(false);
    }
    public final void restartCapture() {
        update(false);
    }
    public final void reconfigure() {
        update(false);
    }
    // The curve type changed (gpu_curve_type_): the tone curve keys are written again.
    public final void refreshCurveKeys() {
        refreshCurves(false);
    }
    public final void refreshControlStates() {
        update(false);
    }
    // The look as the camera's tone curve (lookCurve per channel), unless tonemapOption leaves
    // the tone mapping to the camera (UiUpdateRunnable's FAST mode).
    public final void refreshCurves(boolean fromPreset) {
        CaptureRequest.Builder builder = activity.requestBuilder;
        if (builder != null && CameraActivity.tonemapOption <= 0) {
            builder.set(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE);
            builder.set(CaptureRequest.TONEMAP_CURVE, new android.hardware.camera2.params.TonemapCurve(lookCurve(0), lookCurve(1), lookCurve(2)));
        }
        pushGpuLook();
        update(false);
    }
    // The GPU preview's look for the renderer, which uploads what is marked dirty: the GPU
    // preset's wheels (the fields of a GPU preset string) as offsets per level of the preview's
    // channel average (logpoints; the preview comes encoded, so each level is taken back through
    // the Rec.709 encoding lookLevel starts with), and the look's LUT (buildLutTables, with the
    // LUT export's settings) as the LUT blocks: lutlinear, lutpoints and lutcolor, lutmode 0, and
    // the rec and lin blocks reading the same tables.
    public final void pushGpuLook() {
        float[] look = {CameraActivity.gpuGamma, CameraActivity.gpuContrast, CameraActivity.gpuCenter, 0.0f, CameraActivity.gpuHeight, CameraActivity.gpuRed, CameraActivity.gpuGreen, CameraActivity.gpuBlue,
                CameraActivity.gpuShadows, CameraActivity.gpuHighlights, CameraActivity.gpuBlack, CameraActivity.gpuMiddles, CameraActivity.gpuBrightness};
        int n = CameraActivity.logPointCount;
        if (CameraActivity.logPointsBuffer == null) {
            CameraActivity.logPointsBuffer = java.nio.ByteBuffer.allocateDirect(n * 16).order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        }
        for (int i = 0; i < n; i++) {
            float level = i / (float) (n - 1);
            float linear = level < 0.081f ? level / 4.5f : (float) Math.pow((level + 0.099f) / 1.099f, 1.0 / 0.45);
            for (int channel = 0; channel < 3; channel++) {
                CameraActivity.logPointsBuffer.put(i * 4 + channel, lookLevel(linear, channel, look, 1.0f) - level);
            }
            CameraActivity.logPointsBuffer.put(i * 4 + 3, 0.0f);
        }
        CameraActivity.logBlockEnabled = true;
        CameraActivity.logBufferDirty = true;
        int points = CameraActivity.lutPointCount;
        float[] tables = CameraMathUtils.buildLutTables(CameraActivity.lutExposure, CameraActivity.lutContrast, lutCurveMode.intValue() == 4 ? CameraActivity.customCurveBlack.intValue() : 0, lutCurveMode.intValue() == 4 ? CameraActivity.customCurveWhite.intValue() : 0,
                CameraActivity.lutSaturation, defaultZoom.intValue() + 1000, points, points, defaultCodec, retryCount, CameraActivity.lutHighlights, CameraActivity.lutShadows, cachedLevel, CameraActivity.lutGamutMode, defaultColorFilter, cachedIsoIndex,
                contrastEnabled, contrastLevel2, CameraActivity.liftRed, CameraActivity.liftGreen, CameraActivity.liftBlue, CameraActivity.gainRed, CameraActivity.gainGreen, CameraActivity.gainBlue, activity.profileCatalog.lutAllowed, true);
        float[] blocks = new float[3 * points + 20];
        System.arraycopy(tables, 0, blocks, 0, 2 * points + 9);
        System.arraycopy(tables, points, blocks, 2 * points + 11, points);
        System.arraycopy(tables, 2 * points, blocks, 3 * points + 11, 9);
        CameraActivity.lutPointsBuffer = CameraMathUtils.toFloatBuffer(blocks);
        CameraActivity.linearPointsBuffer = CameraMathUtils.toFloatBuffer(blocks);
        CameraActivity.lutPointsDirty = true;
    }
    // One channel (0 red, 1 green, 2 blue, 3 grey) of the look as (in, out) pairs in 0..1, the
    // form TonemapCurve and CurveView take: Rec.709 encoding, the preset's colour balance, black
    // point and gamma, its shadows/middles/highlights, then contrast about mid grey (the preset's
    // times the image wheel's) and brightness. A wheel still at 0 counts as neutral.
    public static float[] lookCurve(int channel) {
        float[] look = {CameraActivity.presetGamma, CameraActivity.presetContrast, 0.0f, 0.0f, 0.0f, CameraActivity.presetRed, CameraActivity.presetGreen, CameraActivity.presetBlue,
                CameraActivity.presetShadows, CameraActivity.presetHighlights, CameraActivity.presetBlack, CameraActivity.presetMiddles, CameraActivity.presetBrightness};
        int points = 33;
        float[] curve = new float[points * 2];
        for (int i = 0; i < points; i++) {
            float x = i / (float) (points - 1);
            curve[i * 2] = x;
            curve[i * 2 + 1] = lookLevel(x, channel, look, neutral(CameraActivity.imageContrast, 0.5f) * 2.0f);
        }
        return curve;
    }
    // One channel of a look at the linear level x. look holds a preset string's fields 2 to 14
    // (gamma, contrast, centre, -, height, red, green, blue, shadows, highlights, black, middles,
    // brightness); contrastScale multiplies its contrast.
    public static float lookLevel(float x, int channel, float[] look, float contrastScale) {
        float gain = (channel < 3 ? neutral(look[5 + channel], 0.5f) : 0.5f) * 2.0f;
        float black = look[10];
        float contrast = neutral(look[1], 1.0f) * contrastScale;
        float brightness = neutral(look[12], 0.5f) - 0.5f;
        float v = x < 0.018f ? 4.5f * x : 1.099f * (float) Math.pow(x, 0.45) - 0.099f;
        v = Math.max(0.0f, (v * gain - black) / (1.0f - black));
        v = (float) Math.pow(v, 1.0f / neutral(look[0], 1.0f));
        v += look[8] * v * (1.0f - v) * (1.0f - v) + look[11] * v * (1.0f - v) + look[9] * v * v * (1.0f - v);
        v = (v - 0.5f) * contrast + 0.5f + brightness;
        return Math.max(0.0f, Math.min(1.0f, v));
    }
    // The look of the preset with this id (built-in or saved), for lookLevel; a preset that is
    // gone, or a field an older string lacks, is 0, which lookLevel takes as neutral.
    public static float[] presetLook(int id) {
        float[] look = new float[13];
        CameraActivity activity = CameraActivity.instance;
        String s = activity == null ? null : activity.settingsController.presetString(id);
        String[] f = s == null ? new String[0] : s.split("\\|", -1);
        for (int i = 0; i < look.length && i + 2 < f.length; i++) {
            look[i] = Float.parseFloat(f[i + 2]);
        }
        return look;
    }
    private static float neutral(Float value, float neutral) {
        return value == null || value <= 0.0f ? neutral : value;
    }
    public final void refreshFormatOptions() {
        update(false);
    }
    // The GPU preview switch changed; the camera's own colour effect is the effectMode setting.
    public final void refreshEffects() {
        if (activity.requestBuilder != null) {
            activity.requestBuilder.set(CaptureRequest.CONTROL_EFFECT_MODE, CameraActivity.effectMode);
        }
        update(false);
    }
    public final void refreshFilters() {
        update(false);
    }
    // The digital zoom's crop, as the zoom paths computed it into cropRegion, goes back into the
    // request.
    public final void refreshScaling() {
        Rect crop = CameraActivity.cropRegion;
        if (activity.requestBuilder != null && crop != null && !crop.isEmpty()) {
            activity.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, crop);
        }
        update(false);
    }
    public final void refreshScreenPanel() {
        update(false);
    }
    // The image saturation wheel as the colour transform; the camera uses it in TRANSFORM_MATRIX
    // mode, which the manual white balance sets (applyColorCorrection).
    public final void applyColorTransformMatrix() {
        if (activity.requestBuilder != null) {
            activity.requestBuilder.set(CaptureRequest.COLOR_CORRECTION_TRANSFORM, saturationTransform());
        }
        update(false);
    }
    // Each colour mixed with its Rec.709 luma: saturation imageSaturation (1, the image presets'
    // neutral, keeps the colours), in thousandths.
    public static android.hardware.camera2.params.ColorSpaceTransform saturationTransform() {
        float saturation = CameraActivity.imageSaturation;
        float[] luma = {0.2126f, 0.7152f, 0.0722f};
        int[] elements = new int[18];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                elements[(row * 3 + column) * 2] = Math.round(((1.0f - saturation) * luma[column] + (row == column ? saturation : 0.0f)) * 1000.0f);
                elements[(row * 3 + column) * 2 + 1] = 1000;
            }
        }
        return new android.hardware.camera2.params.ColorSpaceTransform(elements);
    }
    public final void applyFirstFilter() {
        update(false);
    }
    public final void applySecondFilter() {
        update(false);
    }
    public final void applyThirdFilter() {
        update(false);
    }
    public final void applyFourthFilter() {
        update(false);
    }
    // A raw type, debayer or quantization change needs a new raw output, so the raw preview
    // restarts (inferred from CameraActivity.restartRawPreview).
    public final void applyRawSettings() {
        activity.restartRawPreview();
    }
    // The raw panel's labels, as the raw type, debayer and quantization toggles set them.
    public final void updateRawPanel() {
        CameraActivity activity = this.activity;
        activity.rawTypeText.setText(getRawFormatLabel(CameraActivity.rawType));
        activity.rawDebayerText.setText(CameraActivity.rawDebayer.equals(1) ? 2131624563 : 2131624562);
        activity.rawQuantizationText.setText(activity.context.getString("log".equalsIgnoreCase(CameraActivity.rawQuantizationType) ? 2131624533 : 2131624532));
    }
    // Generic "re-read the labels" of the settings (refreshUi posts both label updates).
    public final void refresh() {
        refreshUi();
    }
    public final void refreshControls() {
        refreshAllControls();
    }
    // The panel the caller has just shown: its controls are made visible with it (inferred).
    public final void showRecordingControls() {
        activity.recordingPanel.setVisibility(View.VISIBLE);
    }
    public final void showMenuControls() {
        activity.menuContainer.setVisibility(View.VISIBLE);
    }
    // The two submenus close as UiTask closes them; the sliders are the seek panel.
    public final void hideSubmenus() {
        activity.firstMenu.setVisibility(View.GONE);
        activity.firstMenuButton.setSelected(false);
        activity.secondMenu.setVisibility(View.GONE);
        activity.secondMenuButton.setSelected(false);
    }
    public final void hideSliders() {
        activity.seekPanel.setVisibility(View.GONE);
    }
    // Panel modes: 1 GPU look, 2 NR/sharpen, 3 image adjustments (as in WheelSettingsListener).
    public final void updateNrPanel() {
        PresetController pc = activity.presetController;
        PresetController.updateNrRadiusLabel(pc);
        PresetController.updateNrStrengthLabel(pc);
        PresetController.updateSharpenRadiusLabel(pc);
        PresetController.updateSharpenStrengthLabel(pc);
    }
    public final void updateImageAdjustPanel() {
        PresetController pc = activity.presetController;
        PresetController.updateImageSaturationLabel(pc);
        PresetController.updateImageVibranceLabel(pc);
        PresetController.updateImageContrastLabel(pc);
        PresetController.updateImageHighlightsLabel(pc);
        PresetController.updateImageShadowsLabel(pc);
        PresetController.updateImageDesaturationLabel(pc);
        PresetController.updateImageRedLabel(pc);
        PresetController.updateImageGreenLabel(pc);
        PresetController.updateImageBlueLabel(pc);
    }
    // After a preset button is picked (PresetClickListener), the built buttons follow the
    // selection as buildList/PanelPresetButtons set it, and the mode's panel shows the values:
    // list presets go with the image panel, panel presets with the NR panel (switchAppMode 3 / 2).
    public final void updateListPresetSelection() {
        ViewGroup container = activity.listPresetContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(CameraActivity.selectedListPreset.equals(activity.listPresetIds.get(i)));
        }
    }
    public final void updatePanelPresetSelection() {
        ViewGroup container = activity.panelPresetContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(CameraActivity.selectedPanelPreset.equals(activity.panelPresetIds.get(i)));
        }
    }
    public final void updateListPresetValues() {
        updateImageAdjustPanel();
    }
    public final void updatePanelPresetValues() {
        updateNrPanel();
    }
    // The GPU panel shows while GPU processing is on (inferred from updateGpuPresetInfo's test).
    public final void updateControlPanelVisibility() {
        activity.gpuPanel.setVisibility(CameraActivity.gpuProcessingMode.equals(1) ? View.VISIBLE : View.GONE);
    }
    // Enable setters: the named controls follow the controls lock (inferred).
    public final void setControlsEnabled() {
        activity.controlsPanel.setEnabled(!activity.controlsLocked);
    }
    public final void setSecondaryControlsEnabled() {
        activity.secondaryControl.setEnabled(!activity.controlsLocked);
    }
    public final void setTertiaryControlsEnabled() {
        activity.tertiaryPanel.setEnabled(!activity.controlsLocked);
    }
    public final void updateBottomControlsEnabled() {
        activity.bottomPanel.setEnabled(!activity.controlsLocked);
    }
    public final void updateVideoButtons() {
        activity.videoModeButton.setSelected(CameraActivity.isVideoMode());
    }
    // The overlay panel's label marks the level overlay; the mic label follows it (inferred).
    public final void updatePanelLabel() {
        activity.overlayPanelLabel.setActivated(activity.levelOverlayOn);
    }
    public final void updateModeOptionLabel() {
        refreshModeLabel();
    }
    public final void updateScreenOptionsLabel() {
        updateExposureLabel2();
    }
    // updateControlVisibility: "both paths end by hiding the four extra rows"; the raw path does it inline.
    public final void updateExtraControls() {
        activity.extraRowOne.setVisibility(View.GONE);
        activity.extraRowTwo.setVisibility(View.GONE);
        activity.extraRowThree.setVisibility(View.GONE);
        activity.extraRowFour.setVisibility(View.GONE);
    }
    // Option labels show their setting's stored value.
    public final void updateNlLabel() {
        activity.nlText.setText(String.valueOf(CameraActivity.histogramType));
    }
    public final void updateOverheatControlLabel() {
        activity.overheatText.setText(String.valueOf(CameraActivity.overheatControlAllowed));
    }
    public final void updateDmLabel() {
        activity.dmText.setText(String.valueOf(CameraActivity.displayMode));
    }
    public final void updateMenuIndicator() {
        activity.menuLockText.setText(String.valueOf(CameraActivity.leftMenuHideMode));
    }
    // The presentation is now shown: the HDMI video and preview labels follow their settings.
    public final void updatePresentationState() {
        activity.hdmiLabel.setText(CameraActivity.videoHdmi == 1 ? 2131624621 : 2131624618);
        activity.hdmiPreviewText.setText(CameraActivity.previewHdmi == 1 ? 2131624621 : 2131624618);
    }
    // The raw reader's size (format 32, RAW_SENSOR): the camera's largest raw output.
    public final Size getRawSize() {
        StreamConfigurationMap map = activity.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        return Collections.max(Arrays.asList(map.getOutputSizes(32)), (a, b) -> Long.compare((long) a.getWidth() * a.getHeight(), (long) b.getWidth() * b.getHeight()));
    }
    // One preview view's buffer size, picked from that view's sizes as computePreviewSize does.
    public final Size pickPreviewSize(Size[] sizes, boolean rotated) {
        if (CameraActivity.videoSize != null && activity.screenSize != null && sizes != null) {
            return CameraMathUtils.chooseOptimalSize(rotated, 2, CameraActivity.videoSize, activity.screenSize, sizes, CameraActivity.sizeConstraint);
        }
        return new Size(1280, 720);
    }
    // Slow motion / constant fps: the file's frame rate differs from the capture rate.
    public final boolean isFrameRateScaled() {
        return CameraActivity.outputFrameRate != CameraActivity.captureFrameRate;
    }
    // The bits setting (bitDepth, saved as "bits"): 8, 10 the plain HDR choice (the first available
    // HDR output), 101-103 pick one; collectEnabledFeatures lists what the camera offers.
    public static boolean isHdrDefault() {
        return CameraActivity.bitDepth.equals(10);
    }
    // Reads back the keys CameraPrefs' save methods write; a missing key gives the value the
    // setting starts with (as the fields do at a first start), so after a factory reset the
    // screen shows the defaults. restart: the camera is open and reopens with the loaded settings.
    public final void reloadSettings(boolean restart) {
        reloadSettings(restart, activity.prefs.preferences.getString("camera", "0"));
    }
    // The settings, those kept per camera the ones of the camera given: a start's saved camera,
    // or the one switchProfile switches to (a USB camera is never saved as "camera").
    public final void reloadSettings(boolean restart, String camera) {
        SharedPreferences p = activity.prefs.preferences;
        // The key and remote mapping table: releaseResources saves each row with its slot index.
        items = new JSONArray();
        try {
            JSONArray saved = new JSONArray(activity.sixthPreferences.getString("preset_0", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject row = saved.getJSONObject(i);
                items.put(row.optInt("index", i), row);
                for (String press : new String[]{"shortButton", "longButton", "doubleButton"}) {
                    if (row.optJSONObject(press) != null) {
                        mapCodes(row.optJSONObject(press));
                    }
                }
            }
        } catch (JSONException e) {
            activity.reportError(e, new Pair[0]);
        }
        // The device settings the screen applies when it starts (CameraActivity.startDeviceListeners).
        CameraActivity.audioSource = p.getInt("audiosource", CameraActivity.audioSource);
        // The recording's sound: AAC at this many kbit/s (0 is the 128 the preset list labels alike),
        // 9997 and up the PCM choices, at the saved sample rate (0 is the device's); the gyro track
        // (toggleGyroData).
        int audioBitrate = p.getInt("audioBitrate", 0);
        CameraActivity.audioSelector = audioBitrate > 0 ? audioBitrate : 128;
        CameraActivity.sampleRate = p.getInt("audioSampleRate", 0);
        CameraActivity.useGyroData = p.getBoolean("use_gyrodata", false);
        doNotDisturbMode = p.getInt("do_not_disturb", -1);
        CameraActivity.gpsLocationEnabled = p.getInt("use_gps_location", CameraActivity.gpsLocationEnabled);
        CameraActivity.videoHdmi = p.getInt("video_hdmi", CameraActivity.videoHdmi);
        CameraActivity.previewHdmi = p.getInt("preview_hdmi", CameraActivity.previewHdmi);
        CameraActivity.overheatControlAllowed = p.getInt("overheat_control_allowed", CameraActivity.overheatControlAllowed);
        CameraActivity.screenOffLimit = p.getInt("screen_off_limit", CameraActivity.screenOffLimit);
        CameraActivity.brightnessMode = p.getInt("brightness", CameraActivity.brightnessMode);
        // The storage volume and the folder granted for it (request 1034) that recordings go to.
        activity.storageUuid = p.getString("storage_uuid", null);
        CameraActivity.storageFolder = p.getString("storage_folder", null);
        activity.useCustomFolder = CameraActivity.storageFolder != null;
        CameraActivity.videoRequestCount = p.getInt("nongranted_video_request_count", CameraActivity.videoRequestCount);
        CameraActivity.audioRequestCount = p.getInt("nongranted_audio_request_count", CameraActivity.audioRequestCount);
        CameraActivity.storageRequestCount = p.getInt("nongranted_storage_request_count", CameraActivity.storageRequestCount);
        // Settings this class saves itself; a missing key gives the first state of its cycle.
        cachedScreenMode = p.getInt("testinfo_opcode_method", 0);
        hmFlag = p.getInt("zoom_buttons_hide", 0);
        smoothZoomButtons = p.getInt("zoom_buttons_smooth_zoom", 0);
        // The smooth zoom's label and the speed and step arrows it enables, as its toggle leaves them.
        updateImLabel();
        updateZoomControls();
        updateZoomButtons2();
        activeAudioSource = p.getString("last_opened_menu", "");
        CameraActivity.cameraId = camera;
        String id = CameraActivity.cameraId;
        CameraActivity.frameRate = p.getInt("nifps_" + id, 30);
        CameraActivity.shutterIndex = p.getInt("niexpo_" + id, 0);
        CameraActivity.videoSize = new Size(p.getInt("width_" + id, 1920), p.getInt("height_" + id, 1080));
        CameraActivity.mainSizeIndex = p.getInt("main_size_" + id, 0);
        CameraActivity.subSizeIndex = p.getInt("sub_size_" + id, 0);
        CameraActivity.selectedValue = p.getInt("selected_value_" + id, 0);
        CameraActivity.sizeSourceType = p.getInt("size_source_type_" + id, 0);
        CameraActivity.sizeListMode = p.getInt("size_list_mode", 0);
        CameraActivity.iso = p.getInt("iso_" + id, 0);
        CameraActivity.exposureTime = p.getLong("exposure_time_" + id, 0L);
        CameraActivity.exposureMode = p.getInt("exposure_mode", 0);
        CameraActivity.exposureCompensation = p.getInt("exposure_compensation", 0);
        CameraActivity.focusValue = p.getLong("timer_value", 0L);
        CameraActivity.constantFpsType = p.getInt("constant_fps_mode_type", 0);
        CameraActivity.currentPreset = p.getInt("preset_" + id, 0);
        CameraActivity.currentGpuPreset = p.getInt("gpu_preset_" + id, 0);
        CameraActivity.selectedListPreset = p.getInt("image_preset_" + id, 0);
        CameraActivity.selectedPanelPreset = p.getInt("nr_preset_" + id, 0);
        CameraActivity.rangeValue = p.getLong("range_value", 0L);
        CameraActivity.focalLength = p.getFloat("focal_length", 0.0f);
        CameraActivity.selectedFocalLength = p.getFloat("selected_focal_length_" + id, 0.0f);
        CameraActivity.zoomValue = p.getFloat("zoom_value_" + id, 0.0f);
        CameraActivity.cropFactor = p.getFloat("crop_factor_" + id, 0.0f);
        CameraActivity.zoomLongValue = p.getLong("zoom_long_" + id, -1L);
        CameraActivity.zoomLimitValue = p.getLong("zoom_limit_" + id, -1L);
        // The microphone wheel as its release saved it (ScrollListener): the wheel sets the gain.
        wheel(R.id.depth_fovLinearSlider).setProgress(p.getInt("micro_value", 1000));
        // The zoom speed wheel as its release saved it (ScrollListener), in tenths of a second, 2 s
        // as its reset leaves it: the wheel sets zoomSpeed, the zoom ramp's length.
        wheel(R.id.speed_settings_zoom_slider).setProgress(p.getInt("mechazoom_speed_a_" + CameraActivity.speedProfile, 20));
        // A fresh install's manual white balance is daylight's 5600 K, on the Kelvin picker's scale.
        CameraActivity.wbTemperature = p.getFloat("wb_temperature", 5600.0f);
        CameraActivity.wbTint = p.getFloat("wb_tint", 0.0f);
        CameraActivity.selectedWhiteBalance = p.getInt("wb_preset_" + id, 0);
        CameraActivity.frameGuideMode = p.getInt("frame_guide_mode", 0);
        // Kept per camera by their controls: the metadata desqueeze ratio (cycleDesqueeze), the
        // slow-down (cycleSlowDown), the grid type (cycleGridType) and the infinity focus flag and
        // point (toggleInfinityMode, updateInfinityValue).
        CameraActivity.desqueezeRatio = p.getFloat("desqueeze_" + id, 1.0f);
        CameraActivity.slowDownValue = p.getInt("slowdown_" + id, 0);
        // The video pipeline's mode per camera: in 1 the video desqueeze, proportions and scale
        // act (the preset info reads "video_gpu_" the same way), and the GPU look, noise
        // reduction and image panels (applyMode) have a pipeline to work in; the frame guide and
        // the info label take the desqueezed size there (anamorphicMode/Enabled).
        CameraActivity.desqueezeMode = CameraActivity.proVideoMode = CameraActivity.cinemaMode = CameraActivity.sensorCount = CameraActivity.anamorphicMode = CameraActivity.anamorphicEnabled = p.getInt("video_gpu_" + id, 0);
        activity.rootView.findViewById(R.id.video_gpu_button).setSelected(CameraActivity.sensorCount.equals(1));
        CameraActivity.gridType = p.getInt("grid_type_" + id, 0);
        CameraActivity.infinityMode = p.getBoolean("infinity_mode_" + id, false);
        CameraActivity.infinityValue = p.getFloat("infinity_value_" + id, 0.0f);
        CameraActivity.firstOffset = p.getInt("first_offset", 0);
        CameraActivity.secondOffset = p.getInt("second_offset", 0);
        CameraActivity.offsetStart = p.getInt("offset_start", 0);
        CameraActivity.offsetEnd = p.getInt("offset_end", 0);
        CameraActivity.recordingPanelMode = p.getInt("recording_panel_mode", 0);
        CameraActivity.menuMode = p.getInt("menu_mode", 0);
        CameraActivity.selectedSettingsTab = p.getInt("settings_tab", 0);
        CameraActivity.displayMode = p.getInt("display_mode", 0);
        CameraActivity.bitrateK = p.getInt("bitrate_k", 0);
        // The picked bitrate (SettingsPickerListener), and the encoder's bitrate from it.
        CameraActivity.bitrateValue = p.getInt("nibitrate", 0);
        // The bits setting (cycleBitDepth), the codec (cycleCodec), and each codec's colour range
        // and HDR removal (cycleColorRange, cycleRemoveHdrMode save all seven).
        CameraActivity.bitDepth = p.getInt("bits", 8);
        CameraActivity.videoCodec = p.getString("codec", "avc");
        CameraActivity.colorRangeHevc = p.getInt("color_range", 0);
        CameraActivity.colorRangeDolby = p.getInt("color_range_dolby", 0);
        CameraActivity.colorRangeAvc = p.getInt("color_range_avc", 0);
        CameraActivity.colorRangeApv = p.getInt("color_range_apv", 0);
        CameraActivity.colorRangeVp8 = p.getInt("color_range_vp8", 0);
        CameraActivity.colorRangeVp9 = p.getInt("color_range_vp9", 0);
        CameraActivity.colorRangeAv1 = p.getInt("color_range_av1", 0);
        CameraActivity.removeHdrHevc = p.getInt("removehdr10r", 0);
        CameraActivity.removeHdrDolby = p.getInt("removehdr10rDolby", 0);
        CameraActivity.removeHdrAvc = p.getInt("removehdr10rAVC", 0);
        CameraActivity.removeHdrApv = p.getInt("removehdr10rAPV", 0);
        CameraActivity.removeHdrVp8 = p.getInt("removehdr10rVP8", 0);
        CameraActivity.removeHdrVp9 = p.getInt("removehdr10rVP9", 0);
        CameraActivity.removeHdrAv1 = p.getInt("removehdr10rAV1", 0);
        activity.onFpsChanged();
        CameraActivity.activeMenu = p.getInt("active_menu", 0);
        // The other settings the controls save, under the keys their saves name (a missing key
        // keeps the start value).
        CameraActivity.hdr10Mode = p.getInt("removehdr10", CameraActivity.hdr10Mode);
        CameraActivity.previewGpu = p.getInt("preview_gpu", CameraActivity.previewGpu);
        CameraActivity.bitrateHack = p.getBoolean("use_bitrate_hack", CameraActivity.bitrateHack);
        CameraActivity.timecodeMode = p.getInt("use_local_timecode", CameraActivity.timecodeMode);
        CameraActivity.lutMode = p.getInt("use_lut_value", CameraActivity.lutMode);
        CameraActivity.dateTimeDir = p.getBoolean("add_datetime_dir", CameraActivity.dateTimeDir);
        CameraActivity.snapshotAllowed = p.getBoolean("snapshot_allowed", CameraActivity.snapshotAllowed);
        CameraActivity.chunkOverlapping = p.getBoolean("chunk_overlapping", CameraActivity.chunkOverlapping);
        CameraActivity.fileChunkSize = p.getInt("file_chunk_size", CameraActivity.fileChunkSize);
        CameraActivity.bufferSizeSec = p.getInt("buffer_size_sec", CameraActivity.bufferSizeSec);
        CameraActivity.constantFpsType = p.getInt("constant_fps_mode_type", CameraActivity.constantFpsType);
        CameraActivity.deblockingLevel = p.getInt("deblocking", CameraActivity.deblockingLevel);
        CameraActivity.alarmMode = p.getInt("alm", CameraActivity.alarmMode);
        CameraActivity.alarmType = p.getInt("alm_type", CameraActivity.alarmType);
        CameraActivity.evZone = p.getInt("ev_zone", CameraActivity.evZone);
        // The GPU preview's tone (evvalue) is the toneLevel its row and togglePreviewGpu read.
        CameraActivity.toneLevel = CameraActivity.evValue = p.getInt("evvalue", CameraActivity.evValue);
        CameraActivity.hgMode = p.getInt("hg", CameraActivity.hgMode);
        CameraActivity.histogramType = p.getInt("histogram_type", CameraActivity.histogramType);
        CameraActivity.isoShift = p.getInt("iso_shift", CameraActivity.isoShift);
        CameraActivity.isoShift2 = p.getInt("iso_shift2", CameraActivity.isoShift2);
        // The exposure limits as adjustTopExposure/adjustBottomExposure save them, in thousandths.
        CameraActivity.topExposure = p.getInt("expitype_top", Math.round(CameraActivity.topExposure * 1000.0f)) / 1000.0f;
        CameraActivity.bottomExposure = p.getInt("expitype_bottom", Math.round(CameraActivity.bottomExposure * 1000.0f)) / 1000.0f;
        activity.applyExposureRange();
        CameraActivity.kelvinMode = p.getInt("kelvins", CameraActivity.kelvinMode);
        CameraActivity.kelvinsZone = p.getInt("kelvins_zone", CameraActivity.kelvinsZone);
        CameraActivity.monitorValue = p.getInt("monitor_value", CameraActivity.monitorValue);
        CameraActivity.saturationType = p.getInt("saturation_type", CameraActivity.saturationType);
        CameraActivity.showRealFpsMode = p.getInt("show_real_fps", CameraActivity.showRealFpsMode);
        new ControllerTask(this, 8).run();
        CameraActivity.indicatorsHide = p.getInt("indicators_hide", CameraActivity.indicatorsHide);
        CameraActivity.recordingButtonHide = p.getInt("recording_button_hide", CameraActivity.recordingButtonHide);
        CameraActivity.bottomMenuButtonsHide = p.getInt("bottom_menu_buttons_hide", CameraActivity.bottomMenuButtonsHide);
        CameraActivity.bottomColorButtonsHide = p.getInt("bottom_color_buttons_hide", CameraActivity.bottomColorButtonsHide);
        CameraActivity.leftMenuHideMode = p.getInt("left_menu_buttons_hide", CameraActivity.leftMenuHideMode);
        CameraActivity.rightMenuButtonsHide = p.getInt("right_menu_buttons_hide", CameraActivity.rightMenuButtonsHide);
        // The menus' hiding and the indicators' in their labels, as the rows' arrows leave them.
        updateTopMenuLabel();
        updateMenuButtonsLabel();
        updateColorButtonsLabel();
        updateModeLabel6();
        updateFocusModeLabel();
        CameraActivity.rawType = p.getString("raw_type", CameraActivity.rawType);
        CameraActivity.rawQuantizationType = p.getString("raw_quantization_type", CameraActivity.rawQuantizationType);
        CameraActivity.rawDebayer = p.getInt("raw_debayer", CameraActivity.rawDebayer);
        CameraActivity.rawCompressionLevel = p.getInt("raw_compression_level", CameraActivity.rawCompressionLevel);
        CameraActivity.rawDropFramesMode = p.getInt("raw_drop_frames_mode", CameraActivity.rawDropFramesMode);
        CameraActivity.rawBufferSize = p.getInt("raw_buffer_size", CameraActivity.rawBufferSize);
        CameraActivity.rawBufferResize = p.getInt("raw_buffer_resize", CameraActivity.rawBufferResize);
        cachedIsoIndex = p.getInt("lut_preset_brightness_recover_level", cachedIsoIndex);
        contrastLevel2 = p.getInt("lut_preset_shadows_recover_level", contrastLevel2);
        // The rest kept per camera; a camera that kept nothing starts at a new start's values.
        CameraActivity.flashState = p.getBoolean("flash_" + id, false);
        CameraActivity.gridProportions = p.getInt("grid_proportions_" + id, 0);
        CameraActivity.hotPixelValue = p.getInt("hot_pixels_" + id, 0);
        CameraActivity.lockBlackLevel = p.getInt("lock_black_level_" + id, 0);
        CameraActivity.rawDistortionCorrection = p.getInt("raw_distortion_correction_" + id, 0);
        CameraActivity.dcMode = p.getInt("dc_" + id, 0);
        CameraActivity.dofAdapter = p.getBoolean("dof_adapter_" + id, false);
        CameraActivity.shadingMode = p.getInt("shading_" + id, 0);
        CameraActivity.videoProportion = p.getInt("video_proportions_" + id, 0);
        CameraActivity.scaleFactor = CameraActivity.videoScale = p.getFloat("video_scale_" + id, 1.0f);
        CameraActivity.desqueezeType = p.getInt("video_desqueeze_type_" + id, 0);
        CameraActivity.desqueezeFactor = p.getFloat("video_desqueeze_float_" + id, 1.0f);
        // The preset families: the lists from their stores, then the values of each selection (a
        // stored preset that is gone falls back to preset 0).
        activity.reloadPresetLists();
        activity.presetController.loadPreset();
        activity.presetController.loadGpuPreset();
        loadImagePreset();
        loadNrPreset();
        updateLkFromGpuPreset();
        activity.presetController.showPresets();
        refreshWhiteBalanceControls();
        // A manual white balance (the Kelvin, a stored preset) takes its point (the gains) from the
        // temperature on the picker, as a scroll gives it, so the camera opens with it.
        if (CameraActivity.selectedWhiteBalance.equals(0) || CameraActivity.selectedWhiteBalance > 99) {
            int kelvin = Integer.parseInt(activity.kelvinPicker.getIDValue());
            CameraActivity.wbTemperature = kelvin;
            SettingsPickerListener.setWbPoint(activity, kelvin);
        }
        refreshUi();
        if (restart) {
            activity.restartPreview();
        }
    }
    // The session TaskRunnable builds for this rate and size is a constrained high-speed one.
    public final boolean isHighSpeed() {
        return activity.isHighSpeedMode(CameraActivity.frameRate, CameraActivity.videoSize);
    }
    // "auto" while the Sony HFR sessions run in touch focus between onConfigured and onActive.
    public String pendingFocusMode = "";
    // Cleared by the blink timer (CountdownTask) when it posts its refresh.
    public boolean refreshPending;
    // Key binding (DialogHolder 3, DeviceGattCallback): demoMode takes the first key, then
    // secondaryDemo waits for a second, different one.
    public boolean secondaryDemo;
    // Spinner ids the long and double press captures remember (DialogHolder 2/3), as brightnessLevel does for the short one.
    public int longSpinnerId;
    public int doubleSpinnerId;
    // 1: ScaleClickListener ramps the exposure change instead of applying it at once.
    public static Integer transitionMode = 0;
    // The LUT job's "checkLUTAllowed" extra (SwitchRunnable reads it from the job), held as its caller gives it.
    public int lutAllowed;
    // Curve mode 4 is the custom curve: only then does the LUT export apply customCurveBlack/White.
    public static Integer lutCurveMode = 0;
    // The crop region for a wheel position: the active array cut to 1/zoom about its centre, zoom
    // running from 1 to maxZoom (inferred; the other slots are not part of the crop).
    public static Rect computeCropRect(float maxZoom, Object ratio, float range, float step, float position, Object size, Object mode, Object format, Object extra) {
        Rect active = CameraActivity.activeArraySize;
        float zoom = Math.max(1.0f, CameraMathUtils.computeNormalizedLevel(position, maxZoom, 1.0f, range, step));
        int width = Math.round(active.width() / zoom);
        int height = Math.round(active.height() / zoom);
        int left = active.left + (active.width() - width) / 2;
        int top = active.top + (active.height() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    // The focal length (mm) of the camera's lens at index lens; the last one past the end.
    private static float focalLengthOf(Integer lens) {
        float[] lengths = CameraActivity.instance.focalLengths;
        return lengths[Math.min(lens, lengths.length - 1)];
    }

    // {cameraId, focal length in mm} for each lens the camera list reports (the preset config view).
    public ArrayList focalLengths = new ArrayList();

    // Wheel resets (WheelClickTask): the wheel takes the value just stored in its CameraActivity static.
    public final void syncStrengthSeek() {
        wheel(2131231056).setProgress(CameraActivity.dotDensity);
        PresetController.updateDotDensityLabel(activity.presetController);
    }
    public final void syncSaturationSeek() {
        wheel(2131231870).setProgress(CameraActivity.presetTopLimit);
    }
    public final void syncContrastSeek() {
        wheel(2131231833).setProgress(contrastProgress(CameraActivity.presetContrast));
    }
    public final void syncSharpnessSeek() {
        wheel(2131231239).setProgress(CameraActivity.gpuTopLimit);
    }
    public final void syncPreviewSeek() {
        wheel(2131231214).setProgress(contrastProgress(CameraActivity.gpuContrast));
    }
    private WheelViewHorizontal wheel(int id) {
        return (WheelViewHorizontal) activity.rootView.findViewById(id);
    }
    // Inverse of WheelSettingsListener's two-slope contrast curve: 600 is contrast 1.
    private static int contrastProgress(float v) {
        return v > 1.0f ? Math.round((v - 1.0f) * 200.0f) + 600 : Math.round((v - 0.25f) * 800.0f);
    }

    // A GPU-look wheel moved: the preview curves are rebuilt from the gpu statics.
    public final void refreshPushedPreset(boolean fromPreset) {
        refreshCurves(fromPreset);
    }
    public final void notifySettingsChanged() {
        activity.settingsChanged = true;
    }
    // The chroma pass is the noise-reduction wheels, the luma pass the sharpen wheels; a pass is on
    // while both its radius and strength are non-zero.
    public static boolean hasNrChromaChange() {
        return CameraActivity.nrRadius != 0.0f && CameraActivity.nrStrength != 0.0f;
    }
    public static boolean hasNrLumaChange() {
        return CameraActivity.sharpenRadius != 0.0f && CameraActivity.sharpenStrength != 0.0f;
    }
    // Wheel edits end: the values are already applied as the wheels move; the settings are marked changed.
    public final void finishPresetEdit() {
        notifySettingsChanged();
    }
    public final void finishGpuPresetEdit() {
        notifySettingsChanged();
    }
    public final void finishImageEdit() {
        notifySettingsChanged();
    }
    public final void finishNoiseReductionEdit() {
        notifySettingsChanged();
    }

    // A preset counts as active while the preset statics still hold the values of its stored string.
    public final boolean isPresetActive(Integer id, boolean unused) {
        String s = presetString(id);
        return s != null && matchesFields(s, CameraActivity.presetGamma, CameraActivity.presetContrast, CameraActivity.presetCenter, null, CameraActivity.presetHeight,
                CameraActivity.presetRed, CameraActivity.presetGreen, CameraActivity.presetBlue, CameraActivity.presetShadows, CameraActivity.presetHighlights,
                CameraActivity.presetBlack, CameraActivity.presetMiddles, CameraActivity.presetBrightness);
    }
    // The stored string of a preset (ids 91-93 follow the built-ins, ids from 100 are saved ones).
    public final String presetString(Integer id) {
        if (id < 100) {
            return (String) activity.presetEntries.get(id > 90 ? id - 91 + activity.builtInPresetCount : Math.max(0, activity.presetIds.indexOf(id)));
        }
        return activity.presetPrefs.getString("preset_" + id, null);
    }
    public final boolean isGpuPresetActive(Integer id, boolean unused) {
        String s = null;
        if (id < 100) {
            int index = activity.gpuPresetIds.indexOf(id);
            if (index > -1) {
                s = (String) activity.gpuPresetEntries.get(index);
            }
        } else {
            s = activity.gpuPresetPrefs.getString("gpu_preset_" + id, null);
        }
        return s != null && matchesFields(s, CameraActivity.gpuGamma, CameraActivity.gpuContrast, CameraActivity.gpuCenter, null, CameraActivity.gpuHeight,
                CameraActivity.gpuRed, CameraActivity.gpuGreen, CameraActivity.gpuBlue, CameraActivity.gpuShadows, CameraActivity.gpuHighlights,
                CameraActivity.gpuBlack, CameraActivity.gpuMiddles, CameraActivity.gpuBrightness);
    }
    // Fields 2.. of a preset string against the values (null skips a field); fields a short string lacks are not compared.
    private static boolean matchesFields(String s, Float... values) {
        String[] f = s.split("\\|", -1);
        for (int i = 0; i < values.length && i + 2 < f.length; i++) {
            if (values[i] != null && !values[i].equals(Float.valueOf(f[i + 2]))) {
                return false;
            }
        }
        return true;
    }
    // After a missing custom preset fell back to preset 0: load preset 0 and its dot density.
    public final void resetPresetState() {
        activity.presetController.loadPreset();
        loadDotDensity();
    }
    // The names of the current preset mode's presets (PresetController: list buttons in mode 3,
    // panel buttons in mode 2, the GPU spinner in mode 1), built-ins first, in the order of that
    // family's ids.
    public final ArrayList getPresetNames() {
        CameraActivity a = activity;
        int mode = CameraActivity.currentMode;
        ArrayList names = new ArrayList();
        ArrayList[] lists = mode == 3 ? new ArrayList[]{a.listPresetDefaults, a.listPresetEntries} : mode == 2 ? new ArrayList[]{a.panelPresetDefaults, a.panelPresetEntries}
                : mode == 1 ? new ArrayList[]{a.gpuPresetEntries, a.customGpuPresetEntries} : new ArrayList[]{a.presetEntries, a.customPresetEntries};
        for (ArrayList list : lists) {
            for (Object entry : list) {
                names.add(((String) entry).split("\\|", -1)[1]);
            }
        }
        return names;
    }
    // The preview LUT is built from a preset, so it carries that preset's name.
    public final String getLutName(int lut, boolean unused) {
        return activity.presetController.getPresetName(lut);
    }
    // Nothing in the tree limits the screen-on or screen-off recording modes to a device or API level.
    public final boolean supportsScreenOnMode() {
        return true;
    }
    public final boolean supportsScreenOffMode() {
        return true;
    }
    // Dot density is stored per preset and camera (PresetController.savePresetValue).
    public final void loadDotDensity() {
        int fallback = Math.round(CameraMathUtils.getResourceFactor(2131231056, CameraActivity.currentPreset.intValue()));
        CameraActivity.dotDensity = activity.prefs.preferences.getInt("new_dot_density_" + CameraActivity.currentPreset + "_" + CameraActivity.cameraId, fallback);
        PresetController.updateDotDensityLabel(activity.presetController);
    }
    // controlPanel: a wheel was let go. The white balance (mix) wheel's point, the mix value the
    // blue share and its complement the red, is the manual white balance as a Kelvin pick's is;
    // after the other transform wheels (rotation, levels, gains) the request is re-pushed.
    public final void onMixWheelReleased() {
        CameraActivity.segmentStart = CameraActivity.mixValue;
        CameraActivity.segmentEnd = CameraActivity.mixComplement;
        updateWbPointer();
        applyColorCorrection(false);
    }
    public final void onAdjustWheelReleased() {
        update(false);
    }
    public final void onWheelReleased() {
        notifySettingsChanged();
    }
    // The brightness/shadows recover wheels feed the preview LUT (cachedIsoIndex, contrastLevel2).
    public final void applyLutPreset() {
        refreshCurves(false);
    }

    // The selected image preset (a list button, ActionClickListener2 11) and the selected NR
    // preset (a panel button): the fields of its string, in the order PresetSaveClickListener
    // writes them, become the wheels' values. A field the string leaves empty keeps its value.
    public final void loadImagePreset() {
        String[] f = presetFields(activity.listPresetDefaults, activity.imagePresetPrefs, "image_preset_", CameraActivity.selectedListPreset);
        if (f == null) {
            // A stored preset that is gone falls back to preset 0, as PresetController.loadPreset does.
            if (CameraActivity.selectedListPreset > 99) {
                CameraActivity.selectedListPreset = 0;
                loadImagePreset();
            }
            return;
        }
        CameraActivity.imageDesaturation = field(f, 2, CameraActivity.imageDesaturation);
        CameraActivity.imageVibrance = field(f, 3, CameraActivity.imageVibrance);
        CameraActivity.imageSaturation = field(f, 4, CameraActivity.imageSaturation);
        CameraActivity.imagePresetValue5 = field(f, 5, CameraActivity.imagePresetValue5);
        CameraActivity.imageContrast = field(f, 6, CameraActivity.imageContrast);
        CameraActivity.imageHighlights = field(f, 7, CameraActivity.imageHighlights);
        CameraActivity.imageShadows = field(f, 8, CameraActivity.imageShadows);
        CameraActivity.imageRed = field(f, 9, CameraActivity.imageRed);
        CameraActivity.imageGreen = field(f, 10, CameraActivity.imageGreen);
        CameraActivity.imageBlue = field(f, 11, CameraActivity.imageBlue);
        activity.imagePresetValue12 = field(f, 12, activity.imagePresetValue12);
        CameraActivity.imagePresetValue13 = field(f, 13, CameraActivity.imagePresetValue13);
        // The wheels stand at the values, as their reset (WheelClickTask) turns them.
        activity.imageHdrSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageVibrance, 1000.0f));
        activity.imageHdrShadowsSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageShadows, 1000.0f));
        activity.imageContrastSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageRed, 1000.0f));
        activity.imageSharpnessSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageSaturation, 1000.0f));
        activity.imageEcSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageDesaturation, 1000.0f));
        activity.imageHdrPpSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageHighlights, 1000.0f));
        activity.imageHdrHighlightsSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageGreen, 1000.0f));
        activity.imageSaturationSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageContrast, 1000.0f));
        activity.imageHdrMidtonesSeek.setProgress(MathUtils2.toProgress(CameraActivity.imageBlue, 1000.0f));
    }
    public final void loadNrPreset() {
        String[] f = presetFields(activity.panelPresetDefaults, activity.nrPresetPrefs, "nr_preset_", CameraActivity.selectedPanelPreset);
        if (f == null) {
            if (CameraActivity.selectedPanelPreset > 99) {
                CameraActivity.selectedPanelPreset = 0;
                loadNrPreset();
            }
            return;
        }
        CameraActivity.nrRadius = field(f, 2, CameraActivity.nrRadius);
        CameraActivity.nrStrength = field(f, 3, CameraActivity.nrStrength);
        CameraActivity.sharpenRadius = field(f, 4, CameraActivity.sharpenRadius);
        CameraActivity.sharpenStrength = field(f, 5, CameraActivity.sharpenStrength);
    }
    // A built-in preset is found by its id (field 0), a stored one under its key.
    private static String[] presetFields(ArrayList defaults, SharedPreferences store, String prefix, Integer id) {
        String entry = id < 100 ? null : store.getString(prefix + id, null);
        for (Object item : defaults) {
            if (id < 100 && ((String) item).startsWith(id + "|")) {
                entry = (String) item;
            }
        }
        return entry == null ? null : entry.split("\\|", -1);
    }
    private static float field(String[] fields, int index, float current) {
        return index < fields.length && !fields[index].isEmpty() ? Float.parseFloat(fields[index]) : current;
    }
    // The loaded look reaches the preview the way a wheel change does (WheelSettingsListener).
    public final void updateLkFromImagePreset() {
        activity.applyImageAdjustments();
    }
    public final void updateNrVisibility() {
        CameraActivity.nrChromaChanged = hasNrChromaChange();
        CameraActivity.nrLumaChanged = hasNrLumaChange();
        CameraActivity.applyNoiseReductionFlags();
    }
    // A GPU preset was loaded: its values show on the GPU wheels' labels and reach the preview.
    public final void updateLkFromGpuPreset() {
        PresetController pc = activity.presetController;
        PresetController.updateGpuGammaLabel(pc);
        PresetController.updateGpuContrastLabel(pc);
        PresetController.updateGpuCenterLabel(pc);
        PresetController.updateGpuHeightLabel(pc);
        PresetController.updateGpuRedLabel(pc);
        PresetController.updateGpuGreenLabel(pc);
        PresetController.updateGpuBlueLabel(pc);
        PresetController.updateGpuShadowsLabel(pc);
        PresetController.updateGpuHighlightsLabel(pc);
        PresetController.updateGpuBlackLabel(pc);
        PresetController.updateGpuMiddlesLabel(pc);
        PresetController.updateGpuBrightnessLabel(pc);
        refreshCurves(true);
    }
    public final void applyTonemapMode() {
        refreshCurves(true);
    }

    // A panel's close button: the modes are reset and the last menu comes back (as rebuildLutMenu closes the LUT panel).
    public final void dismissPanel() {
        resetAllModes(false, false, false, false);
        openLastMenu();
    }
    // Generic session steps (PreviewSessionCallback after a new session, the capture reset action):
    // modes reset, AE lock released, exposure mode re-applied, request pushed, UI refreshed.
    public final void reset() {
        resetAllModes(false, false, false, false);
    }
    public final void release() {
        applyAeLock(false);
    }
    public final void prepare() {
        applyExposureMode();
    }
    public final void apply() {
        applyCaptureRequest();
    }
    public final void finish() {
        finishUiRefresh();
    }
    // Wheel resets of the mecha focus/zoom rows (ViewClickTask): the wheels take the stored values;
    // ScrollListener reads the gamma wheels as progress / 10 and the speed wheels as is.
    public final void syncEvSeeks() {
        wheel(2131231458).setProgress(CameraActivity.mechaFocusGammaA * 10);
        wheel(2131231461).setProgress(CameraActivity.mechaFocusSpeedA);
    }
    public final void syncGainSeeks() {
        wheel(2131231463).setProgress(CameraActivity.mechaZoomGammaA * 10);
        wheel(2131231466).setProgress(CameraActivity.mechaZoomSpeedA);
    }
    // The recording's blink timer (UiUpdateRunnable2 14) stops with the recording.
    public final void stop() {
        Timer timer = activity.blinkTimer;
        if (timer != null) {
            timer.cancel();
            activity.blinkTimer = null;
        }
    }
    // FLAG_KEEP_SCREEN_ON follows the keep-screen-on setting.
    public final void applyScreenFlag(android.app.Activity host, boolean keepOn) {
        if (keepOn) {
            host.getWindow().addFlags(128);
        } else {
            host.getWindow().clearFlags(128);
        }
    }
    public final void logDebug(String message) {
        Log.d("CameraSettings", message);
    }
    public final void logTimingEvent(String event) {
        Log.d("CameraSettings", event + " " + System.currentTimeMillis());
    }
    public boolean modeRowShown;
    public boolean modeRowAltShown;
    // Set when the recording session's renderer may draw (UiTaskRunner, setActive).
    public boolean renderEnabled;
    // A preset mode is set: the type badge and the preset icon (ViewUpdateTask 0/4) show it (inferred).
    public final int resolveCaptureMode(int count, boolean unused, boolean unused2) {
        return count > 0 ? CameraActivity.presetMode : 0;
    }
    public final int getRecommendedMode() {
        return CameraActivity.presetMode;
    }
    // The kelvins picker moved: the white balance is pushed with the request.
    // The picked white balance point on the red/blue plane (segmentEnd red, segmentStart blue,
    // 500 = gain 1) as manual white balance: AWB off, its gains and the colour transform.
    public final void applyColorCorrection(boolean flag) {
        CaptureRequest.Builder builder = activity.requestBuilder;
        if (builder != null && CameraActivity.segmentEnd > 0 && CameraActivity.segmentStart > 0) {
            activity.wbGains = new android.hardware.camera2.params.RggbChannelVector(CameraActivity.segmentEnd / 500.0f, 1.0f, 1.0f, CameraActivity.segmentStart / 500.0f);
            builder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_OFF);
            builder.set(CaptureRequest.COLOR_CORRECTION_MODE, CaptureRequest.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX);
            builder.set(CaptureRequest.COLOR_CORRECTION_GAINS, activity.wbGains);
            builder.set(CaptureRequest.COLOR_CORRECTION_TRANSFORM, saturationTransform());
        }
        update(flag);
    }
    // Slow motion records at a rate other than the sensor's: a speed factor above 1.
    public final boolean hasAlternateRate() {
        return activity.speedFactor > 1.0f;
    }
    // Both preview textures needed by the preview mode have their surfaces.
    public final boolean isTextureReady() {
        return activity.primaryPreviewSurface != null && (!CameraActivity.isDualCamera() || activity.secondaryPreviewSurface != null);
    }
    // The pressed setting buttons cycle their modes (as the neighbouring cycle* setters do); the
    // tree holds no preference key for them, so they are not saved. The torch mode goes into the
    // request at once.
    public final void setTorch(boolean forward) {
        CameraActivity.torchMode = (CameraActivity.torchMode + (forward ? 1 : 2)) % 3;
        updateTorchModeLabel();
        applyState(false);
    }
    public final void setMirror(boolean forward) {
        CameraActivity.mirrored = !CameraActivity.mirrored;
        applyOrientation(true);
    }
    public final void setLocation(boolean forward) {
        CameraActivity.locationMode = CameraActivity.locationMode.equals(0) ? 1 : 0;
        refreshLocationLabel();
        requestLocation();
    }

    // Sync mode 1: an applied exposure is passed on to the sync (as DelayedActionRunner starts it).
    public final void sync() {
        CameraActivity.startSync();
    }
    public final void setSound(boolean forward) {
        CameraActivity.soundEffectsEnabled = !CameraActivity.soundEffectsEnabled;
    }
    // Steps through the timer settings updateTimerText labels.
    public final void setTimer(boolean forward) {
        int[] steps = {-1, 0, 1, 2, 3, 4, 90};
        int index = 0;
        while (index < steps.length && steps[index] != CameraActivity.timerSetting) {
            index++;
        }
        index = index == steps.length ? 1 : (index + (forward ? 1 : steps.length - 1)) % steps.length;
        CameraActivity.timerSetting = steps[index];
        updateTimerText();
    }
    // focusAssistMode 1 is what updateFeatureAvailability reads as focus assist on; each press of
    // its button (forward) turns it on or off, and the preview renderer peaks (strengthEnabled)
    // while it is on.
    public final void setFocusAssist(boolean forward) {
        CameraActivity.focusAssistMode = CameraActivity.focusAssistMode.equals(1) ? 0 : 1;
        CameraActivity.strengthEnabled = CameraActivity.focusAssistMode.equals(1);
        updateFeatureAvailability();
    }
    // The setting buttons' targets (ClickRouter, SettingClickListener 2) stand here under the
    // names their listeners call; UiTaskRunner's frameController steps below read like a renderer's
    // and name no state of this controller.
    public final void setDualPreview(boolean enabled) {
        // The HDMI (external display) video: its one button turns it on and off.
        toggleHdmi(CameraActivity.videoHdmi == 0);
    }
    public final void chooseOption(boolean forward) {
        // The orientation lock's arrows: ClickRouter 0/1 sit with its 2-6, the five lock choices
        // (onOrientationSelected), which set the same "orientation" and labels.
        cycleOrientation(forward);
    }
    public final void chooseSetting(boolean forward) {
        // The zoom keys' action row.
        cycleZoomKeysAction(forward);
    }
    public final void chooseMode(boolean forward) {
        // The camera and media keys' action row.
        cycleCameraKeysAction(forward);
    }
    public final void chooseLevel(boolean forward) {
        // The desqueeze arrows: updateButtonsEnabled lets them be clicked in desqueeze mode 1 only,
        // the mode the video desqueeze steps in (and refreshes them).
        cycleVideoDesqueeze(forward);
    }
    public final void handleConfirmClick() {
        showBitratePicker();
        populateBitrateOptions();
    }
    public final void handleToggleClick() {
        toggleTopBlockPosition();
    }
    public final void handleExtraClick() {
        // The menu tab opens the main menu, and a second click on it closes the menu again (the
        // selected-state toggle of the screen's other panel buttons).
        if (activity.menuTabButton.isSelected()) {
            resetAllModes(false, false, false, false);
            activity.dismissMenus();
        } else {
            enterRecordingMode();
        }
    }
    public final void handleCycleClick() {
        toggleRawNoise();
    }
    public final void applyFlag(boolean flag) {
        // The ISO range step ActionClickListener3 7/8 reach under this name too.
        adjustIsoRange(flag);
    }
    public final void handleDialogClick() {
        // The dialog's button closes it (as PresetDialogClickListener 0/1 do).
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
    // UiTaskRunner's frameController steps act on the renderer that feeds preview and encoder. A
    // recording starts with every frame drawn (no low power, no skipped or dropped frames) and
    // the video output on.
    public final void configureSession(boolean lowPower, boolean skipFrames, boolean forceDrop, boolean video) {
        SurfaceRenderer renderer = activity.renderer;
        if (renderer != null) {
            renderer.setLowPower(lowPower);
            renderer.setSkipFrames(skipFrames);
            renderer.setForceDrop(forceDrop);
            renderer.videoEnabled = video;
        }
    }
    // The encoder's input surface becomes the renderer's output, as the preview start makes it.
    public final void prepareOutputs() {
        SurfaceRenderer renderer = activity.renderer;
        if (renderer != null && renderer.eglHelper != null && activity.primaryEncoderSurface != null) {
            renderer.handler.post(() -> renderer.mainEnabled = renderer.eglHelper.createOutputSurface(activity.primaryEncoderSurface,
                    CameraActivity.bitDepth.equals(102) ? 1 : CameraActivity.bitDepth.equals(10) || CameraActivity.bitDepth.equals(101) ? 2 : 0));
        }
    }
    // The renderer draws into the encoder's surface while recording (UiTaskRunner 6).
    public final void setRecording(boolean recording) {
        SurfaceRenderer renderer = activity.renderer;
        if (renderer != null) {
            renderer.setRecording(recording);
        }
    }
    // The renderer's timing starts again with the recording's first frame.
    public final void resetSession() {
        SurfaceRenderer renderer = activity.renderer;
        if (renderer != null) {
            renderer.started = false;
            renderer.timestampNanos = 0L;
            renderer.lastTimestampNanos = 0L;
            renderer.presentationNanos = 0L;
        }
    }
    // The counterpart of stop(), which the recording's end calls: the blink timer runs again.
    public final void start() {
        activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 14));
    }
    // Waits for the frames the renderer has queued before the recorder starts again.
    public final void flushFrames() {
        if (activity.renderer != null) {
            activity.renderer.flush();
        }
    }
    // The main GPU preview is made again in the recording's HDR colour space (PQ for 102, HLG for
    // 10 and 101, as the encoder's output surface), and drawn on.
    public final void enableHdrPreview() {
        SurfaceRenderer renderer = activity.renderer;
        if (renderer != null && renderer.eglHelper != null) {
            int typ = CameraActivity.bitDepth.equals(102) ? 1 : CameraActivity.bitDepth.equals(10) || CameraActivity.bitDepth.equals(101) ? 2 : 0;
            renderer.handler.post(() -> {
                renderer.eglHelper.releasePrimaryPreviewSurface();
                renderer.setPrimaryEnabled(renderer.eglHelper.createPrimaryPreviewSurface(activity.gpuPrimaryView.getSurface(), typ));
            });
        }
    }
    // The renderer draws the waveform assist over the recording's preview.
    public final void enableWaveform() {
        if (activity.renderer != null) {
            activity.renderer.waveformEnabled = true;
        }
    }
    // Pause on start (2): the readouts' timer counts again from here.
    public final void resetTimer() {
        if (activity.settingsTimer != null) {
            activity.settingsTimer.cancel();
            activity.settingsTimer.start();
        }
    }
    // The renderer draws the GPU preview again, or stops drawing it.
    public final void startPreview() {
        if (activity.renderer != null) {
            activity.renderer.setPrimaryEnabled(true);
        }
    }
    public final void stopPreview() {
        disableRendererPrimary();
    }

    // Burst and session resets (DoubleTapHandler): the torch state goes into the request and is pushed.
    public final void applyState(boolean flag) {
        if (activity.requestBuilder != null) {
            updateFlashMode();
            update(flag);
        }
    }
    public final void clearState() {
        CameraActivity.flashState = false;
        if (activity.requestBuilder != null) {
            updateFlashMode();
        }
    }
    // The double-tapped exposure compensation reset is kept.
    public final void commit() {
        activity.prefs.saveExposureCompensation();
    }
    // Meter mode 1 corrects only while this controller runs a session and is not paused (inferred).
    public final boolean isActive() {
        return activity.sessionReady && !this.paused;
    }
    // The user's bitrate settings stand: the tree holds no further scaling or reduction condition.
    public final boolean canScaleBitrate() {
        return true;
    }
    public final boolean shouldReduceBitrate() {
        return false;
    }
    // The output mode follows the GPU preview choice: 0 the camera's own preview, 1 and 2 the
    // GPU previews (inferred; previewGpu is the only setting with the same three values).
    public static void updateOutputMode() {
        CameraActivity.outputMode = CameraActivity.previewGpu;
    }
    // The selected white balance preset ("id|name|temperature|tint") still holds the current
    // temperature and tint; with none selected there is nothing to differ from.
    public final boolean matchesWbPreset() {
        if (activity.wbPresets == null || activity.wbPresetIds == null) {
            return true;
        }
        int index = activity.wbPresetIds.indexOf(CameraActivity.selectedWbPresetId);
        if (index < 0 || index >= activity.wbPresets.size()) {
            return true;
        }
        String[] fields = ((String) activity.wbPresets.get(index)).split("\\|", -1);
        return fields.length > 3 && Float.parseFloat(fields[2]) == CameraActivity.wbTemperature && Float.parseFloat(fields[3]) == CameraActivity.wbTint;
    }
    // The white balance wheel and mix bar follow the point the temperature gave, as
    // WheelChangeListener moves them: the blue share is the mix value, red its complement.
    public final void syncWbSeeksFromTemp() {
        CameraActivity.mixValue = CameraActivity.segmentStart;
        CameraActivity.mixComplement = CameraActivity.segmentEnd;
        activity.mixSeekBar.setProgress(Math.round(CameraMathUtils.powerCurve(CameraActivity.combinedMix(CameraActivity.mixComplement, CameraActivity.mixValue) / 2000.0F, 0.5F, 1.25F) * 2000.0F));
    }
    // The pointer marks the white balance point on the 0..2000 red (across) / blue (up) plane.
    public final void updateWbPointer() {
        lv.brivirio.mcpro24fps.WBPointerView pointer = activity.wbPointer;
        pointer.relX = CameraActivity.segmentEnd / 2000.0f;
        pointer.relY = 1.0f - CameraActivity.segmentStart / 2000.0f;
        pointer.updateCoordinates();
        pointer.handler.post(new PointerInvalidator(pointer, 1));
    }
    // The manual focus ramp moved the focus wheel's position (TickTask each tick, startAdjust's
    // jump): it goes into the request as a turn of the wheel does.
    public final void notifyUpdate() {
        new WheelTask(activity.zoomView, 3).run();
    }
    // Whether the session's renderer may draw (renderEnabled): off while the encoder's format is
    // new (VideoCodecCallback), on again after a reset.
    public final void setActive(boolean active) {
        renderEnabled = active;
    }
    // The new rate and size (CameraClickListener) bring the camera's ISO and exposure-time ranges back in.
    public final void reloadCapabilities() {
        if (activity.characteristics != null) {
            activity.readIsoRange(activity.characteristics);
            activity.readSensorInfo(activity.characteristics);
            activity.readExposureSteps(activity.characteristics);
        }
    }
    // Running exposure ramps use the old ranges, so they stop before the session is reconfigured.
    public final void pauseForReconfigure() {
        stopAllTimers();
    }
    // The fps label shows the rate just picked, or the base rate a rate the camera lacks below 24
    // falls back to (baseFps, which CameraClickListener 3 sets only then).
    public final String formatFpsLabel() {
        int picked = Integer.parseInt(activity.modeSpinner.getIDValue());
        return String.valueOf(picked < 24 && !isFpsSupported(picked) ? CameraActivity.baseFps : picked);
    }
    public final void keepSession() {
        // The caller marks sessionReused itself; nothing else names a kept-session step.
    }
    public final void restartPreview() {
        // applyCaptureSettings, called just before, already refreshes the preview.
    }
    public final void resetDependentSettings() {
        // A new frame rate: a slow-down rate equal to it is no slow-down (cycleSlowDown skips
        // it), so it goes back to off, kept as cycleSlowDown keeps it, and the speed factor and
        // the label follow the new rate.
        if (CameraActivity.slowDownValue.equals(CameraActivity.frameRate)) {
            CameraActivity.slowDownValue = 0;
            activity.prefs.saveInt("slowdown_" + CameraActivity.cameraId, 0);
        }
        activity.refreshSlowDownUi();
        activity.slowDownLabel.setText(getZoomLabel());
    }
    // The new configuration's ISO range (minIso..maxIso, read just before) bounds a chosen ISO;
    // the ISO wheel shows it.
    public final void refreshIsoControls() {
        if (CameraActivity.iso > 0 && CameraActivity.maxIso > 0) {
            CameraActivity.iso = Math.max(CameraActivity.minIso, Math.min(CameraActivity.maxIso, CameraActivity.iso));
        }
        activity.isoWheel.setText("ISO " + CameraActivity.iso);
    }
    // The white balance choices: the mode buttons are built again from the camera's AWB modes,
    // and the Kelvin picker offers 2000 K to 10000 K in 100 K steps (its bounds minValue and
    // maxValue), set to the saved temperature.
    public final void refreshWhiteBalanceControls() {
        activity.presetOwner.listBuilt = false;
        lv.brivirio.mcpro24fps.MCNumberPicker picker = activity.kelvinPicker;
        int count = (10000 - 2000) / 100 + 1;
        String[] labels = new String[count];
        String[] ids = new String[count];
        for (int i = 0; i < count; i++) {
            ids[i] = String.valueOf(2000 + i * 100);
            labels[i] = ids[i] + "K";
        }
        CameraActivity.minValue = 2000L;
        CameraActivity.maxValue = 10000;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(labels);
        picker.setIDValues(ids);
        // A stored preset shows its own temperature, as its list entry picks it (OwnerClickListener);
        // a temperature below the picker's range shows its first entry.
        int selected = CameraActivity.selectedWhiteBalance;
        String[] fields = activity.wbPresetPrefs.getString("wb_preset_" + selected, "||" + CameraActivity.wbTemperature).split("\\|", -1);
        picker.setIDValue(String.valueOf(Math.round(Math.max(Float.parseFloat(fields[2]), CameraActivity.minValue) / 100.0f) * 100));
        activity.awbButton.setText(activity.getWbPresetName(CameraActivity.selectedWhiteBalance, false));
    }
    public final void refreshInfoBar() {
        // The info bar names the size and rate just chosen (CameraClickListener 3 stores them first).
        Size size = CameraActivity.videoSize;
        activity.infoText.setText((size != null ? size.getWidth() + "x" + size.getHeight() + " " : "") + CameraActivity.frameRate + " fps");
    }
    public final void refreshStorageInfo() {
        // The free space left where recordings go, in GB, for the chosen size and rate.
        File folder = activity.appContext.getExternalFilesDir(null);
        if (folder != null) {
            activity.driveLabel.setText(String.format(Locale.US, "%.1f GB", folder.getUsableSpace() / 1e9));
        }
    }
    public final void setCurrentValueByMode(int mode) {
        // The five option buttons pick the value of the slot optionMode selects.
        setFilterMode(mode);
    }

    // Set when a restart was asked for (DelayedActionRunner 1); nothing reads it yet.
    public boolean restartRequested;
    // UiUpdateRunnable 24 marks the session ready before the preview request is pushed again.
    public final void setReady(boolean ready) {
        activity.sessionReady = ready;
    }

    // VideoCodecCallback, after the encoder's output format changed: the preview request gets the
    // current lens and exposure values again and the UI is refreshed, on the UI thread, where the
    // request is built (the callback runs on the encoder's).
    public final void updateFocus() {
        activity.hostActivity.runOnUiThread(this::applyFocusDistance);
    }
    public final void updateExposure() {
        activity.hostActivity.runOnUiThread(this::applyExposureCompensation);
    }
    public final void updateUi() {
        refreshOnUiThread();
    }
    // The zoom at the position the wheel, the zoom buttons and the zoom ramp share (rangeValue, over
    // wheelRange): the camera's zoom ratio where it takes one, else the crop of the active array
    // (as cycleCropFactor sets them). zoomValue keeps the ratio.
    public final void updateZoom() {
        float zoom = CameraMathUtils.computeScaledValue(CameraActivity.maxZoom, CameraActivity.minZoom, CameraActivity.zoomRatio, CameraActivity.wheelRange, CameraMathUtils.roundStop(CameraActivity.zoomStep), CameraActivity.rangeValue, CameraActivity.selectedPictureSize, CameraActivity.aspectMode);
        CameraActivity.cropRegion = computeCropRect(CameraActivity.maxZoom, CameraActivity.zoomRatio, CameraActivity.wheelRange, CameraMathUtils.roundStop(CameraActivity.zoomStep), CameraActivity.rangeValue, CameraActivity.selectedPictureSize, CameraActivity.aspectMode, CameraActivity.videoCodec, CameraActivity.sensorSize);
        CameraActivity.zoomValue = zoom;
        if (activity.requestBuilder == null) {
            return;
        }
        if (CameraActivity.zoomRatioSupported || CameraActivity.vendorZoomSupported) {
            applyZoom(zoom);
        } else {
            activity.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, CameraActivity.cropRegion);
        }
    }
    // The renderer's pending draw (SurfaceRenderer.refresh) is dropped.
    public final void clear() {
        if (activity.renderer != null) {
            activity.renderer.mainDrawPending = false;
        }
    }
}
