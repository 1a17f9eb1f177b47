package unnamed;

import android.widget.TextView;

/**
 * Shows the texts a thumbnail task read from a file's metadata on its list row.
 */
public final class TitleUpdater implements Runnable {
    public final String title;
    public final TextView titleView;
    public final String subtitle;
    public final TextView subtitleView;
    public final String date;
    public final TextView dateView;
    public final int kind;

    public TitleUpdater(String title, TextView titleView, String subtitle, TextView subtitleView, String date, TextView dateView, int kind) {
        this.title = title;
        this.titleView = titleView;
        this.subtitle = subtitle;
        this.subtitleView = subtitleView;
        this.date = date;
        this.dateView = dateView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.titleView.setText(this.title);
                this.subtitleView.setText(this.subtitle);
                // No date could be read: the row keeps the one it was built with.
                if (this.date != null) {
                    this.dateView.setText(this.date);
                }
                return;
            default:
                return;
        }
    }
}
