package unnamed;

/**
 * What a DelegateHolder forwards to.
 */
public interface DelegateTarget {
}
