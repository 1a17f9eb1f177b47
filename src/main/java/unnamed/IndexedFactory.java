package unnamed;

/**
 * A shared instance made for TaggedHolder.defaultFactory, picked by kind.
 */
public final class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }
}
