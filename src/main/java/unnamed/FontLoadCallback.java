package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands the emoji font load's outcome to helper; executor is the one the load runs on.
 */
public final class FontLoadCallback {
    public final IdentityHelper helper;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(IdentityHelper helper, ThreadPoolExecutor executor) {
        this.helper = helper;
        this.executor = executor;
    }
}
