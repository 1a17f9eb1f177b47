/*
 * Reads an HEVC sequence parameter set bit by bit into public fields, in the syntax order of the
 * standard. parse creates one BitReader over the buffer and passes it to the helpers for
 * profile_tier_level, scaling lists, VUI and HRD data, so every read advances the same position
 * and any read added, dropped or reordered shifts all later fields. Which elements are present
 * depends on flags and counts read earlier; fields whose element is absent keep Java defaults (0,
 * false or null). The sub-layer count read near the start sizes the per-sub-layer arrays built in
 * the helpers.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * HEVC sequence parameter set (H.265 7.3.2.2), parsed from the RBSP after the NAL header.
 * HvcCBox.doWrite writes these fields back in the same order.
 */
public final class SequenceParameterSet {
    /**
     * Fields hold syntax elements as coded: a name ending in Minus1, Minus3, Minus8 and so on
     * keeps the coded value, so the real value is the field plus that amount; bitDepthLumaMinus8
     * of 2 means 10-bit luma.
     */
    public int vpsId;
    public int maxSubLayersMinus1;
    public boolean temporalIdNesting;
    public ProfileTierLevel profileTierLevel;
    public int spsId;
    public int chromaFormatIdc;
    /**
     * Read only when chromaFormatIdc is 3 (4:4:4); stays 0 for every other format.
     */
    public int separateColourPlane;
    /**
     * Picture size as coded, before the conformance window offsets below are applied.
     */
    public int picWidth;
    public int picHeight;
    public boolean conformanceWindow;
    /**
     * The four offsets are read only when conformanceWindow is set and stay 0 otherwise.
     */
    public int confWinLeft;
    public int confWinRight;
    public int confWinTop;
    public int confWinBottom;
    public int bitDepthLumaMinus8;
    public int bitDepthChromaMinus8;
    /**
     * Besides giving MaxPicOrderCntLsb, this value plus 4 is the bit width of each
     * ltRefPicPocLsbSps entry.
     */
    public int log2MaxPocLsbMinus4;
    public boolean subLayerOrderingInfoPresent;
    /**
     * Indexed by sub-layer 0..maxSubLayersMinus1; parse decides which entries are actually filled.
     */
    public int[] maxDecPicBufferingMinus1;
    public int[] numReorderPics;
    public int[] maxLatencyIncrease;
    public int log2MinCbSizeMinus3;
    public int log2DiffMaxMinCb;
    public int log2MinTbSizeMinus2;
    public int log2DiffMaxMinTb;
    public int maxTransformHierarchyDepthInter;
    public int maxTransformHierarchyDepthIntra;
    public boolean scalingListEnabled;
    public boolean scalingListDataPresent;
    /**
     * 24 slots indexed sizeId * 6 + matrixId; null unless scalingListDataPresent, and even then
     * the 32x32 slots of matrices 1, 2, 4 and 5 stay null.
     */
    public int[][] scalingLists;
    public boolean ampEnabled;
    public boolean saoEnabled;
    public boolean pcmEnabled;
    public int pcmBitDepthLumaMinus1;
    public int pcmBitDepthChromaMinus1;
    public int log2MinPcmCbSizeMinus3;
    public int log2DiffMaxMinPcm;
    public boolean pcmLoopFilterDisabled;
    public int numShortTermRefPicSets;
    public ShortTermRefPicSet[] shortTermRefPicSets;
    public boolean longTermRefPicsPresent;
    public int numLongTermRefPicsSps;
    public int[] ltRefPicPocLsbSps;
    public boolean[] usedByCurrPicLtSps;
    public boolean temporalMvpEnabled;
    public boolean strongIntraSmoothing;
    public boolean vuiParametersPresent;
    public VuiParameters vuiParameters;
    public boolean spsExtensionPresent;
    public boolean rangeExtensionFlag;
    public boolean multilayerExtensionFlag;
    public int extension6Bits;
    public boolean transformSkipRotation;
    public boolean transformSkipContext;
    public boolean implicitRdpcm;
    public boolean explicitRdpcm;
    public boolean extendedPrecision;
    public boolean intraSmoothingDisabled;
    public boolean highPrecisionOffsets;
    public boolean persistentRice;
    public boolean cabacBypassAlignment;
    public boolean interViewMvVertConstraint;
    public boolean extensionDataFlag;

