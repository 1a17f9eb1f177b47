/*
 * A Runnable that refreshes a CustomTextView. Mode 0 calls applyText on the view, and any other
 * mode only invalidates it so it is redrawn.
 */
package unnamed;

import lv.brivirio.mcpro24fps.CustomTextView;

public final class TextViewRefreshRunnable implements Runnable {
    public final int mode;
    public final CustomTextView view;

    public TextViewRefreshRunnable(CustomTextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        // The mode is fixed at construction, so each instance always performs the same refresh.
        switch (this.mode) {
            case 0: {
                CustomTextView customTextView = this.view;
                int defaultAlign = CustomTextView.DEFAULT_ALIGN;
                customTextView.applyText();
                return;
            }
            default: {
                this.view.invalidate();
            }
        }
    }
}
