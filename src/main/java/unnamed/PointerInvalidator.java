/*
 * Runnable that invalidates the captured WBPointerView so it is redrawn on the next drawing pass.
 * Android requires invalidate to be called on the view's UI thread.
 */
package unnamed;

import lv.brivirio.mcpro24fps.WBPointerView;

public final class PointerInvalidator implements Runnable {
    public final int mode;
    public final WBPointerView view;

    public PointerInvalidator(WBPointerView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        this.view.invalidate();
    }
}
