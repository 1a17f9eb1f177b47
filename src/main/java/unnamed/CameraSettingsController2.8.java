package unnamed;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import lv.brivirio.mcpro24fps.PreviewTextureRenderer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CameraSettingsController2 {
    public static String savedText;
    public static Integer savedValue;
    public static Integer cachedScreenMode;
    public static Integer doNotDisturbMode;
    public static String savedName;
    public final CameraActivity activity;
    public final ArrayList allowedLutPresets;
    public final CameraManagerWrapper backCameraHandle;
    public final HashMap bitrateMap;
    public  ExposureTimerTask callback;
    public volatile boolean running;
    public Boolean paused;
    public Boolean busy2;
    public String statusText;
    public Timer autoFocusTimer;
    public Timer refreshTimer;
    public Integer pendingButtonId;
    public Integer defaultInterruptionFilter;
    public Integer lastMode2;
    public boolean isAudioEnabled;
    public boolean isPaused;
    public String activeKey;
    public boolean buttonPressed;
    public boolean gridVisible;
    public boolean gattConnecting;
    public boolean flashOn;
    public JSONArray items;
    public boolean busy;

    public final Bitmap decodeFrameFromNativeData(byte[] nativeData, int targetW, int targetH) {
        String mime;
        MediaFormat format;
        boolean isAnnexB;
        boolean isHevc;
        // At least the 16-byte header plus one byte is required.
        if (nativeData.length < 17) {
            Log.e("MCPro24FPS", "decodeFrameFromNativeData: data null or too short (" + nativeData.length + ")");
            return null;
        }

        // Header: fourcc, width, height and codec-config length as big-endian ints, then codec config and frame data
        int fourcc = ((nativeData[0] & 0xFF) << 24) | ((nativeData[1] & 0xFF) << 16) | ((nativeData[2] & 0xFF) << 8) | (nativeData[3] & 0xFF);
        int w = ((nativeData[4] & 0xFF) << 24) | ((nativeData[5] & 0xFF) << 16) | ((nativeData[6] & 0xFF) << 8) | (nativeData[7] & 0xFF);
        int h = ((nativeData[8] & 0xFF) << 24) | ((nativeData[9] & 0xFF) << 16) | ((nativeData[10] & 0xFF) << 8) | (nativeData[11] & 0xFF);
        int csdLen = ((nativeData[12] & 0xFF) << 24) | ((nativeData[13] & 0xFF) << 16) | ((nativeData[14] & 0xFF) << 8) | (nativeData[15] & 0xFF);

        // Rejects input where the config would leave no frame bytes after the header.
        if (w <= 0 || h <= 0 || 16 + csdLen >= nativeData.length) {
            Log.e("MCPro24FPS", "decodeFrameFromNativeData: invalid dims w=" + w + " h=" + h + " csdLen=" + csdLen + " dataLen=" + nativeData.length);
            return null;
        }

        switch (fourcc) {
            case 0x61766331: // 'avc1'
            case 0x61766333: // 'avc3'
                mime = "video/avc";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = true;
                isHevc = false;
                break;
            case 0x68766331: // 'hvc1'
            case 0x68657631: // 'hev1'
                mime = "video/hevc";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = true;
                break;
            case 0x61763031: // 'av01'
                mime = "video/av01";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = false;
                break;
            case 0x61707631: // 'apv1'
                mime = "video/apv";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = false;
                break;
            case 0x76703038: // 'vp08'
                mime = "video/x-vnd.on2.vp8";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = false;
                break;
            case 0x76703039: // 'vp09'
                mime = "video/x-vnd.on2.vp9";
                format = MediaFormat.createVideoFormat(mime, w, h);
                isAnnexB = false;
                isHevc = false;
                break;
            default:
                Log.e("MCPro24FPS", "decodeFrameFromNativeData: unknown fourcc 0x" + Integer.toHexString(fourcc));
                return null;
        }

        byte[] frameBytes;
        // Only AVC is rebuilt into Annex B here. The avcC record keeps the length-field code in
        // the low two bits of byte 4, the SPS count in the low five bits of byte 5, and the SPS
        // entries from byte 6 on, each as a 2-byte length plus payload.
        if (csdLen > 0 && isAnnexB) {
            byte[] csdData = Arrays.copyOfRange(nativeData, 16, 16 + csdLen);
            // A config shorter than the 7 bytes needed for the header and SPS count is not parsed.
            // The frame is then decoded as-is and no csd is set.
            if (csdData.length >= 7) {
                // This is the raw two-bit field (length size minus one), so 3 means 4-byte NAL
                // length prefixes. It is passed on unchanged.
                int naluLengthSize = (csdData[4] & 0x03);
                int numSPS = (csdData[5] & 0x1F);
                int pos = 6;
                ByteArrayOutputStream spsStream = new ByteArrayOutputStream();
                for (int i = 0; i < numSPS && pos + 2 <= csdData.length; i++) {
                    int len = ((csdData[pos] & 0xFF) << 8) | (csdData[pos + 1] & 0xFF);
                    pos += 2;
                    if (pos + len > csdData.length) break;
                    // Each parameter set gets a 00 00 00 01 start code, because csd-0 and csd-1
                    // are handed to MediaCodec in Annex B form. A truncated entry stops the loop
                    // but keeps what was already copied.
                    spsStream.write(new byte[]{0,0,0,1}, 0, 4);
                    spsStream.write(csdData, pos, len);
                    pos += len;
                }
                format.setByteBuffer("csd-0", ByteBuffer.wrap(spsStream.toByteArray()));
                // csd-1 is set only when bytes remain after the SPS list. The next byte is the PPS
                // count, followed by PPS entries in the same 2-byte length form.
                if (pos < csdData.length) {
                    int numPPS = csdData[pos++] & 0xFF;
                    ByteArrayOutputStream ppsStream = new ByteArrayOutputStream();
                    for (int i = 0; i < numPPS && pos + 2 <= csdData.length; i++) {
                        int len = ((csdData[pos] & 0xFF) << 8) | (csdData[pos + 1] & 0xFF);
                        pos += 2;
                        if (pos + len > csdData.length) break;
                        ppsStream.write(new byte[]{0,0,0,1}, 0, 4);
                        ppsStream.write(csdData, pos, len);
                        pos += len;
                    }
                    format.setByteBuffer("csd-1", ByteBuffer.wrap(ppsStream.toByteArray()));
                }
                // The frame starts right after the config. For example, with 100 bytes total and
                // csdLen 30, this converts 54 bytes starting at offset 46.
                frameBytes = convertLengthPrefixedToAnnexB(16 + csdLen, nativeData.length - 16 - csdLen, naluLengthSize, nativeData);
            } else {
                frameBytes = Arrays.copyOfRange(nativeData, 16 + csdLen, nativeData.length);
            }
        } else if (csdLen > 0 && isHevc) {
            byte[] csdData = Arrays.copyOfRange(nativeData, 16, 16 + csdLen);
            // hvcC has a 22-byte fixed header. Byte 21 holds the length-field code in its low two
            // bits, and byte 22 holds the array count. VPS, SPS and PPS all go into csd-0.
            if (csdData.length >= 23) {
                int naluBytes = (csdData[21] & 0x03);
                int numArrays = (csdData[22] & 0xFF);
                int offset = 23;
                ByteArrayOutputStream spsPpsStream = new ByteArrayOutputStream();
                for (int i = 0; i < numArrays && offset + 3 <= csdData.length; i++) {
                    // Skips the one-byte NAL type of each array. The outer loop bound (offset + 3)
                    // makes sure this byte and the 2-byte count fit.
                    offset++;
                    int numNalus = ((csdData[offset] & 0xFF) << 8) | (csdData[offset + 1] & 0xFF);
                    offset += 2;
                    for (int j = 0; j < numNalus && offset + 2 <= csdData.length; j++) {
                        int naluLen = ((csdData[offset] & 0xFF) << 8) | (csdData[offset + 1] & 0xFF);
                        offset += 2;
                        if (offset + naluLen > csdData.length) break;
                        spsPpsStream.write(new byte[]{0,0,0,1}, 0, 4);
                        spsPpsStream.write(csdData, offset, naluLen);
                        offset += naluLen;
                    }
                }
                format.setByteBuffer("csd-0", ByteBuffer.wrap(spsPpsStream.toByteArray()));
                frameBytes = convertLengthPrefixedToAnnexB(16 + csdLen, nativeData.length - 16 - csdLen, naluBytes, nativeData);
            } else {
                frameBytes = Arrays.copyOfRange(nativeData, 16 + csdLen, nativeData.length);
            }
        } else {
            // All other codecs, and AVC or HEVC with no config, send the bytes after the config
            // unchanged and set no csd in the format.
            frameBytes = Arrays.copyOfRange(nativeData, 16 + csdLen, nativeData.length);
        }

        // The length-prefix conversion can yield nothing, and nothing is decoded in that case.
        if (frameBytes == null || frameBytes.length == 0) {
            Log.e("MCPro24FPS", "decodeFrameFromNativeData: frameBytes null/empty after CSD extraction");
            return null;
        }

        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(mime);
            // No output surface is given, so decoded frames can be read back through
            // getOutputImage.
            codec.configure(format, null, null, 0);
            codec.start();

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            boolean inputQueued = false;
            Bitmap result = null;
            // Each attempt waits up to 100 ms for output, plus up to 10 ms for input on the first
            // pass, so a frame that never decodes gives up after about 3 s.
            int maxAttempts = 30;
            // running is cleared during releaseResources, so teardown stops this loop at the next
            // attempt.
            for (int attempt = 0; attempt < maxAttempts && this.running; attempt++) {
                if (!inputQueued) {
                    int inputIdx = codec.dequeueInputBuffer(10000);
                    if (inputIdx >= 0) {
                        ByteBuffer inputBuf = codec.getInputBuffer(inputIdx);
                        // A frame larger than the input buffer throws here. The catch then
                        // releases the codec and returns null.
                        inputBuf.put(frameBytes);
                        codec.queueInputBuffer(inputIdx, 0, frameBytes.length, 0, 0);
                        // End of stream is queued right after the single frame so the decoder
                        // flushes it. If no buffer frees up within 10 ms, end of stream is not
                        // sent, but input still counts as queued.
                        int eosIdx = codec.dequeueInputBuffer(10000);
                        if (eosIdx >= 0) {
                            codec.queueInputBuffer(eosIdx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        }
                        inputQueued = true;
                    }
                }
                if (!this.running) break;

                // A negative index, such as a timeout or a format change, just uses up one
                // attempt.
                int outputIdx = codec.dequeueOutputBuffer(bufferInfo, 100000);
                if (outputIdx >= 0) {
                    Image outImg = codec.getOutputImage(outputIdx);
                    if (outImg != null) {
                        result = yuv420ToBitmap(outImg, w, h, targetW, targetH);
                        // The Image is closed before its output buffer is released back to the
                        // codec.
                        outImg.close();
                    }
                    codec.releaseOutputBuffer(outputIdx, false);
                    // The first bitmap produced ends the loop. If no bitmap comes out in any
                    // attempt, the method returns null.
                    if (result != null) break;
                }
            }

            codec.stop();
            codec.release();
            return result;
        } catch (Exception e) {
            Log.e("MCPro24FPS", "decodeFrameFromNativeData: codec error", e);
            if (codec != null) {
                // Failures during release are ignored so that the codec error stays the logged
                // cause.
                try { codec.release(); } catch (Exception ex) {}
            }
            return null;
        }
    }

    public final void savePresetsAsync() {
        CameraActivity activity = this.activity;
        // Does nothing once the host activity is gone or finishing. Otherwise releaseResources
        // runs on the calling thread and task 22 is posted to the UI thread.
        if (activity.hostActivity == null || activity.hostActivity.isDestroyed() || activity.hostActivity.isFinishing()) return;
        this.releaseResources();
        activity.hostActivity.runOnUiThread(new ApplyZoomTask(this, 22));
    }

    public final void showDeviceHint() {
        int resId = 0;
        // The Sony check comes first. Each branch maps captureModeIndex 0, 1 or 2 to its own hint.
        // Any other index, or no fast capture, leaves resId at 0.
        if (!CameraActivity.isSonyDevice && !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxz2") &&
                !CameraActivity.deviceModel.equalsIgnoreCase("sonyfromxzp")) {

            if (!CameraActivity.usesAltHints) {
                boolean checkOverlap = this.activity.deviceHintsEnabled;

                if (checkOverlap && (CameraActivity.fastCaptureCapable || CameraActivity.fastCaptureFallback)) {
                    boolean overlapUtn = canUseFastCapture();

                    if (overlapUtn) {
                        int val = CameraActivity.captureModeIndex;
                        if (val == 0) {
                            resId = 2131624618;
                        } else if (val == 1) {
                            resId = 2131624517;
                        } else if (val == 2) {
                            resId = 2131624520;
                        }
                    }
                } else {
                    if (checkOverlap) {
                        CameraActivity.deviceManufacturer.equalsIgnoreCase("xiaomi");
                    }

                    if (CameraActivity.deviceModel.equalsIgnoreCase("oneplus8") ||
                            CameraActivity.deviceModel.equalsIgnoreCase("oneplus8pro")) {
                        int val = CameraActivity.captureModeIndex;
                        if (val == 0) {
                            resId = 2131624618;
                        } else if (val == 1) {
                            resId = 2131624621;
                        }
                    }
                }

            } else {
                boolean overlapUtn = canUseFastCapture();

                if (overlapUtn) {
                    int val = CameraActivity.captureModeIndex;
                    if (val == 0) {
                        resId = 2131624618;
                    } else if (val == 1) {
                        resId = 2131624516;
                    } else if (val == 2) {
                        resId = 2131624517;
                    }
                }
            }

        } else {
            boolean flag = canUseFastCapture();

            if (flag) {
                int val = CameraActivity.captureModeIndex;
                if (val == 0) {
                    resId = 2131624618;
                } else if (val == 1) {
                    resId = 2131624516;
                } else if (val == 2) {
                    resId = 2131624554;
                }
            }
        }

        // A hint is posted only when some branch picked a resource.
        if (resId != 0) {
            this.activity.hostActivity.runOnUiThread(new ApplyFocusTask(this, resId, 0));
        }
    }

    public final void startSession() {
        CameraActivity activity = this.activity;

        // busy2 and paused are unboxed here, so both must be non-null. A session never starts
        // while recording.
        if (activity.isRecording || this.busy2 || this.paused) {
            return;
        }

        this.resetAllModes(true, false, true, false);
        this.refreshOverlay();
        this.buttonPressed = true;
        this.openLastMenu();
        this.scheduleRefresh();
        activity.prepareSession();
        this.updateMenuState();
        this.updateMenuState2();

        activity.hostActivity.runOnUiThread(new UiTask(this, 10));
        // sessionState becomes 1 as soon as task 10 is posted, which can be before that task runs
        // on the UI thread.
        CameraActivity.sessionState = 1;

        if (CameraActivity.captureSource.equals(0)) {
            activity.hostActivity.runOnUiThread(new UiTask(this, 11));
            activity.hostActivity.runOnUiThread(new ApplyZoomTask(this, 5));
            this.postUiUpdate();

            CameraActivity.captureFormat.equals("raw");
            int mode = CameraActivity.panelMode;
            // A panelMode other than 0, 1 or 2 shows no panel, but encoder settings are still
            // applied.
            switch (mode) {
                case 0:
                    this.setupWhiteBalancePicker();
                    break;
                case 1:
                    this.buildPresetButtons();
                    break;
                case 2:
                    this.showRecordingPanel();
                    break;
            }
            this.applyEncoderSettings();

        } else {
            activity.hostActivity.runOnUiThread(new UiTask(this, 12));
            CameraPrefs prefs = activity.prefs;
            prefs.saveColorTabs();
        }
    }

    public final void updateOverlayVisibility() {
        CameraActivity activity = this.activity;
        boolean visible = activity.levelOverlayOn || activity.micOverlayOn || activity.meterOverlayOn;

        // 0 is View.VISIBLE and 8 is View.GONE. The panel and its label always share one state.
        if (visible) {
            activity.overlayPanel.setVisibility(0);
            activity.overlayPanelLabel.setVisibility(0);
            this.updatePanelLabel();
            this.updateMicLabel();
        } else {
            activity.overlayPanel.setVisibility(8);
            activity.overlayPanelLabel.setVisibility(8);
        }
    }

    public final void cycleEdge(boolean forward) {
        CameraActivity activity = this.activity;
        int[] selectedEdges = activity.edgeValues;
        if (selectedEdges == null) return;

        // Steps to the neighbouring edge with wrap-around. For example, with {3, 5, 7}, forward
        // from 7 gives 3 and backward from 3 gives 7. An empty array, or a current edge not in the
        // list, leaves currentEdge unchanged.
        int idx = 0;
        while (idx < selectedEdges.length) {
            if (selectedEdges[idx] != CameraActivity.currentEdge) {
                idx++;
            } else if (forward) {
                idx++;

                if (idx == selectedEdges.length) {
                    CameraActivity.currentEdge = selectedEdges[0];
                } else {
                    CameraActivity.currentEdge = selectedEdges[idx];
                }
                break;
            } else {
                idx--;

                if (idx == -1) {
                    CameraActivity.currentEdge = selectedEdges[selectedEdges.length - 1];
                } else {
                    CameraActivity.currentEdge = selectedEdges[idx];
                }
                break;
            }
        }

        this.updateLevelLabel();

        // -1 means no edge, so nothing is applied, but the value is still saved.
        if (CameraActivity.currentEdge != -1) {
            activity.applyEdge();
        }

        this.updateHdrView("changeEdge");
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref(MathUtils2.keyBuilder(prefs, "edge_")
                        .append(CameraActivity.edgeKeySuffix)
                        .toString(),
                CameraActivity.currentEdge
        );
    }

    public final void toggleOpcodeMethod(boolean forward) {
        // cachedScreenMode is unboxed, so it must be non-null. Forward cycles 0→1→2→0 and backward
        // reverses that. Other values stay as they are but are still saved.
        switch (cachedScreenMode) {
            case 0:
                cachedScreenMode = forward ? 1 : 2;
                break;
            case 1:
                cachedScreenMode = forward ? 2 : 0;
                break;
            case 2:
                cachedScreenMode = forward ? 0 : 1;
                break;
        }

        CameraActivity activity = this.activity;
        CameraPrefs prefs = activity.prefs;
        prefs.putIntPref("testinfo_opcode_method", cachedScreenMode);
        this.refreshOrientationLabels();
        this.postPendingUpdate();
        this.refreshMeter();
        activity.opcodeButton.setAlpha(0.2F);
        activity.opcodeState = 1;
    }

    public final void releaseResources() {
        // Saves the items of activity.settingsController, which is not necessarily this instance.
        CameraSettingsController2 controller = this.activity.settingsController;
        CameraActivity activity = controller.activity;
        SharedPreferences.Editor editor = activity.preferences.edit();
        JSONArray array = new JSONArray();

        // Null slots are skipped. Each saved object gets "index" set to its slot so gaps can be
        // restored, and this also changes the objects held in items.
        for (int i = 0; i < controller.items.length(); i++) {
            if (!controller.items.isNull(i)) {
                try {
                    JSONObject jsonobject = controller.items.getJSONObject(i);
                    jsonobject.put("index", i);
                    array.put(jsonobject);
                } catch (JSONException e) {
                    activity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }
            }
        }

        editor.putString("preset_0", array.toString());
        editor.apply();

        CameraActivity activity3 = this.activity;
        try {
            if (activity3.settingsDialog != null) {
                activity3.settingsDialog.dismiss();
            }
        } catch (Exception ignored) {}

        CameraActivity activity4 = this.activity;
        try {
            if (activity4.confirmDialog != null) {
                activity4.confirmDialog.dismiss();
            }
        } catch (Exception ignored) {}

        this.activity.stopPreview();
        this.activity.stopCapture();
        CameraActivity activity8 = this.activity;

        // While recording with a non-raw format, the active codec is only flagged for later
        // release instead of being stopped here.
        if (activity8.isRecording) {
            MediaCodec mc = activity8.activeCodec();
            if (!CameraActivity.captureFormat.equals("raw") && mc != null) {
                activity8.codecReleasePending = true;
            }
        }

        activity8.prefs.saveCameraSettings();
        this.closeCamera();
        this.releaseCamera();
        this.closeImageReader2();
        MediaCodec mc2;

        // The field is cleared before stop and release, so it reads null even if stopping throws.
        mc2 = activity8.primaryCodec;
        if (mc2 != null) {
            activity8.primaryCodec = null;
            try {
                mc2.stop();
                mc2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        activity8.secondaryCodecInput = null;

        mc2 = activity8.secondaryCodec;
        if (mc2 != null) {
            activity8.secondaryCodec = null;
            try {
                mc2.stop();
                mc2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.closeImageReader();
        PreviewTextureRenderer prenderer;
        prenderer = activity8.previewRenderer;

        // Renderer surfaces and sizes are cleared even when release fails. Both renderers must be
        // non-null.
        if (prenderer.surface != null) {
            try {
                prenderer.surface.release();
            } catch (Exception e) {
                MathUtils2.logError(CameraActivity.logTag, e);
            }
        }

        prenderer.surface = null;
        prenderer.surfaceSize = null;
        prenderer = activity8.secondaryRenderer;

        if (prenderer.surface != null) {
            try {
                prenderer.surface.release();
            } catch (Exception e) {
                MathUtils2.logError(CameraActivity.logTag, e);
            }
        }

        prenderer.surface = null;
        prenderer.surfaceSize = null;
        activity8.previewTarget = null;
        activity8.secondaryPreviewTarget = null;
        // The display is restored only when not recording.
        if (!activity8.isRecording) {
            activity8.restoreDisplay();
        }

        // The Timer fields keep their cancelled Timers. Scheduling on a cancelled Timer throws
        // IllegalStateException, so later use needs a new Timer.
        this.stopTimer();
        if (this.refreshTimer != null) {
            this.refreshTimer.purge();
            this.refreshTimer.cancel();
        }

        this.pendingButtonId = null;
        this.cancelPendingTask();
        if (this.autoFocusTimer != null) {
            this.autoFocusTimer.purge();
            this.autoFocusTimer.cancel();
        }

        this.lastMode2 = null;
        this.stopBleScan();
        AudioManager audio = activity8.audioManager;
        if (audio != null) {
            audio.setBluetoothScoOn(false);
            activity8.audioManager.stopBluetoothSco();
        }

        this.disconnectGattDevices();
        this.unregisterScanReceiver();
        // Each flag decides whether its receiver is unregistered. An unregister failure, for
        // example when the receiver was never registered, is ignored.
        if (this.flashOn) {
            try {
                activity8 = this.activity;
                activity8.hostActivity.unregisterReceiver(activity8.statusReceiver);
            } catch (Exception e) {
            }
        }

        if (this.gridVisible) {
            try {
                activity8 = this.activity;
                activity8.hostActivity.unregisterReceiver(activity8.deviceReceiver);
            } catch (Exception e) {
            }
        }

        if (this.gattConnecting) {
            try {
                activity8 = this.activity;
                activity8.hostActivity.unregisterReceiver(activity8.connectionReceiver);
            } catch (Exception e) {
            }
        }

        activity8 = this.activity;
        // removeThermalStatusListener exists only from API 29 on.
        if (Build.VERSION.SDK_INT >= 29) {
            if (activity8.powerManager != null && activity8.thermalListener != null) {
                try {
                    activity8.powerManager.removeThermalStatusListener(activity8.thermalListener);
                } catch (Exception e) {
                    activity8.reportError(e, new Pair[0]);
                    e.printStackTrace();
                }

                activity8.thermalListener = null;
            }
        }

        activity8 = this.activity;
        activity8.displayManager.unregisterDisplayListener(activity8.displayListener);
        if (this.activity.activeDialog != null) {
            this.activity.activeDialog.dismiss();
        }

        activity8 = this.activity;
        activity8.sensorManager.unregisterListener(activity8.sensorListener, activity8.sensor);
        NotificationManager notificationManager =
                (NotificationManager) this.activity.hostActivity.getSystemService("notification");

        // doNotDisturbMode is unboxed, and a value of -1 or less skips this step. The default
        // filter is restored when the mode differs from it or equals 99, and only with policy
        // access.
        if (doNotDisturbMode > -1 && notificationManager.isNotificationPolicyAccessGranted()) {
            if (!doNotDisturbMode.equals(defaultInterruptionFilter) ||
                    doNotDisturbMode.equals(99)) {

                this.setInterruptionFilter(defaultInterruptionFilter);
            }
        }

        SoundPool pool = CameraActivity.soundPool;
        if (pool != null) {
            pool.release();
            CameraActivity.soundPool = null;
        }

        activity8 = this.activity;
        if (activity8.statusTimer != null) {
            activity8.statusTimer.purge();
            activity8.statusTimer.cancel();
            activity8.statusTimer = null;
        }

        activity8 = this.activity;
        if (activity8.executor != null) {
            activity8.executor.shutdownNow();
            activity8.executor = null;
        }

        // For each handler thread the order is: drop queued work, clear the handler, quitSafely,
        // then join. join blocks, so this must not run on one of these threads, since join would
        // then wait on itself.
        Handler h;
        h = activity8.backgroundHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.backgroundHandler = null;
        if (activity8.backgroundThread != null) {
            activity8.backgroundThread.quitSafely();

            try {
                activity8.backgroundThread.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.backgroundThread = null;
        h = activity8.captureHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.captureHandler = null;
        if (activity8.captureThread != null) {
            activity8.captureThread.quitSafely();

            try {
                activity8.captureThread.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.captureThread = null;
        h = activity8.frameHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.frameHandler = null;
        if (activity8.frameThread != null) {
            activity8.frameThread.quitSafely();

            try {
                activity8.frameThread.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.frameThread = null;
        // Cleared before the io and worker threads are joined, so a decode loop running on them
        // stops within one attempt and the join is not held up.
        activity8.settingsController.running = false;
        h = activity8.ioHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.ioHandler = null;
        if (activity8.io != null) {
            activity8.io.quitSafely();

            try {
                activity8.io.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.io = null;
        h = activity8.workerHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }

        activity8.workerHandler = null;
        if (activity8.workerThread != null) {
            activity8.workerThread.quitSafely();

            try {
                activity8.workerThread.join();
            } catch (Exception e) {
                activity8.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }

        activity8.workerThread = null;
        this.activity.closeCameraSession();
        // Location listeners are removed here only below API 30.
        if (Build.VERSION.SDK_INT < 30) {
            activity8 = this.activity;
            activity8.locationManager.removeUpdates(activity8.locationListener);
            activity8 = this.activity;
            activity8.locationManager.removeUpdates(activity8.fallbackLocationListener);
        }

        // Toggle states are saved only when at least one is on. Otherwise the earlier saved values
        // are kept.
        if (this.isAudioEnabled || this.activity.firstToggle || this.activity.secondToggle) {
            this.isPaused = this.isAudioEnabled;
            activity8 = this.activity;
            activity8.savedFirstToggle = activity8.firstToggle;
            activity8.savedSecondToggle = activity8.secondToggle;
        }
    }


}
