/*
 * Carries the text and views prepared while a file browser row was built elsewhere, so run does
 * only the view work, which Android allows on the UI thread alone.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Fills the text views of one file browser row, built off the UI thread, and adds the row to the
 * list.
 */
public final class UiUpdateTask implements Runnable {
    /**
     * Used only to reach its activity's file list container.
     */
    public final CameraSettingsController2 controller;
    public final TextView infoView;
    public final String infoText;
    public final TextView dateView;
    public final String dateText;
    public final TextView durationView;
    public final String durationText;
    public final TextView colorView;
    public final String colorText;
    /**
     * The row view that is added to the activity's file list container once its texts are set.
     */
    public final View row;

    public UiUpdateTask(CameraSettingsController2 controller, TextView infoView, String infoText, TextView dateView, String dateText,
                        TextView durationView, String durationText, TextView colorView, String colorText, View row) {
        this.controller = controller;
        this.infoView = infoView;
        this.infoText = infoText;
        this.dateView = dateView;
        this.dateText = dateText;
        this.durationView = durationView;
        this.durationText = durationText;
        this.colorView = colorView;
        this.colorText = colorText;
        this.row = row;
    }

    @Override
    public final void run() {
        this.infoView.setText(this.infoText);
        this.dateView.setText(this.dateText);
        this.durationView.setText(this.durationText);
        this.colorView.setText(this.colorText);
        // Adding the row last means it enters the list with all four texts already filled in.
        this.controller.activity.fileListContainer.addView(this.row);
    }
}
