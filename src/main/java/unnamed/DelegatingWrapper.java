/*
 * Holds a fixed DelegateTarget for DelegateHolder, returns it unchanged, and always reports false
 * for the compat flag.
 */
package unnamed;

public final class DelegatingWrapper implements DelegateHolder {
    public final DelegateTarget delegate;

    public DelegatingWrapper(DelegateTarget delegateTarget) {
        this.delegate = delegateTarget;
    }

    @Override // DelegateHolder
    public final boolean getDelegateCompat() {
        return false;
    }

    @Override // DelegateHolder
    public final DelegateTarget getDelegate() {
        return this.delegate;
    }
}
