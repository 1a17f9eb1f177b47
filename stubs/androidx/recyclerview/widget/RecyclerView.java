package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView: the bundled code reads its item animator
 * straight from the field, which the served AAR does not make public.
 */
public class RecyclerView extends ViewGroup {
    public Object itemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
