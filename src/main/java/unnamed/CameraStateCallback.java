/*
 * Handles camera device lifecycle callbacks for a CameraActivity and writes everything into that
 * controller. When the device opens, it reads the camera's characteristics into controller and
 * static CameraActivity fields, picks defaults, and rebuilds the white balance lists. It then
 * marks the camera open and queues CallbackTask 0 on CameraActivity.executor. onDisconnected and
 * onError stop an active recorder, close the device and reset pending settings, and onError also
 * queues CallbackTask 1. onOpened, onDisconnected and onError release controller.openLock first,
 * so a thread waiting on the open goes on whatever the outcome. onClosed clears the device state
 * and saves presets if a save was flagged.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.BlackLevelPattern;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.util.Pair;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/**
 * Keeps no state of its own besides the controller reference; every result lands in
 * CameraActivity, its settings object or CameraActivity's static fields.
 */
public final class CameraStateCallback extends CameraDevice.StateCallback {
	public final CameraActivity controller;

	public CameraStateCallback(CameraActivity controller) {
		this.controller = controller;
	}

	@Override
	public final void onOpened(CameraDevice camera) {
		CameraActivity controller = this.controller;
		// Local aliases of three controller lists that are cleared and refilled further down, so
		// the controller sees the new contents through the same list objects.
		@SuppressWarnings("unchecked")
		ArrayList<String> awbLabels = controller.labels;
		@SuppressWarnings("unchecked")
		ArrayList<Integer> awbRaw = controller.awbOptions;
		@SuppressWarnings("unchecked")
		ArrayList<Integer> awbStorage = controller.awbModes;
		// Released before any early return, so a waiter is never left blocked when the activity is
		// finishing or the device is null.
		controller.openLock.release();

		// A device that opens after the activity started finishing is closed at once and nothing
		// is recorded.
		if (controller.activity == null || controller.activity.isFinishing()) {
			if (camera != null) camera.close();
			return;
		}

		// Stored even when null, so a null device also clears any previous one before the pending
		// settings are reset.
		controller.cameraDevice = camera;
		if (camera == null) {
			controller.settings.resetPendingState();
			return;
		}

		controller.openedCameraId = controller.cameraDevice.getId();
		controller.characteristics = null;
		// If this lookup fails, characteristics stays null and the whole probing block is skipped,
		// but setupDefaults, the open flag and CallbackTask 0 at the end still run.
		try {
			controller.characteristics = controller.settings.cameraManager.getCameraCharacteristics(controller.openedCameraId);
		}
		catch (CameraAccessException e) {
			controller.reportError(e, new Pair[0]);
			e.printStackTrace();
		}
		CameraCharacteristics characteristics = controller.characteristics;
		if (characteristics != null) {
			// The front flag compares against LENS_FACING_FRONT, and only non-external lenses
			// (facing value 2 is external) are saved as the last used camera.
			controller.lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
			controller.isFrontFacing = controller.lensFacing == CameraCharacteristics.LENS_FACING_FRONT;
			controller.applyLensFacing();
			if (!controller.lensFacing.equals(2))
				controller.prefs.putStringPref("camera", CameraActivity.cameraId);

			controller.readSensorInfo(controller.characteristics);
			controller.hasFullAwb = controller.checkCapability(controller.characteristics, 1);
			controller.checkCapability(controller.characteristics, 0);
			int[] caps = controller.characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
			// Scans the capability list and sets rawCapability to 1 on the first RAW entry.
			for (int c : caps) {
				if (c == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_RAW) {
					controller.rawCapability = 1;
					break;
				}
			}
			// The RAW capability under the names the raw options read.
			controller.rawSupported = controller.hasRawSupport = controller.rawCapability.equals(1);
			// A saved RAW codec choice falls back to "avc" on a camera without the RAW capability.
			if (CameraActivity.videoCodec.equals("raw") && controller.rawCapability.equals(0)) {
				CameraActivity.videoCodec = "avc";
			}
			{
				CameraCharacteristics ch0 = controller.characteristics;
				// Reset before probing, so a camera without dynamic range profiles does not keep
				// the previous camera's flags or text.
				controller.dynamicRangeInfo = "";
				controller.hlg10Supported = controller.standardSupported = controller.hdr10Supported = false;
				controller.dolbyVisionProfile = 0L;

				// Dynamic range profiles need SDK 33; both exceptions and a NoSuchFieldError,
				// raised when the key field cannot be linked at run time, are caught, leaving ok
				// null.
				if (Build.VERSION.SDK_INT >= 33) {
					android.hardware.camera2.params.DynamicRangeProfiles ok = null;
					try {
						ok = ch0.get(android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
					}
					catch (Exception e1) {
						controller.reportError(e1, new Pair[0]);
						e1.printStackTrace();
					}
					catch (NoSuchFieldError e2) {
						e2.printStackTrace();
					}
					if (ok != null) {
						Set<Long> dp = ok.getSupportedProfiles();
						StringBuilder dg = new StringBuilder();
						// Builds text such as "A[B,C],D", with each profile name followed by its
						// bracketed constraint names, and sets the flag for each profile kind it
						// meets.
						for (Long d : dp) {
							Set<Long> dc = ok.getProfileCaptureRequestConstraints(d);
							dg.append(CameraMathUtils.getHdrTypeName(d));
							StringBuilder dc0 = new StringBuilder();
							for (Long c : dc) {
								dc0.append(CameraMathUtils.getHdrTypeName(c));
								dc0.append(",");
							}
							// Drops the trailing comma of the constraint list and leaves out the
							// brackets when a profile has no constraints.
							if (dc0.length() > 0) {
								dg.append("[");
								dg.append(dc0.substring(0, dc0.length() - 1));
								dg.append("]");
							}
							dg.append(",");
							if (d == android.hardware.camera2.params.DynamicRangeProfiles.HLG10)
								controller.hlg10Supported = true;
							else if (d == android.hardware.camera2.params.DynamicRangeProfiles.HDR10)
								controller.hdr10Supported = true;
							else if (d == android.hardware.camera2.params.DynamicRangeProfiles.STANDARD)
								controller.standardSupported = true;
							else if (d == 64L || d == 16L) controller.dolbyVisionProfile = d;
						}
						// Removes the trailing comma after the last profile.
						controller.dynamicRangeInfo = dg.substring(0, dg.length() - 1);
					}
				}
				if (Build.VERSION.SDK_INT >= 33) {
					try {
						Long recommended = ch0.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
						// The recommended profile is appended only when a profile list was already
						// built and the value is not negative.
						if (recommended != null && recommended > -1 && !controller.dynamicRangeInfo.isEmpty()) {
							controller.dynamicRangeInfo += ";Recommended:" + CameraMathUtils.getHdrTypeName(recommended);
						}
					}
					catch (Exception e4) {
						controller.reportError(e4, new Pair[0]);
						e4.printStackTrace();
					}
					catch (NoSuchFieldError e5) {
						e5.printStackTrace();
					}
				}
			}
			{
				CameraCharacteristics ch0 = controller.characteristics;
				ArrayList<Long> d = controller.streamUseCases;
				// Cleared on every open and filled only on SDK 33 or later, so older platforms
				// always see an empty list.
				d.clear();
				if (Build.VERSION.SDK_INT >= 33) {
					long[] dg0 = ch0
							.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
					if (dg0 != null) {
						for (long dgk : dg0) d.add(dgk);
					}
				}
			}
			if (Build.VERSION.SDK_INT >= 30) {
				Boolean lowLatency = CameraActivity.lowLatencyMode;
			}
			controller.lensApertures = controller.characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
			// Fixed aperture steps for specific device and camera combinations
			if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi13ultra")) {
				if (CameraActivity.cameraId.equalsIgnoreCase("0") ||
						CameraActivity.cameraId.equalsIgnoreCase("5") || CameraActivity.cameraId.equalsIgnoreCase("6") || CameraActivity.cameraId.equalsIgnoreCase("8") ||
						CameraActivity.cameraId.equalsIgnoreCase("10"))
					controller.lensApertures = new float[]{-1f, 1.9f, 4.0f};
			}
			else if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14ultra")) {
				if (CameraActivity.cameraId.equalsIgnoreCase("0") ||
						CameraActivity.cameraId.equalsIgnoreCase("2"))
					controller.lensApertures = new float[]{-1f, 1.63f, 1.8f, 2f, 2.2f, 2.5f, 2.8f, 3.2f, 3.5f, 4f};
			}
			else if (CameraActivity.deviceModel.equalsIgnoreCase("xiaomi14pro")) {
				if (CameraActivity.cameraId.equalsIgnoreCase("0") ||
						CameraActivity.cameraId.equalsIgnoreCase("2")
						|| CameraActivity.cameraId.equalsIgnoreCase("5") || CameraActivity.cameraId.equalsIgnoreCase("6") || CameraActivity.cameraId.equalsIgnoreCase("8"))
					controller.lensApertures = new float[]{-1f, 1.42f, 1.6f, 1.8f, 2f, 2.2f, 2.5f, 2.8f, 3.2f, 3.5f, 4f};
			}
			// Only seeds the default when none is set (0) and more than one aperture exists; with
			// the fixed lists above this makes the default -1.
			if (controller.lensApertures != null && controller.lensApertures.length > 1 && CameraActivity.defaultAperture.equals(0f))
				CameraActivity.defaultAperture = controller.lensApertures[0];

			controller.vendorApertures = null;
			// Vendor apertures are read only for front (0) or back (1) lenses and are sorted
			// ascending.
			if (controller.hasVendorAperture && (controller.lensFacing.equals(1) || controller.lensFacing.equals(0))) {
				controller.vendorApertures = (float[]) controller.characteristics.get(VendorCameraKeys.vendorApertureKey);
				if (controller.vendorApertures != null) {
					Arrays.sort(controller.vendorApertures);
					if (CameraSettingsController2.hmFlag < 0) CameraSettingsController2.hmFlag = 1;
				}
			}
			// The aperture button steps through them (ActionClickListener3 0), from the one saved for
			// this camera (else its own lens's first), and sends the one it lands on.
			controller.apertureValues = controller.lensApertures;
			// The raw noise and shading rows save per camera too ("shading_" + id, as reloadSettings loads it).
			CameraActivity.apertureKeySuffix = CameraActivity.profileSuffix = CameraActivity.cameraId;
			// Loads the aperture saved under "aperture_" plus the camera id, falling back to the
			// first lens aperture when there are several, otherwise to the default aperture.
			CameraActivity.currentAperture = CameraActivity.aperture = controller.prefs.preferences.getFloat("aperture_" + CameraActivity.cameraId,
					controller.lensApertures != null && controller.lensApertures.length > 1 ? controller.lensApertures[0] : CameraActivity.defaultAperture);
			controller.focalLengths = controller.characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
			// The first reported focal length becomes the default only when none is set (0).
			if (controller.focalLengths != null) {
				if (CameraSettingsController2.hmFlag < 0) CameraSettingsController2.hmFlag = 1;
				if (CameraActivity.defaultFocalLength.equals(0f))
					CameraActivity.defaultFocalLength = controller.focalLengths[0];
			}
			{
				CameraCharacteristics ch0 = controller.characteristics;
				controller.faceDetectSupported = false;
				// faceDetectSupported becomes true only when the reported list contains
				// STATISTICS_FACE_DETECT_MODE_OFF.
				int[] fd = ch0.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
				if (fd != null) {
					for (int f : fd) {
						if (f == CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF) {
							controller.faceDetectSupported = true;
							break;
						}
					}
				}
			}
			{
				CameraCharacteristics ch0 = controller.characteristics;
				controller.shadingModeOnSupported = controller.shadingModeOffSupported = false;
				// Both shading map flags are reset first, then each is set when its mode appears
				// in the list.
				int[] lm = ch0.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_LENS_SHADING_MAP_MODES);
				if (lm != null) {
					for (int l : lm) {
						if (l == CameraMetadata.STATISTICS_LENS_SHADING_MAP_MODE_OFF) {
							controller.shadingModeOffSupported = true;
						}
						if (l == CameraMetadata.STATISTICS_LENS_SHADING_MAP_MODE_ON) {
							controller.shadingModeOnSupported = true;
						}
					}
				}
			}
			// Read only for an external lens whose key name is in settings.deferredTasks; a
			// missing value becomes an empty array so later readers can iterate without a null
			// check.
			if (controller.externalLens && controller.lensFacing.equals(2)
					&& controller.settings.deferredTasks.contains(VendorCameraKeys.extraIntKey.getName())) {
				controller.extraIntValues = (int[]) controller.characteristics.get(VendorCameraKeys.extraIntKey);
				if (controller.extraIntValues == null) {
					controller.extraIntValues = new int[0];
				}
			}
			// defaultModeIndex is cleared to -1 before computeDefaultMode runs.
			if (!controller.settings.baseItems.isEmpty()) {
				CameraActivity.defaultModeIndex = -1;
				CameraActivity.defaultMode = controller.computeDefaultMode();
			}
			controller.edgeModes = controller.characteristics.get(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES);
			if (controller.edgeModes != null) {
				Arrays.sort(controller.edgeModes);
				// Keeps only OFF, FAST and HIGH_QUALITY, in sorted order, and publishes that
				// filtered array as both edgeModes and edgeValues.
				ArrayList<Integer> validEdgeModes = new ArrayList<>();
				for (int ed : controller.edgeModes) {
					if (ed == CameraCharacteristics.EDGE_MODE_OFF
							|| ed == CameraCharacteristics.EDGE_MODE_FAST
							|| ed == CameraCharacteristics.EDGE_MODE_HIGH_QUALITY) {
						validEdgeModes.add(ed);
					}
				}
				// When no edge default is set (below -1), FAST is preferred, then HIGH_QUALITY,
				// then OFF; for example, reported modes {0, 2} give HIGH_QUALITY.
				if (CameraActivity.defaultEdgeMode < -1) {
					if (validEdgeModes.contains(CameraCharacteristics.EDGE_MODE_FAST)) {
						CameraActivity.defaultEdgeMode = CameraCharacteristics.EDGE_MODE_FAST;
					}
					else if (validEdgeModes.contains(CameraCharacteristics.EDGE_MODE_HIGH_QUALITY)) {
						CameraActivity.defaultEdgeMode = CameraCharacteristics.EDGE_MODE_HIGH_QUALITY;
					}
					else if (validEdgeModes.contains(CameraCharacteristics.EDGE_MODE_OFF)) {
						CameraActivity.defaultEdgeMode = CameraCharacteristics.EDGE_MODE_OFF;
					}
				}
				controller.edgeModes = controller.edgeValues = CameraMathUtils.toIntArray(validEdgeModes);
			}
			controller.vendorValues = null;
			controller.hasLockKey = controller.hasModeKey = false;
			// Vendor keys are skipped in low latency mode; each lookup has its own try, so one
			// failing key leaves the others intact.
			if (controller.vendorKeysEnabled && !CameraActivity.lowLatencyMode) {
				try {
					controller.vendorValues = (int[]) controller.characteristics.get(VendorCameraKeys.vendorIntKey);
				}
				catch (Exception e) {
					// vendor key not available on this device
				}
				try {
					controller.hasLockKey = controller.settings.deferredTasks.contains(ExposureKeys.lockKey.getName());
				}
				catch (Exception e) {
					// vendor key not available on this device
				}
				try {
					controller.hasModeKey = controller.settings.deferredTasks.contains(ExposureKeys.modeKey.getName());
				}
				catch (Exception e) {
					// vendor key not available on this device
				}
			}
			controller.readColorModes(controller.characteristics);
			controller.readIsoRange(controller.characteristics);
			controller.readFocusModes(controller.characteristics);
			controller.readFlashModes(controller.characteristics);
			CameraActivity.exposureRange = controller.characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
			controller.aeCompensationRange = controller.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
			controller.hasAeCompensation = controller.supportsExposureCompensation = false;
			// A range of [0, 0] means no compensation; the step is read only when either end is
			// non-zero.
			if (controller.aeCompensationRange != null) {
				if (!controller.aeCompensationRange.getLower().equals(0) || !controller.aeCompensationRange.getUpper().equals(0)) {
					controller.hasAeCompensation = controller.supportsExposureCompensation = true;
					controller.aeCompensationStep = controller.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
				}
			}
			controller.readExposureSteps(controller.characteristics);
			controller.sensorOrientation = controller.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
			// Defaults to 90 degrees when the sensor does not report an orientation.
			if (controller.sensorOrientation == null) controller.sensorOrientation = 90;

