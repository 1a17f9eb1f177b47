package unnamed;

/**
 * Looks up a string value by key and name; null when there is none.
 */
public interface StringResolver {
    String findString(String key, String name);
}
