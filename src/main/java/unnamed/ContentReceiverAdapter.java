/*
 * Bridges Android's OnReceiveContentListener to a ReceiveCallback. The incoming ContentInfo is
 * wrapped in a StateHolder and handed to the callback, and the holder the callback returns decides
 * what goes back to the platform.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public final class ContentReceiverAdapter implements OnReceiveContentListener
{
    public final ReceiveCallback receiver;
    
    public ContentReceiverAdapter(final ReceiveCallback receiver) {
        this.receiver = receiver;
    }
    
    public final ContentInfo onReceiveContent(final View view, final ContentInfo contentInfo) {
        final StateHolder holder = new StateHolder(new Callback3(contentInfo));
        final StateHolder result = this.receiver.onReceiveContent(view, holder);
        // A null result tells the platform that all content was consumed.
        if (result == null) {
            return null;
        }
        // Getting the same holder back means nothing was changed, so the original ContentInfo is
        // returned without unwrapping.
        if (result == holder) {
            return contentInfo;
        }
        // Any other holder is unwrapped back to a ContentInfo; the cast fails if its state holds
        // some other type.
        final ContentInfo contentInfo2 = (ContentInfo)result.state.unwrap();
        Objects.requireNonNull(contentInfo2);
        return contentInfo2;
    }
}
