/*
 * Draws red, green, blue and gray curves as a custom Android view. setCurves stores the curves and
 * throttles the DispatchRunnable2 task it posts to a main-thread Handler. setRange and
 * onSizeChanged first recompute the guide line, boxes and label through updateLayout, then post
 * the same kind of task. onDraw fills the area under each colour curve with additive blending,
 * outlines each with a dashed stroke, draws the gray curve as a white line over a wider black one,
 * then adds the dashed diagonal guide and the range label. All geometry uses the viewWidth and
 * viewHeight last recorded in onSizeChanged.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CameraMathUtils;
import unnamed.DispatchRunnable2;

public class CurveView extends View {
    /**
     * Each curve is a flat array of x,y pairs with both values in 0..1, x growing rightward and y
     * upward. The length must be even because onDraw reads curve[i+1] for every even i. The
     * default {0, 1} is a single point at the top-left corner.
     */
    public float[] grayCurve = new float[]{0, 1};
    public float[] redCurve = new float[]{0, 1};
    public float[] greenCurve = new float[]{0, 1};
    public float[] blueCurve = new float[]{0, 1};

    public final Paint labelBackgroundPaint = new Paint();
    public final Paint whiteStrokePaint = new Paint();
    public final Paint redDashPaint = new Paint();
    public final Paint greenDashPaint = new Paint();
    public final Paint blueDashPaint = new Paint();
    public final Paint blackStrokePaint = new Paint();
    public final Path path = new Path();
    public final Paint guidePaint = new Paint();
    public final Paint redFillPaint = new Paint();
    public final Paint greenFillPaint = new Paint();
    public final Paint blueFillPaint = new Paint();
    /**
     * Time of the last immediate post from setCurves, used for the 83 ms throttle; deferred posts
     * don't update it.
     */
    public long lastInvalidateTime = 0;
    public boolean drawing = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can cancel a deferred post before the next one. The
     * immediate posts use new instances, which this removal can't reach.
     */
    private final Runnable pendingRedraw = new DispatchRunnable2(6, this);

    /**
     * 0 selects the default full-height layout, 1 the limited layout and 2 the full layout; any
     * other value falls back to the default layout and label.
     */
    public int range = 0;
    public final Paint labelPaint = new Paint();
    public final Paint labelOutlinePaint = new Paint();
    public float viewWidth = 0;
    public float viewHeight = 0;
    public String labelText = "Full";
    public float labelX = 0;
    public float labelY = 0;
    /**
     * Endpoints of the diagonal guide, drawn from (0, lineStartY) to (viewWidth, lineEndY).
     */
    public float lineStartY, lineEndY;
    public final RectF topBox = new RectF(0, 0, 0, 0);
    public final RectF bottomBox = new RectF(0, 0, 0, 0);
    public final Paint topBoxPaint = new Paint();
    public boolean hideLabels = false;
    public String defaultLabel = "Default";
    public String limitedLabel = "Limited";
    public String fullLabel = "Full";

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        labelBackgroundPaint.setAntiAlias(true);
        labelBackgroundPaint.setColor(Color.argb(255, 90, 90, 90));
        labelBackgroundPaint.setStyle(Paint.Style.FILL);

        redDashPaint.setStyle(Paint.Style.STROKE);
        redDashPaint.setPathEffect(new DashPathEffect(new float[]{20, 5}, 0));
        redDashPaint.setStrokeWidth(3);
        redDashPaint.setColor(Color.argb(255, 200, 0, 0));

        greenDashPaint.setStyle(Paint.Style.STROKE);
        greenDashPaint.setPathEffect(new DashPathEffect(new float[]{20, 5}, 0));
        greenDashPaint.setStrokeWidth(3);
        greenDashPaint.setColor(Color.argb(255, 0,  200, 0));

        blueDashPaint.setStyle(Paint.Style.STROKE);
        blueDashPaint.setPathEffect(new DashPathEffect(new float[]{20, 5}, 0));
        blueDashPaint.setStrokeWidth(3);
        blueDashPaint.setColor(Color.argb(255, 0,  0, 200));

        whiteStrokePaint.setColor(Color.argb(255, 255, 255, 255));
        whiteStrokePaint.setStyle(Paint.Style.STROKE);
        whiteStrokePaint.setStrokeWidth(3);

        blackStrokePaint.setColor(Color.argb(255, 0, 0, 0));
        blackStrokePaint.setStyle(Paint.Style.STROKE);
        blackStrokePaint.setStrokeWidth(5);

        guidePaint.setColor(Color.BLACK);
        guidePaint.setPathEffect(new DashPathEffect(new float[]{3,8}, 0));
        guidePaint.setStrokeWidth(3);

        Paint guideBackgroundPaint = new Paint();
        guideBackgroundPaint.setColor(Color.BLACK);

        redFillPaint.setColor(Color.argb(255, 255, 0, 0));
        redFillPaint.setStyle(Paint.Style.FILL);
        // ADD mode sums each fill into the pixels already drawn, so where the red, green and blue
        // areas overlap their colours combine toward white.
        redFillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));

        greenFillPaint.setColor(Color.argb(255, 0, 255, 0));
        greenFillPaint.setStyle(Paint.Style.FILL);
        greenFillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));

        blueFillPaint.setColor(Color.argb(255, 0, 0, 255));
        blueFillPaint.setStyle(Paint.Style.FILL);
        blueFillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));

        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(CameraMathUtils.dpToPx(10.0f));

        labelOutlinePaint.setAntiAlias(true);
        labelOutlinePaint.setStyle(Paint.Style.STROKE);
        labelOutlinePaint.setTextAlign(Paint.Align.LEFT);
        labelOutlinePaint.setColor(Color.BLACK);
        labelOutlinePaint.setTextSize(CameraMathUtils.dpToPx(10.0f));
        labelOutlinePaint.setStrokeWidth(1);

        Paint topBoxBackgroundPaint = new Paint();
        topBoxBackgroundPaint.setAntiAlias(true);
        topBoxBackgroundPaint.setColor(Color.argb(128, 0, 0, 0));
        topBoxBackgroundPaint.setStyle(Paint.Style.FILL);

        topBoxPaint.setColor(Color.BLACK);
        topBoxPaint.setStyle(Paint.Style.STROKE);
        topBoxPaint.setStrokeWidth(3);

        // Layout is computed here while viewWidth and viewHeight are still 0, so every box and
        // line is degenerate until onSizeChanged supplies a real size.
        updateLayout();
    }

    /**
     * The arrays are stored by reference, so later changes by the caller show up on the next draw.
     */
    public final void setCurves(float[] red, float[] green, float[] blue, float[] gray, boolean hideLabels) {
        grayCurve = gray;
        redCurve = red;
        greenCurve = green;
        blueCurve = blue;
        this.hideLabels = hideLabels;

        // While the view is GONE the curves are still stored, but nothing is posted.
        if (getVisibility() == GONE) return;
        // Redraws are limited to one per 83 ms. Calls inside that window still store the new
        // curves and schedule a single redraw for the end of the window.
        long elapsed = System.currentTimeMillis() - lastInvalidateTime;
        // For example, a call 30 ms after the last immediate post cancels any pending one and
        // reposts it 53 ms later. A burst of calls therefore yields one deferred post, and that
        // post sees the newest curves.
        if (elapsed < 83) {
            handler.removeCallbacks(pendingRedraw);
            handler.postDelayed(pendingRedraw, 83 - elapsed);
            return;
        }
        // Only this branch advances lastInvalidateTime.
        lastInvalidateTime = System.currentTimeMillis();
        handler.post(new DispatchRunnable2(6, this));
    }

    /**
     * The new strings take effect only at the next updateLayout call, from setRange or
     * onSizeChanged, because labelText is copied from them there.
     */
    public final void setLabels(String defaultLabel, String limitedLabel, String fullLabel) {
        this.defaultLabel = defaultLabel;
        this.limitedLabel = limitedLabel;
        this.fullLabel = fullLabel;
    }

    public final void updateLayout() {
        labelText = defaultLabel;

        // Default layout: topBox is inset 1.5 px, half of topBoxPaint's 3 px stroke, so its
        // outline stays inside the view. bottomBox has zero width at the bottom edge, and the
        // guide runs from bottom-left to top-right.
        topBox.set(1.5f, 0, viewWidth - 1.5f, viewHeight - 1.5f);
        bottomBox.set(0, viewHeight, 0, 1 + viewHeight);
        lineStartY = viewHeight ;
        lineEndY = 0;

        if (range == 1) {
            labelText = limitedLabel;
            float st = 1.5f;
            // With viewHeight 1000, topBox spans y 141.18 to 935.75, bottomBox covers the band
            // from 937.25 down to 1000, and the guide runs from 937.25 up to 141.18.
            topBox.set(st, viewHeight - viewHeight*0.85882354f, viewWidth-st, viewHeight - viewHeight*0.0627451f-st);
            bottomBox.set(0, viewHeight - viewHeight*0.0627451f, viewWidth, viewHeight);
            lineStartY = viewHeight-0.0627451f*viewHeight;
            lineEndY = viewHeight - viewHeight*0.85882354f;
        }
        else if (range == 2) {
            labelText = fullLabel;
            float st = 1.5f;
            // These fractions lie outside 0..1, so with viewHeight 1000 lineStartY is 1073.06 and
            // lineEndY is -164.38. Both guide ends fall outside the view, and only the middle of
            // the guide is visible.
            topBox.set(st, viewHeight - viewHeight*1.1643835f, viewWidth-st, viewHeight - viewHeight*-0.07305936f-st);
            bottomBox.set(0, viewHeight - viewHeight*-0.07305936f, viewWidth, viewHeight);
            lineStartY = viewHeight- -0.07305936f*viewHeight;
            lineEndY = viewHeight-1.1643835f*viewHeight;
        }

        Paint.FontMetrics labelMetrics = labelPaint.getFontMetrics();
        // descent - ascent is the full line height, so subtracting descent leaves -ascent, which
        // puts the text's top at y = 0.
        float labelHeight = labelMetrics.descent - labelMetrics.ascent;
        labelX = 10.0f;
        labelY = labelHeight-labelMetrics.descent;
        // For range 1 the label moves down to the top of topBox; the other ranges keep it at the
        // top of the view.
        if (range == 1) labelY = viewHeight - 0.85882354f*viewHeight + labelY;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Re-entrancy guard: a nested call returns at once, and the finally block clears the flag
        // even if drawing throws.
        if (drawing) return;
        drawing = true;
        try {
            super.onDraw(canvas);

            boolean showGuide = false;

            Path path = this.path;

            // Fills the region under the red curve. The path starts at bottom-left and follows the
            // points. It then runs to the top one pixel past the right edge, down to bottom-right
            // and back to the start, closing the shape.
            if (redCurve != null) {
                showGuide = true;
                path.reset();
                path.moveTo(0, viewHeight);
                int size;
                float lastX = -1;
                // Points that round to the same pixel column as the previous point are skipped, so
                // only the first point in each column is used; lastX starts at -1, so the first
                // point is always kept. With viewWidth 200, x values 0.501 and 0.502 both round to
                // 100, and the second point is dropped.
                for(int i = 0, x; i < (size = redCurve.length); i+=2) {
                    x = Math.round(viewWidth * redCurve[i]);
                    if(x != lastX) {
                        // y is flipped so that 1 maps to the top: with viewHeight 200, a value of
                        // 0.25 gives y = 150.
                        path.lineTo(x, Math.round(viewHeight - redCurve[i+1] * viewHeight));
                    }

                    lastX = x;
                }
                path.lineTo(viewWidth+1, 0);
                path.lineTo(viewWidth+1, viewHeight);
                path.lineTo(0, viewHeight);
                path.close();
                canvas.drawPath(path, redFillPaint);
            }
            if (greenCurve != null) {
                showGuide = true;
                path.reset();
                path.moveTo(0, viewHeight);
                int size;
                float lastX = -1;
                for(int i = 0, x; i < (size = greenCurve.length); i+=2) {
                    x = Math.round(viewWidth * greenCurve[i]);
                    if(x != lastX) {
                        path.lineTo(x, Math.round(viewHeight - greenCurve[i+1] * viewHeight));
                    }

                    lastX = x;
                }

                path.lineTo(viewWidth+1, 0);
                path.lineTo(viewWidth+1, viewHeight);
                path.lineTo(0, viewHeight);
                path.close();

                canvas.drawPath(path, greenFillPaint);
            }
            if (blueCurve != null) {
                showGuide = true;
                path.reset();
                path.moveTo(0, viewHeight);
                int size;
                float lastX = -1;
                for(int i = 0, x; i < (size = blueCurve.length); i+=2) {
                    x = Math.round(viewWidth * blueCurve[i]);
                    if(x != lastX) {
                        path.lineTo(x, Math.round(viewHeight - blueCurve[i+1] * viewHeight));
                    }

                    lastX = x;
                }
                path.lineTo(viewWidth+1, 0);
                path.lineTo(viewWidth+1, viewHeight);
                path.lineTo(0, viewHeight);
                path.close();

                canvas.drawPath(path, blueFillPaint);
            }
            // This second pass draws the dashed colour outlines on top of all three fills. The
            // path is left open, so the dashes trace only the curve from the bottom-left start
            // point.
            if (redCurve != null) {
                showGuide = true;
                path.reset();
                path.moveTo(0, viewHeight);
                int size;
                float lastX = -1;
                for(int i = 0, x; i < (size = redCurve.length); i+=2) {
                    x = Math.round(viewWidth * redCurve[i]);
                    if(x != lastX) {
                        path.lineTo(x, Math.round(viewHeight - redCurve[i+1] * viewHeight));
                    }

                    lastX = x;
                }
                canvas.drawPath(path, redDashPaint);
            }
            if (greenCurve != null) {
                showGuide = true;
                path.reset();
                path.moveTo(0, viewHeight);
                int size;
                float lastX = -1;
                for(int i = 0, x; i < (size = greenCurve.length); i+=2) {
                    x = Math.round(viewWidth * greenCurve[i]);
                    if(x != lastX) {
                        path.lineTo(x, Math.round(viewHeight - greenCurve[i+1] * viewHeight));
                    }

                    lastX = x;
                }
                canvas.drawPath(path, greenDashPaint);
            }
            if (blueCurve != null) {
                showGuide = true;
                path.reset();
                path.moveTo(0, viewHeight);
                int size;
                float lastX = -1;
                for(int i = 0, x; i < (size = blueCurve.length); i+=2) {
                    x = Math.round(viewWidth * blueCurve[i]);
                    if(x != lastX) {
                        path.lineTo(x, Math.round(viewHeight - blueCurve[i+1] * viewHeight));
                    }

                    lastX = x;
                }
                canvas.drawPath(path, blueDashPaint);
            }
            if (grayCurve != null) {
                showGuide = true;
                int size;
                float lastX = -1;
                path.reset();
                path.moveTo(0, viewHeight);
                for(int i = 0, x; i < (size = grayCurve.length); i+=2) {
                    x = Math.round(viewWidth * grayCurve[i]);
                    if(x != lastX) {
                        path.lineTo(x, Math.round(viewHeight - grayCurve[i+1] * viewHeight));
                    }

                    lastX = x;
                }
                // The same path is stroked 5 px black, then 3 px white, leaving a 1 px black
                // border on each side of the white line.
                canvas.drawPath(path, blackStrokePaint);

                //Draw white line
                lastX = -1;
                path.reset();
                path.moveTo(0, viewHeight);
                for(int i = 0, x; i < (size = grayCurve.length); i+=2) {
                    x = Math.round(viewWidth * grayCurve[i]);
                    if(x != lastX) {
                        path.lineTo(x, Math.round(viewHeight - grayCurve[i+1] * viewHeight));
                    }

                    lastX = x;
                }
                canvas.drawPath(path, whiteStrokePaint);
            }

            // The guide and label appear only when at least one curve is non-null; with all four
            // null this method draws nothing.
            if(showGuide) {
                canvas.drawLine(0, lineStartY, viewWidth, lineEndY, guidePaint);
                if (!hideLabels) {
                    canvas.drawRect(bottomBox, labelBackgroundPaint);
                    canvas.drawRect(topBox, topBoxPaint);
                    // White fill first, then the 1 px black stroke over it, so each glyph gets an
                    // outline.
                    canvas.drawText(labelText, labelX, labelY, labelPaint);
                    canvas.drawText(labelText, labelX, labelY, labelOutlinePaint);
                }
            }
        }
        finally {
            drawing = false;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes reported while the view is GONE are not recorded. The previous viewWidth and
        // viewHeight stay in use until a later size change arrives while the view is visible.
        if(getVisibility() == GONE) return;
        viewWidth = w;
        viewHeight = h;
        updateLayout();
        handler.post(new DispatchRunnable2(6, this));
    }

    /**
     * Unlike setCurves, this posts without throttling and regardless of visibility.
     */
    public void setRange(int r) {
        range = r;
        updateLayout();
        handler.post(new DispatchRunnable2(6, this));
    }
}
