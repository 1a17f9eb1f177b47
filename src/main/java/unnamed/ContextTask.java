package unnamed;

/**
 * UI-thread work for a capture result handler; kind 11 shows the measured frame rate on the real
 * fps view (the fps label is the chosen rate's).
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
        this.handler.host.realFpsView.setText(this.text);
    }
}
