/*
 * Shows a time string centered in the view, in a paint twice the size used for the recording size
 * text. The text bounds come from "00:00" in the constructor and are never re-measured, so every
 * later string is centered by that template's extent. Resizing, switching color and replacing the
 * text all post a DispatchRunnable2 built from 28 and this view to a main-looper handler.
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

public class RecordingTimeView extends View {

    public final Paint textPaint = new Paint();
    public String text = "00:00";
    public final Rect textBounds = new Rect();
    public final Handler handler;

    public float height = 0, width = 0;

    public RecordingTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        handler = new Handler(Looper.getMainLooper());

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ThemeColors.idleColor);
        textPaint.setTextSize(CameraMathUtils.dpToPx(20.0F));
        // This is the only measurement of the text bounds, so a later string wider or narrower
        // than "00:00" is placed as if it had the template's width.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centering matches the recording size text, but with the fixed template bounds: width
        // 300 and a 120 px wide template with left 4 puts x at 150 - 60 - 4 = 86.
        canvas.drawText(text, (width / 2) - (textBounds.width() / 2.0F) - textBounds.left, ((height / 2) + (textBounds.height() / 2.0F) - textBounds.bottom), textPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        //Don't bother if visibility is gone
        if (getVisibility() == View.GONE)
            return;

        width = w;
        // As with the other views, a GONE view returns before this point, so width and height keep
        // their last values.
        height = h;

        handler.post(new DispatchRunnable2(28, this));
    }

    public void setRecording(boolean isRecording) {
        if (isRecording) {
            textPaint.setColor(ThemeColors.recordingColor);
        } else {
            textPaint.setColor(ThemeColors.idleColor);
        }
        handler.post(new DispatchRunnable2(28, this));
    }

    public void setText(String text) {
        // The bounds are not recomputed for the new string.
        this.text = text;

        handler.post(new DispatchRunnable2(28, this));
    }
}
