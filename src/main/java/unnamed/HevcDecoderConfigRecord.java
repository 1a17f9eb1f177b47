/*
 * Reads and writes the HEVC decoder configuration record as a jcodec MP4 box, mapping each packed
 * bit field of the fixed header onto its own field. parse fills the fields and replaces
 * nalUnitArrays from the buffer. doWrite packs the same fields back in the same order, then writes
 * the held arrays followed by one array for each non-empty list among vpsBuffers, spsBuffers and
 * ppsBuffers. estimateSize counts the same bytes doWrite produces. toString prints the fields, and
 * then each array's NAL type.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;

public final class HevcDecoderConfigRecord extends Box {
    public int avgFrameRate;
    public int bitDepthChromaMinus8;
    public int bitDepthLumaMinus8;
    public int chromaFormatIdc;
    public int configurationVersion;
    public int constantFrameRate;
    /**
     * Holds the 48-bit constraint field in the low bits of a long; the four source flags are
     * merged into it only at write time.
     */
    public long generalConstraintIndicatorFlags;
    public int generalLevelIdc;
    public long generalProfileCompatibilityFlags;
    public int generalProfileIdc;
    public int generalProfileSpace;
    public boolean generalTierFlag;
    public boolean interlacedSourceFlag;
    public int lengthSizeMinusOne;
    public int minSpatialSegmentationIdc;
    public int numTemporalLayers;
    public boolean nonPackedConstraintFlag;
    /**
     * ppsBuffers, spsBuffers and vpsBuffers hold raw parameter sets as ByteBuffers. doWrite reads
     * each one through array() and capacity(), and parse never changes these lists.
     */
    public final ArrayList ppsBuffers;
    public boolean progressiveSourceFlag;
    public int reserved1;
    public int reserved2;
    public int reserved3;
    public int reserved4;
    public int reserved5;
    public final ArrayList spsBuffers;
    public boolean temporalIdNested;
    public final ArrayList vpsBuffers;
    /**
     * Starts empty so that doWrite and estimateSize work on a fresh box; parse replaces the whole
     * list.
     */
    public ArrayList nalUnitArrays = new ArrayList();
    public int parallelismType;
    public boolean frameOnlyConstraintFlag;

    public HevcDecoderConfigRecord(final Header header) {
        super(header);
        // Reserved fields default to all ones of their width: 15 fills 4 bits, 63 fills 6 bits and
        // 31 fills 5 bits. A new box therefore writes 1s in every reserved position, and toString
        // hides them.
        this.reserved1 = 15;
        this.reserved2 = 63;
        this.reserved3 = 63;
        this.reserved4 = 31;
        this.reserved5 = 31;
        this.vpsBuffers = new ArrayList();
        this.spsBuffers = new ArrayList();
        this.ppsBuffers = new ArrayList();
    }

    @Override
    public final void doWrite(final ByteBuffer byteBuffer) {
        // Each value is masked to one byte, so a field out of range is truncated rather than
        // rejected.
        byteBuffer.put((byte) (this.configurationVersion & 0xFF));
        // Packs the profile space into bits 6 and 7, the tier into bit 5 and the profile idc into
        // bits 0 to 4. Because & binds after +, the whole sum is masked. For example, space 0,
        // tier true and idc 1 give 32 + 1 = 33.
        byteBuffer.put((byte) ((this.generalProfileSpace << 6) + (this.generalTierFlag ? 32 : 0) + this.generalProfileIdc & 0xFF));
        // Only the low 32 bits of the long are written.
        byteBuffer.putInt((int) this.generalProfileCompatibilityFlags);
        long generalConstraintIndicatorFlags = this.generalConstraintIndicatorFlags;
        // The four source/constraint flags occupy bits 44..47 of the 48-bit field
        // (progressive 47, interlaced 46, non-packed 45, frame-only 44, as parse reads them).
        if (this.frameOnlyConstraintFlag) {
            generalConstraintIndicatorFlags |= 17592186044416L;
        }
        if (this.nonPackedConstraintFlag) {
            generalConstraintIndicatorFlags |= 35184372088832L;
        }
        if (this.interlacedSourceFlag) {
            generalConstraintIndicatorFlags |= 70368744177664L;
        }
        if (this.progressiveSourceFlag) {
            generalConstraintIndicatorFlags |= 140737488355328L;
        }
        // The mask 0xFFFF00000000 keeps bits 32 to 47, which are written as a 16-bit value, and
        // the low 32 bits follow. For example, with only progressiveSourceFlag set on zero flags,
        // the value is 1 << 47, so the short is 0x8000 and the int is 0.
        BufferWriteUtil.writeShort(byteBuffer, (int) ((generalConstraintIndicatorFlags & 281470681743360L) >> 32));
        byteBuffer.putInt((int) (generalConstraintIndicatorFlags & 0xFFFFFFFFL));
        byteBuffer.put((byte) (this.generalLevelIdc & 0xFF));
        // reserved1 fills the top 4 bits and minSpatialSegmentationIdc the low 12; reserved1 15
        // with idc 0 writes 0xF000.
        BufferWriteUtil.writeShort(byteBuffer, (this.reserved1 << 12) + this.minSpatialSegmentationIdc);
        // This byte and the next put a 6-bit reserved value above a 2-bit field. For example,
        // reserved2 63 and parallelismType 1 give 252 + 1 = 253.
        byteBuffer.put((byte) ((this.reserved2 << 2) + this.parallelismType & 0xFF));
        byteBuffer.put((byte) ((this.reserved3 << 2) + this.chromaFormatIdc & 0xFF));
        // This byte and the next put a 5-bit reserved value above a 3-bit depth. For example,
        // reserved4 31 and bitDepthLumaMinus8 2 give 248 + 2 = 250.
        byteBuffer.put((byte) ((this.reserved4 << 3) + this.bitDepthLumaMinus8 & 0xFF));
        byteBuffer.put((byte) ((this.reserved5 << 3) + this.bitDepthChromaMinus8 & 0xFF));
        BufferWriteUtil.writeShort(byteBuffer, this.avgFrameRate);
        // Packs constantFrameRate into bits 6 and 7, numTemporalLayers into bits 3 to 5,
        // temporalIdNested into bit 2 and lengthSizeMinusOne into bits 0 and 1. For example, the
        // values 0, 1, true and 3 give 8 + 4 + 3 = 15.
        byteBuffer.put((byte) ((this.constantFrameRate << 6) + (this.numTemporalLayers << 3) + (this.temporalIdNested ? 4 : 0) + this.lengthSizeMinusOne & 0xFF));
        // The held arrays stay as they are; this write's VPS/SPS/PPS arrays go after them.
        final ArrayList nalUnitArrays = new ArrayList(this.nalUnitArrays);
        final ArrayList vpsBuffers = this.vpsBuffers;
        // An empty list adds no array; a non-empty list becomes one complete array. Types 32, 33
        // and 34 are the HEVC VPS, SPS and PPS NAL unit types.
        if (vpsBuffers.size() > 0) {
            final HevcNalUnitArray vpsArray = new HevcNalUnitArray();
            vpsArray.arrayCompleteness = true;
            vpsArray.reserved = false;
            vpsArray.nalUnitType = 32;
            vpsArray.nalUnits = new ArrayList();
            for (final Object item : vpsBuffers) {
                final ByteBuffer vps = (ByteBuffer) item;
                // The source is copied from its whole backing array(), so it must be a heap buffer
                // with an accessible array; a direct or read-only buffer throws here. Bytes the
                // copy does not fill stay zero, because allocate zero-fills.
                final ByteBuffer paddedVps = ByteBuffer.allocate(vps.capacity() + 2);
                paddedVps.put(new byte[0]);
                paddedVps.put(vps.array());
                paddedVps.capacity();
                vpsArray.nalUnits.add(paddedVps.array());
            }
            nalUnitArrays.add(vpsArray);
        }
        final ArrayList spsBuffers = this.spsBuffers;
        if (spsBuffers.size() > 0) {
            final HevcNalUnitArray spsArray = new HevcNalUnitArray();
            spsArray.arrayCompleteness = true;
            spsArray.reserved = false;
            // Same steps as the VPS block, but with NAL type 33.
            spsArray.nalUnitType = 33;
            spsArray.nalUnits = new ArrayList();
            for (final Object item : spsBuffers) {
                final ByteBuffer sps = (ByteBuffer) item;
                final ByteBuffer paddedSps = ByteBuffer.allocate(sps.capacity() + 2);
                paddedSps.put(new byte[0]);
                paddedSps.put(sps.array());
                paddedSps.capacity();
                spsArray.nalUnits.add(paddedSps.array());
            }
            nalUnitArrays.add(spsArray);
        }
        final ArrayList ppsBuffers = this.ppsBuffers;
        if (ppsBuffers.size() > 0) {
            final HevcNalUnitArray ppsArray = new HevcNalUnitArray();
            ppsArray.arrayCompleteness = true;
            ppsArray.reserved = false;
            ppsArray.nalUnitType = 34;
            ppsArray.nalUnits = new ArrayList();
            for (final Object item : ppsBuffers) {
                final ByteBuffer pps = (ByteBuffer) item;
                final ByteBuffer paddedPps = ByteBuffer.allocate(pps.capacity() + 2);
                paddedPps.put(new byte[0]);
                paddedPps.put(pps.array());
                paddedPps.capacity();
                ppsArray.nalUnits.add(paddedPps.array());
            }
            nalUnitArrays.add(ppsArray);
        }
        // The count is a single byte, so more than 255 arrays wrap modulo 256 and no longer match
        // the arrays that follow.
        byteBuffer.put((byte) (nalUnitArrays.size() & 0xFF));
        for (final Object item : nalUnitArrays) {
            final HevcNalUnitArray nalArray = (HevcNalUnitArray) item;
            // Header byte: completeness in bit 7, reserved in bit 6 and the NAL type in the low
            // six bits. For example, a complete SPS array gives 128 + 33 = 161.
            byteBuffer.put((byte) ((nalArray.arrayCompleteness ? 128 : 0) + (nalArray.reserved ? 64 : 0) + nalArray.nalUnitType & 0xFF));
            // Each array then writes a 16-bit unit count and, for each unit, a 16-bit length
            // before its raw bytes. This is the same layout parse reads back.
            BufferWriteUtil.writeShort(byteBuffer, nalArray.nalUnits.size());
            final Iterator units = nalArray.nalUnits.iterator();
            while (units.hasNext()) {
                final byte[] unit = (byte[]) units.next();
                BufferWriteUtil.writeShort(byteBuffer, unit.length);
                byteBuffer.put(unit);
            }
        }
    }
    
    @Override
    public final void parse(final ByteBuffer byteBuffer) {
        // Fields are read in exactly the order doWrite writes them, and the buffer's position ends
        // just after the last NAL unit.
        this.configurationVersion = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        final int profileByte = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        this.generalProfileSpace = (profileByte & 0xC0) >> 6;
        this.generalTierFlag = ((profileByte & 0x20) > 0);
        this.generalProfileIdc = (profileByte & 0x1F);
        final int compatibilityInt = byteBuffer.getInt();
        long generalProfileCompatibilityFlags;
        // getInt is signed, so a negative value is raised by 2^32 to its unsigned value. For
        // example, 0x80000000 reads as -2147483648 and becomes 2147483648.
        if (compatibilityInt < 0L) {
            generalProfileCompatibilityFlags = compatibilityInt + 4294967296L;
        }
        else {
            generalProfileCompatibilityFlags = compatibilityInt;
        }
        this.generalProfileCompatibilityFlags = generalProfileCompatibilityFlags;
        // The 16-bit high part is shifted into bits 32 to 47 and then added to the unsigned low 32
        // bits read next.
        final long constraintHigh = (long) BufferReadUtil.readUnsignedShort(byteBuffer) << 32;
        // A negative high part calls throwRuntime and returns, leaving every later field and
        // nalUnitArrays unchanged.
        if (constraintHigh < 0L) {
            MultiRoleComponent.throwRuntime("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
            return;
        }
        final int constraintLowInt = byteBuffer.getInt();
        long constraintLow;
        if (constraintLowInt < 0L) {
            constraintLow = constraintLowInt + 4294967296L;
        }
        else {
            constraintLow = constraintLowInt;
        }
        final long constraintFlags = constraintHigh + constraintLow;
        // Shifting by 44 brings bits 44 to 47 down to the low nibble, one bit per flag. For
        // example, a high short of 0x9000 gives flagBits 9, which sets the progressive and
        // frame-only flags.
        final long flagBits = constraintFlags >> 44;
        this.progressiveSourceFlag = ((flagBits & 0x8L) > 0L);
        this.interlacedSourceFlag = ((flagBits & 0x4L) > 0L);
        this.nonPackedConstraintFlag = ((flagBits & 0x2L) > 0L);
        this.frameOnlyConstraintFlag = ((flagBits & 0x1L) > 0L);
        // The mask keeps bits 0 to 46. Bits 44 to 46 therefore stay in this field as well as in
        // their flags, while bit 47 is kept only in progressiveSourceFlag until doWrite ORs it
        // back.
        this.generalConstraintIndicatorFlags = (constraintFlags & 0x7FFFFFFFFFFFL);
        this.generalLevelIdc = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        final int segmentationField = BufferReadUtil.readUnsignedShort(byteBuffer);
        // Each packed value is split with a mask for the field and a shift for the reserved bits
        // above it. Nonstandard reserved values are kept, so doWrite reproduces them.
        this.reserved1 = (segmentationField & 0xF000) >> 12;
        this.minSpatialSegmentationIdc = (segmentationField & 0xFFF);
        final int parallelismByte = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        this.reserved2 = (parallelismByte & 0xFC) >> 2;
        this.parallelismType = (parallelismByte & 0x3);
        final int chromaByte = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        this.reserved3 = (chromaByte & 0xFC) >> 2;
        this.chromaFormatIdc = (chromaByte & 0x3);
        final int lumaDepthByte = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        this.reserved4 = (lumaDepthByte & 0xF8) >> 3;
        this.bitDepthLumaMinus8 = (lumaDepthByte & 0x7);
        final int chromaDepthByte = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        this.reserved5 = (chromaDepthByte & 0xF8) >> 3;
        this.bitDepthChromaMinus8 = (chromaDepthByte & 0x7);
        this.avgFrameRate = BufferReadUtil.readUnsignedShort(byteBuffer);
        final int frameRateByte = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        this.constantFrameRate = (frameRateByte & 0xC0) >> 6;
        this.numTemporalLayers = (frameRateByte & 0x38) >> 3;
        this.temporalIdNested = ((frameRateByte & 0x4) > 0);
        this.lengthSizeMinusOne = (frameRateByte & 0x3);
        // Arrays held from earlier are dropped, while vpsBuffers, spsBuffers and ppsBuffers are
        // left as they are, so doWrite still appends them.
        final int arrayCount = BufferReadUtil.readUnsignedByte(byteBuffer.get());
        this.nalUnitArrays = new ArrayList();
        for (int i = 0; i < arrayCount; ++i) {
            final HevcNalUnitArray hevcNalUnitArray = new HevcNalUnitArray();
            final int arrayHeader = BufferReadUtil.readUnsignedByte(byteBuffer.get());
            hevcNalUnitArray.arrayCompleteness = ((arrayHeader & 0x80) > 0);
            hevcNalUnitArray.reserved = ((arrayHeader & 0x40) > 0);
            hevcNalUnitArray.nalUnitType = (arrayHeader & 0x3F);
            final int unitCount = BufferReadUtil.readUnsignedShort(byteBuffer);
            hevcNalUnitArray.nalUnits = new ArrayList();
            for (int j = 0; j < unitCount; ++j) {
                // A unit length larger than the bytes remaining makes get throw
                // BufferUnderflowException, after earlier arrays have already been added.
                final byte[] unit = new byte[BufferReadUtil.readUnsignedShort(byteBuffer)];
                byteBuffer.get(unit);
                hevcNalUnitArray.nalUnits.add(unit);
            }
            this.nalUnitArrays.add(hevcNalUnitArray);
        }
    }
    
    // doWrite adds one array per non-empty VPS/SPS/PPS list, each unit two bytes longer than
    // its buffer, after the arrays already held.
    @Override
    public final int estimateSize() {
        // The 23 counts doWrite's fixed bytes from configurationVersion through the array-count
        // byte: 1+1+4+6+1+2+1+1+1+1+2+1+1.
        int size = 8 + 23;
        for (final Object item : this.nalUnitArrays) {
            // The 3 is an array's header byte plus its 16-bit unit count; each unit then adds its
            // 2-byte length prefix and its bytes.
            size += 3;
            for (final Object unit : ((HevcNalUnitArray) item).nalUnits) {
                size += 2 + ((byte[]) unit).length;
            }
        }
        // For example, one VPS buffer of capacity 20 adds 3 + 2 + 20 + 2 = 27.
        for (final ArrayList buffers : new ArrayList[]{this.vpsBuffers, this.spsBuffers, this.ppsBuffers}) {
            if (buffers.size() > 0) {
                size += 3;
                for (final Object buffer : buffers) {
                    size += 2 + ((ByteBuffer) buffer).capacity() + 2;
                }
            }
        }
        return size;
    }

    public final String toString() {
        // Reserved fields are printed only when they differ from the all-ones defaults set in the
        // constructor.
        String text = "HEVCDecoderConfigurationRecord{\n" + "configurationVersion = " + this.configurationVersion + ", \n" + "general_profile_space = " + this.generalProfileSpace + ", \n" + "general_tier_flag = " + this.generalTierFlag + ", \n" + "general_profile_idc = " + this.generalProfileIdc + ", \n" + "general_profile_compatibility_flags = " + this.generalProfileCompatibilityFlags + ", \n" + "general_constraint_indicator_flags = " + this.generalConstraintIndicatorFlags + ", \n" + "general_level_idc = " + this.generalLevelIdc + ((this.reserved1 != 15) ? (", \n" + "reserved1 = " + this.reserved1) : "") + ", \n" + "min_spatial_segmentation_idc = " + this.minSpatialSegmentationIdc + ((this.reserved2 != 63) ? (", \n" + "reserved2 = " + this.reserved2) : "") + ", \n" + "parallelismType=" + this.parallelismType + ((this.reserved3 != 63) ? (", \n" + "reserved3 = " + this.reserved3) : "") + ", \n" + "chroma_format_idc=" + this.chromaFormatIdc + ((this.reserved4 != 31) ? (", \n" + "reserved4 = " + this.reserved4) : "") + ", \n" + "bitDepthLumaMinus8=" + this.bitDepthLumaMinus8 + ((this.reserved5 != 31) ? (", \n" + "reserved5 = " + this.reserved5) : "") + ", \n" + "bitDepthChromaMinus8 = " + this.bitDepthChromaMinus8 + ", \n" + "avgFrameRate = " + this.avgFrameRate + ", \n" + "constantFrameRate = " + this.constantFrameRate + ", \n" + "numTemporalLayers = " + this.numTemporalLayers + ", \n" + "temporalIdNested = " + this.temporalIdNested + ", \n" + "lengthSizeMinusOne = " + this.lengthSizeMinusOne;
        // Each array adds a new line that starts with its NAL type.
        for (final Object item : this.nalUnitArrays) {
            final HevcNalUnitArray hevcNalUnitArray = (HevcNalUnitArray) item;
            text = SizeConfigurator.concat(text + "", "\n").toString();
            text = MathUtils2.joinWithInt(text, hevcNalUnitArray.nalUnitType, ": ");
            for (final Object unitItem : hevcNalUnitArray.nalUnits) {
                final byte[] unit = (byte[]) unitItem;
                text += "";
                for (int length = unit.length, i = 0; i < length; ++i) {
                    text = MathUtils2.builderOf(text).append(String.format("", new Object[]{unit[i]})).append(" ").toString();
                }
            }
        }
        return text + "";
    }
}
