/*
 * Draws a "LUT" label whose area is split into a grey part and a coloured part, depending on mode.
 * computeRenders derives leftRect and rightRect from fullRect for the current mode. onDraw then
 * draws the grey background with dark text clipped to rightRect, followed by the coloured fill
 * with light text clipped to leftRect. Both passes place the same text at the same spot, so the
 * label changes colour where the two rectangles meet. onSizeChanged and setType both recompute the
 * rectangles and then post a DispatchRunnable2 to the main-looper handler.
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

public class LUTView extends View {

    /**
     * Expected to be 0–6; any other value leaves both rectangles and the paint colour exactly as
     * they were.
     */
    public int mode = 0;
    public float w = 0, h = 0;

    public final Paint heightPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    /**
     * Covers the view's full width but is 4 dp shorter than its height; it is set only in
     * onSizeChanged.
     */
    public final Rect fullRect = new Rect();
    public final Rect leftRect = new Rect();
    public final Rect rightRect = new Rect();

    public final Paint textPaint = new Paint();
    public final Paint textPaint2 = new Paint();
    public final Rect textBounds = new Rect();

    public final Handler handler = new Handler(Looper.getMainLooper());



    public LUTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setAntiAlias(true);
        textPaint2.setAntiAlias(true);
        heightPaint.setAntiAlias(true);
        heightPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.LTGRAY);
        textPaint.setTextSize(CameraMathUtils.dpToPx(12));
        textPaint2.setTextAlign(Paint.Align.LEFT);
        textPaint2.setColor(Color.DKGRAY);
        textPaint2.setTextSize(CameraMathUtils.dpToPx(12));
        heightPaint.setColor(Color.argb(175, 160, 0, 0));
        backgroundPaint.setColor(Color.argb(175, 160, 160, 160));
        // Measured once, because the label text never changes.
        textPaint.getTextBounds("LUT", 0, "LUT".length(), textBounds);
    }

    /**
     * Mode 0 shows everything grey; modes 1 and 4 show everything coloured; modes 2 and 5 colour
     * the left half; modes 3 and 6 colour the right half. Modes 1–3 use red and modes 4–6 use
     * cyan. Mode 0 leaves the colour untouched, but its leftRect is empty, so the colour is never
     * drawn.
     */
    public final void computeRenders() {


        switch(mode) {
            case 0:
                leftRect.set(0, 0, 0, 0);
                rightRect.set(fullRect.left, fullRect.top, fullRect.right, fullRect.bottom);
                break;
            case 1:
                leftRect.set(fullRect.left, fullRect.top, fullRect.right, fullRect.bottom);
                rightRect.set(0, 0, 0, 0);
                heightPaint.setColor(Color.argb(175, 160, 0, 0));
                break;
            case 2:
                // Integer division: with a width of 101, width/2 is 50, so the left rectangle
                // spans 0–51 and the right spans 50–101, overlapping by one pixel.
                leftRect.set(fullRect.left, fullRect.top, fullRect.right - fullRect.width() / 2, fullRect.bottom);
                rightRect.set(fullRect.left + fullRect.width() / 2, fullRect.top, fullRect.right, fullRect.bottom);
                heightPaint.setColor(Color.argb(175, 160, 0, 0));
                break;
            case 3:
                leftRect.set(fullRect.left + fullRect.width() / 2, fullRect.top, fullRect.right, fullRect.bottom);
                rightRect.set(fullRect.left, fullRect.top, fullRect.right - fullRect.width() / 2, fullRect.bottom);
                heightPaint.setColor(Color.argb(175, 160, 0, 0));
                break;
            case 4:
                leftRect.set(fullRect.left, fullRect.top, fullRect.right, fullRect.bottom);
                rightRect.set(0, 0, 0, 0);
                heightPaint.setColor(Color.argb(175, 0, 160, 160));
                break;
            case 5:
                leftRect.set(fullRect.left, fullRect.top, fullRect.right - fullRect.width() / 2, fullRect.bottom);
                rightRect.set(fullRect.left + fullRect.width() / 2, fullRect.top, fullRect.right, fullRect.bottom);
                heightPaint.setColor(Color.argb(175, 0, 160, 160));
                break;
            case 6:
                leftRect.set(fullRect.left + fullRect.width() / 2, fullRect.top, fullRect.right, fullRect.bottom);
                rightRect.set(fullRect.left, fullRect.top, fullRect.right - fullRect.width() / 2, fullRect.bottom);
                heightPaint.setColor(Color.argb(175, 0, 160, 160));
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // save and restore confine each clip to its own background-and-text pair; without them,
        // the second clip would intersect the first.
        canvas.save();
        canvas.clipRect(rightRect);
        canvas.drawRect(fullRect, backgroundPaint);
        // Centred on w and the reduced h, so the text sits in the middle of fullRect rather than
        // of the whole view.
        canvas.drawText("LUT", fullRect.left + w / 2f - textBounds.width() / 2f - textBounds.left, fullRect.top + h / 2f + textBounds.height() / 2f - textBounds.bottom, textPaint2);
        canvas.restore();
        canvas.save();
        canvas.clipRect(leftRect);
        canvas.drawRect(fullRect, heightPaint);
        canvas.drawText("LUT", fullRect.left + w / 2f - textBounds.width() / 2f - textBounds.left, fullRect.top + h / 2f + textBounds.height() / 2f - textBounds.bottom, textPaint);
        canvas.restore();
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (getVisibility() == View.GONE) {
            return;
        }

        this.w = w;
        // Removes 4 dp from the bottom of the drawn area.
        this.h = h - CameraMathUtils.dpToPx(4);


        fullRect.set(0, 0, (int)this.w, (int)this.h);

        computeRenders();

        handler.post(new DispatchRunnable2(13, this));

    }

    public void setType(int newType) {
        mode = newType;
        // Recomputes the rectangles right away; until the posted runnable runs, the view shows the
        // old split.
        computeRenders();

        handler.post(new DispatchRunnable2(13, this));
    }
}
