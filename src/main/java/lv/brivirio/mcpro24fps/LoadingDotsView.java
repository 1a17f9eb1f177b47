/*
 * Draws a short text string at the left edge, vertically centred, and runs an animator runnable on
 * the main-looper handler while the view is attached and visible. The isAnimating flag keeps the
 * animator from being posted more than once. Every path that stops it removes pending animator
 * callbacks and posts a DispatchRunnable2 as well. Starting happens on attach or on becoming
 * visible; stopping happens on detach or on any visibility other than VISIBLE.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CameraMathUtils;
import unnamed.DispatchRunnable;
import unnamed.DispatchRunnable2;
import unnamed.ThemeColors;

public class LoadingDotsView extends View {
    /**
     * Starts as "|"; its bounds, measured in the constructor, set the vertical position for every
     * later string.
     */
    public String dotsText = "|";
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();
    public float height = 0;
    public boolean isAnimating = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable animator = new DispatchRunnable(7, this);

    public LoadingDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ThemeColors.textColor);
        textPaint.setTextSize(CameraMathUtils.dpToPx(14));
        textPaint.getTextBounds(dotsText, 0, dotsText.length(), textBounds);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both conditions are required: a hidden view, or one whose animation is already running,
        // gets no second post.
        if (getVisibility() == View.VISIBLE && !isAnimating) {
            isAnimating = true;
            handler.post(animator);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs only if animation had started, so the stop runnable is posted at most once per
        // start.
        if (isAnimating) {
            isAnimating = false;
            handler.removeCallbacks(animator);

            handler.post(new DispatchRunnable2(14, this));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = dotsText;
        // A baseline of half the height plus half the text height; for example, height 40 with a
        // bounds height of 10 gives 25.
        float yPos = height / 2f + textBounds.height() / 2f;

        canvas.drawText(text, 0, yPos, textPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (getVisibility() == View.GONE) {
            // While GONE, the stored height is left unchanged and nothing is posted.
            return;
        }

        this.height = h;


        handler.post(new DispatchRunnable2(14, this));
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // The visibility passed here can come from an ancestor, and the code acts on it regardless
        // of which view changed.
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            if (!isAnimating) {
                isAnimating = true;
                handler.post(animator);
            }
        } else {
            if (isAnimating) {
                isAnimating = false;
                handler.removeCallbacks(animator);

                handler.post(new DispatchRunnable2(14, this));
            }
        }
    }

}
