/*
 * Reads and writes an HEVC decoder configuration record box. parse unpacks the fixed 23-byte
 * header into public fields and collects each NAL unit array. It then decodes the first SPS array
 * (type 33) into sps through buildSpsRbsp, which strips the two header bytes and the emulation
 * prevention bytes. doWrite packs the same fields back and re-encodes sps bit by bit into a fresh
 * RBSP, which it escapes and swaps into the first unit of each SPS array before writing all
 * arrays. parse must run before doWrite, because only parse fills sps and doWrite reads it without
 * a null check.
 */
package lv.brivirio.mcpro24fps.jcodec.codecs.h264.mp4;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;

import unnamed.AppHelper;
import unnamed.BaseModel;
import unnamed.BitReader;
import unnamed.BitWriters;
import unnamed.BufferReadUtil;
import unnamed.BufferWriteUtil;
import unnamed.DefaultScalingTables;
import unnamed.HrdParameters;
import unnamed.MultiRoleComponent;
import unnamed.NalArray;
import unnamed.ProfileTierLevel;
import unnamed.SequenceParameterSet;
import unnamed.ShortTermRefPicSet;
import unnamed.VuiParameters;

/**
 * Box whose public fields mirror the configuration record: bit-packed bytes are split into
 * separate ints and booleans on read and joined again on write, in the same order both ways.
 */
public class HvcCBox extends Box {
    /**
     * These four booleans hold bits 47, 46, 45 and 44 of the 48-bit constraint value read by
     * parse, and doWrite ORs each back into that value when it is true.
     */
    public boolean progressiveSourceFlag;
    public boolean interlacedSource;
    public boolean progressiveSource;
    public boolean frameOnlyConstraint;
    /**
     * Decoded from the SPS array's RBSP in parse and re-encoded field by field in doWrite, so
     * edits made to this object reach the written box.
     */
    public SequenceParameterSet sps;


    public HvcCBox(Header header) {
        super(header);
    }

    @Override
    public final void parse(final ByteBuffer input) {
        // Each fixed field is read in record order, and every read advances input, so reordering
        // these reads shifts every later field.
        configurationVersion = BufferReadUtil.readUnsignedByte(input.get());
        int valueByte = BufferReadUtil.readUnsignedByte(input.get());
        // The profile byte packs 2 bits of profile space, 1 tier bit and 5 bits of profile idc.
        // Example: 0x41 gives space 1, tier false, idc 1.
        generalProfileSpace = (valueByte & 0b11000000) >> 6;
        generalTierFlag = (valueByte & 0b00100000) > 0;
        generalProfileIdc = (valueByte & 0b00011111);
        generalProfileCompatibilityFlags = input.getInt();
        // getInt is signed, so adding 2^32 turns a negative read into its unsigned value:
        // 0xFFFFFFFF, read as -1, becomes 4294967295.
        if (generalProfileCompatibilityFlags < 0) {
            generalProfileCompatibilityFlags += 1L << 32;
        }
        long value48;
        // The 48-bit constraint value is built from an unsigned 16-bit high part shifted up by 32,
        // plus an unsigned 32-bit low part. Its largest value, 0xFFFFFFFFFFFF, fits in a long.
        value48 = (long) BufferReadUtil.readUnsignedShort(input) << 32;
        if (value48 < 0) {
            MultiRoleComponent.throwRuntime("I don't know how to deal with UInt64! " +
                    "long is not sufficient and I don't want to use BigInt");
            return;
        }

        // Same sign correction as for the compatibility flags above.
        long lowBits = input.getInt();
        if (lowBits < 0) {
            lowBits += 1L << 32;
        }
        value48 += lowBits;
        generalConstraintIndicatorFlags = value48;
        // Bit 47 is the top bit of the 48-bit value, so a plain shift isolates it. Bits 46 to 44
        // also need the mask with 1.
        progressiveSourceFlag = (value48 >> 47) > 0;
        interlacedSource = ((value48 >> 46) & 1) > 0;
        progressiveSource = ((value48 >> 45) & 1) > 0;
        frameOnlyConstraint = ((value48 >> 44) & 1) > 0;
        // Only bit 47 is cleared from the stored value. Bits 46 to 44 remain in
        // generalConstraintIndicatorFlags as well as in their booleans.
        value48 &= 0x7fffffffffffL;
        generalConstraintIndicatorFlags = value48;
        generalLevelIdc = BufferReadUtil.readUnsignedByte(input.get());
        // Two bytes: the top 4 bits are reserved and the low 12 bits hold the minimum spatial
        // segmentation. Example: 0xF01A gives reserved 15 and a value of 26.
        valueByte = BufferReadUtil.readUnsignedShort(input);
        reserved1 = (valueByte & 0b1111000000000000) >> 12;
        minSpatialSegmentationIdc = (valueByte & 0b0000111111111111);
        // Each of the next four bytes keeps reserved bits above a 2-bit or 3-bit value, and the
        // reserved bits are kept so doWrite can reproduce them.
        valueByte = BufferReadUtil.readUnsignedByte(input.get());
        reserved2 = (valueByte & 0b11111100) >> 2;
        parallelismType = (valueByte & 0b00000011);
        valueByte = BufferReadUtil.readUnsignedByte(input.get());
        reserved3 = (valueByte & 0b11111100) >> 2;
        chromaFormat = (valueByte & 0b00000011);
        valueByte = BufferReadUtil.readUnsignedByte(input.get());
        reserved4 = (valueByte & 0b11111000) >> 3;
        bitDepthLumaMinus8 = (valueByte & 0b00000111);
        valueByte = BufferReadUtil.readUnsignedByte(input.get());
        reserved5 = (valueByte & 0b11111000) >> 3;
        bitDepthChromaMinus8 = (valueByte & 0b00000111);
        avgFrameRate = BufferReadUtil.readUnsignedShort(input);
        // This byte packs constant frame rate (2 bits), temporal layer count (3 bits), the nested
        // flag (1 bit) and lengthSizeMinusOne (2 bits). Example: 0x0F gives 0, 1, true and 3.
        valueByte = BufferReadUtil.readUnsignedByte(input.get());
        constantFrameRate = (valueByte & 0b11000000) >> 6;
        numTemporalLayers = (valueByte & 0b00111000) >> 3;
        temporalIdNested = (valueByte & 0b00000100) > 0;
        lengthSizeMinusOne = (valueByte & 0b00000011);
        // A single count byte limits the record to 255 arrays. A new list replaces any arrays left
        // from an earlier parse.
        int numOfArrays = BufferReadUtil.readUnsignedByte(input.get());
        nalArrays = new ArrayList<>();
        for (int i = 0; i < numOfArrays; i++) {
            NalArray nalArray = new NalArray();
            // Array header byte: a completeness bit, a reserved bit, then the 6-bit NAL unit type.
            // Type 33 is the one this class decodes and rewrites as the SPS.
            valueByte = BufferReadUtil.readUnsignedByte(input.get());
            nalArray.arrayCompleteness = (valueByte & 0b10000000) > 0;
            nalArray.reserved = (valueByte & 0b01000000) > 0;
            nalArray.nalUnitType = (valueByte & 0b00111111);
            // NAL units are kept as raw bytes, with their two header bytes and emulation
            // prevention bytes still in place. Each length is 16 bits, so one unit holds at most
            // 65535 bytes.
            int numNalus = BufferReadUtil.readUnsignedShort(input);
            nalArray.nals = new ArrayList<>();
            for (int j = 0; j < numNalus; j++) {
                int nalLength = BufferReadUtil.readUnsignedShort(input);
                byte[] nal = new byte[nalLength];
                // input.get throws BufferUnderflowException when fewer than nalLength bytes
                // remain, which stops the parse partway.
                input.get(nal);
                nalArray.nals.add(nal);
            }
            nalArrays.add(nalArray);
        }
        // Only the first array of type 33 is decoded. With no such array,
        // SequenceParameterSet.parse is handed an empty buffer.
        sps = SequenceParameterSet.parse(buildSpsRbsp());
    }

