package unnamed;

/**
 * Has a lifecycle.
 */
public interface WrapMode {
    androidx.lifecycle.Lifecycle getLifecycle();
}
