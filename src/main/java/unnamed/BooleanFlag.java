package unnamed;

/**
 * A remote flag of the measurement library. StopBundlingFlags names the type for its boolean
 * flag; the flag families use it for long and string flags too. No flag service runs here, so a
 * flag reads its default.
 */
public final class BooleanFlag {
    // Bumped on every change of the flag store (ChangeObserver), so cached values can tell they are stale.
    public static final java.util.concurrent.atomic.AtomicInteger changeCount = new java.util.concurrent.atomic.AtomicInteger();

    public final Object defaultValue;

    public BooleanFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final Object getValue() {
        return this.defaultValue;
    }
}
