package unnamed;

import java.util.LinkedHashMap;

/**
 * A script object: named values in insertion order.
 */
public final class MapItem extends Expression {
    public final LinkedHashMap values = new LinkedHashMap();

    public MapItem() {
        super("[object Object]");
    }

    public void put(String key, Expression value) {
        values.put(key, value);
    }
}