    @Override
    public final void doWrite(final ByteBuffer output) {
        // Writes the fixed fields in the order parse read them, and each int is cut to its byte or
        // short width.
        output.put((byte)(configurationVersion & 0xff));
        output.put((byte)((generalProfileSpace << 6) + (generalTierFlag ? 0b00100000 : 0) + (generalProfileIdc & 0xff)));
        // The cast keeps the low 32 bits, which undoes the unsigned widening done in parse.
        output.putInt((int)(generalProfileCompatibilityFlags));

        // ORing keeps any bit already set in the stored value, so setting interlacedSource to
        // false alone does not clear bit 46 in the output.
        long value48 = generalConstraintIndicatorFlags;
        if (progressiveSourceFlag) {
            value48 |= 0x800000000000L; // 1 << 47
        }
        if (interlacedSource) {
            value48 |= 0x400000000000L; // 1 << 46
        }
        if (progressiveSource) {
            value48 |= 0x200000000000L; // 1 << 45;
        }
        if (frameOnlyConstraint) {
            value48 |= 0x100000000000L; // 1 << 44;
        }
        value48 &= 0xffffffffffffL; // Keeps the low 48 bits
        // The high 16 bits go out first, then the low 32, six bytes in all. Example:
        // 0x123456789ABC writes 0x1234, then 0x56789ABC.
        BufferWriteUtil.writeShort(output, (int)(value48 >> 32));
        output.putInt((int)(value48 & 0xffffffffL));

        output.put((byte)(generalLevelIdc & 0xff));
        // Reserved bits come from the fields, so a record parsed with non-default reserved bits is
        // written back as it was read.
        BufferWriteUtil.writeShort(output, (reserved1 << 12) + minSpatialSegmentationIdc);
        // Here + binds tighter than &, so the 0xff mask applies to the whole sum.
        output.put((byte)((reserved2 << 2) + (parallelismType) & 0xff));
        output.put((byte)((reserved3 << 2) + (chromaFormat) & 0xff));
        output.put((byte)((reserved4 << 3) + (bitDepthLumaMinus8) & 0xff));
        output.put((byte)((reserved5 << 3) + (bitDepthChromaMinus8) & 0xff));
        BufferWriteUtil.writeShort(output, (avgFrameRate));
        output.put((byte)(
                (constantFrameRate << 6)
                        + (numTemporalLayers << 3)
                        + (temporalIdNested ? 0b00000100 : 0)
                        + (lengthSizeMinusOne & 0xff)));
        // Only the low 8 bits of the array count are written.
        output.put((byte)(nalArrays.size() & 0xff));

        byte[] buffer = null;
        {
            // The re-encoded SPS may outgrow the original RBSP. A NAL unit of this box has a 16-bit
            // length, so 64 KiB holds any SPS that can be stored back.
            ByteBuffer modifiedSpsBuffer = ByteBuffer.allocate(0x10000);
            SequenceParameterSet sequParameterSet = sps;
            // w serves as the bit writer targeting modifiedSpsBuffer: writeBits, writeUe and
            // putBit append to it, and the bits still in cache are flushed by hand at the end.
            final BitReader w = new BitReader();
            w.buffer = modifiedSpsBuffer;
            // SPS header: a 4-bit VPS id, the 3-bit sub-layer count minus one and the nesting
            // flag, exactly one byte.
            BitWriters.writeBits(w, sequParameterSet.vpsId, 4);
            BitWriters.writeBits(w, sequParameterSet.maxSubLayersMinus1, 3);
            w.putBit((sequParameterSet.temporalIdNesting ? 1 : 0));
            final int maxSubLayersMinus1 = sequParameterSet.maxSubLayersMinus1;
            final ProfileTierLevel profilePoTz = sequParameterSet.profileTierLevel;
            // General profile-tier-level: 2 + 1 + 5 bits, then 32 compatibility flags in index
            // order 0 to 31.
            BitWriters.writeBits(w, profilePoTz.profileSpace, 2);
            w.putBit((profilePoTz.tierFlag ? 1 : 0));
            BitWriters.writeBits(w, profilePoTz.profileIdc, 5);
            for (int j = 0; j < 32; j++) {
                w.putBit((profilePoTz.profileCompatibilityFlags[j] ? 1 : 0));
            }
            w.putBit((profilePoTz.progressiveSourceFlag ? 1 : 0));
            w.putBit((profilePoTz.interlacedSourceFlag ? 1 : 0));
            w.putBit((profilePoTz.nonPackedConstraintFlag ? 1 : 0));
            w.putBit((profilePoTz.frameOnlyConstraintFlag ? 1 : 0));
            // Both branches write 43 bits: either nine constraint flags plus 18 and 16 reserved
            // bits, or 24 plus 19 reserved bits. With the four source flags before and the single
            // bit after, the constraint part is always 48 bits.
            if (profilePoTz.profileIdc == 4 || profilePoTz.profileCompatibilityFlags[4] ||
                    profilePoTz.profileIdc == 5 || profilePoTz.profileCompatibilityFlags[5] ||
                    profilePoTz.profileIdc == 6 || profilePoTz.profileCompatibilityFlags[6] ||
                    profilePoTz.profileIdc == 7 || profilePoTz.profileCompatibilityFlags[7]) {
                w.putBit((profilePoTz.maxTwelveBitConstraint ? 1 : 0));
                w.putBit((profilePoTz.maxTenBitConstraint ? 1 : 0));
                w.putBit((profilePoTz.maxEightBitConstraint ? 1 : 0));
                w.putBit((profilePoTz.max422ChromaConstraint ? 1 : 0));
                w.putBit((profilePoTz.max420ChromaConstraint ? 1 : 0));
                w.putBit((profilePoTz.maxMonochromeConstraint ? 1 : 0));
                w.putBit((profilePoTz.intraConstraint ? 1 : 0));
                w.putBit((profilePoTz.onePictureConstraint ? 1 : 0));
                w.putBit((profilePoTz.lowerBitRateConstraint ? 1 : 0));
                BitWriters.writeBits(w, profilePoTz.reservedBits18, 18);
                BitWriters.writeBits(w, profilePoTz.reservedBits16, 16);
            } else {
                BitWriters.writeBits(w, profilePoTz.reservedBits24, 24);
                BitWriters.writeBits(w, profilePoTz.reservedBits19, 19);
            }
            // One bit follows: the inbld flag for profile idc 1 to 5 or a matching compatibility
            // flag 1 to 5, otherwise the reserved bit.
            if ((profilePoTz.profileIdc >= 1 && profilePoTz.profileIdc <= 5) || profilePoTz.profileCompatibilityFlags[1]
                    || profilePoTz.profileCompatibilityFlags[2] || profilePoTz.profileCompatibilityFlags[3] ||
                    profilePoTz.profileCompatibilityFlags[4] || profilePoTz.profileCompatibilityFlags[5]) {
                w.putBit((profilePoTz.inbldFlag ? 1 : 0));
            } else {
                w.putBit((profilePoTz.reservedZeroBit ? 1 : 0));
            }
            BitWriters.writeBits(w, profilePoTz.levelIdc, 8);
            // One profile-present bit and one level-present bit are written per sub-layer below
            // the highest.
            for (int k = 0; k < maxSubLayersMinus1; k++) {
                w.putBit((profilePoTz.subLayerProfilePresent[k] ? 1 : 0));
                w.putBit((profilePoTz.subLayerLevelPresent[k] ? 1 : 0));
            }
            // Pads the sub-layer flags to eight pairs. With maxSubLayersMinus1 of 2 there are 2
            // flag pairs and 6 reserved pairs, 16 bits in all; with 0, nothing is written.
            if (maxSubLayersMinus1 > 0) {
                for (int k = maxSubLayersMinus1; k < 8; k++) {
                    BitWriters.writeBits(w, profilePoTz.reservedZero2Bits[k], 2);
                }
            }
            // Sub-layer data mirrors the general fields, written only where the present bits above
            // are set, so these arrays need at least maxSubLayersMinus1 entries.
            for (int k = 0; k < maxSubLayersMinus1; k++) {
                if (profilePoTz.subLayerProfilePresent[k]) {
                    BitWriters.writeBits(w, profilePoTz.subLayerProfileSpace[k], 2);
                    w.putBit((profilePoTz.subLayerTierFlag[k] ? 1 : 0));
                    BitWriters.writeBits(w, profilePoTz.subLayerProfileIdc[k], 5);
                    for (int j = 0; j < 32; j++) {
                        w.putBit((profilePoTz.subLayerProfileCompatibilityFlags[k][j] ? 1 : 0));
                    }
                    w.putBit((profilePoTz.subLayerProgressiveSourceFlag[k] ? 1 : 0));
                    w.putBit((profilePoTz.subLayerInterlacedSourceFlag[k] ? 1 : 0));
                    w.putBit((profilePoTz.subLayerNonPackedConstraintFlag[k] ? 1 : 0));
                    w.putBit((profilePoTz.subLayerFrameOnlyConstraintFlag[k] ? 1 : 0));
                    // Same 43-bit split as for the general profile, keyed on this sub-layer's idc
                    // and compatibility flags. In the first branch the last 16 bits are written as
                    // zeros, not from a field.
                    if (profilePoTz.subLayerProfileIdc[k] == 4 || profilePoTz.subLayerProfileCompatibilityFlags[k][4] ||
                            profilePoTz.subLayerProfileIdc[k] == 5 || profilePoTz.subLayerProfileCompatibilityFlags[k][5] ||
                            profilePoTz.subLayerProfileIdc[k] == 6 || profilePoTz.subLayerProfileCompatibilityFlags[k][6] ||
                            profilePoTz.subLayerProfileIdc[k] == 7 || profilePoTz.subLayerProfileCompatibilityFlags[k][7]) {
                        w.putBit((profilePoTz.subLayerMaxTwelveBit[k] ? 1 : 0));
                        w.putBit((profilePoTz.subLayerMaxTenBit[k] ? 1 : 0));
                        w.putBit((profilePoTz.subLayerMaxEightBit[k] ? 1 : 0));
                        w.putBit((profilePoTz.subLayerMax422Chroma[k] ? 1 : 0));
                        w.putBit((profilePoTz.subLayerMax420Chroma[k] ? 1 : 0));
                        w.putBit((profilePoTz.subLayerMaxMonochrome[k] ? 1 : 0));
                        w.putBit((profilePoTz.subLayerIntraConstraint[k] ? 1 : 0));
                        w.putBit((profilePoTz.subLayerOnePicture[k] ? 1 : 0));
                        w.putBit((profilePoTz.subLayerLowerBitRate[k] ? 1 : 0));
                        BitWriters.writeBits(w, profilePoTz.subLayerReserved18[k], 18);
                        BitWriters.writeBits(w, 0, 16);
                    } else {
                        BitWriters.writeBits(w, profilePoTz.subLayerReserved24[k], 24);
                        BitWriters.writeBits(w, profilePoTz.subLayerReserved19[k], 19);
                    }
                    if ((profilePoTz.subLayerProfileIdc[k] >= 1 && profilePoTz.subLayerProfileIdc[k] <= 5) ||
                            profilePoTz.subLayerProfileCompatibilityFlags[k][1] || profilePoTz.subLayerProfileCompatibilityFlags[k][2] ||
                            profilePoTz.subLayerProfileCompatibilityFlags[k][3] || profilePoTz.subLayerProfileCompatibilityFlags[k][4] ||
                            profilePoTz.subLayerProfileCompatibilityFlags[k][5]) {
                        w.putBit((profilePoTz.subLayerInbld[k] ? 1 : 0));
                    } else {
                        w.putBit((profilePoTz.subLayerReservedZeroBit[k] ? 1 : 0));
                    }
                }
                if (profilePoTz.subLayerLevelPresent[k]) {
                    BitWriters.writeBits(w, profilePoTz.subLayerLevelIdc[k], 8);
                }
            }
            // From here on, fields are Exp-Golomb coded with writeUe unless writeBits gives them a
            // fixed width.
            BitWriters.writeUe(w, sequParameterSet.spsId);
            BitWriters.writeUe(w, sequParameterSet.chromaFormatIdc);
            // The separate colour plane bit exists only for chroma format 3.
            if (sequParameterSet.chromaFormatIdc == 3) {
                BitWriters.writeBits(w, sequParameterSet.separateColourPlane, 1);
            }
            BitWriters.writeUe(w, sequParameterSet.picWidth);
            BitWriters.writeUe(w, sequParameterSet.picHeight);
            // The four conformance window offsets follow only when the flag is set.
            w.putBit((sequParameterSet.conformanceWindow ? 1 : 0));
            if (sequParameterSet.conformanceWindow) {
                BitWriters.writeUe(w, sequParameterSet.confWinLeft);
                BitWriters.writeUe(w, sequParameterSet.confWinRight);
                BitWriters.writeUe(w, sequParameterSet.confWinTop);
                BitWriters.writeUe(w, sequParameterSet.confWinBottom);
            }
            BitWriters.writeUe(w, sequParameterSet.bitDepthLumaMinus8);
            BitWriters.writeUe(w, sequParameterSet.bitDepthChromaMinus8);
            BitWriters.writeUe(w, sequParameterSet.log2MaxPocLsbMinus4);
            w.putBit((sequParameterSet.subLayerOrderingInfoPresent ? 1 : 0));
            // Ordering info covers every sub-layer when the flag is set, otherwise only the
            // highest. With maxSubLayersMinus1 of 2, that is k from 0 to 2 versus k = 2 alone, and
            // the three arrays must reach that index.
            for (int k = (sequParameterSet.subLayerOrderingInfoPresent ? 0 : sequParameterSet.maxSubLayersMinus1); k <=
                    sequParameterSet.maxSubLayersMinus1; k++) {
                BitWriters.writeUe(w, sequParameterSet.maxDecPicBufferingMinus1[k]);
                BitWriters.writeUe(w, sequParameterSet.numReorderPics[k]);
                BitWriters.writeUe(w, sequParameterSet.maxLatencyIncrease[k]);
            }
            BitWriters.writeUe(w, sequParameterSet.log2MinCbSizeMinus3);
            BitWriters.writeUe(w, sequParameterSet.log2DiffMaxMinCb);
            BitWriters.writeUe(w, sequParameterSet.log2MinTbSizeMinus2);
            BitWriters.writeUe(w, sequParameterSet.log2DiffMaxMinTb);
            BitWriters.writeUe(w, sequParameterSet.maxTransformHierarchyDepthInter);
            BitWriters.writeUe(w, sequParameterSet.maxTransformHierarchyDepthIntra);
            w.putBit((sequParameterSet.scalingListEnabled ? 1 : 0));
            // scalingListDataPresent is written only when scaling lists are enabled, but the list
            // data below depends on scalingListDataPresent alone.
            if (sequParameterSet.scalingListEnabled) {
                w.putBit((sequParameterSet.scalingListDataPresent ? 1 : 0));
            }
            if (sequParameterSet.scalingListDataPresent) {
                // Sizes 0 to 3 each hold six lists, at index sizeIdx * 6 + matrixIdx. Size 3 steps
                // by 3, so only lists 18 and 21 are visited there.
                for (int sizeIdx = 0; sizeIdx < 4; sizeIdx++) {
                    final int step = sizeIdx == 3 ? 3 : 1;
                    for (int matrixIdx = 0; matrixIdx < 6; matrixIdx += step) {
                        final int[] list = sequParameterSet.scalingLists[sizeIdx * 6 + matrixIdx];
                        // A list is predicted from its default list (delta 0) or else from the
                        // nearest earlier list of its size that it equals, and coded otherwise.
                        int refIdx = matrixIdx;
                        // Example: at size 3, matrix 3, a list that differs from its default but
                        // equals list 18 stops refIdx at 0, and the coded delta is (3 - 0) / 3 =
                        // 1. A match with the default gives delta 0.
                        while (refIdx >= 0 && !Arrays.equals(list, refIdx == matrixIdx
                                ? DefaultScalingTables.defaultList(sizeIdx, matrixIdx)
                                : sequParameterSet.scalingLists[sizeIdx * 6 + refIdx])) {
                            refIdx -= step;
                        }
                        // The bit is 1 when no reference matched and explicit coefficients follow,
                        // and 0 when a reference delta follows.
                        w.putBit((refIdx < 0 ? 1 : 0));
                        if (refIdx >= 0) {
                            BitWriters.writeUe(w, (matrixIdx - refIdx) / step);
                        } else {
                            // The running predictor starts at 8, so the first delta is measured
                            // from 8.
                            int prev = 8;
                            int len = list.length;
                            for (int k = 0; k < len; k++) {
                                int nextCoef = list[k];
                                // The DC value that leads a 16x16 or 32x32 list is coded minus 8,
                                // every coefficient as its difference to the one before, wrapped
                                // into -128..127. Example: prev 200 and coefficient 20 give 76.
                                int delta = k == 0 && sizeIdx > 1 ? nextCoef - prev : (byte) (nextCoef - prev);
                                // signedToCodeNum turns the signed delta into the code number that
                                // writeUe writes.
                                BitWriters.writeUe(w, BaseModel.signedToCodeNum(delta));
                                prev = nextCoef;
                            }
                        }
                    }
                }
            }
            // AMP, SAO and PCM enable bits. With PCM on, two 4-bit depths follow, then two
            // Exp-Golomb sizes and the loop filter bit.
            w.putBit((sequParameterSet.ampEnabled ? 1 : 0));
            w.putBit((sequParameterSet.saoEnabled ? 1 : 0));
            w.putBit((sequParameterSet.pcmEnabled ? 1 : 0));
            if (sequParameterSet.pcmEnabled) {
                BitWriters.writeBits(w, sequParameterSet.pcmBitDepthLumaMinus1, 4);
                BitWriters.writeBits(w, sequParameterSet.pcmBitDepthChromaMinus1, 4);
                BitWriters.writeUe(w, sequParameterSet.log2MinPcmCbSizeMinus3);
                BitWriters.writeUe(w, sequParameterSet.log2DiffMaxMinPcm);
                w.putBit((sequParameterSet.pcmLoopFilterDisabled ? 1 : 0));
            }
            // Each short-term reference picture set is written either as a prediction from an
            // earlier set or with explicit picture lists.
            BitWriters.writeUe(w, sequParameterSet.numShortTermRefPicSets);
            for (int idx = 0; idx < sequParameterSet.numShortTermRefPicSets; idx++) {
                final ShortTermRefPicSet rps = sequParameterSet.shortTermRefPicSets[idx];
                // The prediction flag is written only for sets after the first. The first set
                // still takes the predicted branch if its stored flag is nonzero.
                if (idx > 0) {
                    BitWriters.writeBits(w, rps.interRefPicSetPrediction, 1);
                }
                if (rps.interRefPicSetPrediction > 0) {
                    if (idx == sequParameterSet.numShortTermRefPicSets) {
                        BitWriters.writeUe(w, rps.deltaIdxMinus1);
                    }
                    w.putBit((rps.deltaRpsSign ? 1 : 0));
                    BitWriters.writeUe(w, rps.absDeltaRpsMinus1);
                    // One used bit is written per entry in usedByCurrPic, and the use-delta bit
                    // follows only for unused entries.
                    for (int picIdx = 0; picIdx < rps.usedByCurrPic.length; picIdx++) {
                        w.putBit((rps.usedByCurrPic[picIdx] ? 1 : 0));
                        if (!rps.usedByCurrPic[picIdx]) {
                            w.putBit((rps.useDeltaFlag[picIdx] ? 1 : 0));
                        }
                    }
                } else {
                    BitWriters.writeUe(w, rps.numNegativePics);
                    BitWriters.writeUe(w, rps.numPositivePics);
                    // Both counts are checked against the buffering limit of the highest
                    // sub-layer. When either count exceeds it, a warning is logged and this set's
                    // per-picture entries are not written, though both counts already were.
                    final int sps_max_dec_pic_buffering_minus1_num = sequParameterSet.maxDecPicBufferingMinus1[sequParameterSet.maxSubLayersMinus1];
                    if (rps.numNegativePics > sps_max_dec_pic_buffering_minus1_num) {
                        Log.w("ShortTermRefPicSet" + idx,"ShortTermRefPicSet: num_negative_pics > sps_max_dec_pic_buffering_minus1");
                    } else if (rps.numPositivePics > sps_max_dec_pic_buffering_minus1_num) {
                        Log.w("ShortTermRefPicSet"+ idx,"ShortTermRefPicSet: num_positive_pics > sps_max_dec_pic_buffering_minus1");
                    } else {
                        // Negative pictures come first, then positive ones, each as a delta minus
                        // one followed by its used bit.
                        for (int picIdx = 0; picIdx < rps.numNegativePics; picIdx++) {
                            BitWriters.writeUe(w, rps.deltaPocS0Minus1[picIdx]);
                            w.putBit((rps.usedByCurrPicS0[picIdx] ? 1 : 0));
                        }
                        for (int picIdx = 0; picIdx < rps.numPositivePics; picIdx++) {
                            BitWriters.writeUe(w, rps.deltaPocS1Minus1[picIdx]);
                            w.putBit((rps.usedByCurrPicS1[picIdx] ? 1 : 0));
                        }
                    }
                }
            }
            w.putBit((sequParameterSet.longTermRefPicsPresent ? 1 : 0));
            if (sequParameterSet.longTermRefPicsPresent) {
                BitWriters.writeUe(w, sequParameterSet.numLongTermRefPicsSps);
                for (int idx = 0; idx < sequParameterSet.numLongTermRefPicsSps; idx++) {
                    // Each LSB entry is log2MaxPocLsbMinus4 + 4 bits wide, so a stored value of 0
                    // gives 4-bit entries.
                    BitWriters.writeBits(w, sequParameterSet.ltRefPicPocLsbSps[idx],
                                    sequParameterSet.log2MaxPocLsbMinus4 + 4);
                    w.putBit((sequParameterSet.usedByCurrPicLtSps[idx] ? 1 : 0));
                }
            }
            w.putBit((sequParameterSet.temporalMvpEnabled ? 1 : 0));
            w.putBit((sequParameterSet.strongIntraSmoothing ? 1 : 0));
            w.putBit((sequParameterSet.vuiParametersPresent ? 1 : 0));
            // The VUI is written inline, and maxNumSubLayersMinus1 bounds the HRD sub-layer loop
            // further down.
            if (sequParameterSet.vuiParametersPresent) {
                final VuiParameters vuiPTs = sequParameterSet.vuiParameters;
                final int maxNumSubLayersMinus1 = sequParameterSet.maxSubLayersMinus1;
                w.putBit((vuiPTs.aspectRatioInfoPresent ? 1 : 0));
                if (vuiPTs.aspectRatioInfoPresent) {
                    final AppHelper card;
                    final int aspectRatioIdc_move = vuiPTs.aspectRatioIdc;
                    // 255 marks an explicit sample aspect ratio
                    if (aspectRatioIdc_move == 255) {
                        card = AppHelper.extendedSar;
                        BitWriters.writeBits(w, aspectRatioIdc_move, 8);
                    } else {
                        card = new AppHelper(aspectRatioIdc_move);
                        BitWriters.writeBits(w, aspectRatioIdc_move, 8);
                    }
                    // new always yields a distinct object, so this identity check passes only on
                    // the 255 branch. The 16-bit SAR width and height follow only there.
                    if (card == AppHelper.extendedSar) {
                        BitWriters.writeBits(w, vuiPTs.sarWidth, 16);
                        BitWriters.writeBits(w, vuiPTs.sarHeight, 16);
                    }
                }
                w.putBit((vuiPTs.overscanInfoPresent ? 1 : 0));
                if (vuiPTs.overscanInfoPresent) {
                    w.putBit((vuiPTs.overscanAppropriate ? 1 : 0));
                }
                // Video format is 3 bits, then the full-range and colour-description bits.
                // Primaries, transfer and matrix are 8 bits each.
                w.putBit((vuiPTs.videoSignalTypePresent ? 1 : 0));
                if (vuiPTs.videoSignalTypePresent) {
                    BitWriters.writeBits(w, vuiPTs.videoFormat, 3);
                    w.putBit((vuiPTs.videoFullRange ? 1 : 0));
                    w.putBit((vuiPTs.colourDescriptionPresent ? 1 : 0));
                    if (vuiPTs.colourDescriptionPresent) {
                        BitWriters.writeBits(w, vuiPTs.colourPrimaries, 8);
                        BitWriters.writeBits(w, vuiPTs.transferCharacteristics, 8);
                        BitWriters.writeBits(w, vuiPTs.matrixCoeffs, 8);
                    }
                }
                w.putBit((vuiPTs.chromaLocInfoPresent ? 1 : 0));
                if (vuiPTs.chromaLocInfoPresent) {
                    BitWriters.writeUe(w, vuiPTs.chromaSampleLocTypeTopField);
                    BitWriters.writeUe(w, vuiPTs.chromaSampleLocTypeBottomField);
                }
                // Four single flags in a row. Only the default display window adds its four
                // Exp-Golomb offsets.
                w.putBit((vuiPTs.neutralChromaIndication ? 1 : 0));
                w.putBit((vuiPTs.fieldSeq ? 1 : 0));
                w.putBit((vuiPTs.frameFieldInfoPresent ? 1 : 0));
                w.putBit((vuiPTs.defaultDisplayWindow ? 1 : 0));
                if (vuiPTs.defaultDisplayWindow) {
                    BitWriters.writeUe(w, vuiPTs.defDispWinLeft);
                    BitWriters.writeUe(w, vuiPTs.defDispWinRight);
                    BitWriters.writeUe(w, vuiPTs.defDispWinTop);
                    BitWriters.writeUe(w, vuiPTs.defDispWinBottom);
                }
                w.putBit((vuiPTs.vuiTimingInfoPresent ? 1 : 0));
                if (vuiPTs.vuiTimingInfoPresent) {
                    // Units per tick and time scale are full 32-bit fields.
                    BitWriters.writeBits(w, vuiPTs.vuiNumUnitsInTick, 32);
                    BitWriters.writeBits(w, vuiPTs.vuiTimeScale, 32);
                    w.putBit((vuiPTs.vuiPocProportionalToTiming ? 1 : 0));
                    if (vuiPTs.vuiPocProportionalToTiming) {
                        BitWriters.writeUe(w, vuiPTs.vuiNumTicksPocDiffOneMinus1);
                    }
                    w.putBit((vuiPTs.vuiHrdParametersPresent ? 1 : 0));
                    if (vuiPTs.vuiHrdParametersPresent) {
                        HrdParameters hrd = vuiPTs.hrdParameters;
                        // HRD common part: the sub-picture and scale fields follow only when NAL
                        // or VCL parameters are present.
                        w.putBit((hrd.nalHrdParametersPresent ? 1 : 0));
                        w.putBit((hrd.vclHrdParametersPresent ? 1 : 0));
                        if (hrd.nalHrdParametersPresent || hrd.vclHrdParametersPresent) {
                            w.putBit((hrd.subPicHrdParamsPresent ? 1 : 0));
                            if (hrd.subPicHrdParamsPresent) {
                                BitWriters.writeBits(w, hrd.tickDivisor, 8);
                                BitWriters.writeBits(w, hrd.duCpbRemovalDelayIncrementLength, 5);
                                w.putBit((hrd.subPicCpbParamsInPicTiming ? 1 : 0));
                                BitWriters.writeBits(w, hrd.dpbOutputDelayDuLength, 5);
                            }
                            BitWriters.writeBits(w, hrd.bitRateScale, 4);
                            BitWriters.writeBits(w, hrd.cpbSizeScale, 4);
                            if (hrd.subPicHrdParamsPresent) {
                                BitWriters.writeBits(w, hrd.cpbSizeDuScale, 4);
                            }
                            BitWriters.writeBits(w, hrd.initialCpbRemovalDelayLength, 5);
                            BitWriters.writeBits(w, hrd.auCpbRemovalDelayLength, 5);
                            BitWriters.writeBits(w, hrd.dpbOutputDelayLength, 5);
                        }
                        // HRD data is written per sub-layer from 0 to maxNumSubLayersMinus1
                        // inclusive, so each per-sub-layer array needs that many entries plus one.
                        for (int subLayerIndx = 0; subLayerIndx <= maxNumSubLayersMinus1; subLayerIndx++) {
                            w.putBit((hrd.fixedPicRateGeneral[subLayerIndx] ? 1 : 0));
                            // The within-CVS bit is written only when the general fixed-rate bit
                            // is clear, yet its stored value picks the next branch in both cases.
                            if (!hrd.fixedPicRateGeneral[subLayerIndx]) {
                                w.putBit((hrd.fixedPicRateWithinCvs[subLayerIndx] ? 1 : 0));
                            }
                            if (hrd.fixedPicRateWithinCvs[subLayerIndx]) {
                                BitWriters.writeUe(w, hrd.elementalDurationMinus1[subLayerIndx]);
                            } else {
                                w.putBit((hrd.lowDelayHrd[subLayerIndx] ? 1 : 0));
                            }
                            // cpbCntMinus1 is written only when low delay is off, but its stored
                            // value bounds both CPB loops either way.
                            if (!hrd.lowDelayHrd[subLayerIndx]) {
                                BitWriters.writeUe(w, hrd.cpbCntMinus1[subLayerIndx]);
                            }
                            if (hrd.nalHrdParametersPresent) {
                                // Writes cpbCntMinus1 + 1 entries. With 0, one bit rate, one size
                                // and one CBR flag are written.
                                for (int cpbIdx = 0; cpbIdx <= hrd.cpbCntMinus1[subLayerIndx]; cpbIdx++) {
                                    BitWriters.writeUe(w, hrd.nalBitRateValueMinus1[subLayerIndx][cpbIdx]);
                                    BitWriters.writeUe(w, hrd.nalCpbSizeValueMinus1[subLayerIndx][cpbIdx]);
                                    if (hrd.subPicHrdParamsPresent) {
                                        BitWriters.writeUe(w, hrd.nalCpbSizeDuValueMinus1[subLayerIndx][cpbIdx]);
                                        BitWriters.writeUe(w, hrd.nalBitRateDuValueMinus1[subLayerIndx][cpbIdx]);
                                    }
                                    w.putBit((hrd.nalCbrFlag[subLayerIndx][cpbIdx] ? 1 : 0));
                                }
                            }
                            if (hrd.vclHrdParametersPresent) {
                                for (int cpbIdx = 0; cpbIdx <= hrd.cpbCntMinus1[subLayerIndx]; cpbIdx++) {
                                    BitWriters.writeUe(w, hrd.vclBitRateValueMinus1[subLayerIndx][cpbIdx]);
                                    BitWriters.writeUe(w, hrd.vclCpbSizeValueMinus1[subLayerIndx][cpbIdx]);
                                    if (hrd.subPicHrdParamsPresent) {
                                        BitWriters.writeUe(w, hrd.vclCpbSizeDuValueMinus1[subLayerIndx][cpbIdx]);
                                        BitWriters.writeUe(w, hrd.vclBitRateDuValueMinus1[subLayerIndx][cpbIdx]);
                                    }
                                    w.putBit((hrd.vclCbrFlag[subLayerIndx][cpbIdx] ? 1 : 0));
                                }
                            }
                        }
                    }
                }
                // Bitstream restriction: three flags, then five Exp-Golomb limits.
                w.putBit((vuiPTs.bitstreamRestrictionFlag ? 1 : 0));
                if (vuiPTs.bitstreamRestrictionFlag) {
                    w.putBit((vuiPTs.tilesFixedStructure ? 1 : 0));
                    w.putBit((vuiPTs.motionVectorsOverPicBoundaries ? 1 : 0));
                    w.putBit((vuiPTs.restrictedRefPicLists ? 1 : 0));
                    BitWriters.writeUe(w, vuiPTs.minSpatialSegmentationIdc);
                    BitWriters.writeUe(w, vuiPTs.maxBytesPerPicDenom);
                    BitWriters.writeUe(w, vuiPTs.maxBitsPerMinCuDenom);
                    BitWriters.writeUe(w, vuiPTs.log2MaxMvLengthHorizontal);
                    BitWriters.writeUe(w, vuiPTs.log2MaxMvLengthVertical);
                }
            }
            // The range flag, multilayer flag and 6 more bits are written only when the extension
            // is present. The range and multilayer data below depend only on their stored flags.
            w.putBit((sequParameterSet.spsExtensionPresent ? 1 : 0));
            if (sequParameterSet.spsExtensionPresent) {
                w.putBit((sequParameterSet.rangeExtensionFlag ? 1 : 0));
                w.putBit((sequParameterSet.multilayerExtensionFlag ? 1 : 0));
                BitWriters.writeBits(w, sequParameterSet.extension6Bits, 6);
            }
            if (sequParameterSet.rangeExtensionFlag) {
                w.putBit((sequParameterSet.transformSkipRotation ? 1 : 0));
                w.putBit((sequParameterSet.transformSkipContext ? 1 : 0));
                w.putBit((sequParameterSet.implicitRdpcm ? 1 : 0));
                w.putBit((sequParameterSet.explicitRdpcm ? 1 : 0));
                w.putBit((sequParameterSet.extendedPrecision ? 1 : 0));
                w.putBit((sequParameterSet.intraSmoothingDisabled ? 1 : 0));
                w.putBit((sequParameterSet.highPrecisionOffsets ? 1 : 0));
                w.putBit((sequParameterSet.persistentRice ? 1 : 0));
                w.putBit((sequParameterSet.cabacBypassAlignment ? 1 : 0));
            }
            if (sequParameterSet.multilayerExtensionFlag) {
                w.putBit((sequParameterSet.interViewMvVertConstraint ? 1 : 0));
            }
            // Any nonzero extension6Bits adds one extension data bit.
            if (sequParameterSet.extension6Bits > 0) {
                w.putBit((sequParameterSet.extensionDataFlag ? 1 : 0));
            }
            // The RBSP stop bit, a single 1 written before the flush.
            w.putBit(1);
            // Takes (bitCount + 7) >> 3 bytes from the top of cache, shifting cache left by 8
            // after each. Example: 13 bits give 2 bytes.
            int len = (w.bitCount + 7) >> 3;
            for (int byteIdx = 0; byteIdx < len; byteIdx++) {
                byte val = (byte) (w.cache >>> 24);
                w.buffer.put(val);
                w.cache <<= 8;
            }
            ByteBuffer buf = w.buffer;
            // Hands back only the bytes written.
            buffer = Arrays.copyOf(buf.array(), buf.position());
        }

        // The re-encoded SPS replaces the first NAL unit of each SPS array behind its two header
        // bytes, so every doWrite call changes the box's stored NAL units. escapeNAL puts back the
        // emulation prevention bytes that buildSpsRbsp takes out: a 0x03 after every 0x00 0x00
        // that is followed by a byte of 0x03 or less.
        {
            // Only arrays of type 33 with at least one unit are changed, and only their first
            // unit. Other units and arrays go out as stored.
            for (var nal : nalArrays) {
                int arrayIdx = nalArrays.indexOf(nal);
                if (33 == nal.nalUnitType && !nal.nals.isEmpty()) {
                    // The first two bytes of the old unit are kept as the NAL header in front of
                    // the new RBSP.
                    ByteBuffer spsNal = ByteBuffer.allocate(2 + buffer.length);
                    spsNal.put(nal.nals.get(0), 0, 2).put(buffer).flip();
                    // Twice the input size gives room for the 0x03 bytes that escapeNAL inserts.
                    ByteBuffer escaped = ByteBuffer.allocate(2 * spsNal.limit());
                    H264Utils.escapeNAL(spsNal, escaped);
                    nal.nals.set(0, Arrays.copyOf(escaped.array(), escaped.position()));
                    nalArrays.set(arrayIdx, nal);
                }
            }
            // Each array is written as its header byte and a 16-bit count, then per unit a 16-bit
            // length and its bytes, the layout parse reads.
            for (NalArray array : nalArrays) {
                output.put((byte) (((array.arrayCompleteness ? 0b10000000 : 0)
                        + (array.reserved ? 0b01000000 : 0)
                        + (array.nalUnitType & 0xff))));
                BufferWriteUtil.writeShort(output, array.nals.size());
                for (byte[] bytes : array.nals) {
                    BufferWriteUtil.writeShort(output, bytes.length);
                    output.put(bytes);
                }
            }
        }
    }

