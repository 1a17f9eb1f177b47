package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;

/**
 * The camera screen's preference store (activity.prefs): put and save write one key at once, and
 * the per-setting save methods write the keys the settings are read back under ("camera",
 * "nifps_", "width_", "height_", "wb_preset_", "preset_" carry the camera id,
 * as the saved-configuration view reads them). Other kinds: 6 holds the product of a donation
 * purchase (item, token), 24 is the billing client's purchase listener, 26 makes a finished
 * recording (holder = path) known to the media store.
 */
public final class CameraPrefs implements MetadataTask, FlowSource {
    public SharedPreferences preferences;
    public Object owner;
    public Object holder;
    public Object item;
    public String token;

    public CameraPrefs(SharedPreferences preferences) {
        // Callers reach the store under both names (cycleColorRange edits it as owner).
        this.preferences = preferences;
        this.owner = preferences;
    }

    public CameraPrefs(int kind) {
    }

    public CameraPrefs(CameraPrefs helper, int kind, Object activity) {
        this.owner = helper;
        this.holder = activity;
    }

    public CameraPrefs(Object owner, Object holder, int kind, boolean unused) {
        this.owner = owner;
        this.holder = holder;
    }

    // Every value of from is written into to, each under its own type; to keeps its other keys.
    public static void copyPreferences(SharedPreferences from, SharedPreferences to) {
        SharedPreferences.Editor editor = to.edit();
        for (java.util.Map.Entry<String, ?> entry : from.getAll().entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof java.util.Set) {
                editor.putStringSet(key, (java.util.Set<String>) value);
            }
        }
        editor.commit();
    }

    public static void clearPreferences(SharedPreferences preferences) {
        preferences.edit().clear().commit();
    }

    // Billing helper (activity.storeHelper): the billing service is a stand-in that answers
    // unpaid, and the helper keeps no connection of its own, so closing and resetting it after a
    // billing session ends have nothing to do.
    public static void releaseHandle(CameraPrefs prefs) {
    }

    public static void postDelayedTask(CameraPrefs prefs) {
    }

    // Kind 7 (owner = CallbackHolder, holder = Handler): a provider fetch's result goes to the
    // font callback on that handler.
    public final void dispatchTypeface(FontResult result) {
        if (result.status == 0) {
            ((android.os.Handler) this.holder).post(new DelayedTask(this.owner, 3, result.typeface));
        } else {
            ((android.os.Handler) this.holder).post(new FontFailTask((CallbackHolder) this.owner, result.status));
        }
    }

    @Override
    public final void execute() {
        MediaScannerConnection.scanFile((Context) this.owner, new String[]{(String) this.holder}, null, null);
    }

    public final void putIntPref(String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }

    public final void putFloatPref(String key, float value) {
        this.preferences.edit().putFloat(key, value).apply();
    }

    public final void putBooleanPref(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public final void putStringPref(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public final void putInt(String key, int value) {
        putIntPref(key, value);
    }

    public final void putFloat(String key, float value) {
        putFloatPref(key, value);
    }

    public final void putBoolean(String key, boolean value) {
        putBooleanPref(key, value);
    }

    public final void putValue(String key, int value) {
        putIntPref(key, value);
    }

    public final void putSetting(String key, int value) {
        putIntPref(key, value);
    }

    public final void save(String key, int value) {
        putIntPref(key, value);
    }

    public final void save(String key, boolean value) {
        putBooleanPref(key, value);
    }

    public final void saveInt(String key, int value) {
        putIntPref(key, value);
    }

    public final void saveFloat(String key, float value) {
        putFloatPref(key, value);
    }

    public final void saveBoolean(String key, boolean value) {
        putBooleanPref(key, value);
    }

    // The stamp is the list format the camera scan accepts; without it the scan clears the
    // preferences and builds the list again on every start.
    public final void putCameras(String cameras) {
        this.preferences.edit().putString("cameras", cameras).putString("cameras_last_update", "2026-04-13-11-10").apply();
    }

    public final void saveCameraSettings() {
        putStringPref("camera", CameraActivity.cameraId);
    }

    public final void saveNifps() {
        putIntPref("nifps_" + CameraActivity.cameraId, CameraActivity.frameRate);
    }

    public final void saveNiexpo() {
        putIntPref("niexpo_" + CameraActivity.cameraId, CameraActivity.shutterIndex);
    }

    public final void saveVideoSize() {
        this.preferences.edit().putInt("width_" + CameraActivity.cameraId, CameraActivity.videoSize.getWidth())
                .putInt("height_" + CameraActivity.cameraId, CameraActivity.videoSize.getHeight()).apply();
    }

    public final void saveResolution(boolean isVideo) {
        if (isVideo) {
            putIntPref("main_size_" + CameraActivity.cameraId, CameraActivity.mainSizeIndex);
        } else {
            putIntPref("sub_size_" + CameraActivity.cameraId, CameraActivity.subSizeIndex);
        }
    }

    public final void saveSelectedValue() {
        putIntPref("selected_value_" + CameraActivity.cameraId, CameraActivity.selectedValue);
    }

    public final void saveSizeSourceType() {
        putIntPref("size_source_type_" + CameraActivity.cameraId, CameraActivity.sizeSourceType);
    }

    public final void saveSizeListMode() {
        putIntPref("size_list_mode", CameraActivity.sizeListMode);
    }

    public final void saveIso() {
        putIntPref("iso_" + CameraActivity.cameraId, CameraActivity.iso);
    }

    // The zoom buttons' position (ScaleClickListener), kept as the zoom ramp keeps it (saveState).
    public final void saveExposure() {
        this.preferences.edit().putLong("range_value", CameraActivity.rangeValue).apply();
    }

    public final void saveExposureType() {
        putIntPref("exposure_mode", CameraActivity.exposureMode);
    }

    public final void saveExposureCompensation() {
        putIntPref("exposure_compensation", CameraActivity.exposureCompensation);
    }

    public final void saveTimerState() {
        this.preferences.edit().putLong("timer_value", CameraActivity.focusValue).apply();
    }

    // The preset and the ramped range value: the preset reset and the range ramp both end here.
    public final void saveState() {
        this.preferences.edit().putInt("preset_" + CameraActivity.cameraId, CameraActivity.currentPreset)
                .putLong("range_value", CameraActivity.rangeValue).apply();
    }

    public final void saveFocalLength() {
        this.preferences.edit().putFloat("focal_length", CameraActivity.focalLength)
                .putFloat("selected_focal_length_" + CameraActivity.cameraId, CameraActivity.selectedFocalLength).apply();
    }

    public final void saveLensSettings() {
        saveFocalLength();
    }

    public final void saveZoomType() {
        this.preferences.edit().putFloat("zoom_value_" + CameraActivity.cameraId, CameraActivity.zoomValue)
                .putFloat("crop_factor_" + CameraActivity.cameraId, CameraActivity.cropFactor).apply();
    }

    public final void saveZoomLong() {
        this.preferences.edit().putLong("zoom_long_" + CameraActivity.cameraId, CameraActivity.zoomLongValue).apply();
    }

    public final void saveZoomLimits() {
        this.preferences.edit().putLong("zoom_limit_" + CameraActivity.cameraId, CameraActivity.zoomLimitValue).apply();
    }

    public final void saveKelvins() {
        putFloatPref("wb_temperature", CameraActivity.wbTemperature);
    }

    public final void saveWbBlueGreen() {
        putFloatPref("wb_tint", CameraActivity.wbTint);
    }

    public final void saveWbPresets() {
        putIntPref("wb_preset_" + CameraActivity.cameraId, CameraActivity.selectedWhiteBalance);
    }

    public final void saveAspectMode() {
        putIntPref("frame_guide_mode", CameraActivity.frameGuideMode);
    }

    public final void saveOffsets() {
        this.preferences.edit().putInt("first_offset", CameraActivity.firstOffset).putInt("second_offset", CameraActivity.secondOffset)
                .putInt("offset_start", CameraActivity.offsetStart).putInt("offset_end", CameraActivity.offsetEnd).apply();
    }

    public final void savePanelState() {
        this.preferences.edit().putInt("recording_panel_mode", CameraActivity.recordingPanelMode)
                .putInt("menu_mode", CameraActivity.menuMode).apply();
    }

    public final void saveColorTabs() {
        putIntPref("settings_tab", CameraActivity.selectedSettingsTab);
    }

    // The exposure type toggle's save (toggleDisplayMode).
    public final void refresh() {
        saveExposureType();
    }

    public final void refreshSettings() {
        this.preferences.edit().putInt("bitrate_k", CameraActivity.bitrateK).putInt("active_menu", CameraActivity.activeMenu).apply();
    }

    // An action mode whose hide animation has ended is finished now.
    public final void finishActionMode(android.view.ActionMode mode) {
        mode.finish();
    }

    // Kind 19 (owner = upstream flow, holder = the error step): a failure of the upstream goes to
    // the error step with the collector instead of to the caller; one the collector threw goes on.
    @Override
    public final Object collect(ValueTransformer collector, ContinuationFrame continuation) {
        Throwable[] fromCollector = new Throwable[1];
        try {
            return ((FlowSource) this.owner).collect((value, frame) -> {
                try {
                    return collector.transform(value, frame);
                } catch (Throwable failure) {
                    fromCollector[0] = failure;
                    throw failure;
                }
            }, continuation);
        } catch (Throwable failure) {
            if (failure == fromCollector[0]) {
                throw failure;
            }
            return ((ThreeArgFunction) this.holder).invoke(collector, failure, continuation);
        }
    }

    // The same collect resumed through its frame: the upstream's result is handed on, and a
    // failure goes to the error step with the frame's collector.
    public final Object runSuspend(Object value, Continuation2 continuation) {
        ResumableContinuation frame = (ResumableContinuation) continuation;
        if (frame.result instanceof ClosedFailure) {
            return ((ThreeArgFunction) this.holder).invoke(frame.delegate, ((ClosedFailure) frame.result).exception, frame);
        }
        return frame.result;
    }
}
