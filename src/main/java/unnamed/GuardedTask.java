package unnamed;

/**
 * A section NetworkRetryTask runs under the store's lock. Kind 1 opens the store's database, so
 * a locked or unreadable store fails the attempt before anything is uploaded.
 */
public final class GuardedTask implements Runnable {
    public final TaskExecutor store;
    public final int kind;

    public GuardedTask(TaskExecutor store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((TransportEventStore) this.store).b();
                return;
            default:
                return;
        }
    }
}
