package unnamed;

/**
 * One class for several small objects, told apart by kind: the measurement runtime's clock, the
 * font provider helper, a billing flow's update parameters (14), a provider's default value (17),
 * and KEY, the key a coroutine context's dispatcher is found under.
 */
public final class ContinuationKey implements ContextKey {
    public static final ContinuationKey KEY = new ContinuationKey(0);
    public final int kind;

    public ContinuationKey(int kind) {
        this.kind = kind;
    }
}
