/*
 * Performs one of the updates numbered 0 to 27, or a default one, on a CameraActivity's views,
 * timers, audio or recording, chosen by the action code fixed at construction. Most cases change
 * views and read static settings on CameraActivity. Several pass follow-up work as new task
 * objects to the UI thread, a handler or CameraActivity.workerExecutor. Android views may only be
 * changed on the UI thread, so those cases must run there. Case 13 instead opens an AudioRecord
 * and blocks in a read loop until CameraActivity.audioRunning turns false. Case 10 stops a
 * recording and tears its pipeline down in a fixed order.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.view.View;
import android.widget.Button;

import lv.brivirio.mcpro24fps.NativeMuxer;
import lv.brivirio.mcpro24fps.R;

public final class ScreenUpdateTask implements Runnable {
    /**
     * Activity whose views, fields and tasks each case reads or changes.
     */
    public final CameraActivity owner;
    /**
     * Selects the branch of run. Every code from 0 to 27 has its own case, and any other code
     * falls to default, which acts like 27 but queues UiTaskRunner action 10 instead of 19.
     */
    public final int action;

    public ScreenUpdateTask(CameraActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    // Always creates the EV meter update; the flag is not used.
    public ScreenUpdateTask(CameraActivity owner, boolean flag) {
        this.action = 19;
        this.owner = owner;
    }

    @Override
    public void run() {

        switch (action) {

            case 27:

                // The buttons are cleared first, then the worker gets a UiTaskRunner. The
                // isShutdown check keeps execute from being called on a stopped executor, which
                // would reject the task.
                owner.buttonContainer.removeAllViews();
                if (!CameraActivity.workerExecutor.isShutdown()) {
                    CameraActivity.workerExecutor.execute(new UiTaskRunner(owner, 19));
                }

                break;

            case 26:

                // The camera is reset before the layout so the new layout is built against the
                // reset camera.
                owner.resetCamera();

                owner.resetLayout();

                break;

            case 25:

                owner.resetCamera();

                owner.switchFocusType("changeFocuType", false, 0,false);


                break;

            case 24:

                owner.pauseLabel.setVisibility(View.GONE);


                break;

            case 23:

                owner.resetCamera();

                owner.updateOverlay();

                owner.refreshItem(owner.pendingItem,false);

                break;

            case 22:

                // A bound below zero is not applied, and max is checked first, so at most one
                // clamp happens. For example, maxExposure 100 with exposureTime 150 gives 100, and
                // minExposure 10 with exposureTime 4 gives 10.
                if (CameraActivity.maxExposure > -1 && CameraActivity.exposureTime > CameraActivity.maxExposure) {
                    CameraActivity.exposureTime = CameraActivity.maxExposure;
                } else if (CameraActivity.minExposure > -1 && CameraActivity.exposureTime < CameraActivity.minExposure) {
                    CameraActivity.exposureTime = CameraActivity.minExposure;
                }
                // The clamp runs before timers, location and item refresh start, so all of them
                // see the bounded exposure time.
                owner.updateTimers();
                owner.settingsTimer.start();
                owner.startLocation();
                owner.refreshItem(owner.pendingItem,false);



                break;

            case 21:

                // Undoes case 22: cancels the settings timer and the other timers, then refreshes
                // the pending item.
                owner.settingsTimer.cancel();

                owner.stopAllTimers();


                owner.refreshItem(owner.pendingItem,false);


                break;

            case 20:

                StringBuilder valueBuilder = new StringBuilder();
                // valueBuilder is handed to SizeConfigurator.buildWithString with the context, a
                // resource id and a " " separator, and currentValue is appended to it afterwards.
                SizeConfigurator.buildWithString(owner.context, 2131624366, valueBuilder, " ");
                String valString = valueBuilder.append(String.valueOf(CameraActivity.currentValue)).toString();

                owner.valueText.setText(valString);

                // The selected state changes only when a previous value exists and valueChanged is
                // set. A value above lastValue selects the text, and an equal or lower one clears
                // it. For example, current 5 against last 3 gives compareTo > 0, so the text is
                // selected.
                if (owner.settingsController.activity.lastValue != null && owner.settingsController.activity.valueChanged) {
                    int val = CameraActivity.currentValue.compareTo(owner.settingsController.activity.lastValue);
                    if (val > 0) {
                        owner.settingsController.activity.valueText.setSelected(true);
                    } else if (val < 0) {
                        owner.settingsController.activity.valueText.setSelected(false);
                    } else {
                        owner.settingsController.activity.valueText.setSelected(false);
                    }
                }


                break;

            case 19:

                // levelHold is read once, so every branch below tests the same value.
                int levelHold = CameraActivity.levelHold;
                boolean correct;
                // meterMode 0 needs meterSource 1 or 2 and a positive hold. meterMode 1 with a
                // positive hold needs active camera settings, and also a positive exposureControl
                // unless that control is 0 or 1. Any other meterMode gives false. For example,
                // mode 1, hold 2, control -1 gives false, while control 3 with active settings
                // gives true.
                if (CameraActivity.meterMode.equals(0)) {
                    correct = (CameraActivity.meterSource.equals(1) || CameraActivity.meterSource.equals(2)) && levelHold > 0;
                } else if (!CameraActivity.meterMode.equals(1) || levelHold <= 0) {
                    correct = false;
                } else if (CameraActivity.exposureControl.equals(0) || CameraActivity.exposureControl.equals(1)) {
                    correct = owner.cameraSettings.isActive();
                } else {
                    correct = CameraActivity.exposureControl > 0 && owner.cameraSettings.isActive();
                }

                owner.evMeter.setCorrect(correct);
                break;

            case 18:


                // Clears the selected state of every button under the container.
                owner.buttonContainer.dispatchSetSelected(false);


                break;

            case 17:

                // videoEnabled is flipped before its task is queued, so the queued task reads the
                // new value. Turning off queues UiTaskRunner 14, and turning on queues
                // UiUpdateRunnable 17.
                if (owner.videoEnabled) {
                    owner.videoEnabled = false;

                    owner.mainActivity.runOnUiThread(new UiTaskRunner(owner, 14));
                } else {
                    owner.videoEnabled = true;
                    owner.mainActivity.runOnUiThread(new UiUpdateRunnable(owner, 17));
                }

                // After either branch, UiUpdateRunnable 0 is posted when a main handler exists. A
                // failing post is reported but leaves the toggle in place.
                if (owner.mainHandler != null) {
                    try {
                        owner.mainHandler.post(new UiUpdateRunnable(owner, 0));
                    } catch (Exception ignored) {
                        owner.reportError(ignored);
                        ignored.printStackTrace();
                    }
                }


                break;

            case 16:

                // Clears all four curves with a true flag, the same call case 11 makes.
                owner.overlayRenderer.setCurves(null, null, null, null, true);


                break;

            case 15:

                // For avc, hevc and dolby the label follows the container: one text for "mp4", one
                // for "system" and a third for any other container. Every other codec gets the
                // same text as container "system".
                if (CameraActivity.videoCodec.equals("avc") || CameraActivity.videoCodec.equals("hevc") || CameraActivity.videoCodec.equals("dolby")) {
                    if (CameraActivity.container.equals("mp4")) {
                        owner.formatLabel.setText(2131624489);
                    } else if(CameraActivity.container.equals("system")){
                        owner.formatLabel.setText(2131624491);
                    } else {
                        owner.formatLabel.setText(2131624488);
                    }

                } else {
                    owner.formatLabel.setText(2131624491);
                }


                break;

            case 14:

                // The focus overlay update is posted only when both the overlay and its handler
                // exist, so a missing overlay skips it without error.
                owner.secondaryPanel.setVisibility(View.GONE);

                if (owner.focusOverlay != null && owner.focusOverlay.handler != null) {
                    owner.focusOverlay.handler.post(new VisibilityTask(owner.focusOverlay, 8));
                }


                break;

            case 13:

                // getAudioRates gives two rates, and both must lie within 8000 to 192000
                // inclusive. Otherwise both meters drop to zero in red and the case ends before
                // any recorder is made.
                int[] audioRanges = owner.getAudioRates();

                if (audioRanges[0] < 8000 || audioRanges[0] > 192000 || audioRanges[1] < 8000 || audioRanges[1] > 192000) {

                    owner.showMessage(1, "Sound in this mode can not be controlled");
                    owner.leftMeter.setLevels(0f, Color.RED, 0f, Color.RED);
                    owner.rightMeter.setLevels(0f,Color.RED,0f,Color.RED);

                    break;

                }

                // The selector picks the rate and the format together: 9998 uses rate 1 with
                // float, 10000 uses rate 0 with float, 9997 uses rate 1 with 16-bit, and any other
                // selector uses rate 0 with 16-bit.
                int audioSampleRate = CameraActivity.audioSelector.equals(9997) || CameraActivity.audioSelector.equals(9998) ? audioRanges[1] : audioRanges[0];

                int audioInputFormat = CameraActivity.audioSelector.equals(9998) || CameraActivity.audioSelector.equals(10000) ? AudioFormat.ENCODING_PCM_FLOAT : AudioFormat.ENCODING_PCM_16BIT;

                // One read is the microphone's buffer, four times the recorder's minimum
                // (CameraActivity.startDeviceListeners), and it is also the recorder's buffer size.
                int inputBufferSize = CameraActivity.audioMinBufferSize * CameraActivity.audioBufferMultiple;

                // Records stereo at the chosen rate and format, with inputBufferSize bytes as its
                // buffer.
                AudioRecord audioInput = new AudioRecord(
                        owner.getAudioSource(),
                        audioSampleRate,
                        AudioFormat.CHANNEL_IN_STEREO,
                        audioInputFormat,
                        inputBufferSize);

                // Setup is accepted only if the new recorder reports STOPPED. Any other state
                // shows a message and ends the case.
                if (audioInput.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                    owner.showMessage(0,"Sound initialization problem");
                    break;
                }

                // audioRunning is never set true here, so the caller must have set it or both
                // loops end at once. If startRecording throws or the state is not RECORDING,
                // audioRunning is cleared, the loop below is skipped and the recorder goes
                // straight to releaseRecord.
                try {

                    audioInput.startRecording();

                } catch (Exception ignored) {
                    owner.reportError(ignored);
                    ignored.printStackTrace();
                    CameraActivity.audioRunning = false;
                }

                if (audioInput.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {

                    CameraActivity.audioRunning = false;
                }

                // Evaluated once, before reading starts. If the volume, threshold or track state
                // changes later, playback is not switched on or off during this session.
                boolean playAudio = owner.monitorVolume > owner.monitorVolumeThreshold && owner.monitorTrack != null && owner.monitorTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;

                SettingsPickerListener audioProcessor;

                // Chooses a processor variant from the output settings. sampleRate > 0 with mono
                // uses 9, sampleRate > 0 alone uses 10, mono alone uses 11 and neither uses 12.
                // For example, sampleRate 48000 with stereo output uses 10.
                if (CameraActivity.sampleRate > 0 && CameraActivity.monoOutput) {
                    audioProcessor = new SettingsPickerListener(owner, 9);
                } else if (CameraActivity.sampleRate > 0) {
                    audioProcessor = new SettingsPickerListener(owner, 10);
                } else if (CameraActivity.monoOutput) {
                    audioProcessor = new SettingsPickerListener(owner, 11);
                } else {
                    audioProcessor = new SettingsPickerListener(owner, 12);
                }


                if (CameraActivity.audioSelector.equals(9998) || CameraActivity.audioSelector.equals(10000)) {
                    // A float is 4 bytes, so this array spans the same inputBufferSize bytes as
                    // the byte path. For example, a 15360-byte buffer holds 3840 floats.
                    float[] audioFrame = new float[inputBufferSize / 4];
                    int samplesRead;
                    while (CameraActivity.audioRunning) {
                        // With READ_BLOCKING the call waits for data and returns the count of
                        // floats read, or a negative error code. Counts below 1 skip the frame and
                        // the loop reads again while audioRunning holds.
                        samplesRead = audioInput.read(audioFrame, 0, audioFrame.length, AudioRecord.READ_BLOCKING);
                        if (samplesRead >= 1) {

                            // audioGain is read on each pass, so a gain change applies from the
                            // next frame on.
                            audioProcessor.processFloats(audioFrame, owner.audioGain);

                            if (playAudio) {
                                try {
                                    // WRITE_NON_BLOCKING writes only what the track can take at
                                    // once, so monitoring never stalls the recording loop. A throw
                                    // here ends the whole session by clearing audioRunning.
                                    owner.monitorTrack.write(audioFrame, 0, samplesRead, AudioTrack.WRITE_NON_BLOCKING);
                                } catch (Exception ignored) {
                                    owner.reportError(ignored);
                                    CameraActivity.audioRunning = false;
                                    ignored.printStackTrace();
                                }
                            }
                        }
                    }
                    // Reached only after audioRunning turns false, whether it was cleared here or
                    // elsewhere.
                    owner.releaseRecord(audioInput);
                } else {
                    // In this path read returns a byte count, and the array is the whole
                    // inputBufferSize.
                    byte[] audioFrame = new byte[inputBufferSize];
                    int samplesRead;
                    while (CameraActivity.audioRunning) {
                        samplesRead = audioInput.read(audioFrame, 0, audioFrame.length, AudioRecord.READ_BLOCKING);
                        if (samplesRead < 1) {
                            continue;
                        }

                        // The gain is read per frame here as well, and playback gets the bytes
                        // read, not the array length.
                        audioProcessor.processBytes(audioFrame, owner.audioGain);

                        if (playAudio) {
                            try {
                                owner.monitorTrack.write(audioFrame, 0, samplesRead, AudioTrack.WRITE_NON_BLOCKING);
                            } catch (Exception ignored) {
                                owner.reportError(ignored);
                                CameraActivity.audioRunning = false;
                                ignored.printStackTrace();
                            }
                        }
                    }
                    // Reached only once audioRunning is false, as in the float path.
                    owner.releaseRecord(audioInput);
                }

                break;

            case 12:

                owner.showActiveSurface("showActiveSurface", false);


                break;

            case 11:

                owner.overlayRenderer.setCurves(null, null, null, null, true);

                break;

            case 10:

                // Runs only for a non-raw codec while recording and not already stopping. stopping
                // is set first, so a second action-10 task that arrives during teardown does
                // nothing.
                if (!CameraActivity.videoCodec.equals("raw") && owner.isRecording && !owner.stopping) {
                    owner.stopping = true;
                    owner.settingsController.stopAllTimers();
                    // Feature bit 4 of FEATURE_FLAGS gates the meter refresh here and the extended
                    // clean-up further down.
                    if (MathUtils2.hasFlag(CameraActivity.FEATURE_FLAGS, 4)) {
                        owner.settingsController.refreshMeter();
                    }
                    try {
                        // A zero muxer handle skips the native stop. A throw in any of these three
                        // steps skips the rest of the try, but the teardown below still runs.
                        // DispatchRunnable 9 follows 500 ms later, only if a delayed handler
                        // exists.
                        if (owner.muxerHandle != 0) {
                            NativeMuxer.stopVideo(owner.muxerHandle);
                        }
                        if (owner.videoBuffers != null) {
                            owner.videoBuffers.finish();
                        }

                        if (owner.delayedHandler != null)
                            owner.delayedHandler.postDelayed(new DispatchRunnable(9, owner), 500);

                    } catch (Exception ignored) {
                        owner.reportError(ignored);
                        ignored.printStackTrace();
                    }

                    if (CameraActivity.stabilizerMode.equals(1)) {
                        owner.stopStabilizer();
                    }

                    // Audio and video are released only when their source is 1, they are enabled
                    // and their channel setting is 1.
                    if (CameraActivity.audioSource.equals(1) && owner.audioEnabled && CameraActivity.audioChannels.equals(1)) {
                        owner.releaseAudio();
                    }

                    if (CameraActivity.videoSource.equals(1) && owner.videoEnabled && CameraActivity.videoChannels.equals(1)) {
                        owner.releaseVideo();
                    }

                    // A lock of -1 or FULL_SENSOR requests full-sensor rotation directly, and any
                    // other lock goes through unlockOrientation.
                    if (CameraActivity.orientationLock.equals(-1) || CameraActivity.orientationLock.equals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)) {
                        if (owner.mainActivity != null) {
                            owner.mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    } else {
                        owner.unlockOrientation();
                    }

                    // isRecording is cleared before finishRecording and the preview reset, so
                    // anything those calls read from it already sees false.
                    owner.isRecording = false;

                    owner.finishRecording();

                    if (owner.isPreviewActive()) {

                        owner.resetPreview();
                    }

                    // Each extended step has its own guard: a level offset of at least 0, a
                    // positive step count or a positive hold.
                    if (MathUtils2.hasFlag(CameraActivity.FEATURE_FLAGS, 4) && CameraActivity.isExtended()) {

                        if (CameraActivity.levelOffset > -1)
                            owner.settingsController.refreshPreview();

                        if (CameraActivity.levelSteps > 0)
                            owner.settingsController.resetPanel();

                        if (CameraActivity.levelHold > 0)
                            owner.settingsController.notifyRecorderStopped();
                    }

                    // The status blinker stops last, after the recorder has finished.
                    owner.statusBlinker.stop();
                }

                break;

            case 9:

                // A negative currentIndex dims the zoom controls to half alpha and disables them,
                // and any index of 0 or more restores full alpha and input. Some views change
                // alpha, some clickability and some enabled state, and each branch sets the same
                // ones.
                int pos = CameraActivity.currentIndex;
                if (pos < 0) {
                    owner.zoomRow.setAlpha(0.5f);
                    owner.zoomInButton.setClickable(false);
                    owner.zoomOutButton.setClickable(false);
                    owner.zoomButtonA.setAlpha(0.5f);
                    owner.zoomButtonB.setClickable(false);
                    owner.zoomButtonC.setClickable(false);
                    owner.zoomButtonD.setAlpha(0.5f);
                    owner.zoomButtonE.setClickable(false);
                    owner.zoomButtonF.setClickable(false);
                    owner.zoomButtonG.setAlpha(0.5f);
                    owner.zoomButtonH.setEnabled(false);
                    owner.zoomButtonI.setAlpha(0.5f);
                    owner.zoomButtonJ.setEnabled(false);
                } else {
                    owner.zoomRow.setAlpha(1f);
                    owner.zoomInButton.setClickable(true);
                    owner.zoomOutButton.setClickable(true);
                    owner.zoomButtonA.setAlpha(1f);
                    owner.zoomButtonB.setClickable(true);
                    owner.zoomButtonC.setClickable(true);
                    owner.zoomButtonD.setAlpha(1f);
                    owner.zoomButtonE.setClickable(true);
                    owner.zoomButtonF.setClickable(true);
                    owner.zoomButtonG.setAlpha(1f);
                    owner.zoomButtonH.setEnabled(true);
                    owner.zoomButtonI.setAlpha(1f);
                    owner.zoomButtonJ.setEnabled(true);
                }

                break;

            case 8:

                // The status text is hidden and emptied, so the next show starts blank.
                owner.statusText.setVisibility(View.GONE);
                owner.statusText.setText("");

                break;

            case 7:

                // Every recording marker is turned off together: toggle, indicator and both record
                // buttons.
                owner.recordToggle.setSelected(false);

                owner.recordIndicator.setVisibility(View.GONE);
                owner.recordButtonA.setRecording(false);
                owner.recordButtonB.setRecording(false);

                break;

            case 6:

                // The overlay is refreshed and frameCounter set to 0 before ResetTask is queued on
                // the UI thread. The screen flag then follows keepScreenOn.
                owner.settingsController.refreshOverlay();

                owner.frameCounter = 0;

                owner.mainActivity.runOnUiThread(new ResetTask(owner, false, false));

                CameraActivity.appHelper.applyScreenFlag(owner.mainActivity, CameraActivity.keepScreenOn);


                break;

            case 5:

                // Location text is formatted from currentIndex.
                String coords = owner.formatLocation(CameraActivity.currentIndex);
                owner.locationText.setText(coords);

                break;

            case 4:

                // secondInfoButton is hidden first and shown again only by the two branches that
                // show a row.
                owner.secondInfoButton.setVisibility(View.GONE);

                // Any open menu, dialog or panel (the controller's panel states, isIdle) hides both
                // mode rows. Otherwise modeSelector 1 shows the alternate row. The main row shows
                // only when exposureMode is "manual".
                if (!owner.settingsController.isIdle() || owner.sidePanelOpen || owner.topPanelOpen) {

                    owner.modeRow.setVisibility(View.GONE);
                    owner.modeRowAlt.setVisibility(View.GONE);
                } else if (CameraActivity.modeSelector.equals(1)) {
                    owner.modeRow.setVisibility(View.GONE);
                    // Hiding a row pairs a UiTask with clearing its shown flag: 21 goes with
                    // modeRowShown and 24 with modeRowAltShown.
                    owner.settingsController.activity.mainActivity.runOnUiThread(new UiTask(owner.settingsController, 21));

                    owner.settingsController.modeRowShown = false;
                    owner.modeRowAlt.setVisibility(View.VISIBLE);
                    owner.secondInfoButton.setVisibility(View.VISIBLE);
                    owner.applyIcon(2131232342);
                    owner.applyIcon(2131232330);
                } else {

                    owner.modeRowAlt.setVisibility(View.GONE);
                    owner.settingsController.activity.mainActivity.runOnUiThread(new UiTask(owner.settingsController, 24));

                    owner.settingsController.modeRowAltShown = false;

                    if (CameraActivity.exposureMode.equals("manual")) {
                        owner.modeRow.setVisibility(View.VISIBLE);
                        owner.secondInfoButton.setVisibility(View.VISIBLE);
                        owner.applyManualIcon(2131231144);
                        owner.applyManualIcon(2131231139);
                    } else {
                        owner.modeRow.setVisibility(View.GONE);
                        owner.settingsController.activity.mainActivity.runOnUiThread(new UiTask(owner.settingsController, 21));
                        owner.settingsController.modeRowShown = false;
                    }
                }
                break;

            case 3:

                // Mirrors case 14 for infoButton, posting visibility code 5 instead of 8, with the
                // same null guards.
                owner.infoButton.setVisibility(View.GONE);

                if (owner.focusOverlay != null && owner.focusOverlay.handler != null) {
                    owner.focusOverlay.handler.post(new VisibilityTask(owner.focusOverlay, 5));
                }
                break;

            case 2:

                // The zoom task is queued before the indicator changes. The parent layout is
                // refreshed afterwards so the changed visibility is laid out, and the cast needs
                // the indicator's parent to be a View.
                owner.settingsController.activity.mainActivity.runOnUiThread(new ApplyZoomTask(owner.settingsController, 4));

                if (owner.settingsController.needsRecordingSizeWarning()) {

                    owner.indicatorView.setVisibility(View.VISIBLE);
                } else {

                    owner.indicatorView.setVisibility(View.GONE);

                }
                ViewUtils.refreshLayout((View) owner.indicatorView.getParent());

                break;

            case 1:

                // All buttons are deselected, then only the one tagged "focallengh" plus
                // focalLengthIndex is selected. For example, index 2 looks for "focallengh2", and
                // if no view has that tag, all stay deselected.
                owner.buttonContainer.dispatchSetSelected(false);

                Button btnFocal = owner.buttonContainer.findViewWithTag("focallengh" + CameraActivity.focalLengthIndex);
                if (btnFocal != null) btnFocal.setSelected(true);

                break;

            case 0:

                // Each set bit of pendingPanelFlags toggles one panel: 1 controlItems, 2
                // tabsAboutLevel, 4 tabsAbout, 8 tabsAboutFps, 0x10 tabsAboutLA. For example,
                // flags 5 toggle controlItems and tabsAbout.
                owner.settingsController.toggleInfoPanel();

                if ((CameraActivity.pendingPanelFlags & 1) != 0) owner.settingsController.togglePanelById(R.id.controlItems);

                if ((CameraActivity.pendingPanelFlags & 2) != 0) owner.settingsController.togglePanelById(R.id.tabsAboutLevel);
                if ((CameraActivity.pendingPanelFlags & 4) != 0) owner.settingsController.togglePanelById(R.id.tabsAbout);

                if ((CameraActivity.pendingPanelFlags & 8) != 0) owner.settingsController.togglePanelById(R.id.tabsAboutFps);
                if ((CameraActivity.pendingPanelFlags & 0x10) != 0) owner.settingsController.togglePanelById(R.id.tabsAboutLA);

                // The flags are cleared after use so a later run does not toggle the same panels
                // again.
                CameraActivity.pendingPanelFlags = 0;

                break;

            default:

                // Same as case 27, except the worker gets UiTaskRunner action 10.
                owner.buttonContainer.removeAllViews();
                if (!CameraActivity.workerExecutor.isShutdown()) {
                    CameraActivity.workerExecutor.execute(new UiTaskRunner(owner, 10));
                }

                break;

        }
    }
}
