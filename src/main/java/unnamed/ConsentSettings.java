package unnamed;

/**
 * Stored consent per consent type.
 */
public abstract class ConsentSettings {
    public abstract boolean isGranted(ConsentType type);

    // A smaller source number takes precedence; 100 is the default source.
    public static boolean canOverride(int source, int storedSource) {
        return source <= storedSource;
    }
}
