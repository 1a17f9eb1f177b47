package unnamed;

import android.content.DialogInterface;

import org.json.JSONObject;

/**
 * Paste button of the import dialog shown when the settings come from another device: applies
 * the nine preset sets anyway.
 */
public final class ScreenDialogPositiveListener implements DialogInterface.OnClickListener {
    public final CameraActivity host;
    public final JSONObject p1, p2, p3, p4, p5, p6, p7, p8, p9;

    public ScreenDialogPositiveListener(CameraActivity host, JSONObject p1, JSONObject p2, JSONObject p3, JSONObject p4, JSONObject p5, JSONObject p6, JSONObject p7, JSONObject p8, JSONObject p9) {
        this.host = host;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.importPresets(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}
