package unnamed;

/**
 * DMA consent as stored under "dma_consent_settings": its source number, a colon, then the
 * settings.
 */
public final class DmaConsentSettings {
    public final int source;
    public final String serialized;

    public DmaConsentSettings(int source, String serialized) {
        this.source = source;
        this.serialized = serialized;
    }

    // Nothing stored yet reads as the default source, which any other source may override.
    public static DmaConsentSettings parse(String serialized) {
        if (serialized == null) {
            return new DmaConsentSettings(100, null);
        }
        return new DmaConsentSettings(Integer.parseInt(serialized.substring(0, serialized.indexOf(':'))), serialized);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.serialized);
    }
}
