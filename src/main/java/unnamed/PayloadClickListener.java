/*
 * Dialog button listener that runs one of two fixed responses, chosen by actionId, on the payload
 * given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Spinner;

/**
 * The payload type depends on actionId: 0 needs a CameraActivity, any other id a DialogHolder.
 * A mismatched payload throws ClassCastException.
 */
public final class PayloadClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object payload;

    public PayloadClickListener(int actionId, Object payload) {
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Id 1 and every other non-zero id take the same path, through the holder's host
        // controller to its activity's dialogHost.
        switch(this.actionId) {
            case 0:
                CameraActivity activity = (CameraActivity)this.payload;
                Spinner spinner = (Spinner)activity.rootView.findViewById(2131231884);
                // Moves the spinner with a fixed view id to the position of CameraActivity.limit0
                // in functionList. Which button was pressed makes no difference.
                spinner.setSelection(activity.functionList.indexOf(CameraActivity.limit0));
                break;
            case 1:
                DialogHolder holder = (DialogHolder)this.payload;
                CameraSettingsController2 controller2 = holder.host;
                controller2.activity.dialogHost.handleDialogClick();
                break;
            default:
                DialogHolder dialogHolder = (DialogHolder)this.payload;
                dialogHolder.host.activity.dialogHost.handleDialogClick();
        }

    }
}
