package unnamed;

import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * An action bar laid over the window's content: its container, the content that moves with it
 * when content animations are on, the running show or hide animation, and the action mode whose
 * end waits for the hide animation.
 */
public final class DecorActionBar {
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer container;
    public View contentView;
    public boolean contentAnimations;
    public ViewAnimationBatch currentAnimation;
    public ActionMode deferredActionMode;
    public CameraPrefs actionModeCallback;
}
