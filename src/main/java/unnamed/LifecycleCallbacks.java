/*
 * Callback contract with hooks for dismissed, hidden and shown events.
 */
package unnamed;

public interface LifecycleCallbacks {
    public abstract void onDismissed();

    public abstract void onHidden();

    public abstract void onShown();
}
