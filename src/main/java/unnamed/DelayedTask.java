package unnamed;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Follow-ups posted with a target and a value. Kind 2: after a recreate, drops the lifecycle
 * callbacks that followed it. Kind 3: hands a font to the waiting font callback. Kind 4: hands a
 * background result to its consumer.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public DelayedTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) this.value);
                return;
            case 3:
                ((CallbackHolder) this.target).delegate.onFontRetrieved((Typeface) this.value);
                return;
            case 4:
                ((Consumer) this.target).accept(this.value);
                return;
            default:
                return;
        }
    }
}
