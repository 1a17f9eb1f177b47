package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.model.Rational;
import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.ColorExtension;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.jcodec.containers.mp4.boxes.NodeBox;
import org.jcodec.containers.mp4.boxes.PixelAspectExt;
import org.jcodec.containers.mp4.boxes.SampleDescriptionBox;
import org.jcodec.containers.mp4.boxes.TrakBox;
import org.jcodec.containers.mp4.boxes.UdtaBox;
import org.jcodec.containers.mp4.boxes.VideoSampleEntry;

import lv.brivirio.mcpro24fps.jcodec.codecs.h264.mp4.HvcCBox;

/**
 * View and buffer helpers.
 */
public final class ViewUtils {

    // A child's visibility changed: its parent measures and draws again.
    public static void refreshLayout(View parent) {
        parent.requestLayout();
        parent.invalidate();
    }

    // Throws unless offset..offset+count lies within size.
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }

    /**
     * The metadata job on the MediaMuxer route: rewrites the video sample entries of the finished
     * recording (pixel aspect from the desqueeze factor, colour range, HDR10 transfer) and adds its
     * GPS location, then runs the metadata task (media scan). The other values are the native
     * muxer's metadata and are not written on this route.
     */
    public static void processRecording(Uri uri, Timecode timecode, int timecodeId, int emptyId, int overflowBefore, int overflowAfter, MetadataTask metadataTask, Context service, long size, boolean useResolverProvider, boolean addTimecode, Integer frameRate, Integer desqueezeType, Float desqueeze, Integer videoGpu, Float videoDesqueeze, String codec, Integer removeHdr10r, Integer removeHdr10rDolby, Integer removeHdr10rAvc, Integer removeHdr10rApv, Integer colorRange, Integer colorRangeDolby, Integer colorRangeAvc, Integer colorRangeApv, int metaBitDepth, String metaCurve, Integer preset, String metaGpuCurve, boolean gpuPresetDelog, Integer gpuPreset, Integer actualColorRange, String metaWhiteBalance, String metaGamut, Integer whiteBalance, Integer whiteBalanceGamut, boolean checkSlowDown, Integer slowDown, Integer selectedKelvins, Integer toneMaxCurvePoints, Integer exposureType, String metaDeviceBrand, String metaDeviceModel, String metaDeviceHardware, int metaAndroidSdk, String metaVersion, String metaCamera, String metaCodec, int metaBitRate, String metaTemperature, int metaDensity, String metaExposure, int metaIso, String metaShutter, String metaGpu, String metaGooglePlay, long audioBrokenBuffers, long audioNullBuffers, long audioSentBuffers, long audioEncodedBuffers, String dynamicRange, Integer removeHdr10, boolean checkBitrateHack, ByteBuffer lutBuffer, String lutFileName, String lutEditable, String gpsLocation, Integer correctionPreset) {
        // Range and HDR10 modes are kept per codec; 0 leaves what the encoder wrote.
        int range = "hevc".equalsIgnoreCase(codec) ? colorRange : "dolby".equalsIgnoreCase(codec) ? colorRangeDolby : "avc".equalsIgnoreCase(codec) ? colorRangeAvc : "apv".equalsIgnoreCase(codec) ? colorRangeApv : 0;
        int hdr = "hevc".equalsIgnoreCase(codec) ? removeHdr10r : "dolby".equalsIgnoreCase(codec) ? removeHdr10rDolby : "avc".equalsIgnoreCase(codec) ? removeHdr10rAvc : "apv".equalsIgnoreCase(codec) ? removeHdr10rApv : 0;
        // 9 takes the range the encoder reported; 1 is full and 2 limited, as in MediaFormat.
        if (range == 9) {
            range = actualColorRange;
        }
        if (desqueeze > 1.0F || range == 1 || range == 2 || hdr != 0 || gpsLocation != null) {
            try (ParcelFileDescriptor pfd = useResolverProvider ? service.getContentResolver().openFileDescriptor(uri, "rw") : ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_WRITE);
                 FileChannel in = new FileInputStream(pfd.getFileDescriptor()).getChannel();
                 FileChannel out = new FileOutputStream(pfd.getFileDescriptor()).getChannel()) {
                MP4Util.Atom atom = MP4Util.findFirstAtom("moov", new FileChannelWrapper(in));
                MovieBox moov = (MovieBox) atom.parseBox(new FileChannelWrapper(in));
                for (TrakBox trak : moov.getTracks()) {
                    if (trak.isVideo()) {
                        rewriteVideoEntries(NodeBox.findFirstPath(trak, SampleDescriptionBox.class, Box.path("mdia.minf.stbl.stsd")), desqueeze, range, hdr);
                    }
                }
                if (gpsLocation != null) {
                    // The user data's ©xyz, as MediaMuxer.setLocation writes it (and a muxer given
                    // no location writes no udta): text length, language, the ISO 6709 text.
                    byte[] text = gpsLocation.getBytes(StandardCharsets.US_ASCII);
                    Box.LeafBox xyz = new Box.LeafBox(Header.createHeader("\u00a9xyz", 12 + text.length));
                    xyz.parse(ByteBuffer.allocate(4 + text.length).putShort((short) text.length).putShort((short) 0x15c7).put(text).flip());
                    UdtaBox udta = UdtaBox.createUdtaBox();
                    udta.add(xyz);
                    moov.replace("udta", udta);
                }
                ByteBuffer written = MP4Util.writeBox(moov, MP4Util.estimateMoovBoxSize(moov));
                long oldSize = atom.getHeader().getSize();
                long spare = oldSize - written.remaining();
                // A moov that still fits is written in place, its leftover turned into a free box.
                // Otherwise the old one becomes free and the new one goes to the end, so the
                // sample offsets stay valid.
                if (spare == 0 || spare >= 8) {
                    out.write(written, atom.getOffset());
                    if (spare > 0) {
                        out.write(ByteBuffer.allocate(8).putInt((int) spare).put(Header.FOURCC_FREE).flip(), atom.getOffset() + oldSize - spare);
                    }
                } else {
                    out.write(ByteBuffer.wrap(Header.FOURCC_FREE), atom.getOffset() + 4);
                    out.write(written, out.size());
                }
            } catch (Exception e) {
                MathUtils2.logException("MCJobService", e);
            }
        }
        metadataTask.execute();
    }

    private static void rewriteVideoEntries(SampleDescriptionBox stsd, float desqueeze, int range, int hdr) throws Exception {
        for (Box box : new ArrayList<>(stsd.getBoxes())) {
            VideoSampleEntry entry;
            if (box instanceof VideoSampleEntry) {
                entry = (VideoSampleEntry) box;
            } else {
                // jcodec leaves hvc1/hev1 entries unparsed; the app's video box factory reads
                // them, their hvcC as an HvcCBox when its SPS changes, else as the record it is.
                entry = new VideoSampleEntry(box.getHeader());
                entry.setFactory(range == 1 || range == 2 || hdr != 0 ? BoxFactory.videoFactory : BoxFactory.recordFactory);
                entry.parse(((Box.LeafBox) box).getData().duplicate());
                stsd.replaceBox(entry);
            }
            if (desqueeze > 1.0F) {
                entry.replaceBox(PixelAspectExt.createPixelAspectExt(new Rational(Math.round(desqueeze * 100.0F), 100)));
            }
            ColorExtension colr = NodeBox.findFirst(entry, ColorExtension.class, "colr");
            if (colr != null) {
                // Body: type, primaries, transfer, matrix, then for nclx the full-range bit.
                ByteBuffer raw = MP4Util.writeBox(colr, 64);
                if (hdr != 0 && raw.getShort(14) == 16) {
                    raw.putShort(14, (short) 1);
                }
                if ((range == 1 || range == 2) && raw.remaining() > 18) {
                    raw.put(18, (byte) (range == 1 ? 0x80 : 0));
                }
                entry.replaceBox(Box.parseBox(raw, Header.read(raw), BoxFactory.videoFactory));
            }
            HvcCBox hvcC = NodeBox.findFirst(entry, HvcCBox.class, "hvcC");
            if (hvcC != null && hvcC.sps.vuiParametersPresent) {
                // Only fields of fixed width change, so the SPS keeps its length.
                VuiParameters vui = hvcC.sps.vuiParameters;
                if (vui.videoSignalTypePresent && (range == 1 || range == 2)) {
                    vui.videoFullRange = range == 1;
                }
                // HDR10 is the PQ transfer (16); BT.709 (1) takes its place.
                if (vui.colourDescriptionPresent && hdr != 0 && vui.transferCharacteristics == 16) {
                    vui.transferCharacteristics = 1;
                }
            }
        }
    }
}
