package unnamed;

import java.util.Arrays;

/**
 * HEVC default scaling lists (H.265 Tables 7-5 and 7-6) in coded order: a flat 4x4 list, and
 * intra (matrices 0 to 2) and inter (3 to 5) lists for the 8x8 and larger sizes.
 */
public final class DefaultScalingTables {
    public static final int[] defaultIntra = {
            16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 17, 16, 17, 16, 17, 18,
            17, 18, 18, 17, 18, 21, 19, 20, 21, 20, 19, 21, 24, 22, 22, 24,
            24, 22, 22, 24, 25, 25, 27, 30, 27, 25, 25, 29, 31, 35, 35, 31,
            29, 36, 41, 44, 41, 36, 47, 54, 54, 47, 65, 70, 65, 88, 88, 115};
    public static final int[] defaultInter = {
            16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 17, 17, 17, 17, 17, 18,
            18, 18, 18, 18, 18, 20, 20, 20, 20, 20, 20, 20, 24, 24, 24, 24,
            24, 24, 24, 24, 25, 25, 25, 25, 25, 25, 25, 28, 28, 28, 28, 28,
            28, 33, 33, 33, 33, 33, 41, 41, 41, 41, 54, 54, 54, 71, 71, 91};

    // The default list of a size and matrix, led by the DC value 16 for 16x16 and 32x32.
    public static int[] defaultList(int sizeId, int matrixId) {
        if (sizeId == 0) {
            int[] flat = new int[16];
            Arrays.fill(flat, 16);
            return flat;
        }
        int[] table = matrixId < 3 ? defaultIntra : defaultInter;
        if (sizeId == 1) {
            return table.clone();
        }
        int[] list = new int[65];
        list[0] = 16;
        System.arraycopy(table, 0, list, 1, 64);
        return list;
    }
}
