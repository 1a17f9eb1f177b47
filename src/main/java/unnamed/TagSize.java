package unnamed;

/**
 * Message size helper: the bytes a field's tag takes (its number shifted past the 3 wire
 * type bits, as a varint).
 */
public final class TagSize {
    public static int computeTagSize(int fieldNumber) {
        return VarintSize.computeUInt32SizeNoTag(fieldNumber << 3);
    }
}
