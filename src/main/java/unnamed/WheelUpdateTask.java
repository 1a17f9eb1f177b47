package unnamed;

import lv.brivirio.mcpro24fps.MCISOWheelView;

/**
 * Redraws the ISO wheel: kind 0 an immediate post, kind 1 the shared delayed one.
 */
public final class WheelUpdateTask implements Runnable {
    public final MCISOWheelView view;
    public final int kind;

    public WheelUpdateTask(MCISOWheelView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.invalidate();
    }
}
