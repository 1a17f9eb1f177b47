/*
 * Performs one of many small camera-screen jobs against a shared CameraActivity. The job is picked
 * by a task number fixed when the runner is built, and the runner is itself a Runnable, so it can
 * be handed to a handler, the UI thread or a worker executor. Most branches of run() adjust view
 * visibility and selection, or set capture-request keys and reapply the request, while some
 * schedule further runners: 0 posts task 11, 1 queues task 27 and 8 queues task 12. Task 6 starts
 * a recording: it derives rates, allocates either a native buffer or an in-memory TwoTrackBuffer
 * of two halves sized from free heap, resets per-recording state, then starts the codec and the
 * audio worker. All state is shared through fields of the host and static fields of
 * CameraActivity, so a task's outcome depends on what earlier tasks left there.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.media.AudioTimestamp;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import lv.brivirio.mcpro24fps.NativeMuxer;
import lv.brivirio.mcpro24fps.RecordingDropsView;

/**
 * Holds nothing beyond the host and the task id, so an equal runner can be posted again and does
 * the same job each time.
 */
public final class UiTaskRunner implements Runnable {
    /**
     * The activity whose views, capture builder and recording fields the tasks read and write;
     * static CameraActivity settings are read directly instead.
     */
    public final CameraActivity host;
    /**
     * Picks the branch in run(): ids 0 to 28 have their own case, and every other value, negatives
     * included, takes the default branch that resets the white-balance button.
     */
    public final int taskId;

    public UiTaskRunner(CameraActivity host, int taskId) {
        this.host = host;
        this.taskId = taskId;
    }

