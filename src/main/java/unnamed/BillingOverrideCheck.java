package unnamed;

import java.util.function.Consumer;

/**
 * Checks for a billing override set by a license tester before an operation goes on: a set
 * override answers with its code, otherwise onProceed runs.
 */
public abstract class BillingOverrideCheck {
    public BillingLogger logger;
    public int operation;
    public Consumer resultConsumer;
    public Runnable onProceed;

    public abstract void onFailure(Throwable failure);
}
