package unnamed;

/**
 * The last step of the metadata job: makes the finished recording known (CameraPrefs kind 26 for
 * a file path, GservicesFetcher for a content uri).
 */
public interface MetadataTask {
    void execute();
}
