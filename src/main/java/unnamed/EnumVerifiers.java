package unnamed;

/**
 * Enum verifiers a message schema lists beside its enum fields.
 */
public final class EnumVerifiers {
    public static final EnumVerifiers VERIFIER = new EnumVerifiers();
    public static final EnumVerifiers PIECES = new EnumVerifiers();
}
