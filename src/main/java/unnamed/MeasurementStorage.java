package unnamed;

/**
 * Measurement utilities: hands a result to the app's bundle receiver.
 */
public abstract class MeasurementStorage {
    public abstract void deliverLong(BundleListener callback, Long value);

    public abstract void prepare();

    public abstract long getCount();

    public abstract int getVersion();

    public abstract boolean isSgtmEnabled(String packageName, Object appSettings);
}
