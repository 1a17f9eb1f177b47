/*
 * Wraps the platform content-receiving calls on View, converting between StateHolder and
 * ContentInfo so callers never handle the platform type directly.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverCompat {
    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static StateHolder performReceiveContent(View view, StateHolder stateHolder) {
        ContentInfo info = stateHolder.state.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo rawContentInfo = info;
        // A null result means the view consumed all content; the identical object means nothing
        // was consumed, so the caller's holder comes back unchanged; anything else is the
        // remainder, wrapped anew.
        ContentInfo result = view.performReceiveContent(rawContentInfo);
        if (result == null) {
            return null;
        }
        if (result == rawContentInfo) {
            return stateHolder;
        }
        return new StateHolder(new Callback3(result));
    }

    public static void setReceiveContentListener(View view, String[] mimeTypes, ReceiveCallback receiveCallback) {
        OnReceiveContentListener onReceiveContentListener;
        // A null callback passes a null listener to the view, which clears any listener it had.
        if (receiveCallback == null) {
            onReceiveContentListener = null;
        } else {
            onReceiveContentListener = new ContentReceiverAdapter(receiveCallback);
        }
        view.setOnReceiveContentListener(mimeTypes, onReceiveContentListener);
    }
}
