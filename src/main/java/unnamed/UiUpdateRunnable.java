/*
 * Carries out one of 29 numbered actions, 0 through 28, or a default, against a CameraActivity;
 * the action code and owner are fixed at construction and run() switches on the code. Most
 * branches read and write the owner's fields and static CameraActivity settings directly: audio
 * level meters, dialogs, the capture request, recording start-up and background thread shutdown.
 * Several branches end by resubmitting owner.requestBuilder through applyRequest(…, false) after
 * changing state. Only case 27 hands work to the UI thread itself, through runOnUiThread.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.util.Size;
import android.view.View;

import java.util.ArrayList;

/**
 * Each instance performs exactly one action, and posting the same instance again repeats that
 * action on the owner's current state.
 */
public final class UiUpdateRunnable implements Runnable {
    @Override
    public final void run() {
        // Codes outside 0–28 fall to the default branch, which is the tonemap update at the end.
        switch (action) {
            case 0:
                Boolean bool2 = CameraActivity.globalFlag;
                // Resets the preview state on the owner, then resubmits the current request
                // builder; case 19 does the same after restorePreviewState instead.
                owner.resetPreviewState();
                owner.applyRequest(owner.requestBuilder, false);
                break;
            case 1:
                owner.statusView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Cases 2, 4, 12, 13, 22 and 23 only set the progress bar to 0.
                owner.progressBar.setPercent(0);
                break;
            case 3:
                Boolean bool9 = CameraActivity.globalFlag;
                // Any exception from cancelling the progress dialog is swallowed and a null dialog
                // is skipped, so this action does not throw.
                try {
                    final Dialog dialog = owner.progressDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } catch (Exception ignore) {
                }
                break;
            case 4:
                owner.progressBar.setPercent(0);
                break;
            case 5:
                // The indicator shows only when both static flags are true; otherwise GONE hides
                // it and frees its layout space.
                if (CameraActivity.showIndicator && CameraActivity.indicatorAvailable) {
                    owner.indicatorView.setVisibility(View.VISIBLE);
                } else {
                    owner.indicatorView.setVisibility(View.GONE);
                }
                break;
            case 6:
                // Cases 6 and 9 meter peaks in floating-point form and cases 8 and 10 in 16-bit
                // PCM form. The shared owner.meterFloorDb sets the lowest level shown.
                final double meter_scale_factor = owner.meterFloorDb;
                // No meter work happens while the preview controller reports an animation, and the
                // stored peaks are left untouched until a later run.
                if (owner.previewController.animating == false) {
                    // Peaks pass through MathUtil.clamp with bounds −1 and 1, and the magnitude
                    // becomes decibels as 20·log10(|peak|). A peak of 0.5 gives about −6.02 dB; a
                    // peak of 0 gives −Infinity, which the floor check below replaces.
                    owner.peakLeft = MathUtil.clamp(owner.peakLeft, -1, 1);
                    owner.peakRight = MathUtil.clamp(owner.peakRight, -1, 1);
                    owner.levelLeftDb = 20 * Math.log10(Math.abs(owner.peakLeft));
                    if (owner.levelLeftDb < meter_scale_factor) {// replace -Inf with the meter floor
                        owner.levelLeftDb = meter_scale_factor;
                    }
                    owner.levelRightDb = 20 * Math.log10(Math.abs(owner.peakRight));
                    if (owner.levelRightDb < meter_scale_factor) {// replace -Inf with the meter floor
                        owner.levelRightDb = meter_scale_factor;
                    }
                    if (owner.peakMeter.getVisibility() == View.VISIBLE) {
                        // Bar length is (1 − dB / floor)^2.2, so the floor maps to 0 and 0 dB maps
                        // to 1. With a floor of −60, −6.02 dB gives 1 − 0.1003 = 0.8997 and a
                        // length of about 0.79. Colour is green below −12 dB, yellow from −12 up
                        // to but not including −3, and red from −3 up.
                        owner.peakMeter.setLevels((float) Math.pow((1 - (float) owner.levelLeftDb / (float) meter_scale_factor), 2.2f),
                                owner.levelLeftDb < -12
                                        ? Color.GREEN : (owner.levelLeftDb < -3 ? Color.YELLOW
                                        : Color.RED),
                                (float) Math.pow((1 - (float) owner.levelRightDb / (float) meter_scale_factor), 2.2f),
                                owner.levelRightDb < -12
                                        ? Color.GREEN : (owner.levelRightDb < -3 ? Color.YELLOW
                                        : Color.RED)
                        );
                    }
                    // In this case each visible meter is updated, so both are when both are
                    // visible. Cases 8, 9 and 10 update the vertical one only when the horizontal
                    // one is hidden.
                    if (owner.peakMeterVertical.getVisibility() == View.VISIBLE) {
                        owner.peakMeterVertical.setLevels((float) Math.pow((1 - (float) owner.levelLeftDb / (float) meter_scale_factor), 2.2f),
                                owner.levelLeftDb < -12
                                        ? Color.GREEN : (owner.levelLeftDb < -3 ? Color.YELLOW
                                        : Color.RED),
                                (float) Math.pow((1 - (float) owner.levelRightDb / (float) meter_scale_factor), 2.2f),
                                owner.levelRightDb < -12
                                        ? Color.GREEN : (owner.levelRightDb < -3 ? Color.YELLOW
                                        : Color.RED)
                        );
                    }
                }
                break;
            case 7:
                final Boolean bool1 = CameraActivity.globalFlag;
                // Runs the recording start-up only when all of these hold: the codec is not raw,
                // startPending is set, at least 3 frames have arrived, and recordingStartHandled
                // is still false.
                if (!CameraActivity.videoCodec.equals("raw") && owner.startPending && owner.recordingStartHandled == false && owner.frameCount >= 3) {
                    // Set before any other step, so later posts of this action skip the block
                    // while the flag stays true.
                    owner.recordingStartHandled = true;
                    owner.previewController.stopAllTimers();
                    if (CommonUtils.matchesMode(CameraActivity.cameraMode, 4)) {
                        owner.previewController.refreshMeter();
                    }
                    owner.previewController.activity.aspectFrame.applyLayout(new Size(1, 1), new Size(1, 7));
                    // encoderReady is set only if createEncoder returned an encoder; a null result
                    // leaves the flag as it was.
                    final MediaCodec mediaCodec = owner.createEncoder();
                    if (!CameraActivity.videoCodec.equals("raw") && mediaCodec != null) {
                        owner.encoderReady = true;
                    }
                    if (CameraActivity.autoStartOption == 1) {
                        owner.runAutoStart();
                    }
                    // Side and auxiliary recordings each need their option at 1, their ready flag
                    // and their mode at 1.
                    if (CameraActivity.sideRecordingOption == 1 && owner.sideRecordingReady == true && CameraActivity.sideRecordingMode == 1) {
                        owner.startSideRecording();
                    }
                    if (CameraActivity.auxRecordingOption == 1 && owner.auxRecordingReady == true && CameraActivity.auxRecordingMode == 1) {
                        owner.startAuxRecording();
                    }
                    // Settings −1 and 10 both let the activity follow the full sensor range; any
                    // other value goes through applyOrientation.
                    if (CameraActivity.orientationSetting.equals(-1) || CameraActivity.orientationSetting.equals(10)) {
                        if (owner.activity != null) {
                            owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    } else {
                        owner.applyOrientation();
                    }
                    // startPending is cleared only after the encoder, auto start and extra
                    // recordings have been handled. Clearing it also lets RotationLayoutListener
                    // refresh the overlay's touch point on later layout changes, and it changes
                    // the second argument case 26 passes to setupPreviewOutput.
                    owner.startPending = false;
                    owner.updateRecordingUi();
                    if (owner.hasPendingUpdate()) {
                        owner.applyPendingUpdate();
                    }
                    if (CommonUtils.matchesMode(CameraActivity.cameraMode, 4) && CameraActivity.isPreviewActive()) {
                        // A previewRefreshOption of 0 already triggers the refresh, while the
                        // panel reset and recorder notice need values above 0.
                        if (CameraActivity.previewRefreshOption > -1) {
                            owner.previewController.refreshPreview();
                        }
                        if (CameraActivity.panelResetOption > 0) {
                            owner.previewController.resetPanel();
                        }
                        if (CameraActivity.recorderNotifyOption > 0) {
                            owner.previewController.notifyRecorderStopped();
                        }
                    }
                    // The overlay learns of the recording start last, after all state above has
                    // been set.
                    owner.previewOverlay.onRecordingStart();
                }
                break;
            case 8:
                final double meter_scale_factor1 = owner.meterFloorDb;
                if (owner.previewController.animating == false) {
                    // PCM peaks are clamped to ±32768 and cast back to short, and dividing the
                    // magnitude by 32768 puts full scale at 0 dB. A sample of 16384 gives
                    // 20·log10(0.5), about −6.02 dB; a silent 0 gives −Infinity before the floor
                    // check.
                    owner.pcmPeakLeft = (short) MathUtil.clamp(owner.pcmPeakLeft, -32768.0F, 32768.0F);
                    owner.pcmPeakRight = (short) MathUtil.clamp(owner.pcmPeakRight, -32768.0F, 32768.0F);
                    owner.levelLeftDb = 20 * Math.log10(Math.abs(owner.pcmPeakLeft) / 32768.0);
                    if (owner.levelLeftDb < meter_scale_factor1) {// replace -Inf with the meter floor
                        owner.levelLeftDb = meter_scale_factor1;
                    }
                    owner.levelRightDb = 20 * Math.log10(Math.abs(owner.pcmPeakRight) / 32768.0);
                    if (owner.levelRightDb < meter_scale_factor1) {// replace -Inf with the meter floor
                        owner.levelRightDb = meter_scale_factor1;
                    }
                    // Only one meter is updated here: the vertical one is drawn only when the
                    // horizontal one is not visible.
                    if (owner.peakMeter.getVisibility() == View.VISIBLE) {
                        owner.peakMeter.setLevels((float) Math.pow((1 - (float) owner.levelLeftDb / (float) meter_scale_factor1), 2.2f),
                                owner.levelLeftDb < -12
                                        ? Color.GREEN : (owner.levelLeftDb < -3 ? Color.YELLOW
                                        : Color.RED),
                                (float) Math.pow((1 - (float) owner.levelRightDb / (float) meter_scale_factor1), 2.2f),
                                owner.levelRightDb < -12
                                        ? Color.GREEN : (owner.levelRightDb < -3 ? Color.YELLOW
                                        : Color.RED)
                        );
                    } else if (owner.peakMeterVertical.getVisibility() == View.VISIBLE) {
                        owner.peakMeterVertical.setLevels((float) Math.pow((1 - (float) owner.levelLeftDb / (float) meter_scale_factor1), 2.2f),
                                owner.levelLeftDb < -12
                                        ? Color.GREEN : (owner.levelLeftDb < -3 ? Color.YELLOW
                                        : Color.RED),
                                (float) Math.pow((1 - (float) owner.levelRightDb / (float) meter_scale_factor1), 2.2f),
                                owner.levelRightDb < -12
                                        ? Color.GREEN : (owner.levelRightDb < -3 ? Color.YELLOW
                                        : Color.RED)
                        );
                    }
                }
                break;
            case 9:
                // Same computation as case 6 on the floating-point peaks, except that the vertical
                // meter is updated only when the horizontal one is hidden.
                final double meter_scale_factor3 = owner.meterFloorDb;
                if (owner.previewController.animating == false) {
                    owner.peakLeft = MathUtil.clamp(owner.peakLeft, -1, 1);
                    owner.peakRight = MathUtil.clamp(owner.peakRight, -1, 1);
                    owner.levelLeftDb = 20 * Math.log10(Math.abs(owner.peakLeft));
                    if (owner.levelLeftDb < meter_scale_factor3) {// replace -Inf with the meter floor
                        owner.levelLeftDb = meter_scale_factor3;
                    }
                    owner.levelRightDb = 20 * Math.log10(Math.abs(owner.peakRight));
                    if (owner.levelRightDb < meter_scale_factor3) {// replace -Inf with the meter floor
                        owner.levelRightDb = meter_scale_factor3;
                    }
                    if (owner.peakMeter.getVisibility() == View.VISIBLE) {
                        owner.peakMeter.setLevels((float) Math.pow((1 - (float) owner.levelLeftDb / (float) meter_scale_factor3), 2.2f),
                                owner.levelLeftDb < -12
                                        ? Color.GREEN : (owner.levelLeftDb < -3 ? Color.YELLOW
                                        : Color.RED),
                                (float) Math.pow((1 - (float) owner.levelRightDb / (float) meter_scale_factor3), 2.2f),
                                owner.levelRightDb < -12
                                        ? Color.GREEN : (owner.levelRightDb < -3 ? Color.YELLOW
                                        : Color.RED)
                        );
                    } else if (owner.peakMeterVertical.getVisibility() == View.VISIBLE) {
                        owner.peakMeterVertical.setLevels((float) Math.pow((1 - (float) owner.levelLeftDb / (float) meter_scale_factor3), 2.2f),
                                owner.levelLeftDb < -12
                                        ? Color.GREEN : (owner.levelLeftDb < -3 ? Color.YELLOW
                                        : Color.RED),
                                (float) Math.pow((1 - (float) owner.levelRightDb / (float) meter_scale_factor3), 2.2f),
                                owner.levelRightDb < -12
                                        ? Color.GREEN : (owner.levelRightDb < -3 ? Color.YELLOW
                                        : Color.RED)
                        );
                    }
                }
                break;
            case 10:
                // Same computation as case 8 on the 16-bit PCM peaks.
                final double meter_scale_factor4 = owner.meterFloorDb;
                if (owner.previewController.animating == false) {
                    owner.pcmPeakLeft = (short) MathUtil.clamp(owner.pcmPeakLeft, -32768.0F, 32768.0F);
                    owner.pcmPeakRight = (short) MathUtil.clamp(owner.pcmPeakRight, -32768.0F, 32768.0F);
                    owner.levelLeftDb = 20 * Math.log10(Math.abs(owner.pcmPeakLeft) / 32768.0);
                    if (owner.levelLeftDb < meter_scale_factor4) { // replace -Inf with the meter floor
                        owner.levelLeftDb = meter_scale_factor4;
                    }
                    owner.levelRightDb = 20 * Math.log10(Math.abs(owner.pcmPeakRight) / 32768.0);
                    if (owner.levelRightDb < meter_scale_factor4) { // replace -Inf with the meter floor
                        owner.levelRightDb = meter_scale_factor4;
                    }
                    if (owner.peakMeter.getVisibility() == View.VISIBLE) {
                        owner.peakMeter.setLevels((float) Math.pow((1 - (float) owner.levelLeftDb / (float) meter_scale_factor4), 2.2f),
                                owner.levelLeftDb < -12
                                        ? Color.GREEN : (owner.levelLeftDb < -3 ? Color.YELLOW
                                        : Color.RED),
                                (float) Math.pow((1 - (float) owner.levelRightDb / (float) meter_scale_factor4), 2.2f),
                                owner.levelRightDb < -12
                                        ? Color.GREEN : (owner.levelRightDb < -3 ? Color.YELLOW
                                        : Color.RED)
                        );
                    } else if (owner.peakMeterVertical.getVisibility() == View.VISIBLE) {
                        owner.peakMeterVertical.setLevels((float) Math.pow((1 - (float) owner.levelLeftDb / (float) meter_scale_factor4), 2.2f),
                                owner.levelLeftDb < -12
                                        ? Color.GREEN : (owner.levelLeftDb < -3 ? Color.YELLOW
                                        : Color.RED),
                                (float) Math.pow((1 - (float) owner.levelRightDb / (float) meter_scale_factor4), 2.2f),
                                owner.levelRightDb < -12
                                        ? Color.GREEN : (owner.levelRightDb < -3 ? Color.YELLOW
                                        : Color.RED)
                        );
                    }
                }
                break;
            case 11:
                // Cases 11 and 14 both ask the preview controller to start the preview and differ
                // only in the flag passed.
                owner.previewController.tryStartPreview(true);
                break;
            case 12:
                owner.progressBar.setPercent(0);
                break;
            case 13:
                owner.progressBar.setPercent(0);
                break;
            case 14:
                owner.previewController.tryStartPreview(false);
                break;
            case 15:
                // The stop is logged only while separate audio capture is marked active; the flag
                // itself is not changed here.
                if (owner.separateAudioActive) {
                    owner.logEvent("WAV separate Stop");
                }
                break;
            case 16:
                if (owner.separateAudioActive) {
                    owner.logEvent("PCM separate Stop");
                }
                break;
            case 17:
                owner.marqueeText.setSelected(true);
                break;
            case 18:
                try {
                    // Same guarded cancel as case 3, applied to the info dialog.
                    final Dialog dialog = owner.infoDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } catch (Exception ignore) {
                }
                break;
            case 19:
                owner.restorePreviewState();
                owner.applyRequest(owner.requestBuilder, false);
                break;
            case 20:
                owner.dropCounterView.setDrops(owner.droppedFrames);
                break;
            case 21:
                // The overlay is removed only when both the root and the overlay exist, but the
                // reference is cleared either way, so a repeat post removes nothing more.
                if (owner.rootLayout != null && owner.overlayLayout != null) {
                    owner.rootLayout.removeView(owner.overlayLayout);
                }
                owner.overlayLayout = null;
                break;
            case 22:
                owner.progressBar.setPercent(0);
                break;
            case 23:
                owner.progressBar.setPercent(0);
                break;
            case 24:
                owner.session.stop();
                owner.session.reset();
                owner.session.setReady(true);
                owner.applyRequest(owner.requestBuilder, false);
                break;
            case 25:
                // Cases 25 and 28 each shut down two handler threads with the same steps. Each
                // step drops every pending callback and message (a null token matches all), clears
                // the handler field so the check at the end of the case sees it gone, then stops
                // the looper and waits for the thread.
                if (owner.audioHandler != null) {
                    owner.audioHandler.removeCallbacksAndMessages(null);
                }
                owner.audioHandler = null;
                if (owner.audioThread != null) {
                    // quitSafely ends the looper after delivering messages already due, and join
                    // blocks the calling thread until the thread has exited.
                    owner.audioThread.quitSafely();
                    try {
                        owner.audioThread.join();
                    } catch (final InterruptedException e) {
                        // An interrupt while waiting is reported and printed, and the finally
                        // block still drops the thread reference, so the thread is forgotten even
                        // if it has not yet ended.
                        owner.reportError(e);
                        e.printStackTrace();
                    } finally {
                        owner.audioThread = null;
                    }
                }
                if (owner.previewHandler != null) {
                    owner.previewHandler.removeCallbacksAndMessages(null);
                }
                owner.previewHandler = null;
                if (owner.previewThread != null) {
                    owner.previewThread.quitSafely();
                    try {
                        owner.previewThread.join();
                    } catch (final InterruptedException e) {
                        owner.reportError(e);
                        e.printStackTrace();
                    } finally {
                        owner.previewThread = null;
                    }
                }
                // The executor shutdown task starts on its own thread only once both cameraHandler
                // and previewHandler are null. Case 25 clears previewHandler and case 28 clears
                // cameraHandler, so when both run, the second to run starts it, provided the other
                // handler has not been recreated.
                if (owner.cameraHandler == null && owner.previewHandler == null) {
                    (new Thread(new ExecutorShutdownTask(1), "ExecutorShutdown")).start();
                }
                break;
            case 26:
                final ArrayList<String> to_reset = new ArrayList<>();
                // The names of the sensitivity key and the two manual exposure keys are collected
                // so that all three go to clearRequestKeys in one call.
                to_reset.add(CaptureRequest.SENSOR_SENSITIVITY.getName());
                to_reset.add(ExposureKeys.manualIsoKey.getName());
                to_reset.add(ExposureKeys.manualExposureKey.getName());
                final Boolean bool7 = CameraActivity.globalFlag;
                owner.clearRequestKeys(to_reset, false);
                final Boolean bool8 = CameraActivity.globalFlag;
                owner.previewController.applyFocusDistance();
                // The second argument is true only while a start is pending and the selected
                // resolution differs from the default; a null selectedResolution throws here
                // because equals is called on it.
                owner.setupPreviewOutput(false, owner.startPending && !CameraActivity.selectedResolution.equals(CameraActivity.defaultResolution));
                // settingsRestored is set before the request is applied and the controls are
                // updated; the switching flag on the preview controller is raised last.
                owner.settingsRestored = true;
                owner.applyRequest(owner.requestBuilder, false);
                owner.updateControls();
                owner.previewController.isSwitching = true;
                break;
            case 27:
                final Boolean bool3 = CameraActivity.globalFlag;
                // runOnUiThread runs the task at once when called on the UI thread and otherwise
                // queues it there.
                owner.activity.runOnUiThread(new ScreenUpdateTask(owner, 1));
                break;
            case 28:
                if (owner.encoderHandler != null) {
                    owner.encoderHandler.removeCallbacksAndMessages(null);
                }
                owner.encoderHandler = null;
                if (owner.encoderThread != null) {
                    owner.encoderThread.quitSafely();
                    try {
                        owner.encoderThread.join();
                    } catch (final InterruptedException e) {
                        owner.reportError(e);
                        e.printStackTrace();
                    } finally {
                        owner.encoderThread = null;
                    }
                }
                // Unlike case 25, this case clears cameraHandler itself, so the shutdown check
                // below depends on previewHandler already being null.
                if (owner.cameraHandler != null) {
                    owner.cameraHandler.removeCallbacksAndMessages(null);
                }
                owner.cameraHandler = null;
                if (owner.cameraThread != null) {
                    owner.cameraThread.quitSafely();
                    try {
                        owner.cameraThread.join();
                    } catch (final InterruptedException e) {
                        owner.reportError(e);
                        e.printStackTrace();
                    } finally {
                        owner.cameraThread = null;
                    }
                }
                if (owner.cameraHandler == null && owner.previewHandler == null) {
                    (new Thread(new ExecutorShutdownTask(1), "ExecutorShutdown")).start();
                }
                break;
            default:
                // The fast tonemap is applied only when tonemapOption is above 0 and a request
                // builder exists. A failure in set is reported, but the request is still
                // resubmitted.
                if (CameraActivity.tonemapOption > 0 && owner.requestBuilder != null) {
                    try {
                        owner.requestBuilder.set(CaptureRequest.TONEMAP_MODE, CameraMetadata.TONEMAP_MODE_FAST);
                    } catch (final Exception e) {
                        owner.reportError(e);
                        e.printStackTrace();
                    }
                    owner.applyRequest(owner.requestBuilder, false);
                }
                break;
		}
	}
	/**
	 * The activity whose fields and methods every branch reads and changes.
	 */
	public final CameraActivity owner;
	/**
	 * Selects the branch run() takes and stays fixed for the life of the instance.
	 */
	public final int action;
	public UiUpdateRunnable(final CameraActivity owner, final int action) {
        this.action = action;
        this.owner = owner;
	}
}
