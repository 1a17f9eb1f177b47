package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field of a lite message. One that is no longer mutable is copied before a change.
 */
public final class LiteMap extends LinkedHashMap {
    public boolean mutable;

    public LiteMap() {
        this.mutable = true;
    }

    public LiteMap(Map map) {
        super(map);
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
