/*
 * Draws a two-channel level meter as two horizontal bars stacked top to bottom, each filled
 * rightward from the left padding, with peak markers stroked over them. Drawing reads only the
 * public fields. setLevels and onSizeChanged forward their values, tagged with 1, to tasks on
 * CameraActivity's shared executor, and skip while the view is GONE or there is no live executor.
 * setLevels also accepts at most one call per 83 ms (1000 / 12 in integer math).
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

public class PeakMeterView extends View {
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
	 * At four floats per segment for Canvas.drawLines, 60 floats hold 15 marker segments.
	 */
	public float[] peakLines = new float[60];   // line endpoints for peak markers

	public long lastPostMs = 0;
	private final long minIntervalMs = 1000 / 12; // 12 fps
	public boolean drawing = false;
	public final Handler handler = new Handler(Looper.getMainLooper());

	public PeakMeterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint.setAlpha(200);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2f);
		strokePaint.setColor(Color.BLACK);
	}

	public final void setLevels(float left, int leftColor, float right, int rightColor) {
		if (getVisibility()==View.GONE)
			return;

		long now = System.currentTimeMillis();
		// lastPostMs starts at 0, so the first call always passes. It is updated before the
		// executor check, so a call dropped there still starts a new 83 ms window.
		if (now - lastPostMs < minIntervalMs)
			return;

		lastPostMs = now;

		if (CameraActivity.executor == null || CameraActivity.executor.isShutdown())
			return;

		CameraActivity.executor.execute(new LevelUpdateTask(this, left, leftColor, right, rightColor, 1));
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

			// Left bar
			fp.setColor(leftColor);
			// The filled width is barWidth times the level, rounded. barWidth 200 and leftLevel
			// 0.5 give a 100 px bar from padding to padding+100.
			canvas.drawRect(padding, p2, padding + Math.round(barWidth * leftLevel), padding + barHeight, fp);

			// Right bar
			fp.setColor(rightColor);
			// The right bar sits one gap below the left bar and has the same height.
			canvas.drawRect(padding, p2 + barHeight + gap, padding + Math.round(barWidth * rightLevel), padding + barHeight + gap + barHeight, fp);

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

		CameraActivity.executor.execute(new LutProgressUpdate(this,w,h,1));
	}
}
