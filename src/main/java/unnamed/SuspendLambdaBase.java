package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of at most maxSize entries; put drops the least recently used ones beyond that.
 */
public class SuspendLambdaBase {
    public final int maxSize;
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);

    public SuspendLambdaBase(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    // A hit counts as a use, so the entry moves to the most recent end.
    public final synchronized Object get(Object key) {
        return map.get(key);
    }

    public final synchronized Object put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        Object previous = map.put(key, value);
        while (map.size() > maxSize) {
            Map.Entry eldest = (Map.Entry) map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
        return previous;
    }
}
