package unnamed;

/**
 * A user property set on a condition.
 */
public final class ConditionalProperty {
    public UserProperty userProperty;
}
