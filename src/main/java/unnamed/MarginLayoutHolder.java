/*
 * Each constructor passes straight to the matching MarginLayoutParams constructor: explicit sizes,
 * XML attributes, or existing params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout params with the four standard constructors, for CustomLayoutParams.
 */
public class MarginLayoutHolder extends ViewGroup.MarginLayoutParams {
    public MarginLayoutHolder(int width, int height) {
        super(width, height);
    }

    public MarginLayoutHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plain params carry only width and height, so the margins start at zero.
     */
    public MarginLayoutHolder(ViewGroup.LayoutParams source) {
        super(source);
    }

    public MarginLayoutHolder(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
