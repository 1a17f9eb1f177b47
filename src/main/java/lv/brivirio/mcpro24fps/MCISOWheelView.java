package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.WheelUpdateTask;
import unnamed.TouchState;

/**
 * A circular iso / shutter speed / ev wheel control that can spin clockwise and anticlockwise.
 */
public class MCISOWheelView extends View {
    public final Paint trackPaint = new Paint();
    public final Paint dashPaint = new Paint();
    public float degrees = 0;
    public String text = "";
    public boolean textVisible = false;
    public final Rect bounds = new Rect();
    public final Paint fillPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WheelUpdateTask updateTask = new WheelUpdateTask(this, 1);
    public final float centerX;
    public float textX = 0;
    public float textY = 0;
    public final float radius;
    public final float centerY;
    public final TouchState touchState;
    public long lastPostTime = 0;
    public static final int WIDTH = unnamed.CameraMathUtils.dpToPx(150);
    public static final int HEIGHT = unnamed.CameraMathUtils.dpToPx(280);

    /**
     * Instantiates a new Wheel view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MCISOWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);

	// Geometry comes from the HEIGHT constant, not the measured size, so the drawing does not
	// follow the layout. The stroke is one fifteenth of HEIGHT: for a HEIGHT of 280 px it is about
	// 18.7 px.
	float strokeWidth = HEIGHT / 15f;
	centerY = HEIGHT / 2f;
	// The center sits near the left edge and the radius is far larger, so most of the circle's
	// left half lies outside the view.
	centerX = unnamed.CameraMathUtils.dpToPx(8);

	// Radius of the track, keeping the stroke inside the view
	        radius = centerY - (strokeWidth / 2);

	// Circumference
	float circumference = (float) (2 * radius * Math.PI);

	// Calculate desired dash length based on desired number of dashes
	float desiredNumberOfDashes = 8; // Desired number of dashes
	// The 3 px dash plus this gap makes one period equal to circumference / 8, so eight dashes fit
	// the circle. For a radius of 130 px the circumference is about 817, the period about 102 and
	// the gap about 99.
	float dashLength = (circumference / desiredNumberOfDashes)-3;

	// Set strokes paint
        trackPaint.setAntiAlias(true);
        dashPaint.setAntiAlias(true);
        // Set text paint
        fillPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(unnamed.CameraMathUtils.dpToPx(12));

        trackPaint.setColor(unnamed.ThemeColors.primary);
        trackPaint.setStyle(Paint.Style.STROKE);

        dashPaint.setColor(unnamed.ThemeColors.accent);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Set fill paint
        fillPaint.setColor(unnamed.ThemeColors.primary);
        fillPaint.setStyle(Paint.Style.FILL);
        // Set text paint
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(unnamed.ThemeColors.textColor);
        // Set paints alpha
	float TRACK_ALPHA = Math.round(255 * 0.49f);
	float DASH_ALPHA = Math.round(255 * 0.60f);
	float FILL_ALPHA = Math.round(255 * 0.49f);
	trackPaint.setAlpha((int) TRACK_ALPHA);
        dashPaint.setAlpha((int) DASH_ALPHA);
        fillPaint.setAlpha((int) FILL_ALPHA);

        // The track is 2 px thinner than the dashes, so the dashes cover its edges.
        trackPaint.setStrokeWidth(strokeWidth - 2);
        dashPaint.setStrokeWidth(strokeWidth);

	// Set dash path effect
        dashPaint.setPathEffect(new DashPathEffect(new float[]{3, dashLength}, 0));

        // Text box spanning from radius minus 45 dp to the right edge, and from the top to 1.2
        // stroke widths.
        int left = Math.round(radius) - unnamed.CameraMathUtils.dpToPx(45);
        int top = Math.round(strokeWidth * 1.20f);

        int right = WIDTH;
        bounds.set(left, 0, right, top);

        touchState = new TouchState(this);
    }

    /**
     * Getter for current rotation of the wheel.
     *
     * @return the current wheel rotation
     */
    public double getDegrees() {
        return degrees;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the shared delayed task is cancelled; immediate posts use fresh instances.
        handler.removeCallbacks(updateTask);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas == null) return;
	long start = System.nanoTime(); // Start time

        // Draw an un-scrolling track
        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        // Rotate the canvas to simulate the rotation
        canvas.save();
        // The rotation is negated, so raising degrees turns the dashes anticlockwise.
        canvas.rotate(-degrees, centerX, centerY);
	// Rotate the dash paint on an ever rotating bases
        canvas.drawCircle(centerX, centerY, radius, dashPaint);
        // Restore the rotation of the canvas
        canvas.restore();
        if (textVisible) {
            canvas.drawRect(bounds, fillPaint);
            canvas.drawText(text, textX, textY, textPaint);
        }
	long end = System.nanoTime(); // End time
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Non-EXACTLY specs become EXACTLY at the desired size, capped only under AT_MOST.
        if (widthMode != MeasureSpec.EXACTLY) {
            // Fall back to the desired width, capped by the parent's limit
            int desiredWidth = unnamed.CameraMathUtils.dpToPx(150);
	    widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                widthMode == MeasureSpec.AT_MOST
                    ? Math.min(desiredWidth, MeasureSpec.getSize(widthMeasureSpec))
                    : desiredWidth,
                MeasureSpec.EXACTLY
            );
        }


        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
	// Set the desired height to the alloted height for the view
           int desiredHeight = unnamed.CameraMathUtils.dpToPx(280);
	   heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                heightMode == MeasureSpec.AT_MOST
                    ? Math.min(desiredHeight, MeasureSpec.getSize(heightMeasureSpec))
                    : desiredHeight,
                MeasureSpec.EXACTLY
            );
	}
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        return touchState.handleTouchEvent(e);
    }

    /**
     * Sets the rotation of the wheel.
     *
     * @param degrees the rotation amount
     */
    public void setDegrees(float degrees) {
        this.degrees = degrees;

        // Check the time elapsed since the last post
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastPostTime;

        // At most one immediate post per 16 ms, about one frame at 60 Hz. Faster calls replace a
        // single trailing delayed update, so the last value is still drawn. lastPostTime changes
        // only on the immediate path.
        if (elapsedTime < 16) {
            // Schedule a delayed task if the elapsed time is less than 16 ms
            handler.removeCallbacks(updateTask);
            handler.postDelayed(updateTask, 16);
        } else {
            // Post the runnable immediately
            lastPostTime = System.currentTimeMillis();
            handler.post(new WheelUpdateTask(this, 0));
        }
    }


    /**
     * Sets the wheel change listener.
     *
     * @param listener the wheel change listener
     */
    public void setOnSeekBarChangeListener(unnamed.WheelChangeListener2 listener) {
        touchState.setOnSeekBarChangeListener(listener);
    }
    /**
     * Sets the center text.
     *
     * @param text the text displayed in the center of the wheel
     */
    public void setText(String text) {
        this.text = text;
        // Text must not be null. Subtracting the glyph offsets centers the ink inside bounds. No
        // redraw is requested here.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textX = bounds.left + bounds.width() / 2f - textBounds.width() / 2f - textBounds.left;
        textY = bounds.top + bounds.height() / 2f + textBounds.height() / 2f - textBounds.bottom;
    }

    /**
     * Sets the center text visibility.
     *
     * @param visible true if the text should be visible otherwise false
     */
    public void setTextVisible(boolean visible) {
        textVisible = visible;
        // Use handler to post invalidate call
        handler.post(new WheelUpdateTask(this,0));
    }

}
