package unnamed;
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

public final class CameraSettingsController2 {

    // -- Shared state --
    public static String lastMessage;
    /**
     * These statics are shared by every instance and keep their values for the whole process, so a
     * new controller inherits whatever an earlier one left.
     */
    public static Integer selectedIndex;
    public static Integer resolutionCode;
    public static Integer selectedOption;
    public static Integer optionOffset;
    public static Integer selectedCameraId;
    public static Integer selectedLensId;
    public static Integer selectedFormat;
    public static Integer delayMillis;
    public static Integer selectedFps;
    public static Integer retryDelayMillis;
    public static Integer retryCount;
    public static Integer errorCount;
    public static Integer pendingRequest;
    public static Integer lastRequest;
    public static Integer zoomStep;
    public static Boolean isRestarting;
    public static Boolean isReleasing;
    public static final long[] emptyLongArray;
    public static String captureMode;

    // -- Instance state and configuration --
    public Integer cameraIndex;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraManager cameraManager;
    public Timer refreshTimer;
    public ExposureTimerTask exposureTask;
    public Integer lastMode2;
    public Timer autoFocusTimer;
    public CaptureTask captureTask;
    public Integer savedFocusMode;
    public Integer pendingButtonId;
    public final ActionCallback actionCallback;
    public final CameraStateCallback2 cameraCallback;
    public Boolean paused;
    public Long elapsedMillis;
    public Boolean autoFocusFlag;
    public Long lastTimestamp;
    public Boolean lockedExposure;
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
    public Integer selectedButtonId;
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
    public Boolean animating;
    public boolean previewVisible;
    public final float panelOffsetLarge;
    public final float panelOffsetMedium;
    public final float panelOffsetSmall;
    public Boolean hasBeenRetried;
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
    public Boolean isManualExposure;
    public Boolean isManualFocus;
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
        captureMode = "video";
    }

    // -- Lifecycle --

    public CameraSettingsController2(CameraActivity activity) {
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

        this.activity = activity;

        CameraPermissionProvider permissionProvider = new CameraPermissionProvider(0);
        // registerForActivityResult must run before the activity reaches STARTED, so this
        // controller has to be built during activity creation. Building it later throws
        // IllegalStateException.
        cameraHelper = (CameraManagerWrapper) activity.registerForActivityResult(
                new PermissionResultCallback(this, 0),
                permissionProvider);

        CameraPermissionProvider permissionProvider2 = new CameraPermissionProvider(0);
        // This registration differs from the one above only in the second argument to
        // PermissionResultCallback (1 rather than 0). That argument is how the shared callback
        // class tells the two results apart.
        backCameraHandle = (CameraManagerWrapper) activity.registerForActivityResult(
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
        switch (buildStr.toLowerCase().substring(buildStr.length() - 2)) {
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
            switch (buildStr.toLowerCase().substring(buildStr.length() - 4, buildStr.length() - 2)) {
                case "cm", "cn", "eu", "id", "in", "jp", "mi", "mx", "ru", "tr", "tw" -> {
                    str2 = str2 + "c";
                }
                default -> {
                    isNeedVerify = false;
                }
            }

            if (isNeedVerify) {
                switch (buildStr.toLowerCase().substring(buildStr.length() - 6, buildStr.length() - 4)) {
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
                    String r = buildStr.toLowerCase().substring(buildStr.length() - 7, buildStr.length() - 6);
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
}
