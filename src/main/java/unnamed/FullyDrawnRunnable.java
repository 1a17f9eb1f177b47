/*
 * Adapts ComponentActivity.reportFullyDrawn to ValueSupplier: each get() reports the activity as
 * fully drawn and returns null.
 */
package unnamed;

public final class FullyDrawnRunnable implements ValueSupplier {
    public final androidx.activity.ComponentActivity activity;

    public FullyDrawnRunnable(androidx.activity.ComponentActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Object get() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
