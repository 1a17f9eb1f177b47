/*
 * Shows one line of text centred over a translucent grey box that fills the whole view.
 * onSizeChanged stores the size, stretches the box to cover the view and posts a DispatchRunnable2
 * to the main-looper handler. onDraw measures the current newtext on every pass, so any new string
 * is centred correctly without a size change.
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
import unnamed.DispatchRunnable2;

public class KelvinsView extends View {
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();
    public float x = 0;
    public float y = 0;
    public float r = 0;

    public final Paint backgroundPaint = new Paint();
    public final Rect backgroundRect = new Rect();

    public float w = 0, h = 0;

    public int alignment = 0;
    public int pretvalue = -9999;
    /**
     * Read once at the start of each draw; the empty default draws the grey box with no visible
     * text.
     */
    public String newtext = "";


    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean isDrawing = false;
    public long lastUpdateTime = 0;


    public KelvinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setAntiAlias(true);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.argb(175, 160, 160, 160));

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(CameraMathUtils.dpToPx(12));

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Re-entry guard; the finally block always clears the flag, even if drawing throws.
        if(isDrawing) return;

        isDrawing = true;
        long localStartTime = System.nanoTime();
        try {
            super.onDraw(canvas);

            final String text = newtext;
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            canvas.drawRect(backgroundRect, backgroundPaint);


            // The bounds' left and bottom offsets are relative to the drawing origin and baseline,
            // so they are subtracted to centre the ink itself; for example, w 100, bounds width 40
            // and left 2 give x = 50 − 20 − 2 = 28.
            float xPos = (w / 2f) - textBounds.width() / 2f - textBounds.left;

            float yPos = (h / 2f) + textBounds.height() / 2f - textBounds.bottom;

            canvas.drawText(text, xPos, yPos, textPaint);
        } finally {
            isDrawing = false;
        }

        long localEndTime = System.nanoTime();

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // While GONE, the stored size and the background box keep their previous values.
        if (getVisibility() == View.GONE) {
            return;
        }

        this.w = w;
        this.h = h;

        backgroundRect.set(0, 0, w, h);

        handler.post(new DispatchRunnable2(11, this));

    }


}
