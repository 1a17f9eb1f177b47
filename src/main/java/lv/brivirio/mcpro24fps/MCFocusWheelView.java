/*
 * Renders a partial ring control on the left of a square view and turns circular drags on it into
 * a zoom or manual-focus value, stored in CameraActivity's static fields. On DOWN, onTouchEvent
 * picks zoom or focus from CameraActivity state and records a reference angle and value in the
 * shared GestureTracker. On each MOVE it maps the angle change to a clamped new value and updates
 * the label text. Each step posts work to CameraActivity.backgroundExecutor: a WheelTask through
 * postRatioUpdate or postDistanceUpdate, and a ValueChangeTask for the attached listener with code
 * 1 on DOWN, 2 on MOVE and 0 on UP or CANCEL. setAuto and setZoom restyle the paints, and most
 * state changes post WheelTask(this, 0) on the main handler.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CameraActivity;
import unnamed.CameraMathUtils;
import unnamed.CameraSettingsController2;
import unnamed.GestureTracker;
import unnamed.SeekHandler;
import unnamed.SeekListener;
import unnamed.ThemeColors;
import unnamed.ValueChangeTask;
import unnamed.WheelTask;

public class MCFocusWheelView extends View {
    // Paint and rendering resources
    public final Paint circlePaint = new Paint(), arcPaint = new Paint(), dashPaint = new Paint(), thinArcPaint = new Paint(), labelBackgroundPaint = new Paint(), textPaint = new Paint();
    public final Rect textBounds = new Rect(), labelRect = new Rect();
    /**
     * strokeUnit is one twentieth of the height less 20dp and sets every stroke width; arcRadius
     * is the ring radius that keeps a full-width stroke inside that inset.
     */
    public final float strokeUnit, arcRadius;
    public final RectF arcBounds = new RectF();
    // Geometry/state
    public float startAngle = 135f, sweepAngle = 90f, indicatorAngle = 180f;
    /**
     * isAuto is initialised to true before the constructor body runs, so the constructor's checks
     * take the auto branches; setAuto(false) applies the manual styling.
     */
    public boolean isVertical = true, isAuto = true, isZoomed = false;
    public String text = "";
    public boolean textVisible = false;
    /**
     * onDraw clips to this width, so only the leftmost 110dp of the view is painted.
     */
    public final float labelWidth = CameraMathUtils.dpToPx(110);
    public final float centerX, centerY;
    public float textX = 0f, textY = 0f;
    /**
     * Holds the time of the last immediate post in updateAngles; only that branch updates it.
     */
    public long lastInvalidateTime = 0L;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * A single reused instance lets updateAngles cancel a pending delayed post with
     * removeCallbacks before scheduling it again.
     */
    public final WheelTask invalidateTask = new WheelTask(this, 1);
    // Gesture handling
    public final GestureTracker gestureState;
    // Pixel dimensions from dp
    public static final int SIZE_WIDTH = CameraMathUtils.dpToPx(340), SIZE_HEIGHT = CameraMathUtils.dpToPx(340);

    public MCFocusWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The centre comes from the fixed 340dp constants, not the measured size, so the ring does
        // not move if onMeasure receives a different exact size.
        this.centerX = SIZE_WIDTH / 2f;
        this.centerY = SIZE_HEIGHT / 2f;

        // Compute arc geometry based on height and stroke unit
        this.strokeUnit = (SIZE_HEIGHT - CameraMathUtils.dpToPx(20)) / 20f;
        // With SIZE_HEIGHT of 340 and dpToPx(20) of 20, strokeUnit is 320 / 20 = 16 and arcRadius
        // is 160 - 8 = 152.
        this.arcRadius = (SIZE_HEIGHT - CameraMathUtils.dpToPx(20)) / 2f - strokeUnit / 2f;
        float circumference = (float) (2f * arcRadius * Math.PI);
        // arcPaint's interval is a 3px mark plus a gap, repeated 16 times per full circumference;
        // dashPaint's interval is one 10px mark per circumference, so a short arc shows at most
        // one mark.
        arcPaint.setPathEffect(new android.graphics.DashPathEffect(new float[]{3f, circumference / 16f - 3f}, 0f));
        dashPaint.setPathEffect(new android.graphics.DashPathEffect(new float[]{10f, circumference - 10f}, 0f));

        // Stroke widths vary for the two UI modes
        if (isAuto) {
            // Auto strokes are one half, three quarters and one quarter of strokeUnit; setAuto
            // sets the same widths, so change both places together.
            arcPaint.setStrokeWidth(strokeUnit / 2f);
            dashPaint.setStrokeWidth(strokeUnit * 0.75f);
            thinArcPaint.setStrokeWidth(strokeUnit / 4f);
        } else {
            circlePaint.setStrokeWidth(strokeUnit - 2f);
            arcPaint.setStrokeWidth(strokeUnit);
            dashPaint.setStrokeWidth(strokeUnit * 1.5f);
            thinArcPaint.setStrokeWidth(strokeUnit);
        }

        circlePaint.setAntiAlias(true);
        arcPaint.setAntiAlias(true);
        dashPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        labelBackgroundPaint.setAntiAlias(true);
        textPaint.setTextSize(CameraMathUtils.dpToPx(12));
        arcPaint.setColor(ThemeColors.arcColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStyle(Paint.Style.STROKE);
        thinArcPaint.setStyle(Paint.Style.STROKE);
        labelBackgroundPaint.setColor(ThemeColors.labelBackgroundColor);
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ThemeColors.textColor);
        // Alpha is applied after setColor because setColor replaces the whole ARGB value, alpha
        // included.
        labelBackgroundPaint.setAlpha(125);

        // Place the label background near the top-left corner
        int left = CameraMathUtils.dpToPx(10);
        // With the same example numbers, labelRect is left 10, top 26, right 10 + round(320 × 0.22
        // = 70.4) = 80 and bottom 26 + round(24) = 50, which keeps it inside the 110px clip.
        int top = CameraMathUtils.dpToPx(10) + CameraMathUtils.dpToPx(16);
        int right = CameraMathUtils.dpToPx(10) + Math.round((SIZE_WIDTH - CameraMathUtils.dpToPx(20)) * 0.22f);
        int bottom = CameraMathUtils.dpToPx(10) + CameraMathUtils.dpToPx(16) + Math.round(strokeUnit * 1.5f);
        labelRect.set(left, top, right, bottom);

        // Arc bounds depend on the current UI mode
        if (isAuto) {
            // Auto bounds use a 20dp left inset and no bottom inset; manual bounds use 10dp
            // margins on every side. setAuto repeats both sets of values.
            arcBounds.set(CameraMathUtils.dpToPx(20) + strokeUnit / 2f, CameraMathUtils.dpToPx(10) + strokeUnit / 2f, SIZE_WIDTH - CameraMathUtils.dpToPx(10) - strokeUnit / 2f, SIZE_HEIGHT - strokeUnit / 2f);
        } else {
            arcBounds.set(CameraMathUtils.dpToPx(10) + strokeUnit / 2f, CameraMathUtils.dpToPx(10) + strokeUnit / 2f, SIZE_WIDTH - CameraMathUtils.dpToPx(10) - strokeUnit / 2f, SIZE_HEIGHT - CameraMathUtils.dpToPx(10) - strokeUnit / 2f);
        }
        // GestureTracker is created last and given this view; onTouchEvent reads its detector,
        // edgeLimit and wheel fields.
        this.gestureState = new GestureTracker(this);
    }

    // Update the arc angles; redraws are throttled to one per 16 ms.
    public final void updateAngles(float newStart, float newSweep, float newIndicator) {
        // Angles are Canvas degrees, measured clockwise from 3 o'clock. The defaults 135 and 90
        // span 135 to 225, which is the left side of the ring and the part onDraw's clip leaves
        // visible.
        this.startAngle = newStart;
        this.sweepAngle = newSweep;
        this.indicatorAngle = newIndicator;
        long now = System.currentTimeMillis();
        // Example: after an immediate post at t=0, calls at t=5 and t=10 each cancel and re-post
        // invalidateTask, so one delayed run lands near t=26; a call at t=20 passes the check and
        // posts at once.
        if (now - lastInvalidateTime < 16) {
            // Debounce invalidations to ~60 FPS
            uiHandler.removeCallbacks(invalidateTask);
            uiHandler.postDelayed(invalidateTask, 16);
        } else {
            lastInvalidateTime = System.currentTimeMillis();
            // The immediate path posts a fresh WheelTask rather than invalidateTask, so a later
            // removeCallbacks does not cancel it.
            uiHandler.post(new WheelTask(this, 0));
        }
    }

    // Post current distance to the background executor for processing.
    public final void postDistanceUpdate() {
        // The update is dropped when the executor is null or shut down; postRatioUpdate follows
        // the same rule.
        if (CameraActivity.backgroundExecutor != null && !CameraActivity.backgroundExecutor.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new WheelTask(this, 3));
        }
    }

    // Post current zoom ratio to the background executor for processing.
    public final void postRatioUpdate() {
        if (CameraActivity.backgroundExecutor != null && !CameraActivity.backgroundExecutor.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new WheelTask(this, 2));
        }
    }

    // Return vertical orientation flag.
    public boolean getVertical() {
        return isVertical;
    }

    // Stop any pending invalidations when detached.
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a pending invalidateTask is removed; fresh WheelTask instances posted elsewhere are
        // not.
        uiHandler.removeCallbacks(invalidateTask);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas == null) return;

        System.nanoTime();
        // Clip to the label width
        canvas.clipRect(0, 0, labelWidth, SIZE_HEIGHT);
        // Manual mode draws a full background ring
        if (!isAuto) canvas.drawCircle(centerX, centerY, arcRadius, circlePaint);
        // Thin arc
        canvas.drawArc(arcBounds, startAngle + 0.26f, sweepAngle, false, thinArcPaint);
        // Main value arc
        if (isAuto)
            canvas.drawArc(arcBounds, startAngle, sweepAngle + 0.26f, false, arcPaint);
        else
            canvas.drawCircle(centerX, centerY, arcRadius, arcPaint);
        // Small indicator dash at current angle
        canvas.drawArc(arcBounds, indicatorAngle, 3f, false, dashPaint);

        // Optional label: draw box with centered text
        if (textVisible) {
            // textX and textY were computed for labelRect in setText, so the text sits centred in
            // the box.
            canvas.drawRect(labelRect, labelBackgroundPaint);
            canvas.drawText(text, textX, textY, textPaint);
        }
        System.nanoTime();
    }

    // Size to 340dp square (dp converted to px)
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int finalWidth;
        // Each axis is measured separately. EXACTLY keeps the parent's size, AT_MOST takes the
        // smaller of 340dp and the limit, and UNSPECIFIED takes 340dp; for example, AT_MOST 300
        // gives 300 when 340dp is larger.
        if (widthMode == MeasureSpec.EXACTLY) finalWidth = widthSize;
        else {
            int desiredWidth = CameraMathUtils.dpToPx(340);
            finalWidth = widthMode == MeasureSpec.AT_MOST ? Math.min(desiredWidth, widthSize) : desiredWidth;
            // The spec is rewritten as EXACTLY so that super.onMeasure records the chosen size
            // rather than applying its own default.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int finalHeight;
        if (heightMode == MeasureSpec.EXACTLY) finalHeight = heightSize;
        else {
            int desiredHeight = CameraMathUtils.dpToPx(340);
            finalHeight = heightMode == MeasureSpec.AT_MOST ? Math.min(desiredHeight, heightSize) : desiredHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Capture values from state object for ergonomics
        GestureDetector gestureDetector = gestureState.detector;
        float limits = gestureState.edgeLimit;
        MCFocusWheelView view = gestureState.wheel;

        // No branch runs while touches are locked, and returning false leaves the event
        // unconsumed.
        if (CameraSettingsController2.touchLocked) return false;

        int action = event.getActionMasked();
        // The zoom wheel applies in zoom mode (zoomMode 1) and the capture format is not raw.
        // Otherwise the wheel drives focus only in manual focus mode and ignores touches in every
        // other state.
        if (CameraActivity.zoomMode.equals(1) && !CameraActivity.videoCodec.equals("raw")) {
            // Let the gesture detector see the event
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Dead zone check at corners
                if (event.getX() + event.getY() < limits || event.getX() + view.getHeight() - event.getY() < limits) {
                    // The two sums mark triangular dead zones at the top-left and bottom-left
                    // corners. A DOWN with x + y below edgeLimit, or with x + (height - y) below
                    // it, is refused, and MOVEs are then ignored until the next accepted DOWN.
                    gestureState.inside = false;
                    return false;
                } else gestureState.inside = true;
                // Setup interaction context
                gestureState.centerX = view.getWidth() / 2f;
                gestureState.centerY = view.getHeight() / 2f;
                gestureState.downX = event.getX();
                float downY = event.getY();
                gestureState.lastX = gestureState.downX;
                gestureState.lastY = downY;
                // The value at touch-down is the base to which every MOVE adds its angle change,
                // until a clamp resets it.
                gestureState.lastValue = (long) CameraActivity.rangeValue;
                double dx = gestureState.lastX - gestureState.centerX;
                double dy = gestureState.lastY - gestureState.centerY;
                double length = Math.sqrt(dy * dy + dx * dx);
                // acos(dy / length) is the angle between the touch and straight down from the
                // centre, from 0 to π. Mirror points left and right of the centre get the same
                // angle; a touch directly left of the centre gives π/2, and one straight above
                // gives π.
                gestureState.lastAngle = (float) Math.acos(dy / length);
                // Prepare initial label text: crop size or zoom factor
                if (!CameraActivity.rawEnabled && !CameraActivity.rawSensorEnabled)
                    view.setText(CameraActivity.cropRegion.width() + "x" + CameraActivity.cropRegion.height());
                else {
                    float scale = CameraMathUtils.computeScaledValue(CameraActivity.maxZoom, CameraActivity.minZoom, CameraActivity.zoomRatio, CameraActivity.wheelRange, CameraMathUtils.roundStop(CameraActivity.zoomStep), CameraActivity.rangeValue, CameraActivity.selectedPictureSize, CameraActivity.aspectMode);
                    // Rounds to two decimals; for example, 2.345 becomes round(234.5) = 235, then
                    // 2.35.
                    scale = Math.round(scale * 100f) / 100f;
                    view.setText("x" + scale);
                }
                view.setTextVisible(true);
                view.postRatioUpdate();
                // Inform listener the interaction started
                SeekListener mSeekListener = gestureState.listener;
                if (mSeekListener != null) {
                    if (!CameraActivity.backgroundExecutor.isShutdown()) {
                        // The DOWN branch returns true here and otherwise falls through to the
                        // final return true, so an accepted DOWN is consumed even with no
                        // listener.
                        CameraActivity.backgroundExecutor.execute(new ValueChangeTask((SeekHandler) mSeekListener, 1));
                        return true;
                    }
                }
            } else if ((gestureState.state != 2) && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                // End drag; notify listener
                view.setTextVisible(false);
                SeekListener mSeekListener = gestureState.listener;
                if (mSeekListener != null) {
                    if (!CameraActivity.backgroundExecutor.isShutdown()) {
                        CameraActivity.backgroundExecutor.execute(new ValueChangeTask((SeekHandler) mSeekListener, 0));
                    }
                }
                // State 0 marks that no drag is in progress. When state is 2 this branch is
                // skipped: UP or CANCEL then reaches the final return true without hiding the
                // label or notifying the listener.
                gestureState.state = 0;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Gesture started outside; ignore/require new DOWN
                if (!gestureState.inside) return false;
                float x = event.getX();
                float y = event.getY();
                double dx = x - gestureState.centerX;
                double dy = y - gestureState.centerY;
                double length = Math.sqrt(dy * dy + dx * dx);
                // Uses the same angle measure as on DOWN, so it can be compared with the stored
                // reference angle.
                float angleRadians = (float) Math.acos(dy / length);
                // Use the configured limits if set, else the full range
                long maxX;
                // A limit of -1 or less means unset, which gives the full 0 to wheelRange span.
                if (CameraActivity.zoomUpperLimit > -1) maxX = CameraActivity.zoomUpperLimit;
                else maxX = CameraActivity.wheelRange;
                long minX;
                if (CameraActivity.zoomLowerLimit > -1) minX = CameraActivity.zoomLowerLimit;
                else {
                    minX = 0;
                }
                // Angle-to-value mapping
                float deltaAngle = (float) Math.toDegrees(angleRadians - gestureState.lastAngle);
                // Example: with wheelSensitivity 90, a 9 degree turn gives 0.1; over a 0 to 1000
                // span that adds 100 to lastValue. The product is truncated toward zero to a long.
                deltaAngle /= CameraActivity.wheelSensitivity;
                CameraActivity.rangeValue = gestureState.lastValue + (long) (deltaAngle * (maxX - minX));
                // Clamp value and reset reference point when hitting limits
                if (CameraActivity.rangeValue > maxX) {
                    CameraActivity.rangeValue = maxX;
                    // Rebasing at the limit makes a turn back move the value at once, instead of
                    // first unwinding the angle turned past the limit.
                    gestureState.lastValue = maxX;
                    gestureState.lastAngle = angleRadians;
                } else if (CameraActivity.rangeValue < minX) {
                    CameraActivity.rangeValue = minX;
                    gestureState.lastValue = minX;
                    gestureState.lastAngle = angleRadians;
                }
                // Label shows the crop size or the zoom factor
                if (!CameraActivity.rawEnabled && !CameraActivity.rawSensorEnabled) {
                    // Compute crop rect for the new value
                    gestureState.cropRect = CameraSettingsController2.computeCropRect(CameraActivity.maxZoom, CameraActivity.zoomRatio, CameraActivity.wheelRange, CameraMathUtils.roundStop(CameraActivity.zoomStep), CameraActivity.rangeValue, CameraActivity.selectedPictureSize, CameraActivity.aspectMode, CameraActivity.videoCodec, CameraActivity.sensorSize);
                    // The crop rect from computeCropRect is kept in gestureState.
                    Size pictureSize = CameraMathUtils.matchAspectRatio(CameraActivity.selectedPictureSize, false);
                    int w = gestureState.cropRect.width();
                    // The height comes from the crop width and the picture aspect, not from
                    // cropRect. For example, width 2000 with a 4000x3000 picture gives round(0.5 ×
                    // 3000) = 1500, shown as 2000x1500, or 1500x2000 when vertical.
                    int h = Math.round(((float) gestureState.cropRect.width() / (float) pictureSize.getWidth()) * pictureSize.getHeight());
                    if (view.getVertical()) {
                        int swap = w;
                        w = h;
                        h = swap;
                    }
                    view.setText(w + "x" + h);
                } else {
                    float scale = CameraMathUtils.computeScaledValue(CameraActivity.maxZoom, CameraActivity.minZoom, CameraActivity.zoomRatio, CameraActivity.wheelRange, CameraMathUtils.roundStop(CameraActivity.zoomStep), CameraActivity.rangeValue, CameraActivity.selectedPictureSize, CameraActivity.aspectMode);
                    scale = Math.round(scale * 100f) / 100f;
                    view.setText("x" + scale);
                }
                view.postRatioUpdate();
                SeekListener mSeekListener = gestureState.listener;
                if (mSeekListener != null) {
                    if (!CameraActivity.backgroundExecutor.isShutdown()) {
                        CameraActivity.backgroundExecutor.execute(new ValueChangeTask((SeekHandler) mSeekListener, 2));
                    }
                }
                // State 1 marks a drag in progress, which lets the next UP or CANCEL end it.
                gestureState.state = 1;
                return true;
            }
        } else if (CameraActivity.focusMode.equals("manual")) {
            // This branch is reached only when the zoom test fails; any focus mode other than
            // manual returns false without consuming the event.
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Dead zone check at corners
                if (event.getX() + event.getY() < limits || event.getX() + view.getHeight() - event.getY() < limits) {
                    gestureState.inside = false;
                    return false;
                } else gestureState.inside = true;
                // Setup interaction context
                gestureState.centerX = view.getWidth() / 2f;
                gestureState.centerY = view.getHeight() / 2f;
                gestureState.lastX = event.getX();
                gestureState.lastY = event.getY();
                gestureState.lastValue = CameraActivity.focusValue;
                double dx = gestureState.lastX - gestureState.centerX;
                double dy = gestureState.lastY - gestureState.centerY;
                double length = Math.sqrt(dy * dy + dx * dx);
                gestureState.lastAngle = (float) Math.acos(dy / length);
                gestureState.distance = 0;
                // Camera reports focus in diopters (1/m); invert to meters
                if (CameraActivity.focusDistance > 0) gestureState.distance = 1f / (CameraActivity.focusDistance);
                // Pretty-print a human distance value
                if (gestureState.distance <= 0f) gestureState.distanceText = "∞";
                else if (gestureState.distance < 1f) gestureState.distanceText = "~" + (Math.round(gestureState.distance * 10000f) / 100f) + "cm";
                else gestureState.distanceText = "~" + (Math.round(gestureState.distance * 100f) / 100f) + "m";
                // Example: focusDistance 4 gives 0.25 m, which is under 1, so the label is
                // round(2500) / 100 = ~25.0cm; focusDistance 0.5 gives ~2.0m.
                view.setText(gestureState.distanceText);
                view.setTextVisible(true);
                view.postDistanceUpdate();

                SeekListener mSeekListener = gestureState.listener;
                if (mSeekListener != null) {
                    if (!CameraActivity.backgroundExecutor.isShutdown()) {
                        CameraActivity.backgroundExecutor.execute(new ValueChangeTask((SeekHandler) mSeekListener, 1));
                        return true;
                    }
                }
            } else if ((gestureState.state != 2) && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                // End drag; notify listener
                view.setTextVisible(false);
                SeekListener mSeekListener = gestureState.listener;
                if (mSeekListener != null) {

                    if (!CameraActivity.backgroundExecutor.isShutdown()) {
                        CameraActivity.backgroundExecutor.execute(new ValueChangeTask((SeekHandler) mSeekListener, 0));
                    }
                }
                gestureState.state = 0;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Gesture started outside; ignore/require new DOWN
                if (!gestureState.inside) return false;
                float x = event.getX();
                float y = event.getY();
                double dx = x - gestureState.centerX;
                double dy = y - gestureState.centerY;
                double length = Math.sqrt(dy * dy + dx * dx);
                float angleRad = (float) Math.acos(dy / length);
                long maxX, minX;
                if (CameraActivity.focusUpperLimit > -1) maxX = CameraActivity.focusUpperLimit;
                else maxX = CameraActivity.wheelRange;
                if (CameraActivity.focusLowerLimit > -1) minX = CameraActivity.focusLowerLimit;
                else minX = 0;
                float angleDeltaDegrees = (float) Math.toDegrees(angleRad - gestureState.lastAngle);
                angleDeltaDegrees /= CameraActivity.wheelSensitivity;
                // Uses the same angle-to-value mapping as zoom, but over the focus limits and into
                // focusValue, based on the focusValue stored at DOWN.
                CameraActivity.focusValue = gestureState.lastValue + (long) (angleDeltaDegrees * (maxX - minX));

                if (CameraActivity.focusValue > maxX) {
                    CameraActivity.focusValue = maxX;
                    gestureState.lastValue = maxX;
                    gestureState.lastAngle = angleRad;
                }
                if (CameraActivity.focusValue < minX) {
                    CameraActivity.focusValue = minX;
                    gestureState.lastValue = minX;
                    gestureState.lastAngle = angleRad;
                }
                // On MOVE the distance comes from the new focusValue through
                // computeNormalizedLevel, not from focusDistance as on DOWN. calibratedFocusRange
                // is used when focusCalibrated is set, and the level is inverted like a diopter
                // value.
                float level = CameraMathUtils.computeNormalizedLevel(CameraActivity.focusValue, CameraActivity.focusCalibrated ? CameraActivity.calibratedFocusRange : CameraActivity.focusRange, CameraActivity.minFocusDistance, CameraActivity.wheelRange, CameraMathUtils.roundStop(CameraActivity.focusStep));
                gestureState.distance = 0;
                if (level > 0f) gestureState.distance = 1f / level;
                if (gestureState.distance <= 0f) gestureState.distanceText = "∞";
                else if (gestureState.distance < 1f) gestureState.distanceText = "~" + ((float) Math.round(gestureState.distance * 10000f) / 100f) + "cm";
                else gestureState.distanceText = "~" + ((float) Math.round( gestureState.distance * 100f) / 100f) + "m";
                view.setText(gestureState.distanceText);
                view.postDistanceUpdate();
                SeekListener mSeekListener = gestureState.listener;
                if (mSeekListener != null) {
                    if (!CameraActivity.backgroundExecutor.isShutdown()) {
                        CameraActivity.backgroundExecutor.execute(new ValueChangeTask((SeekHandler) mSeekListener, 2));
                    }
                }
                gestureState.state = 1;
                return true;
            }
        } else return false;
        // Reached by an accepted DOWN with no listener or no running executor, and by any other
        // action in either mode, such as UP while state is 2.
        return true;
    }

    // Switch between auto and manual styling.
    public void setAuto(boolean auto) {
        isAuto = auto;
        Paint arcPaintTarget = arcPaint, dashPaintTarget = dashPaint, thinArcPaintTarget = thinArcPaint;
        float strokeWidth = strokeUnit;
        RectF bounds = arcBounds;

        // Reapplies bounds, colours, alphas and strokes for the chosen mode. Manual mode also
        // styles circlePaint, which onDraw uses only when isAuto is false.
        if (isAuto) {
            bounds.set(CameraMathUtils.dpToPx(20) + strokeWidth / 2f, CameraMathUtils.dpToPx(10) + strokeWidth / 2f, SIZE_WIDTH - CameraMathUtils.dpToPx(10) - strokeWidth / 2f, SIZE_HEIGHT - strokeWidth / 2f);
            dashPaintTarget.setColor(ThemeColors.autoIndicatorColor);
            dashPaintTarget.setAlpha(238);
            thinArcPaintTarget.setColor(ThemeColors.ringColor);
            thinArcPaintTarget.setAlpha(125);
            arcPaintTarget.setStrokeWidth(strokeWidth / 2f);
            dashPaintTarget.setStrokeWidth(strokeWidth * 0.75f);
            thinArcPaintTarget.setStrokeWidth(strokeWidth / 4f);
        } else {
            bounds.set(CameraMathUtils.dpToPx(10) + strokeWidth / 2f, CameraMathUtils.dpToPx(10) + strokeWidth / 2f, SIZE_WIDTH - CameraMathUtils.dpToPx(10) - strokeWidth / 2f, SIZE_HEIGHT - CameraMathUtils.dpToPx(10) - strokeWidth / 2f);
            int baseColor = ThemeColors.ringColor;
            circlePaint.setColor(baseColor);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setAlpha(125);
            dashPaint.setColor(ThemeColors.manualIndicatorColor);
            // In manual mode the thin arc colour follows isZoomed, matching setZoom.
            if (isZoomed) thinArcPaint.setColor(ThemeColors.zoomHighlightColor);
            else thinArcPaint.setColor(ThemeColors.focusHighlightColor);
            thinArcPaint.setAlpha(150);
            circlePaint.setStrokeWidth(strokeWidth - 2f);
            arcPaint.setStrokeWidth(strokeWidth);
            dashPaint.setStrokeWidth(strokeWidth * 1.5f);
            thinArcPaint.setStrokeWidth(strokeWidth);
        }
        uiHandler.post(new WheelTask(this, 0));
    }

    // Attach an external listener to gesture state.
    public void setOnSeekBarChangeListener(SeekListener mSeekListener) {
        // The listener is stored on gestureState. onTouchEvent casts it to SeekHandler, so it must
        // also be a SeekHandler.
        gestureState.listener = mSeekListener;
    }

    // Set the label text and center it inside the label box.
    public void setText(String newText) {
        this.text = newText;
        // getTextBounds gives the tight box of the glyphs, relative to the drawing origin.
        int length = newText.length();
        textPaint.getTextBounds(newText, 0, length, textBounds);
        // Example: with labelRect left 10 and width 70, and text bounds 30 wide starting 1px right
        // of the origin, textX is 10 + 35 - 15 - 1 = 29, so the glyphs span 30 to 60 around the
        // centre at 45. No redraw is posted here.
        textX = labelRect.left + labelRect.width() / 2f - textBounds.width() / 2f - textBounds.left;
        // Subtracting bounds.bottom shifts the baseline so the glyph box, not the baseline, is
        // centred vertically.
        textY = labelRect.top + labelRect.height() / 2f + textBounds.height() / 2f - textBounds.bottom;
    }

    // Show/hide text label.
    public void setTextVisible(boolean visible) {
        textVisible = visible;
        uiHandler.post(new WheelTask(this, 0));
    }

    // Toggle vertical orientation; triggers redraw.
    public void setVertical(boolean isVertical) {
        // In the shown code isVertical only swaps width and height in the crop-size label; onDraw
        // does not read it.
        this.isVertical = isVertical;
        uiHandler.post(new WheelTask(this, 0));
    }

    // Set zoom flag; adjusts the thin arc color in manual mode.
    public void setZoom(boolean zoom) {
        isZoomed = zoom;
        Paint paint = this.thinArcPaint;
        // In auto mode the zoom flag is stored, but the thin arc keeps ringColor; the flag shows
        // only after setAuto(false).
        if (isAuto) {
            paint.setColor(ThemeColors.ringColor);
            paint.setAlpha(125);
        } else {
            if (zoom) paint.setColor(ThemeColors.zoomHighlightColor);
            else paint.setColor(ThemeColors.focusHighlightColor);
            paint.setAlpha(150);
        }
        uiHandler.post(new WheelTask(this, 0));
    }
}
