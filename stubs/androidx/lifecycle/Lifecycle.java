package androidx.lifecycle;

import unnamed.LifecycleEvent;

/**
 * Stand-in for androidx.lifecycle.Lifecycle; LifecycleRegistry is its one implementation. It
 * declares handleLifecycleEvent, which the library has on LifecycleRegistry, as the bundled code
 * hands events to a registry it holds as a Lifecycle.
 */
public abstract class Lifecycle {
    public abstract void handleLifecycleEvent(LifecycleEvent event);
}
