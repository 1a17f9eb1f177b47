/*
 * Base for constraint helper views that can push their own visibility and elevation onto the views
 * they reference. Two flags, read from styled attributes at inflation, decide which of the two is
 * shared. When the helper is attached under a ConstraintLayout, it copies its visibility to each
 * referenced child and adds its elevation to each child's translation Z. Later visibility or
 * elevation changes re-run the layout features against the parent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract public class ConstraintHelperWrapper extends ConstraintHelperBase {

    /**
     * readAttributes only ever sets these flags to true, never back to false.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    public ConstraintHelperWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void applyToWidget(ConstraintWidget widget, int viewId, int elevationValue);


    @Override
    public final void applyLayout(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }


    @Override
    public void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);
        if (attrs != null) {
            // getIndexCount and getIndex visit only the attributes actually present in the XML.
            TypedArray arr = getContext().obtainStyledAttributes(attrs, ConstraintHelperStyleable.attributes);
            int count = arr.getIndexCount();
            // attribute 6 enables visibility sharing, 22 enables elevation sharing
            for (int i = 0; i < count; i++) {
                int attr = arr.getIndex(i);
                if (attr == 6) {
                    this.applyVisibility = true;
                } else if (attr == 22) {
                    this.applyElevation = true;
                }

            }
            // The TypedArray is recycled once reading is done and is not touched afterward.
            arr.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || applyElevation) {
            ViewParent vp = getParent();
            if (vp instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) vp;
                int visibility = getVisibility();
                float elevation = getElevation();

                // referencedCount and referencedIds come from the base class; ids with no matching
                // child in the layout are skipped.
                for (int i = 0; i < referencedCount; i++) {
                    int viewId = referencedIds[i];
                    View view = layout.mChildrenByIds.get(viewId);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added on top of each child's current translation Z; a zero
                        // or negative elevation leaves the children unchanged.
                        if (applyElevation && elevation > (float) 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent vp = getParent();
        // Before the helper has a ConstraintLayout parent, these changes affect only the helper
        // itself.
        if (vp != null && vp instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) vp);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent vp = getParent();
        if (vp != null && vp instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) vp);
        }
    }
}
