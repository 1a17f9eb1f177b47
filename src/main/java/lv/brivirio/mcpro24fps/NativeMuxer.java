package lv.brivirio.mcpro24fps;

import java.nio.ByteBuffer;

/**
 * NativeMuxer - JNI wrapper for the native muxer library.
 * Supports H.264, H.265, VP8, VP9, AV1, and APV codecs.
 */
public class NativeMuxer {
	static {
		// Runs once, when the class is first initialized. Every native method below depends on it.
		// If the library cannot be loaded, this throws UnsatisfiedLinkError, and any later use of
		// the class fails with NoClassDefFoundError.
		System.loadLibrary("native-muxer-lib");
	}

	// Info array indices
	public static final int INFO_VIDEO_CODEC = 0;
	/**
	 * Slots into the long[] returned by getMediaInfo. They run from INFO_VIDEO_CODEC at 0 up to 25
	 * with no gaps. Renumbering or inserting one shifts every later slot for every reader of that
	 * array.
	 */
	public static final int INFO_WIDTH = 1;
	public static final int INFO_HEIGHT = 2;
	/**
	 * Slots 3 to 6 hold the same four colour values that the addVideoTrack* methods take as the
	 * primaries, transfer, matrix and fullRange arguments.
	 */
	public static final int INFO_PRIMARIES = 3;
	public static final int INFO_TRANSFER = 4;
	public static final int INFO_MATRIX = 5;
	public static final int INFO_RANGE = 6;
	/**
	 * Each addVideoTrack* method takes bitDepth as an int. It can also be read from codec config
	 * with getH264BitDepth and its siblings.
	 */
	public static final int INFO_BIT_DEPTH = 7;
	/**
	 * INFO_PAR_H and INFO_PAR_V form one ratio. Pass them together as parWidth and parHeight.
	 */
	public static final int INFO_PAR_H = 8;
	public static final int INFO_PAR_V = 9;
	/**
	 * Slots 10 to 12 describe the audio track. Slot 18 holds its bit rate.
	 */
	public static final int INFO_AUDIO_CODEC = 10;
	public static final int INFO_AUDIO_RATE = 11;
	public static final int INFO_AUDIO_CH = 12;
	/**
	 * editMetadata takes durationMs as a long, so this slot needs no narrowing.
	 */
	public static final int INFO_DURATION_MS = 13;
	/**
	 * editMetadata and editMetadataFd take frameCount as an int. A long read here has to be cast
	 * down.
	 */
	public static final int INFO_FRAME_COUNT = 14;
	/**
	 * editMetadata and editMetadataFd take fileSize as an int. A size read here above
	 * 2,147,483,647 wraps negative when cast.
	 */
	public static final int INFO_FILE_SIZE = 15;
	/**
	 * Matches the actualRotation argument of editMetadata, which is given in degrees.
	 */
	public static final int INFO_ROTATION = 16;
	/**
	 * Same quantity as the timeScale argument of addVideoTrackVP8 and addVideoTrackVP9.
	 */
	public static final int INFO_VIDEO_TIMESCALE = 17;
	/**
	 * addAudioTrackAAC takes bitrate in bps as an int, so this long value is cast before reuse.
	 */
	public static final int INFO_AUDIO_BPS = 18;
	/**
	 * The four slots that follow hold a timecode start. They pair with the hours, minutes, seconds
	 * and frames arguments of editMetadata.
	 */
	public static final int INFO_HAS_TIMECODE = 19;
	/**
	 * editMetadata takes hours as a short and the other three fields as bytes. Casting a long to
	 * byte keeps only the low 8 bits, so for example 300 becomes 44.
	 */
	public static final int INFO_TC_HOURS = 20;
	public static final int INFO_TC_MINUTES = 21;
	public static final int INFO_TC_SECONDS = 22;
	public static final int INFO_TC_FRAMES = 23;
	/**
	 * Same quantity as the chromafmt argument of the addVideoTrack* methods.
	 */
	public static final int INFO_CHROMA = 24;
	/**
	 * This is a separate slot from INFO_RANGE. Reading one does not give the other.
	 */
	public static final int INFO_SPS_RANGE = 25;
    // ===== Standard Muxing =====

    /**
     * Create a new muxer
     * @param format Output format
     * @param outputPath Output file path
     * @return Native muxer handle
     */
	public static native long createMuxer(int format, String outputPath);

