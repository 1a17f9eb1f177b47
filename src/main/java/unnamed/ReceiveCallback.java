package unnamed;

import android.view.View;

/**
 * A view's receiver of pasted or dropped content (ContentReceiverCompat): it returns the part it
 * did not consume, the same holder when it took nothing, or null when it took everything.
 */
public interface ReceiveCallback {
    StateHolder onReceiveContent(View view, StateHolder payload);
}
