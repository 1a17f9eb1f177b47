package unnamed;

import lv.brivirio.mcpro24fps.MainActivity;

/**
 * Kind 1 attaches the activity's fragment store to its host once the context is available.
 */
public final class ContextReadyListener implements ContextListener {
    public final MainActivity activity;
    public final int kind;

    public ContextReadyListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReady() {
        switch (this.kind) {
            case 1:
                ActivityHost host = (ActivityHost) this.activity.fragmentController.target;
                host.store.attach(host, host, null);
                return;
            default:
                return;
        }
    }
}
