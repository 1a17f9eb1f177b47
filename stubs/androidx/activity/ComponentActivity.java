package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ContextHelper;
import unnamed.ContextListener;
import unnamed.StoreOwner;
import unnamed.ViewModelStore;

/**
 * Stand-in for androidx.activity.ComponentActivity: the bundled code reaches members the served
 * artifact keeps private (the saved-state registry controller, the new-intent listeners, the
 * context-aware helper) and the back dispatcher's fallback.
 */
public class ComponentActivity extends Activity {
    public final StateController savedStateRegistryController = new StateController();
    public final CopyOnWriteArrayList newIntentListeners = new CopyOnWriteArrayList();
    public final ContextHelper contextAwareHelper = new ContextHelper();
    public final CopyOnWriteArrayList configurationListeners = new CopyOnWriteArrayList();
    public ViewModelStore viewModelStore;

    /** Stand-in for SavedStateRegistryController: holds the activity's saved-state registry. */
    public static final class StateController {
        public final Object registry = new StoreOwner();
    }

    // The back dispatcher's fallback: the platform's own back handling.
    public static void fallbackOnBackPressed(ComponentActivity activity) {
        activity.onBackPressed();
    }

    public final void addOnConfigurationChangedListener(unnamed.Consumer listener) {
        this.configurationListeners.add(listener);
    }

    public final ViewModelStore getViewModelStore() {
        if (this.viewModelStore == null) {
            this.viewModelStore = new ViewModelStore();
        }
        return this.viewModelStore;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The saved state comes back first, so the listeners below can take theirs.
        ((StoreOwner) this.savedStateRegistryController.registry).restore(bundle);
        // Listeners added before the context existed run now, before the platform's onCreate.
        ContextHelper helper = this.contextAwareHelper;
        helper.context = this;
        for (Object listener : helper.listeners) {
            ((ContextListener) listener).onReady();
        }
        super.onCreate(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((StoreOwner) this.savedStateRegistryController.registry).save(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        for (Object listener : this.configurationListeners) {
            ((unnamed.Consumer) listener).accept(configuration);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Object listener : this.newIntentListeners) {
            ((unnamed.Consumer) listener).accept(intent);
        }
    }
}
