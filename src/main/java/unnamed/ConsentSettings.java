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

    // One character per consent type in ConsentType order: '0' denies; a missing one grants.
    public static ConsentSettings fromSerialized(int source, final String serialized) {
        return new ConsentSettings() {
            @Override
            public boolean isGranted(ConsentType type) {
                int i = type.ordinal();
                return serialized == null || i >= serialized.length() || serialized.charAt(i) != '0';
            }
        };
    }
}
