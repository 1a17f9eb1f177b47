package unnamed;

import java.util.HashMap;

/**
 * Provider fetches in flight: request key to the replies waiting for it.
 */
public final class PendingRequestMap extends HashMap {
}
