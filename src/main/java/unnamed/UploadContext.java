package unnamed;

/**
 * Upload-side state shared by the controller's components.
 */
public final class UploadContext {
    public EesCache eesCache;
}
