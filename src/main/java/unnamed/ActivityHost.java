/*
 * Adapts a MainActivity to the host interfaces it implements, passing view-model store, lifecycle,
 * saved-state registry and view lookup straight to that activity. Beyond the activity it holds
 * only a new HostState and a Handler created at construction.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import lv.brivirio.mcpro24fps.MainActivity;

public final class ActivityHost extends ComponentBase implements HostOwner, ViewModelOwner, WrapMode, Callback {
    public final MainActivity activity;
    public final HostState store;
    public final MainActivity nativeContext;
    public final MainActivity videoContext;
    public final Handler videoDecoder;

    public ActivityHost(MainActivity activityWrapper) {
        this.activity = activityWrapper;
        // The no-argument Handler binds to the Looper of the constructing thread, so this object
        // must be built on a thread that has one.
        Handler handler = new Handler();
        this.store = new HostState();
        this.nativeContext = activityWrapper;
        this.videoContext = activityWrapper;
        this.videoDecoder = handler;
    }

    @Override
    public final StoreOwner getHost() {
        MainActivity owner = this.activity;
        return (StoreOwner) owner.savedStateRegistryController.registry;
    }

    @Override
    public final void release() {
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.activity.getViewModelStore();
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        MainActivity activityWrapper = this.activity;
        return activityWrapper.lifecycleRegistry;
    }

    @Override
    public final View findViewById(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public final boolean hasDecorView() {
        // peekDecorView only reports a decor view that already exists and never creates one, so
        // this check leaves the window untouched.
        Window w = this.activity.getWindow();
        return w != null && w.peekDecorView() != null;
    }
}
