package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list inside a popup menu. While a press is waiting to be resolved (DispatchRunnable 4),
 * the drawable state is not refreshed.
 */
public class MenuListViewBase extends ListView {
    public Runnable pendingPress;

    public MenuListViewBase(Context context, boolean isChildMenu) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (this.pendingPress == null) {
            super.drawableStateChanged();
        }
    }
}
