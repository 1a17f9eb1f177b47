package unnamed;

/**
 * The measurement preferences: consent and the stored app instance id.
 */
public abstract class MeasurementPrefs {
    public StoredValue appInstanceId;

    public abstract ConsentSettings consentSettings();
}
