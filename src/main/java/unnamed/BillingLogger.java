package unnamed;

/**
 * Records a billing result with its reason and operation codes.
 */
public abstract class BillingLogger {
    public abstract void log(int reason, int operation, ResponseStatus status);
}