    /**
     * Create muxer with separate temp file
     * @param outputPath Final output path
     * @param tempPath Temporary file path
     * @return Native muxer handle
     */
	public static native long createMuxerPath(String outputPath, String tempPath);

    /**
     * Add video track for H.264 video.
     * @param muxerPtr Native muxer handle
     * @param sps Sequence Parameter Set data
     * @param pps Picture Parameter Set data
     * @param width Video width
     * @param height Video height
     * @param frameRate Frame rate
     * @param primaries Color primaries
     * @param transfer Transfer characteristics
     * @param matrix Matrix coefficients
     * @param fullRange Full range flag
     * @param bitDepth Bit depth
     * @param parWidth Pixel aspect ratio width
     * @param parHeight Pixel aspect ratio height
     * @return Track index
     */
	public static native int addVideoTrackH264(long muxerPtr, byte[] sps, byte[] pps, int width, int height,
											   int frameRate, int chromafmt, int primaries, int transfer, int matrix,
											   int fullRange, int bitDepth, int parWidth, int parHeight);
	/**
	 * Add video track for H.265/HEVC video.
	 *
	 * @param muxerPtr  Pointer to the native muxer.
	 * @param vps       Video Parameter Set (VPS) data.
	 * @param sps       Sequence Parameter Set (SPS) data.
	 * @param pps       Picture Parameter Set (PPS) data.
	 * @param width     Encoded video width in pixels.
	 * @param height    Encoded video height in pixels.
	 * @param frameRate Frame rate in frames per second.
	 * @param primaries Color primaries.
	 * @param transfer  Transfer characteristics.
	 * @param matrix    Matrix coefficients.
	 * @param fullRange Full range flag.
	 * @param bitDepth  Bit depth.
	 * @param parWidth  Pixel aspect ratio width.
	 * @param parHeight Pixel aspect ratio height.
	 * @return Track index.
	 */
	public static native int addVideoTrackH265(long muxerPtr, byte[] vps, byte[] sps, byte[] pps, int width, int height,
                                        int frameRate, int chromafmt, int primaries, int transfer, int matrix,
                                        int fullRange, int bitDepth, int parWidth, int parHeight);

    
    /**
     * Add video track for VP8 video.
     *
     * @param muxerPtr  Pointer to the native muxer.
     * @param profile     Codec profile.
     * @param width       Encoded video width in pixels.
     * @param height      Encoded video height in pixels.
     * @param frameRate   Frame rate in frames per second.
     * @param primaries   Color primaries.
     * @param transfer    Transfer characteristics.
     * @param matrix      Matrix coefficients.
     * @param fullRange   Full range flag.
     * @param bitDepth    Bit depth.
     * @param parWidth    Pixel aspect ratio width.
     * @param parHeight   Pixel aspect ratio height.
     * @return Track index.
     */
    public static native int addVideoTrackVP8(long muxerPtr, int profile, int width, int height,
                                        int frameRate, int chromafmt, int primaries, int transfer, int matrix,
                                        int fullRange, int bitDepth, int parWidth, int parHeight, int levelIdc,
                                        int timeScale, int flags);

	/**
	 * Add video track for VP9 video.
	 *
	 * @param muxerPtr  Pointer to the native muxer.
	 * @param vp9CodecProfile VP9 profile
	 * @param width       Encoded video width in pixels.
	 * @param height      Encoded video height in pixels.
	 * @param frameRate   Frame rate in frames per second.
	 * @param primaries   Color primaries.
	 * @param transfer    Transfer characteristics.
	 * @param matrix      Matrix coefficients.
	 * @param fullRange   Full range flag.
	 * @param bitDepth    Bit depth.
	 * @param parWidth    Pixel aspect ratio width.
	 * @param parHeight   Pixel aspect ratio height.
	 * @return Track index.
	 */
	public static native int addVideoTrackVP9(long muxerPtr, int vp9CodecProfile, int width, int height,
												int frameRate, int chromafmt, int primaries, int transfer, int matrix,
												int fullRange, int bitDepth, int parWidth, int parHeight, int levelIdc,
												int timeScale, int flags);

