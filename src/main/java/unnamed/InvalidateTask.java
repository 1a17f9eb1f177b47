package unnamed;

import lv.brivirio.mcpro24fps.RecordingDropsView;

/**
 * Redraws the drops counter: kind 0 after a new count or size, kind 1 after a reset.
 */
public final class InvalidateTask implements Runnable {
    public final RecordingDropsView view;
    public final int kind;

    public InvalidateTask(RecordingDropsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.invalidate();
    }
}
