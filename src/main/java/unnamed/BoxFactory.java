/*
 * Maps the four-character box types of MP4/QuickTime headers to jcodec Box classes and
 * instantiates them, with one registry for each nesting context. The static block fills these
 * registries once and wraps each one in a shared factory. rootFactory covers the movie structure,
 * and child factories cover sample descriptions, video, audio, timecode, data references and wave
 * contents. createBox looks up a header's fourcc in its own registry. When the new box is a
 * NodeBox, createBox gives it the factory for its children, so each level of the box tree resolves
 * its children with the registry its parent chose.
 */
package unnamed;

import org.jcodec.codecs.h264.mp4.AvcCBox;
import org.jcodec.containers.mp4.boxes.AliasBox;
import org.jcodec.containers.mp4.boxes.AudioSampleEntry;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.ChannelBox;
import org.jcodec.containers.mp4.boxes.ChunkOffsets64Box;
import org.jcodec.containers.mp4.boxes.ChunkOffsetsBox;
import org.jcodec.containers.mp4.boxes.CleanApertureExtension;
import org.jcodec.containers.mp4.boxes.ClearApertureBox;
import org.jcodec.containers.mp4.boxes.ClipRegionBox;
import org.jcodec.containers.mp4.boxes.ColorExtension;
import org.jcodec.containers.mp4.boxes.CompositionOffsetsBox;
import org.jcodec.containers.mp4.boxes.DataInfoBox;
import org.jcodec.containers.mp4.boxes.DataRefBox;
import org.jcodec.containers.mp4.boxes.EditListBox;
import org.jcodec.containers.mp4.boxes.EncodedPixelBox;
import org.jcodec.containers.mp4.boxes.EndianBox;
import org.jcodec.containers.mp4.boxes.FielExtension;
import org.jcodec.containers.mp4.boxes.FileTypeBox;
import org.jcodec.containers.mp4.boxes.FormatBox;
import org.jcodec.containers.mp4.boxes.GamaExtension;
import org.jcodec.containers.mp4.boxes.GenericMediaInfoBox;
import org.jcodec.containers.mp4.boxes.HandlerBox;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.IListBox;
import org.jcodec.containers.mp4.boxes.KeysBox;
import org.jcodec.containers.mp4.boxes.LoadSettingsBox;
import org.jcodec.containers.mp4.boxes.MediaBox;
import org.jcodec.containers.mp4.boxes.MediaHeaderBox;
import org.jcodec.containers.mp4.boxes.MediaInfoBox;
import org.jcodec.containers.mp4.boxes.MetaBox;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.jcodec.containers.mp4.boxes.MovieExtendsBox;
import org.jcodec.containers.mp4.boxes.MovieExtendsHeaderBox;
import org.jcodec.containers.mp4.boxes.MovieFragmentBox;
import org.jcodec.containers.mp4.boxes.MovieFragmentHeaderBox;
import org.jcodec.containers.mp4.boxes.MovieHeaderBox;
import org.jcodec.containers.mp4.boxes.NameBox;
import org.jcodec.containers.mp4.boxes.NodeBox;
import org.jcodec.containers.mp4.boxes.PartialSyncSamplesBox;
import org.jcodec.containers.mp4.boxes.PixelAspectExt;
import org.jcodec.containers.mp4.boxes.ProductionApertureBox;
import org.jcodec.containers.mp4.boxes.SampleDescriptionBox;
import org.jcodec.containers.mp4.boxes.SampleEntry;
import org.jcodec.containers.mp4.boxes.SampleSizesBox;
import org.jcodec.containers.mp4.boxes.SampleToChunkBox;
import org.jcodec.containers.mp4.boxes.SegmentIndexBox;
import org.jcodec.containers.mp4.boxes.SegmentTypeBox;
import org.jcodec.containers.mp4.boxes.SoundMediaHeaderBox;
import org.jcodec.containers.mp4.boxes.SyncSamplesBox;
import org.jcodec.containers.mp4.boxes.TimeToSampleBox;
import org.jcodec.containers.mp4.boxes.TimecodeMediaInfoBox;
import org.jcodec.containers.mp4.boxes.TimecodeSampleEntry;
import org.jcodec.containers.mp4.boxes.TrackExtendsBox;
import org.jcodec.containers.mp4.boxes.TrackFragmentBaseMediaDecodeTimeBox;
import org.jcodec.containers.mp4.boxes.TrackFragmentBox;
import org.jcodec.containers.mp4.boxes.TrackFragmentHeaderBox;
import org.jcodec.containers.mp4.boxes.TrackHeaderBox;
import org.jcodec.containers.mp4.boxes.TrakBox;
import org.jcodec.containers.mp4.boxes.TrunBox;
import org.jcodec.containers.mp4.boxes.UdtaBox;
import org.jcodec.containers.mp4.boxes.UrlBox;
import org.jcodec.containers.mp4.boxes.VideoMediaHeaderBox;
import org.jcodec.containers.mp4.boxes.VideoSampleEntry;
import org.jcodec.containers.mp4.boxes.WaveExtension;
import org.jcodec.platform.Platform;