    /**
     * One forward pass builds a new object per call; bits after the last element read are left
     * unread.
     */
    public static SequenceParameterSet parse(ByteBuffer rbsp) {
        BitReader r = BitReader.create(rbsp);
        SequenceParameterSet sps = new SequenceParameterSet();
        sps.vpsId = r.readBits(4);
        sps.maxSubLayersMinus1 = r.readBits(3);
        sps.temporalIdNesting = flag(r);
        // The sub-layer count must be known before profile_tier_level, because it decides how many
        // sub-layer flags and entries that structure holds.
        sps.profileTierLevel = parseProfileTierLevel(r, sps.maxSubLayersMinus1);
        // Elements the standard codes as ue(v) go through readUe, fixed-width ones through
        // readBits.
        sps.spsId = r.readUe();
        sps.chromaFormatIdc = r.readUe();
        if (sps.chromaFormatIdc == 3) {
            sps.separateColourPlane = r.readBits(1);
        }
        sps.picWidth = r.readUe();
        sps.picHeight = r.readUe();
        sps.conformanceWindow = flag(r);
        if (sps.conformanceWindow) {
            sps.confWinLeft = r.readUe();
            sps.confWinRight = r.readUe();
            sps.confWinTop = r.readUe();
            sps.confWinBottom = r.readUe();
        }
        sps.bitDepthLumaMinus8 = r.readUe();
        sps.bitDepthChromaMinus8 = r.readUe();
        sps.log2MaxPocLsbMinus4 = r.readUe();
        sps.subLayerOrderingInfoPresent = flag(r);
        int layers = sps.maxSubLayersMinus1 + 1;
        sps.maxDecPicBufferingMinus1 = new int[layers];
        sps.numReorderPics = new int[layers];
        sps.maxLatencyIncrease = new int[layers];
        // Without per-sub-layer ordering info only the highest sub-layer is coded: with
        // maxSubLayersMinus1 of 2, k starts at 2, a single triple lands in index 2, and indices 0
        // and 1 stay 0.
        for (int k = sps.subLayerOrderingInfoPresent ? 0 : sps.maxSubLayersMinus1; k < layers; k++) {
            sps.maxDecPicBufferingMinus1[k] = r.readUe();
            sps.numReorderPics[k] = r.readUe();
            sps.maxLatencyIncrease[k] = r.readUe();
        }
        sps.log2MinCbSizeMinus3 = r.readUe();
        sps.log2DiffMaxMinCb = r.readUe();
        sps.log2MinTbSizeMinus2 = r.readUe();
        sps.log2DiffMaxMinTb = r.readUe();
        sps.maxTransformHierarchyDepthInter = r.readUe();
        sps.maxTransformHierarchyDepthIntra = r.readUe();
        sps.scalingListEnabled = flag(r);
        if (sps.scalingListEnabled) {
            sps.scalingListDataPresent = flag(r);
        }
        // scalingListDataPresent can only become true inside the branch above, so with scaling
        // lists disabled this test fails and scalingLists stays null.
        if (sps.scalingListDataPresent) {
            // Six lists each for 4x4, 8x8 and 16x16 and two (matrices 0 and 3) for 32x32, stored
            // at sizeId * 6 + matrixId.
            sps.scalingLists = new int[24][];
            for (int size = 0; size < 4; size++) {
                // For sizeId 3 the matrix steps by 3, visiting 0 and 3 only, which land at indices
                // 18 and 21.
                for (int matrix = 0; matrix < 6; matrix += size == 3 ? 3 : 1) {
                    // Lists are parsed in index order, so a predicted list can copy an earlier
                    // list of the same size that is already stored.
                    sps.scalingLists[size * 6 + matrix] = parseScalingList(r, sps.scalingLists, size, matrix);
                }
            }
        }
        sps.ampEnabled = flag(r);
        sps.saoEnabled = flag(r);
        sps.pcmEnabled = flag(r);
        if (sps.pcmEnabled) {
            // PCM sample bit depths are fixed 4-bit fields; the PCM block sizes are ue(v).
            sps.pcmBitDepthLumaMinus1 = r.readBits(4);
            sps.pcmBitDepthChromaMinus1 = r.readBits(4);
            sps.log2MinPcmCbSizeMinus3 = r.readUe();
            sps.log2DiffMaxMinPcm = r.readUe();
            sps.pcmLoopFilterDisabled = flag(r);
        }
        sps.numShortTermRefPicSets = r.readUe();
        // A count of zero gives empty arrays and the loop below reads nothing.
        sps.shortTermRefPicSets = new ShortTermRefPicSet[sps.numShortTermRefPicSets];
        // Delta POC count of each set; a predicted set draws its flags from the set before it.
        int[] numDeltaPocs = new int[sps.numShortTermRefPicSets];
        for (int idx = 0; idx < sps.numShortTermRefPicSets; idx++) {
            ShortTermRefPicSet rps = new ShortTermRefPicSet();
            // Only sets after the first carry the prediction flag; the first set reads none.
            if (idx > 0) {
                rps.interRefPicSetPrediction = r.readBits(1);
            }
            if (rps.interRefPicSetPrediction > 0) {
                rps.deltaRpsSign = flag(r);
                // An SPS codes no delta index, so the reference is always the set just before, idx
                // - 1.
                rps.absDeltaRpsMinus1 = r.readUe();
                // One flag pair per delta POC of the reference set plus one for the reference
                // picture itself: a reference with 3 delta POCs gives count 4.
                int count = numDeltaPocs[idx - 1] + 1;
                rps.usedByCurrPic = new boolean[count];
                rps.useDeltaFlag = new boolean[count];
                for (int j = 0; j < count; j++) {
                    rps.usedByCurrPic[j] = flag(r);
                    // use_delta_flag is inferred as 1 when the picture is used.
                    rps.useDeltaFlag[j] = rps.usedByCurrPic[j] || flag(r);
                    if (rps.useDeltaFlag[j]) {
                        // The predicted set's own count is the number of entries with useDeltaFlag
                        // set, which a following predicted set uses as its reference count.
                        numDeltaPocs[idx]++;
                    }
                }
            } else {
                // Explicit set: negative (S0) pictures first, then positive (S1), each as a delta
                // minus 1 followed by its used flag.
                rps.numNegativePics = r.readUe();
                rps.numPositivePics = r.readUe();
                rps.deltaPocS0Minus1 = new int[rps.numNegativePics];
                rps.usedByCurrPicS0 = new boolean[rps.numNegativePics];
                for (int i = 0; i < rps.numNegativePics; i++) {
                    rps.deltaPocS0Minus1[i] = r.readUe();
                    rps.usedByCurrPicS0[i] = flag(r);
                }
                rps.deltaPocS1Minus1 = new int[rps.numPositivePics];
                rps.usedByCurrPicS1 = new boolean[rps.numPositivePics];
                for (int i = 0; i < rps.numPositivePics; i++) {
                    rps.deltaPocS1Minus1[i] = r.readUe();
                    rps.usedByCurrPicS1[i] = flag(r);
                }
                numDeltaPocs[idx] = rps.numNegativePics + rps.numPositivePics;
            }
            sps.shortTermRefPicSets[idx] = rps;
        }
        sps.longTermRefPicsPresent = flag(r);
        if (sps.longTermRefPicsPresent) {
            sps.numLongTermRefPicsSps = r.readUe();
            sps.ltRefPicPocLsbSps = new int[sps.numLongTermRefPicsSps];
            sps.usedByCurrPicLtSps = new boolean[sps.numLongTermRefPicsSps];
            for (int i = 0; i < sps.numLongTermRefPicsSps; i++) {
                // Each LSB value is log2MaxPocLsbMinus4 + 4 bits wide: with log2MaxPocLsbMinus4 of
                // 4, 8 bits per entry.
                sps.ltRefPicPocLsbSps[i] = r.readBits(sps.log2MaxPocLsbMinus4 + 4);
                sps.usedByCurrPicLtSps[i] = flag(r);
            }
        }
        sps.temporalMvpEnabled = flag(r);
        sps.strongIntraSmoothing = flag(r);
        sps.vuiParametersPresent = flag(r);
        if (sps.vuiParametersPresent) {
            // parseVui takes the sub-layer count because the HRD data nested inside it loops over
            // sub-layers.
            sps.vuiParameters = parseVui(r, sps.maxSubLayersMinus1);
        }
        sps.spsExtensionPresent = flag(r);
        // Extension signalling is one present bit, then the range and multilayer bits and a 6-bit
        // remainder; with the present bit clear all of them stay false or 0 and the blocks below
        // read nothing.
        if (sps.spsExtensionPresent) {
            sps.rangeExtensionFlag = flag(r);
            sps.multilayerExtensionFlag = flag(r);
            sps.extension6Bits = r.readBits(6);
        }
        // Nine range-extension flags in fixed order, read only when their flag came through above.
        if (sps.rangeExtensionFlag) {
            sps.transformSkipRotation = flag(r);
            sps.transformSkipContext = flag(r);
            sps.implicitRdpcm = flag(r);
            sps.explicitRdpcm = flag(r);
            sps.extendedPrecision = flag(r);
            sps.intraSmoothingDisabled = flag(r);
            sps.highPrecisionOffsets = flag(r);
            sps.persistentRice = flag(r);
            sps.cabacBypassAlignment = flag(r);
        }
        if (sps.multilayerExtensionFlag) {
            sps.interViewMvVertConstraint = flag(r);
        }
        // Any bit set in the 6-bit remainder leads to one more bit being read into
        // extensionDataFlag.
        if (sps.extension6Bits > 0) {
            sps.extensionDataFlag = flag(r);
        }
        return sps;
    }

