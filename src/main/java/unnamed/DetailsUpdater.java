/*
 * Holds four strings and the four TextViews that show them, so that one storage-tree row's labels
 * can be filled in a single run call after the strings are ready.
 */
package unnamed;

import android.widget.TextView;

/**
 * Shows the resolution, type, date and detail texts of one storage-tree row.
 */
public final class DetailsUpdater implements Runnable {
    public final TextView titleView;
    public final String resolution;
    public final TextView subtitleView;
    public final String subtitle;
    public final TextView dateView;
    public final String date;
    public final TextView extraView;
    public final String detail;

    public DetailsUpdater(TextView titleView, String resolution, TextView subtitleView, String subtitle, String timeText,
                          TextView dateView, String date, TextView extraView, String detail) {
        this.titleView = titleView;
        this.resolution = resolution;
        this.subtitleView = subtitleView;
        this.subtitle = subtitle;
        this.dateView = dateView;
        this.date = date;
        this.extraView = extraView;
        this.detail = detail;
    }

    @Override
    public final void run() {
        // Views may be changed only from the thread that created them, so run must execute on that
        // thread; calling it from another thread can make setText throw.
        this.titleView.setText(this.resolution);
        this.subtitleView.setText(this.subtitle);
        this.dateView.setText(this.date);
        this.extraView.setText(this.detail);
    }
}
