/*
 * Holds a sparse script array as values keyed by index in sorted order, with a length kept one
 * past the highest index set. Its string form joins every slot with commas.
 */
package unnamed;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * A script array, possibly with holes: values by index, size one past the highest index.
 */
public final class IndexedList extends Expression {
    public final TreeMap values = new TreeMap();
    public int length;

    public IndexedList() {
        super("");
    }

    public void set(int index, Expression value) {
        values.put(index, value);
        // Length only grows, so setting index 5 on an empty list gives length 6, leaving holes at
        // indices 0 through 4.
        length = Math.max(length, index + 1);
    }

    public int size() {
        return length;
    }

    public boolean has(int index) {
        return values.containsKey(index);
    }

    // A hole reads as undefined.
    public Expression get(int index) {
        Expression value = (Expression) values.get(index);
        return value != null ? value : Expression.UNDEFINED;
    }

    public Iterator<Integer> indices() {
        return values.keySet().iterator();
    }

    @Override
    public String asString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            // Holes add nothing between commas, so values "a" at 0 and "c" at 2 print as "a,,c".
            if (has(i)) {
                builder.append(get(i).asString());
            }
        }
        return builder.toString();
    }
}
