/*
 * Draws two perpendicular diagonal lines crossing at a point stored as fractions relX and relY of
 * the view's width and height, with a 30 px ring centred there. onSizeChanged records the size,
 * and updateCoordinates turns the fractions into clipped line endpoints and a ring box. onDraw
 * only reads those cached fields, so a new relX or relY shows only after updateCoordinates runs
 * again and the view redraws.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PointerInvalidator;

public class WBPointerView extends View {

    public final Paint ringPaint;
    public final Paint outlinePaint;
    public final Paint linePaint;
    public final RectF circleBounds;
    public float relX;
    public float relY;
    public float viewWidth;
    public float viewHeight;
    public float line1StartX;
    public float line1EndX;
    public float line2StartX;
    public float line2EndX;
    public float line1StartY;
    public float line1EndY;
    public float line2StartY;
    public float line2EndY;
    public final Handler handler;

    public WBPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint lineOutlinePaint = new Paint();
        linePaint = new Paint();
        circleBounds = new RectF();
        // The pointer starts at the centre; with both sizes zero every endpoint stays at 0 until
        // onSizeChanged supplies real dimensions.
        relX = 0.5F;
        relY = 0.5F;
        viewWidth = 0.0F;
        viewHeight = 0.0F;
        line1StartX = 0.0F;
        line1EndX = 0.0F;
        line2StartX = 0.0F;
        line2EndX = 0.0F;
        line1StartY = 0.0F;
        line1EndY = 0.0F;
        line2StartY = 0.0F;
        line2EndY = 0.0F;
        handler = new Handler(Looper.getMainLooper());

        lineOutlinePaint.setColor(Color.BLACK);
        lineOutlinePaint.setAlpha(200);
        lineOutlinePaint.setStyle(Paint.Style.STROKE);
        lineOutlinePaint.setStrokeWidth(0.7F);

        linePaint.setColor(Color.BLACK);
        // setAlpha must follow setColor because setColor also replaces alpha, and the reverse
        // order would leave the line fully opaque.
        linePaint.setAlpha(200);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.1F);

        ringPaint = new Paint();
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(12.0F);
        ringPaint.setAlpha(200);
        ringPaint.setStyle(Paint.Style.STROKE);

        outlinePaint = new Paint();
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStrokeWidth(3.0F);
        outlinePaint.setAlpha(200);
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    public final void updateCoordinates() {
        // Pixel position of the crossing: a 400×200 view at 0.5, 0.5 gives l = 200, w = 100.
        float l = viewWidth * relX;
        float w = viewHeight * relY;

        line1StartX = l - w;
        if (line1StartX < 0.0F) line1StartX = 0.0F;
        else line1StartX = Math.min(line1StartX, viewWidth);

        line1StartY = w - l;
        if (line1StartY < 0.0F) line1StartY = 0.0F;
        else line1StartY = Math.min(line1StartY, viewHeight);

        // End on the bottom or right edge: H - w + l = 300 and W - l + w = 300, clamped to 200,
        // give (300, 200).
        line1EndX = viewHeight - w + l;
        if (line1EndX < 0.0F) line1EndX = 0.0F;
        else line1EndX = Math.min(line1EndX, viewWidth);

        line1EndY = viewWidth - l + w;
        if (line1EndY < 0.0F) line1EndY = 0.0F;
        else line1EndY = Math.min(line1EndY, viewHeight);

        line2StartX = l - (viewHeight - w);
        if (line2StartX < 0.0F) line2StartX = 0.0F;
        else line2StartX = Math.min(line2StartX, viewWidth);

        line2StartY = w + l;
        if (line2StartY < 0.0F) line2StartY = 0.0F;
        else line2StartY = Math.min(line2StartY, viewHeight);

        // Its end on the top or right edge: w + l = 300 and w - (W - l) = -100, clamped to 0, give
        // (300, 0).
        line2EndX = w + l;
        if (line2EndX < 0.0F) line2EndX = 0.0F;
        else line2EndX = Math.min(line2EndX, viewWidth);

        line2EndY = w - (viewWidth - l);
        if (line2EndY < 0.0F) line2EndY = 0.0F;
        else line2EndY = Math.min(line2EndY, viewHeight);

        // A 30 px box centred on the point gives a 15 px ring radius, e.g. (185, 85) to (215,
        // 115).
        float w2 = (viewWidth * relX) - 15.0F;
        float h2 = (viewHeight * relY) - 15.0F;
        circleBounds.set(w2, h2, w2 + 30f, h2 + 30f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(line1StartX, line1StartY, line1EndX, line1EndY, linePaint);
        canvas.drawLine(line2StartX, line2StartY, line2EndX, line2EndY, linePaint);
        // The wide white ring goes first and the thin black stroke over the same oval; strokes are
        // centred on the path, so the black line sits mid-band.
        canvas.drawOval(circleBounds, ringPaint);
        canvas.drawOval(circleBounds, outlinePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sizes must be stored before updateCoordinates reads them, and the PointerInvalidator
        // is posted to the main-thread handler rather than run inline.
        viewWidth = (float) w;
        viewHeight = (float) h;
        updateCoordinates();
        handler.post(new PointerInvalidator(this, 0));
    }
}
