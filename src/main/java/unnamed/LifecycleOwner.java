package unnamed;

/**
 * Has a lifecycle; the same contract as WrapMode.
 */
public interface LifecycleOwner extends WrapMode {
}
