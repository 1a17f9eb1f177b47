package unnamed;

/**
 * Message size helper: q gives the bytes a field's tag takes (its number shifted past the 3 wire
 * type bits, as a varint).
 */
public final class df1 {
    public static int q(int fieldNumber) {
        return fm1.r(fieldNumber << 3);
    }
}
