package unnamed;

/**
 * A scope for coroutines launched outside any coroutine: they run in the given context.
 */
public final class ScopeAccess {
    public static ScopeState scopeOf(ObjectCodec context) {
        return () -> context;
    }
}
