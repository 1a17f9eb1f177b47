package unnamed;

/**
 * The measurement settings.
 */
public final class ConfigKeys {
    // Milliseconds before reconnecting to a measurement service that asked for a retry.
    public static final DatabaseFlag SERVICE_RETRY_DELAY = new DatabaseFlag(5000L);

    public static final DatabaseFlag SGTM_FEATURE = new DatabaseFlag(Boolean.FALSE);
    // Milliseconds an upload batch waits at least.
    public static final DatabaseFlag BATCH_MIN_LATENCY = new DatabaseFlag(500L);
    // Milliseconds a stored trigger uri is kept; 0 keeps them all.
    public static final DatabaseFlag TRIGGER_URI_MAX_AGE = new DatabaseFlag(86400000L);
    // Milliseconds between uploads.
    public static final DatabaseFlag UPLOAD_INTERVAL = new DatabaseFlag(3600000L);
}
