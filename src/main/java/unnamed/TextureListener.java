package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import lv.brivirio.mcpro24fps.PreviewTextureRenderer;

/**
 * A preview view's texture events: a new texture gets its output surface (at the size already
 * asked for) and a destroyed one releases it. The view's callback, when set, hears both.
 */
public final class TextureListener implements TextureView.SurfaceTextureListener {
    public final PreviewTextureRenderer view;

    public TextureListener(PreviewTextureRenderer view) {
        this.view = view;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        this.view.updateSurface();
        if (this.view.callback != null) {
            this.view.callback.onShown();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (this.view.surface != null) {
            this.view.surface.release();
            this.view.surface = null;
        }
        if (this.view.callback != null) {
            this.view.callback.onDismissed();
        }
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
