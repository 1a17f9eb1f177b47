/*
 * Handles the video encoder's MediaCodec callbacks and writes each encoded buffer either through
 * the native muxer, when session.muxerHandle is nonzero, or into the session's TwoTrackBuffer.
 * Every decision reads and changes fields of the CameraActivity session and CameraActivity
 * statics. While stopping is set, the next buffer whose flags are not exactly 2 closes the outputs
 * and schedules a delayed release of the old slot. Otherwise each frame gets a frame index from
 * its timestamp gap, and a kept frame is written and may flip the buffer slot. A BufferDrainTask
 * is then queued. Format changes may register the video track, check the bit depth and reload the
 * colour settings.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.widget.Toast;

import java.nio.ByteBuffer;

import lv.brivirio.mcpro24fps.NativeGuard;
import lv.brivirio.mcpro24fps.NativeMuxer;

public final class VideoCodecCallback extends MediaCodec.Callback {

    /**
     * The session whose fields every callback reads and writes; this class holds no other state.
     */
    public final CameraActivity session;

    public VideoCodecCallback(CameraActivity activity) {
        this.session = activity;
    }


    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        // Codec errors are reported with an empty list of key-value pairs and printed; nothing
        // here stops or resets the codec.
        Pair[] pairs = new Pair[0];
        this.session.reportError(e, pairs);
        e.printStackTrace();
    }


    /**
     * Left empty because this callback never fills input buffers.
     */
    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        // no-op
    }

    /**
     * Does work only while session.isRecording is set; otherwise it just releases the buffer at
     * the end. The final release is skipped while stopping is still set, but the stop branch
     * clears stopping first, so the buffer it handles is released too.
     */
    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int bufferIndex, MediaCodec.BufferInfo info) {
        int result;

        if (this.session.isRecording) {
            // Rescales the codec timestamp before any other use, with factorA taking precedence
            // over factorB. Example: a factor of 0.5 turns 40000 µs into 20000 µs.
            if (this.session.useFactorA) {
                info.presentationTimeUs = (long) (info.presentationTimeUs * this.session.factorA);
            } else if (this.session.useFactorB) {
                long time = (long) (info.presentationTimeUs * this.session.factorB);
                info.presentationTimeUs = time;
            }
            // Zero doubles as "unset", so if the first scaled timestamp is 0, the next one is
            // recorded instead.
            if (this.session.firstTimestampUs == 0) {
                this.session.firstTimestampUs = info.presentationTimeUs;
            }
            // A flags value of exactly 2 is MediaCodec.BUFFER_FLAG_CODEC_CONFIG; such buffers skip
            // all handling and are only released.
            if (info.flags != 2) {
                if (this.session.stopping) {
                    // Keeps the slot being filled before the flip so that the slot released later
                    // is the old one. Example: bufferSlot 1 becomes 0, and slot 1 goes to the
                    // release task.
                    int currentBuffer = this.session.bufferSlot;
                    int bufferSlot = this.session.bufferSlot;
                    this.session.bufferSlot = (1 + bufferSlot) % 2;
                    // For capture modes 9999 and 10000, the video track is also marked inactive.
                    if (CameraActivity.captureMode.equals(9999) || CameraActivity.captureMode.equals(10000)) {
                        long muxerHandle = this.session.muxerHandle;
                        long maxTs = muxerHandle != 0 ? NativeMuxer.getEndTimestamp(muxerHandle) : 0L;
                        if (muxerHandle == 0) {
                            TwoTrackBuffer vb = this.session.videoBuffers;
                            maxTs = vb.maxTimestampUs + Math.round(((float) vb.durationUs) / vb.frameDuration);
                        }
                        this.session.videoActive = false;
                    }
                    if (this.session.videoBuffers != null || this.session.muxerHandle != 0) {
                        // If a write error has already set stopRequested, no end-of-stream sample
                        // is made. Otherwise the current buffer info is rewritten as an empty
                        // sample with flag 4 (BUFFER_FLAG_END_OF_STREAM).
                        if (!this.session.stopRequested) {
                            info.flags = 4;
                            info.offset = 0;
                            info.size = 0;
                            long endTs;
                            long muxerHandle2 = this.session.muxerHandle;
                            if (muxerHandle2 != 0) {
                                endTs = NativeMuxer.getEndTimestamp(muxerHandle2);
                            } else {
                                TwoTrackBuffer vb2 = this.session.videoBuffers;
                                // The end time is one frame step past the last timestamp. Example:
                                // maxTimestampUs 1000000, durationUs 66666 and frameDuration 2
                                // give 1000000 + round(33333) = 1033333.
                                endTs = vb2.maxTimestampUs + Math.round(((float) vb2.durationUs) / vb2.frameDuration);
                            }
                            info.presentationTimeUs = endTs;
                            // The end sample takes the next frame index. Only the TwoTrackBuffer
                            // path writes it, using emptyBuffer because its size is 0; the native
                            // path is closed by stopVideo below.
                            int endFrameIndex = ++this.session.frameIndex;
                            if (this.session.muxerHandle == 0) {
                                this.session.videoBuffers.writeSample(this.session.emptyBuffer, info, endFrameIndex);
                            }
                        }
                    }
                    // Both outputs are closed after the end sample, so the sample is stored before
                    // finish runs.
                    if (this.session.muxerHandle != 0) {
                        NativeMuxer.stopVideo(this.session.muxerHandle);
                    }
                    if (this.session.videoBuffers != null) {
                        this.session.videoBuffers.finish();
                    }
                    Handler handler = this.session.handler;
                    if (handler != null) {
                        // The old slot's release is posted 500 ms later with mode 0. Without a
                        // handler, no release task is posted.
                        handler.postDelayed(new BufferReleaseTask(this, currentBuffer, 0), 500);
                    }
                    // With stopped set, every later buffer fails the branch below and is only
                    // released.
                    this.session.stopping = false;
                    this.session.stopped = true;
                } else if (!this.session.stopped && info.flags < 2) {
                    // Passed to BufferDrainTask. Slot 0 is raised by the group switch or the
                    // interval counter, slot 1 on frame indexes that are multiples of frameRate,
                    // and slot 2 carries baseValue.
                    int[] idrPendingFlag = {0, 0, this.session.baseValue};


                    // Reset for every buffer; the slot-switch check below reads it even when no
                    // write happened.
                    this.session.skipFrame = false;
                    // An empty buffer, or a session with neither output, skips writing but still
                    // reaches the slot check and the drain task.
                    if (info.size > 0 && (this.session.videoBuffers != null || this.session.muxerHandle != 0)) {
                        if (!this.session.stopRequested) {
                            if (info.presentationTimeUs > 0) {
                                // while a group is active, drop frames until groupLimit is reached, then until the next key frame
                                if (this.session.groupActive) {
                                    if (this.session.pendingSwitch) {
                                        if (info.flags == 1) {
                                            // idr frame found
                                            this.session.pendingSwitch = false;
                                            this.session.groupActive = false;
                                        } else {
                                            // wait for idr frame
                                            this.session.skipFrame = true;
                                        }
                                    } else {
                                        // Example: with groupLimit 3, three frames are dropped
                                        // (groupCount goes from 0 to 3). The fourth sets
                                        // pendingSwitch and is dropped, and later frames are
                                        // dropped until a key frame, which is kept and ends the
                                        // group. groupCount is not reset here.
                                        if (this.session.groupCount < this.session.groupLimit) {
                                            // drop frames until groupLimit is reached
                                            this.session.groupCount++;
                                            this.session.skipFrame = true;
                                        } else {
                                            // set group 'wait for idr' switch
                                            idrPendingFlag[0] = 1;
                                            this.session.skipCounter = 0;
                                            this.session.pendingSwitch = true;
                                            this.session.skipFrame = true;
                                        }
                                    }
                                }
                            } else {
                                // A frame whose scaled timestamp is zero or negative is never
                                // written.
                                this.session.skipFrame = true;
                            }
                            if (!this.session.skipFrame) {
                                if (!this.session.skipDisabled) {
                                    // when keyframeInterval (a third of the rate, set at the start) is not a multiple of frameRate, raise the flag every keyframeInterval frames
                                    if (this.session.keyframeInterval % CameraActivity.frameRate != 0) {
                                        // Example: keyframeInterval 10 and frameRate 30 give 10 %
                                        // 30 = 10, so every tenth kept frame raises slot 0 and the
                                        // counter restarts.
                                        this.session.skipCounter++;
                                        if (this.session.skipCounter >= this.session.keyframeInterval) {
                                            idrPendingFlag[0] = 1;
                                            this.session.skipCounter = 0;
                                        }
                                    }
                                }
                                ByteBuffer codecBuffer = codec.getOutputBuffer(bufferIndex);
                                // Without an output buffer the method returns at once, before the
                                // drain task and the release at the end.
                                if (codecBuffer == null) {
                                    ErrorLogger.log("encoderOutputBuffer was null");
                                    return;
                                }
                                // A zero lastPresentationUs counts as "no previous frame", so the
                                // first frame has no gap.
                                if (this.session.lastPresentationUs == 0) {
                                    this.session.frameDelta = 0;
                                } else {
                                    long delta = info.presentationTimeUs - this.session.lastPresentationUs;
                                    int spfDatasets = CameraActivity.frameRate;
                                    double fps = 1_000_000.0 / (double) delta;
                                    // Counts the frames missing since the last timestamp, judged
                                    // at frameRate. Example: frameRate 30 and a gap of 66666 µs
                                    // give fps 15, so round(30 / 15) - 1 = 1 missing frame. A gap
                                    // of 10000 µs gives round(0.3) - 1 = -1.
                                    this.session.frameDelta = (int) Math.round((double) spfDatasets / fps) - 1;
                                }
                                this.session.lastPresentationUs = info.presentationTimeUs;
                                // frameIndex always moves by at least 1, while totalFrames takes
                                // the raw delta and can go down. In the first example above,
                                // frameIndex grows by 2 and totalFrames by 1.
                                this.session.frameIndex += Math.max(0, this.session.frameDelta) + 1;
                                this.session.totalFrames += this.session.frameDelta;

                                // Records the timestamp of the first key frame (flag 1) written,
                                // with zero again meaning unset.
                                if (this.session.firstKeyframeUs == 0 && info.flags == 1) {
                                    this.session.firstKeyframeUs = info.presentationTimeUs;
                                }
                                // Narrows the buffer view to the encoded bytes; the native call
                                // also receives the offset and size explicitly.
                                codecBuffer.position(info.offset);
                                codecBuffer.limit(info.offset + info.size);

                                if (this.session.muxerHandle != 0) {
                                    result = NativeMuxer.bufferVideoFrame(this.session.muxerHandle, codecBuffer,
                                            info.offset, info.size, info.presentationTimeUs, info.flags, this.session.frameIndex);
                                } else {
                                    result = this.session.videoBuffers.writeSample(codecBuffer, info, this.session.frameIndex);
                                }

                                // A result of 1 means the frame was stored. Any other result is
                                // taken as a buffer error code, where 11 and 12 pick a
                                // slot-specific report.
                                if (result == 1) {
                                    // remainingBytes counts down per stored frame, and
                                    // handleBufferFull runs on every frame once it reaches zero or
                                    // below.
                                    this.session.remainingBytes -= info.size;
                                    if (this.session.remainingBytes <= 0) {
                                        this.session.handleBufferFull();
                                    }

                                    this.session.writtenBytes += (long) info.size;
                                    // Restarts the written-byte count on the first key frame after
                                    // it passes 90% of maxBytes. Example: with maxBytes 100000000,
                                    // the reset comes on a key frame after 90000000 bytes.
                                    if (this.session.writtenBytes > this.session.maxBytes * 0.9 && info.flags == 1) {
                                        this.session.writtenBytes = 0L;
                                    }
                                    // The token is updated with the frame index on each stored
                                    // frame until a check fails. A failure calls handleBufferFull
                                    // and, 2 s later, posts DispatchRunnable2 with code 19 on the
                                    // main looper. An UnsatisfiedLinkError from the native calls
                                    // is ignored, and recording goes on.
                                    if (!this.session.guardFailed) {
                                        try {
                                            CameraActivity.guardToken = NativeGuard.validateFrame(CameraActivity.guardToken, this.session.frameIndex);
                                            if (!NativeGuard.isTokenValid(CameraActivity.guardToken)) {
                                                this.session.guardFailed = true;
                                                this.session.handleBufferFull();
                                                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable2(19, this), 2000);
                                            }
                                        } catch (UnsatisfiedLinkError ignored) {
                                        }
                                    }

                                } else {
                                    // Setting stopRequested stops all further writes and the
                                    // end-of-stream sample.
                                    this.session.stopRequested = true;

                                    // The report's first value and the two capacities come from
                                    // the native muxer when a handle exists, and from the
                                    // TwoTrackBuffer otherwise.
                                    int muxerFileCount = this.session.muxerHandle != 0 ? NativeMuxer.getSeconds(this.session.muxerHandle) : this.session.videoBuffers.codecState;
                                    long capVideo2 = this.session.muxerHandle != 0 ? NativeMuxer.getBufferSize(this.session.muxerHandle) : this.session.videoBuffers.primaryCapacity();
                                    long capAudio2 = this.session.muxerHandle != 0 ? NativeMuxer.getAudioBufferSize(this.session.muxerHandle) : this.session.videoBuffers.auxCapacity();
                                    String label;
                                    // Code 11 reports slot 1 positions and 12 reports slot 2; any
                                    // other code reports both. Video values are scaled by 1024
                                    // twice with an M suffix, audio values by 1024 once with a K
                                    // suffix.
                                    switch (result) {
                                        case 11:
                                            StringBuilder sb = SizeConfigurator.newBuilder(muxerFileCount, "1st V-Buffer: ", "s,");
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(capVideo2, 1024.0f, 1024.0f, 10.0f), 10.0f, "M,", sb);
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(
                                                    this.session.muxerHandle != 0 ? NativeMuxer.getBufferPosition(this.session.muxerHandle, 1) : this.session.videoBuffers.readPosition(1),
                                                    1024.0f, 1024.0f, 10.0f), 10.0f, "M,", sb);
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(capAudio2, 1024.0f, 10.0f), 10.0f, "K,", sb);
                                            label = sb.append(SizeConfigurator.divideAndScale(
                                                    this.session.muxerHandle != 0 ? NativeMuxer.getAudioBufferPosition(this.session.muxerHandle, 1) : this.session.videoBuffers.writePosition(1),
                                                    1024.0f, 10.0f) / 10.0f).append("K").toString();
                                            break;
                                        case 12:
                                            StringBuilder sb2 = SizeConfigurator.newBuilder(muxerFileCount, "2nd V-Buffer: ", "s,");
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(capVideo2, 1024.0f, 1024.0f, 10.0f), 10.0f, "M,", sb2);
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(
                                                    this.session.muxerHandle != 0 ? NativeMuxer.getBufferPosition(this.session.muxerHandle, 2) : this.session.videoBuffers.readPosition(2),
                                                    1024.0f, 1024.0f, 10.0f), 10.0f, "M,", sb2);
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(capAudio2, 1024.0f, 10.0f), 10.0f, "K,", sb2);
                                            label = sb2.append(SizeConfigurator.divideAndScale(
                                                    this.session.muxerHandle != 0 ? NativeMuxer.getAudioBufferPosition(this.session.muxerHandle, 2) : this.session.videoBuffers.writePosition(2),
                                                    1024.0f, 10.0f) / 10.0f).append("K").toString();
                                            break;
                                        default:
                                            StringBuilder sb3 = SizeConfigurator.newBuilder(muxerFileCount, "Both V-Buffers: ", "s,");
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(capVideo2, 1024.0f, 1024.0f, 10.0f), 10.0f, "M,", sb3);
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(
                                                    this.session.muxerHandle != 0 ? NativeMuxer.getBufferPosition(this.session.muxerHandle, 1) : this.session.videoBuffers.readPosition(1),
                                                    1024.0f, 1024.0f, 10.0f), 10.0f, "M,", sb3);
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(
                                                    this.session.muxerHandle != 0 ? NativeMuxer.getBufferPosition(this.session.muxerHandle, 2) : this.session.videoBuffers.readPosition(2),
                                                    1024.0f, 1024.0f, 10.0f), 10.0f, "M,", sb3);
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(capAudio2, 1024.0f, 10.0f), 10.0f, "K,", sb3);
                                            SizeConfigurator.appendDivided(SizeConfigurator.divideAndScale(
                                                    this.session.muxerHandle != 0 ? NativeMuxer.getAudioBufferPosition(this.session.muxerHandle, 1) : this.session.videoBuffers.writePosition(1),
                                                    1024.0f, 10.0f), 10.0f, "K,", sb3);
                                            label = sb3.append(SizeConfigurator.divideAndScale(
                                                    this.session.muxerHandle != 0 ? NativeMuxer.getAudioBufferPosition(this.session.muxerHandle, 2) : this.session.videoBuffers.writePosition(2),
                                                    1024.0f, 10.0f) / 10.0f).append("K").toString();
                                            break;
                                    }
                                    // The label is shown to the user and logged before the
                                    // recording is aborted.
                                    this.session.showBufferError(1, label);
                                    Log.e("MainFragment", "Error in Video Buffer: " + label);
                                    this.session.abortRecording();
                                }
                                // set video pending flag
                                if (CameraActivity.frameRate <= 60 && this.session.frameIndex % CameraActivity.frameRate == 0) {
                                    idrPendingFlag[1] = 1;
                                }
                            }
                        }
                    }
                    // Only a kept frame can trigger a slot switch.
                    if (!this.session.skipFrame) {
                        // if frame was selected, switch buffer output once the current slot is full
                        boolean switchSlot;
                        long muxerHandle = this.session.muxerHandle;
                        if (muxerHandle != 0 && NativeMuxer.isBufferFull(muxerHandle, this.session.bufferSlot)) {
                            switchSlot = true;
                        } else if (this.session.muxerHandle != 0 || this.session.videoBuffers == null) {
                            switchSlot = false;
                        } else {
                            TwoTrackBuffer buffers = this.session.videoBuffers;
                            int slot = this.session.bufferSlot;
                            boolean secondary = buffers.hasAuxTrack;
                            boolean tertiary = buffers.hasSecondGroup;
                            switchSlot = false;
                            if (secondary || tertiary) {
                                // a slot counts as full once every enabled track is full; it is signaled once until it empties again
                                if (slot == 0) {
                                    boolean primary = buffers.primaryFull;
                                    // Example: with the aux track on and the second group off,
                                    // slot 0 signals once, when primaryFull and auxFull are both
                                    // true. It re-arms only after both are false again.
                                    if (primary && (!secondary || buffers.auxFull) && (!tertiary || buffers.primaryEos)) {
                                        if (!buffers.slot0Signaled) {
                                            buffers.slot0Signaled = true;
                                            switchSlot = true;
                                        }
                                    } else if (!primary && (!secondary || !buffers.auxFull) && (!tertiary || !buffers.primaryEos)) {
                                        buffers.slot0Signaled = false;
                                    }
                                } else if (slot == 1) {
                                    boolean primary = buffers.secondaryFull;
                                    if (primary && (!secondary || buffers.auxSecondFull) && (!tertiary || buffers.secondaryEos)) {
                                        if (!buffers.slot1Signaled) {
                                            buffers.slot1Signaled = true;
                                            switchSlot = true;
                                        }
                                    } else if (!primary && (!secondary || !buffers.auxSecondFull) && (!tertiary || !buffers.secondaryEos)) {
                                        buffers.slot1Signaled = false;
                                    }
                                }
                            } else {
                                // With no extra tracks there is no once-only latch: a full slot
                                // triggers every time, but the flip below moves checking to the
                                // other slot.
                                switchSlot = slot == 0 && buffers.primaryFull || slot == 1 && buffers.secondaryFull;
                            }
                        }
                        if (switchSlot) {
                            // Once the executor is shut down, the slot no longer flips. Otherwise
                            // the old slot is handed to an immediate BufferReleaseTask with mode
                            // 1. Example: slot 0 becomes 1, and the task gets 0.
                            if (!CameraActivity.executor.isShutdown()) {
                                int bufferSlot1 = this.session.bufferSlot;
                                this.session.bufferSlot = (1 + bufferSlot1) % 2;
                                Handler handler = this.session.handler;
                                if (handler != null) {
                                    handler.post(new BufferReleaseTask(this, bufferSlot1, 1));
                                }
                            }
                        }
                    }
                    // Every buffer reaching this branch queues a drain task with code 10 and the
                    // flag array, whether it was written or not.
                    if (!CameraActivity.executor.isShutdown()) {
                        CameraActivity.executor.execute(new BufferDrainTask(this, 10, idrPendingFlag));
                    }
                }
            }
        }
        if (!this.session.stopping) {
            try {
                // An IllegalStateException from the release is reported and printed rather than
                // thrown back to the codec.
                codec.releaseOutputBuffer(bufferIndex, false);
            } catch (IllegalStateException e) {
                this.session.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        // Boxed zero used for equals checks against the Integer settings below.
        Integer zero = 0;
        // Clears both status texts and records the name of the codec that produced the format.
        this.session.statusMessage = "";
        this.session.statusDetail = "";
        this.session.selectedCodec = codec.getName();
        // A null format is reported together with the codec, bitrate and computed codec size; the
        // method does not return here.
        if (format == null) {
            Size size = this.session.computeSize(CameraActivity.inputWidth, CameraActivity.inputHeight, CameraActivity.cropLeft, CameraActivity.cropTop, CameraActivity.cropWidth, CameraActivity.cropHeight);
            CameraActivity cameraActivity = this.session;
            Exception e = new Exception("Video Format is empty");
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("codec", CameraActivity.videoCodec);
            pairs[1] = new Pair("bitrate", CameraActivity.bitrate);
            pairs[2] = new Pair("codecsize", size.getWidth() + "x" + size.getHeight());
            cameraActivity.reportError(e, pairs);
        }
        // As AudioEncoderCallback does for sound, the format becomes the current file's video
        // track; the muxer starts once all its tracks are in. The sound's format comes on its
        // own thread: both add their track and check under one lock, so the muxer starts once.
        synchronized (this.session.muxerTracks) {
            this.session.outputFormat = format;
            // Only when useMuxerThread is off and muxerIndex points into the list. A track whose
            // muxer is null gets no index, but the readiness check still runs.
            if (!CameraActivity.useMuxerThread && this.session.muxerIndex < this.session.muxerTracks.size()) {
                MuxerTrack track = (MuxerTrack) this.session.muxerTracks.get(this.session.muxerIndex);
                if (track.muxer != null) {
                    track.videoTrackIndex = track.muxer.addTrack(format);
                }
                this.session.checkMuxersReady();
            }
        }
        // The bit depth check runs only when isHighFpsSupported is true, the configured depth from
        // getCurrentQuality is above 8 and the device runs API 29 (Q) or later.
        String mimeType = this.session.outputFormat.getString(MediaFormat.KEY_MIME);
        boolean video10bitEnabled = this.session.settings.isHighFpsSupported();
        int cfgBitDepth = video10bitEnabled ? this.session.settings.getCurrentQuality() : 0;
        if (mimeType != null && video10bitEnabled && cfgBitDepth > 8
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ByteBuffer csd0 = this.session.outputFormat.getByteBuffer("csd-0");
            if (csd0 != null) {
                // Every branch below reads the backing array of the buffer returned by copyBuffer.
                csd0 = CameraMathUtils.copyBuffer(csd0);

                int actualBitDepth;
                // Checked only when the output MIME matches the configured videoCodec.
                if (mimeType.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_HEVC) &&
                        CameraActivity.videoCodec.equals("hevc") ||
                        mimeType.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION) &&
                        CameraActivity.videoCodec.equals("dolby")) {

                    // A warning toast appears only when the parsed depth is positive and below the
                    // configured one. Example: configured 10 and parsed 8 warn, while a parsed 0
                    // does not.
                    actualBitDepth = NativeMuxer.getH265BitDepth(csd0.array());
                    if (actualBitDepth > 0 && actualBitDepth < this.session.settings.getCurrentQuality())
                        this.session.showMessage(2131624118, Toast.LENGTH_LONG);

                } else if (mimeType.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC) &&
                        CameraActivity.videoCodec.equals("avc")) {

                    actualBitDepth = NativeMuxer.getH264BitDepth(csd0.array());
                    if (actualBitDepth > 0 && actualBitDepth < this.session.settings.getCurrentQuality())
                        this.session.showMessage(2131624118, Toast.LENGTH_LONG);
                } else if (mimeType.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AV1) &&
                        CameraActivity.videoCodec.equals("av1")) {

                    // AV1 needs at least 4 bytes of csd-0. There is no check for a positive
                    // result, so any value below the configured depth warns.
                    if (csd0.array().length >= 4) {
                        int av1Bd = NativeMuxer.getAV1BitDepth(csd0.array());
                        if (av1Bd < this.session.settings.getCurrentQuality())
                            this.session.showMessage(2131624118, Toast.LENGTH_LONG);
                    }
                } else if (mimeType.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_VP9) &&
                        CameraActivity.videoCodec.equals("vp9")) {
                    // no bit depth check for VP9
                } else if (Build.VERSION.SDK_INT >= 36
                        && mimeType.equalsIgnoreCase("video/apv")
                        && CameraActivity.videoCodec.equals("apv")) {
                    // APV logs up to the first 32 bytes of csd-0 as hex before parsing. The parse
                    // needs at least 5 bytes, and any Error it throws is swallowed.
                    byte[] csd = csd0.array();
                    StringBuilder sb = new StringBuilder("APV CSD-0 [" + csd.length + "]: ");
                    for (int j = 0; j < Math.min(csd.length, 32); j++) {
                        sb.append(String.format("%02X ", csd[j]));
                    }
                    android.util.Log.e("MainFragment", sb.toString());
                    if (csd.length >= 5) {
                        try {
                            actualBitDepth = NativeMuxer.getAPVBitDepth(csd);
                            android.util.Log.w("MainFragment", "APV bitDepth=" + actualBitDepth + " expected=" + this.session.settings.getCurrentQuality() + " mAPVProfile=" + this.session.apvProfile + " mAPVLevel=" + this.session.apvLevel);
                            if (actualBitDepth < this.session.settings.getCurrentQuality())
                                this.session.showMessage(2131624118, Toast.LENGTH_LONG);
                        } catch (Error ignored) {
                        }
                    }
                }
            }
        }
        // reset color defaults
        CameraActivity.colorRange = MediaFormat.COLOR_RANGE_LIMITED;
        // These defaults remain for each key the output format lacks.
        CameraActivity.colorStandard = MediaFormat.COLOR_STANDARD_BT709;
        CameraActivity.colorTransfer = MediaFormat.COLOR_TRANSFER_SDR_VIDEO;

        if (this.session.outputFormat != null) {
            try {
                // MediaFormat.getInteger throws NullPointerException for a missing key, so each of
                // the three keys falls back to its default on its own.
                CameraActivity.colorRange = this.session.outputFormat.getInteger(MediaFormat.KEY_COLOR_RANGE);
            } catch (NullPointerException ignored) {
            }
            try {
                CameraActivity.colorStandard = this.session.outputFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD);
            } catch (NullPointerException ignored2) {
            }
            try {
                CameraActivity.colorTransfer = this.session.outputFormat.getInteger(MediaFormat.KEY_COLOR_TRANSFER);
            } catch (NullPointerException ignored3) {
            }
        }

        // manual color transfer mapping
        if ((CameraActivity.needsTransferFix.equals(zero) || Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                && CameraActivity.colorTransfer.equals(MediaFormat.COLOR_TRANSFER_LINEAR)) {
            // Linear transfer becomes SDR video when needsTransferFix equals 0 or the device runs
            // below API 28 (P); otherwise a linear value is kept.
            CameraActivity.colorTransfer = MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
        }

        if (CameraActivity.resetOnFormat.equals(zero)) {
            // Only when resetOnFormat equals 0 is the preview cleared and deactivated, before the
            // refreshes below.
            this.session.preview.clear();
            this.session.preview.setActive(false);
        }

        this.session.preview.updateUi();
        this.session.preview.updateFocus();
        this.session.preview.updateZoom();
        this.session.preview.updateExposure();
        this.session.settings.refreshUi();

        // The flag is cleared before applyCodecChange, so one pending request leads to one call.
        if (this.session.pendingCodecChange) {
            this.session.pendingCodecChange = false;
            if (CameraActivity.videoCodec.equals("apv")) {
                this.session.applyCodecChange();
            } else {
                this.session.applyCodecChange();
            }
        }
    }
}
