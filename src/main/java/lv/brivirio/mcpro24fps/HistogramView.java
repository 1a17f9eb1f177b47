/*
 * Draws an RGB histogram, either as three additively blended red, green and blue filled paths or
 * as one white filled path, plus small per-channel marker bars. computeHistogram drops calls that
 * come too soon after the last one it accepted. On a call it does accept, it copies the view's
 * current settings, clears all six marker flags and hands the channel arrays to a
 * HistogramPathTask on CameraActivity's background executor. That task receives the view itself,
 * so the paths and flags are state shared between it and onDraw. onSizeChanged records the new
 * size and horizontal scale and queues a HistogramRangeTask the same way. onDraw only reads the
 * paths and flags, and picks the layout from type.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.ExecutorService;

import unnamed.CameraActivity;
import unnamed.CameraMathUtils;
import unnamed.HistogramPathTask;
import unnamed.HistogramRangeTask;

public class HistogramView extends View {

    public final Paint fillPaint = new Paint();
    public final Path fillPath = new Path();

    public final Paint redPaint = new Paint();
    public final Path redPath = new Path();
    public final Paint greenPaint = new Paint();
    public final Path greenPath = new Path();
    public final Paint bluePaint = new Paint();
    public final Path bluePath = new Path();

    /**
     * Passed to the path task as its maximum; setMaximum changes it, and the change takes effect
     * on the next accepted computeHistogram call.
     */
    public int maximum = 512;
    /**
     * A value of 1 draws the three colour paths; any other value draws only fillPath.
     */
    public int type = 0;
    public float w = 0, h = 0;
    /**
     * View width divided by 127, handed to the path task as its x scale; for example, a 508 px
     * wide view gives 4 px per step.
     */
    public float r = 0;
    public float gain = 1;
    public float offset = 0;
    /**
     * Cleared on every accepted computeHistogram call; when set, onDraw draws a small square at
     * the left of that channel's row.
     */
    public boolean redPeak = false;
    public boolean greenPeak = false;
    public boolean bluePeak = false;
    /**
     * When set, onDraw draws a bar from startX to endX in that channel's row; these flags are
     * cleared together with the peak flags.
     */
    public boolean isRedRange = false;
    public boolean isGreenRange = false;
    public boolean isBlueRange = false;
    public int start = 0;
    public int end = 127;

    /**
     * The peak square spans from 2 dp to 8 dp horizontally, so it is 6 dp wide.
     */
    public final float peakHorizontal = CameraMathUtils.dpToPx(2);
    public final float peakWidth = CameraMathUtils.dpToPx(2) + CameraMathUtils.dpToPx(6);

    public float startX = 0;
    public float endX = 0;

    /**
     * Three 6 dp rows separated by 2 dp gaps: red spans 2–8 dp, green 10–16 dp and blue 18–24 dp
     * from the top.
     */
    public final float peakVerticalRed1 = CameraMathUtils.dpToPx(2);
    public final float peakVerticalRed2 = CameraMathUtils.dpToPx(2) + CameraMathUtils.dpToPx(6);
    public final float peakVerticalGreen1 = CameraMathUtils.dpToPx(2) * 2f + CameraMathUtils.dpToPx(6);
    public final float peakVerticalGreen2 = CameraMathUtils.dpToPx(2) * 2f + CameraMathUtils.dpToPx(6) * 2f;
    public final float peakVerticalBlue1 = CameraMathUtils.dpToPx(2) * 3f + CameraMathUtils.dpToPx(6) * 2f;
    public final float peakVerticalBlue2 = CameraMathUtils.dpToPx(2) * 3f + CameraMathUtils.dpToPx(6) * 3f;
    public final Paint redPeakPaint = new Paint();
    public final Paint greenPeakPaint = new Paint();
    public final Paint bluePeakPaint = new Paint();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isDrawing = false;

    public long lastUpdateTime = 0;

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Paint darkPaint = new Paint();
        darkPaint.setColor(Color.BLACK);
        darkPaint.setStrokeWidth(2f);

        fillPaint.setColor(Color.argb(255, 255, 255, 255));
        fillPaint.setStyle(Paint.Style.FILL);

        this.redPaint.setColor(Color.argb(255, 255, 0, 0));
        this.redPaint.setStyle(Paint.Style.FILL);

        // ADD mode sums overlapping channel areas, so a region covered by red and green shows
        // yellow, and one covered by all three shows white.
        this.redPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        this.greenPaint.setColor(Color.argb(255, 0, 255, 0));

        this.greenPaint.setStyle(Paint.Style.FILL);
        this.greenPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        this.bluePaint.setColor(Color.argb(255, 0, 0, 255));

        this.bluePaint.setStyle(Paint.Style.FILL);
        this.bluePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        // Markers use alpha 200, so the histogram stays faintly visible beneath them.
        this.redPeakPaint.setColor(Color.argb(200, 255, 0, 0));
        this.redPeakPaint.setStyle(Paint.Style.FILL);
        this.greenPeakPaint.setColor(Color.argb(200, 0, 255, 0));
        this.greenPeakPaint.setStyle(Paint.Style.FILL);
        this.bluePeakPaint.setColor(Color.argb(200, 0, 0, 255));
        this.bluePeakPaint.setStyle(Paint.Style.FILL);

    }

    public final void computeHistogram(int[] rHist, int[] gHist, int[] bHist) {
        // Throttle updates to about twelve per second
        if (System.currentTimeMillis() - lastUpdateTime < 1000/12){
            // A call within 1000/12 = 83 ms of the last accepted one is dropped outright rather
            // than queued, so its arrays are never used.
            return;
        }
        lastUpdateTime = System.currentTimeMillis();

        // The fields are copied into locals so the task uses the values that held at call time,
        // even if setType or setMaximum run before it executes.
        final int mx = this.maximum;
        final float centeredHeight = this.h;
        final float scaleX = this.r;
        final int subjectEnd = this.end;
        final int subjectStart = this.start;
        final int drawMode = this.type;

        // Flags are reset on the calling thread before the task is queued, so until the task sets
        // them again onDraw draws no markers.
        greenPeak = bluePeak = redPeak = false;
        isRedRange = isGreenRange = isBlueRange = false;

        // The histogram paths are built on the background executor
        ExecutorService service = CameraActivity.backgroundExecutor;
        // With no executor, or one that has shut down, no task is queued; the flags stay cleared
        // and the paths keep their old contents.
        if (service != null && !service.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new HistogramPathTask(this, rHist, gHist, bHist, drawMode, centeredHeight, subjectStart, subjectEnd, mx, scaleX));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Guards against re-entry; the flag is reset in finally, so an exception thrown while
        // drawing cannot leave it stuck.
        if(isDrawing) return;

        isDrawing = true;
        long startTime = System.nanoTime();
        try {

            super.onDraw(canvas);
            if (this.type == 1) {
                canvas.drawPath(this.redPath, this.redPaint);
                canvas.drawPath(this.greenPath, this.greenPaint);
                canvas.drawPath(this.bluePath, this.bluePaint);

            } else {
                canvas.drawPath(this.fillPath, this.fillPaint);

            }

            if (redPeak) {
                canvas.drawRect(peakHorizontal, peakVerticalRed1, peakWidth, peakVerticalRed2, redPeakPaint);
            }
            if (greenPeak) {
                canvas.drawRect(peakHorizontal, peakVerticalGreen1, peakWidth, peakVerticalGreen2, greenPeakPaint);
            }
            if (bluePeak) {
                canvas.drawRect(peakHorizontal, peakVerticalBlue1, peakWidth, peakVerticalBlue2, bluePeakPaint);
            }

            // Range bars use the same rows as the peak squares and are drawn after them, so they
            // paint over them where the two overlap.
            if (isRedRange) {
                canvas.drawRect(startX, peakVerticalRed1, endX, peakVerticalRed2, redPeakPaint);
            }
            if (isGreenRange) {
                canvas.drawRect(startX, peakVerticalGreen1, endX, peakVerticalGreen2, greenPeakPaint);
            }
            if (isBlueRange) {
                canvas.drawRect(startX, peakVerticalBlue1, endX, peakVerticalBlue2, bluePeakPaint);
            }

        } finally {
            isDrawing = false;
        }

        long endTime = System.nanoTime();

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // While the view is GONE, w, h and r keep their previous values and no range task is
        // queued.
        if (getVisibility() == View.GONE) {
            return;
        }

        this.w = w;
        this.h = h;
        this.r = w / 127f;

        float finalGain = this.gain;
        float finalOffset = this.offset;
        ExecutorService service = CameraActivity.backgroundExecutor;
        if (service != null && !service.isShutdown()) {
            // gain and offset are copied into locals first, so the task receives the values that
            // held at this point.
            CameraActivity.backgroundExecutor.execute(new HistogramRangeTask(this, finalOffset, finalGain, 0));
        }

    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    /**
     * Only stores the value; onDraw picks it up on the next redraw, but the paths are rebuilt only
     * on the next accepted computeHistogram call.
     */
    public void setType(int type) {
        this.type = type;
    }

}
