package androidx.lifecycle;

import unnamed.LifecycleEvent;

/**
 * Stand-in for androidx.lifecycle.Lifecycle under the short name the bundled code calls it by
 * (androidx.lifecycle.a); LifecycleRegistry is its one implementation.
 */
public abstract class a {
    public abstract void d(LifecycleEvent event);
}
