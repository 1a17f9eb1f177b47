package androidx.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ContextHelper;
import unnamed.ContextListener;
import unnamed.StoreOwner;
import unnamed.ViewModelStore;

/**
 * Stand-in for androidx.activity.ComponentActivity: the served artifact lacks the members the app
 * calls under these names (o saved-state controller, x new-intent listeners, l context helper,
 * g(...) configuration listeners, d() view-model store).
 */
public class ComponentActivity extends a {
    public final StateController o = new StateController();
    public final CopyOnWriteArrayList x = new CopyOnWriteArrayList();
    public final ContextHelper l = new ContextHelper();
    public final CopyOnWriteArrayList configurationListeners = new CopyOnWriteArrayList();
    public ViewModelStore viewModelStore;

    /** Stand-in for SavedStateRegistryController: holds the activity's saved-state registry. */
    public static final class StateController {
        public final Object registry = new StoreOwner();
    }

    public final void g(unnamed.Consumer listener) {
        this.configurationListeners.add(listener);
    }

    public final ViewModelStore d() {
        return getViewModelStore();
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
        ((StoreOwner) this.o.registry).restore(bundle);
        // Listeners added before the context existed run now, before the platform's onCreate.
        ContextHelper helper = this.l;
        helper.context = this;
        for (Object listener : helper.listeners) {
            ((ContextListener) listener).onReady();
        }
        super.onCreate(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((StoreOwner) this.o.registry).save(outState);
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
        for (Object listener : this.x) {
            ((unnamed.Consumer) listener).accept(intent);
        }
    }
}
