package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Play services API manager: one SessionManager per ApiKey.
 */
public final class ApiManager {
    public final Map clients = new ConcurrentHashMap();
}
