package unnamed;

import java.util.Arrays;
import java.util.List;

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
    // Whether a failed trigger registration is retried soon, later or dropped, by its error.
    public static final DatabaseFlag CLASSIFY_TRIGGER_ERRORS = new DatabaseFlag(Boolean.TRUE);
    // Seconds the growing retry delay of trigger registrations may reach.
    public static final DatabaseFlag MAX_TRIGGER_RETRY_DELAY = new DatabaseFlag(10);
    // The settings declared above. Flag getters read it first so that these are made before a
    // flag is read.
    public static final List keys = Arrays.asList(SERVICE_RETRY_DELAY, SGTM_FEATURE, BATCH_MIN_LATENCY,
            TRIGGER_URI_MAX_AGE, UPLOAD_INTERVAL, CLASSIFY_TRIGGER_ERRORS, MAX_TRIGGER_RETRY_DELAY);
}
