/*
 * Draws a thin filled bar from the left edge whose width is a fraction of maxWidth, set through
 * setPercent. maxWidth starts at 160 dp and barHeight at 2 dp, and both are replaced by the view's
 * size in onSizeChanged. setPercent throttles its updates to one every 83 ms, and calls inside
 * that window defer a single shared updateTask instead of posting a new one.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CameraMathUtils;
import unnamed.ViewUpdateTask;

public class SaveTemporaryDataView extends View {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public float barWidth = 0f, barHeight = 0f, lastBarWidth = 0f;
    public final Paint fillPaint;
    public float maxWidth = CameraMathUtils.dpToPx(160f);
    public final Handler handler;
    public long lastUpdateTime = 0;
    /**
     * Reused for every deferred update, so removeCallbacks drops the earlier pending one and at
     * most one deferred update stays queued.
     */
    public final ViewUpdateTask updateTask = new ViewUpdateTask(this, 0);

    public SaveTemporaryDataView(Context context, AttributeSet attrs) {
        super(context, attrs);

        handler = new Handler(Looper.getMainLooper());

        fillPaint = new Paint();
        fillPaint.setColor(Color.argb(175, 160, 0, 0));
        fillPaint.setStyle(Paint.Style.FILL);

        barHeight = CameraMathUtils.dpToPx(2.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, 0, barWidth, barHeight, fillPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        // Don't bother if visibility is gone
        if (getVisibility() == View.GONE)
            return;

        // The view's actual size replaces both defaults, so the full bar spans the view.
        maxWidth = w;
        barHeight = h;

        handler.post(new ViewUpdateTask(this, 1));
    }

    public void setPercent(float percent) {
        // The width is stored before throttling, so even a deferred call keeps the newest value:
        // 0.25 of a 320 px maxWidth gives 80 px.
        barWidth = maxWidth * percent;

        long currentTime = System.currentTimeMillis();
        long timeSinceLastUpdate = (currentTime - lastUpdateTime);

        // After an accepted update at t = 0, a call at t = 50 schedules updateTask for t = 133,
        // and a call at t = 70 cancels that and schedules it for t = 153.
        if (timeSinceLastUpdate < 83) { // throttle redraws to one per 83 ms
            handler.removeCallbacks(updateTask);
            handler.postDelayed(updateTask, 83);
            return;
        } else {
            // The timestamp advances even if the width check below then returns without posting.
            lastUpdateTime = System.currentTimeMillis();
        }

        // Skips the post when the width is the same as at the last accepted update.
        if (barWidth == lastBarWidth)
            return;

        lastBarWidth = barWidth;
        handler.post(new ViewUpdateTask(this, 1));

    }
}
