package unnamed;

import lv.brivirio.mcpro24fps.WheelView;

/**
 * Redraws a vertical wheel on the main looper after its angle or dimming changed. Kind 0 comes
 * from set progress, kind 1 from a drag; both redraw.
 */
public final class ProgressUpdater implements Runnable {
    public final WheelView view;
    public final int kind;

    public ProgressUpdater(WheelView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.invalidate();
    }
}
