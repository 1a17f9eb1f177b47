package unnamed;
import android.hardware.camera2.CaptureRequest;
import android.util.Pair;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Maps camera settings held on the activity to UI labels and to capture request keys. It holds the
 * timers and the pending task used by the activity's controls.
 */
public final class CameraSettingsController2 {
    public final CameraActivity activity;
    public PendingTimerTask callback;
    public Integer cameraIndex;
    public Boolean busy2;
    public Timer refreshTimer;
    public String encoderName;
    public Timer autoFocusTimer;

    public static Integer cachedMode;

    public final void updateModeLabel5() {
        // Any effect mode other than 1, 2, 3, 11 or 13 shows this default label.
        int id = 2131624693;
        switch (CameraActivity.effectMode) {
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
        switch (CameraActivity.statusMode) {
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
        activity.settings.putValue("kelvins_zone", CameraActivity.kelvinsZone);
        updateFlashLabel();
    }

    public final void refreshUi() {
        // Both updates are posted to the UI thread, so this method may be called from a timer or
        // other background thread. Neither update runs before this method returns.
        activity.mainActivity.runOnUiThread(new ControllerTask(this, 24));
        activity.panelController.preferences.mainActivity.runOnUiThread(new ViewUpdateTask(activity.panelController, 4));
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
            activity.settings.saveState();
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
            if (CameraActivity.captureFormat.equals("raw")) {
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
                                                activity.requestBuilder.set(CaptureKeys.stabilizationSwitch, 0);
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
                                            activity.requestBuilder.set(CaptureKeys.stabilizationModeName, null);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                        // Three of the six models take only the mode name. The
                                        // enabled key is written just for the other three.
                                        if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9") && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                                && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")) {
                                            try {
                                                activity.requestBuilder.set(CaptureKeys.stabilizationEnabled, 0);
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
                                                activity.requestBuilder.set(CaptureKeys.stabilizationSwitch, 0);
                                            } catch (Exception e) {
                                                activity.logException(e, new Pair[0]);
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.stabilizationModeName, null);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                        if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                                && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                                && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")) {
                                            try {
                                                activity.requestBuilder.set(CaptureKeys.stabilizationEnabled, 0);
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
                                            activity.requestBuilder.set(CaptureKeys.stabilizationSwitch, 1);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        activity.requestBuilder.set(CaptureKeys.stabilizationModeName, "super_stabilization");
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                    if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")) {
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.stabilizationEnabled, 1);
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
                                            activity.requestBuilder.set(CaptureKeys.stabilizationSwitch, 1);
                                        } catch (Exception e) {
                                            activity.logException(e, new Pair[0]);
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        activity.requestBuilder.set(CaptureKeys.stabilizationModeName, "super_stabilization");
                                    } catch (Exception e) {
                                        activity.logException(e, new Pair[0]);
                                        e.printStackTrace();
                                    }
                                    if (!CameraActivity.deviceModel.equalsIgnoreCase("oneplus9")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus9pro")
                                            && !CameraActivity.deviceModel.equalsIgnoreCase("oneplus10pro")) {
                                        try {
                                            activity.requestBuilder.set(CaptureKeys.stabilizationEnabled, 1);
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
}
