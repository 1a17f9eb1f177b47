/*
 * Carries one reading of both channels' levels and colours, captured at construction. run copies
 * the four values into the chosen meter's public fields, then posts a DispatchRunnable2 on that
 * meter's handler, so the redraw is queued only after every field is written.
 */
package unnamed;

import lv.brivirio.mcpro24fps.PeakMeterVerticalView;
import lv.brivirio.mcpro24fps.PeakMeterView;

/**
 * Hands new audio levels to a peak meter and posts its redraw: kind 0 the vertical meter,
 * kind 1 the horizontal one.
 */
public final class LevelUpdateTask implements Runnable {
    public final Object view;
    public final float left;
    public final int leftColor;
    public final float right;
    public final int rightColor;
    public final int kind;

    public LevelUpdateTask(Object view, float left, int leftColor, float right, int rightColor, int kind) {
        this.view = view;
        this.left = left;
        this.leftColor = leftColor;
        this.right = right;
        this.rightColor = rightColor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the horizontal branch, so the view must then be a
        // PeakMeterView or the cast throws.
        switch (this.kind) {
            case 0: {
                PeakMeterVerticalView meter = (PeakMeterVerticalView) this.view;
                meter.leftLevel = this.left;
                meter.leftColor = this.leftColor;
                meter.rightLevel = this.right;
                meter.rightColor = this.rightColor;
                // The two meters use different DispatchRunnable2 codes: 20 here and 21 in the
                // other branch.
                meter.handler.post(new DispatchRunnable2(20, meter));
                return;
            }
            default: {
                PeakMeterView meter = (PeakMeterView) this.view;
                meter.leftLevel = this.left;
                meter.leftColor = this.leftColor;
                meter.rightLevel = this.right;
                meter.rightColor = this.rightColor;
                meter.handler.post(new DispatchRunnable2(21, meter));
            }
        }
    }
}
