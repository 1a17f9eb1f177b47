package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Has a lifecycle and a saved state registry.
 */
public interface SavedStateOwner {
    LifecycleRegistry getLifecycle();

    StoreOwner getSavedStateRegistry();
}