			controller.readOrientationInfo(controller.characteristics);

			// The three flag aliases for each shading mode are reset together and set together, so
			// they always agree.
			controller.hasHqShading = controller.hasVignetteHigh = controller.shadingHighQualitySupported = false;
			controller.hasFastShading = controller.hasVignetteLow = controller.shadingFastSupported = false;
			controller.hasOffShading = controller.hasVignetteNone = controller.shadingOffSupported = false;
			try {
				int[] shadingModes = controller.characteristics.get(CameraCharacteristics.SHADING_AVAILABLE_MODES);
				if (shadingModes != null) {
					for (int mode: shadingModes) {
						if (mode == CameraCharacteristics.SHADING_MODE_HIGH_QUALITY) {
							controller.hasHqShading = controller.hasVignetteHigh = controller.shadingHighQualitySupported = true;
						} else if (mode == CameraCharacteristics.SHADING_MODE_FAST) {
							controller.hasFastShading = controller.hasVignetteLow = controller.shadingFastSupported = true;
						} else if (mode == CameraCharacteristics.SHADING_MODE_OFF) {
							controller.hasOffShading = controller.hasVignetteNone = controller.shadingOffSupported = true;
						}
					}
				}
			} catch (NullPointerException e) {
				controller.reportError(e, new Pair[0]);
				e.printStackTrace();
			}