    /**
	 * Add video track for AV1 video.
	 *
	 * @param muxerPtr  Pointer to the native muxer.
	 * @param av1Config   AV1 codec configuration data.
	 * @param width       Encoded video width in pixels.
	 * @param height      Encoded video height in pixels.
	 * @param frameRate   Frame rate in frames per second.
	 * @param primaries   Color primaries.
	 * @param transfer    Transfer characteristics.
	 * @param matrix      Matrix coefficients.
	 * @param fullRange   Full range flag.
	 * @param bitDepth    Bit depth.
	 * @param parWidth    Pixel aspect ratio width.
	 * @param parHeight   Pixel aspect ratio height.
	 * @return Track index.
	 */
	public static native int addVideoTrackAV1(long muxerPtr, byte[] av1Config, int width, int height,
	                                      	int frameRate, int chromafmt, int primaries, int transfer, int matrix,
	                                      	int fullRange, int bitDepth, int parWidth, int parHeight, int levelIdc,
	                                      	int tier);

	/**
	 * Add video track for APV video.
	 *
	 * @param muxerPtr  Pointer to the native muxer.
	 * @param apvConfig apv Decoder Configuration Record
	 * @param width       Encoded video width in pixels.
	 * @param height      Encoded video height in pixels.
	 * @param frameRate   Frame rate in frames per second.
	 * @param primaries   Color primaries.
	 * @param transfer    Transfer characteristics.
	 * @param matrix      Matrix coefficients.
	 * @param fullRange   Full range flag.
	 * @param bitDepth    Bit depth.
	 * @param parWidth    Pixel aspect ratio width.
	 * @param parHeight   Pixel aspect ratio height.
	 * @return Track index.
	 */
	public static native int addVideoTrackAPV(long muxerPtr, byte[] apvConfig, int width, int height,
	                                      	int frameRate, int chromafmt, int primaries, int transfer, int matrix,
	                                      	int fullRange, int bitDepth, int parWidth, int parHeight);

	/**
	 * Add timecode track
	 * @param muxerPtr Native muxer handle
	 * @param frameRate Frame rate for timecode track
	 * @param dropFrame True for drop frame timecode
	 * @return Track index
	 */
	public static native int addTimecodeTrack(long muxerPtr, int frameRate, boolean dropFrame);

	/**
	 * Add timecode data
	 * @param muxerPtr Native muxer handle
	 * @param videoTrack Video track index to sync with
	 * @param frameRate Frame rate for frame counter
	 * @param hours Hour value
	 * @param minutes Minute value
	 * @param seconds Second value
	 * @param frameNumbers Frame number value
	 * @return True on success
	 */
	public static native boolean addTimecodeData(long muxerPtr, int videoTrack, short frameRate,
												 byte hours, byte minutes, byte seconds, int frameNumbers);
	
	/**
     * Add audio track (AAC)
     * @param muxerPtr Native muxer handle
     * @param audioConfig   Decoder config
     * @param sampleRate Sample Rate
     * @param channels Channels
     * @param bitrate in bps
     */
    public static native int addAudioTrackAAC(long muxerPtr, byte[] audioConfig, int sampleRate, int channels, int bitrate);


    /**
     * Add audio track (PCM audio)
     * @param muxerPtr Native muxer handle
     * @param sampleRate Sample Rate
     * @param channels Channels
     * @param bitDepth Bit Depth
     * @param floatType Float point
     */
    public static native int addAudioTrackPCM(long muxerPtr, int sampleRate, int channels, int bitDepth, boolean floatType);

    /**
     * Add video frame to specified track
     * @param muxerPtr Native muxer handle
     * @param trackIndex Video track index
     * @param data Frame data
     * @param size Frame size
     * @param pts Presentation timestamp
     * @param dts Decode timestamp
     * @param isKeyFrame True for keyframes
     * @return True on success
     */
	public static native boolean addVideoFrame(long muxerPtr, int trackIndex, byte[] data, int size,
											   long pts, long dts, boolean isKeyFrame);
    /**
     * Add audio frame to specified track
     * @param muxerPtr Native muxer handle
     * @param trackIndex Audio track index
     * @param data Frame data
     * @param size Frame size
     * @param pts Presentation timestamp
     * @param dts Decode timestamp
     * @return True on success
     */
	public static native boolean addAudioFrame(long muxerPtr, int trackIndex, byte[] data, int size,
											   long pts, long dts);

	/**
	 * Add video frame to specified track
	 * @param muxerPtr Native muxer handle
	 * @param trackIndex Video track index
	 * @param data Frame data ByteBuffer
	 * @param size Frame size
	 * @param pts Presentation timestamp
	 * @param dts Decode timestamp
	 * @param isKeyFrame True for keyframes
	 * @return True on success
	 */
	public static native boolean addVideoFrameDirect(long muxerPtr, int trackIndex, ByteBuffer data, int size,
	                                           long pts, long dts, boolean isKeyFrame);

