/*
 * Small int helpers that add two or three ints to a size from TagSize or VarintSize, plus a
 * clamped scaled value.
 */
package unnamed;

public abstract class DimensionSums {
    public static int sumMapped4(int initial, int a, int b, int c) {
        return TagSize.computeTagSize(initial) + a + b + c;
    }

    public static int sumMappedAlt3(int initial, int a, int b) {
        return VarintSize.computeUInt32SizeNoTag(initial) + a + b;
    }

    /**
     * Integer division truncates: (10, 3, 4, 1, 5) gives 30/4 = 7, then 7 + 1 = 8, which exceeds 5
     * and is returned. A divisor of 0 throws ArithmeticException.
     */
    public static int scaledMax(int base, int multiplier, int divisor, int offset, int min) {
        return Math.max((base * multiplier) / divisor + offset, min);
    }

    public static int sumMappedAlt4(int initial, int a, int b, int c) {
        return VarintSize.computeUInt32SizeNoTag(initial) + a + b + c;
    }

    public static int sumMapped3(int initial, int a, int b) {
        return TagSize.computeTagSize(initial) + a + b;
    }
}
