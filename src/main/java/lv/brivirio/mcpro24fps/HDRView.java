/*
 * Shows one centered line of text, "HDR" by default, in the theme text colour at 12dp.
 * onSizeChanged stores the size and onDraw reads it to centre the text's measured glyph box.
 * setText and size changes post a DispatchRunnable2 with this view to the main-thread handler, and
 * both skip the post while the view is GONE.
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

public class HDRView extends View
{
    public String text = "HDR";
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();

    public float viewWidth = 0f;
    public float viewHeight = 0f;

	public final Handler handler;
    public HDRView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Text paint
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ThemeColors.textColor);
        textPaint.setTextSize(CameraMathUtils.dpToPx(12f));

		handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The text is stored even while GONE; it must not be null because onDraw calls text.length().
     */
    public void setText(String text)
    {
        this.text = text;
        if (getVisibility() == GONE) return;
        handler.post(new DispatchRunnable2(9, this));
    }

	/**
	 * Centres the glyph box rather than the advance. Example: in a 100x40 view with bounds left 1,
	 * top -9, right 21 and bottom 0, x = 50-10-1 = 39 and the baseline y = 20+4.5-0 = 24.5.
	 */
	@Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(
                        text,
                        (viewWidth / 2) - (textBounds.width() / 2f) - textBounds.left,
                        (viewHeight / 2) + (textBounds.height() / 2f) - textBounds.bottom,
                        textPaint
                       );
    }

	@Override
    public final void onSizeChanged(int w, int h, int oldwidth, int oldheight)
    {
        super.onSizeChanged(w, h, oldwidth, oldheight);
        // While GONE the size is not stored, so viewWidth and viewHeight keep their previous
        // values.
        if (getVisibility() == GONE) return;

        viewWidth = w;
        viewHeight = h;

		handler.post(new DispatchRunnable2(9, this));
    }
};