    /**
     * One bit as a boolean; any readBits result other than 1 gives false.
     */
    private static boolean flag(BitReader r) {
        return r.readBits(1) == 1;
    }

    private static ProfileTierLevel parseProfileTierLevel(BitReader r, int maxSubLayersMinus1) {
        ProfileTierLevel p = new ProfileTierLevel();
        // The general part is 2-bit space, tier bit, 5-bit idc, 32 compatibility flags, four
        // source flags, 43 constraint or reserved bits, one more bit and the 8-bit level: 96 bits
        // in all.
        p.profileSpace = r.readBits(2);
        p.tierFlag = flag(r);
        p.profileIdc = r.readBits(5);
        for (int j = 0; j < 32; j++) {
            p.profileCompatibilityFlags[j] = flag(r);
        }
        p.progressiveSourceFlag = flag(r);
        p.interlacedSourceFlag = flag(r);
        p.nonPackedConstraintFlag = flag(r);
        p.frameOnlyConstraintFlag = flag(r);
        // Either branch consumes 43 bits, 9 + 18 + 16 or 24 + 19, so the following bit and the
        // level start at the same offset whichever profile is coded.
        if (isRangeExtension(p.profileIdc, p.profileCompatibilityFlags)) {
            p.maxTwelveBitConstraint = flag(r);
            p.maxTenBitConstraint = flag(r);
            p.maxEightBitConstraint = flag(r);
            p.max422ChromaConstraint = flag(r);
            p.max420ChromaConstraint = flag(r);
            p.maxMonochromeConstraint = flag(r);
            p.intraConstraint = flag(r);
            p.onePictureConstraint = flag(r);
            p.lowerBitRateConstraint = flag(r);
            p.reservedBits18 = r.readBits(18);
            p.reservedBits16 = r.readBits(16);
        } else {
            p.reservedBits24 = r.readBits(24);
            p.reservedBits19 = r.readBits(19);
        }
        // The bit after the constraint bits is inbld for profiles 1 to 5 (by idc or compatibility
        // flag) and reserved otherwise; either way exactly one bit.
        if (hasInbld(p.profileIdc, p.profileCompatibilityFlags)) {
            p.inbldFlag = flag(r);
        } else {
            p.reservedZeroBit = flag(r);
        }
        p.levelIdc = r.readBits(8);
        // Sub-layer arrays have maxSubLayersMinus1 entries, one per sub-layer below the highest;
        // with a value of 0 they are empty and every sub-layer loop below reads nothing.
        int n = maxSubLayersMinus1;
        p.subLayerProfilePresent = new boolean[n];
        p.subLayerLevelPresent = new boolean[n];
        p.subLayerProfileSpace = new int[n];
        p.subLayerTierFlag = new boolean[n];
        p.subLayerProfileIdc = new int[n];
        p.subLayerProfileCompatibilityFlags = new boolean[n][32];
        p.subLayerProgressiveSourceFlag = new boolean[n];
        p.subLayerInterlacedSourceFlag = new boolean[n];
        p.subLayerNonPackedConstraintFlag = new boolean[n];
        p.subLayerFrameOnlyConstraintFlag = new boolean[n];
        p.subLayerMaxTwelveBit = new boolean[n];
        p.subLayerMaxTenBit = new boolean[n];
        p.subLayerMaxEightBit = new boolean[n];
        p.subLayerMax422Chroma = new boolean[n];
        p.subLayerMax420Chroma = new boolean[n];
        p.subLayerMaxMonochrome = new boolean[n];
        p.subLayerIntraConstraint = new boolean[n];
        p.subLayerOnePicture = new boolean[n];
        p.subLayerLowerBitRate = new boolean[n];
        p.subLayerReserved18 = new int[n];
        p.subLayerReserved24 = new int[n];
        p.subLayerReserved19 = new int[n];
        p.subLayerInbld = new boolean[n];
        p.subLayerReservedZeroBit = new boolean[n];
        p.subLayerLevelIdc = new int[n];
        for (int k = 0; k < n; k++) {
            p.subLayerProfilePresent[k] = flag(r);
            p.subLayerLevelPresent[k] = flag(r);
        }
        // Presence flags plus padding fill 16 bits whenever sub-layers exist: with n of 2, four
        // flag bits are followed by six 2-bit reserved fields.
        if (n > 0) {
            for (int k = n; k < 8; k++) {
                p.reservedZero2Bits[k] = r.readBits(2);
            }
        }
        // Each sub-layer's profile fields mirror the general ones and are read only when its
        // profile flag is set; its level is read only when its level flag is set.
        for (int k = 0; k < n; k++) {
            if (p.subLayerProfilePresent[k]) {
                p.subLayerProfileSpace[k] = r.readBits(2);
                p.subLayerTierFlag[k] = flag(r);
                p.subLayerProfileIdc[k] = r.readBits(5);
                for (int j = 0; j < 32; j++) {
                    p.subLayerProfileCompatibilityFlags[k][j] = flag(r);
                }
                p.subLayerProgressiveSourceFlag[k] = flag(r);
                p.subLayerInterlacedSourceFlag[k] = flag(r);
                p.subLayerNonPackedConstraintFlag[k] = flag(r);
                p.subLayerFrameOnlyConstraintFlag[k] = flag(r);
                if (isRangeExtension(p.subLayerProfileIdc[k], p.subLayerProfileCompatibilityFlags[k])) {
                    p.subLayerMaxTwelveBit[k] = flag(r);
                    p.subLayerMaxTenBit[k] = flag(r);
                    p.subLayerMaxEightBit[k] = flag(r);
                    p.subLayerMax422Chroma[k] = flag(r);
                    p.subLayerMax420Chroma[k] = flag(r);
                    p.subLayerMaxMonochrome[k] = flag(r);
                    p.subLayerIntraConstraint[k] = flag(r);
                    p.subLayerOnePicture[k] = flag(r);
                    p.subLayerLowerBitRate[k] = flag(r);
                    p.subLayerReserved18[k] = r.readBits(18);
                    // The last 16 reserved bits have no field of their own.
                    r.skipBits(16);
                } else {
                    p.subLayerReserved24[k] = r.readBits(24);
                    p.subLayerReserved19[k] = r.readBits(19);
                }
                if (hasInbld(p.subLayerProfileIdc[k], p.subLayerProfileCompatibilityFlags[k])) {
                    p.subLayerInbld[k] = flag(r);
                } else {
                    p.subLayerReservedZeroBit[k] = flag(r);
                }
            }
            if (p.subLayerLevelPresent[k]) {
                p.subLayerLevelIdc[k] = r.readBits(8);
            }
        }
        return p;
    }

