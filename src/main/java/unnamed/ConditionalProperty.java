package unnamed;

/**
 * A user property set on a condition.
 */
public final class ConditionalProperty {
    public String appId;
    public UserProperty userProperty;
}
