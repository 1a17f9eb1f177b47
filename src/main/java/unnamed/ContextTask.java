package unnamed;

/**
 * UI-thread work for a capture result handler; kind 11 shows the measured frame rate.
 */
public final class ContextTask implements Runnable {
    public final CaptureResultHandler handler;
    public final int kind;
    public final String text;

    public ContextTask(CaptureResultHandler handler, int kind, String text) {
        this.handler = handler;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        this.handler.host.fpsLabel.setText(this.text);
    }
}
