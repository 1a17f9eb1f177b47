/*
 * Draws three translucent red, green and blue dots around the centre of the view, each shifted and
 * resized by its own pair of phase fields. Animation starts when the view is attached or becomes
 * visible, by posting frameTask on the main-thread handler. It stops when the view is detached or
 * hidden: frameTask is removed and a DispatchRunnable2 is posted. The animating flag keeps
 * frameTask from being posted twice.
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
import unnamed.DispatchRunnable;
import unnamed.DispatchRunnable2;

public class LoadingView extends View {
    public float viewWidth = 0f, viewHeight = 0f;
    public final Paint redPaint = new Paint(), greenPaint = new Paint(), bluePaint = new Paint();
    public int dotSpeedA = 31, dotSpeedB = 62, dotSpeedC = 155, dotSpeedD = 124, dotSpeedE = 279, dotSpeedF = 248;
    /**
     * onDraw reads each dot's position and size from its own A/B phase pair.
     */
    public float bluePhaseA = 0f, bluePhaseB = 0f, greenPhaseA = 0f, greenPhaseB = 0f, redPhaseA = 0f, redPhaseB = 0f;
    public final float dotRadius = CameraMathUtils.dpToPx(4.0F);
    public boolean animating = false;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable frameTask = new DispatchRunnable(8, this);

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        redPaint.setColor(Color.argb(200, 255, 0, 0));
        redPaint.setStyle(Paint.Style.FILL);
        greenPaint.setColor(Color.argb(200, 0, 255, 0));
        greenPaint.setStyle(Paint.Style.FILL);
        bluePaint.setColor(Color.argb(200, 0, 0, 255));
        bluePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each phase scales a fixed dp offset per axis; blue moves 12dp horizontally and 7dp
        // vertically per unit of phase. The radius is dotRadius times (1.2 - 0.2 × A × B), so
        // phases 0,0 give 1.2x, phases 1,1 give 1.0x, and phases 1,-1 give 1.4x.
        canvas.drawCircle(viewWidth / 2 + CameraMathUtils.dpToPx(12 * bluePhaseA), viewHeight / 2 + CameraMathUtils.dpToPx(7 * bluePhaseB), dotRadius * (1.2f - 0.2f * bluePhaseA * bluePhaseB), bluePaint);
        canvas.drawCircle(viewWidth / 2 + CameraMathUtils.dpToPx(9 * greenPhaseA), viewHeight / 2 + CameraMathUtils.dpToPx(10 * greenPhaseB), dotRadius * (1.2f - 0.2f * greenPhaseA * greenPhaseB), greenPaint);
        canvas.drawCircle(viewWidth / 2 + CameraMathUtils.dpToPx(7 * redPhaseA), viewHeight / 2 + CameraMathUtils.dpToPx(12 * redPhaseB), dotRadius * (1.2f - 0.2f * redPhaseA * redPhaseB), redPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw centres the dots on half of these stored sizes, so they sit at 0,0 until the
        // first size change.
        viewWidth = w;
        viewHeight = h;
        uiHandler.post(new DispatchRunnable2(16,this));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both checks are needed: a view attached while hidden stays idle until
        // onVisibilityChanged reports VISIBLE.
        if (getVisibility() == VISIBLE && !animating) {
            animating = true;
            uiHandler.post(frameTask);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animating) {
            animating = false;
            // removeCallbacks drops any pending run of frameTask before the flag-guarded restart
            // path can post it again.
            uiHandler.removeCallbacks(frameTask);
            uiHandler.post(new DispatchRunnable2(16,this));
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            if (!animating) {
                animating = true;
                uiHandler.post(frameTask);
            }
        } else {
            if (animating) {
                animating = false;
                uiHandler.removeCallbacks(frameTask);
                uiHandler.post(new DispatchRunnable2(16,this));
            }
        }
    }
}
