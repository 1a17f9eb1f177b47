/*
 * Draws a composition overlay over a view. The overlay is one guide pattern chosen by type:
 * halves, thirds, quarters, golden-ratio lines, diagonals with perpendiculars, or a golden spiral.
 * With border on, the pattern sits inside a centered frame of a fixed aspect ratio and the area
 * outside is dimmed. onSizeChanged records the view size and calls computeCropSize, which sets the
 * frame size that drawGrid and onDraw then read. Each frame runs drawGrid twice, first with a
 * thick white paint, then a thin black one, and each setter stores its value and posts a
 * DispatchRunnable2 with this view to the main-thread handler.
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
import android.util.Size;
import android.view.View;

import unnamed.DispatchRunnable2;

public class GridView extends View {
    /**
     * Translucent black fill for the margins outside the crop frame; its alpha starts at 150 and
     * setBorder and setCrop set it to 190 when crop is on and 150 when it is off.
     */
    public final Paint dimPaint = new Paint();
	/**
	 * gridPaint and shadowPaint stroke the same geometry: the 3px white line is drawn first and
	 * the 1px black line on top, so each guide shows as a black core inside a white outline.
	 */
	public final Paint gridPaint = new Paint();
	public final Paint shadowPaint = new Paint();

    /**
     * Shared bounds for every spiral arc; each drawArc must follow its own arc.set call, since the
     * rectangle keeps the previous arc's values.
     */
    public final RectF arcRect = new RectF();

	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls a
	 * setter.
	 */
	public final Handler handler;

	/**
	 * Pattern selector read by drawGrid: values of 0 or below, or values its switch does not list,
	 * draw no guides; 6 to 9 choose the spiral orientation.
	 */
	public Integer type = 0;
	/**
	 * When true, guides are confined to the centered crop frame, the frame is outlined and the
	 * margins are dimmed; when false, the crop covers the whole view less 2 pixels.
	 */
	public Boolean border = false;
    public Boolean crop = false;

    /**
     * Aspect ratio of the crop frame as long side to short side; computeCropSize applies it in
     * either orientation, so 16:9 gives a 16:9 landscape frame or a 9:16 portrait frame.
     */
    public int proportionWidth = 16;
    public int proportionHeight = 9;

    /**
     * View size from the last onSizeChanged; the crop sizes are derived from it, and both pairs
     * together give the offsets that center the frame.
     */
    public float viewWidth = 0f;
    public float viewHeight = 0f;
    public float cropWidth = 0f;
    public float cropHeight = 0f;

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Grid lines paint
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStrokeWidth(3);
        gridPaint.setAlpha(200);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);

		// Grid shadow paint
		shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStrokeWidth(1);
        shadowPaint.setAlpha(200);
        shadowPaint.setStyle(Paint.Style.STROKE);

		// Dim paint
		dimPaint.setAntiAlias(true);
        dimPaint.setStyle(Paint.Style.FILL);
        dimPaint.setARGB(150, 0, 0, 0);

		handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Starts from the full view less 2 pixels and, only with border on, shortens whichever side is
     * too long for the ratio. The view size must be nonzero, otherwise the ratio divides by zero
     * and yields infinite or NaN sizes. Example for a 1920x1080 landscape view at 4:3: 1.78
     * exceeds 1.33, so cropWidth = round(1080*4/3)-2 = 1438 and cropHeight stays 1078; at 16:9 the
     * ratios are equal, so cropHeight = round(1920*9/16)-2 = 1078.
     */
    public final void computeCropSize() {
        cropWidth = viewWidth - 2;
        cropHeight = viewHeight - 2;

        if (!border) return;

        // Fit the crop frame to the proportions
        if (viewWidth >= viewHeight) {
            if ((viewWidth / viewHeight) > ((float) proportionWidth / (float) proportionHeight)) {
                cropWidth = Math.round(((viewHeight) * proportionWidth) / proportionHeight) - 2;
            } else {
                cropHeight = Math.round(((viewWidth) * proportionHeight) / proportionWidth) - 2;
            }
        } else {
            // Portrait example: 1080x1920 at 4:3 gives 1.78 > 1.33, so cropHeight =
            // round(1080*4/3)-2 = 1438 and cropWidth stays 1078.
            if ((viewHeight / viewWidth) > ((float) proportionWidth / (float) proportionHeight)) {
                cropHeight = Math.round(((viewWidth) * proportionWidth) / proportionHeight) - 2;
            } else {
                cropWidth = Math.round(((viewHeight) * proportionHeight) / proportionWidth) - 2;
            }
        }
    }

    /**
     * Draws the selected pattern in frame coordinates with the given paint, then, with border on,
     * outlines the frame in view coordinates. The save/restore pair scopes both the centering
     * translation and any spiral mirror or rotation, so neither affects the outline or later
     * drawing.
     */
    public final void drawGrid(Canvas canvas, Paint p) {
        canvas.save();
        if (border) {
            // Moves the origin to the frame's top-left corner, e.g. (1920-1438)/2 = 241 pixels in
            // from the left.
            canvas.translate((viewWidth - cropWidth) / 2, (viewHeight - cropHeight) / 2);
        }

        if (type > 0) {
            switch (type) {
                // One line through the middle of each axis; the far ends stop at size-1 so they
                // stay inside the frame.
                case 5:
                    canvas.drawLine(cropWidth / 2, 0, cropWidth / 2, cropHeight - 1, p);
                    canvas.drawLine(0, cropHeight / 2, cropWidth - 1, cropHeight / 2, p);
                    break;
                // Lines at one and two thirds of each side, e.g. x = 479.3 and 958.7 for a
                // 1438-wide frame.
                case 1:
                    canvas.drawLine(cropWidth / 3, 0, cropWidth / 3, cropHeight - 1, p);
                    canvas.drawLine((cropWidth * 2) / 3, 0, (cropWidth * 2) / 3, cropHeight - 1, p);
                    canvas.drawLine(0, cropHeight / 3, cropWidth - 1, cropHeight / 3, p);
                    canvas.drawLine(0, (cropHeight * 2) / 3, cropWidth - 1, (cropHeight * 2) / 3, p);
                    break;
                // Type 3 draws vertical lines at each quarter and only the middle horizontal line;
                // type 4 shares this code and adds horizontal lines at one and three quarters.
                case 3:
                case 4:
                    canvas.drawLine(cropWidth / 4, 0, cropWidth / 4, cropHeight - 1, p);
                    canvas.drawLine(cropWidth / 2, 0, cropWidth / 2, cropHeight - 1, p);
                    canvas.drawLine((cropWidth * 3) / 4, 0, (cropWidth * 3) / 4, cropHeight - 1, p);
                    canvas.drawLine(0, cropHeight / 2, cropWidth - 1, cropHeight / 2, p);
                    if (type.equals(4)) {
                        canvas.drawLine(0, cropHeight / 4, cropWidth - 1, cropHeight / 4, p);
                        canvas.drawLine(0, (cropHeight * 3) / 4, cropWidth - 1, (cropHeight * 3) / 4, p);
                    }
                    break;
                // Draws the bottom-left to top-right diagonal plus the perpendiculars dropped onto
                // it from the other two corners. With angle = atan2(w, h) and b = h*cos(angle),
                // the point (dx, h-dy) is the foot of the perpendicular from the top-left corner.
                // For w=300, h=400 the diagonal is 500 long, dx = 192 and dy = 256, and the foot
                // (192, 144) lies on the diagonal; the bottom-right perpendicular reuses these
                // offsets reflected through the centre.
                case 10:
                    double angle = Math.atan2(cropWidth, cropHeight);
                    double b = Math.cos(angle) * cropHeight;
                    float dx = (float) (Math.sin(angle) * b);
                    float dy = (float) (Math.cos(angle) * b);
                    canvas.drawLine(0, cropHeight - 1, cropWidth - 1, 0, p);
                    canvas.drawLine(0, 0, dx, cropHeight - dy, p);
                    canvas.drawLine(cropWidth - 1 - dx, dy - 1, cropWidth - 1, cropHeight - 1, p);
                    break;
                // Mirror image of type 10 about the vertical centre line: the main diagonal with
                // perpendiculars from the top-right and bottom-left corners, reusing the variables
                // declared under case 10.
                case 11:
                    angle = Math.atan2(cropWidth, cropHeight);
                    b = Math.cos(angle) * cropHeight;
                    dx = (float) (Math.sin(angle) * b);
                    dy = (float) (Math.cos(angle) * b);
                    canvas.drawLine(0, 0, cropWidth - 1, cropHeight - 1, p);
                    canvas.drawLine(cropWidth - 1, 0, cropWidth - 1 - dx, cropHeight - dy, p);
                    canvas.drawLine(dx, dy - 1, 0, cropHeight - 1, p);
                    break;
                // Lines at 1/2.618 and 1.618/2.618 of each side, about 0.382 and 0.618 of the way
                // across.
                case 2:
                    canvas.drawLine(cropWidth / 2.618f, 0, cropWidth / 2.618f, cropHeight - 1, p);
                    canvas.drawLine((cropWidth * 1.618f) / 2.618f, 0, (cropWidth * 1.618f) / 2.618f, cropHeight - 1, p);
                    canvas.drawLine(0, cropHeight / 2.618f, cropWidth - 1, cropHeight / 2.618f, p);
                    canvas.drawLine(0, (cropHeight * 1.618f) / 2.618f, cropWidth - 1, (cropHeight * 1.618f) / 2.618f, p);
                    break;
                case 6: // Golden spiral, mirrored or rotated per type
                case 7:
                case 8:
                case 9:
                    // Reorients the canvas about the frame centre so two drawing routines serve
                    // four spiral positions; whether a type mirrors, rotates or leaves the canvas
                    // alone also depends on orientation, since the portrait and landscape routines
                    // start their spirals in different corners.
                    switch (type) {
                        case 6:
                            if (cropWidth < cropHeight) canvas.scale(-1, 1, cropWidth * 0.5f, cropHeight * 0.5f);
                            break;
                        case 7:
                            if (cropWidth > cropHeight) {
                                canvas.scale(-1, 1, cropWidth * 0.5f, cropHeight * 0.5f);
                            } else {
                                canvas.rotate(180, cropWidth * 0.5f, cropHeight * 0.5f);
                            }
                            break;
                        case 8:
                            if (cropWidth > cropHeight) {
                                canvas.rotate(180, cropWidth * 0.5f, cropHeight * 0.5f);
                            } else {
                                canvas.scale(1, -1, cropWidth * 0.5f, cropHeight * 0.5f);
                            }
                            break;
                        case 9:
                            if (cropWidth > cropHeight) canvas.scale(1, -1, cropWidth * 0.5f, cropHeight * 0.5f);
                            break;
                    }

                    // Each step takes 0.618 of the remaining span as the next square and draws a
                    // quarter arc whose oval bounds are twice that square, so the chosen 90-degree
                    // sweep fills it, plus a line closing the square.
                    final float cHeight = cropHeight;
                    final float cWidth = cropWidth;
                    final RectF arc = arcRect;
                    float diagA, diagB, diagC;
                    if (cWidth < cHeight) {
                        //
                        // Golden spiral, portrait frame
                        //
                        // 1st square
                        diagA = cHeight * 0.618f;
                        // The top square spans the full width and 0.618 of the height; the oval is
                        // about 2w by 2*diagA and the 180-270 sweep is its top-left quarter.
                        arc.set(1, 1, cWidth * 2, diagA * 2);
                        canvas.drawArc(arc, 180, 90, false, p);
                        canvas.drawLine(0, diagA, cWidth, diagA, p);
                        // 2nd square
                        diagB = cHeight - diagA;
                        diagC = cWidth * 0.618f;
                        arc.set(1, cHeight - diagB * 2, diagC * 2, cHeight - 1);
                        canvas.drawArc(arc, 90, 90, false, p);
                        canvas.drawLine(diagC, cHeight - diagB, diagC, cHeight, p);
                        // 3rd square
                        float sideA = diagB * 0.618f;
                        float sideB = cWidth - diagC;
                        arc.set(cWidth - sideB * 2, cHeight - sideA * 2, cWidth - 1, cHeight - 1);
                        canvas.drawArc(arc, 0, 90, false, p);
                        canvas.drawLine(cWidth - sideB, cHeight - sideA, cWidth, cHeight - sideA, p);
                        // 4th square
                        diagA = cHeight - cHeight * 0.618f;
                        diagB = diagA - diagA * 0.618f;
                        diagC = sideB * 0.618f;
                        arc.set(cWidth - diagC * 2, cHeight * 0.618f, cWidth - 1, diagB * 2 + cHeight * 0.618f);
                        canvas.drawArc(arc, 270, 90, false, p);
                        canvas.drawLine(cWidth - diagC, cHeight * 0.618f, cWidth - diagC, cHeight * 0.618f + diagB, p);
                        // 5th square
                        sideA = cWidth - cWidth * 0.618f;
                        sideB = sideA - sideA * 0.618f;
                        arc.set(cWidth * 0.618f, cHeight * 0.618f, sideB * 2 + cWidth * 0.618f, diagB * 0.618f * 2 + cHeight * 0.618f);
                        canvas.drawArc(arc, 180, 90, false, p);
                        // 6th square (smallest)
                        diagA = cHeight - cHeight * 0.618f;
                        diagC = diagA - diagA * 0.618f;
                        arc.set(cWidth * 0.618f, cHeight - cHeight * 0.382f * 0.618f - (diagC - diagC * 0.618f) * 2,
                                sideB * 0.618f * 2 + cWidth * 0.618f, cHeight - 0.382f * cHeight * 0.618f);
                        canvas.drawArc(arc, 90, 90, false, p);
                    } else {
                        //
                        // Golden spiral, landscape frame
                        //
                        // 1st square
                        diagA = cWidth * 0.618f;
                        // The left square spans 0.618 of the width and the full height; for a
                        // 1000x618 frame that is a 618x618 square, with the arc sweeping the
                        // top-left quarter of a 1236x1236 oval.
                        arc.set(0, 1, diagA * 2, cHeight * 2);
                        canvas.drawArc(arc, 180, 90, false, p);
                        canvas.drawLine(diagA, 0, diagA, cHeight, p);
                        // 2nd square
                        diagB = diagA / 0.618f - diagA;
                        diagC = cHeight * 0.618f;
                        arc.set(cWidth - diagB * 2, 1, cWidth, diagC * 2);
                        canvas.drawArc(arc, 270, 90, false, p);
                        canvas.drawLine(cWidth * 0.618f, diagC, cWidth, diagC, p);
                        // 3rd square
                        float sideA = diagB * 0.618f;
                        float sideB = diagC / 0.618f - diagC;
                        arc.set(cWidth - sideA * 2, cHeight - sideB * 2, cWidth, cHeight);
                        canvas.drawArc(arc, 0, 90, false, p);
                        canvas.drawLine(cWidth - sideA, cHeight * 0.618f, cWidth - sideA, cHeight, p);
                        // 4th square
                        diagA = sideA / 0.618f - sideA;
                        diagB = sideB * 0.618f;
                        arc.set(cWidth * 0.618f, cHeight - diagB * 2, diagA * 2 + cWidth * 0.618f, cHeight);
                        canvas.drawArc(arc, 90, 90, false, p);
                        canvas.drawLine(cWidth * 0.618f, cHeight - diagB, cWidth - (cWidth - cWidth * 0.618f) * 0.618f, cHeight - diagB, p);
                        // 5th square
                        sideA = diagA * 0.618f;
                        sideB = diagB / 0.618f - diagB;
                        arc.set(cWidth * 0.618f, cHeight * 0.618f, sideA * 2 + cWidth * 0.618f, sideB * 2 + cHeight * 0.618f);
                        canvas.drawArc(arc, 180, 90, false, p);
                        // 6th square (smallest)
                        arc.set(cWidth - (cWidth - cWidth * 0.618f) * 0.618f - (sideA / 0.618f - sideA) * 2, cHeight * 0.618f,
                                cWidth - (cWidth - cWidth * 0.618f) * 0.618f, sideB * 0.618f * 2 + cHeight * 0.618f);
                        canvas.drawArc(arc, 270, 90, false, p);
                    }
            }
        }
        // After restore, the outline is drawn in untranslated view coordinates, centered with the
        // same offsets the translation used.
        canvas.restore();
        if (!border) return;
        canvas.drawRect((viewWidth - cropWidth) / 2, (viewHeight - cropHeight) / 2,
                viewWidth - ((viewWidth - cropWidth) / 2), viewHeight - ((viewHeight - cropHeight) / 2), p
        );
    }

    public boolean getBorder() {
        return border;
    }

    public boolean getCrop() {
        return crop;
    }

    public Size getProportions() {
        return new Size(proportionWidth, proportionHeight);
    }

    public int getType() {
        return type;
    }

    /**
     * Draws the guides twice so the 1px black pass lands on the 3px white pass, then, with border
     * on, covers the margins around the frame with dimPaint.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawGrid(canvas, gridPaint);
        drawGrid(canvas, shadowPaint);
        if (!border) return;
        // Left, top, right and bottom bands; for 1920x1080 with a 1438x1078 frame, the side bands
        // are 241 pixels wide and the top and bottom bands 1 pixel high.
        canvas.drawRect(0, 0, (viewWidth - cropWidth) / 2, viewHeight, dimPaint);
        canvas.drawRect(0, 0, viewWidth, (viewHeight - cropHeight) / 2, dimPaint);
        canvas.drawRect(viewWidth - ((viewWidth - cropWidth) / 2), 0, viewWidth, viewHeight, dimPaint);
        canvas.drawRect(0, viewHeight - ((viewHeight - cropHeight) / 2), viewWidth, viewHeight, dimPaint);
    }

	/**
	 * Stores the size and recomputes the frame before posting, so anything the posted work
	 * triggers reads the new crop values.
	 */
	@Override
    public final void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        super.onSizeChanged(w, h, oldwidth, oldheight);

        // Get size
        viewWidth = w;
        viewHeight = h;

        computeCropSize();
        handler.post(new DispatchRunnable2(8, this));
    }

    public void setBorder(boolean b) {
        border = b;
        if (crop) {
            dimPaint.setARGB(190, 0, 0, 0);
        } else {
            dimPaint.setARGB(150, 0, 0, 0);
        }
        handler.post(new DispatchRunnable2(8, this));
    }

    /**
     * crop only changes how dark the margins are: alpha 190 when on, 150 when off.
     */
    public void setCrop(boolean c) {
        crop = c;
        if (crop) {
            dimPaint.setARGB(190, 0, 0, 0);
        } else {
            dimPaint.setARGB(150, 0, 0, 0);
        }
        handler.post(new DispatchRunnable2(8, this));
    }

	/**
	 * Any int is accepted; values that drawGrid does not handle draw nothing.
	 */
	public void setType(int type) {
        this.type = type;
        handler.post(new DispatchRunnable2(8, this));
    }
}
