/*
 * Draws one line of text centered in the view, measuring its bounds on every draw because the text
 * can change at any time. The size stored by onSizeChanged and the color picked by setRecording
 * both feed that draw. Each of the three mutators ends by posting a DispatchRunnable2 built from
 * 27 and this view to a handler on the main looper, so the follow-up runs on the UI thread.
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
import unnamed.DispatchRunnable2;
import unnamed.ThemeColors;

public class RecordingSizeView extends View {

    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();
    public final Handler handler;

    public float height = 0, width = 0;
    public String text = "";

    public RecordingSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ThemeColors.idleColor);
        textPaint.setTextSize(CameraMathUtils.dpToPx(10.0F));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Draw the text centered in the view
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The x offset subtracts half the text width plus its left bearing, and the y baseline
        // adds half the text height minus its bottom. For example, width 200 with bounds left 2
        // and width 60 gives x = 100 - 30 - 2 = 68; height 40 with bounds top -14 and bottom 3
        // gives y = 20 + 8.5 - 3 = 25.5.
        canvas.drawText(text, (width / 2) - (textBounds.width() / 2.0F) - textBounds.left, ((height / 2) + (textBounds.height() / 2.0F) - textBounds.bottom), textPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        //Don't bother if visibility is gone
        if (getVisibility() == View.GONE)
            return;

        // Kept as floats so the halving in onDraw is not truncated to whole pixels.
        width = w;
        height = h;

        handler.post(new DispatchRunnable2(27, this));
    }

    public void setRecording(boolean isRecording) {
        // Only the paint color changes here; the text and its size stay as they are.
        if (isRecording)
            textPaint.setColor(ThemeColors.recordingColor);
        else
            textPaint.setColor(ThemeColors.idleColor);

        handler.post(new DispatchRunnable2(27, this));
    }

    public void setText(String newText) {
        text = newText;

        handler.post(new DispatchRunnable2(27, this));
    }
}
