/*
 * Draws a vertical scroll wheel: horizontal tick lines placed as if on a turning drum, spaced,
 * shrunk and faded by the sine of their angle so the middle looks nearest. Progress lives on an
 * external scale (0..max) and a local one (external divided by progressScale). Setters and touch
 * both turn it into a rotation angle, post a ProgressUpdater on the main looper and notify the
 * listener. onDraw relies on contentHeight and lineLength from onSizeChanged, and the listener is
 * shared with the touch handler.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CameraActivity;
import unnamed.CameraMathUtils;
import unnamed.ExecutorTask;
import unnamed.OnWheelChangeListener;
import unnamed.ProgressUpdater;
import unnamed.StyleableAttrs;
import unnamed.WheelClickListener;
import unnamed.WheelFlingTask;
import unnamed.WheelTouchHandler;
import unnamed.WheelTouchTask;

public class WheelView extends View {

    /**
     * Radians between neighbouring ticks around the full circle; 60 ticks give 2π/60, about 0.105
     * rad.
     */
    public final double angleStep;
    public final WheelTouchHandler touchHandler;
    public OnWheelChangeListener listener;

    public final Paint linePaint, textPaint;
    /**
     * Pixel gap from each visible tick to the one before, rebuilt by every onDraw; a -1 in the
     * last slot means fewer ticks than slots are in view.
     */
    public final float[] offsets;
    public final float[] alphas;
    public final float[] scales;
    public int contentWidth;
    public int contentHeight;
    public double normalizedAngle;
    public int lineLength = 0;
    public float lengthRatio = 0.7f;
    public final int lineWidth;
    public final Rect textBounds;

    // Progress Count will be 100
    public int max = 100;
    // Current Progress
    public int progress = 0;

    /**
     * Divisor from external progress to the local value that drives the angle and drags; with 2,
     * external 100 is local 50.
     */
    public float progressScale = 1;
    // Number of drawn tick elements
    public int itemCount = 31;

    public int lineColor = Color.BLACK;
    public int highlightColor = Color.WHITE;
    public boolean showText = false;
    public String text = "";

    /**
     * max and progressScale are read first because setAngleFromProgress and the touch sensitivity
     * both depend on them.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read custom attributes from xml resources
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.WheelView);
        max = a.getInt(3, 100);
        progress = a.getInt(4, 0);
        progressScale = a.getFloat(5, 1);
        int tickCount = a.getInt(2, 60);
        lineColor = a.getColor(0, Color.BLACK);
        highlightColor = a.getColor(1, 0xffffe9dd);
        showText = a.getBoolean(8, false);
        text = a.getString(7);
        int textColor = a.getColor(9, Color.WHITE);
        lengthRatio = a.getFloat(6, 0.7f);
        a.recycle();

        // Only half of the ticks are visible at once
        itemCount = (tickCount / 2) + 1;

        setAngleFromProgress(Math.round(progress / progressScale));

        offsets = new float[itemCount]; // spacing to the previous line
        alphas = new float[itemCount]; // alpha: 1=visible 0=invisible
        scales = new float[itemCount]; // size: 1=full scale

        lineWidth = CameraMathUtils.dpToPx(2);

        angleStep = Math.PI * 2 / tickCount;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();

        textPaint.setColor(textColor);
        textPaint.setTextSize(CameraMathUtils.dpToPx(12));

        WheelTouchHandler touch = new WheelTouchHandler();
        touch.sensitivity = 0.5f;
        touch.scrollState = 0;
        touch.startY = 0.0f;
        touch.startProgress = 0;
        touch.flingTask = new WheelFlingTask(2, touch);
        touch.touchTask = new WheelTouchTask(3, touch);
        touch.view = this;
        touch.gestureDetector = new GestureDetector(getContext(), touch);
        // Progress change per pixel of drag
        touch.sensitivity = getMax() / 1000.0f / 2.0f;
        touchHandler = touch;

    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Above API 25 the ratio becomes the alpha channel, so 0.5 gives alpha 128; on older versions
     * the color stays opaque and each channel gains (1 - ratio) * 32, capped at 255, so black at
     * 0.5 becomes rgb(16,16,16).
     */
    public static int blendColor(int color1, float ratio) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return Color.argb(Math.round(ratio * 255), Color.red(color1), Color.green(color1), Color.blue(color1));
        } else {
            float scale = (1 - ratio) * 32;
            return Color.rgb(Math.min(255, (int) (Color.red(color1) + scale)), Math.min(255, (int) (Color.green(color1) + scale)), Math.min(255, (int) (Color.blue(color1) + scale)));
        }
    }

    public float angle = 0;

    /**
     * Maps local progress linearly onto one full turn in radians: with max 100, progress 25 gives
     * π/2.
     */
    public final void setAngleFromProgress(int progress) {
        angle = 360f * progress / (float) max;
        angle *= (float) (Math.PI / 180);
    }

    /**
     * Clamps external progress to [0, max]; the angle comes from the local value while the stored
     * field and the listener get the clamped external one.
     */
    public final void applyProgress(int progress, boolean fromUser) {
        if (progress > max) {
            progress = max;
        } else if (progress < 0) {
            progress = 0;
        }

        setAngleFromProgress(Math.round(progress / progressScale));
        handler.post(new ProgressUpdater(this, 0));

        this.progress = progress;

        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    // Progress bar state
    public void setProgress(int pg) {
        applyProgress(pg, false);
    }

    // Progress from touch handler
    public final void applyTouchProgress(int pg) {
        // Caps the local value at max / progressScale: with max 100 and progressScale 0.5 the cap
        // is 200, stored back as external 100.
        if (pg > max / progressScale) {
            pg = Math.round(max / progressScale);
        } else if (pg < 0) {
            pg = 0;
        }

        // Set Angle this many degrees for progress absolute from zero
        setAngleFromProgress(pg);
        handler.post(new ProgressUpdater(this, 1));

        this.progress = Math.round(pg * progressScale); // scaled back to external progress
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, true);
        }
    }

    /**
     * Math.round of a float quotient, so external 5 with scale 2 gives 3; drags start from this
     * value.
     */
    public int getLocalProgress() {
        return Math.round(progress / progressScale);
    }

    public int getMax(){
        return max;
    }

    public void setOnSeekBarChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
        touchHandler.listener = this.listener;
    }

    /**
     * Width falls back to 32 dp and height to 200 dp unless the parent gives an exact size; under
     * AT_MOST the default is capped by the parent size, and both specs become EXACTLY before the
     * superclass measures.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            int measureWidth = CameraMathUtils.dpToPx(32);
            if (widthMode == MeasureSpec.AT_MOST) {
                measureWidth = Math.min(measureWidth, parentWidth);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int measureHeight = CameraMathUtils.dpToPx(200);
            if (heightMode == MeasureSpec.AT_MOST) {
                measureHeight = Math.min(measureHeight, parentHeight);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final int textSpace = CameraMathUtils.dpToPx(24);

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A shown label takes textSpace off the top, so ticks fill only the area below; lineLength
        // is lengthRatio of the inner width, e.g. 100 px gives 70 px.
        contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        if (showText) {

            contentHeight -= textSpace;
        }

        lineLength = (int) (contentWidth * lengthRatio);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas == null) return;

        // The % result is lifted into [0, angleStep) because Java keeps the sign of a negative
        // dividend.
        final double zeroAngle = Math.PI / 2 - angle;
        // Angle of the first visible tick within one step
        normalizedAngle = zeroAngle % angleStep;
        if (normalizedAngle < 0) {
            normalizedAngle += angleStep;
        }

        float totalOffset = 0;

        int i = 0;
        double a = normalizedAngle;
        // The first gap uses half the angle from the edge and each later gap is sin(step/2 + a),
        // so gaps widen toward the middle. With 60 ticks and a start above zero, 29 more ticks fit
        // before π, using 30 slots and leaving a -1 in slot 30; a start of exactly zero fills all
        // 31.
        offsets[i++] = (float) Math.sin(a / 2);
        totalOffset += offsets[i - 1];
        while (a + angleStep <= Math.PI) {
            offsets[i++] = (float) Math.sin(angleStep / 2 + a);
            totalOffset += offsets[i - 1];
            a += angleStep;
        }
        // The gap from the last tick to the far edge counts toward the total but gets no slot.
        totalOffset += (float) Math.sin((a + Math.PI) / 2);
        // -1 marks the end of the used offsets
        if(i != offsets.length){
            offsets[offsets.length - 1] = -1;
        }
        // Scales the gaps to sum to contentHeight; the -1 marker is left alone so it still ends
        // the draw loop.
        float totalOffsetScale = contentHeight /totalOffset; // scale hemicycle to fit window

        for(a = 0;a<offsets.length;a++){
            if(offsets[(int)a] != -1){
                offsets[(int)a] = offsets[(int)a]* totalOffsetScale;
            }
        }

        for (i = 0, a = normalizedAngle; i < itemCount; i++, a += angleStep) {
            // Here alpha is the distance from the middle: 0 at a = π/2 and 1 at the edges, so
            // ticks run from visibility 1 at scale 1 down to 0.01 at scale 0.8.
            double alpha = 1 - Math.sin(a);
            alphas[i] = (float) (1 - (alpha * 0.99f)); // visible parts alpha
            scales[i] = (float) (1 - (alpha * 0.2f)); // 0.8-1.0 scale
        }

        // Draw elements
        float cx = getPaddingTop();
        // Draw the label above the ticks
        if (showText) {
            String draw =text;
            Paint paint = textPaint;
            paint.getTextBounds(draw, 0, draw.length(), textBounds);



            // The label is centred in the textSpace band and the ticks start below it.
            canvas.drawText(draw, (float)getWidth()/2 - (float) textBounds.width() / 2, getPaddingTop() + (float) textSpace / 2 + (float) textBounds.height() / 2, paint);
            cx+= textSpace;
        }

        for (i = 0; i < offsets.length; i++) {
            if (offsets[i] == -1) {
                return;
            }
            cx += offsets[i];
            float scale = scales[i];
            float alpha = alphas[i];
            float length = this.lineLength * scale;
            float cy;
            float startX = getPaddingLeft() + (contentWidth - length) / 2;
            float width = lineWidth * scale;
            Paint paint = linePaint;
            paint.setStrokeWidth(width);
            paint.setColor(blendColor(this.lineColor, alpha));
            // Each tick is a lineColor line, then a 1 px highlightColor line one stroke width
            // below, both centred in the content width.
            canvas.drawLine(startX, cy = cx, startX + length, cy, paint);
            paint.setStrokeWidth(1f);
            paint.setColor(blendColor(this.highlightColor, alpha));
            canvas.drawLine(startX, cy + width, startX + length, cy + width, paint);
        }
    }

    /**
     * Every event goes to the GestureDetector first, and every path returns true, so the view
     * keeps the whole gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        WheelTouchHandler touch = touchHandler;
        WheelView view = touch.view;
        touch.gestureDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touch.startY = e.getY();
            touch.startProgress = view.getLocalProgress();
            touch.stopFling();
            OnWheelChangeListener wheelListener = touch.listener;
            if (wheelListener != null) {
                // On ACTION_DOWN with a listener set, the view whose id matches the fixed id
                // queues an ExecutorTask while the background executor is not shut down, and
                // returns at once.
                WheelClickListener clickListener = (WheelClickListener) wheelListener;
                // Only one wheel of the layout starts background work on touch
                if (view.getId() == 2131232279 && !CameraActivity.backgroundExecutor.isShutdown()) {
                    CameraActivity.backgroundExecutor.execute(new ExecutorTask(clickListener, 1));
                    return true;
                }
            }
        } else {
            // While scrollState is 2, UP and CANCEL skip this branch and leave the state;
            // otherwise the listener hears tracking stopped and the state returns to 0.
            if (touch.scrollState != 2 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                OnWheelChangeListener wheelListener = touch.listener;
                if (wheelListener != null) {
                    wheelListener.onStopTrackingTouch(view);
                }
                touch.scrollState = 0;
                return true;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                // Dragging up gives a positive delta added to the progress held at ACTION_DOWN, so
                // position follows total distance from the first touch.
                float delta = touch.startY - e.getY();
                float start = touch.startProgress;
                view.applyTouchProgress(Math.round(delta * touch.sensitivity + start));
                touch.scrollState = 1;
            }
        }
        return true;
    }

    public void setText(String text) {
        this.text = text;
    }

    // Marks the wheel as holding a value the user set (the view's activated state).
    public void setActive(boolean active) {
        setActivated(active);
    }
}
