/*
 * A transparent SurfaceView that registers itself as its own SurfaceHolder callback and keeps the
 * current holder while a surface exists. When its size changes and it is not GONE, it hands a
 * DataTask built from this view and maximum to the shared CameraActivity.executor. Any change to a
 * non-visible state clears the surface so no earlier drawing stays on it. The constructor
 * configures colour paints, three of which blend by adding colour values.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.ExecutorService;

import unnamed.CameraActivity;
import unnamed.CameraMathUtils;
import unnamed.DataTask;
import unnamed.ThemeUtils;

public class HistogramSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Starts as getHolder(), is replaced by surfaceCreated and set to null by surfaceDestroyed;
     * onVisibilityChanged checks it for null and skips clearing when there is no surface.
     */
    public SurfaceHolder holder;

    /**
     * Passed to each DataTask queued from onSizeChanged.
     */
    public float maximum = 1f;

	public HistogramSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Background paint
        Paint backgroundPaint = new Paint();

        // Histogram background path
        Path backgroundPath = new Path();

        // Red paint
        Paint redPaint = new Paint();

        // Histogram red path
        Path redPath = new Path();

        // Green paint
        Paint greenPaint = new Paint();

        // Histogram green path
        Path greenPath = new Path();

        // Blue paint
        Paint bluePaint = new Paint();

        // Histogram blue path
        Path bluePath = new Path();

        // Size values; the results are not kept
        CameraMathUtils.dpToPx(2f);
        CameraMathUtils.dpToPx(2f);
        CameraMathUtils.dpToPx(6f);
        CameraMathUtils.dpToPx(2f);
        CameraMathUtils.dpToPx(2f);
        CameraMathUtils.dpToPx(6f);
        CameraMathUtils.dpToPx(2f);
        CameraMathUtils.dpToPx(6f);
        CameraMathUtils.dpToPx(2f);
        CameraMathUtils.dpToPx(6f);
        CameraMathUtils.dpToPx(2f);
        CameraMathUtils.dpToPx(6f);
        CameraMathUtils.dpToPx(2f);
        CameraMathUtils.dpToPx(6f);

        // Alpha red paint
        Paint alphaRedPaint = new Paint();

        // Alpha green paint
        Paint alphaGreenPaint = new Paint();

        // Alpha blue paint
        Paint alphaBluePaint = new Paint();

        Handler handler = new Handler(Looper.getMainLooper());
        holder = getHolder();
        holder.addCallback(this);
        // A transparent format lets content behind the view show through wherever the surface is
        // cleared.
        holder.setFormat(PixelFormat.TRANSPARENT);
        ThemeUtils.getColor(context, 2131034241);

        backgroundPaint.setColor(Color.argb(255, 255, 255, 255));
        backgroundPaint.setStyle(Paint.Style.FILL);

        redPaint.setColor(Color.argb(255, 255, 0, 0));
        redPaint.setStyle(Paint.Style.FILL);
        // ADD sums the source and destination channels, so full red and green overlapping give
        // yellow (255, 255, 0), and all three give white.
        redPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));

        greenPaint.setColor(Color.argb(255, 0, 255, 0));
        greenPaint.setStyle(Paint.Style.FILL);
        greenPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));

        bluePaint.setColor(Color.argb(255, 0, 0, 255));
        bluePaint.setStyle(Paint.Style.FILL);
        bluePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));

        // These alpha-200 variants use default blending, so they partly cover what lies beneath
        // instead of adding to it.
        alphaRedPaint.setColor(Color.argb(200, 255, 0, 0));
        alphaRedPaint.setStyle(Paint.Style.FILL);

        alphaGreenPaint.setColor(Color.argb(200, 0, 255, 0));
        alphaGreenPaint.setStyle(Paint.Style.FILL);

        alphaBluePaint.setColor(Color.argb(200, 0, 0, 255));
        alphaBluePaint.setStyle(Paint.Style.FILL);
    }

    public void setMaximum(int maximum) {
    }

    public void setType(int type) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

	@Override
    public final void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        super.onSizeChanged(w, h, oldwidth, oldheight);
        if (getVisibility() == GONE) return;

        // The executor is a static field on CameraActivity; it is checked for null and shutdown
        // first because a shut-down executor rejects new tasks.
        ExecutorService service = CameraActivity.executor;
        if (service != null && !service.isShutdown()) {
            CameraActivity.executor.execute(new DataTask(this, maximum, 2));
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Only hiding matters: on INVISIBLE or GONE the surface is wiped so it holds no earlier
        // content.
        if (visibility == VISIBLE) return;

        SurfaceHolder surfaceHolder = holder;
        if (surfaceHolder != null) {
            Canvas canvas = null;
            try {
                // lockCanvas can return null when the surface cannot be locked; only a locked
                // canvas is drawn to and posted back.
                canvas = surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    if (canvas != null) {
                        // Colour 0 with CLEAR sets every pixel to fully transparent.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    }
                }
            } finally {
                // do this in a finally so that if an exception is thrown
                // during the above, we don't leave the Surface in an
                // inconsistent state
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
