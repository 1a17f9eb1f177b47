package unnamed;

import lv.brivirio.mcpro24fps.WheelViewHorizontal;

/**
 * Redraws a horizontal wheel on the main looper after its angle or dimming changed. Kind 0 comes
 * from set progress and setEnabled, kind 1 from a drag; both redraw.
 */
public final class HorizontalProgressUpdater implements Runnable {
    public final WheelViewHorizontal view;
    public final int kind;

    public HorizontalProgressUpdater(WheelViewHorizontal view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.invalidate();
    }
}
