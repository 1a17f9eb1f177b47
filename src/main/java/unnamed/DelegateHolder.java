package unnamed;

/**
 * Hands out the target it forwards to (DelegatingWrapper); getDelegateCompat tells whether that
 * target is a compat one.
 */
public interface DelegateHolder {
    boolean getDelegateCompat();

    DelegateTarget getDelegate();
}
