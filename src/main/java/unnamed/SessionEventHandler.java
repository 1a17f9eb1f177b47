/*
 * A Handler with two roles, chosen by the constructor. Mode 0 runs on the creating thread's looper
 * and serves dialog messages. Mode 1 runs on the main looper and turns session-update messages
 * into coroutines launched in the scope of a context element.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class SessionEventHandler extends Handler {

    public final int mode;
    /**
     * In mode 0, target is read as a WeakReference to a dialog, and the no-arg constructor leaves
     * it null; in mode 1 it holds the context element.
     */
    public Object target;

    public SessionEventHandler() {
        super();
        this.mode = 0;
    }

    public SessionEventHandler(ContextElement element) {
        super(Looper.getMainLooper());
        this.mode = 1;
        // getClass throws NullPointerException for a null element before it is stored.
        element.getClass();
        this.target = element;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch(this.mode) {
            case 0:
                switch(message.what) {
                    // what 1 dismisses the dialog in obj. Codes -1 to -3 pass the dialog from
                    // target and the code to the click listener in obj. Any other code is ignored.
                    case 1:
                        ((DialogInterface)message.obj).dismiss();
                        return;
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener)message.obj).onClick((DialogInterface)((WeakReference)this.target).get(), message.what);
                    default:
                        return;
                }
            default:
                if (message == null) {
                    throw new NullPointerException();
                } else {
                    if (message.what == 3) {
                        BaseBundle data = message.getData();
                        // A missing bundle or missing extra becomes an empty string before the
                        // launch.
                        String eventValue = data != null ? data.getString("SessionUpdateExtra") : null;
                        CoroutineLauncher.launch(ScopeAccess.scopeOf((ContextElement) this.target), new SuspendLambdaImpl(eventValue != null ? eventValue : "", null, 2));
                    } else {
                        // Any other what is logged as a warning and then passed to the default
                        // Handler handling.
                        Log.w("SessionLifecycleClient","Received unexpected event from the SessionLifecycleService: ".concat(String.valueOf(message)));
                        super.handleMessage(message);
                    }
                }
        }
    }
}
