package unnamed;

import lv.brivirio.mcpro24fps.HistogramView;

/**
 * Places the highlight-clip bars for a new width: they mirror the shadow markers at the right
 * edge, moved in by offset and stretched by gain. Then the redraw is posted.
 */
public final class HistogramRangeTask implements Runnable {
    public final HistogramView view;
    public final float offset;
    public final float gain;
    public final int kind;

    public HistogramRangeTask(HistogramView view, float offset, float gain, int kind) {
        this.view = view;
        this.offset = offset;
        this.gain = gain;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HistogramView view = this.view;
        view.endX = view.w - view.peakHorizontal - this.offset;
        view.startX = view.endX - (view.peakWidth - view.peakHorizontal) * this.gain;
        view.handler.post(new DispatchRunnable2(10, view));
    }
}
