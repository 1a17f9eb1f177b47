package unnamed;

import android.content.DialogInterface;

public final class ScreenDialogListener implements DialogInterface.OnCancelListener {
  public final int kind;
  public final CameraActivity host;

  public ScreenDialogListener(CameraActivity host, int i) {
    super();
    this.kind = i;
    this.host = host;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    int kind = this.kind;
    CameraActivity host = this.host;
    // kind does not change behaviour; every branch forwards the cancel to the activity's
    // onDialogCancelled.
    switch (kind) {
      case 0:
        host.activity.onDialogCancelled();
        return;
      case 1:
        host.activity.onDialogCancelled();
        return;
      case 2:
        host.activity.onDialogCancelled();
        return;
      default:
        host.activity.onDialogCancelled();
        return;
    }
  }
}
