package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The session subscribers by SubscriberName, told of each new session id.
 */
public final class SubscriberRegistry {
    public static final SubscriberRegistry instance = new SubscriberRegistry();
    public final ConcurrentHashMap subscribers = new ConcurrentHashMap();

    // Subscribers register when their component starts, so the map is ready without waiting.
    public final Object getSubscribers(Continuation continuation) {
        return subscribers;
    }
}