    // Box header, the 23 fixed bytes, then per array a type byte and count, per NAL unit a
    // 16-bit length and its bytes.
    @Override
    public final int estimateSize() {
        // Counts the units as stored at the time of the call, before doWrite swaps in a re-encoded
        // SPS that may differ in length. Example: one array holding a single 24-byte unit gives 31
        // + 3 + 26 = 60.
        int size = 8 + 23;
        for (NalArray array : nalArrays) {
            size += 3;
            for (byte[] nal : array.nals) {
                size += 2 + nal.length;
            }
        }
        return size;
    }

    /**
     * Returns the payload of the first type-33 array with its header and emulation prevention
     * bytes removed, or an empty buffer if there is none. All units of the array are read as one
     * stream, so only the first unit loses two header bytes.
     */
    public final ByteBuffer buildSpsRbsp() {
        for (NalArray sps_nal : this.nalArrays) {
            if (33 == sps_nal.nalUnitType) {
                // The two-byte NAL unit header is left out of the RBSP
                int rbspLength = 0;
                // The first pass counts every byte past the first two, so the array keeps one
                // spare slot at its end for each emulation prevention byte removed.
                int sourcePos = 0;
                for (byte[] naluArray : sps_nal.nals) {
                    for (byte nalu_byte : naluArray) {
                        if (sourcePos > 1) {
                            rbspLength++;
                        }
                        sourcePos++;
                    }
                }
                byte[] rbsp = new byte[rbspLength];
                String sps_dmp = "";
                String rbsp_dmp = "";
                int rbsp_pos = 0;
                int prefixZ1 = 0;
                int prefixZ = 0;
                for (byte[] naluArray : sps_nal.nals) {
                    for (byte nalu_byte : naluArray) {
                        sps_dmp += String.format("%02X", nalu_byte) + " ";
                        // rbsp_pos counts only kept bytes, so the write index trails the input by
                        // two plus the number of bytes dropped so far.
                        if (rbsp_pos > 1) {
                            rbsp[rbsp_pos - 2] = nalu_byte;
                        }
                        // A 0x03 after 0x00 0x00 is an emulation prevention byte and gets overwritten by the next byte
                        final boolean emulationPreventionByte = (prefixZ1 != 0) && (prefixZ != 0) && (nalu_byte == 0x03);
                        // prefixZ1 marks one zero just seen and prefixZ a second, and any nonzero
                        // byte clears both. A 0x03 therefore counts only directly after two zeros,
                        // and a run of three zeros keeps both set.
                        if (nalu_byte == 0x00) {
                            if (prefixZ1 != 0) {
                                prefixZ = 1;
                            } else {
                                prefixZ1 = 1;
                            }
                        } else {
                            prefixZ1 = 0;
                            prefixZ = 0;
                        }
                        // Example: header bytes, then 00 00 03 01, give rbsp 00 00 01 00. The 03
                        // is stored and then overwritten by 01, and the last slot stays zero.
                        if (!emulationPreventionByte) {
                            rbsp_pos++;
                            rbsp_dmp += String.format("%02X", nalu_byte) + " ";
                        }
                    }
                }
                return ByteBuffer.wrap(rbsp);
            }
        }
        // Reached when no array has type 33.
        return ByteBuffer.allocate(0);
    }

