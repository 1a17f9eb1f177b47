package unnamed;

import java.util.concurrent.Callable;

/**
 * Fetches the crash reporting settings. Nothing is fetched here (no network), so the call
 * gives null and the cached settings stay.
 */
public final class FetchTask implements Callable {
    public final int kind;
    public final MultiHolder holder;

    public FetchTask(int kind, MultiHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object call() {
        return null;
    }
}
