package unnamed;

/**
 * Background work after a capture result: kind 0 follows a change of the measured white balance,
 * kind 1 the twice-a-second refresh of the frame readouts.
 */
public final class CaptureTask implements Runnable {
    public final CaptureResultHandler handler;
    public final int kind;

    public CaptureTask(CaptureResultHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.handler.host.refreshWbReadout();
                return;
            default:
                this.handler.host.refreshFrameReadouts();
                return;
        }
    }
}
