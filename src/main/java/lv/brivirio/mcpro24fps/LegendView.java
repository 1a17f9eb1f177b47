/*
 * Draws a horizontal colour scale as twelve coloured bands across a strip cutoff pixels tall at
 * the top of the view. The band boundaries sit at fixed fractions of a sub-span of the width,
 * given by minValue and maxValue as fractions of w. setRange stores the span and, unless
 * throttled, calls computeRender, which recomputes the boundaries and posts
 * DispatchRunnable3(this, 0). A throttled call instead schedules the shared asyncMinange runnable
 * after a delay. onSizeChanged feeds the new width back through the same path.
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
import unnamed.DispatchRunnable3;

public class LegendView extends View {


    public final Paint darkBluePaint = new Paint();
    public final Paint bluePaint = new Paint();
    public final Paint cyanPaint = new Paint();
    public final Paint darkGrayPaint = new Paint();
    public float w = 0;
    public final Paint purplePaint = new Paint();
    public final Paint grayPaint = new Paint();
    public final Paint greenPaint = new Paint();
    public final Paint lightGrayPaint = new Paint();
    public final Paint yellowPaint = new Paint();
    public final Paint brightYellowPaint = new Paint();
    public final Paint orangePaint = new Paint();
    public final Paint redPaint = new Paint();

    /**
     * Fractions of the width: 0 and 1 spread the bands across the whole view.
     */
    public float minValue = 0;
    public float maxValue = 1;

    public float edge0 = 0;
    public float edge1 = 0;
    public float edge2 = 0;
    public float edge3 = 0;
    public float edge4 = 0;
    public float edge5 = 0;
    public float edge6 = 0;
    public float edge7 = 0;
    public float edge8 = 0;
    public float edge9 = 0;
    public float edge10 = 0;

    public float cutoff = 0;


    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks can cancel an earlier pending post of it.
     */
    public final DispatchRunnable3 asyncMinange = new DispatchRunnable3(this, 1);
    public long lastUpdateTime = 0;

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        darkBluePaint.setColor(Color.argb(200, 0, 0, 128));
        darkBluePaint.setStyle(Paint.Style.FILL);
        bluePaint.setColor(Color.argb(200, 0, 0, 255));
        bluePaint.setStyle(Paint.Style.FILL);

        cyanPaint.setColor(Color.argb(200, 0, 255, 255));
        cyanPaint.setStyle(Paint.Style.FILL);

        darkGrayPaint.setColor(Color.argb(200, 51, 51, 51));
        darkGrayPaint.setStyle(Paint.Style.FILL);

        purplePaint.setColor(Color.argb(200, 172, 79, 198));
        purplePaint.setStyle(Paint.Style.FILL);

        grayPaint.setColor(Color.argb(200, 128, 128, 128));
        grayPaint.setStyle(Paint.Style.FILL);

        greenPaint.setColor(Color.argb(200, 0, 255, 0));
        greenPaint.setStyle(Paint.Style.FILL);

        lightGrayPaint.setColor(Color.argb(200, 191, 191, 191));
        lightGrayPaint.setStyle(Paint.Style.FILL);

        yellowPaint.setColor(Color.argb(200, 235, 235, 0));
        yellowPaint.setStyle(Paint.Style.FILL);

        brightYellowPaint.setColor(Color.argb(200, 255, 255, 0));
        brightYellowPaint.setStyle(Paint.Style.FILL);

        orangePaint.setColor(Color.argb(200, 255, 140, 0));
        orangePaint.setStyle(Paint.Style.FILL);

        redPaint.setColor(Color.argb(200, 255, 0, 0));
        redPaint.setStyle(Paint.Style.FILL);



    }

    /**
     * The new values are stored even when the call is throttled, so the deferred update works from
     * the latest range.
     */
    public final void setRange(float min, float max) {

        this.minValue = min;
        this.maxValue = max;

        // Throttle recomputation; a pending update is rescheduled instead
        if(System.currentTimeMillis()- lastUpdateTime < 1000/12){
            // Removing before posting keeps at most one deferred update pending, 83 ms after the
            // most recent throttled call.
            handler.removeCallbacks(asyncMinange);
            handler.postDelayed(asyncMinange, 1000/12);
            return;
        }
        lastUpdateTime = System.currentTimeMillis();

        computeRender();


    }

    public final void computeRender(){
        // Each boundary is w × (min + f × (max − min)); for example, w 1000, min 0.2 and max 0.6
        // give edge0 = 0.02 × 400 + 200 = 208 and edge10 = 0.99 × 400 + 200 = 596.
        edge0 = 0.02f * w * (maxValue - minValue) + w * minValue;
        edge1 = 0.1f * w * (maxValue - minValue) + w * minValue;
        edge2 = 0.2f * w * (maxValue - minValue) + w * minValue;
        edge3 = 0.42f * w * (maxValue - minValue) + w * minValue;
        edge4 = 0.48f * w * (maxValue - minValue) + w * minValue;
        edge5 = 0.52f * w * (maxValue - minValue) + w * minValue;
        edge6 = 0.58f * w * (maxValue - minValue) + w * minValue;
        edge7 = 0.78f * w * (maxValue - minValue) + w * minValue;
        edge8 = 0.84f * w * (maxValue - minValue) + w * minValue;
        edge9 = 0.94f * w * (maxValue - minValue) + w * minValue;
        edge10 = w * 0.99f * (maxValue - minValue) + w * minValue;


        // Until the first computeRender, cutoff is 0, so onDraw draws zero-height bands.
        cutoff = CameraMathUtils.dpToPx(7);
        handler.post(new DispatchRunnable3(this, 0));
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The outer bands run from 0 and to w, so space outside the min–max span is still filled,
        // with dark blue on the left and red on the right.
        canvas.drawRect(0, 0, edge0, cutoff, darkBluePaint);
        canvas.drawRect(edge0, 0, edge1, cutoff, bluePaint);
        canvas.drawRect(edge1, 0, edge2, cutoff, cyanPaint);
        canvas.drawRect(edge2, 0, edge3, cutoff, darkGrayPaint);
        canvas.drawRect(edge3, 0, edge4, cutoff, purplePaint);
        canvas.drawRect(edge4, 0, edge5, cutoff, grayPaint);
        canvas.drawRect(edge5, 0, edge6, cutoff, greenPaint);
        canvas.drawRect(edge6, 0, edge7, cutoff, lightGrayPaint);
        canvas.drawRect(edge7, 0, edge8, cutoff, yellowPaint);
        canvas.drawRect(edge8, 0, edge9, cutoff, brightYellowPaint);
        canvas.drawRect(edge9, 0, edge10, cutoff, orangePaint);
        canvas.drawRect(edge10, 0, w, cutoff, redPaint);


    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Unlike the other views, this runs even while the view is GONE.
        super.onSizeChanged(w, h, oldW, oldH);

        this.w = w;

        // Passes the unchanged range so the boundaries are recomputed for the new width; if
        // throttled, the recompute happens after the delay.
        setRange(minValue, maxValue);


        handler.post(new DispatchRunnable3(this, 0));
    }
}
