package unnamed;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Builds the list of selectable cameras and opens the chosen one through the camera2 API. Several
 * maps, lists and static fields here outlive a single openCamera call, so later calls see values
 * from earlier ones.
 */
public final class CameraSettingsController2 {
    public final CameraManagerWrapper cameraHelper;
    /**
     * Receives the names of capture result keys in openCamera.
     */
    public final ArrayList flashModes;
    /**
     * Camera ID to color filter arrangement, kept across calls.
     */
    public final HashMap colorFilterByCameraId;
    /**
     * Receives the names of characteristics keys and capture request keys in openCamera.
     */
    public final ArrayList deferredTasks;
    public final ArrayList cameraOptions;
    /**
     * String form of a focal value to its highest truncated scaled value.
     */
    public final HashMap maxFocalScores;
    /**
     * Float focal length of a single-focal camera to its color filter arrangement.
     */
    public final HashMap bitrateMap;
    public final CameraActivity activity;
    public boolean active;
    public CameraManager cameraManager;
    public Integer cameraIndex;

    public Boolean busy2;
    public Timer refreshTimer;
    public static Integer cachedIsoIndex;
    public static Integer cachedEncoderMode;
    public static Integer cachedMode;
    public static String lastLabel;
    public Long lastTimestamp;
    public static Boolean defaultEnabled;
    public static Integer defaultColorFilter;
    public Boolean paused;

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

        if (!activity.cameraEnabled) {
            activity.placeholderView.setVisibility(View.VISIBLE);
            return;
        }

        // When no lock is required, or the permission check fails, the method does nothing
        // further.
        if (activity.lockRequired && checkCameraPermissions()) {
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
                activity.preferences.clear();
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

            activity.cameraSummary = "";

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
                String resolvedCameraId = resolveCameraId(
                        activity.preferences.getInt("nifps_" + CameraActivity.primaryCameraId, 30),
                        CameraActivity.primaryCameraId, false);
                activity.selectedCameraId = resolvedCameraId;

                activity.characteristics = cameraManager.getCameraCharacteristics(resolvedCameraId);

                // A second call with the same inputs and true. Its result becomes the summary,
                // which stays empty if anything above throws.
                activity.cameraSummary = resolveCameraId(
                        activity.preferences.getInt("nifps_" + CameraActivity.primaryCameraId, 30),
                        CameraActivity.primaryCameraId, true);
            } catch (Exception e) {
                activity.logException(e, new Pair[0]);
                e.printStackTrace();
                resetPendingState();
                activity.showError(1, "Camera was lost.");
                return;
            }

            if (CameraActivity.primaryCameraId == null) {
                activity.showError(1, "Camera not found.");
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
                        activity.preferences.putCameras(aggregatedCameraIds.toString());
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
                }
            }
        }
    }
}
