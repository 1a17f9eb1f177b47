package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the downloadable font request to Play services' font provider, which can't be
 * reached here. It fetches a font from its provider on executor (kind 0 for a waiting caller, 1
 * for queued replies; both fetch the same way). Fetched fonts are cached under the request key,
 * and pendingRequests holds the replies waiting for a fetch, guarded by lock.
 */
public final class FontRequestTask implements Callable {
    public static final SuspendLambdaBase cache = new SuspendLambdaBase(16);
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque());
    public static final Object lock = new Object();
    public static final PendingRequestMap pendingRequests = new PendingRequestMap();
    public final String key;
    public final Context context;
    public final ProviderRequest request;
    public final int style;

    public FontRequestTask(String key, Context context, ProviderRequest request, int style, int kind) {
        this.key = key;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public final Object call() {
        return fetchSync(this.key, this.context, this.request, this.style);
    }

    public static FontResult fetchSync(String key, Context context, ProviderRequest request, int style) {
        Typeface cached = (Typeface) cache.get(key);
        if (cached != null) {
            return new FontResult(cached, 0);
        }
        // Play services' font provider isn't here: it answers "not found" and the caller keeps
        // the platform default typeface.
        return new FontResult(null, -1);
    }
}
