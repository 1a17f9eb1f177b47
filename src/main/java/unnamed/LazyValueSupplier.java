/*
 * Shared singleton supplier whose get returns the ValueHolder kept in a Lazy, which is built once
 * when the instance is constructed.
 */
package unnamed;

public final class LazyValueSupplier implements ValueSupplier {
    public static final LazyValueSupplier INSTANCE = new LazyValueSupplier();
    public final Lazy lazyValue;

    public LazyValueSupplier() {
        ValueHolder valueHolder = new ValueHolder();
        this.lazyValue = new Lazy(valueHolder);
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return (ValueHolder) this.lazyValue.value;
    }
}
