/*
 * Adapts the platform InputContentInfo to the InputContent interface; each method forwards to the
 * one wrapped object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper implements InputContent {
    public final InputContentInfo contentInfo;

    /**
     * Builds a new platform object from the content URI, its description and the link URI, in that
     * order.
     */
    public ContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.contentInfo = new InputContentInfo(uri, clipDescription, uri2);
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    @Override
    public final Object getInfo() {
        // Returns the wrapped platform object itself.
        return this.contentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }

    /**
     * Wraps an existing object; anything that is not an InputContentInfo fails the cast with a
     * ClassCastException.
     */
    public ContentInfoWrapper(Object obj) {
        this.contentInfo = (InputContentInfo) obj;
    }
}
