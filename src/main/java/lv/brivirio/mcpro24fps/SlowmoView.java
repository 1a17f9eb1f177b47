/*
 * Shows a short centered label, "Off" by default, with its baseline lowered by 1 dp. The text is
 * measured on each draw, so a new value from setText is centered correctly. Both onSizeChanged and
 * setText return early when the view is GONE and otherwise post a ViewRunnable built from 0 and
 * this view to a main-looper handler.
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
import unnamed.ThemeColors;
import unnamed.ViewRunnable;

public class SlowmoView extends View {

    public String text = "Off";
    public final Paint textPaint;
    public final Rect textBounds = new Rect();
    public float width = 0, height = 0;
    /**
     * Added to the computed baseline in onDraw, so the label sits 1 dp lower than exact vertical
     * centering.
     */
    public final float baselineOffset = CameraMathUtils.dpToPx(1.0F);
    public final Handler handler;

    public SlowmoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ThemeColors.textColor);
        textPaint.setTextSize(CameraMathUtils.dpToPx(12.0F));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Measured here rather than in setText, so the bounds always belong to the current string.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, (width / 2) - (textBounds.width() / 2.0F) - textBounds.left, ((height / 2) + (textBounds.height() / 2.0F) - textBounds.bottom + baselineOffset), textPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        //Don't bother if visibility is gone
        if (getVisibility() == View.GONE)
            return;

        width = w;
        height = h;

        handler.post(new ViewRunnable(0, this));
    }

    public void setText(String text) {
        // Stored before the visibility check, so a GONE view still keeps the latest text; only the
        // post is skipped.
        this.text = text;
        //Don't bother if visibility is gone
        if (getVisibility() == View.GONE)
            return;

        handler.post(new ViewRunnable(0, this));
    }
}
