/*
 * Singleton supplier that returns the value of a Lazy wrapping a ValueHolder created along with
 * the supplier; get casts that value to ValueHolder.
 */
package unnamed;

public final class StateHolderSupplier implements ValueSupplier {
    public static final StateHolderSupplier INSTANCE = new StateHolderSupplier();
    public final Lazy holder = new Lazy(new ValueHolder());

    @Override
    public final Object get() {
        return (ValueHolder) holder.value;
    }
}