    // Profiles 4 to 7 carry nine constraint flags in the 43 bits after the source flags.
    private static boolean isRangeExtension(int idc, boolean[] compatible) {
        // A profile counts when its idc matches or its compatibility flag is set, so one flag
        // among 4 to 7 switches the 43-bit layout.
        return idc == 4 || compatible[4] || idc == 5 || compatible[5]
                || idc == 6 || compatible[6] || idc == 7 || compatible[7];
    }

    private static boolean hasInbld(int idc, boolean[] compatible) {
        // Profiles 1 to 5 are tested by idc range or compatibility flags 1 to 5; any other profile
        // gives a reserved bit instead.
        return (idc >= 1 && idc <= 5) || compatible[1] || compatible[2] || compatible[3]
                || compatible[4] || compatible[5];
    }

    // A predicted list copies the list delta matrices before it, or at delta 0 the default list. A
    // coded list holds its coefficients in coded order, led by the DC value for 16x16 and 32x32.
    private static int[] parseScalingList(BitReader r, int[][] lists, int size, int matrix) {
        if (!flag(r)) {
            // For 32x32 the coded delta counts in steps of 3 matrices: matrix 3 with a coded delta
            // of 1 copies index 21 - 3 = 18, the list of matrix 0.
            int delta = r.readUe() * (size == 3 ? 3 : 1);
            // clone gives the new slot an array of its own, so the two stored lists share no
            // storage.
            return delta == 0 ? DefaultScalingTables.defaultList(size, matrix)
                    : lists[size * 6 + matrix - delta].clone();
        }
        // 16 coefficients for 4x4 and 64 for the larger sizes, plus one leading DC slot for 16x16
        // and 32x32: lengths 16, 64, 65 and 65.
        int[] list = new int[(size == 0 ? 16 : 64) + (size > 1 ? 1 : 0)];
        int next = 8;
        for (int j = 0; j < list.length; j++) {
            int code = r.readUe();
            // Maps the unsigned code to the signed se(v) value: 0 to 0, 1 to 1, 2 to -1, 3 to 2, 4
            // to -2.
            int delta = (code & 1) == 1 ? (code + 1) / 2 : -(code / 2);
            // The DC value is coded minus 8; each coefficient as a difference taken modulo 256.
            next = j == 0 && size > 1 ? next + delta : (next + delta + 256) % 256;
            // With 16x16, a DC delta of 8 stores 16 and the first coefficient then starts from 16;
            // from 10, a delta of -20 wraps to (10 - 20 + 256) % 256 = 246.
            list[j] = next;
        }
        return list;
    }

