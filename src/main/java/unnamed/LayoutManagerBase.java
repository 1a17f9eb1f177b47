package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out a list's children inside its view: size, padding and the children by index.
 */
public class LayoutManagerBase {
    public ViewGroup view;
    public int width;
    public int height;

    public int paddingLeft() {
        return view != null ? view.getPaddingLeft() : 0;
    }

    public int paddingTop() {
        return view != null ? view.getPaddingTop() : 0;
    }

    public int paddingRight() {
        return view != null ? view.getPaddingRight() : 0;
    }

    public int paddingBottom() {
        return view != null ? view.getPaddingBottom() : 0;
    }

    public View childAt(int index) {
        return view != null ? view.getChildAt(index) : null;
    }
}
