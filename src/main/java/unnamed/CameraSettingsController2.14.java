package unnamed;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.RggbChannelVector;
import android.os.Handler;
import android.util.Pair;
import android.util.Range;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Applies settings chosen in the UI (exposure and white-balance locks, aperture, video proportions
 * and scale, HDMI output, the Bluetooth device list) to CameraActivity's capture request, views
 * and saved preferences.
 */
public final class CameraSettingsController2 {
    public static Integer meterState;
    public static Integer focusState;
    public static Integer previewState;
    public static Integer zoomState;

    public final CameraActivity activity;
    public Integer cameraIndex;
    public String statusText;
    public TickTask adjustTask;

    public boolean buttonPressed;

    public final ActionCallback actionCallback = new ActionCallback(1, this);

    public final CommandHandler scanCallback;
    public final ArrayList deviceList;

    public Boolean paused;

    public Boolean aeLockFlag;
    public Boolean autoExposure;

    public Long lastTimestamp;
    public Timer refreshTimer;
    public ExposureTimerTask callback;
    public Timer autoFocusTimer;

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
            updateBorderView();
            applyGridSettings();
            updateHdrView("applyVideoProportions");

            final CameraPrefs cameraPrefs = activity.prefs;
            // Saved per camera, keyed by camera id.
            cameraPrefs.putIntPref(MathUtils2.keyBuilder(cameraPrefs, "video_proportions_").append(CameraActivity.cameraId).toString(), CameraActivity.videoProportion);
            this.updateModeLabel();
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

        arrayList.add(CaptureKeys.streamingRecordState.getName());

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
                CameraActivity.shutterStopIndex = iArr[0];
                CameraActivity.manualIso = iArr[1];
            }
            activity.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, integer);
            activity.hostActivity.runOnUiThread(new ScreenUpdateTask(activity, 20));
            activity.refreshExposureUi();
            updateShutterText();
            applyCaptureSettings();
            // aeLockFlag is unboxed here, so it must be set before unlocking.
            if (aeLockFlag.booleanValue()) {
                activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(this, 24));
            }
        }
        // The second argument is true only with enhanced preview on and a non-default output mode.
        // Both dirty flags are raised after the request is applied.
        activity.applyRequest(false, activity.enhancedPreview.booleanValue() && !CameraActivity.outputMode.equals(CameraActivity.defaultOutputMode));
        activity.requestDirty = true;
        activity.previewController.needsUpdate = true;
    }

    public final void startLocationUpdates() {
        // Skipped when gpsMode is 0 or hasPermissions rejects the location permissions.
        if (CameraActivity.gpsMode.equals(0) || !hasPermissions(CameraActivity.locationPermissions)) {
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

        SharedPreferences.Editor edit = ((SharedPreferences) activity.prefs.preferences).edit();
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
                handler.post(new OverlayTask(overlay, 15));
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
            if (CameraActivity.rotated180) {
                i = 2;
            }
            // Display rotation is 0 to 3 and a 180-degree flip adds 2, so rotation 3 becomes (3 +
            // 2) % 4 = 1.
            int i2 = (rotation + i) % 4;
            if (CameraActivity.videoHdmi > 0 && CameraActivity.proVideoMode.equals(integer)) {
                activity.focusOverlay.showCpuPreviewBottom(true);
                FocusOverlay mm2 = activity.focusOverlay;
                boolean rotationSupported = CameraMathUtils.supportsPreviewRotation(CameraMathUtils.getScreenOrientation(activity.hostActivity, activity.display), i2);
                UiActionTask uiActionTask = new UiActionTask(this, 18);
                Handler handler2 = mm2.handler;
                if (handler2 != null) {
                    handler2.post(new OverlaySwitchTask(mm2, i2, rotationSupported, "changeHDMI", uiActionTask, 0));
                }
            } else {
                if (CameraActivity.previewMode.equals(integer)) {
                    activity.focusOverlay.showGpuPreview(true);
                }

                FocusOverlay mm = activity.focusOverlay;
                boolean rotationSupported = CameraMathUtils.supportsPreviewRotation(CameraMathUtils.getScreenOrientation(activity.hostActivity, activity.display), i2);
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
                            mm.runOnSurface("changeHDMI > showActiveSurface", new OverlayTask(mm, 7));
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
                            handler.post(new OverlayTask(mm, 17));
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
                if (activity.neutralPoint != null) {
                    // Gains are the inverse of the neutral point, with the green value used for
                    // both green channels: (0.5, 1.0, 0.8) gives (2.0, 1.0, 1.0, 1.25). A zero
                    // component yields an infinite gain.
                    activity.wbGains = new RggbChannelVector(1.0f / activity.neutralPoint[0].floatValue(), 1.0f / activity.neutralPoint[1].floatValue(), 1.0f / activity.neutralPoint[1].floatValue(), 1.0f / activity.neutralPoint[2].floatValue());
                }
                if (activity.wbGains != null) {
                    activity.wbValues = CameraMathUtils.getWbGainsFromVector(activity.wbGains, CameraActivity.deviceModel, CameraActivity.cameraId);
                    CameraActivity.wbTemperature = activity.wbValues[0];
                    CameraActivity.wbTint = activity.wbValues[1];
                }
                activity.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, 0);
                activity.wbController.update(true);
                // The meter is refreshed only at meterLevel 100 or above.
                if (CameraActivity.meterLevel.intValue() >= 100) {
                    activity.wbController.refreshMeter();
                }
            }
            activity.applyRequest(false, activity.enhancedPreview.booleanValue() && !CameraActivity.outputMode.equals(CameraActivity.defaultOutputMode));
            activity.requestDirty = true;
            activity.previewController.needsUpdate = true;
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
            if (CameraActivity.outputFormat.equals("raw")) {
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
}
