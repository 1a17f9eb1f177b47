package unnamed;

/**
 * One bit per child view of a list, set for the hidden ones; printed as binary.
 */
public final class ChildBucket {
    public long bits;

    @Override
    public String toString() {
        return Long.toBinaryString(this.bits);
    }
}
