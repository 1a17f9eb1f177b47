package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Confirm button of the text-input dialogs. Kind 2 (ActionClickListener2 14) adds a key-mapping
 * row with the typed title; kind 1 (ActionClickListener5 3, in the saved configurations' overlay)
 * saves the current settings as a new configuration with the typed description.
 */
public final class InputConfirmListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;
    public final EditText input;

    public InputConfirmListener(Object target, int kind, EditText input) {
        this.target = target;
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2:
                // init true writes the row's empty entry into items, so the save keeps it.
                ((CameraSettingsController2) this.target).addRow(this.input.getText().toString(), true);
                return;
            default:
                ((PresetController) this.target).saveConfig(this.input.getText().toString());
                return;
        }
    }
}
