/*
 * Turns each sensor event into a 12-byte sample of three floats, stamped in microseconds on the
 * System.nanoTime clock, reusing the recorder's gyroBuffer and bufferInfo every time. With a
 * non-zero native muxer handle the sample goes to NativeMuxer. Otherwise it is appended to one of
 * two tracks in the recorder's TwoTrackBuffer, chosen by the aux times, with size, time, flags and
 * offset kept in parallel arrays.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaCodec;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import lv.brivirio.mcpro24fps.NativeMuxer;

public final class GyroSensorListener implements SensorEventListener {

    public final CameraActivity recorder;

    public GyroSensorListener(CameraActivity recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        final CameraActivity recorder = this.recorder;

        final ByteBuffer gyroBuffer = recorder.gyroBuffer;

        // Continues only while recording and not paused, with gyro enabled and the codec not
        // "raw"; every other combination drops the event.
        if (!recorder.isRecording ||
                !(recorder.gyroEnabled || CameraActivity.videoCodec.equals("raw")) ||
                (CameraActivity.videoCodec.equals("raw")) ||
                recorder.paused)
            return;

        // Nanoseconds become microseconds with rounding: the last three digits over 1000 round to
        // 0 or 1, so 1,234,567,890 ns gives 1,234,567 + 1 = 1,234,568 us.
        final int high = Math.round(event.timestamp % 1000L / 1000.0F);
        recorder.gyroTimestampUs = event.timestamp / 1000L + high;
        // The offset to the System.nanoTime clock is measured on the first event that finds it
        // zero, then added to every sample; an offset that itself comes out zero is measured again
        // on the next event.
        if (recorder.gyroOffsetUs == 0) {
            long systemTimeNs = System.nanoTime();
            final int low = Math.round(systemTimeNs % 1000L / 1000.0F);
            final long systemTimeUs = systemTimeNs / 1000L + low;
            recorder.gyroOffsetUs = systemTimeUs - recorder.gyroTimestampUs;
        }

        recorder.gyroTimestampUs += recorder.gyroOffsetUs;
        // Only gyroscope events rewrite the buffer; flip leaves position 0 and limit 12, the size
        // declared below.
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            gyroBuffer.rewind();
            gyroBuffer.putFloat(event.values[0]);
            gyroBuffer.putFloat(event.values[1]);
            gyroBuffer.putFloat(event.values[2]);
            gyroBuffer.flip();
        }

        final MediaCodec.BufferInfo bufferInfo = recorder.bufferInfo;
        bufferInfo.presentationTimeUs = recorder.gyroTimestampUs;
        bufferInfo.flags = 0;
        bufferInfo.offset = 0;
        bufferInfo.size = 12;

        if (recorder.muxerHandle != 0) {
            NativeMuxer.bufferGyroFrame(
                    recorder.muxerHandle,
                    gyroBuffer,
                    bufferInfo.offset,
                    bufferInfo.size,
                    bufferInfo.presentationTimeUs,
                    bufferInfo.flags
            );
        } else {
            final TwoTrackBuffer twoTrackBuffer = recorder.videoBuffers;

            final int[][] ptrS = twoTrackBuffer.gyroOffsets;
            final int[][] sflag = twoTrackBuffer.gyroFlags;
            final long[][] times = twoTrackBuffer.gyroTimestamps;
            final int[][] sptr = twoTrackBuffer.gyroSizes;


            // Samples are kept only while a second group exists and is unfinished, and only once
            // the aux start time is positive.
            if (!twoTrackBuffer.hasSecondGroup || twoTrackBuffer.groupTwoFinished) return;

            if (twoTrackBuffer.auxStartTimeUs <= 0) return;

            // Track 1 is used while the sample lies inside the switch window, track 0 otherwise.
            final boolean tdiff = twoTrackBuffer.auxEndTimeUs > 0 &&
                    (twoTrackBuffer.auxEndTimeUs <= twoTrackBuffer.auxStartTimeUs ?
                            bufferInfo.presentationTimeUs < twoTrackBuffer.auxStartTimeUs :
                            bufferInfo.presentationTimeUs >= twoTrackBuffer.auxEndTimeUs);
            // With start 5,000,000 and end 8,000,000, a sample at 8,000,000 goes to track 1 and
            // one at 6,000,000 to track 0; with end 3,000,000 instead, samples below 5,000,000 go
            // to track 1; an end of 0 always gives track 0.
            final int t = tdiff ? 1 : 0;

            // On a switch, the track being left is marked at end of stream, its write index is
            // reset and its buffer is flipped.
            if (twoTrackBuffer.currentTrack != t) {
                twoTrackBuffer.currentTrack = t;
                if (t == 0) {
                    twoTrackBuffer.secondaryEos = true;
                    twoTrackBuffer.groupTwoSecondaryWriteIndex = 0;
                    twoTrackBuffer.groupTwoSecondaryBuffer.flip();
                } else {
                    twoTrackBuffer.primaryEos = true;
                    twoTrackBuffer.groupTwoPrimaryWriteIndex = 0;
                    twoTrackBuffer.groupTwoPrimaryBuffer.flip();
                }
            }
            if (t == 0) {
                // Drops samples older than the track's last time or too large for the remaining
                // room, keeping each track in time order and within capacity.
                if (bufferInfo.presentationTimeUs < twoTrackBuffer.track0LastUs ||
                        twoTrackBuffer.groupTwoPrimaryBuffer.position() + bufferInfo.size > twoTrackBuffer.groupTwoPrimaryBuffer.capacity())
                    return;
                else
                    twoTrackBuffer.track0LastUs = bufferInfo.presentationTimeUs;

                // These slots are filled before the put; if it overflows, the index is not
                // advanced and the next sample overwrites them.
                sptr[0][twoTrackBuffer.groupTwoPrimaryWriteIndex] = bufferInfo.size;
                times[0][twoTrackBuffer.groupTwoPrimaryWriteIndex] = bufferInfo.presentationTimeUs;
                sflag[0][twoTrackBuffer.groupTwoPrimaryWriteIndex] = bufferInfo.flags;

                try {
                    twoTrackBuffer.groupTwoPrimaryBuffer.put(gyroBuffer);
                } catch (BufferOverflowException e) {
                    e.printStackTrace();
                    return;
                }


                // The position after the copy gives the start: 24 before the put becomes 36, and
                // 36 - 12 = 24.
                ptrS[0][twoTrackBuffer.groupTwoPrimaryWriteIndex] = twoTrackBuffer.groupTwoPrimaryBuffer.position() - bufferInfo.size;
                twoTrackBuffer.groupTwoPrimaryWriteIndex++;
            } else {
                if (bufferInfo.presentationTimeUs < twoTrackBuffer.track1LastUs ||
                        twoTrackBuffer.groupTwoSecondaryBuffer.position() + bufferInfo.size > twoTrackBuffer.groupTwoSecondaryBuffer.capacity())
                    return;
                else
                    twoTrackBuffer.track1LastUs = bufferInfo.presentationTimeUs;

                // Same steps as track 0, on the secondary buffer, row 1 of each array and
                // track1LastUs.
                sptr[1][twoTrackBuffer.groupTwoSecondaryWriteIndex] = bufferInfo.size;
                times[1][twoTrackBuffer.groupTwoSecondaryWriteIndex] = bufferInfo.presentationTimeUs;
                sflag[1][twoTrackBuffer.groupTwoSecondaryWriteIndex] = bufferInfo.flags;

                try {
                    twoTrackBuffer.groupTwoSecondaryBuffer.put(gyroBuffer);
                } catch (BufferOverflowException e) {
                    e.printStackTrace();
                    return;
                }


                ptrS[1][twoTrackBuffer.groupTwoSecondaryWriteIndex] = twoTrackBuffer.groupTwoSecondaryBuffer.position() - bufferInfo.size;
                twoTrackBuffer.groupTwoSecondaryWriteIndex++;
            }

        }
    }


    /**
     * Accuracy changes leave the stored samples untouched.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
