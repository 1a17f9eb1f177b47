package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the crash reporting settings fetch: nothing is fetched here (no network), so the
 * call gives null and the cached settings stay.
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