    private static VuiParameters parseVui(BitReader r, int maxSubLayersMinus1) {
        // Each VUI group is guarded by its own present flag; an absent group leaves its fields at
        // their defaults.
        VuiParameters v = new VuiParameters();
        v.aspectRatioInfoPresent = flag(r);
        if (v.aspectRatioInfoPresent) {
            v.aspectRatioIdc = r.readBits(8);
            // 255 is Extended_SAR: the ratio follows as two 16-bit values.
            if (v.aspectRatioIdc == 255) {
                v.sarWidth = r.readBits(16);
                v.sarHeight = r.readBits(16);
            }
        }
        v.overscanInfoPresent = flag(r);
        if (v.overscanInfoPresent) {
            v.overscanAppropriate = flag(r);
        }
        v.videoSignalTypePresent = flag(r);
        if (v.videoSignalTypePresent) {
            // Video format is a 3-bit code; the colour primaries, transfer and matrix codes follow
            // only when the colour description flag is set.
            v.videoFormat = r.readBits(3);
            v.videoFullRange = flag(r);
            v.colourDescriptionPresent = flag(r);
            if (v.colourDescriptionPresent) {
                v.colourPrimaries = r.readBits(8);
                v.transferCharacteristics = r.readBits(8);
                v.matrixCoeffs = r.readBits(8);
            }
        }
        v.chromaLocInfoPresent = flag(r);
        if (v.chromaLocInfoPresent) {
            v.chromaSampleLocTypeTopField = r.readUe();
            v.chromaSampleLocTypeBottomField = r.readUe();
        }
        v.neutralChromaIndication = flag(r);
        v.fieldSeq = flag(r);
        v.frameFieldInfoPresent = flag(r);
        v.defaultDisplayWindow = flag(r);
        if (v.defaultDisplayWindow) {
            v.defDispWinLeft = r.readUe();
            v.defDispWinRight = r.readUe();
            v.defDispWinTop = r.readUe();
            v.defDispWinBottom = r.readUe();
        }
        v.vuiTimingInfoPresent = flag(r);
        if (v.vuiTimingInfoPresent) {
            // Both timing values are read as full 32-bit fields in one readBits call each.
            v.vuiNumUnitsInTick = r.readBits(32);
            v.vuiTimeScale = r.readBits(32);
            v.vuiPocProportionalToTiming = flag(r);
            if (v.vuiPocProportionalToTiming) {
                v.vuiNumTicksPocDiffOneMinus1 = r.readUe();
            }
            v.vuiHrdParametersPresent = flag(r);
            if (v.vuiHrdParametersPresent) {
                // HRD data is reachable only through the timing branch, so without timing info
                // hrdParameters stays null.
                v.hrdParameters = parseHrd(r, maxSubLayersMinus1);
            }
        }
        v.bitstreamRestrictionFlag = flag(r);
        if (v.bitstreamRestrictionFlag) {
            v.tilesFixedStructure = flag(r);
            v.motionVectorsOverPicBoundaries = flag(r);
            v.restrictedRefPicLists = flag(r);
            v.minSpatialSegmentationIdc = r.readUe();
            v.maxBytesPerPicDenom = r.readUe();
            v.maxBitsPerMinCuDenom = r.readUe();
            v.log2MaxMvLengthHorizontal = r.readUe();
            v.log2MaxMvLengthVertical = r.readUe();
        }
        return v;
    }

