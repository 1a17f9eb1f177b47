package lv.brivirio.mcpro24fps;

import static org.junit.Assert.assertEquals;

import android.app.job.JobParameters;
import android.net.Uri;
import android.os.PersistableBundle;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

import org.jcodec.common.Codec;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.ColorExtension;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.jcodec.containers.mp4.boxes.NodeBox;
import org.jcodec.containers.mp4.boxes.PixelAspectExt;
import org.jcodec.containers.mp4.boxes.SampleEntry;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SwitchRunnable;

@RunWith(RobolectricTestRunner.class)
public class MetadataJobTest {

    @Test
    public void jobWritesDesqueezeAspectAndFullRange() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        FileChannelWrapper channel = NIOUtils.writableChannel(file);
        MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(channel);
        muxer.addVideoTrack(Codec.JPEG, VideoCodecMeta.createSimpleVideoCodecMeta(new Size(16, 16), ColorSpace.RGB))
                .addFrame(Packet.createPacket(ByteBuffer.wrap(new byte[64]), 0, 25, 1, 0, Packet.FrameType.KEY, null));
        muxer.finish();
        channel.close();
        // The encoder's colr: nclx, BT.709, limited range; moov is last, so it is rewritten there.
        try (FileChannel fc = FileChannel.open(file.toPath(), StandardOpenOption.READ, StandardOpenOption.WRITE)) {
            MP4Util.Atom atom = MP4Util.findFirstAtom("moov", new FileChannelWrapper(fc));
            MovieBox moov = (MovieBox) atom.parseBox(new FileChannelWrapper(fc));
            ByteBuffer colr = ByteBuffer.wrap(new byte[]{0, 0, 0, 19, 'c', 'o', 'l', 'r', 'n', 'c', 'l', 'x', 0, 1, 0, 1, 0, 1, 0});
            Header header = Header.read(colr);
            ColorExtension colorExtension = new ColorExtension(header);
            colorExtension.parse(colr);
            ((NodeBox) moov.getVideoTrack().getSampleEntries()[0]).add(colorExtension);
            fc.truncate(atom.getOffset());
            fc.write(MP4Util.writeBox(moov, 1 << 16), atom.getOffset());
        }

        PersistableBundle extras = new PersistableBundle();
        extras.putString("uri", Uri.fromFile(file).toString());
        extras.putString("mCodec", "avc");
        extras.putInt("mColorRangeAVC", 1);
        extras.putDouble("mDesqueeze", 1.33);
        JobParameters params = new JobParameters(null, null, 7, extras, null, null, 0, false, false, false, null, null, null);
        MCJobService service = Robolectric.setupService(MCJobService.class);
        new SwitchRunnable(service, params, service, MCJobService.INITIAL_STATE).run();

        SampleEntry entry = MP4Util.parseMovie(file).getVideoTrack().getSampleEntries()[0];
        PixelAspectExt pasp = NodeBox.findFirst(entry, PixelAspectExt.class, "pasp");
        assertEquals(133, pasp.gethSpacing());
        assertEquals(100, pasp.getvSpacing());
        ByteBuffer written = MP4Util.writeBox(NodeBox.findFirst(entry, ColorExtension.class, "colr"), 64);
        assertEquals((byte) 0x80, written.get(18));
    }
}
