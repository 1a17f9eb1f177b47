package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view of a constraint layout that acts on other children, named by the ids it references;
 * it draws nothing itself.
 */
public abstract class ConstraintHelperBase extends View {
    public int[] referencedIds = new int[32];
    public int referencedCount;

    public ConstraintHelperBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    // The app's resources declare no referenced-ids attribute, so the base reads nothing.
    public void readAttributes(AttributeSet attrs) {
    }

    public abstract void applyLayout(ConstraintLayout layout);

    // The referenced views follow this helper's visibility.
    public void applyLayoutFeatures(ConstraintLayout layout) {
        int visibility = getVisibility();
        for (int i = 0; i < this.referencedCount; i++) {
            View view = layout.mChildrenByIds.get(this.referencedIds[i]);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
