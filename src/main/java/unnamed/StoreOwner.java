/*
 * Keeps state providers in registration order and, on save, nests all their bundles under one
 * registry key. restore pulls that nested bundle back out, and consumeRestored then hands each
 * key's state out once.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The activity's saved-state registry: providers by key, each asked for its state on save and
 * handed it back once after a recreate.
 */
public final class StoreOwner {
    public final Map providers = new LinkedHashMap();
    public Bundle restoredState;

    public final void restore(Bundle savedState) {
        // With no saved state, or none under the registry key, restoredState stays null and every
        // later lookup gives null.
        this.restoredState = savedState == null ? null : savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
    }

    public final Bundle consumeRestored(String key) {
        if (this.restoredState == null) {
            return null;
        }
        Bundle state = this.restoredState.getBundle(key);
        // Removing the key means a second call for the same key gets null, so each provider
        // receives its old state only once.
        this.restoredState.remove(key);
        return state;
    }

    public final void registerProvider(String key, StateProvider provider) {
        // A duplicate key throws instead of replacing the first provider.
        if (this.providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        this.providers.put(key, provider);
    }

    public final void save(Bundle outState) {
        Bundle saved = new Bundle();
        Iterator iterator = this.providers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            saved.putBundle((String) entry.getKey(), ((StateProvider) entry.getValue()).saveState());
        }
        // When there are no providers, nothing is put, so outState carries no registry key.
        if (!saved.isEmpty()) {
            outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
        }
    }
}
