/*
 * Draws a filled bar covering the whole view with a line of text centred over it, as a custom
 * Android view. onSizeChanged sizes the bar to the view and posts a MeterTask to the main-thread
 * Handler. setCorrect and setData hand work to CameraActivity.executor as MeterTask and DataTask
 * objects, skipping it when that executor is null or shut down. onDraw uses whatever colour,
 * string and textBounds the fields hold at that moment.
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

import java.util.concurrent.ExecutorService;

import unnamed.CameraActivity;
import unnamed.CameraMathUtils;
import unnamed.DataTask;
import unnamed.MeterTask;

public class EVMeterView extends View {
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();
    public float level = 0;
    public float lastValue = -9999;
    public boolean correct = true;
    public static final int DEFAULT_GRAVITY = 0;

    public final Paint barPaint = new Paint();
    public final Rect barRect = new Rect();
    public float viewWidth = 0;
    public float viewHeight = 0;

    /**
     * Semi-transparent colours with alpha 175 of 255; this class applies only grayColor, as the
     * bar's starting colour.
     */
    public final int grayColor = Color.argb(175, 160, 160, 160);
    public final int redColor = Color.argb(175, 160, 0, 0);
    public final int yellowColor = Color.argb(175, 255, 255, 0);
    public boolean enabled = true;

    public String text = "";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean drawing = false;
    public long lastUpdateTime = 0;

    public EVMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(CameraMathUtils.dpToPx(12.0f));

        barPaint.setStyle(Paint.Style.FILL);

        textPaint.setAntiAlias(true);
        barPaint.setAntiAlias(true);

        barPaint.setColor(grayColor);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Rect localTextBounds = textBounds;

        // Re-entrancy guard, cleared in finally so a throwing draw can't leave it set.
        if (drawing) return;
        drawing = true;

        System.nanoTime();
        try
        {
            // Iezvanam super
            super.onDraw(canvas);

            // Uzzīmējam uz kanvasa taisnstūri un tekstu
            canvas.drawRect(barRect, barPaint);
            // The text is centred on its measured textBounds: x = width/2 - bounds.width/2 -
            // bounds.left. With width 200, bounds.left 2 and bounds width 60, x is 68 and the ink
            // spans 70 to 130. The y term does the same vertically against bounds.bottom.
            canvas.drawText(text, viewWidth / 2f - localTextBounds.width() / 2f - localTextBounds.left, viewHeight / 2f + localTextBounds.height() / 2f - localTextBounds.bottom, textPaint);
        }
        finally {
            drawing = false;
        }
        System.nanoTime();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes reported while GONE are ignored, leaving the bar at its previous size.
        if(getVisibility() == GONE) return;

        viewWidth = w;
        viewHeight = h;
        barRect.set(0, 0, (int) viewWidth, (int) viewHeight);
        handler.post(new MeterTask(this, 0));
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
        ExecutorService service = CameraActivity.executor;
        // With no usable executor, only the field changes.
        if((service != null) && !service.isShutdown())
            CameraActivity.executor.execute(new MeterTask(this, 1));
    }

    public void setData(float value)
    {
        // Calls within 83 ms of the last accepted one are dropped outright rather than deferred,
        // so their value is lost. The timestamp advances even when no executor is available, so
        // that value is discarded too.
        if (System.currentTimeMillis() - lastUpdateTime < 83) return;
        lastUpdateTime = System.currentTimeMillis();

        ExecutorService service = CameraActivity.executor;
        if((service != null) && !service.isShutdown())
            CameraActivity.executor.execute(new DataTask(this, value, 0));
    }
}
