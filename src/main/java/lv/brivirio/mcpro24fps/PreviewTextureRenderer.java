/*
 * Shows a camera preview on a TextureView and owns the Surface that wraps its SurfaceTexture. On
 * attach it installs a TextureListener and fills a RelativeLayout parent; applyLayout later sets
 * an explicit size and margins. The buffer size is kept in surfaceSize. setSurfaceSize stores it
 * and rebuilds the Surface at once, while applyLayout only stores it and leaves the rebuild to a
 * later updateSurface call. applyTransform sets scale and translation directly on the view.
 */
package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import unnamed.DispatchRunnable2;
import unnamed.LifecycleCallbacks;
import unnamed.TextureListener;

public class PreviewTextureRenderer extends TextureView {
	public final Handler handler;
	public Size layoutSize;
	public Size marginSize;
	public Size surfaceSize;
	public Surface surface;
	public LifecycleCallbacks callback;
	// Raised by the settings controller after it changes the preview request.
	public boolean needsUpdate;

	public PreviewTextureRenderer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The returned name is discarded. Resources.getResourceName throws NotFoundException when
		// the id is not a resource id, so the view needs an id from its layout.
		getResources().getResourceName(getId());
		handler = new Handler(Looper.getMainLooper());
		surface = null;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();

		setWillNotDraw(false);
		setSurfaceTextureListener(new TextureListener(this));

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		setLayoutParams(params);
	}

	public Surface getSurface() {
		return surface;
	}

	public Size getSurfaceSize() {
		return surfaceSize;
	}

	public void setSurfaceSize(Size size) {
		surfaceSize = size;
		updateSurface();
	}

	/**
	 * Recreate the output surface with the current buffer size and release the previous one.
	 */
	public final void updateSurface() {
		if (surfaceSize==null)
			return;

		Surface oldSurface = surface!=null ? surface : null;
		SurfaceTexture st = this.getSurfaceTexture();
		// Until the SurfaceTexture exists nothing changes, and the old surface is kept and not
		// released.
		if (st !=null) {
			st.setDefaultBufferSize(surfaceSize.getWidth(), surfaceSize.getHeight());
			surface = new Surface(st);

			// The previous Surface is released only after the field already points at its
			// replacement.
			if (oldSurface != null)
				oldSurface.release();
		}
	}


	/**
	 * Apply scale and pan (translation) to the preview.
	 */
	public final void applyTransform(float scale, float translationX, float translationY) {
		setScaleX(scale);
		setScaleY(scale);
		setTranslationX(translationX);
		setTranslationY(translationY);
		if (handler!=null)
			handler.post(new DispatchRunnable2(/* TRANSFORM */24, this));
	}

	/**
	 * Apply layout size, margins, and surface buffer size.
	 */
	public final void applyLayout(Size width, Size margin, Size surface) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		// On the first call layoutSize is null, so equals returns false and the first layout is
		// always applied; a null argument throws.
		boolean d1 = !width.equals(layoutSize);
		layoutSize = width;
		params.width = layoutSize.getWidth();
		params.height = layoutSize.getHeight();

		boolean d2 = !margin.equals(marginSize);
		marginSize = margin;
		params.leftMargin = marginSize.getWidth();
		params.topMargin = marginSize.getHeight();

		// params are edited in place either way, but setLayoutParams, which requests a new layout
		// pass, runs only when the size or margin changed.
		if (d1 || d2) {
			setLayoutParams(params);
		}
		surfaceSize = surface;
	}

	public void setCallback(LifecycleCallbacks callback) {
		this.callback = callback;
	}
}
