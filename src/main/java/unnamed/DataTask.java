/*
 * Applies one float reading to a meter view when run: kind 0 refreshes an EV meter's stored value,
 * level, text, bar colour and then posts a MeterTask of kind 0 to the meter's handler; any other
 * kind stores a histogram's maximum and wipes its surface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

import java.util.Locale;

import lv.brivirio.mcpro24fps.EVMeterView;
import lv.brivirio.mcpro24fps.HistogramSurfaceView;

/**
 * A value handed to a meter view off the main thread. kind 0: the EV reading of an EVMeterView,
 * shown as signed stops. kind 2: the maximum of a HistogramSurfaceView, whose surface is then
 * cleared for the next frame.
 */
public final class DataTask implements Runnable {
    public final Object view;
    public final float value;
    public final int kind;

    public DataTask(Object view, float value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EVMeterView meter = (EVMeterView) this.view;
                // A repeated reading returns here, so nothing is measured or posted again.
                if (this.value == meter.lastValue) {
                    return;
                }
                meter.lastValue = this.value;
                meter.level = this.value;
                // Signed, one decimal, US locale for a dot separator: 2f gives "+2.0", -0.5f gives
                // "-0.5".
                String text = String.format(Locale.US, "%+.1f", this.value);
                meter.textPaint.getTextBounds(text, 0, text.length(), meter.textBounds);
                meter.text = text;
                // Runs after level is set, so the colour reflects the new reading.
                meter.barPaint.setColor(MeterTask.barColor(meter));
                meter.handler.post(new MeterTask(meter, 0));
                return;
            }
            default: {
                HistogramSurfaceView histogram = (HistogramSurfaceView) this.view;
                histogram.maximum = this.value;
                SurfaceHolder holder = histogram.holder;
                // Without a holder the maximum is still kept; only the clearing is skipped.
                if (holder == null) {
                    return;
                }
                Canvas canvas = holder.lockCanvas();
                // The finally block unlocks and posts a locked canvas even if drawing throws.
                if (canvas != null) {
                    try {
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    } finally {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }
}
