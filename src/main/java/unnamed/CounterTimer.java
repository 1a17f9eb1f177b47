package unnamed;

/**
 * A stored time in milliseconds; 0 while never set.
 */
public final class CounterTimer {
    public long value;

    public final long getValue() {
        return this.value;
    }

    public final void setValue(long value) {
        this.value = value;
    }
}
