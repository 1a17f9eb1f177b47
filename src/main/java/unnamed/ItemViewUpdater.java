package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Fills the text views of one file browser row, built off the UI thread, and adds the row to the
 * file list.
 */
public final class ItemViewUpdater implements Runnable {
    public final CameraSettingsController2 controller;
    public final TextView firstView;
    public final String firstText;
    public final TextView secondView;
    public final String secondText;
    public final TextView thirdView;
    public final String thirdText;
    public final View row;

    public ItemViewUpdater(CameraSettingsController2 controller, TextView firstView, String firstText, TextView secondView,
                           String secondText, TextView thirdView, String thirdText, View row) {
        this.controller = controller;
        this.firstView = firstView;
        this.firstText = firstText;
        this.secondView = secondView;
        this.secondText = secondText;
        this.thirdView = thirdView;
        this.thirdText = thirdText;
        this.row = row;
    }

    @Override
    public final void run() {
        this.firstView.setText(this.firstText);
        this.secondView.setText(this.secondText);
        // The storage-tree list fills its remaining texts with the thumbnail, so it passes none.
        if (this.thirdView != null) {
            this.thirdView.setText(this.thirdText);
        }
        this.controller.activity.fileListContainer.addView(this.row);
    }
}