    /**
     * The common-info part (NAL and VCL flags, sub-picture, scale and length fields) is always
     * read here before the per-sub-layer loop.
     */
    private static HrdParameters parseHrd(BitReader r, int maxSubLayersMinus1) {
        HrdParameters h = new HrdParameters();
        h.nalHrdParametersPresent = flag(r);
        h.vclHrdParametersPresent = flag(r);
        // Without NAL or VCL HRD data the scales and delay lengths stay 0, but the per-sub-layer
        // loop below still runs.
        if (h.nalHrdParametersPresent || h.vclHrdParametersPresent) {
            h.subPicHrdParamsPresent = flag(r);
            if (h.subPicHrdParamsPresent) {
                h.tickDivisor = r.readBits(8);
                h.duCpbRemovalDelayIncrementLength = r.readBits(5);
                h.subPicCpbParamsInPicTiming = flag(r);
                h.dpbOutputDelayDuLength = r.readBits(5);
            }
            h.bitRateScale = r.readBits(4);
            h.cpbSizeScale = r.readBits(4);
            if (h.subPicHrdParamsPresent) {
                h.cpbSizeDuScale = r.readBits(4);
            }
            h.initialCpbRemovalDelayLength = r.readBits(5);
            h.auCpbRemovalDelayLength = r.readBits(5);
            h.dpbOutputDelayLength = r.readBits(5);
        }
        int layers = maxSubLayersMinus1 + 1;
        h.fixedPicRateGeneral = new boolean[layers];
        h.fixedPicRateWithinCvs = new boolean[layers];
        h.elementalDurationMinus1 = new int[layers];
        h.lowDelayHrd = new boolean[layers];
        h.cpbCntMinus1 = new int[layers];
        h.nalBitRateValueMinus1 = new int[layers][];
        h.nalCpbSizeValueMinus1 = new int[layers][];
        h.nalCpbSizeDuValueMinus1 = new int[layers][];
        h.nalBitRateDuValueMinus1 = new int[layers][];
        h.nalCbrFlag = new boolean[layers][];
        h.vclBitRateValueMinus1 = new int[layers][];
        h.vclCpbSizeValueMinus1 = new int[layers][];
        h.vclCpbSizeDuValueMinus1 = new int[layers][];
        h.vclBitRateDuValueMinus1 = new int[layers][];
        h.vclCbrFlag = new boolean[layers][];
        for (int i = 0; i < layers; i++) {
            h.fixedPicRateGeneral[i] = flag(r);
            // A rate fixed in general is fixed within the CVS too.
            h.fixedPicRateWithinCvs[i] = h.fixedPicRateGeneral[i] || flag(r);
            // A rate fixed within the CVS reads the elemental duration and never the low-delay
            // flag, which then stays false.
            if (h.fixedPicRateWithinCvs[i]) {
                h.elementalDurationMinus1[i] = r.readUe();
            } else {
                h.lowDelayHrd[i] = flag(r);
            }
            // A low-delay sub-layer codes no CPB count, so cpbCntMinus1 stays 0 and each per-CPB
            // array gets one entry; otherwise a coded value of 2 gives three.
            if (!h.lowDelayHrd[i]) {
                h.cpbCntMinus1[i] = r.readUe();
            }
            // All ten per-CPB arrays are allocated even when NAL or VCL data is absent, so readers
            // find zeroed arrays rather than null.
            int cpbs = h.cpbCntMinus1[i] + 1;
            h.nalBitRateValueMinus1[i] = new int[cpbs];
            h.nalCpbSizeValueMinus1[i] = new int[cpbs];
            h.nalCpbSizeDuValueMinus1[i] = new int[cpbs];
            h.nalBitRateDuValueMinus1[i] = new int[cpbs];
            h.nalCbrFlag[i] = new boolean[cpbs];
            h.vclBitRateValueMinus1[i] = new int[cpbs];
            h.vclCpbSizeValueMinus1[i] = new int[cpbs];
            h.vclCpbSizeDuValueMinus1[i] = new int[cpbs];
            h.vclBitRateDuValueMinus1[i] = new int[cpbs];
            h.vclCbrFlag[i] = new boolean[cpbs];
            // NAL and VCL sub-layer data share one layout; the DU size and rate fields appear only
            // when subPicHrdParamsPresent.
            if (h.nalHrdParametersPresent) {
                for (int j = 0; j < cpbs; j++) {
                    h.nalBitRateValueMinus1[i][j] = r.readUe();
                    h.nalCpbSizeValueMinus1[i][j] = r.readUe();
                    if (h.subPicHrdParamsPresent) {
                        h.nalCpbSizeDuValueMinus1[i][j] = r.readUe();
                        h.nalBitRateDuValueMinus1[i][j] = r.readUe();
                    }
                    h.nalCbrFlag[i][j] = flag(r);
                }
            }
            if (h.vclHrdParametersPresent) {
                for (int j = 0; j < cpbs; j++) {
                    h.vclBitRateValueMinus1[i][j] = r.readUe();
                    h.vclCpbSizeValueMinus1[i][j] = r.readUe();
                    if (h.subPicHrdParamsPresent) {
                        h.vclCpbSizeDuValueMinus1[i][j] = r.readUe();
                        h.vclBitRateDuValueMinus1[i][j] = r.readUe();
                    }
                    h.vclCbrFlag[i][j] = flag(r);
                }
            }
        }
        return h;
    }
}
