/*
 * Draws one rounded-rectangle outline. Each setter changes the shared Paint, RectF or radius and
 * posts a ViewRunnable built with this view to a main-thread Handler.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ViewRunnable;
import unnamed.ThemeUtils;

public class TouchFocusView extends View {

    public final Paint paint;
    public RectF rectF;
    public float cornerRadius;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TouchFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // Bounds start empty and the color transparent, so nothing shows until setRect and a color
        // are applied.
        rectF = new RectF(new Rect(0, 0, 0, 0));
        cornerRadius = 2.0F;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.TRANSPARENT);
        // Only this later STROKE style takes effect, giving a 6 px outline.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public final void setCornerRadiusScale(float scale) {
        // Scales a base radius of 12, so a scale of 1.5 gives 18 px corners.
        cornerRadius = 12.0F * scale;
        int mainColor = ThemeUtils.getColor(getContext(), 2131034212);
        paint.setColor(mainColor);
        handler.post(new ViewRunnable(1, this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    public void setColor(int backgroundColor) {
        int color = ThemeUtils.getColor(getContext(), backgroundColor);
        paint.setColor(color);
        handler.post(new ViewRunnable(1, this));
    }

    public void setRect(Rect rect) {
        // Copies the bounds, so later edits to the caller's Rect don't move the outline.
        rectF = new RectF(rect);
        handler.post(new ViewRunnable(1, this));
    }
}
