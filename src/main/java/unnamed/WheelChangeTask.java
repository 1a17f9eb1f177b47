package unnamed;

/**
 * Follow-up work of WheelChangeListener. Kind 0 (mix wheel touched) takes the current mix pair as
 * the base the drag moves from; 1 and 2 (a user change) redraw the preview; 3 (released) refreshes
 * the settings views.
 */
public final class WheelChangeTask implements Runnable {
    public final WheelChangeListener owner;
    public final int kind;

    public WheelChangeTask(WheelChangeListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WheelChangeListener listener = this.owner;
        switch (this.kind) {
            case 0:
                listener.rangeStart = CameraActivity.mixComplement;
                listener.rangeEnd = CameraActivity.mixValue;
                listener.offsetBase = CameraActivity.computeOffset(CameraActivity.mixComplement, CameraActivity.mixValue);
                return;
            case 1:
            case 2:
                listener.owner.refreshPreview();
                return;
            default:
                listener.owner.refreshSettings();
        }
    }
}
