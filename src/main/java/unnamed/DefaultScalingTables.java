package unnamed;

import org.jcodec.codecs.h264.H264Const;

/**
 * Default scaling lists that a coded list is compared with (4x4 and 8x8, intra and inter).
 */
public final class DefaultScalingTables {
    public static final int[] defaultList0 = H264Const.defaultScalingList4x4Intra;
    public static final int[] defaultList3 = H264Const.defaultScalingList4x4Inter;
    public static final int[] defaultList6 = H264Const.defaultScalingList8x8Intra;
    public static final int[] defaultList7 = H264Const.defaultScalingList8x8Inter;
}
