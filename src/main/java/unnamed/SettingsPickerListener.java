/*
 * One listener class serves many camera settings controls, and each instance is bound to a
 * CameraActivity and to a kind number that picks its behavior in every callback. Picker touch
 * callbacks lock the sibling pickers while one is being touched, then apply frame rate, resolution
 * or bitrate once the touch state changes back. The byte and float methods pass pixel data to
 * per-channel curve functions. The shown and hidden callbacks toggle two UI lock flags. The
 * number-changed callback stores a picked white balance temperature, moves the white balance point
 * and schedules view updates.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;
import android.util.Size;

import lv.brivirio.mcpro24fps.MCNumberPicker;

public final class SettingsPickerListener implements
        PickerCallbackA, LifecycleCallbacks, PickerCallbackB,
        BufferWorker {

    /**
     * Selects the branch in every callback; a kind that no case matches falls to each method's
     * default branch, so it acts as the bitrate picker, the L curve and the uiLockB toggle
     * together.
     */
    public final int kind;
    public final CameraActivity owner;

    public SettingsPickerListener(CameraActivity activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    private final void reset() {
    }

    private final void release() {
    }

    @Override
    public void onTouchStateChange(MCNumberPicker picker, int state) {
        CameraActivity activity = this.owner;
        // In the picker branches, state 1 disables the sibling pickers, and states 0 and 2
        // re-enable them and apply the picked value.
        switch (this.kind) {
            case 1:
                // Saves through the activity held by settingsController rather than owner, and
                // only when state is 0 and pendingCode.equals(0) holds.
                if (state == 0) {
                    CameraActivity host = activity.settingsController.activity;
                    if (CameraActivity.pendingCode.equals(0)) {
                        host.prefs.saveWbBlueGreen();
                        host.prefs.saveKelvins();
                        host.prefs.saveWbPresets();
                    }
                }
                return;
            case 5:
                // A disabled picker is ignored, which also drops touches on a picker while a
                // sibling has it locked.
                if (!picker.isEnabled())
                    return;
                if (state == 1) {
                    // While this picker is touched the other two are disabled, so only one of the
                    // three pickers can change at a time.
                    activity.pickerFirst.setEnabled(false);
                    activity.pickerThird.setEnabled(false);
                } else if (state == 2 || state == 0) {
                    activity.pickerFirst.setEnabled(true);
                    activity.pickerThird.setEnabled(true);
                    // The value string at the resolved key must parse as an integer, otherwise
                    // NumberFormatException escapes; it is applied together with the stored
                    // videoSize.
                    activity.applyFrameRate(Integer.parseInt(picker.getValueAt(CameraActivity
                            .resolvePickerKey(activity, picker))), CameraActivity.videoSize);
                    activity.uiBinding.refreshUi();
                }
                return;
            case 6:
                if (!picker.isEnabled())
                    return;
                if (state == 1) {
                    activity.pickerSecond.setEnabled(false);
                    activity.pickerThird.setEnabled(false);
                } else if (state == 2 || state == 0) {
                    activity.pickerSecond.setEnabled(true);
                    activity.pickerThird.setEnabled(true);
                    int key = CameraActivity.resolvePickerKey(activity, picker);
                    // Values are width_height strings, e.g. 1920_1080 gives Size(1920, 1080); the
                    // limit -1 keeps trailing empty parts, and a value without an underscore
                    // throws ArrayIndexOutOfBoundsException at wh[1].
                    String[] wh = picker.getValueAt(key).split("_", -1);
                    // The integer argument is read from pickerSecond's ID value, not from this
                    // picker.
                    activity.applyResolution(Integer.parseInt(activity.pickerSecond
                            .getIDValue()),
                            new Size(Integer.parseInt(wh[0]), Integer.parseInt(wh[1])));
                    activity.uiBinding.refreshUi();
                }
                return;
            case 7:
                if (!picker.isEnabled())
                    return;
                if (state == 1) {
                    activity.pickerSecond.setEnabled(false);
                    activity.pickerFirst.setEnabled(false);
                } else if (state == 2 || state == 0) {
                    activity.pickerSecond.setEnabled(true);
                    activity.pickerFirst.setEnabled(true);
                    CameraActivity.resolvePickerKey(activity, picker);
                    activity.uiBinding.refreshUi();
                }
                return;
            default:
                // Any other kind acts as the bitrate picker: when the state is 0 or 2, the ID
                // value is stored in bitrateValue, saved under nibitrate, applied and shown; state
                // 1 does nothing here.
                if (state == 2 || state == 0) {
                    CameraActivity.bitrateValue = Integer.valueOf(picker
                            .getIDValue());
                    activity.uiBinding.logDebug("mBitratePicker > onTouchStateChange");
                    // The preference is written before applyBitrateChange runs, so it already
                    // holds the new value if applying it throws.
                    activity.prefs.putIntPref("nibitrate", CameraActivity.bitrateValue);
                    activity.applyBitrateChange();
                    activity.uiBinding.refreshBitrateLabel();
                }
        }
    }


    /**
     * Hands data and factor to the curve function picked by kind and returns the same array: kinds
     * 9 and 13 use R, 10 and 14 use G, 11 and 15 use B, and 12 and every other kind use L.
     */
    public byte[] processBytes(byte[] data, float factor) {
        CameraActivity activity;
        switch (this.kind) {
            case 9:
                activity = this.owner;
                CameraActivity.applyCurveBytesR(activity, data, factor);
                return data;
            case 10:
                activity = this.owner;
                CameraActivity.applyCurveBytesG(activity, data, factor);
                return data;
            case 11:
                activity = this.owner;
                CameraActivity.applyCurveBytesB(activity, data, factor);
                return data;
            case 12:
                activity = this.owner;
                CameraActivity.applyCurveBytesL(activity, data, factor);
                return data;
            case 13:
                activity = this.owner;
                CameraActivity.applyCurveBytesR(activity, data, factor);
                return data;
            case 14:
                activity = this.owner;
                CameraActivity.applyCurveBytesG(activity, data, factor);
                return data;
            case 15:
                activity = this.owner;
                CameraActivity.applyCurveBytesB(activity, data, factor);
                return data;
            default:
                activity = this.owner;
                CameraActivity.applyCurveBytesL(activity, data, factor);
                return data;
        }
    }

    /**
     * Uses the same kind-to-channel routing as processBytes, for float data, and again returns the
     * array it was passed.
     */
    public float[] processFloats(float[] data, float factor) {
        CameraActivity activity;
        switch (this.kind) {
            case 9:
                activity = this.owner;
                CameraActivity.applyCurveFloatsR(activity, data, factor);
                return data;
            case 10:
                activity = this.owner;
                CameraActivity.applyCurveFloatsG(activity, data, factor);
                return data;
            case 11:
                activity = this.owner;
                CameraActivity.applyCurveFloatsB(activity, data, factor);
                return data;
            case 12:
                activity = this.owner;
                CameraActivity.applyCurveFloatsL(activity, data, factor);
                return data;
            case 13:
                activity = this.owner;
                CameraActivity.applyCurveFloatsR(activity, data, factor);
                return data;
            case 14:
                activity = this.owner;
                CameraActivity.applyCurveFloatsG(activity, data, factor);
                return data;
            case 15:
                activity = this.owner;
                CameraActivity.applyCurveFloatsB(activity, data, factor);
                return data;
            default:
                activity = this.owner;
                CameraActivity.applyCurveFloatsL(activity, data, factor);
                return data;
        }

    }


    /**
     * Kind 3 clears uiLockA and every other kind clears uiLockB; onHidden sets the same flag
     * again.
     */
    @Override
    public void onShown() {

        CameraActivity activity;
        switch (this.kind) {
            case 3:
                activity = this.owner;
                activity.uiLockA = false;
                return;
            default:
                activity = this.owner;
                activity.uiLockB = false;
                return;
        }
    }

    /**
     * The flag is set before refreshOverlay runs, so the overlay is redrawn with the flag already
     * in place.
     */
    @Override
    public void onHidden() {

        CameraActivity activity;
        switch (this.kind) {
            case 3:
                activity = this.owner;
                activity.uiLockA = true;
                CameraActivity.refreshOverlay(activity);
                return;
            default:
                activity = this.owner;
                activity.uiLockB = true;
                CameraActivity.refreshOverlay(activity);
                return;
        }
    }

    @Override
    public void onDismissed() {
    }


    @Override
    public void onNumberChanged(MCNumberPicker numberPicker, int oldIndex, int newIndex) {
        Integer tempValue;
        CameraActivity activity;
        Handler handler;
        CameraSettingsController2 controller = this.owner.settingsController;
        // The value at newIndex is parsed as the temperature, so this picker's values must be
        // integer strings.
        tempValue = Integer.parseInt(numberPicker.getValueAt(newIndex));
        // The picked temperature is the white balance's, saved as wb_temperature (saveKelvins), and
        // the manual white balance (0) is the one chosen, saved with it (saveWbPresets).
        CameraActivity.wbTemperature = tempValue;
        CameraActivity.selectedWhiteBalance = 0;
        activity = controller.activity;
        // setWbPoint reads the wbTemperature stored just above, so that assignment must come
        // first.
        setWbPoint(activity, tempValue);
        Runnable runnable;
        handler = activity.uiHandler;
        // The first update is posted only if uiHandler exists, while the second always goes
        // through runOnUiThread; a failure in either is reported and printed without stopping the
        // other.
        if (handler != null) {
            try {
                runnable = new ViewUpdateTask(controller, 6);
                handler.post(runnable);
            } catch (Exception e) {
                activity.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
        try {
            runnable = new ViewUpdateTask(controller, 7);
            activity.hostActivity.runOnUiThread(runnable);
        } catch (Exception e) {
            activity.reportError(e, new Pair[0]);
            e.printStackTrace();
        }
    }

    // The picked temperature's point on the red/blue plane (segmentStart the blue share, segmentEnd
    // the red), which applyColorCorrection turns into gains; the start takes it from the saved one.
    public static void setWbPoint(CameraActivity activity, Integer tempValue) {
        // Temperatures outside minValue to maxValue leave segmentStart and segmentEnd unchanged.
        if (tempValue >= activity.minValue && tempValue <= activity.maxValue) {
            // referenceKelvins comes from tempValue and currentKelvins from the rescaled stored
            // wbTemperature; computeOffset reduces each pair to one offset.
            int[] referenceKelvins = CameraMathUtils.getWbGainsFromVector(ColorMatrixMath.toRggbVector(ColorMatrixMath.temperatureToVector(tempValue)), "",
                    "999");
            int currentOffset = CameraActivity.computeOffset(referenceKelvins[0],
                    referenceKelvins[1]);
            int[] currentKelvins = CameraMathUtils.getWbGainsFromVector(ColorMatrixMath.toRggbVector(ColorMatrixMath.temperatureToVector(ColorMatrixMath
                                    .rescaleValue(Math.round(CameraActivity.wbTemperature)))), "",
                            "999");
            // The reference offset as a fraction of the 2000 scale, e.g. an offset of 1000 gives
            // 0.5 before powerCurve shapes it.
            float rev = currentOffset / 2000.0f;
            int offsetInt = CameraActivity.computeOffset(currentKelvins[0], currentKelvins[1]);
            // The shift is the shaped reference offset, back on the 2000 scale, minus the current
            // offset; dividing and multiplying by 2000 only changes float rounding.
            int offsetInt2 = Math.round((Math.round(CameraMathUtils.powerCurve(rev, 0.5f, 0.8f) * 2000.0f) - offsetInt) / 2000.0f * 2000.0f);
            int xBlue = currentKelvins[1];
            // Blue moves up and red moves down by the same shift, so their sum is kept.
            xBlue += offsetInt2;
            int xRed = currentKelvins[0];
            xRed = xRed - offsetInt2;
            // If red would leave 0 to 2000, blue is set so that red lands on the bound, e.g. red
            // 1900 and blue 300 with shift -200 give red 2100, so blue becomes 200 and red 2000.
            if (xRed < 0) {
                xBlue = currentKelvins[0] + currentKelvins[1];
            } else if (xRed > 2000) {
                xBlue = currentKelvins[0] + currentKelvins[1] - 2000;
            }
            // Blue is clamped afterwards, e.g. a sum of 3000 with red below 0 gives blue 3000,
            // clipped to 2000, and red then comes out as 1000.
            if (xBlue > 2000) {
                xBlue = 2000;
            } else if (xBlue < 0) {
                xBlue = 0;
            }
            int[] startEnd = new int[2];
            startEnd[0] = xBlue;
            // the red share takes whatever the clamped blue share leaves of the sum
            startEnd[1] = currentKelvins[0] - (xBlue - currentKelvins[1]);
            CameraActivity.segmentStart = startEnd[0];
            CameraActivity.segmentEnd = startEnd[1];
        }
    }
}
