package unnamed;

import java.util.List;

/**
 * Helpers for the repeated fields of lite messages.
 */
public final class MessageSupport {
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            list.add(value);
        }
    }
}