    /**
     * Finalize and close the muxer
     * @param muxerPtr Native muxer handle
     * @return True on success
     */
    public static native boolean finalizeMuxer(long muxerPtr);

    /**
     * Set metadata string
     * @param muxerPtr Native muxer handle
     * @param key Metadata key
     * @param value Metadata value
     */
	public static native void setMetaString(long muxerPtr, String key, String value);

    /**
     * Set GPS coordinates
     * @param muxerPtr Native muxer handle
     * @param coordinates GPS coordinate string (e.g., "+40.7128-074.0060/")
     */
    public static native void setGPSCoordinates(long muxerPtr, String coordinates);

    /**
     * Destroy the muxer and free resources
     * @param muxerPtr Native muxer handle
     */
	public static native void destroyMuxer(long muxerPtr);

    /**
     * Edit metadata of an existing file
     * @param inputPath Source file path
     * @param outputPath Output file path
     * @param videoCodec Video codec type
     * @param width Video width
     * @param height Video height
     * @param frameRate Frame rate
     * @param hasAudio Whether there's audio track
     * @param actualRotation Rotation in degrees
	 * @param authoring Authoring string
	 * @param year Year
	 * @param month Month
	 * @param day Day
     * @param hasGPS Whether to add GPS metadata
     * @param hasTimecode Whether to add timecode
     * @param hours Timecode hours
     * @param minutes Timecode minutes
     * @param seconds Timecode seconds
     * @param frames Timecode frames
     * @param durationMs Duration in milliseconds
     * @param frameCount Total frame count
     * @param fileSize File size in bytes
     * @param metadataKeys Array of structured metadata keys
     * @param metadataValues Array of structured metadata values
     * @param thumbnailData Binary thumbnail data
     * @param timecodeChunk Timecode setup string
     * @return True on success
     */
	public static native boolean editMetadata(String inputPath, String outputPath,
	                                       	int videoCodec, int width, int height, int frameRate, boolean hasAudio,
	                                       	int actualRotation, String authoring,  int year, int month, boolean hasGPS, int day,
	                                       	boolean hasTimecode, short hours, byte minutes, byte seconds, byte frames,
	                                       	long durationMs, int frameCount, int fileSize,
	                                       	String[] metadataKeys, String[] metadataValues,
	                                       	byte[] thumbnailData, String timecodeChunk);

	/**
	 * Get media information from a file
	 * @param fd File descriptor
	 * @return Array of info values, indexed by the INFO_ constants
	 */
	public static native long[] getMediaInfo(int fd);

	// ===== Direct FD Methods =====
	public static native boolean editMetadataFd(int inputFd, int outputFd,
												int videoCodec, int width, int height, int frameRate, boolean hasAudio,
												int actualRotation, String authoring,  int year, int month, boolean hasGPS, int day,
												boolean hasTimecode, short hours, byte minutes, byte seconds, byte frames,
												long durationMs, int frameCount, int fileSize,
												String[] metadataKeys, String[] metadataValues,
												byte[] thumbnailData, String timecodeData);

	// ===== Buffer Management =====

	/**
	 * Create native buffers for video and audio/gyro
	 * @param fps Frame rate for buffer sizing
	 * @param videoCapacity Video buffer capacity in bytes
	 * @param audioCapacity Audio buffer capacity in bytes
	 * @param isVideoDirect Whether video uses direct ByteBuffer
	 * @param trackCount Number of audio or non-video tracks
	 * @param muxerPtr Native muxer handle
	 * @return Buffer manager handle
	 */
	public static native long createNativeBuffer(int fps, int videoCapacity, int audioCapacity,
												 boolean isVideoDirect, int trackCount, long muxerPtr);

	/**
	 * Stop video buffer
	 * @param bufferHandle Buffer manager handle
	 */
	public static native void stopVideo(long bufferHandle);

	/**
	 * Stop audio buffer
	 * @param bufferHandle Buffer manager handle
	 */
	public static native void stopAudio(long bufferHandle);

	/**
	 * Stop gyro buffer
	 * @param bufferHandle Buffer manager handle
	 */
	public static native void stopGyro(long bufferHandle);

	/**
	 * Destroy buffer manager and free resources
	 * @param bufferHandle Buffer manager handle
	 */
	public static native void destroyNativeBuffer(long bufferHandle);

