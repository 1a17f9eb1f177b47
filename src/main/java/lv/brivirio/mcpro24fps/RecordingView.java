/*
 * Draws a filled dark red circle with a centered "R" and keeps blinkTask running while the view is
 * visible and attached to a window. setVisibility and onAttachedToWindow start the task, guarded
 * by the blinking flag. setVisibility with any other value and onDetachedFromWindow both stop it
 * through stopBlinking, which removes the pending task and restores full opacity. onSizeChanged
 * derives the circle's center, radius and the text baseline that onDraw uses.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CameraMathUtils;
import unnamed.DispatchRunnable;
import unnamed.DispatchRunnable2;

public class RecordingView extends View {

    public float width = 0, height = 0, centerX = 0, centerY = 0, textBaselineY = 0, radius = 0;

    public final Paint circlePaint, textPaint;

    public int alpha = 255; // full opacity

    public boolean blinkOn = false;

    public final Rect textBounds = new Rect(); // Reusable rect for text

    public final Handler handler;

    public int frame = 0;

    /**
     * One shared instance, so handler.removeCallbacks in stopBlinking can cancel exactly the task
     * that was posted.
     */
    public final DispatchRunnable blinkTask = new DispatchRunnable(10, this);

    /**
     * Set before each post and cleared in stopBlinking, so neither start path posts the task a
     * second time while it is already running.
     */
    public boolean blinking = false;

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.argb(250, 160, 0, 0));

        textPaint = new Paint();
        textPaint.setColor(Color.LTGRAY);
        textPaint.setTextSize(CameraMathUtils.dpToPx(12.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds("R", 0, 1, textBounds);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (!blinking) {
                blinking = true;
                handler.post(blinkTask);
            }
        } else {
            stopBlinking();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Covers a view that became visible before it was attached; the detach in
        // onDetachedFromWindow cleared the flag, so reattaching restarts the blink.
        if (getVisibility() == View.VISIBLE && !blinking) {
            blinking = true;
            handler.post(blinkTask);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the task so nothing stays queued on the main looper for a view that is no longer
        // in a window.
        stopBlinking();
    }

    public final void stopBlinking() {
        if (blinking) {
            blinking = false;
            handler.removeCallbacks(blinkTask);
            // 250 matches the alpha the circle color was created with; the text alpha is scaled to
            // its own range, so round(250 * 255 / 250) = 255 restores it to fully opaque.
            alpha = 250;
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(Math.round(alpha * 255.0F / 250.0F));
            handler.post(new DispatchRunnable2(29, this));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Draw Circle First
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        //Draw Text Second
        canvas.drawText("R", centerX, textBaselineY, textPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        width = w;
        height = h;

        centerX = width / 2;
        centerY = height / 2;
        // Centers the "R" glyph vertically, then lifts it by 1 dp. With height 48 and bounds top
        // -12 and bottom 0, the baseline is 24 + 6 - 0 = 30 px before the 1 dp lift.
        textBaselineY = (centerY + (textBounds.height() / 2.0F) - textBounds.bottom) - (CameraMathUtils.dpToPx(1.0F));
        // Half the shorter side keeps the circle inside the view: a 60 by 40 view gives radius 20.
        radius = (Math.min(width, height) / 2);

        handler.post(new DispatchRunnable2(29, this));
    }
}
