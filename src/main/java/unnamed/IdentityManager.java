package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the app instance id last fetched from the measurement service.
 */
public final class IdentityManager {
    public final AtomicReference cachedAppInstanceId = new AtomicReference();
}
