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

    // Either outcome ends the load, so its executor is shut down.
    public void onSuccess(EmojiMetadata metadata) {
        try {
            this.helper.onLoaded(metadata);
        } finally {
            this.executor.shutdown();
        }
    }

    public void onFailure(Throwable failure) {
        try {
            this.helper.fail(failure);
        } finally {
            this.executor.shutdown();
        }
    }
}
