package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the camera screen's dialogs. Kind 2 confirms the date-time folder change, which
 * needs a restart; the others (0 import cancel, 1 restart cancel, 4 dismiss, 5 continue, 6 save)
 * only close the dialog.
 */
public final class ScreenDialogClickListener implements DialogInterface.OnClickListener {
    public final CameraActivity host;
    public final int kind;

    public ScreenDialogClickListener(CameraActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2:
                this.host.toggleDateTimeDir();
                this.host.mainActivity.recreate();
                return;
            default:
                return;
        }
    }
}