			// The stabilization kinds: cycleStabilization offers the optical one (hasUltraWide) and the
			// electronic one (hasMacroCam), applyStabilizationMode switches them.
			int[] ois = controller.characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
			int[] eis = controller.characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
			// The optical flag needs LENS_OPTICAL_STABILIZATION_MODE_ON and the video flag needs
			// CONTROL_VIDEO_STABILIZATION_MODE_ON; a missing list gives false.
			controller.opticalStabilizationAvailable = controller.hasUltraWide = ois != null && Arrays.stream(ois).anyMatch(m -> m == CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON);
			controller.videoStabilizationAvailable = controller.hasMacroCam = eis != null && Arrays.stream(eis).anyMatch(m -> m == CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON);

			// With no saved shading default (-1), HIGH_QUALITY is preferred, then FAST, then OFF.
			if (CameraActivity.defaultShadingMode == -1) {
				if (controller.hasHqShading) {
					CameraActivity.defaultShadingMode = CameraCharacteristics.SHADING_MODE_HIGH_QUALITY;
				} else if (controller.hasFastShading) {
					CameraActivity.defaultShadingMode = CameraCharacteristics.SHADING_MODE_FAST;
				} else if (controller.hasOffShading) {
					CameraActivity.defaultShadingMode = CameraCharacteristics.SHADING_MODE_OFF;
				}
			}

