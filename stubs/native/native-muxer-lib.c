/*
 * Stand-in for native-muxer-lib, the app's native MP4/MOV muxer, metadata editor, ring buffers and
 * SPS parser, which is not part of this source tree. It opens no muxer or buffer: every handle is 0,
 * every call on one fails, and no media info is read, so the Java paths (TwoTrackBuffer,
 * MediaMuxer, MediaMetadataRetriever) do the work. Built by gcc in the Maven build.
 */
#include <jni.h>

#define FN(name) Java_lv_brivirio_mcpro24fps_NativeMuxer_##name
JNIEXPORT jlong JNICALL FN(createMuxer)(JNIEnv *env, jclass cls, jint format, jstring outputPath) { return 0; }
JNIEXPORT jlong JNICALL FN(createMuxerPath)(JNIEnv *env, jclass cls, jstring outputPath, jstring tempPath) { return 0; }
JNIEXPORT jint JNICALL FN(addVideoTrackH264)(JNIEnv *env, jclass cls, jlong muxerPtr, jbyteArray sps, jbyteArray pps, jint width, jint height, jint frameRate, jint chromafmt, jint primaries, jint transfer, jint matrix, jint fullRange, jint bitDepth, jint parWidth, jint parHeight) { return -1; }
JNIEXPORT jint JNICALL FN(addVideoTrackH265)(JNIEnv *env, jclass cls, jlong muxerPtr, jbyteArray vps, jbyteArray sps, jbyteArray pps, jint width, jint height, jint frameRate, jint chromafmt, jint primaries, jint transfer, jint matrix, jint fullRange, jint bitDepth, jint parWidth, jint parHeight) { return -1; }
JNIEXPORT jint JNICALL FN(addVideoTrackVP8)(JNIEnv *env, jclass cls, jlong muxerPtr, jint profile, jint width, jint height, jint frameRate, jint chromafmt, jint primaries, jint transfer, jint matrix, jint fullRange, jint bitDepth, jint parWidth, jint parHeight, jint levelIdc, jint timeScale, jint flags) { return -1; }
JNIEXPORT jint JNICALL FN(addVideoTrackVP9)(JNIEnv *env, jclass cls, jlong muxerPtr, jint vp9CodecProfile, jint width, jint height, jint frameRate, jint chromafmt, jint primaries, jint transfer, jint matrix, jint fullRange, jint bitDepth, jint parWidth, jint parHeight, jint levelIdc, jint timeScale, jint flags) { return -1; }
JNIEXPORT jint JNICALL FN(addVideoTrackAV1)(JNIEnv *env, jclass cls, jlong muxerPtr, jbyteArray av1Config, jint width, jint height, jint frameRate, jint chromafmt, jint primaries, jint transfer, jint matrix, jint fullRange, jint bitDepth, jint parWidth, jint parHeight, jint levelIdc, jint tier) { return -1; }
JNIEXPORT jint JNICALL FN(addVideoTrackAPV)(JNIEnv *env, jclass cls, jlong muxerPtr, jbyteArray apvConfig, jint width, jint height, jint frameRate, jint chromafmt, jint primaries, jint transfer, jint matrix, jint fullRange, jint bitDepth, jint parWidth, jint parHeight) { return -1; }
JNIEXPORT jint JNICALL FN(addTimecodeTrack)(JNIEnv *env, jclass cls, jlong muxerPtr, jint frameRate, jboolean dropFrame) { return -1; }
JNIEXPORT jboolean JNICALL FN(addTimecodeData)(JNIEnv *env, jclass cls, jlong muxerPtr, jint videoTrack, jshort frameRate, jbyte hours, jbyte minutes, jbyte seconds, jint frameNumbers) { return JNI_FALSE; }
JNIEXPORT jint JNICALL FN(addAudioTrackAAC)(JNIEnv *env, jclass cls, jlong muxerPtr, jbyteArray audioConfig, jint sampleRate, jint channels, jint bitrate) { return -1; }
JNIEXPORT jint JNICALL FN(addAudioTrackPCM)(JNIEnv *env, jclass cls, jlong muxerPtr, jint sampleRate, jint channels, jint bitDepth, jboolean floatType) { return -1; }
JNIEXPORT jboolean JNICALL FN(addVideoFrame)(JNIEnv *env, jclass cls, jlong muxerPtr, jint trackIndex, jbyteArray data, jint size, jlong pts, jlong dts, jboolean isKeyFrame) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(addAudioFrame)(JNIEnv *env, jclass cls, jlong muxerPtr, jint trackIndex, jbyteArray data, jint size, jlong pts, jlong dts) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(addVideoFrameDirect)(JNIEnv *env, jclass cls, jlong muxerPtr, jint trackIndex, jobject data, jint size, jlong pts, jlong dts, jboolean isKeyFrame) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(finalizeMuxer)(JNIEnv *env, jclass cls, jlong muxerPtr) { return JNI_FALSE; }
JNIEXPORT void JNICALL FN(setMetaString)(JNIEnv *env, jclass cls, jlong muxerPtr, jstring key, jstring value) { }
JNIEXPORT void JNICALL FN(setGPSCoordinates)(JNIEnv *env, jclass cls, jlong muxerPtr, jstring coordinates) { }
JNIEXPORT void JNICALL FN(destroyMuxer)(JNIEnv *env, jclass cls, jlong muxerPtr) { }
JNIEXPORT jboolean JNICALL FN(editMetadata)(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jint videoCodec, jint width, jint height, jint frameRate, jboolean hasAudio, jint actualRotation, jstring authoring, jint year, jint month, jboolean hasGPS, jint day, jboolean hasTimecode, jshort hours, jbyte minutes, jbyte seconds, jbyte frames, jlong durationMs, jint frameCount, jint fileSize, jobjectArray metadataKeys, jobjectArray metadataValues, jbyteArray thumbnailData, jstring timecodeChunk) { return JNI_FALSE; }
JNIEXPORT jlongArray JNICALL FN(getMediaInfo)(JNIEnv *env, jclass cls, jint fd) { return NULL; }
JNIEXPORT jboolean JNICALL FN(editMetadataFd)(JNIEnv *env, jclass cls, jint inputFd, jint outputFd, jint videoCodec, jint width, jint height, jint frameRate, jboolean hasAudio, jint actualRotation, jstring authoring, jint year, jint month, jboolean hasGPS, jint day, jboolean hasTimecode, jshort hours, jbyte minutes, jbyte seconds, jbyte frames, jlong durationMs, jint frameCount, jint fileSize, jobjectArray metadataKeys, jobjectArray metadataValues, jbyteArray thumbnailData, jstring timecodeData) { return JNI_FALSE; }
JNIEXPORT jlong JNICALL FN(createNativeBuffer)(JNIEnv *env, jclass cls, jint fps, jint videoCapacity, jint audioCapacity, jboolean isVideoDirect, jint trackCount, jlong muxerPtr) { return 0; }
JNIEXPORT void JNICALL FN(stopVideo)(JNIEnv *env, jclass cls, jlong bufferHandle) { }
JNIEXPORT void JNICALL FN(stopAudio)(JNIEnv *env, jclass cls, jlong bufferHandle) { }
JNIEXPORT void JNICALL FN(stopGyro)(JNIEnv *env, jclass cls, jlong bufferHandle) { }
JNIEXPORT void JNICALL FN(destroyNativeBuffer)(JNIEnv *env, jclass cls, jlong bufferHandle) { }
JNIEXPORT jboolean JNICALL FN(isBufferFull)(JNIEnv *env, jclass cls, jlong bufferHandle, jint trackIndex) { return JNI_FALSE; }
JNIEXPORT jlong JNICALL FN(getBufferSize)(JNIEnv *env, jclass cls, jlong bufferHandle) { return 0; }
JNIEXPORT jlong JNICALL FN(getBufferPosition)(JNIEnv *env, jclass cls, jlong bufferHandle, jint trackIndex) { return 0; }
JNIEXPORT jlong JNICALL FN(getAudioBufferSize)(JNIEnv *env, jclass cls, jlong bufferHandle) { return 0; }
JNIEXPORT jlong JNICALL FN(getAudioBufferPosition)(JNIEnv *env, jclass cls, jlong bufferHandle, jint streamIndex) { return 0; }
JNIEXPORT jint JNICALL FN(getSeconds)(JNIEnv *env, jclass cls, jlong bufferHandle) { return 0; }
JNIEXPORT jlong JNICALL FN(getEndTimestamp)(JNIEnv *env, jclass cls, jlong bufferHandle) { return 0; }
JNIEXPORT jlong JNICALL FN(getGyroBufferSize)(JNIEnv *env, jclass cls, jlong bufferHandle) { return 0; }
JNIEXPORT jint JNICALL FN(bufferVideoFrame)(JNIEnv *env, jclass cls, jlong bufferHandle, jobject frameData, jint size, jint flags, jlong ptsUs, jint sampleRate, jint videoCodec) { return -1; }
JNIEXPORT jint JNICALL FN(bufferAudioFrame)(JNIEnv *env, jclass cls, jlong bufferHandle, jobject frameData, jint size, jint flags, jlong ptsUs, jint streamIndex) { return -1; }
JNIEXPORT jint JNICALL FN(bufferGyroFrame)(JNIEnv *env, jclass cls, jlong bufferHandle, jobject frameData, jint size, jint flags, jlong ptsUs, jint sensorIndex) { return -1; }
JNIEXPORT jstring JNICALL FN(testH264ParseSerialize)(JNIEnv *env, jclass cls, jstring sps) { return NULL; }
JNIEXPORT jstring JNICALL FN(testH265ParseSerialize)(JNIEnv *env, jclass cls, jstring sps) { return NULL; }
JNIEXPORT jstring JNICALL FN(testVPxParseSerialize)(JNIEnv *env, jclass cls, jstring codecConfigData) { return NULL; }
JNIEXPORT jstring JNICALL FN(testAV1ParseSerialize)(JNIEnv *env, jclass cls, jstring codecConfigData) { return NULL; }
JNIEXPORT jstring JNICALL FN(testAPVParseSerialize)(JNIEnv *env, jclass cls, jstring codecConfigData) { return NULL; }
JNIEXPORT jint JNICALL FN(getH264BitDepth)(JNIEnv *env, jclass cls, jbyteArray sps) { return 0; }
JNIEXPORT jint JNICALL FN(getH265BitDepth)(JNIEnv *env, jclass cls, jbyteArray sps) { return 0; }
JNIEXPORT jint JNICALL FN(getAV1BitDepth)(JNIEnv *env, jclass cls, jbyteArray config) { return 0; }
JNIEXPORT jint JNICALL FN(getAPVBitDepth)(JNIEnv *env, jclass cls, jbyteArray data) { return 0; }
JNIEXPORT jbyteArray JNICALL FN(getFirstVideoFrame)(JNIEnv *env, jclass cls, jint trackId) { return NULL; }
JNIEXPORT jboolean JNICALL FN(feedVideoToMuxer)(JNIEnv *env, jclass cls, jlong muxPtr, jlong srcMuxPtr, jint trackId, jlong startTimeUs, jlong endTimeUs, jboolean keyframesOnly, jint width, jint height) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(feedAudioToMuxer)(JNIEnv *env, jclass cls, jlong muxerPtr, jlong dataSize, jint trackId, jlong dtsUs, jlong durationUs) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(feedPCMAudioToMuxer)(JNIEnv *env, jclass cls, jlong muxerPtr, jlong compressedData, jint trackId, jlong dtsUs, jlong durationUs, jint sampleCount) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(readFirstAudio)(JNIEnv *env, jclass cls, jlong bufferHandle, jint streamIndex, jintArray sizeOut, jlongArray ptsOut) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(readNextAudio)(JNIEnv *env, jclass cls, jlong bufferHandle, jint streamIndex, jintArray sizeOut, jlongArray ptsOut) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(readFirstVideo)(JNIEnv *env, jclass cls, jlong bufferHandle, jint trackIndex, jintArray sizeOut, jlongArray ptsOut) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(readNextVideo)(JNIEnv *env, jclass cls, jlong bufferHandle, jint trackIndex, jintArray sizeOut, jlongArray ptsOut) { return JNI_FALSE; }
JNIEXPORT void JNICALL FN(setKeyedMeta)(JNIEnv *env, jclass cls, jlong muxPtr, jobjectArray keyArray, jobjectArray valArray) { }
