/*
 * Shows a dropped-frame count as text inside a filled bar pinned to the right edge. setDrops
 * stores the number, builds a string of zeros of the same length, and posts an InvalidateTask.
 * onDraw sizes the bar from the zeros' bounds plus 8 dp of padding on each side, so the bar width
 * changes only when the digit count does. The first setDrops call switches both paints to the
 * alert colors.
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

import java.util.Collections;

import unnamed.CameraMathUtils;
import unnamed.InvalidateTask;
import unnamed.ThemeColors;

public class RecordingDropsView extends View {
	public float viewWidth = 0;
	public float viewHeight = 0;
	public final Rect barRect = new Rect();
	public final Paint barPaint = new Paint();
	public final Paint textPaint = new Paint();
	public String dropsText = "0";
	public String placeholderText = "0";
	public final Rect textBounds = new Rect();
	public final Handler handler;
	public boolean firstUpdate = true;

	public RecordingDropsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler(Looper.getMainLooper());
		textPaint.setAntiAlias(true);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.FILL);
		barPaint.setColor(ThemeColors.BAR_FILL);

		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setColor(ThemeColors.BAR_TEXT);
		textPaint.setTextSize(CameraMathUtils.dpToPx(14));
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		String ph = placeholderText;
		textPaint.getTextBounds(ph, 0, ph.length(), textBounds);

		float paddingPx = CameraMathUtils.dpToPx(8);

		// For a three-digit count the bar is as wide as "000" plus 16 dp, measured leftward from
		// viewWidth.
		int left = (int) (viewWidth - textBounds.width() - paddingPx * 2);
		int right = (int) viewWidth;

		int top = 0;
		int bottom = (int) viewHeight;

		barRect.set(left, top, right, bottom);
		canvas.drawRect(barRect, barPaint);

		String dt = dropsText;
		// textBounds.right is left plus width, so this reduces to the bar's center minus half the
		// zeros' width minus their left bearing. That centers text the size of the placeholder.
		float x = barRect.left + barRect.width()/2f + textBounds.width()/2f - textBounds.right;
		float y = barRect.top + barRect.height()/2f + textBounds.height()/2f - textBounds.bottom;
		canvas.drawText(dt, x, y, textPaint);
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (getVisibility() == View.GONE)
			return;

		viewWidth = w;
		viewHeight = h;

		handler.post(new InvalidateTask(this,0));
	}

	public void setDrops(int value) {
		if (firstUpdate) {
			// Runs once per view, even for a value of 0; later calls leave the colors alone.
			setRed(true);
			firstUpdate = false;
		}

		dropsText = String.valueOf(value);

		// Zeros of the same length, used to size the bar
		placeholderText = String.join("", Collections.nCopies(dropsText.length(), "0"));

		handler.post(new InvalidateTask(this,0));
	}

	/**
	 * Only changes the paints and requests no redraw, so the new colors show on the next draw.
	 */
	public void setRed(boolean red) {
		if (red) {
			barPaint.setColor(ThemeColors.ALERT_BAR_FILL);
			textPaint.setColor(ThemeColors.ALERT_BAR_TEXT);
		} else {
			barPaint.setColor(ThemeColors.BAR_FILL);
			textPaint.setColor(ThemeColors.BAR_TEXT);
		}
	}
}
