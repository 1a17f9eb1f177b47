package unnamed;

/**
 * The measurement settings as served per app: feature switches and numbers, and the sgtm upload
 * context.
 */
public abstract class MeasurementFlags {
    public Object appSettings;
    public UploadContext context;

    public abstract boolean isEnabled();

    public abstract boolean isFlagEnabled(String appId, DatabaseFlag flag);

    public abstract long getLong(String appId, DatabaseFlag flag);
}
