package unnamed;

/**
 * One value in a ToStringHelper's chain.
 */
public final class HolderNode {
    public final int kind;
    public HolderNode next;
    public Object value;

    public HolderNode(int kind, boolean marker) {
        this.kind = kind;
    }
}
