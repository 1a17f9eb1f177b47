package unnamed;

/**
 * Follows an activity being recreated; currentToken is the activity record being relaunched.
 */
public final class RecreateCallbacks {
    public Object currentToken;
}
