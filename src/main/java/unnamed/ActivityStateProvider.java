package unnamed;

import android.os.Bundle;

import lv.brivirio.mcpro24fps.MainActivity;

/**
 * Kind 1: on save, lowers the activity's fragments to CREATED and sends ON_STOP, since no
 * fragment transaction may run after the state is saved.
 */
public final class ActivityStateProvider implements StateProvider {
    public final int kind;
    public final MainActivity activity;

    public ActivityStateProvider(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                do {
                } while (MainActivity.moveFragmentStatesToCreated(((ActivityHost) activity.fragmentController.target).store));
                activity.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            default:
                return new Bundle();
        }
    }
}
