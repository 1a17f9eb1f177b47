package unnamed;

import android.os.Message;
import android.view.View;

/**
 * Kind 1: a button of an alert dialog (target AlertDialogController) sends that button's click
 * message, then dismisses the dialog. Kind 2: the positive button that DialogShowListener
 * attaches once its dialog shows; it closes the dialog.
 */
public final class ButtonHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                AlertDialogController controller = (AlertDialogController) this.target;
                Message message = null;
                if (view == controller.positiveButton) {
                    message = controller.positiveButtonMessage;
                } else if (view == controller.negativeButton) {
                    message = controller.negativeButtonMessage;
                } else if (view == controller.neutralButton) {
                    message = controller.neutralButtonMessage;
                }
                // A copy is sent, so the stored message can be sent again on the next click.
                if (message != null) {
                    Message.obtain(message).sendToTarget();
                }
                controller.dialogHandler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            default:
                ((DialogShowListener) this.target).binding.dismiss();
                return;
        }
    }
}
