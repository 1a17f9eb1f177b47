package unnamed;

/**
 * Listener on a ValueSource; kind 1 is added by a ChainedProvider (target) for its parent.
 */
public final class ProfileSettings3 {
    public final int kind;
    public final Object target;

    public ProfileSettings3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
