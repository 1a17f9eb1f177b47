/*
 * Turns a stream of Android Message commands into calls on a native muxer held by an opaque long
 * handle. configure stores the output target and timing settings. Message 1 opens the native
 * muxer, messages 5 to 8 add video, audio and timecode tracks, and 10 and 15 to 18 write metadata,
 * frames and timecodes. Message 90 finalizes, destroys and closes the output. Native calls are
 * skipped while muxerHandle is 0, frame writes also need the matching track id to be positive, and
 * most failures are logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import lv.brivirio.mcpro24fps.NativeMuxer;
import org.jcodec.containers.mp4.boxes.MetaValue;

// SoftwareMuxerObject
public final class SoftwareMuxer
{
    public String path;
    public Uri uri;
    public Context context;
    /**
     * When this or useContentUri is true, message 1 opens uri through context's content resolver
     * and writes to its descriptor; otherwise it writes to path.
     */
    public boolean useFileDescriptor;
    public boolean useContentUri;
    /**
     * Elements 1, 2 and 3 are forwarded to every native video-track call; a null or shorter array
     * makes each missing element 0.
     */
    public int[] trackOffsets;
    public int timeScale;
    /**
     * Sets the frame timebase in message 15 (frameRate × 1000, or 30000 when not positive) and is
     * also passed to the video and timecode track calls.
     */
    public int frameRate;
    public String fileType;

    /**
     * Native track ids returned by the add-track calls; they stay 0 until a track is added, and
     * every frame or timecode write requires the matching id to be positive.
     */
    public int videoTrack;
    public int audioTrack;
    public int timecodeTrack;

    /**
     * Opaque native muxer handle; 0 means not created, creation failed or already finalized, and
     * each command checks it before any native call.
     */
    public long muxerHandle;
    /**
     * Set by addVideoTrack and read by message 15: isCodecDirect takes precedence and sends frame
     * bytes unchanged, otherwise isHevc picks the HEVC or AVC frame adapter.
     */
    public boolean isHevc;
    public boolean isCodecDirect;
    /**
     * Cleared only by message 90; once false, handleMessage and addVideoTrack ignore every command
     * except message 1.
     */
    public boolean recording = true;

    /**
     * Maps the integer descriptor number to its ParcelFileDescriptor so message 90 can close it
     * after the native muxer is destroyed; fileDescriptorKey holds the current key.
     */
    public final SparseArray fileDescriptors = new SparseArray();
    public int fileDescriptorKey = 0;

    /**
     * Creates a fresh Message carrying only the command code that handleMessage switches on;
     * callers attach obj, arg1 or a data Bundle as each case expects.
     */
    public static Message newMessage(int what)
    {
        Message msg = new Message();
        msg.what = what;
        return msg;
    }

    /**
     * Reads the MediaFormat from msg.obj plus desqueeze, orientation and framemode from the
     * message Bundle, extracts codec configuration by MIME type and registers one native video
     * track. On success videoTrack holds the positive id; an unmatched MIME type, a null
     * configuration buffer on the HEVC or AVC path, or a thrown exception leaves videoTrack
     * unchanged.
     */
    public final void addVideoTrack(Message msg)
    {
        if (!recording) return;
        MediaFormat format = (MediaFormat) msg.obj;
        float desqueeze = msg.getData().getFloat("desqueeze");
        int orientation = msg.getData().getInt("orientation");
        int frameMode = msg.getData().getInt("framemode");
        Boolean BuildConstants = CameraActivity.DEBUG;
        // Stops before touching the format when no native muxer exists or no format was sent.
        if (muxerHandle == 0 || format == null) return;

        try {
            String mime = format.getString("mime");
            int width = format.getInteger("width");
            int height = format.getInteger("height");

            // Calculate aspect ratio
            int numerator = 100;
            // The aspect is passed to the native calls as the pair (round(desqueeze × 100), 100):
            // a desqueeze of 1.33 gives (133, 100), and 1.0 gives (100, 100).
            int denominator = Math.round(desqueeze * 100);

            int passVideoInputStart = trackOffsets != null && trackOffsets.length > 1 ? trackOffsets[1] : 0;
            int avsReservedOffset = trackOffsets != null && trackOffsets.length > 2 ? trackOffsets[2] : 0;
            int as3dSize3dType = trackOffsets != null && trackOffsets.length > 3 ? trackOffsets[3] : 0;

            // Both MIME types take the same HEVC path; the parse below works on the array returned
            // by CameraMathUtils.copyBuffer.
            if ("video/hevc".equals(mime) || "video/dolby-vision".equals(mime)) {
                ByteBuffer csd0 = format.getByteBuffer("");
                if (csd0 == null) return;
                byte[] codecSpecificData = CameraMathUtils.copyBuffer(csd0).array();
                byte[] vps;
                byte[] sps;
                byte[] pps;
                // Check if CSD uses Annex B start codes or is an hvcC box
                if (codecSpecificData.length >= 4 && codecSpecificData[0] == 0 && codecSpecificData[1] == 0 && codecSpecificData[2] == 0 && codecSpecificData[3] == 1) {
                    // Annex B format: split by start codes
                    ArrayList<byte[]> nals = new ArrayList<>();
                    // nalStart stays -1 until the first start code, so any bytes before it are
                    // dropped, and only 4-byte 00 00 00 01 codes split units. Example: 00 00 00 01
                    // A B 00 00 00 01 C yields [A B] and [C].
                    int nalStart = -1;
                    for (int i = 0; i <= codecSpecificData.length - 4; i++) {
                        if (codecSpecificData[i] == 0 && codecSpecificData[i+1] == 0 && codecSpecificData[i+2] == 0 && codecSpecificData[i+3] == 1) {
                            if (nalStart >= 0) {
                                nals.add(Arrays.copyOfRange(codecSpecificData, nalStart, i));
                            }
                            nalStart = i + 4;
                        }
                    }
                    // The last unit runs to the end of the buffer; a start code in the final four
                    // bytes adds nothing.
                    if (nalStart >= 0 && nalStart < codecSpecificData.length) {
                        nals.add(Arrays.copyOfRange(codecSpecificData, nalStart, codecSpecificData.length));
                    }
                    // Units are taken in order as VPS, SPS and PPS; any that are absent become
                    // empty arrays instead of failing.
                    vps = nals.size() > 0 ? nals.get(0) : new byte[0];
                    sps = nals.size() > 1 ? nals.get(1) : new byte[0];
                    pps = nals.size() > 2 ? nals.get(2) : new byte[0];
                } else {
                    // hvcC format: 3 size-prefixed entries (2-byte size each)
                    BitReader bitReader = BitReader.create(ByteBuffer.wrap(codecSpecificData));
                    // Each entry is read as a skipped 16-bit field, a 16-bit length and that many
                    // bytes, so with vpsSize 24 the VPS is bytes 4 to 27, the SPS length sits at
                    // bytes 30 and 31, and the SPS starts at 32 (8 + vpsSize).
                    bitReader.readBits(16); // skip
                    int vpsSize = bitReader.readBits(16);
                    vps = Arrays.copyOfRange(codecSpecificData, 4, 4 + vpsSize);
                    bitReader.skipBits(vpsSize * 8);
                    bitReader.readBits(16); // skip
                    int spsSize = bitReader.readBits(16);
                    sps = Arrays.copyOfRange(codecSpecificData, 8 + vpsSize, 8 + vpsSize + spsSize);
                    bitReader.skipBits(spsSize * 8);
                    bitReader.readBits(16); // skip
                    int ppsSize = bitReader.readBits(16);
                    // With vpsSize 24 and spsSize 40 the PPS starts at 4 + 24 + 4 + 40 + 4 = 76.
                    // Arrays.copyOfRange pads with zeros when a length runs past the buffer and
                    // throws, caught and logged below, when a start lies past the end.
                    pps = Arrays.copyOfRange(codecSpecificData, 4 + vpsSize + 4 + spsSize + 4, 4 + vpsSize + 4 + spsSize + 4 + ppsSize);
                }
                videoTrack = NativeMuxer.addVideoTrackH265(muxerHandle, vps, sps, pps, width, height, denominator, numerator, as3dSize3dType, passVideoInputStart, avsReservedOffset, timeScale, orientation, frameRate, frameMode);
                isHevc = true;
                // Only a positive id counts as added, the same test message 15 applies before
                // writing frames.
                videoTrackAdded = videoTrack > 0;

            } else if ("video/avc".equals(mime)) {
                ByteBuffer csd0 = format.getByteBuffer("");
                ByteBuffer csd1 = format.getByteBuffer("");
                // AVC needs both buffers, passed as SPS and PPS; if either is null no track is
                // added.
                if (csd0 == null || csd1 == null) return;
                byte[] sps = CameraMathUtils.copyBuffer(csd0).array();
                byte[] pps = CameraMathUtils.copyBuffer(csd1).array();
                videoTrack = NativeMuxer.addVideoTrackH264(muxerHandle, sps, pps, width, height, denominator, numerator, as3dSize3dType, passVideoInputStart, avsReservedOffset, timeScale, orientation, frameRate, frameMode);
                isHevc = false;
                videoTrackAdded = videoTrack > 0;

            } else if ("".equals(mime)) {
                // Passes fixed 0, 0, 8 and 3 where the addVideoTrackVP9 call passes derived
                // profile, level and bit depth; isCodecDirect makes message 15 send this track's
                // frames without adaptation.
                videoTrack = NativeMuxer.addVideoTrackVP8(muxerHandle, width, height, denominator, numerator, 0, 0, 8, 3, timeScale, as3dSize3dType, passVideoInputStart, avsReservedOffset, orientation, frameRate, frameMode);
                isCodecDirect = true;
                videoTrackAdded = videoTrack > 0;
                return;
            } else if ("".equals(mime)) {
                // Profile 2 maps to 1, profiles 4, 4096 and 16384 to 2, profiles 8, 8192 and 32768
                // to 3, and anything else, including a missing key, to 0.
                int profile = format.containsKey("profile") ? format.getInteger("profile") : 0;
                int fourccProfile = 0;
                if (profile == 2) fourccProfile = 1;
                else if (profile == 4) fourccProfile = 2;
                else if (profile == 8) fourccProfile = 3;
                else if (profile == 4096) fourccProfile = 2;
                else if (profile == 8192) fourccProfile = 3;
                else if (profile == 16384) fourccProfile = 2;
                else if (profile == 32768) fourccProfile = 3;
                int level = format.containsKey("level") ? format.getInteger("level") : 0;
                // Each listed single-bit level maps to a two-digit value, for example 16 to 30 and
                // 256 to 50; a missing or unlisted level keeps 10.
                int fourccLevel = 10;
                if (level == 2) { fourccLevel = 11; }
                if (level == 4) { fourccLevel = 20; }
                if (level == 8) { fourccLevel = 21; }
                if (level == 16) { fourccLevel = 30; }
                if (level == 32) { fourccLevel = 31; }
                if (level == 64) { fourccLevel = 40; }
                if (level == 128) { fourccLevel = 41; }
                if (level == 256) { fourccLevel = 50; }
                if (level == 512) { fourccLevel = 51; }
                if (level == 1024) { fourccLevel = 52; }
                if (level == 2048) { fourccLevel = 60; }
                if (level == 4096) { fourccLevel = 61; }
                if (level == 8192) { fourccLevel = 62; }
                int bitdepth = 8;
                // Profiles mapped to 2 or 3 are sent as 10-bit and the rest as 8-bit; profile
                // 4096, for example, gives (2, 10).
                if (fourccProfile >= 2) bitdepth = 10;
                videoTrack = NativeMuxer.addVideoTrackVP9(muxerHandle, width, height, denominator, numerator, fourccProfile, fourccLevel, bitdepth, 3, timeScale, as3dSize3dType, passVideoInputStart, avsReservedOffset, orientation, frameRate, frameMode);
                isCodecDirect = true;
                videoTrackAdded = videoTrack > 0;
                return;
            } else if ("video/av01".equals(mime)) {
                ByteBuffer csd0 = format.getByteBuffer("");
                // Unlike HEVC and AVC, a null csd0 does not stop this track; null is passed to the
                // native call.
                byte[] cfg = csd0 != null ? CameraMathUtils.copyBuffer(csd0).array() : null;
                if (format.containsKey("profile")) format.getInteger("profile"); // read but not used
                int csdLvl = format.containsKey("level") ? format.getInteger("level") : 0;
                int av1Level = 0;
                // Level bits map to the values below, for example 32 to 9 and 2048 to 18; any
                // other value, including a missing key, passes 0.
                switch (csdLvl) {
                    case 2: av1Level = 1; break;
                    case 4: av1Level = 4; break;
                    case 8: av1Level = 5; break;
                    case 16: av1Level = 8; break;
                    case 32: av1Level = 9; break;
                    case 64: av1Level = 12; break;
                    case 128: av1Level = 13; break;
                    case 256: av1Level = 14; break;
                    case 512: av1Level = 16; break;
                    case 1024: av1Level = 17; break;
                    case 2048: av1Level = 18; break;
                    default: av1Level = 0; break;
                }
                videoTrack = NativeMuxer.addVideoTrackAV1(muxerHandle, cfg, width, height, denominator, numerator, 0, av1Level, as3dSize3dType, passVideoInputStart, avsReservedOffset, timeScale, orientation, frameRate, frameMode);
                isCodecDirect = true;
                videoTrackAdded = videoTrack > 0;
            } else if ("video/apv".equals(mime)) {
                ByteBuffer csd0 = format.getByteBuffer("");
                // A null csd0 is likewise passed through as null.
                byte[] acns = csd0 != null ? CameraMathUtils.copyBuffer(csd0).array() : null;
                videoTrack = NativeMuxer.addVideoTrackAPV(muxerHandle, acns, width, height, denominator, numerator, as3dSize3dType, passVideoInputStart, avsReservedOffset, timeScale, orientation, frameRate, frameMode);
                isCodecDirect = true;
                videoTrackAdded = videoTrack > 0;
            }
        } catch (Exception e) {
            MathUtils2.logException(CameraActivity.TAG, e);
        }
    }

    /**
     * Set true only when the audio add-track call returns a positive id.
     */
    public boolean audioTrackAdded;

    public boolean videoTrackAdded;

    /**
     * Dispatches on msg.what; each case expects its own payload: a MediaFormat in obj for 5 and 6,
     * an AudioFormat in obj with an optional rate in arg1 for 7, an EncodedFrame for 15 to 17, a
     * Timecode for 18 and Serializable maps in the Bundle for 10. Frames sent before their track
     * message are dropped because the track id is still 0.
     */
    public final void handleMessage(Message msg) {
        SparseArray fds = fileDescriptors;
        switch (msg.what) {
            case 1: // create muxer
                System.nanoTime();
                Boolean BuildConstants = CameraActivity.DEBUG;
                try {
                    if (useFileDescriptor || useContentUri) {
                        // Descriptor mode hands the native muxer the raw fd number, and the
                        // ParcelFileDescriptor is stored in fds under that number so message 90
                        // can close it.
                        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "");
                        fileDescriptorKey = pfd.getFd();
                        fds.put(fileDescriptorKey, pfd);
                        java.io.FileDescriptor fd = pfd.getFileDescriptor();
                        muxerHandle = NativeMuxer.createMuxer(pfd.getFd(), fileType);
                    } else {
                        muxerHandle = NativeMuxer.createMuxerPath(path, fileType);
                    }
                    // A 0 handle is logged but not retried; later commands then find muxerHandle 0
                    // and skip their native calls.
                    if (muxerHandle == 0) {
                        Log.e("SoftwareMuxerObject", "NativeMuxer.createMuxer failed");
                    }
                } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                break;


            case 5: // video track
                addVideoTrack(msg);
                break;

            case 6: // AAC audio track
                if (!recording) return;
                {
                    MediaFormat audioFormat = (MediaFormat) msg.obj;
                    Boolean buildConstants = CameraActivity.DEBUG;
                    if (muxerHandle != 0 && audioFormat != null) {
                        try {
                            ByteBuffer audioCsd0 = audioFormat.getByteBuffer("");
                            if (audioCsd0 != null) {
                                // csd0 is passed as the esds payload with sample rate, channel
                                // count and bitrate from the format; if any of these is missing
                                // the resulting exception is logged and no track is added.
                                byte[] esds = CameraMathUtils.copyBuffer(audioCsd0).array();
                                int sampleRate = audioFormat.getInteger("sample-rate");
                                int channels = audioFormat.getInteger("channel-count");
                                int bitrate = audioFormat.getInteger("bitrate");
                                audioTrack = NativeMuxer.addAudioTrackAAC(muxerHandle, esds, sampleRate, channels, bitrate);
                                audioTrackAdded = audioTrack > 0;
                            }
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                    }
                }
                break;

            case 7: // PCM audio track
                if (!recording) return;
                {
                    AudioFormat audioFmt = (AudioFormat) msg.obj;
                    int sampleRate = msg.arg1;
                    Boolean buildConstants = CameraActivity.DEBUG;
                    if (muxerHandle != 0 && audioFmt != null) {
                        try {
                            // Float PCM is sent as 32-bit and every other encoding as 16-bit; a
                            // positive arg1 such as 48000 overrides the format's rate, while 0
                            // falls back to it.
                            boolean isFloat = audioFmt.getEncoding() == AudioFormat.ENCODING_PCM_FLOAT;
                            int bitsPerSample = isFloat ? 32 : 16;
                            int channels = audioFmt.getChannelCount();
                            int hz = sampleRate > 0 ? sampleRate : audioFmt.getSampleRate();
                            audioTrack = NativeMuxer.addAudioTrackPCM(muxerHandle, hz, bitsPerSample, channels, isFloat);
                            audioTrackAdded = audioTrack > 0;
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                    }
                }
                break;

            case 15: // video frame
                if (!recording) return;
                {
                    EncodedFrame frame = (EncodedFrame) msg.obj;
                    Boolean buildConstants = CameraActivity.DEBUG;
                    if (muxerHandle != 0 && videoTrack > 0) {
                        try {
                            long _t0 = System.nanoTime();
                            long pts, duration;
                            byte[] frameData;
                            boolean isKeyframe;
                            // Direct codecs send the frame bytes as they are; AVC and HEVC frames
                            // go through their adapter, whose output supplies the bytes, key flag
                            // and timing.
                            if (isCodecDirect) {
                                // duplicate() leaves the caller's buffer position untouched; the
                                // backing array is used without copying only when it holds exactly
                                // the remaining bytes from offset 0, otherwise the remaining bytes
                                // are copied out.
                                ByteBuffer directBuf = frame.data.duplicate();
                                if (directBuf.hasArray() && directBuf.arrayOffset() == 0 && directBuf.position() == 0 && directBuf.remaining() == directBuf.array().length) {
                                    frameData = directBuf.array();
                                } else {
                                    frameData = new byte[directBuf.remaining()];
                                    directBuf.get(frameData);
                                }
                                // Only flags equal to exactly 1 mark a keyframe; a value with
                                // other bits also set does not.
                                isKeyframe = frame.flags == 1;
                                pts = frame.pts;
                                duration = frame.duration;
                            } else {
                                EncodedFrame adapted = isHevc ? HevcFrameAdapter.adapt(frame) : AvcFrameAdapter.adapt(frame);
                                ByteBuffer avcBuf = adapted.data.duplicate();
                                if (avcBuf.hasArray() && avcBuf.arrayOffset() == 0 && avcBuf.position() == 0 && avcBuf.remaining() == avcBuf.array().length) {
                                    frameData = avcBuf.array();
                                } else {
                                    frameData = new byte[avcBuf.remaining()];
                                    avcBuf.get(frameData);
                                }
                                isKeyframe = adapted.flags == 1;
                                pts = adapted.pts;
                                duration = adapted.duration;
                            }
                            // Rescale to fps*1000 timebase if needed
                            int timebase = frame.timeBase;
                            // Rounds timestamps to frameRate × 1000 ticks per second, using the
                            // original frame's timeBase even on the adapter path. Example:
                            // frameRate 30 and timebase 1000000 turn pts 1000000 into (1000000 ×
                            // 30000 + 500000) / 1000000 = 30000 and duration 33333 into 1000; a
                            // timebase of 0 or equal to the target leaves values unchanged.
                            int targetTimebase = frameRate > 0 ? frameRate * 1000 : 30000;
                            if (timebase > 0 && timebase != targetTimebase) {
                                pts = (pts * targetTimebase + timebase / 2) / timebase;
                                duration = (duration * targetTimebase + timebase / 2) / timebase;
                            }
                            long _adapt_t = System.nanoTime();
                            NativeMuxer.addVideoFrame(muxerHandle, videoTrack,
                                    frameData, frameData.length, pts, duration, isKeyframe);
                            long _native_t = System.nanoTime();
                            // Timecode carried in EncodedFrame
                            if (timecodeTrack > 0 && frame.timecode != null) {
                                Timecode tc = frame.timecode;
                                NativeMuxer.addTimecodeData(muxerHandle, timecodeTrack,
                                        (short) tc.fps, (byte) tc.hours, tc.minutes,
                                        tc.seconds, tc.frames);
                            }
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                    }
                }
                break;

            case 16: // audio frame
                if (!recording) return;
                {
                    EncodedFrame audioFrame = (EncodedFrame) msg.obj;
                    Boolean buildConstants = CameraActivity.DEBUG;
                    if (muxerHandle != 0 && audioTrack > 0) {
                        try {
                            long _audio_t0 = System.nanoTime();
                            ByteBuffer abuf = audioFrame.data.duplicate();
                            byte[] audioData;
                            if (abuf.hasArray() && abuf.arrayOffset() == 0 && abuf.position() == 0 && abuf.remaining() == abuf.array().length) {
                                audioData = abuf.array();
                            } else {
                                audioData = new byte[abuf.remaining()];
                                abuf.get(audioData);
                            }
                            // Audio timestamps and durations are passed unchanged, with none of
                            // the rescaling applied to video.
                            long audioPts = audioFrame.pts;
                            long audioDuration = audioFrame.duration;
                            NativeMuxer.addAudioFrame(muxerHandle, audioTrack,
                                    audioData, audioData.length, audioPts, audioDuration);
                            long _audio_end = System.nanoTime();
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                    }
                }
                break;

            case 17: // audio frame
                if (!recording) return;
                {
                    // Handled exactly like message 16, writing to the same audioTrack whether it
                    // was added as AAC or PCM.
                    EncodedFrame pcmFrame = (EncodedFrame) msg.obj;
                    Boolean buildConstants = CameraActivity.DEBUG;
                    if (muxerHandle != 0 && audioTrack > 0) {
                        try {
                            long _pcm_t0 = System.nanoTime();
                            ByteBuffer pbuf = pcmFrame.data.duplicate();
                            byte[] pcmData;
                            if (pbuf.hasArray() && pbuf.arrayOffset() == 0 && pbuf.position() == 0 && pbuf.remaining() == pbuf.array().length) {
                                pcmData = pbuf.array();
                            } else {
                                pcmData = new byte[pbuf.remaining()];
                                pbuf.get(pcmData);
                            }
                            long pcmPts = pcmFrame.pts;
                            long pcmDuration = pcmFrame.duration;
                            NativeMuxer.addAudioFrame(muxerHandle, audioTrack,
                                    pcmData, pcmData.length, pcmPts, pcmDuration);
                            long _pcm_end = System.nanoTime();
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                    }
                }
                break;

            case 18: // timecode data
                if (!recording) return;
                {
                    Timecode tc = (Timecode) msg.obj;
                    Boolean buildConstants = CameraActivity.DEBUG;
                    if (muxerHandle != 0 && timecodeTrack > 0) {
                        try {
                            // The break in both the try and the catch leaves the switch, so the
                            // block after this one runs only when there is no handle or no
                            // timecode track.
                            NativeMuxer.addTimecodeData(muxerHandle, timecodeTrack,
                                    (short) tc.fps, (byte) tc.hours, tc.minutes,
                                    tc.seconds, tc.frames);
                            break;
                        } catch (Exception e) {
                            MathUtils2.logException(CameraActivity.TAG, e);
                            break;
                        }
                    }
                }
                {
                    byte[] tcData = msg.getData().getByteArray("timecodeBuffer");
                    ByteBuffer tb = tcData != null ? ByteBuffer.wrap(tcData) : null;
                }
                break;

            case 8: // timecode track
                if (!recording) return;
                {
                    Boolean buildConstants = CameraActivity.DEBUG;
                    if (muxerHandle != 0) {
                        try {
                            // The returned id enables timecode writes from messages 15 and 18.
                            timecodeTrack = NativeMuxer.addTimecodeTrack(muxerHandle, frameRate, false);
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                    }
                }
                break;

            case 90: // finalize and release the muxer
                if (!recording) return;
                {
                    long _fs_t0 = System.nanoTime();
                    // Cleared first, so even if finalizing throws, every later message returns
                    // early and a repeated 90 does nothing.
                    recording = false;
                    Boolean buildConstants = CameraActivity.DEBUG;
                    if (muxerHandle != 0) {
                        try {
                            long _fin_t0 = System.nanoTime();
                            // Finalize and destroy sit in separate try blocks so destroy still
                            // runs when finalize throws; the handle is zeroed afterwards so no
                            // later command passes the destroyed handle to native code.
                            NativeMuxer.finalizeMuxer(muxerHandle);
                            long _fin_t1 = System.nanoTime();
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                        try {
                            long _de_t0 = System.nanoTime();
                            NativeMuxer.destroyMuxer(muxerHandle);
                            long _de_t1 = System.nanoTime();
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                        muxerHandle = 0;
                        if (useFileDescriptor || useContentUri) {
                            try {
                                long _fc_t0 = System.nanoTime();
                                // The descriptor is closed only after the native muxer is
                                // destroyed; close failures are caught as Throwable, reported and
                                // printed, and do not propagate.
                                ParcelFileDescriptor pfd = (ParcelFileDescriptor) fds.get(fileDescriptorKey);
                                if (pfd != null) {
                                    pfd.close();
                                    fds.delete(fileDescriptorKey);
                                }
                                long _fc_t1 = System.nanoTime();
                            } catch (Throwable th) {
                                ErrorReporter.record(th);
                                th.printStackTrace();
                            }
                        }
                    }
                }
                break;

            case 10: // keyed metadata
                if (!recording) return;
                {
                    Map<String, MetaValue> keyedMeta = (Map<String, MetaValue>) msg.getData().getSerializable("keyedMeta");
                    Map<String, String> itunesMeta = (Map<String, String>) msg.getData().getSerializable("itunesMeta");
                    Boolean buildConstants = CameraActivity.DEBUG;
                    // Keys and values go to the native call as parallel arrays in the map's
                    // iteration order; a null or empty map writes nothing.
                    if (muxerHandle != 0 && keyedMeta != null) {
                        try {
                            if (!keyedMeta.isEmpty()) {
                                String[] keys = new String[keyedMeta.size()];
                                String[] values = new String[keyedMeta.size()];
                                int idx = 0;
                                for (Map.Entry<String, MetaValue> e : keyedMeta.entrySet()) {
                                    keys[idx] = e.getKey();
                                    MetaValue mv = e.getValue();
                                    String val = "";
                                    if (mv != null) {
                                        // Types 23, 24, 1 and 2 and integer values are sent via
                                        // toString(), any other type with data is decoded as
                                        // UTF-8, and a null value or null data becomes an empty
                                        // string.
                                        if (mv.getType() == 23 || mv.getType() == 24 || mv.isInt()) {
                                            val = mv.toString();
                                        } else if (mv.getType() == 1 || mv.getType() == 2) {
                                            val = mv.toString();
                                        } else if (mv.getData() != null) {
                                            val = new String(mv.getData(), StandardCharsets.UTF_8);
                                        }
                                    }
                                    values[idx] = val;
                                    idx++;
                                }
                                NativeMuxer.setKeyedMeta(muxerHandle, keys, values);
                            }
                        } catch (Exception e) { MathUtils2.logException(CameraActivity.TAG, e); }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Stores settings without validation; it has to run before message 1, which reads context,
     * uri, path, both flags and fileType, while trackOffsets, timeScale and frameRate are read
     * later when tracks and frames are added.
     */
    public final void configure(Context context, Uri uri, String path, boolean useFileDescriptor, boolean useContentUri, int[] trackOffsets, int timeScale, int frameRate, String fileType) {
        this.context = context;
        this.uri = uri;
        this.path = path;
        this.useFileDescriptor = useFileDescriptor;
        this.useContentUri = useContentUri;
        this.trackOffsets = trackOffsets;
        this.timeScale = timeScale;
        this.frameRate = frameRate;
        this.fileType = fileType;
    }
}
