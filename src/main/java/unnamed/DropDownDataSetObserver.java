/*
 * Keeps a drop-down popup in step with its adapter: a data change re-shows the popup only when it
 * is already on screen, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DropDownDataSetObserver extends DataSetObserver {
    public final DropDownPopup popup;

    public DropDownDataSetObserver(DropDownPopup origin) {
        super();
        this.popup = origin;
    }

    @Override
    public final void onChanged() {
        DropDownPopup obj2 = this.popup;
        if (obj2.popupWindow.isShowing() == true) {
            obj2.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
