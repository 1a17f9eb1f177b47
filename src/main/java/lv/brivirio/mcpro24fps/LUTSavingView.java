/*
 * Draws a large text string centred in the view, in the theme text colour at 32 dp. Its bounds are
 * measured once, in the constructor, from the initial "100%". setText replaces the string and
 * posts a DispatchRunnable2 to the main-looper handler, but it does not measure again, so centring
 * keeps using the bounds of "100%".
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

public class LUTSavingView extends View {

    public float w = 0, h = 0;
    public final Paint textPaint = new Paint();
    public String newtext = "100%";
    public final Rect textBounds = new Rect();

    public final Handler handler = new Handler(Looper.getMainLooper());


    public LUTSavingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ThemeColors.textColor);
        textPaint.setTextSize(CameraMathUtils.dpToPx(32));
        // Measured once here; onDraw reuses these bounds for every later string.
        textPaint.getTextBounds(newtext, 0, newtext.length(), textBounds);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = newtext;
        // Centres using the stored width and height; for example, w 200 with a bounds width of 80
        // gives x = 100 − 40 = 60.
        canvas.drawText(text, w / 2f - textBounds.width() / 2f, h / 2f + textBounds.height() / 2f, textPaint);
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // While GONE, the stored size is left unchanged and nothing is posted.
        if (getVisibility() == View.GONE) {
            return;
        }

        this.w = w;
        this.h = h;

        handler.post(new DispatchRunnable2(12, this));


    }

    /**
     * Any string is accepted; its position comes from the bounds measured in the constructor.
     */
    public void setText(String txt) {
        newtext = txt;
        handler.post(new DispatchRunnable2(12, this));
    }
}
