/*
 * Plain fields filled from the bitstream, where each Present or flag field tells whether the
 * values after it were coded. ViewUtils.rewriteVideoEntries checks those flags before it changes
 * videoFullRange or transferCharacteristics.
 */
package unnamed;

/**
 * vui_parameters() of an HEVC SPS: aspect ratio, colour description, timing and restrictions.
 */
public final class VuiParameters {
    public boolean aspectRatioInfoPresent;
    public int aspectRatioIdc;
    public int sarWidth;
    public int sarHeight;
    public boolean overscanInfoPresent;
    public boolean overscanAppropriate;
    public boolean videoSignalTypePresent;
    public int videoFormat;
    /**
     * Meaningful only when videoSignalTypePresent is set; true marks full range and false marks
     * limited.
     */
    public boolean videoFullRange;
    public boolean colourDescriptionPresent;
    public int colourPrimaries;
    /**
     * Meaningful only when colourDescriptionPresent is set, as are colourPrimaries and
     * matrixCoeffs.
     */
    public int transferCharacteristics;
    public int matrixCoeffs;
    public boolean chromaLocInfoPresent;
    public int chromaSampleLocTypeTopField;
    public int chromaSampleLocTypeBottomField;
    public boolean neutralChromaIndication;
    public boolean fieldSeq;
    public boolean frameFieldInfoPresent;
    public boolean defaultDisplayWindow;
    /**
     * Offsets of the default display window, coded only when defaultDisplayWindow is true.
     */
    public int defDispWinLeft;
    public int defDispWinRight;
    public int defDispWinTop;
    public int defDispWinBottom;
    public boolean vuiTimingInfoPresent;
    public int vuiNumUnitsInTick;
    public int vuiTimeScale;
    public boolean vuiPocProportionalToTiming;
    public int vuiNumTicksPocDiffOneMinus1;
    public boolean vuiHrdParametersPresent;
    /**
     * Filled only when vuiHrdParametersPresent is true; otherwise it may stay null.
     */
    public HrdParameters hrdParameters;
    public boolean bitstreamRestrictionFlag;
    public boolean tilesFixedStructure;
    public boolean motionVectorsOverPicBoundaries;
    public boolean restrictedRefPicLists;
    public int minSpatialSegmentationIdc;
    public int maxBytesPerPicDenom;
    public int maxBitsPerMinCuDenom;
    public int log2MaxMvLengthHorizontal;
    public int log2MaxMvLengthVertical;
}
