package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CameraSettingsController2 {
	public static String lastLabel;
    public static Integer cachedLevel;
    public static Integer retryCount;
    public static Integer cachedEncoderMode;
    public CaptureTask adjustTask;
    public final ArrayList cameraOptions;
    public final ArrayList baseItems;
    public boolean isFocusLocked;
    public boolean isFocusing;
    public boolean isCameraSwitching;
    public boolean hasChanged;
    public boolean dialogShown;
    public Integer pendingButtonId;
    public boolean isAutoFocusEnabled;
    public boolean isEisEnabled;
    public boolean isGridShown;
    public boolean buttonPressed;
    public boolean colorOverlayShown;
    public boolean audioPanelShown;
    public Long lastTimestamp;
    public final ActionCallback actionCallback = new ActionCallback(1, this);
    public final MenuClickListener cameraCallback = new MenuClickListener(this);
    public Timer refreshTimer;
    public final CameraActivity activity;
    public final CacheStore cameraHelper;
    public Boolean paused;
    public MediaCallback callback;
    public String lastValue;
    public String statusText;
    public Integer cameraIndex;
    public int rowCount;
    public JSONArray items;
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
        View row = inflater.inflate(2131427356, c.gridRowsContainer, false);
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
        c.gridRowsContainer.addView(row);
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
        CameraActivity.gridProportions = labels.get(nextIdx);
        applyPreviewSize();
        updateBorderView();
        applyGridSettings();
        PreferenceStore j = activity.preferences;
        // Stored per camera under "grid_proportions_" plus the camera id.
        j.putIntPref(ByteFormatter.newKeyBuilder(j, "grid_proportions_").append(CameraActivity.cameraId).toString(), CameraActivity.gridProportions);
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
                    lightValue = ResourceFormatter.appendResourceString(c.resources, 2131624725, sb, ")");
                    switch (c.profileInfo.getInt(1021)) {
                        case 1001:
                            lightValue = ResourceFormatter.appendResourceString(c.resources, 2131624391, new StringBuilder(" (~"), ")");
                            break;
                        case 1026:
                            lightValue = ResourceFormatter.appendResourceString(c.resources, 2131624520, new StringBuilder(" (~"), ")");
                            break;
                        case 1030:
                            lightValue = ResourceFormatter.appendResourceString(c.resources, 2131624385, new StringBuilder(" (~"), ")");
                            break;
                        case 1055:
                            lightValue = ResourceFormatter.appendResourceString(c.resources, 2131624640, new StringBuilder(" (~"), ")");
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
        // Skipped without notice when location mode is 0, permissions are missing, or the executor
        // is gone.
        if (!CameraActivity.locationMode.equals(0)) {
            if (hasPermissions(CameraActivity.locationPermissions)) {
                if (CameraActivity.executor != null && !CameraActivity.executor.isShutdown()) {
                    CameraActivity c = activity;
                    // API 31 and API 30 ask for a current fix through separate helpers, told apart
                    // by the consumer kind (0 or 1).
                    if (Build.VERSION.SDK_INT >= 31) {
                        LocationRequests.getCurrentLocationApi31(c.locationManager, new CancellationSignal(), CameraActivity.executor, new LocationConsumer(this, 0));
                    } else if (Build.VERSION.SDK_INT == 30) {
                        LocationRequests.getCurrentLocationApi30(c.locationManager, new CancellationSignal(), CameraActivity.executor, new LocationConsumer(this, 1));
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
                CameraActivity.gridType = ByteFormatter.add(CameraActivity.gridType, 1);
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
        updateBorderView();
        applyGridSettings();
        PreferenceStore j = activity.preferences;
        // Stored per camera under "grid_type_" plus the camera id.
        j.putIntPref(ByteFormatter.newKeyBuilder(j, "grid_type_").append(CameraActivity.cameraId).toString(), CameraActivity.gridType);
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
        updateBorderView();
        applyGridSettings();
        updateHdrView("applyVideoProportions");
        activity.reconfigureFlag = 1;
        activity.applyPreviewChanges();
        activity.logEvent("applyDesqueeze");
        updateHdrView("applyVideoDesqueeze");
        // Saved per camera id. apply() writes asynchronously, so the values change in memory at
        // once and on disk later.
        SharedPreferences.Editor editor = ((SharedPreferences) activity.preferences.sharedPreferences).edit();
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
                    ResourceFormatter.appendResource(activity.resources, 2131624504, sb, "(");
                    str = ByteFormatter.concat(sb, item[0], ")");
                } else {
                    // Lens line: "<id>. <focal length>mm, <details>"
                    String details = ByteFormatter.concat(ResourceFormatter.builderOf(ByteFormatter.concat(new StringBuilder(), item[0], "."), " ")
                            .append(item[1]).append("mm, "), item[2], "");
                    switch (type) {
                        case 0:
                            str = ResourceFormatter.appendResourceString(activity.resources, 2131624512, ResourceFormatter.builderOf(details, " ("), ")");
                            break;
                        case 1:
                            str = ResourceFormatter.appendResourceString(activity.resources, 2131624463, ResourceFormatter.builderOf(details, " ("), ")");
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

    public final void updateModeLabel3() {
        CameraActivity c = activity;
        // Values outside 0..3 leave the label as it was.
        switch (CameraActivity.modeSelection) {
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
        // The lower bound is the custom start when set (any value above -1), else rangeStart. The
        // upper bound is the custom end when set, else 0, not a full-range maximum.
        long minimum = CameraActivity.rangeStart;
        long midvalue = CameraActivity.customRangeStart;
        minimum = midvalue > -1 ? midvalue : minimum;
        long maximum;
        midvalue = CameraActivity.customRangeEnd;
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
            // The step is negated for this button, so the ramp runs the other way.
            if (idx == 2131231139) {
                lastTimestamp *= -1;
            }
            adjustTask = new CaptureTask(this, resetFirst, repeat);
            // The job is only queued while the executor is not shut down.
            if (!CameraActivity.executor.isShutdown()) {
                CameraActivity.executor.execute(new ScheduledTask2(this, delay, 1));
            }
        } else {
            // resetFirst stops every timer; a plain press stops only the current one.
            if (resetFirst) stopAllTimers(); else stopTimer();
            switch (idx) {
                case 2131231139:
                    CameraActivity.targetValue = maximum;
                    break;
                case 2131231144:
                    CameraActivity.targetValue = minimum;
                    break;
            }
            activity.valueSlider.refresh();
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
                activity.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, CameraActivity.exposureCompensation);
                // Samsung devices also get the vendor key when it is supported. A failure there is
                // reported and leaves the standard key already set.
                if (CameraActivity.manufacturer.equalsIgnoreCase("samsung")) {
                    try {
                        CaptureRequest.Key key = VideoKeys.vendorExposureCompensation;
                        if (isKeySupported(key)) {
                            activity.previewRequestBuilder.set(key, CameraActivity.exposureCompensation);
                        }
                    } catch (Exception e) {
                        activity.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            } else {
                // Outside mode 1 compensation is reset to 0, so a previous value does not linger
                // on the builder.
                activity.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 0);
                if (CameraActivity.manufacturer.equalsIgnoreCase("samsung")) {
                    try {
                        CaptureRequest.Key key = VideoKeys.vendorExposureCompensation;
                        if (isKeySupported(key)) {
                            activity.previewRequestBuilder.set(key, 0);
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
		activity.preferences.putBooleanPref("use_gyrodata", CameraActivity.useGyroData);
        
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

}
