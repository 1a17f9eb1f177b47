/*
 * Shows a camera preview on a SurfaceView with an RGBA_8888 buffer, sized to fill a RelativeLayout
 * parent when attached. Layout and zoom changes are staged: applyLayout and applyTransform store
 * the values, raise a dirty flag and request work on the main thread, and onDraw applies the
 * values and clears the flag. setSurfaceSize fixes the buffer dimensions apart from the on-screen
 * size, and surfaceChanged reapplies the stored size.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import unnamed.DispatchRunnable2;

public class PreviewSurfaceRenderer extends SurfaceView implements SurfaceHolder.Callback {
	public final SurfaceHolder holder;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public boolean layoutDirty = false;
	public boolean transformDirty = false;
	public float pivotX = 0f;
	public float pivotY = 0f;
	public float scale = 1f;
	public Size videoSize;
	public Size marginSize;
	public Size surfaceSize;

	public PreviewSurfaceRenderer(Context context, AttributeSet attrs) {
		super(context, attrs);
		holder = getHolder();
		holder.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();

		// SurfaceView skips onDraw by default; without this call, the layout and transform staged
		// for onDraw would never be applied.
		setWillNotDraw(false);
		setZOrderMediaOverlay(false);
		setZOrderOnTop(false);

		// Assumes the parent is a RelativeLayout; any other parent type throws ClassCastException
		// here.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		setLayoutParams(params);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (layoutDirty) {
			Size v = videoSize;
			Size m = marginSize;
			// If either size is null nothing changes, but the flag is still cleared below, so the
			// request is dropped until applyLayout runs again.
			if (v != null && m != null) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
				params.width = v.getWidth();
				params.height = v.getHeight();
				params.leftMargin = m.getWidth();
				params.topMargin  = m.getHeight();
				setLayoutParams(params);
			}
			layoutDirty = false;
		}

		if (transformDirty) {
			setPivotX(pivotX);
			setPivotY(pivotY);
			setScaleX(scale);
			setScaleY(scale);
			transformDirty = false;
		}
	}

	public Surface getSurface() {
		return holder!=null ? holder.getSurface(): null;
	}

	public final void applyLayout(Size video, Size margin) {
		videoSize = video;
		marginSize = margin;
		layoutDirty = true;
		DispatchRunnable2 layoutTask = new DispatchRunnable2(/* LAYOUT */23, this);
		handler.post(layoutTask);
	}

	public final void applyTransform(float s, float px, float py) {
		scale  = s;
		pivotX = px;
		pivotY = py;
		transformDirty = true;
		// postInvalidate may be called off the UI thread; the new scale and pivot take effect in
		// the next onDraw.
		postInvalidate();
	}

	public void setSurfaceSize(Size size) {
		surfaceSize = size;
		if (holder!=null && surfaceSize!=null) {
			// setFixedSize sets the size of the buffer the producer draws into, independent of the
			// view's layout size; a null size leaves the buffer unchanged.
			holder.setFixedSize(surfaceSize.getWidth(), surfaceSize.getHeight());
		}
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		setSurfaceSize(surfaceSize);
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
	}
}