    /**
     * Each branch returns as soon as its work is done, so no case falls through to the next; task
     * 6 also returns early when buffer allocation or muxer setup fails.
     */
    @Override
    public void run() {
        CameraActivity s = this.host;
        switch (this.taskId) {
            // Toggles the white-balance lock: the flag and the button's selected state flip
            // together, the icon switches, and task 11 is posted so the new lock value is written
            // into the capture request.
            case 0: {
                int awbIconRes;
                if (s.awbLocked) {
                    s.awbButton.setSelected(false);
                    s.awbLocked = false;
                    awbIconRes = 2131165393;
                } else {
                    s.awbButton.setSelected(true);
                    s.awbLocked = true;
                    awbIconRes = 2131165392;
                }
                // The second argument is the top drawable, so the icon sits above the button text.
                s.awbButton.setCompoundDrawablesWithIntrinsicBounds(0, awbIconRes, 0, 0);
                // The follow-up is posted only when a handler exists; a failure to post is logged
                // and printed, and the local toggle stays applied.
                if (s.uiHandler != null) {
                    try {
                        s.uiHandler.post(new UiTaskRunner(s, 11));
                    } catch (Exception e) {
                        s.logException(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
                return;
            }

            case 1: {
                // Runs task 27, which stops the preview, on the host activity's UI thread.
                s.activity.runOnUiThread(new UiTaskRunner(s, 27));
                return;
            }

            case 2: {
                // Reapplies the current capture builder as it stands, without changing any key.
                s.applyRequest(s.captureBuilder, false);
                return;
            }

            case 3: {
                int resId;
                // The container setting must not be null, since equalsIgnoreCase is called on it;
                // "mxf" in any letter case picks the first label and every other container the
                // second.
                if (CameraActivity.container.equalsIgnoreCase("mxf")) {
                    resId = 2131624490;
                } else {
                    resId = 2131624492;
                }
                s.recordLabel.setText(resId);
                return;
            }

            case 4: {
                // 8 is View.GONE, so the status line stops taking layout space; its text is
                // cleared so stale text does not return when it is shown again.
                s.statusText.setVisibility(8);
                s.statusText.setText("");
                return;
            }

            case 5: {
                // Shows both manual control rows; the lens and extra controls then depend on
                // device model and codec.
                s.manualControlsA.setVisibility(View.VISIBLE);
                s.manualControlsB.setVisibility(View.VISIBLE);
                // On this fixed list of model names, compared ignoring case, both lens controls
                // and the extra control are hidden; elsewhere the extra control is shown, and the
                // lens controls are shown unless the codec is "raw".
                if (CameraActivity.deviceModel.equalsIgnoreCase("huaweimate30") || CameraActivity.deviceModel.equalsIgnoreCase("huaweimate30pro") || CameraActivity.deviceModel.equalsIgnoreCase("huaweip40lite") || CameraActivity.deviceModel.equalsIgnoreCase("huaweip40pro") || CameraActivity.deviceModel.equalsIgnoreCase("huaweip40") || CameraActivity.deviceModel.equalsIgnoreCase("huaweimate40") || CameraActivity.deviceModel.equalsIgnoreCase("huaweimate40pro") || CameraActivity.deviceModel.equalsIgnoreCase("huaweimate40rs") || CameraActivity.deviceModel.equalsIgnoreCase("honorv30")) {
                    s.lensControlA.setVisibility(View.GONE);
                    s.extraControl.setVisibility(View.GONE);
                    s.lensControlB.setVisibility(View.GONE);
                } else {
                    if (CameraActivity.videoCodec.equals("raw")) {
                        s.lensControlA.setVisibility(View.GONE);
                        s.lensControlB.setVisibility(View.GONE);
                    } else {
                        s.lensControlA.setVisibility(View.VISIBLE);
                        s.lensControlB.setVisibility(View.VISIBLE);
                    }
                    s.extraControl.setVisibility(View.VISIBLE);
                }
                return;
            }

            // Starts a recording. Every failure before the muxer check returns with a message,
            // leaving the session unconfigured.
            case 6: {
                // An audio status of -1 counts as no audio: with a volume set it triggers the
                // "Sound is off" notice, and every later audio step checks audioStatus > -1.
                CameraActivity.audioStatus = s.queryAudioStatus();
                if (CameraActivity.audioVolume > -1 && CameraActivity.audioStatus.equals(-1)) {
                    s.showMessage(1, "Sound is off");
                }
                s.elapsedOffset = 0L;
                s.appContext.getString(2131624635);
                // In high-speed mode the secondary rate is recorded, unless slow motion is on with
                // a secondary rate above the main one and a main rate other than 1. Example: high
                // speed, slow motion on, main 30, secondary 240 gives 30; the same with slow
                // motion off gives 240.
                s.recordFrameRate = s.frameController.isHighSpeed() && (!CameraActivity.slowMotion || CameraActivity.secondaryFrameRate <= CameraActivity.frameRate || CameraActivity.frameRate.equals(1)) ? CameraActivity.secondaryFrameRate : CameraActivity.frameRate;
                // With an alternate rate, the bitrate is scaled up by the frame-drop ratio and the
                // frame rate is scaled down by its inverse. Example: frameRate 30 and speedFactor
                // 4 give floor(7.5) = 7, so bitrateScale = 30/7 ≈ 4.29 and frameRateScale = 7/30 ≈
                // 0.23. Without one, both stay 1.0.
                s.bitrateScale = s.frameController.hasAlternateRate() ? (double) CameraActivity.frameRate / Math.floor((double) CameraActivity.frameRate / s.speedFactor) : 1.0;
                s.frameRateScale = s.frameController.hasAlternateRate() ? Math.floor((double) CameraActivity.frameRate / s.speedFactor) / CameraActivity.frameRate : 1.0;
                // Cleared on every start and set again only when a direct aux rate is selected
                // below.
                s.gyroBufferEnabled = false;
                int[] bufferSizes = s.getAudioRates();
                // The two rates from getAudioRates; the slow-motion branch uses the larger, and
                // the worker task later receives both.
                int bufferWidth = bufferSizes[0];
                int bufferHeight = bufferSizes[1];
                // These defaults mean no aux track (auxRate 0) and no high-speed scaling
                // (rateMultiplier 1); a gyroFrameSize of 0 selects the fallback entry count when
                // the aux index arrays are sized.
                int gyroFrameSize = 0;
                int rateMultiplier = 1;
                int auxRate = 0;
                // Selector values from 1 to 8999 are taken directly as the aux rate; 9997 and 9998
                // are special values handled only in slow motion.
                if (CameraActivity.audioStatus > -1 && CameraActivity.audioSelector > 0 && CameraActivity.audioSelector < 9000) {
                    auxRate = CameraActivity.audioSelector;
                    if (s.frameController.isHighSpeed()) {
                        // The aux rate is scaled by the high-speed ratio, rounded up. For example,
                        // 240 and 30 fps give a multiplier of 8, so the aux rate becomes
                        // audioSelector × 8.
                        rateMultiplier = (int) Math.ceil((double) Math.max(CameraActivity.frameRate, CameraActivity.secondaryFrameRate) / Math.min(CameraActivity.frameRate, CameraActivity.secondaryFrameRate));
                        auxRate = CameraActivity.audioSelector * rateMultiplier;
                    }
                    // Only this branch turns gyroBufferEnabled on; the slow-motion selectors leave
                    // it false.
                    s.gyroBufferEnabled = true;
                } else if (CameraActivity.slowMotion && CameraActivity.audioStatus > -1) {
                    if (CameraActivity.audioSelector.equals(9997)) {
                        // PCM kbit/s from the higher audio rate: 48000 × 32 / 1000 = 1536 for
                        // 16-bit stereo here, and 48000 × 64 / 1000 = 3072 for float in 9998.
                        auxRate = ((Math.max(bufferHeight, bufferWidth) * 32) / 1000);
                        // The audio chunk size, used later to turn aux bytes into an entry count
                        // as ceil(auxBytes / gyroFrameSize).
                        gyroFrameSize = CameraActivity.audioMinBufferSize * CameraActivity.audioBufferMultiple;
                    } else if (CameraActivity.audioSelector.equals(9998)) {
                        auxRate = ((Math.max(bufferHeight, bufferWidth) * 64) / 1000);
                        gyroFrameSize = CameraActivity.audioMinBufferSize * CameraActivity.audioBufferMultiple;
                    }
                }
                if (CameraActivity.slowMotion) {
                    // Slow motion hands buffering to native code; here the bitrate goes in as
                    // bit/s scaled by bitrateScale, while the heap path converts to Mbit/s first.
                    s.muxerHandle = NativeMuxer.createNativeBuffer((int) Math.round((double) CameraActivity.videoBitrate * s.bitrateScale), CameraActivity.frameRate, auxRate, CameraActivity.secondGroupEnabled, CameraActivity.maxBufferDepth, ParcelUtils2.unitMultiplier(s.timeUnit));
                    // A zero handle means allocation failed, and the start is abandoned before any
                    // session or recording state is touched.
                    if (s.muxerHandle == 0L) {
                        s.showMessage(1, "Native buffer allocation failed");
                        return;
                    }
                    // With videoBuffers null, the readiness check below is skipped, because the
                    // native handle carries the buffering.
                    s.videoBuffers = null;
                } else {
                    // A zero handle tells later steps to use the in-memory buffers instead of
                    // NativeMuxer.
                    s.muxerHandle = 0L;
                    // The buffers are sized in Mbit/s; the encoder's bitrate is in bit/s.
                    int videoRate = (int) Math.round((double) CameraActivity.videoBitrate / 1.0E6 * s.bitrateScale);
                    int bufferFrameRate = CameraActivity.frameRate;
                    // Room the heap can still grow into: maximum heap minus the part in use.
                    // Example: max 512 MB, total 200 MB and free 50 MB leave 362 MB.
                    long freeMemory = Runtime.getRuntime().maxMemory()
                            - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
                    boolean gyroRequested = CameraActivity.secondGroupEnabled;
                    int maxSeconds = CameraActivity.maxBufferDepth;
                    long unitMultiplier = ParcelUtils2.unitMultiplier(s.timeUnit);
                    TwoTrackBuffer buffer = new TwoTrackBuffer();
                    // Every index, flag and timestamp starts at zero or false; codecState starts
                    // at 1 and tolerance at 50 until sizing overwrites them, and lastFrameIndex 0
                    // means not yet ready.
                    buffer.lastFrameIndex = 0;
                    buffer.codecState = 1;
                    buffer.activeTrack = 0;
                    buffer.auxWriteSnapshot = 0;
                    buffer.auxSecondWriteSnapshot = 0;
                    buffer.primarySizes = new int[2][];
                    buffer.primaryTimestamps = new long[2][];
                    buffer.primaryDurations = new long[2][];
                    buffer.primaryFlags = new int[2][];
                    buffer.primaryOffsets = new int[2][];
                    buffer.primaryTrackIds = new int[2][];
                    buffer.auxSizes = new int[2][];
                    buffer.auxTimestamps = new long[2][];
                    buffer.auxFlags = new int[2][];
                    buffer.auxOffsets = new int[2][];
                    buffer.gyroSizes = new int[2][];
                    buffer.gyroTimestamps = new long[2][];
                    buffer.gyroFlags = new int[2][];
                    buffer.gyroOffsets = new int[2][];
                    buffer.primaryReadIndex = 0;
                    buffer.secondaryReadIndex = 0;
                    buffer.auxReadIndex = 0;
                    buffer.auxSecondReadIndex = 0;
                    buffer.groupTwoPrimaryReadIndex = 0;
                    buffer.groupTwoSecondaryReadIndex = 0;
                    buffer.primaryFull = false;
                    buffer.secondaryFull = false;
                    buffer.auxFull = false;
                    buffer.auxSecondFull = false;
                    buffer.primaryEos = false;
                    buffer.secondaryEos = false;
                    buffer.primaryWriteIndex = 0;
                    buffer.secondaryWriteIndex = 0;
                    buffer.auxWriteIndex = 0;
                    buffer.auxSecondWriteIndex = 0;
                    buffer.groupTwoPrimaryWriteIndex = 0;
                    buffer.groupTwoSecondaryWriteIndex = 0;
                    buffer.primaryReading = false;
                    buffer.secondaryReading = false;
                    buffer.auxReading = false;
                    buffer.auxSecondReading = false;
                    buffer.primaryPendingEos = false;
                    buffer.secondaryPendingEos = false;
                    buffer.auxStartTimeUs = 0L;
                    buffer.maxTimestampUs = 0L;
                    buffer.lastAuxTimeUs = 0L;
                    buffer.groupTwoFinished = false;
                    buffer.auxFinished = false;
                    buffer.finished = false;
                    buffer.keyframeTimeUs = 0L;
                    buffer.lastSecondaryTimeUs = 0L;
                    buffer.syncTimeUs = 0L;
                    buffer.auxEndTimeUs = 0L;
                    buffer.lastState = 0;
                    buffer.pendingTrackMask = 0;
                    buffer.tolerance = 50L;
                    buffer.capacityLimit = 0;
                    buffer.resetFlag = false;
                    buffer.pausedFlag = false;
                    buffer.hasAuxTrack = false;
                    buffer.hasSecondGroup = false;
                    // durationUs and frameDuration receive the time-unit multiplier and the buffer
                    // frame rate as they stand.
                    buffer.durationUs = unitMultiplier;
                    buffer.frameDuration = bufferFrameRate;
                    float bitrate = videoRate;
                    float auxBitrate = auxRate;
                    // Seconds of footage that fit into a quarter of the free heap
                    if ((buffer.codecState = (int) Math.floor(freeMemory * 8.0F / 4.0F / 1E06F / (auxBitrate / 1000.0F + bitrate))) < 1) {
                        // Worked through: 400,000,000 free bytes give 800 Mbit for a quarter; at
                        // 100 Mbit/s video and 1536 kbit/s aux that is 800 / 101.536 ≈ 7.88,
                        // floored to 7 seconds. Any result below 1 is raised to 1.
                        buffer.codecState = 1;
                    }
                    // Capped at the configured maximum depth, then halved with rounding for
                    // high-speed ratios above 4, so 7 seconds becomes round(3.5) = 4.
                    if (buffer.codecState > maxSeconds) {
                        buffer.codecState = maxSeconds;
                    }
                    if (rateMultiplier > 4) {
                        buffer.codecState = Math.round(buffer.codecState / 2.0F);
                    }
                    // Frame slots assume at least 10 fps, so very low rates still get room; 30 fps
                    // × 7 s gives a capacityLimit of 210.
                    int minFrameRate = bufferFrameRate < 10 ? 10 : bufferFrameRate;
                    int seconds = buffer.codecState;
                    int frameCapacity = buffer.capacityLimit = minFrameRate * seconds;
                    // Tolerance drops from its initial 50 to 0 once sizing is done.
                    buffer.tolerance = 0L;
                    // Bytes per half for video are seconds × Mbit/s × 1,000,000 / 8, so 7 × 100
                    // gives 87,500,000; Math.round on a float caps anything larger at
                    // Integer.MAX_VALUE.
                    int videoBytes = Math.round(seconds * bitrate * 1E06F / 8.0F);
                    int auxBytes;
                    if (auxRate > 0) {
                        buffer.hasAuxTrack = true;
                        // Aux halves hold twice the seconds of aux data: 7 × 2 × 1536 kbit/s ×
                        // 1000 / 8 = 2,688,000 bytes.
                        auxBytes = Math.round(buffer.codecState * 2.0F * auxBitrate * 1000.0F / 8.0F);
                    } else {
                        auxBytes = 0;
                    }
                    int gyroBytes;
                    if (gyroRequested) {
                        buffer.hasSecondGroup = true;
                        // Gyro halves get 3000 bytes per buffered second, so 21,000 for 7 seconds.
                        gyroBytes = Math.round(buffer.codecState * 3000.0F);
                    } else {
                        gyroBytes = 0;
                    }
                    allocation: {
                        // Both halves of every enabled buffer are summed in long arithmetic and
                        // compared with free heap; if they do not fit, status -2 is set and
                        // nothing is allocated.
                        if (gyroBytes * 2L + (auxBytes * 2L + videoBytes * 2L) > freeMemory) {
                            buffer.lastFrameIndex = -2;
                        } else {
                            // The labelled blocks let a failed step jump straight to storing the
                            // buffer with its status code, skipping every later allocation and the
                            // final ready mark.
                            videoAllocation: {
                                int entryCount;
                                try {
                                    buffer.primaryBuffer = ByteBuffer.allocateDirect(videoBytes);
                                    buffer.secondaryBuffer = ByteBuffer.allocateDirect(videoBytes);
                                    // Ten index entries per frame slot, so 210 slots give 2100
                                    // entries per half.
                                    entryCount = frameCapacity * 10;
                                } catch (OutOfMemoryError e) {
                                    // Status -3 marks a failed video byte buffer.
                                    buffer.lastFrameIndex = -3;
                                    AppHelper.reportError(e);
                                    e.printStackTrace();
                                    break videoAllocation;
                                }
                                // Declared outside the try so the aux and gyro arrays can reuse
                                // them; every catch that could leave them unset leaves the block.
                                Class intType;
                                Class longType;
                                try {
                                    int[] videoSizeDims = new int[2];
                                    videoSizeDims[1] = entryCount;
                                    videoSizeDims[0] = 2;
                                    intType = int.class;
                                    // Array.newInstance with dimensions {2, entryCount} yields an
                                    // int[2][entryCount], one row per buffer half; every index
                                    // array below has this shape.
                                    buffer.primarySizes = (int[][]) Array.newInstance(intType, videoSizeDims);
                                    int[] videoTimestampDims = new int[2];
                                    videoTimestampDims[1] = entryCount;
                                    videoTimestampDims[0] = 2;
                                    longType = long.class;
                                    buffer.primaryTimestamps = (long[][]) Array.newInstance(longType, videoTimestampDims);
                                    int[] videoDurationDims = new int[2];
                                    videoDurationDims[1] = entryCount;
                                    videoDurationDims[0] = 2;
                                    buffer.primaryDurations = (long[][]) Array.newInstance(longType, videoDurationDims);
                                    int[] videoFlagDims = new int[2];
                                    videoFlagDims[1] = entryCount;
                                    videoFlagDims[0] = 2;
                                    buffer.primaryFlags = (int[][]) Array.newInstance(intType, videoFlagDims);
                                    int[] videoOffsetDims = new int[2];
                                    videoOffsetDims[1] = entryCount;
                                    videoOffsetDims[0] = 2;
                                    buffer.primaryOffsets = (int[][]) Array.newInstance(intType, videoOffsetDims);
                                    int[] videoTrackIdDims = new int[2];
                                    videoTrackIdDims[1] = entryCount;
                                    videoTrackIdDims[0] = 2;
                                    buffer.primaryTrackIds = (int[][]) Array.newInstance(intType, videoTrackIdDims);
                                } catch (OutOfMemoryError e) {
                                    // This catch sets no code, so lastFrameIndex stays 0 and the
                                    // user sees "Buffer is not ready".
                                    AppHelper.reportError(e);
                                    e.printStackTrace();
                                    break videoAllocation;
                                }
                                if (buffer.hasAuxTrack) {
                                    try {
                                        buffer.auxBuffer = ByteBuffer.allocateDirect(auxBytes);
                                        buffer.auxSecondBuffer = ByteBuffer.allocateDirect(auxBytes);
                                    } catch (OutOfMemoryError e) {
                                        // Status -4 marks a failed aux buffer here and failed aux
                                        // index arrays below; both show the video-buffer message.
                                        buffer.lastFrameIndex = -4;
                                        AppHelper.reportError(e);
                                        e.printStackTrace();
                                        break allocation;
                                    }
                                    // Entries per stored second, times three: with a known chunk
                                    // size it is ceil(auxBytes / gyroFrameSize), otherwise 48 per
                                    // rate multiple, e.g. 48 × (7 × 3) = 1008 entries per half.
                                    int auxEntryCount = (gyroFrameSize > 0 ? (int) Math.ceil((float) auxBytes / gyroFrameSize) : rateMultiplier * 48)
                                            * (buffer.codecState * 3);
                                    try {
                                        int[] auxSizeDims = new int[2];
                                        auxSizeDims[1] = auxEntryCount;
                                        auxSizeDims[0] = 2;
                                        buffer.auxSizes = (int[][]) Array.newInstance(intType, auxSizeDims);
                                        int[] auxTimestampDims = new int[2];
                                        auxTimestampDims[1] = auxEntryCount;
                                        auxTimestampDims[0] = 2;
                                        buffer.auxTimestamps = (long[][]) Array.newInstance(longType, auxTimestampDims);
                                        int[] auxFlagDims = new int[2];
                                        auxFlagDims[1] = auxEntryCount;
                                        auxFlagDims[0] = 2;
                                        buffer.auxFlags = (int[][]) Array.newInstance(intType, auxFlagDims);
                                        int[] auxOffsetDims = new int[2];
                                        auxOffsetDims[1] = auxEntryCount;
                                        auxOffsetDims[0] = 2;
                                        buffer.auxOffsets = (int[][]) Array.newInstance(intType, auxOffsetDims);
                                    } catch (OutOfMemoryError e) {
                                        buffer.lastFrameIndex = -4;
                                        AppHelper.reportError(e);
                                        e.printStackTrace();
                                        break allocation;
                                    }
                                }
                                if (buffer.hasSecondGroup) {
                                    try {
                                        // Gyro halves wrap heap arrays kept in groupTwo*Bytes,
                                        // unlike the video and aux halves, which are direct
                                        // buffers.
                                        buffer.groupTwoPrimaryBuffer = ByteBuffer.wrap(buffer.groupTwoPrimaryBytes = new byte[gyroBytes]);
                                        buffer.groupTwoSecondaryBuffer = ByteBuffer.wrap(buffer.groupTwoSecondaryBytes = new byte[gyroBytes]);
                                    } catch (OutOfMemoryError e) {
                                        // Status -5 marks failed gyro storage and is reported with
                                        // the gyrodata message.
                                        buffer.lastFrameIndex = -5;
                                        AppHelper.reportError(e);
                                        e.printStackTrace();
                                        break allocation;
                                    }
                                    try {
                                        // Gyro index arrays hold 1000 entries per buffered second
                                        // per half.
                                        int gyroSizeCount = buffer.codecState * 1000;
                                        int[] gyroSizeDims = new int[2];
                                        gyroSizeDims[1] = gyroSizeCount;
                                        gyroSizeDims[0] = 2;
                                        buffer.gyroSizes = (int[][]) Array.newInstance(intType, gyroSizeDims);
                                        int gyroTimestampCount = buffer.codecState * 1000;
                                        int[] gyroTimestampDims = new int[2];
                                        gyroTimestampDims[1] = gyroTimestampCount;
                                        gyroTimestampDims[0] = 2;
                                        buffer.gyroTimestamps = (long[][]) Array.newInstance(longType, gyroTimestampDims);
                                        int gyroFlagCount = buffer.codecState * 1000;
                                        int[] gyroFlagDims = new int[2];
                                        gyroFlagDims[1] = gyroFlagCount;
                                        gyroFlagDims[0] = 2;
                                        buffer.gyroFlags = (int[][]) Array.newInstance(intType, gyroFlagDims);
                                        int gyroOffsetCount = buffer.codecState * 1000;
                                        int[] gyroOffsetDims = new int[2];
                                        gyroOffsetDims[1] = gyroOffsetCount;
                                        gyroOffsetDims[0] = 2;
                                        buffer.gyroOffsets = (int[][]) Array.newInstance(intType, gyroOffsetDims);
                                    } catch (OutOfMemoryError e) {
                                        buffer.lastFrameIndex = -5;
                                        AppHelper.reportError(e);
                                        e.printStackTrace();
                                        break allocation;
                                    }
                                }
                                // Reached only when the video, aux and gyro steps all succeeded; 1
                                // is the only value the check below accepts.
                                buffer.lastFrameIndex = 1;
                            }
                        }
                    }
                    // Stored even on failure so the check below can read the status code.
                    s.videoBuffers = buffer;
                }
                TwoTrackBuffer currentBuffers = s.videoBuffers;
                // Only the in-memory path is checked here, since native failures already returned.
                // Codes map to messages: -2 memory, -3 or -4 video, -5 gyro, anything else not
                // ready.
                if (currentBuffers != null && !currentBuffers.lastFrameIndex.equals(1)) {
                    s.showMessage(1, s.videoBuffers.lastFrameIndex.intValue() == -2 ? "Available memory is less than required"
                            : s.videoBuffers.lastFrameIndex.intValue() == -3 || s.videoBuffers.lastFrameIndex.intValue() == -4
                            ? "Video buffer was not initialized"
                            : s.videoBuffers.lastFrameIndex.intValue() == -5 ? "Gyrodata buffer was not initialized"
                            : "Buffer is not ready");
                    return;
                }
                // Session flags are cleared before the session is configured, so nothing from an
                // earlier recording counts as ready or stopping.
                s.frameController.resetSession();
                s.sessionReady = false;
                s.sessionStarted = false;
                s.stopRequested = false;
                // startHdr runs only in color mode 1, with white balance unlocked and a positive
                // lock delay.
                if (CameraActivity.colorMode == 1 && !s.awbLocked && CameraActivity.whiteBalanceLockDelay > 0) {
                    s.startHdr();
                } else if (CameraActivity.colorMode.equals(0)) {
                    CameraActivity.whiteBalanceLockDelay.getClass();
                }
                // Focus lock starts under the matching rule: focus-lock mode 1, not already
                // active, and a positive delay.
                if (CameraActivity.focusLockMode == 1 && !s.focusLockActive && CameraActivity.focusLockDelay > 0) {
                    s.startFocusLock();
                }
                AppHelper.setImmersiveMode(s.activity, false);
                s.sessionActive = true;
                s.frameController.configureSession(false, false, false, true);
                s.frameController.prepareOutputs();
                s.frameController.setRecording(true);
                s.startVideoSession();
                // Slow motion counts as active only with a high-speed session, a locked frame rate
                // and a main rate above the secondary rate.
                s.slowMotionActive = CameraActivity.slowMotion && s.frameController.isHighSpeed() && s.lockedFrameRate && CameraActivity.frameRate > CameraActivity.secondaryFrameRate;
                // Computed in floating point, so secondary 30 over main 120 gives 0.25.
                s.slowMotionRatio = (double) CameraActivity.secondaryFrameRate / CameraActivity.frameRate;
                s.baseTimestamp = 0L;
                if (CameraActivity.autoStartDelay > 0 || s.frameController.isHighSpeed() && !s.lockedFrameRate) {
                    Math.round(1E06F / s.recordFrameRate);
                    if (s.frameController.isHighSpeed() && !s.lockedFrameRate) {
                        Math.round(1E06F / CameraActivity.frameRate);
                    }
                }
                s.frameIndex = 0;
                // Roughly one keyframe every third of a second: 30 fps gives 10 and 24 fps gives
                // 8; a rate of 1 resets it to 0 further down.
                s.keyframeInterval = (int) Math.ceil((float) CameraActivity.frameRate / 3.0f);
                // The orientation request computed for the current display is skipped when the
                // activity is gone.
                if (s.activity != null) {
                    s.activity.setRequestedOrientation(CameraMathUtils.getScreenOrientation(s.activity, s.display));
                }
                // Preview-only sessions skip the reconfiguration and both the recorder and
                // renderer setup paths.
                if (!s.isPreviewOnly()) {
                    if (s.needsReconfigure()) {
                        // suppressUpdates is false only around this session update and is left
                        // true afterwards.
                        s.suppressUpdates = false;
                        s.updateSessionParams(false, true);
                        s.suppressUpdates = true;
                        s.frameController.renderEnabled = true;
                    }
                    // The fast-start path flushes pending frames and restarts the recorder helper;
                    // otherwise, dual-camera sessions outside the default mode set the four
                    // renderer flags and activate the renderer.
                    if (CameraActivity.delayedStartMode.equals(0) && CameraActivity.fastStartMode.equals(2)) {
                        s.frameController.flushFrames();
                        s.recorderHelper.reset();
                        s.recorderHelper.start();
                    } else if (CameraActivity.isDualCamera() && !CameraActivity.sessionMode.equals(CameraActivity.defaultSessionMode)) {
                        SurfaceRenderer renderer = s.renderer;
                        if (renderer != null) {
                            renderer.mainReady = false;
                            renderer.overlayReady = true;
                            renderer.previewReady = false;
                            renderer.snapshotReady = true;
                        }
                        s.setRendererActive(true);
                    }
                }
                // Each of these three preview aids turns on when its own setting is 2, and all
                // three turn on when fastStartMode is 2.
                if (CameraActivity.hdrPreviewEnabled.equals(2) || CameraActivity.fastStartMode.equals(2)) {
                    s.frameController.enableHdrPreview();
                }
                if (CameraActivity.waveformEnabled.equals(2) || CameraActivity.fastStartMode.equals(2)) {
                    s.frameController.enableWaveform();
                }
                if (CameraActivity.histogramEnabled.equals(2) || CameraActivity.fastStartMode.equals(2)) {
                    s.frameController.refreshPreview();
                }
                s.refreshOutputs();
                s.refreshRecordLayout();
                if (CameraActivity.pauseOnStart.equals(2)) {
                    s.frameController.resetTimer();
                }
                // Per-recording timestamps, offsets, counters and flags start from zero;
                // waitingForKeyframe is the one flag set true.
                s.recordStartTime = 0L;
                s.pauseStartTime = 0L;
                s.pausedDuration = 0L;
                s.lastFrameTime = 0L;
                s.lastAudioTime = 0L;
                s.gyroActive = false;
                s.isRecording = false;
                s.stopPending = false;
                s.videoPtsOffset = 0L;
                s.audioPtsOffset = 0L;
                s.gyroPtsOffset = 0L;
                s.firstFrameWritten = false;
                s.videoFrameCount = 0;
                s.audioFrameCount = 0;
                s.resetCodecState();
                s.droppedFrameCount = 0;
                s.videoEos = false;
                s.audioEos = false;
                s.waitingForKeyframe = true;
                s.bufferOverflow = false;
                AudioTimestamp audioTimestamp = new AudioTimestamp();
                s.audioLevel = 0.0f;
                // Resets the drop counter to 0, clears its red state and posts a redraw on the
                // view's own handler.
                RecordingDropsView dv = s.dropsView;
                dv.firstUpdate = true;
                dv.setRed(false);
                dv.dropsText = String.valueOf(0);
                dv.placeholderText = "0";
                dv.handler.post(new InvalidateTask(dv, 1));
                s.pendingCount = 0;
                s.previousFlag = 0;
                s.sensorOffset = s.computeSensorOffset();
                if (s.muxerHandle != 0L) {
                    NativeMuxer.getBufferSize(s.muxerHandle);
                } else {
                    s.videoBuffers.primaryCapacity();
                }
                s.recordFrameRate.getClass();
                if (s.muxerHandle != 0L) {
                    NativeMuxer.getSeconds(s.muxerHandle);
                } else {
                    int bufferSeconds = s.videoBuffers.codecState;
                }
                // Overrides the interval computed above, which would be 1 for a rate of 1.
                if (CameraActivity.frameRate.equals(1)) {
                    s.keyframeInterval = 0;
                }
                s.startOffset = s.computeStartTime(s.recordMode);
                // The start sound plays only when enabled and a sound pool exists; any exception
                // from it is ignored, so recording continues.
                if (CameraActivity.soundEffectsEnabled) {
                    try {
                        if (CameraActivity.soundPool != null) {
                            CameraActivity.soundPool.play(CameraActivity.soundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        }
                    } catch (Exception e2) {
                    }
                }
                // Queues from an earlier recording are emptied before the muxer check.
                s.pendingFrames.clear();
                s.pendingAudio.clear();
                s.lastStatus = -1;
                // If the muxer is not ready, resources are released and the start ends before
                // isRecording is set.
                if (!s.muxerReady()) {
                    s.showMessage(1, "Problem when creating a Muxer");
                    s.releaseResources();
                    return;
                }
                // isRecording becomes true only after every check above has passed.
                s.isRecording = true;
                s.startCodec();

                MediaCodec videoCodec = s.getVideoCodec();
                if (videoCodec != null) {
                    Bundle bundle = new Bundle();
                    // In MediaCodec parameters, drop-input-frames 0 lets the encoder take input
                    // frames and request-sync asks it for a sync frame soon; a failure is logged
                    // and the start carries on.
                    bundle.putInt("drop-input-frames", 0);
                    bundle.putInt("request-sync", 0);
                    try {
                        videoCodec.setParameters(bundle);
                    } catch (Exception e3) {
                        s.logException(e3, new Pair[0]);
                        e3.printStackTrace();
                    }
                }
                // The audio worker starts only when audio is available and the selector is
                // positive, and not once the executor is shut down.
                if (CameraActivity.audioStatus > -1 && CameraActivity.audioSelector > 0) {
                    s.gyroActive = true;
                    boolean rawCapture = CameraActivity.videoCodec.equals("raw");
                    if (!CameraActivity.workerExecutor.isShutdown()) {
                        // The second audio rate goes first.
                        CameraActivity.workerExecutor.execute(new MuxerTask(s, rawCapture, bufferHeight, bufferWidth));
                    }
                }
                // startOnReady 1 starts audio immediately; any other value leaves it for later.
                if (CameraActivity.startOnReady.equals(1)) {
                    s.startAudio();
                    return;
                }
                return;
            }

            case 7: {
                // Counterpart of task 5: hides both manual rows and both lens controls but leaves
                // the extra control as it is.
                s.manualControlsA.setVisibility(View.GONE);
                s.manualControlsB.setVisibility(View.GONE);
                s.lensControlA.setVisibility(View.GONE);
                s.lensControlB.setVisibility(View.GONE);
                return;
            }

            case 8: {
                // The zoom view shows when manual focus exists or a positive zoom value is set.
                if (s.manualFocusAvailable || CameraActivity.zoomValue > 0.0f) {
                    s.zoomView.setVisibility(View.VISIBLE);
                    s.zoomView.setEnabled(true);
                } else {
                    s.zoomView.setVisibility(View.GONE);
                    s.zoomView.setEnabled(false);
                }
                if (s.manualFocusAvailable) {
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE; invisible focus buttons keep
                    // their layout space.
                    s.manualFocusButton.setVisibility(0);
                } else {
                    s.manualFocusButton.setVisibility(4);
                }

                if (s.touchFocusAvailable) {
                    s.touchFocusButton.setVisibility(View.VISIBLE);
                } else {
                    // Without touch focus the zoom panel is hidden too.
                    s.touchFocusButton.setVisibility(View.INVISIBLE);
                    s.zoomPanel.setVisibility(View.GONE);
                }

                if (s.autoFocusAvailable) {
                    s.autoFocusButton.setVisibility(View.VISIBLE);
                } else {
                    s.autoFocusButton.setVisibility(View.INVISIBLE);
                }
                // Task 12 follows on the UI thread to settle the zoom-mode button.
                s.activity.runOnUiThread(new UiTaskRunner(s, 12));
                return;
            }

            case 9: {
                // Leaves zoom mode and turns the zoom view's zoom state off.
                CameraActivity.zoomMode = 0;
                s.zoomView.setZoom(false);
                return;
            }

            case 10: {
                float[] currentZoomValues = s.zoomValues;
                // Nothing is built when there is no zoom value or only one.
                if (currentZoomValues == null || currentZoomValues.length <= 1) {
                    return;
                }
                for (float zoomLevel : currentZoomValues) {
                    // One 44 dp square button per zoom value, tagged "zoomvalue" plus the value so
                    // it can be found again.
                    Button zoomIcon = new Button(s.previewContainer.getContext());
                    zoomIcon.setLayoutParams(new LinearLayout.LayoutParams(CameraMathUtils.dpToPx(44.0f), CameraMathUtils.dpToPx(44.0f)));
                    zoomIcon.setBackgroundResource(2131165315);
                    zoomIcon.setMinHeight(0);
                    zoomIcon.setMinWidth(0);
                    zoomIcon.setClickable(true);
                    zoomIcon.setFocusable(true);
                    zoomIcon.setDuplicateParentStateEnabled(false);
                    // Raw or integer labels use the float as tag and show it rounded to one
                    // decimal, so 2.345 shows "x2.3"; otherwise formatZoomLabel supplies both.
                    if (CameraActivity.useRawZoomLabels || CameraActivity.useIntZoomLabels) {
                        zoomIcon.setTag("zoomvalue" + zoomLevel);
                    } else {
                        zoomIcon.setTag("zoomvalue" + CameraActivity.formatZoomLabel(zoomLevel));
                    }
                    // Unit 1 is dp, so the text is 11 dp.
                    zoomIcon.setTextSize(1, 11.0f);
                    zoomIcon.setTextColor(ThemeColors.textColor);
                    zoomIcon.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    zoomIcon.setAllCaps(false);
                    zoomIcon.setLineSpacing(0.0f, 0.7f);
                    if (CameraActivity.useRawZoomLabels || CameraActivity.useIntZoomLabels) {
                        zoomIcon.setText("x" + (Math.round(zoomLevel * 10.0f) / 10.0f));
                    } else {
                        zoomIcon.setText("x" + String.valueOf(CameraActivity.formatZoomLabel(zoomLevel)));
                    }
                    // A click applies this button's zoom level, and the button is added to its
                    // parent on the UI thread.
                    zoomIcon.setOnClickListener(new ScaleClickListener(s, zoomLevel, 1));
                    s.activity.runOnUiThread(new AddViewRunnable(s, zoomIcon, 1));
                }
                s.updateZoomUi();
                return;
            }

            case 11: {
                // Only color mode 1 rewrites the white-balance keys: fast color correction, auto
                // white balance, and the lock taken from awbLocked. The request is reapplied in
                // every mode.
                if (CameraActivity.colorMode.equals(1)) {
                    if (s.captureBuilder != null) {
                        s.captureBuilder.set(CaptureRequest.COLOR_CORRECTION_MODE, 1);
                        s.captureBuilder.set(CaptureRequest.CONTROL_AWB_MODE, 1);
                        if (s.awbLocked) {
                            s.captureBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, true);
                        } else {
                            s.captureBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, false);
                        }
                    }
                }
                s.applyRequest(s.captureBuilder, false);
                return;
            }

            case 12: {
                updateFocusViewVisibility();
                return;
            }

            case 13:
                updateFocusModeButtons();
                return;

            case 14: {
                s.focusIndicator.setSelected(false);
                return;
            }

            case 15: {
                resetAutoFocus();
                return;
            }

            case 16: {
                s.overlayView.setVisibility(View.INVISIBLE);
                s.overlayView.setFocusable(false);
                s.overlayView.setClickable(false);
                return;
            }

            case 17: {
                s.overlayView.setVisibility(View.VISIBLE);
                s.overlayView.setFocusable(true);
                s.overlayView.setClickable(true);
                return;
            }

            case 18:
                notifyTextureViewsReady();
                return;

            case 19:
                applyZoomLevels();
                return;

            case 20:
                syncHeButtonState();
                return;

            case 21:
                setPresetCurveBugFix();
                return;

            case 22:
                resetTonemapCurve();
                return;

            case 23: {
                resumePreview();
                return;
            }

            case 24: {
                triggerAutoFocus();
                return;
            }

            case 25: {
                submitWorkerTask();
                return;
            }

            case 26: {
                submitWorkerTaskAlt();
                return;
            }

            case 27: {
                onSessionReset();
                return;
            }

            case 28: {
                updateGfVisibility();
                return;
            }

            default: {
                // Resets the white-balance button to unselected, with the same icon task 0 uses
                // when unlocking.
                s.awbButton.setSelected(false);
                s.awbButton.setCompoundDrawablesWithIntrinsicBounds(0, 2131165393, 0, 0);
                // The button shows only in color mode 1; otherwise the mode label appears when a
                // front or wide sensor exists in color mode 0, and its icon follows lensMode.
                if (CameraActivity.colorMode.equals(1)) {
                    s.awbButton.setVisibility(View.VISIBLE);
                } else {
                    s.awbButton.setVisibility(View.GONE);
                    if ((s.hasFrontSensor || s.hasWideSensor) && CameraActivity.colorMode.equals(0)) {
                        s.modeLabel.setVisibility(View.VISIBLE);
                        if (CameraActivity.lensMode.equals(0)) {
                            s.modeLabel.setCompoundDrawablesWithIntrinsicBounds(0, 2131165527, 0, 0);
                        } else {
                            s.modeLabel.setCompoundDrawablesWithIntrinsicBounds(0, 2131165528, 0, 0);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Zoom mode with a positive zoom value takes priority: only the zoom button is selected, and
     * the current focus mode is marked with activation instead. Outside zoom mode, activation is
     * cleared and exactly one focus button is selected, falling back to auto when the chosen mode
     * is unavailable.
     */
    private final void updateFocusModeButtons() {
        if (CameraActivity.zoomMode.equals(1) && CameraActivity.zoomValue > 0.0f) {

            host.autoFocusButton.setSelected(false);
            host.touchFocusButton.setSelected(false);
            host.manualFocusButton.setSelected(false);
            host.zoomModeButton.setSelected(true);

            host.updateFocusUi();
            host.zoomPanel.setVisibility(View.GONE);
            // Marks which focus mode stays in effect underneath zoom mode.
            if (CameraActivity.focusMode.equals("auto")) {
                host.autoFocusButton.setActivated(true);
            } else if (CameraActivity.focusMode.equals("touch")) {
                host.touchFocusButton.setActivated(true);
            } else if (CameraActivity.focusMode.equals("manual")) {
                host.manualFocusButton.setActivated(true);
            }
            return;
        } else {
            host.autoFocusButton.setActivated(false);
            host.touchFocusButton.setActivated(false);
            host.manualFocusButton.setActivated(false);
        }
        host.updateFocusUi();
        // Manual and touch are selected only when available, and anything else selects auto; the
        // touch case leaves the zoom panel's visibility unchanged.
        if (CameraActivity.focusMode.equals("manual") && host.manualFocusAvailable) {
            host.autoFocusButton.setSelected(false);
            host.touchFocusButton.setSelected(false);
            host.manualFocusButton.setSelected(true);
            host.zoomModeButton.setSelected(false);
            host.zoomPanel.setVisibility(View.GONE);
        } else if (CameraActivity.focusMode.equals("touch") && host.touchFocusAvailable) {
            host.autoFocusButton.setSelected(false);
            host.touchFocusButton.setSelected(true);
            host.manualFocusButton.setSelected(false);
            host.zoomModeButton.setSelected(false);
        } else {
            host.autoFocusButton.setSelected(true);
            host.touchFocusButton.setSelected(false);
            host.manualFocusButton.setSelected(false);
            host.zoomModeButton.setSelected(false);
            host.zoomPanel.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing without a capture builder. Otherwise it switches autofocus to auto mode, sets
     * the vendor focus key to 1 on a fixed list of models, and applies the request. It then flags
     * that autofocus was requested and calls applyRequestSettings.
     */
    private final void resetAutoFocus() {
        if (host.captureBuilder == null) {
            return;
        }
        host.captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_AUTO));
        if (CameraActivity.deviceModel.equalsIgnoreCase("lgv35") || CameraActivity.deviceModel.equalsIgnoreCase("lgv40") || CameraActivity.deviceModel.equalsIgnoreCase("lgg7")) {
            try {
                host.captureBuilder.set(CameraVendorKeys.mwFocusModeKey, (Integer) 1);
            } catch (Exception e) {
                host.logException(e, new Pair[0]);
                e.printStackTrace();
            }
        }
        host.applyRequest(host.captureBuilder, false);
        host.autoFocusRequested = true;
        host.applyRequestSettings();
    }

    /**
     * The step is scheduled with 300 as its delay argument, and its final flag is true only when
     * textures are awaited and ready in exposure mode 2.
     */
    private final void notifyTextureViewsReady() {
        host.scheduleStep("allTextureViewsReady", false, 300, CameraActivity.waitForTextures && host.frameController.isTextureReady() && CameraActivity.exposureMode.equals(2));
        // Logs the timing event under the same name as the scheduled step.
        host.frameController.logTimingEvent("allTextureViewsReady");
    }

    /**
     * Variable zoom uses every entry of zoomTable, which must then be non-null; fixed zoom uses
     * zoomList only with at least two entries. Either way a screen update follows on the UI
     * thread.
     */
    private final void applyZoomLevels() {
        if (host.usesVariableZoom()) {
            float[] array = host.zoomTable;
            for (float f : array) {
                host.addZoomLevel(f);
            }
        } else {
            float[] array = host.zoomList;
            if (array != null && array.length > 1) {
                for (float f : array) {
                    host.addZoomLevel(f);
                }
            }
        }
        host.activity.runOnUiThread(new ScreenUpdateTask(host, 1));
    }

    private final void syncHeButtonState() {
        // Mirrors the static heEnabled setting onto the button's selected state.
        host.heButton.setSelected(CameraActivity.heEnabled);
    }

    private final void setPresetCurveBugFix() {
        // Schedules the named step with no delay and a false final flag.
        host.scheduleStep("setPresetCurve for bugFix", false, 0, false);
    }

    /**
     * Only tonemap mode 0 changes the request. The tonemap mode, preset curve and white-balance
     * mode keys go to setRequestKeys, then session parameters are updated, with the second flag
     * true only for an active session outside the default mode. Updates are suppressed, the base
     * request is applied and the recorder helper refreshed; rendering is enabled in every mode.
     */
    private final void resetTonemapCurve() {
        if (CameraActivity.tonemapMode.equals(0)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(CaptureRequest.TONEMAP_MODE.getName());
            arrayList.add(CaptureRequest.TONEMAP_PRESET_CURVE.getName());
            arrayList.add(CaptureRequest.CONTROL_AWB_MODE.getName());
            host.setRequestKeys(arrayList, false);
            host.updateSessionParams(false, host.sessionActive && !CameraActivity.sessionMode.equals(CameraActivity.defaultSessionMode));
            host.suppressUpdates = true;
            host.applyBaseRequest(host.captureBuilder);
            host.recorderHelper.refresh();
        }
        host.frameController.renderEnabled = true;
    }

    private final void resumePreview() {
        host.frameController.startPreview();
    }

    /**
     * Does nothing without a builder. The applied request turns autofocus off with an idle
     * trigger; the cancel trigger, and vendor focus value 0 on a fixed list of models, are then
     * written to the builder and go out with the next request built from it.
     */
    private final void triggerAutoFocus() {
        if (host.captureBuilder != null) {
            host.captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, Integer.valueOf(CaptureRequest.CONTROL_AF_TRIGGER_IDLE));
            host.captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_OFF));
            host.applyRequest(host.captureBuilder, false);

            host.captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, Integer.valueOf(CaptureRequest.CONTROL_AF_TRIGGER_CANCEL));
            if (CameraActivity.deviceModel.equalsIgnoreCase("lgv30") || CameraActivity.deviceModel.equalsIgnoreCase("lgv35") || CameraActivity.deviceModel.equalsIgnoreCase("lgv40") || CameraActivity.deviceModel.equalsIgnoreCase("lgg7")) {
                try {
                    host.captureBuilder.set(CameraVendorKeys.mwFocusModeKey, (Integer) 0);
                } catch (Exception e) {
                    host.logException(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }
    }

    private final void submitWorkerTask() {
        // Hands UiUpdateRunnable task 15 to the worker executor, skipped once the executor is shut
        // down.
        if (!CameraActivity.workerExecutor.isShutdown()) {
            CameraActivity.workerExecutor.execute(new UiUpdateRunnable(host, 15));
        }
    }

    private final void submitWorkerTaskAlt() {
        // Same as the task 15 hand-off, but with UiUpdateRunnable task 16.
        if (!CameraActivity.workerExecutor.isShutdown()) {
            CameraActivity.workerExecutor.execute(new UiUpdateRunnable(host, 16));
        }
    }

    private final void onSessionReset() {
        // Stops the preview; task 1 reaches this through task 27 on the UI thread.
        host.frameController.stopPreview();
    }

    private final void updateGfVisibility() {
        // The gf view is hidden below SDK level 16, read from host.sdkLevel, or with the raw
        // codec.
        if (host.sdkLevel < 16 || CameraActivity.videoCodec.equals("raw")) {
            host.gfView.setVisibility(View.GONE);
        } else {
            host.gfView.setVisibility(View.VISIBLE);
        }
    }

    private final void updateFocusViewVisibility() {

        // The zoom-mode button needs a positive zoom value and a non-raw codec; INVISIBLE keeps
        // its space in the layout.
        if (CameraActivity.zoomValue > 0.0f && !CameraActivity.videoCodec.equals("raw")) {

            host.zoomModeButton.setVisibility(View.VISIBLE);
            // It is hidden again on high-fps devices in low-light mode "0" or sensor format "2"
            // when the rate is over 60, or over 30 at API 30 and up with a preview wider than
            // 1920. Example: 48 fps, width 3840 at API 31 hides it; 48 fps at API 29 keeps it.
            if (host.supportsHighFps && (CameraActivity.lowLightMode.equals("0") || host.sensorFormat.equals("2"))) {
                if ((Build.VERSION.SDK_INT >= 30 && CameraActivity.frameRate > 30 && CameraActivity.previewView.getWidth() > 1920) || CameraActivity.frameRate > 60) {
                    host.zoomModeButton.setVisibility(View.INVISIBLE);
                }

            }
        } else {
            host.zoomModeButton.setVisibility(View.INVISIBLE);
        }
    }
}
