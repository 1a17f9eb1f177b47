package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the settings controller's confirm dialogs. Kind 6 is the factory reset's confirm
 * (ActionClickListener3 19). The other kinds (0, 1, 3, 4, 5) are plain OK/cancel buttons: the
 * dialog closes itself on the click.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final CameraSettingsController2 controller;
    public final int kind;

    public ConfirmListener(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 6:
                this.controller.clearAllPreferences(true);
                return;
            default:
                return;
        }
    }
}
