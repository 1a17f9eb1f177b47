package androidx.lifecycle;

import unnamed.HandlesProvider;

/**
 * Stand-in for androidx.lifecycle.SavedStateHandleAttacher: the observer that ties a saved state
 * handles provider to its owner's lifecycle.
 */
public final class SavedStateHandleAttacher {
    public final HandlesProvider provider;

    public SavedStateHandleAttacher(HandlesProvider provider) {
        this.provider = provider;
    }
}
