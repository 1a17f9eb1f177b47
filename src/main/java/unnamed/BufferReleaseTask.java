package unnamed;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/**
 * Writes one full half (slot) of the session's TwoTrackBuffer into the current output file, so
 * the encoder can refill it. Kind 1 follows a slot switch; kind 0 follows the end of the
 * recording, when finish() has closed both halves and the other one is written too.
 */
public final class BufferReleaseTask implements Runnable {
    public final VideoCodecCallback callback;
    public final int slot;
    public final int kind;

    public BufferReleaseTask(VideoCodecCallback callback, int slot, int kind) {
        this.callback = callback;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity session = this.callback.session;
        TwoTrackBuffer buffers = session.videoBuffers;
        if (buffers == null || session.muxerTracks.size() <= session.muxerIndex) {
            return;
        }
        MuxerTrack track = (MuxerTrack) session.muxerTracks.get(session.muxerIndex);
        switch (this.kind) {
            case 0:
                writeSlot(buffers, track, this.slot);
                writeSlot(buffers, track, (this.slot + 1) % 2);
                return;
            case 1:
                writeSlot(buffers, track, this.slot);
                return;
            default:
                return;
        }
    }

    private static void writeSlot(TwoTrackBuffer buffers, MuxerTrack track, int slot) {
        MediaMuxer muxer = track.muxer;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        SampleMeta meta = new SampleMeta();
        ByteBuffer data;
        while ((data = buffers.readPrimaryBuffer(info, slot, meta)) != null) {
            if (muxer != null) {
                write(muxer, track.videoTrackIndex, data, info);
            }
        }
        if (buffers.hasAuxTrack) {
            while ((data = buffers.readAuxBuffer(info, slot)) != null) {
                if (muxer != null) {
                    write(muxer, track.trackIndex, data, info);
                }
            }
        }
        // The MediaMuxer file has no gyro track: the gyro half is only emptied for refilling.
        if (buffers.hasSecondGroup) {
            if (slot == 0) {
                buffers.groupTwoPrimaryBuffer.clear();
                buffers.primaryEos = false;
            } else {
                buffers.groupTwoSecondaryBuffer.clear();
                buffers.secondaryEos = false;
            }
        }
    }

    private static void write(MediaMuxer muxer, int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        // The half is one flipped buffer; each sample is the window offset..offset+size of it.
        data.limit(info.offset + info.size);
        data.position(info.offset);
        muxer.writeSampleData(trackIndex, data, info);
        data.limit(data.capacity());
    }
}
