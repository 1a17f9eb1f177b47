/*
 * Draws one line of text centered in the view, positioned from the measured glyph bounds rather
 * than font metrics. setText ignores text that equals the last text ignoring case. Otherwise it
 * stores the text, measures it if the view is not GONE, and posts a DispatchRunnable2 to the main
 * thread; onSizeChanged stores the view size and posts the same.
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

import unnamed.CameraMathUtils;
import unnamed.DispatchRunnable2;
import unnamed.ThemeColors;

public class RealFPSView extends View {
	public String text = "-1fps";
	public String lastText = "Ofps";

	public final Paint textPaint = new Paint();
	public final Rect textBounds = new Rect();
	public float viewWidth = 0, viewHeight = 0;

	public final float baselineOffset;

	public final Handler handler;

	public RealFPSView(Context context, AttributeSet attrs) {
		super(context, attrs);

		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setColor(ThemeColors.textColor);
		textPaint.setTextSize(CameraMathUtils.dpToPx(12));
		baselineOffset = CameraMathUtils.dpToPx(1);
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Centers the ink box horizontally. With viewWidth 100, bounds.left 1 and width 40, x is
		// 29 and the ink spans 30 to 70.
		float x = viewWidth/2f - textBounds.width()/2f - textBounds.left;
		// The bounds are relative to the baseline. With viewHeight 40, top -12 and bottom 3, y is
		// 24.5 plus baselineOffset and the ink spans 12.5 to 27.5.
		float y = viewHeight/2f + textBounds.height()/2f - textBounds.bottom + baselineOffset;
		canvas.drawText(text, x, y, textPaint);
	}

	public void setText(String dynamicText) {
		if (lastText.equalsIgnoreCase(dynamicText))
			return;

		lastText = dynamicText;
		text = dynamicText;

		// textBounds is remeasured only while the view is not GONE.
		if (getVisibility() == View.GONE)
			return;

		String tmp = text;
		textPaint.getTextBounds(tmp, 0, tmp.length(), textBounds);
		handler.post(new DispatchRunnable2(/* INVALIDATE */26, this));
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (getVisibility() == View.GONE) return;

		viewWidth = w;
		viewHeight = h;
		handler.post(new DispatchRunnable2(/* INVALIDATE */26,this));
	}
}
