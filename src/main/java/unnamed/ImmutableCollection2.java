package unnamed;

/**
 * Base of the immutable range sets. asSet gives the ranges in order.
 */
public abstract class ImmutableCollection2 {
    public final int kind;

    public ImmutableCollection2(int kind) {
        this.kind = kind;
    }

    public abstract ArrayCollectionFactory asSet();
}
