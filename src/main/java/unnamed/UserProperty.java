package unnamed;

/**
 * A measurement user property; a null value deletes it.
 */
public final class UserProperty {
    public String name;
    public Object value;

    public final Object getValue() {
        return this.value;
    }
}
