package unnamed;

/**
 * A flow collector; kind 2 keeps each value as the session data repository's current one.
 */
public final class IndexedCollector implements ValueTransformer {
    public final int kind;
    public final Object target;

    public IndexedCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object transform(Object value, ContinuationImpl continuation) {
        ((ConfigRepository) target).cachedValue.set(value);
        return UnitValue.INSTANCE;
    }
}