import lv.brivirio.mcpro24fps.jcodec.codecs.h264.mp4.HvcCBox;

/**
 * Utility class for handling box hierarchy
 */
public final class BoxFactory implements BoxFactoryApi {
    // Containers
    public static final BoxFactory rootFactory;

    /**
     * Resolves the children of an AudioSampleEntry, and createBox attaches it to each such entry.
     * Only wave, chan and esds are registered, so any other child type comes back as a LeafBox.
     */
    public static final BoxFactory audioFactory;
    /**
     * createBox attaches this factory to a DataRefBox, so the entries of a data reference resolve
     * to UrlBox or AliasBox.
     */
    public static final BoxFactory dataRefFactory;
    /**
     * The children of a SampleDescriptionBox are sample entries, so createBox gives that box this
     * factory. Its registry maps each codec fourcc to a video, audio, timecode or plain
     * SampleEntry class.
     */
    public static final BoxFactory sampleEntryFactory;
    /**
     * Attached to each TimecodeSampleEntry. Its registry gets no classes added in the static
     * block.
     */
    public static final BoxFactory timecodeFactory;

    /**
     * Attached to each VideoSampleEntry. It resolves codec configuration and picture extensions
     * such as pasp, hvcC, colr, gama, clap and fiel.
     */
    public static final BoxFactory videoFactory;

    // The video entry's boxes with the hvcC kept as the record it came as (ViewUtils' rewrites
    // that leave its SPS alone).
    public static final BoxFactory recordFactory;

    /**
     * createBox attaches this factory to a WaveExtension, so frma and enda inside it become
     * FormatBox and EndianBox.
     */
    public static final BoxFactory formatFactory;
    /**
     * The fourcc-to-class map that createBox consults. It is held by reference, so entries added
     * to the registry after construction are seen by later lookups.
     */
    public final ClassRegistry registry;

