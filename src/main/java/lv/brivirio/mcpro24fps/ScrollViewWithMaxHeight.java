/*
 * Limits the scroll view's height to its own content or to its parent's measured height, whichever
 * is smaller, by passing an AT_MOST height spec to the standard ScrollView measure. If reading the
 * child or the parent throws, it measures with the spec it was given.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewWithMaxHeight extends ScrollView {
    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int mode = MeasureSpec.AT_MOST;
        int measureSpec;

        try {
            // Cap the ScrollView height at the parent's measured height
            View child = getChildAt(0);
            // The child's measured height still comes from the previous pass, since
            // super.onMeasure has not run yet; taking the larger of it and the laid-out height
            // avoids a zero value on either side.
            int height = Math.max(child.getMeasuredHeight(), child.getHeight()); // height of contents
            int maxHeight = ((View) this.getParent()).getMeasuredHeight(); // The parent's measured height

            // Contents of 900 px under a 600 px parent give AT_MOST 600; contents of 400 px give
            // AT_MOST 400.
            if (height > maxHeight) {
                measureSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode);
            } else {
                measureSpec = MeasureSpec.makeMeasureSpec(height, mode);
            }

        } catch (Exception e) {
            // Reached, for example, when there is no child (null) or the parent is not a View; the
            // view falls back to the incoming height spec.
            Log.e("ScrollViewWithMaxHeight", "Error forcing height", e);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        } catch (Throwable t) {
            // Errors that are not Exceptions still get a default measure before they propagate, so
            // the view is not left unmeasured.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            throw t;
        }

        // Only the height spec is replaced; the width spec passes through as received.
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
