package unnamed;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Pair;
import android.util.Size;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

public final class CameraSettingsController2 {

    public static Integer defaultColorFilter;
    public static String activeAudioSource;
    public Timer refreshTimer;
    public boolean hdrPending;
    public String lastValue;
    public boolean changeInProgress;
    public final CameraActivity activity;

    // Steps the vendor HDR state (0 = off, 1 = on, 2 = extended) up or down and restarts the mode.
    public final void setHdrMode(boolean enabled) {
        Integer extendedState = 2;
        Integer offState = 0;
        Integer onState = 1;
        boolean sonyMode = CameraActivity.sonyMode;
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
                    activity.settingsPanel.refresh();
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
                            activity.settingsPanel.refresh();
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
                    activity.settingsPanel.refresh();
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
            activity.settingsPanel.refresh();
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
            text = ResourceFormatter.appendString(activity.resources, 2131624277, builder);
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
}
