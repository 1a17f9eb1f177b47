package unnamed;

/**
 * Stored consent per consent type.
 */
public abstract class ConsentSettings {
    public abstract boolean isGranted(ConsentType type);
}