    static {
        // Each registry is filled before its factory is built. Registration order matters wherever
        // a fourcc repeats, because a later put for the same key replaces the earlier class.
        ClassRegistry r1, r2, r3, r4, r5, r6, r7;

        r1 = new MovieTypeRegistry();
        r1.classes.put("mvex", MovieExtendsBox.class);
        r1.classes.put("mehd", MovieExtendsHeaderBox.class);
        r1.classes.put("sidx", SegmentIndexBox.class);
        r1.classes.put("styp", SegmentTypeBox.class);
        r1.classes.put("trex", TrackExtendsBox.class);

        r1.classes.put("", VideoMediaHeaderBox.class);
        r1.classes.put("ftyp", FileTypeBox.class);
        r1.classes.put("moov", MovieBox.class);
        r1.classes.put("", MovieHeaderBox.class);
        r1.classes.put("trak", TrakBox.class);
        r1.classes.put("", TrackHeaderBox.class);
        // Containers registered as plain NodeBox, such as edts, tref, clip and tapt, fall to
        // createBox's last branch and resolve their children with rootFactory again.
        r1.classes.put("edts", NodeBox.class);
        r1.classes.put("elst", EditListBox.class);
        r1.classes.put("mdia", MediaBox.class);
        r1.classes.put("", MediaHeaderBox.class);
        r1.classes.put("minf", MediaInfoBox.class);
        r1.classes.put("", HandlerBox.class);
        r1.classes.put("dinf", DataInfoBox.class);
        r1.classes.put("", NodeBox.class);
        r1.classes.put("", SampleDescriptionBox.class);
        r1.classes.put("", TimeToSampleBox.class);
        r1.classes.put("", SyncSamplesBox.class);
        r1.classes.put("", PartialSyncSamplesBox.class);
        r1.classes.put("", SampleToChunkBox.class);
        r1.classes.put("", SampleSizesBox.class);
        r1.classes.put("stco", ChunkOffsetsBox.class);
        r1.classes.put("keys", KeysBox.class);
        r1.classes.put("ilst", IListBox.class);
        r1.classes.put("mvex", NodeBox.class);
        r1.classes.put("moof", NodeBox.class);
        r1.classes.put("traf", NodeBox.class);
        r1.classes.put("mfra", NodeBox.class);
        r1.classes.put("skip", NodeBox.class);
        r1.classes.put("meta", MetaBox.class);
        r1.classes.put("dref", DataRefBox.class);
        r1.classes.put("ipro", NodeBox.class);
        r1.classes.put("sinf", NodeBox.class);
        r1.classes.put("", ChunkOffsets64Box.class);
        r1.classes.put("", SoundMediaHeaderBox.class);
        r1.classes.put("clip", NodeBox.class);
        r1.classes.put("", ClipRegionBox.class);
        r1.classes.put("load", LoadSettingsBox.class);
        r1.classes.put("tapt", NodeBox.class);
        r1.classes.put("", NodeBox.class);
        r1.classes.put("", Box.LeafBox.class);
        r1.classes.put("tref", NodeBox.class);
        r1.classes.put("clef", ClearApertureBox.class);
        r1.classes.put("prof", ProductionApertureBox.class);
        r1.classes.put("enof", EncodedPixelBox.class);
        r1.classes.put("gmin", GenericMediaInfoBox.class);
        r1.classes.put("", TimecodeMediaInfoBox.class);
        r1.classes.put("", UdtaBox.class);
        r1.classes.put("", CompositionOffsetsBox.class);
        r1.classes.put("name", NameBox.class);

        r1.classes.put("", Box.LeafBox.class);
        r1.classes.put("", MovieFragmentHeaderBox.class);
        r1.classes.put("", TrackFragmentHeaderBox.class);
        // These entries are put after the NodeBox entries for moof and traf, so the
        // fragment-specific classes are the ones that lookups return.
        r1.classes.put("moof", MovieFragmentBox.class);
        r1.classes.put("traf", TrackFragmentBox.class);
        r1.classes.put("", TrackFragmentBaseMediaDecodeTimeBox.class);
        r1.classes.put("trun", TrunBox.class);

        // rootFactory gets r1. Because createBox hands a NodeBox outside its special cases the
        // factory that built it, nested movie containers keep resolving their children through
        // rootFactory.
        rootFactory = new BoxFactory(r1);

        r2 = new AudioTypeRegistry();
        r2.classes.put("wave", WaveExtension.class);
        r2.classes.put("chan", ChannelBox.class);
        // esds maps to the generic Box.LeafBox class, the same kind createBox returns for
        // unregistered types.
        r2.classes.put("esds", Box.LeafBox.class);
        audioFactory = new BoxFactory(r2);

        r3 = new EmptyTypeRegistry();
        r3.classes.put("url ", UrlBox.class);
        r3.classes.put("alis", AliasBox.class);
        r3.classes.put("cios", AliasBox.class);
        // Only these reference kinds are registered, so an unrecognized data reference entry
        // becomes a LeafBox.
        dataRefFactory = new BoxFactory(r3);

        r4 = new EmptyTypeRegistry();
        // Emptied before registering, so the sample-entry map holds only the entries below,
        // whatever the registry held on construction.
        r4.classes.clear();
        // register takes the class first and the fourcc second, the reverse of classes.put.
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "apch"); // ProRes 422 High Quality
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "apcs"); // ProRes 422 LT
        r4.register(VideoSampleEntry.class, "apco");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "cvid");
        r4.register(VideoSampleEntry.class, "jpeg");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "png ");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "gif ");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "tiff");
        r4.register(VideoSampleEntry.class, "raw ");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "yuv2");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(VideoSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "celp");  // CELP
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "midi");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "alac");
        r4.register(AudioSampleEntry.class, "aach");
        r4.register(AudioSampleEntry.class, "aacl");
        r4.register(AudioSampleEntry.class, "aace");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "aacs");
        r4.register(AudioSampleEntry.class, "samr");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, Platform.stringFromBytes(new byte[]{}));
        r4.register(AudioSampleEntry.class, Platform.stringFromBytes(new byte[]{}));
        r4.register(AudioSampleEntry.class, "aes3"); // AES-3
        r4.register(AudioSampleEntry.class, "NONE");
        r4.register(AudioSampleEntry.class, "raw ");
        r4.register(AudioSampleEntry.class, "twos");
        r4.register(AudioSampleEntry.class, "sowt");
        r4.register(AudioSampleEntry.class, "MAC3 "); // MACE-3
        r4.register(AudioSampleEntry.class, "MAC6 "); // MACE-6
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "ulaw");
        r4.register(AudioSampleEntry.class, "alaw");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        r4.register(AudioSampleEntry.class, "");
        // Timecode entries get TimecodeSampleEntry, which createBox then pairs with
        // timecodeFactory.
        r4.register(TimecodeSampleEntry.class, "");
        r4.register(TimecodeSampleEntry.class, "time");
        // Entry types needing no video, audio or timecode fields use the base SampleEntry class.
        // If it is a NodeBox, createBox's last branch leaves it with sampleEntryFactory for its
        // children.
        r4.register(SampleEntry.class, "");
        r4.register(SampleEntry.class, "");
        r4.register(SampleEntry.class, "text");
        r4.register(SampleEntry.class, "");
        sampleEntryFactory = new BoxFactory(r4);

        r5 = new EmptyTypeRegistry();
        // No classes are added to r5, so timecodeFactory knows only what EmptyTypeRegistry holds
        // on construction. Any other child of a timecode entry comes back as a LeafBox.
        timecodeFactory = new BoxFactory(r5);

        r6 = new EmptyTypeRegistry();
        r6.classes.put("pasp", PixelAspectExt.class);
        r6.classes.put("", AvcCBox.class);
        // hvcC defaults to HvcCBox here. recordFactory below replaces only this one entry.
        r6.classes.put("hvcC", HvcCBox.class);
        r6.classes.put("colr", ColorExtension.class);
        r6.classes.put("gama", GamaExtension.class);
        r6.classes.put("clap", CleanApertureExtension.class);
        r6.classes.put("fiel", FielExtension.class);
        videoFactory = new BoxFactory(r6);

        ClassRegistry r8 = new EmptyTypeRegistry();
        // Copying r6 first keeps every other video extension identical between videoFactory and
        // recordFactory.
        r8.classes.putAll(r6.classes);
        // Registered after the copy, so this hvcC mapping is the one left in r8. createBox never
        // selects recordFactory for any child box; it always picks videoFactory for a
        // VideoSampleEntry.
        r8.register(HevcDecoderConfigRecord.class, "hvcC");
        recordFactory = new BoxFactory(r8);

        r7 = new EmptyTypeRegistry();
        r7.classes.put("frma", FormatBox.class);
        r7.classes.put("enda", EndianBox.class);
        // Each child factory is built from its own registry object, so registries are not shared
        // between factories, except that r8 starts as a copy of r6's entries.
        formatFactory = new BoxFactory(r7);
    }

    /**
     * Initialize box factory with given class registry
     */
    public BoxFactory(final ClassRegistry registry) {
        this.registry = registry;
    }

    /**
     * Create a box by its type
     */
    @Override
    public final Box createBox(Header boxHeader) {
        // The fourcc is the only lookup key. A type with no registered class is not treated as an
        // error.
        String boxName = boxHeader.getFourcc();
        Class clz = (Class) registry.classes.get(boxName);
        // An unregistered fourcc becomes a LeafBox built from the same header, so creation does
        // not depend on the registry knowing every type. For example, asking dataRefFactory for an
        // esds header yields a LeafBox.
        if (clz == null)
            return new Box.LeafBox(boxHeader);
        // Reflection passes the Header in a one-element argument array, so every registered class
        // needs a constructor that takes a Header as its only argument.
        Box box = (Box) Platform.newInstance(clz, new Object[]{boxHeader});
        // Only container boxes get a child factory; leaf classes are returned as built. Any
        // NodeBox that matches none of the branches below receives this factory through
        // setFactory(this).
        if (box instanceof NodeBox) {
            // The branches are tested in order and the first match decides, so a check placed
            // after a broader supertype check would never be reached. Example: a wave header in
            // audioFactory yields a WaveExtension, which gets formatFactory. Its frma child then
            // becomes a FormatBox, while an esds inside it, absent from r7, becomes a LeafBox.
            if (box instanceof SampleDescriptionBox) {
                ((NodeBox) box).setFactory(sampleEntryFactory);
            } else if (box instanceof VideoSampleEntry) {
                ((NodeBox) box).setFactory(videoFactory);
            } else if (box instanceof AudioSampleEntry) {
                ((NodeBox) box).setFactory(audioFactory);
            } else if (box instanceof TimecodeSampleEntry) {
                ((NodeBox) box).setFactory(timecodeFactory);
            } else if (box instanceof DataRefBox) {
                ((NodeBox) box).setFactory(dataRefFactory);
            } else if (box instanceof WaveExtension) {
                ((NodeBox) box).setFactory(formatFactory);
            } else {
                ((NodeBox) box).setFactory(this);
            }
        }
        return box;
    }

}