    /**
     * Written back as a single byte.
     */
    public int configurationVersion;

    // Stream info

    public int generalProfileSpace;
    public boolean generalTierFlag;
    public int generalProfileIdc;
    public long generalProfileCompatibilityFlags; // 32 bits
    public long generalConstraintIndicatorFlags; // 48 bits
    public int generalLevelIdc;
    /**
     * Reserved fields start as all ones and take the bits parse reads. toString prints them only
     * when they differ from these defaults.
     */
    public int reserved1 = 0b1111;
    public int minSpatialSegmentationIdc; // 12 bits
    public int reserved2 = 0b111111;
    public int parallelismType;
    public int reserved3 = 0b111111;
    public int chromaFormat;
    public int reserved4 = 0b11111;
    public int bitDepthLumaMinus8;
    public int reserved5 = 0b11111;
    public int bitDepthChromaMinus8;
    public int avgFrameRate; // 16 bits
    public int constantFrameRate;
    public int numTemporalLayers;
    public boolean temporalIdNested;
    /**
     * Two bits in the record; doWrite masks it with 0xff only, so larger values spill into the
     * bits above.
     */
    public int lengthSizeMinusOne;
    /**
     * Starts empty, so estimateSize and toString work before parse, which replaces the list.
     */
    public ArrayList<NalArray> nalArrays = new ArrayList<>();

