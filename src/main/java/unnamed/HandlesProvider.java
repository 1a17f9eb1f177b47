package unnamed;

import android.os.Bundle;

/**
 * Saves the state restored for saved state handles until it has been handed on.
 */
public final class HandlesProvider implements StateProvider {
    public final StoreOwner registry;
    public final HostOwner owner;
    public Bundle restoredState;

    public HandlesProvider(StoreOwner registry, HostOwner owner) {
        this.registry = registry;
        this.owner = owner;
    }

    @Override
    public Bundle saveState() {
        Bundle out = new Bundle();
        if (restoredState != null) {
            out.putAll(restoredState);
        }
        return out;
    }
}
