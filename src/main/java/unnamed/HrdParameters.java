/*
 * Holds one HEVC VUI's HRD fields as public data with no logic; nothing here checks array sizes or
 * value ranges.
 */
package unnamed;

/**
 * hrd_parameters() of an HEVC VUI; the per-sub-layer arrays are indexed [subLayer][cpb].
 */
public final class HrdParameters {
    public boolean nalHrdParametersPresent;
    public boolean vclHrdParametersPresent;
    public boolean subPicHrdParamsPresent;
    public int tickDivisor;
    public int duCpbRemovalDelayIncrementLength;
    public boolean subPicCpbParamsInPicTiming;
    public int dpbOutputDelayDuLength;
    /**
     * Per H.265, bit rate is (value + 1) << (6 + bitRateScale): a stored 999 with scale 2 gives
     * 1000 << 8 = 256000 bit/s.
     */
    public int bitRateScale;
    public int cpbSizeScale;
    public int cpbSizeDuScale;
    public int initialCpbRemovalDelayLength;
    public int auCpbRemovalDelayLength;
    public int dpbOutputDelayLength;
    public boolean[] fixedPicRateGeneral;
    public boolean[] fixedPicRateWithinCvs;
    public int[] elementalDurationMinus1;
    public boolean[] lowDelayHrd;
    /**
     * Stores cpb_cnt_minus1 per sub-layer, so the number of CPB specifications for sub-layer i is
     * cpbCntMinus1[i] + 1.
     */
    public int[] cpbCntMinus1;
    public int[][] nalBitRateValueMinus1;
    public int[][] nalCpbSizeValueMinus1;
    public int[][] nalCpbSizeDuValueMinus1;
    public int[][] nalBitRateDuValueMinus1;
    public boolean[][] nalCbrFlag;
    public int[][] vclBitRateValueMinus1;
    public int[][] vclCpbSizeValueMinus1;
    public int[][] vclCpbSizeDuValueMinus1;
    public int[][] vclBitRateDuValueMinus1;
    public boolean[][] vclCbrFlag;
}
