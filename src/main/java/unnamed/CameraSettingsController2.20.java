package unnamed;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.storage.StorageVolume;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import lv.brivirio.mcpro24fps.GridView;

public final class CameraSettingsController2 {

    public static final long[] exposureStepsNs;
    public static Integer cachedEncoderMode;
    public static Integer hmFlag;
    public static Integer doNotDisturbMode;
    public static Integer cachedScreenMode;
    public CameraManager cameraManager;
    public Integer cameraIndex;
    public boolean active;
    public ExposureTimerTask callback;
    public String flashLabel;
    public Timer autoFocusTimer;
    public Integer pendingButtonId;
    public Timer refreshTimer;
    public final ArrayList deviceList;
    public final LeScanCallback scanCallback;
    public Integer lastMode2;
    public Boolean paused;
    public Boolean animating;
    public final ArrayList eventListeners;
    public Long lastTimestamp;
    public boolean hdrPending;
    public Long elapsedMillis;
    public final CameraActivity activity;
    public final ArrayList baseItems;
    public String activeKey;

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
        if (activity.overlayHolder != null) {
            Activity hostActivity = activity.hostActivity;
            if (hostActivity != null && !hostActivity.isFinishing()) {
                Integer num2 = 1;
                if (activity.overlayEnabled.equals(num2) && (CameraActivity.frameGuideMode.intValue() > 0 || CameraActivity.frameGuideRatio.intValue() > 0 || CameraActivity.anamorphicMode.equals(num2) && CameraActivity.anamorphicGuideRatio.intValue() > 0) && CameraActivity.externalGridMode == 0 && CameraActivity.externalGridCount > 0) {
                    OverlayHolder overlayHolder2 = activity.overlayHolder;
                    if (overlayHolder2.gridView != null) {
                        Handler handler2 = overlayHolder2.handler;
                        if (handler2 != null) {
                            handler2.post(new OverlayTask(overlayHolder2, 1));
                        }
                    }
                    int i2 = activity.gridView.getType();
                    OverlayHolder overlayHolder3 = activity.overlayHolder;
                    GridView gridView = overlayHolder3.gridView;
                    if (gridView != null) {
                        gridView.setType(i2);
                    }
                    boolean b2 = activity.gridView.getBorder();
                    OverlayHolder overlayHolder4 = activity.overlayHolder;
                    GridView gridView2 = overlayHolder4.gridView;
                    if (gridView2 != null) {
                        gridView2.setBorder(b2);
                    }
                    boolean b3 = activity.gridView.getCrop();
                    OverlayHolder overlayHolder5 = activity.overlayHolder;
                    GridView gridView3 = overlayHolder5.gridView;
                    if (gridView3 != null) {
                        gridView3.setCrop(b3);
                    }
                } else {
                    OverlayHolder overlayHolder = activity.overlayHolder;
                    Handler handler = overlayHolder.handler;
                    if (handler != null) {
                        handler.post(new OverlayTask(overlayHolder, 4));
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
        int intValue = CameraActivity.qualityPreset;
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
        if (CameraActivity.qualityPreset.equals(99)) {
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
            activity.settingsState.changed = true;
            CameraPrefs cp = activity.cameraPrefs;
            cp.putIntPref(MathUtils2.newBuilder(cp, "hot_pixels_").append(CameraActivity.cameraId).toString(), CameraActivity.hotPixelValue);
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
        String defaultCamera = ((SharedPreferences) this.activity.cameraPrefs.preferences).getString("camera", "0");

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
        switch (CameraActivity.shootingMode) {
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
        if (!CameraActivity.shootingMode.equals(-1) && !CameraActivity.shootingMode.equals(10)) {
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
     * 2 and 0 are CaptureRequest FLASH_MODE_TORCH and FLASH_MODE_OFF.
     */
    public final void updateFlashMode() {
        if (CameraActivity.torchEnabled) {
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
                r2 = new UiUpdateRunnable(this, 11);
            } else {
                activity = this.activity;
                r2 = new UiUpdateRunnable(this, 12);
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
        switch (CameraActivity.shootingMode) {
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
                    // width and switches to that stretched size's own ratio (proportion 0).
                    if (!(CameraActivity.desqueezeFactor > 1.0F) && CameraActivity.previewStretch > 1.0F) {
                        float width = fitPreviewSize(winnerSize).getWidth();
                        // Width is rounded to a multiple of 4. Stretch 1.33 on width 1920 gives
                        // 2553.6 / 4 = 638.4, which rounds to 638, and 638 × 4 = 2552.
                        int pW = Math.round(CameraActivity.previewStretch.floatValue() * width / 4.0F) * 4;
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
            } else if (CameraActivity.previewStretch > 1.0F) {
                float width = winnerSize.getWidth();
                int pW = Math.round(CameraActivity.previewStretch.floatValue() * width / 4.0F) * 4;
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
                gridView.ratioWidth = w;
                gridView.ratioHeight = h;
                gridView.updateFrame();
                gridView.frameView.post(new GridRunnable(8, gridView));
                OverlayHolder overlayHolder = activity.overlayHolder;
                if (overlayHolder != null) {
                    GridView overlayGrid = overlayHolder.gridView;
                    if (overlayGrid != null) {
                        overlayGrid.ratioWidth = w;
                        overlayGrid.ratioHeight = h;
                        overlayGrid.updateFrame();
                        overlayGrid.frameView.post(new GridRunnable(8, overlayGrid));
                    }
                }
            }
        }
    }
}