			controller.antibandingModes = controller.characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
			if (controller.antibandingModes != null) {
				Arrays.sort(controller.antibandingModes);
				// Sorting before filtering makes element 0 the lowest valid mode, so a camera
				// offering OFF (0) and AUTO gets OFF as the first default.
				ArrayList<Integer> validAbModes = new ArrayList<>();
				for (int ed : controller.antibandingModes) {
					if (ed == CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_OFF ||
							ed == CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_AUTO ||
							ed == CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_50HZ ||
							ed == CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_60HZ) {
						validAbModes.add(ed);
					}
				}
				controller.antibandingModes = CameraMathUtils.toIntArray(validAbModes);
				// A newly chosen antibanding default is also saved under a key built from "ab_"
				// and the camera id.
				if (CameraActivity.defaultAntibanding < 0) {
					CameraActivity.defaultAntibanding = controller.antibandingModes[0];
					controller.prefs.putIntPref(MathUtils2.keyBuilder(controller.prefs, "ab_")
							.append(CameraActivity.cameraId).toString(),
							CameraActivity.defaultAntibanding);
				}
			}
			BlackLevelPattern blPattern = controller.characteristics.get(CameraCharacteristics.SENSOR_BLACK_LEVEL_PATTERN);
			if (blPattern != null) {
				blPattern.getOffsetForIndex(0, 0);
				blPattern.getOffsetForIndex(1, 0);
				blPattern.getOffsetForIndex(0, 1);
				blPattern.getOffsetForIndex(1, 1);
			}
			Integer colorFilter = controller.characteristics.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT);
			Integer whiteLevel = controller.characteristics.get(CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL);
			controller.flashAvailable = controller.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
			// forceFlash marks camera "0" as having a flash whatever the sensor reports.
			if (controller.forceFlash && CameraActivity.cameraId.equals("0"))
				controller.flashAvailable = true;

			controller.pixelArraySize = controller.characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
			Rect preCorrRect = controller.characteristics.get(CameraCharacteristics.SENSOR_INFO_PRE_CORRECTION_ACTIVE_ARRAY_SIZE);
			// The pre-correction size falls back to the full pixel array size when the key is
			// absent.
			if (preCorrRect != null)
				controller.preCorrectionSize = new Size(preCorrRect.width(), preCorrRect.height());
			else controller.preCorrectionSize = new Size(controller.pixelArraySize.getWidth(), controller.pixelArraySize.getHeight());
			controller.maxAfRegions = controller.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
			controller.maxAeRegions = controller.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
			controller.meteringRegions = null;
			CameraActivity.activeArraySize = controller.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
			// The fallback active array starts at the origin and is one pixel smaller than the
			// pre-correction size in each direction.
			if (CameraActivity.activeArraySize == null) CameraActivity.activeArraySize = new Rect(0, 0, controller.preCorrectionSize.getWidth() - 1, controller.preCorrectionSize.getHeight() - 1);
			// sensorRegion has the active array's size minus one, anchored at 0,0 and not at the
			// array's own offset.
			Rect sr = new Rect(0, 0, CameraActivity.activeArraySize.width() - 1, CameraActivity.activeArraySize.height() - 1);
			controller.sensorRegion = new Rect(sr);

			int left = 0;
			int top = 0;
			int width = CameraActivity.activeArraySize.width() - 1;
			int height = CameraActivity.activeArraySize.height() - 1;

			// Centered 3840x2160 metering area, or the whole sensor where it does not fit
			if (!CameraActivity.deviceModel.equalsIgnoreCase("xiaomimia3")) {
				left = (CameraActivity.activeArraySize.width() - 3840 - 1) / 2;
				top = (CameraActivity.activeArraySize.height() - 2160 - 1) / 2;
				width = 3840;
				height = 2160;
			}

			// Each axis that does not fit falls back on its own; a 1920-wide array gives left
			// -960, so left becomes 0 and the width becomes 1919.
			if (left < 0) {
				left = 0;
				width = CameraActivity.activeArraySize.width() - 1;
			}
			if (top < 0) {
				top = 0;
				height = CameraActivity.activeArraySize.height() - 1;
			}

			// The single metering rectangle is built with weight 0.
			MeteringRectangle meteringRectangle = new MeteringRectangle(left, top, width, height, 0);

			// It is used only when the camera accepts at least one AF region and the model is not
			// one of the listed ones; otherwise meteringRegions stays null.
			if (controller.maxAfRegions != null && controller.maxAfRegions > 0) {
				if (!CameraActivity.deviceModel.equalsIgnoreCase("lgv30") && !CameraActivity.deviceModel.equalsIgnoreCase("htcu12plus") &&
						!CameraActivity.deviceModel.equalsIgnoreCase("huaweip20") && !CameraActivity.deviceModel.equalsIgnoreCase("huaweip20pro")) {
					controller.meteringRegions = new MeteringRectangle[1];
					controller.meteringRegions[0] = meteringRectangle;
				}
			}
			ArrayList<String> deferredKeys = controller.settings.deferredTasks;

			CameraActivity.applyDeviceQuirks(controller);

			// The vendor stream table is read for the listed models or when allowHighRes is set,
			// only for front or back lenses, and only when its key name is in deferredTasks.
			if ((CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp") || CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") || controller.allowHighRes)
					&& (controller.lensFacing.intValue() == 1
					|| controller.lensFacing.intValue() == 0)
					&& controller.settings.deferredTasks.contains(VendorCameraKeys.streamConfigKey.getName())) {
				long[] arr = (long[]) controller.characteristics.get(VendorCameraKeys.streamConfigKey);
				// Entries come in groups of four: format, width, height, frame duration
				int width0 = 0, height0 = 0, ph = 0;
				for (long v : arr) {
					// ph counts through each group of four; the first entry of a group is skipped
					// and ph returns to 0 after the fourth.
					switch (ph++) {
						case 0:
							break;
						case 1:
							width0 = (int) v;
							break;
						case 2:
							height0 = (int) v;
							break;
						case 3:
							// The frame duration is in nanoseconds; 33,333,333 gives a rate of 30,
							// so that size lands in the 30, 25 and 24 fps lists alike.
							long rate = 1000000000L / v;
							boolean q = false;
							// Heights above 1536 are taken only when allowHighRes is set.
							if (rate >= 30L && (height0 <= 1536 || controller.allowHighRes)) {
								controller.fps30Sizes.add(new Size(width0, height0));
								q = true;
							}
							if (rate >= 25L && (height0 <= 1536 || controller.allowHighRes)) {
								controller.fps25Sizes.add(new Size(width0, height0));
								q = true;
							}
							if (rate >= 24L && (height0 <= 1536 || controller.allowHighRes)) {
								controller.fps24Sizes.add(new Size(width0, height0));
								q = true;
							}
							// A size that met any of the three rates is added once to each of the
							// three qualified lists.
							if (q) {
								controller.qualifiedSizes.add(new Size(width0, height0));
								controller.qualifiedSizesA.add(new Size(width0, height0));
								controller.qualifiedSizesB.add(new Size(width0, height0));
							}
							ph = 0;
					}
				}
			}
			controller.readFpsSizes(controller.characteristics);
			// AE off with an exposure range is what the manual shutter needs.
			controller.settings.aeLockFlag = CameraActivity.manualShutterAvailable = false;
			int[] aeModes = controller.characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
			if (aeModes != null) {
				for (int m : aeModes) {
					// Manual shutter needs the AE OFF mode plus a known exposure range and a
					// non-null aeRangeSupported; settings.aeLockFlag mirrors the result.
					if (CameraActivity.exposureRange != null && CameraActivity.aeRangeSupported != null && m == CameraMetadata.CONTROL_AE_MODE_OFF)
						controller.settings.aeLockFlag = CameraActivity.manualShutterAvailable = true;
				}
			}

			// An unsupported camera returns here, so the defaults, the UI refresh, the open flag
			// and CallbackTask 0 below are all skipped.
			if (!controller.isCameraSupported(controller.characteristics)) {
				return;
			}

			// These settings steps run after every field above is filled, because they read the
			// ranges and modes found there.
			controller.settings.selectDefaultFocalLength();

			controller.settings.updateSlowMotionFrameRate();

			controller.settings.validateShutterSpeed();
			controller.settings.updateShutterText();
			controller.settings.selectPreviewSize();

			controller.settings.refreshPreviewState();
			controller.settings.activity.activity.runOnUiThread(new UiTask(controller.settings, 17));

			// A missing video size list is reported and the setup goes on.
			if (CameraActivity.videoSizes == null) {
				controller.reportIssue(1, "Cannot get available video sizes (CAMERA_RESOLUTION)");
			}

			awbStorage.clear();
			awbRaw.clear();
			awbLabels.clear();
			controller.awbIds.clear();
			controller.awbNames.clear();
			// AWB off is the manual white balance (the Kelvin and gain controls, the AWB lock).
			controller.settings.canRecord = controller.manualWbSupported = false;
			int[] awbModes = controller.characteristics.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
			if (awbModes != null) {
				// This first pass adds only AUTO, so AUTO heads awbStorage when the camera offers
				// it.
				for (int m : awbModes) {
					if (m == CameraMetadata.CONTROL_AWB_MODE_OFF) {
						if (controller.hasFullAwb || !CameraActivity.deviceBrand.equalsIgnoreCase("sony")) {
							if (!CameraActivity.deviceModel.equalsIgnoreCase("huaweip20") && !CameraActivity.deviceModel.equalsIgnoreCase("huaweip20pro"))
								controller.settings.canRecord = controller.manualWbSupported = true;
						}
					}
					else if (m == CameraMetadata.CONTROL_AWB_MODE_AUTO) {
						awbStorage.add(m);
					}
				}
			}
			controller.awbLockSupported = false;
			controller.colorCorrectionGains = false;
			// With manual white balance, entry 0 follows AUTO, then one id for each stored preset,
			// sorted by KeyComparator(8).
			if (controller.settings.canRecord) {
				if (controller.settings.deferredTasks.contains(CaptureResult.COLOR_CORRECTION_GAINS.getName())) {
					controller.colorCorrectionGains = true;
				}
				awbStorage.add(0);
				awbLabels.add("0");
				controller.awbIds.add(0);
				Set<String> keys = controller.awbPrefs.getAll().keySet();
				ArrayList<String> keyList = new ArrayList<>();
				keyList.addAll(keys);
				Collections.sort(keyList, new KeyComparator(8));
				for (String k : keyList) {
					String v = controller.awbPrefs.getString(k, null);
					if (v != null) {
						controller.awbNames.add(v);
						// Each preset value is split on "|" keeping empty fields, and its first
						// field is parsed as the preset id added to awbIds and awbStorage.
						String[] split = v.split("\\|", -1);
						controller.awbIds.add(Integer.valueOf(split[0]));
						// The white balance list offers each stored preset after the manual one.
						awbStorage.add(Integer.valueOf(split[0]));
					}
				}
				// awbRaw gets this fixed list only when manual white balance is available;
				// otherwise it stays empty.
				awbRaw.addAll(Arrays.asList(0, 1, 10, 2, 3, 4, 5, 6, 7, 8, 13, 11, 9, 12, 100));
			}
			// A second pass appends the remaining modes; for example, modes {0, 1, 2} with manual
			// white balance and one preset of id 5 give awbStorage [1, 0, 5, 2].
			if (awbModes != null) {
				for (int m : awbModes) {
					if (m != CameraMetadata.CONTROL_AWB_MODE_OFF && m != CameraMetadata.CONTROL_AWB_MODE_AUTO) {
						awbStorage.add(m);
					}
				}
			}

			controller.readVideoFormats(controller.characteristics);

			// A minSdkGate below 16 or one of the listed models, some only below SDK 30, switches
			// to the legacy AE and AF modes.
			if (controller.minSdkGate < 16 || CameraActivity.deviceModel.equalsIgnoreCase("htcu12plus") ||
					(CameraActivity.deviceModel.equalsIgnoreCase("googlepixel4") && Build.VERSION.SDK_INT < 30) ||
					(CameraActivity.deviceModel.equalsIgnoreCase("googlepixel4a") && Build.VERSION.SDK_INT < 30) ||
					CameraActivity.deviceModel.equalsIgnoreCase("huaweip30") || CameraActivity.deviceModel.equalsIgnoreCase("huaweip30pro") ||
					CameraActivity.deviceModel.equalsIgnoreCase("honor20")) {
				// The listed models and a minSdkGate below 16 get the legacy AE and AF modes, a
				// zeroed gate, and exposure mode 3 reset to 0.
				CameraActivity.legacyAeMode = 0;
				CameraActivity.legacyAfMode = 1;
				controller.minSdkGate = 0;
				if (CameraActivity.exposureMode.equals(3)) CameraActivity.exposureMode = 0;
			}

			// AVC is enabled only with a hardware encoder and the "avc" codec selected.
			controller.avcEnabled = (controller.hasHwEncoder && CameraActivity.videoCodec.equalsIgnoreCase("avc"));
		}
		// These steps run even when characteristics could not be read.
		controller.setupDefaults();
		controller.resetCaptureState();
		// A shown chart is closed and the normal UI restored when a camera opens.
		if (controller.settings.chartEnabled) {
			controller.settings.activity.restoreUi();
			controller.settings.chartEnabled = false;
		}
		controller.settings.refreshOnUiThread();
		// isOpen is set before the listeners are told, so code reacting to notifyCameraOpened
		// already sees an open camera.
		controller.isOpen = true;
		CameraActivity.notifyCameraOpened(controller);
		// A shut-down ExecutorService rejects new tasks with an exception, so the follow-up task
		// is queued only while the executor still runs.
		if (CameraActivity.executor.isShutdown()) return;
		CameraActivity.executor.execute(new CallbackTask(this, 0));
	}

	@Override
	public final void onClosed(CameraDevice camera) {
		super.onClosed(camera);
		CameraActivity controller = this.controller;
		controller.previewSurface = null;
		controller.recordSurface = null;
		controller.sessionActive = false;
		controller.cameraDevice = null;
		controller.characteristics = null;
		controller.isOpen = false;
		CameraSettingsController2 settings = controller.settings;
		// A flagged in-progress state is cleared and the presets are saved in the background.
		if (settings.inProgress) {
			settings.inProgress = false;
			settings.savePresetsAsync();
		}
	}

	@Override
	public final void onDisconnected(CameraDevice camera) {
		CameraActivity controller = this.controller;
		controller.openLock.release();
		if (controller.recorderActive) {
			controller.onRecorderStopped();
		}
		CameraSettingsController2 settings = controller.settings;
		// When settings.closing is set, the flag is consumed and the device is neither closed here
		// nor is pending state reset.
		if (settings.closing) {
			settings.closing = false;
			return;
		}
		// Closing may throw on a device that is already gone; the error is reported and the
		// pending state is still reset.
		try {
			camera.close();
		}
		catch (Exception e) {
			controller.reportError(e, new Pair[0]);
			e.printStackTrace();
		}
		controller.settings.resetPendingState();
	}

	@Override
	public final void onError(CameraDevice camera, int error) {
		CameraActivity controller = this.controller;
		controller.openLock.release();
		if (controller.recorderActive) {
			controller.onRecorderStopped();
		}
		try {
			camera.close();
		}
		catch (Exception e) {
			controller.reportError(e, new Pair[0]);
			e.printStackTrace();
		}
		controller.settings.resetPendingState();
		if (CameraActivity.executor.isShutdown()) return;
		CameraActivity.executor.execute(new CallbackTask(this, 1));
	}
}
