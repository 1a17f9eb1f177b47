package unnamed;

import lv.brivirio.mcpro24fps.LegendView;

/**
 * kind 0 redraws the legend; kind 1 is the deferred recompute of its band edges after a
 * throttled setRange.
 */
public final class DispatchRunnable3 implements Runnable {
    public final LegendView view;
    public final int kind;

    public DispatchRunnable3(LegendView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.invalidate();
                return;
            default:
                this.view.computeRender();
        }
    }
}
