package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx.appcompat.widget.ActionBarOverlayLayout (the appcompat AAR is not on the
 * build): the frame that lays the action bar over the content.
 */
public class ActionBarOverlayLayout extends FrameLayout {
    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
