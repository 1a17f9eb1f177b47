package unnamed;

import android.util.SparseArray;

/**
 * A registered permission request: launch asks the host activity, and the activity's result for
 * this request code comes back through deliver to the registered callback.
 */
public final class CameraManagerWrapper {
    // Codes stay below 0x10000, the range Activity.requestPermissions accepts.
    public static final SparseArray launchers = new SparseArray();
    public static int nextRequestCode = 0x5000;

    public final CameraActivity fragment;
    public final PermissionResultCallback callback;
    public final CameraPermissionProvider contract;
    public final int requestCode;
    public boolean pending;

    public CameraManagerWrapper(CameraActivity fragment, PermissionResultCallback callback, CameraPermissionProvider contract) {
        this.fragment = fragment;
        this.callback = callback;
        this.contract = contract;
        this.requestCode = nextRequestCode++;
        for (int i = launchers.size() - 1; i >= 0; i--) {
            CameraManagerWrapper old = (CameraManagerWrapper) launchers.valueAt(i);
            if (!old.pending && old.fragment.hostActivity.isDestroyed()) {
                launchers.removeAt(i);
            }
        }
        launchers.put(this.requestCode, this);
    }

    public final void launch(String[] permissions) {
        this.pending = true;
        this.fragment.hostActivity.requestPermissions(permissions, this.requestCode);
    }

    /**
     * Returns false when the code belongs to no registered request.
     */
    public static boolean deliver(int requestCode, String[] permissions, int[] grantResults) {
        CameraManagerWrapper launcher = (CameraManagerWrapper) launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.pending = false;
        launcher.callback.onResult(launcher.contract.parseResult(permissions, grantResults));
        return true;
    }
}
