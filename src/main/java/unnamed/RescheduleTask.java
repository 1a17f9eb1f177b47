package unnamed;

/**
 * Posts the upload of a transport context again while no network is connected (NetworkRetryTask).
 */
public final class RescheduleTask implements Runnable {
    public final SettingsComponents owner;
    public final TransportContext context;
    public final int attempt;

    public RescheduleTask(SettingsComponents owner, TransportContext context, int attempt) {
        this.owner = owner;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        ((TaggedHolder) this.owner.scheduler).scheduleUpload(this.context, this.attempt, false);
    }
}
