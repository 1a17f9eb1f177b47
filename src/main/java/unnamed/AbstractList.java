package unnamed;

/**
 * A list of a lite message that can be frozen: once it is no longer mutable, every change
 * throws.
 */
public abstract class AbstractList extends java.util.AbstractList implements TruncatableList {
    public boolean mutable;

    public AbstractList(boolean mutable) {
        this.mutable = mutable;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