	// ===== Buffer Control =====

	/**
	 * Check if buffer has reached threshold
	 * @param bufferHandle Buffer manager handle
	 * @param trackIndex Track index
	 * @return True if buffer is full
	 */
	public static native boolean isBufferFull(long bufferHandle, int trackIndex);

	/**
	 * Get current buffer size in bytes
	 * @param bufferHandle Buffer manager handle
	 * @return Current size in bytes
	 */
	public static native long getBufferSize(long bufferHandle);

	/**
	 * Get read position for video buffer
	 * @param bufferHandle Buffer manager handle
	 * @param trackIndex Track index
	 * @return Current read position
	 */
	public static native long getBufferPosition(long bufferHandle, int trackIndex);

	/**
	 * Get current audio buffer size in bytes
	 * @param bufferHandle Buffer manager handle
	 * @return Current size in bytes
	 */
	public static native long getAudioBufferSize(long bufferHandle);

	/**
	 * Get read position for audio buffer
	 * @param bufferHandle Buffer manager handle
	 * @param streamIndex Audio stream index
	 * @return Current read position
	 */
	public static native long getAudioBufferPosition(long bufferHandle, int streamIndex);

	/**
	 * Get duration of buffered content
	 * @param bufferHandle Buffer manager handle
	 * @return Duration in seconds
	 */
	public static native int getSeconds(long bufferHandle);

	/**
	 * Get the end timestamp of buffered content
	 *
	 * @param bufferHandle Buffer manager handle
	 * @return End timestamp
	 */
	public static native long getEndTimestamp(long bufferHandle);

	/**
	 * Get the total size of gyro data in the buffer
	 *
	 * @param bufferHandle Buffer manager handle
	 * @return Total size in bytes of gyro data
	 */
	public static native long getGyroBufferSize(long bufferHandle);

    // ===== Buffer Feeding =====

	/**
	 * Buffer video frame data
	 * @param bufferHandle Buffer manager handle
	 * @param frameData Video frame data
	 * @param size Frame size
	 * @param flags Frame flags
	 * @param ptsUs Presentation timestamp
	 * @param sampleRate Video sample rate
	 * @param videoCodec Video Codec type
	 * @return Result code
	 */
	public static native int bufferVideoFrame(long bufferHandle, ByteBuffer frameData, int size,
	                                 	 int flags, long ptsUs, int sampleRate, int videoCodec);

	/**
	 * Buffer audio frame data.
	 *
	 * @param bufferHandle Buffer manager handle
	 * @param frameData Audio frame data
	 * @param size Frame size
	 * @param flags Frame flags
	 * @param ptsUs Presentation timestamp
	 * @param streamIndex Stream index for multistream
	 * @return Result code
	 */
	public static native int bufferAudioFrame(long bufferHandle, ByteBuffer frameData, int size,
	                                     int flags, long ptsUs, int streamIndex);

	/**
	 * Buffer gyro data frame
	 *
	 * @param bufferHandle Native buffer handle
	 * @param frameData    Gyro data bytes
	 * @param size         Frame size
	 * @param flags        Frame flags
	 * @param ptsUs        Presentation timestamp
	 * @param sensorIndex  Sensor index for multistream
	 *
	 * @return             Result code
	 */
	public static native int bufferGyroFrame(long bufferHandle, ByteBuffer frameData, int size,
										int flags, long ptsUs, int sensorIndex);

	/**
	 * Test Serialize / Parsing.
	 *
	 * @param sps H.264 SPS Data
	 *
	 * @return Parsed data in string format.
	 */
	public static native String testH264ParseSerialize(String sps);
	/**
	 * Like testH264ParseSerialize, this takes its input as a String rather than a byte[] and
	 * returns the parsed fields as text.
	 */
	public static native String testH265ParseSerialize(String sps);
	/**
	 * VP8 and VP9 share this one entry point.
	 */
	public static native String testVPxParseSerialize(String codecConfigData);
	/**
	 * Takes the AV1 codec config as a String. getAV1BitDepth takes the same data as a byte[].
	 */
	public static native String testAV1ParseSerialize(String codecConfigData);
	/**
	 * Takes the APV config as a String. getAPVBitDepth takes it as a byte[].
	 */
	public static native String testAPVParseSerialize(String codecConfigData);

