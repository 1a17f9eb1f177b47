package unnamed;

import lv.brivirio.mcpro24fps.PeakMeterVerticalView;
import lv.brivirio.mcpro24fps.PeakMeterView;

/**
 * kind 0 and 1 lay out a peak meter for a new size (vertical and horizontal meter): the two bars
 * and the evenly spaced scale lines across both, then post the redraw. kind 2 shows the progress
 * of a LUT export, done rows of total, as a percentage on the LUT saving view.
 */
public final class LutProgressUpdate implements Runnable {
    public final Object target;
    public final int width;
    public final int height;
    public final int kind;

    public LutProgressUpdate(Object target, int width, int height, int kind) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PeakMeterVerticalView meter = (PeakMeterVerticalView) this.target;
                float[] lines = meter.peakLines;
                meter.barHeight = this.height - 2 * meter.padding;
                meter.barWidth = (this.width - 2 * meter.padding - meter.gap) / 2;
                int count = lines.length / 4;
                for (int i = 0; i < count; i++) {
                    float y = meter.padding + meter.barHeight * (i + 1) / (count + 1);
                    lines[i * 4] = meter.padding;
                    lines[i * 4 + 1] = y;
                    lines[i * 4 + 2] = meter.padding + 2 * meter.barWidth + meter.gap;
                    lines[i * 4 + 3] = y;
                }
                meter.handler.post(new DispatchRunnable2(20, meter));
                return;
            }
            case 1: {
                PeakMeterView meter = (PeakMeterView) this.target;
                float[] lines = meter.peakLines;
                meter.barWidth = this.width - 2 * meter.padding;
                meter.barHeight = (this.height - 2 * meter.padding - meter.gap) / 2;
                int count = lines.length / 4;
                for (int i = 0; i < count; i++) {
                    float x = meter.padding + meter.barWidth * (i + 1) / (count + 1);
                    lines[i * 4] = x;
                    lines[i * 4 + 1] = meter.padding;
                    lines[i * 4 + 2] = x;
                    lines[i * 4 + 3] = meter.padding + 2 * meter.barHeight + meter.gap;
                }
                meter.handler.post(new DispatchRunnable2(21, meter));
                return;
            }
            default:
                CameraActivity activity = ((CameraSettingsController2) this.target).activity;
                activity.lutSavingView.setText((int) (100L * this.width / this.height) + "%");
        }
    }
}
