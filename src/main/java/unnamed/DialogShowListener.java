/*
 * Once the dialog is shown, this replaces the positive button's click listener with a
 * ButtonHandler of kind 2. That handler receives this listener and through it the camera, binding
 * and tag.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final CameraActivity camera;
    public final AlertDialogHost binding;
    public final String tag;

    public DialogShowListener(CameraActivity camera, AlertDialogHost binding, String tag) {
        this.camera = camera;
        this.binding = binding;
        this.tag = tag;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        binding.controller.positiveButton.setOnClickListener(new ButtonHandler(2, this));
    }
}
