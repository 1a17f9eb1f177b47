package unnamed;

/**
 * Maps an event name through two parallel name tables.
 */
public final class EventNameMapper {
    public static final String[] SOURCE_NAMES = {};
    public static final String[] TARGET_NAMES = {};

    public static String map(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
