package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * The screen-off limit (screen_off_limit, minutes; 0 never): once no touch came for that long the
 * screen is covered black (progressDialog, which a touch of the camera screen cancels through
 * UiUpdateRunnable 3). A touch of the cover takes it away and the wait starts again.
 */
public final class ScreenOffTask implements Runnable, View.OnTouchListener {
    public final CameraActivity owner;

    public ScreenOffTask(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CameraActivity owner = this.owner;
        if (CameraActivity.screenOffLimit <= 0 || owner.activity.isFinishing()) {
            return;
        }
        long limit = CameraActivity.screenOffLimit * 60000L;
        long idle = System.currentTimeMillis() - owner.lastTouchTime;
        if (idle < limit) {
            owner.handler.postDelayed(this, limit - idle);
            return;
        }
        if (owner.progressDialog == null || !owner.progressDialog.isShowing()) {
            View cover = new View(owner.activity);
            cover.setBackgroundColor(Color.BLACK);
            cover.setOnTouchListener(this);
            Dialog dialog = new Dialog(owner.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(cover);
            owner.progressDialog = dialog;
            dialog.show();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.owner.progressDialog.cancel();
        this.owner.applyScreenOffLimit();
        return true;
    }
}
