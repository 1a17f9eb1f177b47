package unnamed;

/**
 * Measurement service side: holds the upload controller the queued tasks run on.
 */
public final class ServiceRegistry {
    public UploadController controller;
}
