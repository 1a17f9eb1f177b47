package unnamed;

/**
 * Message size helper: the bytes a value takes as an unsigned 32-bit varint (1 to 5).
 */
public final class VarintSize {
    public static int computeUInt32SizeNoTag(int value) {
        // Each byte carries 7 bits; the highest set bit decides how many bytes are needed.
        return (31 - Integer.numberOfLeadingZeros(value | 1)) / 7 + 1;
    }
}