    @Override
    public final String toString() {
        // Fields appear in record order, and reserved values show up only when they differ from
        // their all-ones defaults.
        String s = "HEVCDecoderConfigurationRecord{\n"
          + "configurationVersion = " + configurationVersion + ", \n"
          + "general_profile_space = " + generalProfileSpace + ", \n"
          + "general_tier_flag = " + generalTierFlag + ", \n"
          + "general_profile_idc = " + generalProfileIdc + ", \n"
          + "general_profile_compatibility_flags = " + generalProfileCompatibilityFlags + ", \n"
          + "general_constraint_indicator_flags = " + generalConstraintIndicatorFlags + ", \n"
          + "general_level_idc = " + generalLevelIdc
          + (reserved1 != 0b1111 ? ", \nreserved1 = " + reserved1 : "") + ", \n"
          + "min_spatial_segmentation_idc = " + minSpatialSegmentationIdc
          + (reserved2 != 0b111111 ? ", \nreserved2 = " + reserved2 : "") + ", \n"
          + "parallelismType=" + parallelismType
          + (reserved3 != 0b111111 ? ", \nreserved3 = " + reserved3 : "") + ", \n"
          + "chromaFormat=" + chromaFormat
          + (reserved4 != 0b11111 ? ", \nreserved4 = " + reserved4 : "") + ", \n"
          + "bitDepthLumaMinus8=" + bitDepthLumaMinus8
          + (reserved5 != 0b11111 ? ", \nreserved5 = " + reserved5 : "") + ", \n"
          + "bitDepthChromaMinus8 = " + bitDepthChromaMinus8 + ", \n"
          + "avgFrameRate = " + avgFrameRate + ", \n"
          + "constantFrameRate = " + constantFrameRate + ", \n"
          + "numTemporalLayers = " + numTemporalLayers + ", \n"
          + "temporalIdNested = " + temporalIdNested + ", \n"
          + "lengthSizeMinusOne = " + lengthSizeMinusOne;
        for (NalArray nal : nalArrays) {
            // Each array prints as its type followed by its units in hex, with two spaces before
            // each unit and one after each byte.
            s = s + "\n\n----------\n" + "\n" + nal.nalUnitType + ": ";
            for (byte[] bytes : nal.nals) {
                s += "  ";
                for (byte aByte : bytes) {
                    s += String.format("%02X", aByte) + " ";
                }
            }
        }
        return s + "\n}";
    }
}
