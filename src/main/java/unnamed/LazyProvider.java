/*
 * Caches a wrapped provider's value after the first get call.
 */
package unnamed;

public final class LazyProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Provider provider;

    public LazyProvider(Provider p) {
        provider = p;
    }

    @Override
    public final Object get() {
        // Uses double-checked locking on a volatile field. The sentinel, not null, marks the value
        // as unset, so a null result is cached too and the provider is called only once.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    value = result = provider.get();
                    provider = null;
                }
            }
        }
        return result;
    }
}
