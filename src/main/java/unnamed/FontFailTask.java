package unnamed;

/**
 * Tells a font callback that its font failed to load; the callback takes no reason.
 */
public final class FontFailTask implements Runnable {
    public final CallbackHolder holder;

    public FontFailTask(CallbackHolder holder, int reason) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.delegate.onFailed();
    }
}
