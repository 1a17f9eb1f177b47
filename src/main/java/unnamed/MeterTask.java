package unnamed;

import lv.brivirio.mcpro24fps.EVMeterView;

/**
 * kind 0 redraws the meter on the main looper; kind 1 runs on the executor after setCorrect and
 * recolours the bar for the current level, then hands the redraw to the main looper.
 */
public final class MeterTask implements Runnable {
    public final EVMeterView view;
    public final int kind;

    public MeterTask(EVMeterView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EVMeterView view = this.view;
        switch (this.kind) {
            case 0:
                view.invalidate();
                return;
            default:
                view.barPaint.setColor(barColor(view));
                view.handler.post(new MeterTask(view, 0));
        }
    }

    // While exposure is being corrected the bar stays grey; otherwise a third of a stop off
    // target turns it yellow and a full stop red.
    public static int barColor(EVMeterView view) {
        float off = Math.abs(view.level);
        if (view.correct || off < 1.0F / 3.0F) {
            return view.grayColor;
        }
        return off < 1.0F ? view.yellowColor : view.redColor;
    }
}
