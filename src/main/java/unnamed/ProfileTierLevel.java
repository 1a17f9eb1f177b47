/*
 * Plain holder of parsed fields in bitstream order, filled by its reader; nothing here checks
 * values.
 */
package unnamed;

/**
 * profile_tier_level() of an HEVC SPS: the general profile and one entry per sub-layer.
 */
public final class ProfileTierLevel {
    public int profileSpace;
    public boolean tierFlag;
    public int profileIdc;
    /**
     * One flag per general_profile_compatibility_flag[j], j from 0 to 31.
     */
    public boolean[] profileCompatibilityFlags = new boolean[32];
    public boolean progressiveSourceFlag;
    public boolean interlacedSourceFlag;
    public boolean nonPackedConstraintFlag;
    public boolean frameOnlyConstraintFlag;
    public boolean maxTwelveBitConstraint;
    public boolean maxTenBitConstraint;
    public boolean maxEightBitConstraint;
    public boolean max422ChromaConstraint;
    public boolean max420ChromaConstraint;
    public boolean maxMonochromeConstraint;
    public boolean intraConstraint;
    public boolean onePictureConstraint;
    public boolean lowerBitRateConstraint;
    /**
     * The reserved-bit fields keep raw values at the widths their names give.
     */
    public int reservedBits18;
    public int reservedBits16;
    public int reservedBits24;
    public int reservedBits19;
    public boolean inbldFlag;
    public boolean reservedZeroBit;
    /**
     * HEVC level_idc is 30 times the level number, so level 4.1 is 123.
     */
    public int levelIdc;
    /**
     * Eight slots cover the reserved_zero_2bits entries for any sub-layer count up to the syntax
     * maximum of eight.
     */
    public int[] reservedZero2Bits = new int[8];
    /**
     * The sub-layer arrays are null until allocated, and each index is one sub-layer.
     */
    public boolean[] subLayerProfilePresent;
    public boolean[] subLayerLevelPresent;
    public int[] subLayerProfileSpace;
    public boolean[] subLayerTierFlag;
    public int[] subLayerProfileIdc;
    /**
     * One 32-flag row per sub-layer, matching profileCompatibilityFlags.
     */
    public boolean[][] subLayerProfileCompatibilityFlags;
    public boolean[] subLayerProgressiveSourceFlag;
    public boolean[] subLayerInterlacedSourceFlag;
    public boolean[] subLayerNonPackedConstraintFlag;
    public boolean[] subLayerFrameOnlyConstraintFlag;
    public boolean[] subLayerMaxTwelveBit;
    public boolean[] subLayerMaxTenBit;
    public boolean[] subLayerMaxEightBit;
    public boolean[] subLayerMax422Chroma;
    public boolean[] subLayerMax420Chroma;
    public boolean[] subLayerMaxMonochrome;
    public boolean[] subLayerIntraConstraint;
    public boolean[] subLayerOnePicture;
    public boolean[] subLayerLowerBitRate;
    public int[] subLayerReserved18;
    public int[] subLayerReserved24;
    public int[] subLayerReserved19;
    public boolean[] subLayerInbld;
    public boolean[] subLayerReservedZeroBit;
    public int[] subLayerLevelIdc;
}
