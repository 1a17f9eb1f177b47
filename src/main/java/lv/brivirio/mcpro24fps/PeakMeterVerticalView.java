/*
 * Draws a two-channel level meter as two vertical bars side by side, each filled upward from the
 * bottom, with peak markers stroked over them. onDraw paints only from the public fields: levels,
 * colors, bar size and peakLines. setLevels and onSizeChanged do not write those fields; they pass
 * their arguments, tagged with 0, to a LevelUpdateTask or LutProgressUpdate on CameraActivity's
 * shared executor. Both do nothing while the view is GONE or the executor is missing or shut down,
 * and setLevels also drops calls that arrive too soon after the last accepted one.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CameraActivity;
import unnamed.CameraMathUtils;
import unnamed.LevelUpdateTask;
import unnamed.LutProgressUpdate;

public class PeakMeterVerticalView extends View {
	public final Paint fillPaint = new Paint();
	public final Paint strokePaint = new Paint();

	public float leftLevel = 0;
	public int leftColor = Color.TRANSPARENT;
	public float rightLevel = 0;
	public int rightColor = Color.TRANSPARENT;

	public final float padding = CameraMathUtils.dpToPx(2);
	public final float gap = CameraMathUtils.dpToPx(1);
	public float barWidth = 0, barHeight = 0;

	/**
	 * Canvas.drawLines takes four floats (x0, y0, x1, y1) per segment, so 32 floats hold eight
	 * marker segments.
	 */
	public float[] peakLines = new float[32];   // line endpoints for peak markers

	public long lastPostMs = 0;
	/**
	 * Integer division gives 83 ms, so at most about 12 level updates per second pass the
	 * throttle.
	 */
	private final long minIntervalMs = 1000 / 12; // 12 fps
	public boolean drawing = false;
	public final Handler handler = new Handler(Looper.getMainLooper());

	public PeakMeterVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint.setAlpha(200);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2f);
		strokePaint.setColor(Color.BLACK);
	}

	public final void setLevels(float left, int leftColor, float right, int rightColor) {
		if (getVisibility() == View.GONE)
			return;

		long now = System.currentTimeMillis();
		if (now - lastPostMs < minIntervalMs)
			return;

		lastPostMs = now;

		if (CameraActivity.executor == null || CameraActivity.executor.isShutdown())
			return;

		CameraActivity.executor.execute(new LevelUpdateTask(this, left, leftColor, right, rightColor, 0));
	}

	@Override
	public final void onDraw(Canvas canvas) {
		float gap = this.gap;               // local ref
		float p2 = this.padding; // local ref
		Paint fp = this.fillPaint;          // local ref

		// Reentrancy guard
		if (drawing) return;
		// The flag is reset in finally, so a throw mid-draw cannot leave all later frames skipped.
		drawing = true;
		long startPerf = System.nanoTime();

		try {
			super.onDraw(canvas);

			// Left bar vertical bottom to top
			fp.setColor(leftColor);
			// The filled height is barHeight times the level, rounded. With barHeight 100 and
			// leftLevel 0.25, the rect runs from padding+75 to padding+100, which is 25 px; a
			// level of 1 fills up to padding.
			float lTop = padding + barHeight - Math.round(barHeight * leftLevel);
			float lBottom = padding + barHeight;
			canvas.drawRect(p2, lTop, padding + barWidth, lBottom, fp);

			// Right bar vertical bottom to top
			fp.setColor(rightColor);
			float rLeft = padding + barWidth + gap;
			float rTop = padding + barHeight - Math.round(barHeight * rightLevel);
			float rRight = padding + barWidth + gap + barWidth;
			float rBottom = padding + barHeight;
			canvas.drawRect(rLeft, rTop, rRight, rBottom, fp);

			// Peak lines
			canvas.drawLines(peakLines, strokePaint);
		} finally {
			drawing = false;
		}
		long endPerf = System.nanoTime();
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (getVisibility() == View.GONE) return;

		if (CameraActivity.executor == null || CameraActivity.executor.isShutdown())
			return;

		CameraActivity.executor.execute(new LutProgressUpdate(this,w,h,0));
	}

}