	/**
	 * BitDepth
	 *
	 * @param sps H.264 SPS Data
	 *
	 * @return H.264 Bitdepth
	 */
	public static native int getH264BitDepth(byte[] sps);
	/**
	 * Reads bit depth from H.265 SPS bytes. The result feeds the bitDepth argument of
	 * addVideoTrackH265.
	 */
	public static native int getH265BitDepth(byte[] sps);
	/**
	 * Reads bit depth from the AV1 codec config bytes passed to addVideoTrackAV1.
	 */
	public static native int getAV1BitDepth(byte[] config);
	/**
	 * Reads bit depth from the APV config bytes passed to addVideoTrackAPV.
	 */
	public static native int getAPVBitDepth(byte[] data);

	/**
	 * First frame
	 *
	 * @param trackId Track identifier
	 *
	 * @return Frame data
	 */
	public static native byte[] getFirstVideoFrame(int trackId);

	/**
	 * Mux video.
	 *
	 * @param muxPtr	  Native pointer to muxer instance
	 * @param srcMuxPtr   Source pointer
	 * @param trackId	 Track identifier
	 * @param startTimeUs Start time in microseconds
	 * @param endTimeUs   End time in microseconds
	 * @param keyframesOnly If true, only mux keyframes
	 * @param width	   Video width
	 * @param height	  Video height
	 *
	 * @return true on success, false on failure
	 */
	public static native boolean feedVideoToMuxer(
			long muxPtr,
			long srcMuxPtr,
			int trackId,
			long startTimeUs,
			long endTimeUs,
			boolean keyframesOnly,
			int width,
			int height);

	/**
	 * Add audio sample to muxer.
	 *
	 * @param muxerPtr	Pointer to native muxer
	 * @param dataSize	Size of compressed audio data
	 * @param trackId	 Track identifier
	 * @param dtsUs	   DTS in microseconds
	 * @param durationUs  Sample duration in microseconds
	 * @return True on success, false on failure
	 */
	public static native boolean feedAudioToMuxer(long muxerPtr, long dataSize, int trackId, long dtsUs, long durationUs);

	/**
	 * Add PCM audio sample to muxer.
	 *
	 * @param muxerPtr	   Pointer to native muxer
	 * @param compressedData Native audio data handle
	 * @param trackId	    Track identifier
	 * @param dtsUs	      DTS in microseconds
	 * @param durationUs     Sample duration in microseconds
	 * @param sampleCount	Sample numbers count
	 *
	 * @return True on success, false on failure
	 */
	public static native boolean feedPCMAudioToMuxer(long muxerPtr, long compressedData, int trackId, long dtsUs, long durationUs, int sampleCount);

	/**
	 * Read first audio frame from buffer
	 * @param bufferHandle Buffer handle
	 * @param streamIndex Audio stream index
	 * @param sizeOut Output array for size
	 * @param ptsOut Output array for timestamps
	 * @return True if a frame was read
	 */
	public static native boolean readFirstAudio(long bufferHandle, int streamIndex, int[] sizeOut, long[] ptsOut);

	/**
	 * Read next audio frame from buffer
	 * @param bufferHandle Buffer handle
	 * @param streamIndex Audio stream index
	 * @param sizeOut Output array for size
	 * @param ptsOut Output array for timestamps
	 * @return True if a frame was read
	 */
	public static native boolean readNextAudio(long bufferHandle, int streamIndex, int[] sizeOut, long[] ptsOut);

	/**
	 * Read first video frame from buffer
	 * @param bufferHandle Buffer handle
	 * @param trackIndex Video track index
	 * @param sizeOut Output array for size
	 * @param ptsOut Output array for timestamps
	 * @return True if a frame was read
	 */
	public static native boolean readFirstVideo(long bufferHandle, int trackIndex, int[] sizeOut, long[] ptsOut);

	/**
	 * Read next video frame from buffer
	 * @param bufferHandle Buffer handle
	 * @param trackIndex Video track index
	 * @param sizeOut Output array for size
	 * @param ptsOut Output array for timestamps
	 * @return True if a frame was read
	 */
	public static native boolean readNextVideo(long bufferHandle, int trackIndex, int[] sizeOut, long[] ptsOut);

	/**
	 * Set keyed metadata
	 * @param muxPtr Native muxer handle
	 * @param keyArray Metadata keys
	 * @param valArray Metadata values
	 */
	public static native void setKeyedMeta(long muxPtr, String[] keyArray, String[] valArray);

}
