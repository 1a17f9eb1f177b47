/*
 * Runnable that puts a captured string into one of the host activity's text views when run, with
 * the mode fixed at construction choosing which view.
 */
package unnamed;

import android.view.View;

public final class ActivityTextUpdater implements Runnable {
    public final int mode;
    public final CameraSettingsController2 host;
    public final String text;

    public ActivityTextUpdater(CameraSettingsController2 hostController, String text, int mode) {
        this.mode = mode;
        this.host = hostController;
        this.text = text;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String text = this.text;
        CameraSettingsController2 hostController = this.host;
        // Mode 0 replaces the title text. Every other mode first makes the message view visible
        // and then sets its text, so a hidden message view is shown again.
        switch (mode) {
            default:
                CameraActivity activity = hostController.activity;
                activity.messageText.setVisibility(View.VISIBLE);
                activity.messageText.setText(text);
                break;
            case 0:
                hostController.activity.titleText.setText(text);
                break;
        }
    }
}
