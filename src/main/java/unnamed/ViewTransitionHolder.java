package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment view whose exit transition ends (DispatchRunnable 2), and what to tell then.
 */
public final class ViewTransitionHolder {
    public ViewGroup container;
    public View view;
    public TransitionCallback callback;
}
