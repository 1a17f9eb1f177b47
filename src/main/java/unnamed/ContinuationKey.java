package unnamed;

/**
 * The measurement runtime's clock.
 */
public interface ContinuationKey {
}
