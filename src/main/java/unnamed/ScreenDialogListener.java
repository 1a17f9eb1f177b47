package unnamed;

import android.content.DialogInterface;

public final class ScreenDialogListener implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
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
    // kind does not change behaviour; every branch has the main activity hide the system bars
    // again, which the dialog brought back.
    switch (kind) {
      case 0:
        host.mainActivity.updateSystemBars();
        return;
      case 1:
        host.mainActivity.updateSystemBars();
        return;
      case 2:
        host.mainActivity.updateSystemBars();
        return;
      default:
        host.mainActivity.updateSystemBars();
        return;
    }
  }

  // ActionClickListener5 hands it to the dialog as its dismiss listener.
  @Override
  public final void onDismiss(DialogInterface dialog) {
    onCancel(dialog);
  }
}
