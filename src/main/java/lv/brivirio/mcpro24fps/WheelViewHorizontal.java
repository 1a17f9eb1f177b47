/*
 * Draws the horizontal form of the tick wheel: vertical tick lines spread across the width with
 * drum-like spacing, size and fading, an optional label band on the left, and a dimming factor
 * used when disabled. Progress moves between the external scale and the local one (divided by
 * progressScale) as in the vertical wheel, turning into a rotation angle and a posted
 * HorizontalProgressUpdater. Horizontal drags turn the wheel; with lockAxis set, a drag first
 * settles on one axis, and vertical movement is reported through onVerticalScroll instead of
 * turning the wheel.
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

import unnamed.CameraMathUtils;
import unnamed.HorizontalProgressUpdater;
import unnamed.OnWheelHorizontalChangeListener;
import unnamed.StyleableAttrs;
import unnamed.WheelFlingTask;
import unnamed.WheelHorizontalTouchHandler;
import unnamed.WheelTouchTask;

public class WheelViewHorizontal extends View {

    public final double angleStep;
    public final WheelHorizontalTouchHandler touchHandler;
    public OnWheelHorizontalChangeListener listener;

    public final Paint linePaint, textPaint;
    /**
     * Pixel gap along x from each visible tick to the one before, rebuilt by onDraw and ended by
     * -1 when a slot is left over.
     */
    public final float[] offsets;
    public final float[] alphas;
    public final float[] scales;
    public int contentWidth;
    public int contentHeight;
    public double normalizedAngle;
    public int lineLength;
    public float lengthRatio = 0.7f;
    public final int lineWidth;
    public final Rect textBounds;

    // Progress Count will be 100
    public int max = 100;
    // Current Progress
    public int progress = 0;

    /**
     * External progress divided by this gives the local value used for the angle and for drags.
     */
    public float progressScale = 1;
    // Number of drawn tick elements
    public int itemCount = 31;

    public int lineColor = Color.BLACK;
    public int highlightColor = Color.WHITE;
    public boolean showText = false;
    public String text = "";
    /**
     * Multiplies each tick's visibility: 1 when enabled, 0.3 after setEnabled(false).
     */
    public float dimFactor = 1f;

    public WheelViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read custom attributes from xml resources
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.WheelViewHorizontal);
        max = a.getInt(3, 100);
        progress = a.getInt(4, 0);
        progressScale = a.getFloat(5, 1);
        int tickCount = a.getInt(2, 60);
        lineColor = a.getColor(0, Color.BLACK);
        highlightColor = a.getColor(1, 0xffffe9dd);
        showText = a.getBoolean(9, false);
        text = a.getString(8);
        int textColor = a.getColor(10, Color.WHITE);
        lengthRatio = a.getFloat(6, 0.7f);
        // Held in a local because the touch handler does not exist yet; it is copied onto the
        // handler after construction.
        boolean lockAxis = a.getBoolean(7,false);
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

        WheelHorizontalTouchHandler touch = new WheelHorizontalTouchHandler();
        touch.sensitivity = 0.5f;
        touch.scrollState = 0;
        touch.startX = 0.0f;
        touch.downX = 0.0f;
        touch.startY = 0.0f;
        touch.downY = 0.0f;
        touch.currentX = 0.0f;
        touch.currentY = 0.0f;
        touch.startProgress = 0;
        touch.touchEnabled = true;
        // Reset here, then replaced by the attribute value once the handler is stored.
        touch.lockAxis = false;
        touch.verticalPossible = false;
        touch.horizontalPossible = false;
        touch.flingTask = new WheelFlingTask(1, touch);
        touch.touchTask = new WheelTouchTask(2, touch);
        touch.view = this;
        touch.gestureDetector = new GestureDetector(getContext(), touch);
        // Progress change per pixel of drag
        touch.sensitivity = getMax() / 1000.0f / 2.0f;
        touchHandler = touch;
        this.touchHandler.lockAxis = lockAxis;

    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Above API 25 the ratio is the alpha channel (0.3 rounds to 77); below, the color stays
     * opaque and each channel gains (1 - ratio) * 32, capped at 255.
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
    public final void setAngleFromProgress(int progress) {
        // The sign is the reverse of the vertical wheel's; with max 100, progress 50 gives -π.
        angle = -360f * progress / (float) max;
        angle *= (float) (Math.PI / 180);
    }

    /**
     * Clamps external progress to [0, max], derives the angle from the local value, and stores and
     * reports the clamped external value.
     */
    public final void applyProgress(int progress, boolean fromUser) {
        if (progress > max) {
            progress = max;
        } else if (progress < 0) {
            progress = 0;
        }

        setAngleFromProgress(Math.round(progress / progressScale));
        handler.post(new HorizontalProgressUpdater(this, 0));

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
        // Local values above max / progressScale are capped; with max 100 and scale 2 the cap is
        // 50, stored back as external 100.
        if (pg > max / progressScale) {
            pg = Math.round(max / progressScale);
        } else if (pg < 0) {
            pg = 0;
        }

        // Set Angle this many degrees for progress absolute from zero
        setAngleFromProgress(pg);

        handler.post(new HorizontalProgressUpdater(this, 1));

        this.progress = Math.round(pg * progressScale); // scaled back to external progress
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, true);
        }
    }

    /**
     * Math.round of the float quotient, so external 5 with scale 2 gives 3.
     */
    public int getLocalProgress() {
        return Math.round(progress / progressScale);
    }

    public int getMax(){
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public void setOnSeekBarChangeListener(OnWheelHorizontalChangeListener listener) {
        this.listener = listener;
        touchHandler.listener = this.listener;
    }

    /**
     * Defaults are swapped from the vertical wheel: 200 dp wide and 32 dp high unless sized
     * exactly, capped by the parent under AT_MOST.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            int measureWidth = CameraMathUtils.dpToPx(200);
            if (widthMode == MeasureSpec.AT_MOST) {
                measureWidth = Math.min(measureWidth, parentWidth);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int measureHeight = CameraMathUtils.dpToPx(32);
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
        contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // The label takes textSpace from the left of the width, while tick length is lengthRatio
        // of the inner height.
        if (showText) {
            contentWidth -= textSpace;
        }

        lineLength = (int) (contentHeight * lengthRatio);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas == null) return;

        // The first visible tick's angle on the half circle, wrapped into [0, angleStep) since %
        // keeps the sign of a negative value.
        final double zeroAngle = Math.PI / 2 - angle;
        // Angle of the first visible tick within one step
        normalizedAngle = zeroAngle % angleStep;
        if (normalizedAngle < 0) {
            normalizedAngle += angleStep;
        }

        float totalOffset = 0;

        int i = 0;
        double a = normalizedAngle;
        // Same gap rule as the vertical wheel: a half-angle first gap, sin(step/2 + a) between
        // ticks, and a trailing gap to the far edge counted only in the total.
        offsets[i++] = (float) Math.sin(a / 2);
        totalOffset += offsets[i - 1];
        while (a + angleStep <= Math.PI) {
            offsets[i++] = (float) Math.sin(angleStep / 2 + a);
            totalOffset += offsets[i - 1];
            a += angleStep;
        }
        totalOffset += (float) Math.sin((a + Math.PI) / 2);
        // -1 marks the end of the used offsets
        if(i != offsets.length){
            offsets[offsets.length - 1] = -1;
        }

        // Gaps are scaled to sum to contentWidth; a slot holding -1 is left unchanged.
        float totalOffsetScale = contentWidth /totalOffset; // scale hemicycle to fit window

        for(a = 0;a<offsets.length;a++){
            if(offsets[(int)a] != -1){
                offsets[(int)a] = offsets[(int)a]* totalOffsetScale;
            }
        }

        // At a = π/2 a tick is mid-wheel with visibility 1 and scale 1; at the ends these fall to
        // 0.01 and 0.8.
        for (i = 0, a = normalizedAngle; i < itemCount; i++, a += angleStep) {
            double alpha = 1 - Math.sin(a);
            alphas[i] = (float) (1 - (alpha * 0.99f)); // visible parts alpha
            scales[i] = (float) (1 - (alpha * 0.2f)); // 0.8-1.0 scale
        }

        // Draw elements
        float cx = getPaddingLeft();
        if (showText) {

            // A null label is drawn as empty text, centred in the textSpace band, and the ticks
            // start right of it.
            String draw = text == null ? "" : text;
            Paint paint = textPaint;
            paint.getTextBounds(draw, 0, draw.length(), textBounds);

            canvas.drawText(draw, cx + (float) textSpace / 2 - (float) textBounds.width() / 2, (float)getHeight()/2 - (float) textBounds.height() / 2, paint);
            cx+= textSpace;
        }

        for (i = 0; i < offsets.length; i++) {
            if (offsets[i] == -1) {
                return;
            }
            cx += offsets[i];
            float scale = scales[i];
            // dimFactor lowers all ticks together, so a middle tick on a disabled wheel gets 0.3
            // instead of 1.
            float alpha = alphas[i] * this.dimFactor;
            float length = this.lineLength * scale;
            float cy;
            float startY = getPaddingTop() + (contentHeight - length) / 2;
            float width = lineWidth * scale;
            Paint paint = linePaint;
            paint.setStrokeWidth(width);
            paint.setColor(blendColor(this.lineColor, alpha));
            canvas.drawLine(cx, cy = startY, cx, startY + length, paint);
            paint.setStrokeWidth(1f);
            paint.setColor(blendColor(this.highlightColor, alpha));
            canvas.drawLine(cx - 3f, cy, cx - 3f, startY + length, paint);
        }
    }

    /**
     * Events are ignored while touchEnabled is false, but every path returns true so the view
     * still takes the gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        WheelHorizontalTouchHandler touch = touchHandler;
        WheelViewHorizontal view = touch.view;
        if (touch.touchEnabled) {
            touch.gestureDetector.onTouchEvent(e);
            int action = e.getActionMasked();
            // ACTION_DOWN fixes the drag origin, stops any fling, reports the start of tracking
            // and opens both axes for the lock logic.
            if (action == MotionEvent.ACTION_DOWN) {
                touch.downX = touch.startX = e.getX();
                touch.downY = touch.startY = e.getY();
                touch.startProgress = view.getLocalProgress();
                touch.stopFling();
                OnWheelHorizontalChangeListener wheelListener = touch.listener;
                if (wheelListener != null) {
                    wheelListener.onStartTrackingTouch(view);
                }
                touch.verticalPossible = true;
                touch.horizontalPossible = true;
                return true;
            }
            // While scrollState is 2 this branch is skipped on UP and CANCEL; otherwise tracking
            // ends, both axes close and the state returns to 0.
            if (touch.scrollState != 2 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                OnWheelHorizontalChangeListener wheelListener = touch.listener;
                if (wheelListener != null) {
                    wheelListener.onStopTrackingTouch(view);
                }
                touch.verticalPossible = false;
                touch.horizontalPossible = false;
                touch.scrollState = 0;
                return true;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                touch.currentX = e.getX();
                // Until one axis wins, startX and startY both follow the finger, so the wheel
                // holds still and the vertical distance reported stays 0. Moving half the view
                // height sideways first closes the vertical axis; moving a full height up or down
                // first closes the horizontal one. A 96 px tall view locks horizontal after 48 px
                // sideways.
                if (touch.lockAxis) {
                    // Decide whether the gesture turns the wheel or moves vertically
                    touch.currentY = e.getY();
                    if (touch.horizontalPossible) {
                        if (Math.abs(touch.currentX - touch.downX) < view.getHeight() / 2.0f && touch.verticalPossible) {
                            touch.startX = touch.currentX;
                            touch.startProgress = view.getLocalProgress();
                        } else {
                            // Horizontal has won: startY keeps following the finger, so every
                            // later vertical delta is 0.
                            touch.startY = touch.currentY;
                            touch.verticalPossible = false;
                        }
                    }
                    if (touch.verticalPossible) {
                        if (Math.abs(touch.currentY - touch.downY) < view.getHeight() && touch.horizontalPossible) {
                            touch.startY = touch.currentY;
                        } else {
                            // Vertical has won: startX keeps following the finger, so the drag
                            // delta stays 0 and the wheel holds startProgress while the vertical
                            // distance grows.
                            touch.startX = touch.currentX;
                            touch.horizontalPossible = false;
                        }
                    }
                }
                // Measured from startX, so dragging right raises progress from startProgress.
                float delta = touch.currentX - touch.startX;
                float start = touch.startProgress;
                view.applyTouchProgress(Math.round(delta * touch.sensitivity + start));
                touch.scrollState = 1;
                if (touch.lockAxis) {
                    OnWheelHorizontalChangeListener wheelListener = touch.listener;
                    if (wheelListener != null) {
                        // Positive when the finger has moved up from startY.
                        wheelListener.onVerticalScroll(view, touch.startY - touch.currentY);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Switches the touch handler's event handling on or off and sets dimFactor to 1 or 0.3.
     */
    @Override
    public void setEnabled(boolean enabled) {
        touchHandler.touchEnabled = enabled;
        if(enabled){
            this.dimFactor = 1.0f;
        }else{
            this.dimFactor = 0.3f;
        }

        // Redraw with the new dimming
        HorizontalProgressUpdater progressUpdater = new HorizontalProgressUpdater(this, 0);
        handler.post(progressUpdater);
    }

    public void setText(String text) {
        this.text = text;
    }
}
