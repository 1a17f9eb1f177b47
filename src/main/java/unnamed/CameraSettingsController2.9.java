package unnamed;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Timer;

public final class CameraSettingsController2 {
    public static String sharedLabel;
    public static Integer sharedIndex;
    public static Boolean uiRefreshPending;
    public Timer timer;
    public Boolean pickerBlocked;
    public Boolean menuBlocked;
    public boolean stateFlag;
    public int firstCount;
    public int secondCount;
    public final ArrayList items;
    public Boolean pickerEnabled;
    public boolean firstOption;
    public boolean secondOption;
    public boolean thirdOption;
    public final CameraActivity activity;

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
            CameraActivity.shutterIndex = MathUtils2.plus(CameraActivity.shutterIndex, 1);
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
                activity.settings.saveNiexpo();
            }
        }
    }

    public final void refreshMeter() {
        this.activity.hostActivity.runOnUiThread(new UiActionTask(this, 5));
        MeterPanel meterPanel = this.activity.meterPanel;
        // Without a meter panel, only the UI task runs.
        if (meterPanel != null) {
            meterPanel.rootView.post(new VisibilityTask(meterPanel, 11));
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
        CameraActivity.topExposure = (float) (currentValue / 1000.0f);

        // Update UI
        updateFpsLabels();

        // Save exposure setting
        currentValue = Math.round(Math.round(CameraActivity.topExposure * 1000.0f) / 5.0f) * 5;

        // Re-snapped and clamped, so the saved pref is always a multiple of 5 from 500 to 1090.
        if (currentValue < 500) currentValue = 500;
        if (currentValue > 1090) currentValue = 1090;

        activity.settings.putIntPref("expitype_top", currentValue);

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
        activity.settings.putIntPref("top_block_position", CameraActivity.topBlockPosition);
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
        // The picker is refused while settings are locked or any block flag is set. These Boolean
        // fields are unboxed here, so they must be non-null.
        if (activity.settingsLocked || menuBlocked || this.pickerBlocked || !pickerEnabled) {
            return;
        }
        CameraActivity.activeMenu = zero;
        // 8 is View.GONE and 0 is View.VISIBLE, so of these three panels only the picker panel
        // stays shown.
        activity.mainMenuPanel.setVisibility(8);
        activity.pickerPanel.setVisibility(0);
        activity.secondaryPanel.setVisibility(8);
        activity.menuController.hideSubmenus();
        activity.menuController.hideSliders();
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
        activity.settings.refreshSettings();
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
        activity.settings.putIntPref("expitype_bottom", clamped);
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
        activity.settings.putIntPref("use_local_timecode", CameraActivity.timecodeMode);
    }

    // Maps a requested camera id to the id to open on the current device model; with physicalId set,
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
            CameraCharacteristics characteristics = activity.cameraCharacteristics;
            if (characteristics != null) {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 28 && sdk < 31) {
                    int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    if (capabilities != null) {
                        for (int capability : capabilities) {
                            // 11 = logical multi-camera
                            if (capability == 11) {
                                physicalCameraId = activity.cameraCharacteristics.getPhysicalCameraIds().iterator().next();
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
        updateUpperRowValue();
    }

    public final void closeImageReader() {
        ImageReader reader = activity.imageReader;
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception e) {
                activity.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
        // Cleared even when close() throws, so a later call won't close the same reader again.
        activity.imageReader = null;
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
        updateLowerRowValue();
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
                CameraActivity.topMenuButtonsHide = MathUtils2.plus(CameraActivity.topMenuButtonsHide, 1);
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
        activity.settings.putIntPref("top_menu_buttons_hide", CameraActivity.topMenuButtonsHide);
    }
}
