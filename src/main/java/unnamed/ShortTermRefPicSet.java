package unnamed;

/**
 * st_ref_pic_set() of an HEVC SPS, either predicted from the set before it or listed explicitly.
 */
public final class ShortTermRefPicSet {
    public int interRefPicSetPrediction;
    public int deltaIdxMinus1;
    public boolean deltaRpsSign;
    public int absDeltaRpsMinus1;
    public boolean[] usedByCurrPic;
    public boolean[] useDeltaFlag;
    public int numNegativePics;
    public int numPositivePics;
    public int[] deltaPocS0Minus1;
    public boolean[] usedByCurrPicS0;
    public int[] deltaPocS1Minus1;
    public boolean[] usedByCurrPicS1;
}
