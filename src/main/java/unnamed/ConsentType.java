package unnamed;

/**
 * Consent types of the measurement consent settings.
 */
public enum ConsentType {
    ANALYTICS_STORAGE
}
