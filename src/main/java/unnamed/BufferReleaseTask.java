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
        try {
            switch (this.kind) {
                case 0:
                    writeSlot(session, buffers, this.slot);
                    writeSlot(session, buffers, (this.slot + 1) % 2);
                    return;
                case 1:
                    writeSlot(session, buffers, this.slot);
                    return;
                default:
                    return;
            }
        } catch (RuntimeException e) {
            // A write the muxer refuses (storage gone or full) ends the recording, as a buffering
            // failure does; the stop path still closes the encoder and the file.
            session.reportError(e);
            if (session.isRecording && !session.stopping) {
                CameraActivity.stopRecording();
            }
        }
    }

    private static void writeSlot(CameraActivity session, TwoTrackBuffer buffers, int slot) {
        MuxerTrack track = (MuxerTrack) session.muxerTracks.get(session.muxerIndex);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        SampleMeta meta = new SampleMeta();
        ByteBuffer data;
        // A chunk ends at the first key frame past 90% of the chunk size (VideoCodecCallback
        // starts counting the file's bytes again there); the sound from that frame's time on goes
        // into the next chunk too.
        MuxerTrack previous = null;
        long cutUs = Long.MAX_VALUE;
        while ((data = buffers.readPrimaryBuffer(info, slot, meta)) != null) {
            if (info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME && previous == null && track.bytes > session.maxBytes * 0.9) {
                MuxerTrack next = session.nextChunk();
                if (next != null) {
                    previous = track;
                    track = next;
                    cutUs = info.presentationTimeUs;
                }
            }
            write(track, track.videoTrackIndex, data, info);
        }
        if (buffers.hasAuxTrack) {
            while ((data = buffers.readAuxBuffer(info, slot)) != null) {
                write(info.presentationTimeUs < cutUs && previous != null ? previous : track, track.trackIndex, data, info);
            }
        }
        if (previous != null) {
            session.closeChunk(previous);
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

    private static void write(MuxerTrack track, int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        MediaMuxer muxer = track.muxer;
        if (muxer == null) {
            return;
        }
        // The half is one flipped buffer; each sample is the window offset..offset+size of it.
        data.limit(info.offset + info.size);
        data.position(info.offset);
        muxer.writeSampleData(trackIndex, data, info);
        data.limit(data.capacity());
        track.bytes += info.size;
    }
}
