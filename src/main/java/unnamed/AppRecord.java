/*
 * Pairs an app id with its app instance id in final fields; only the instance id has a getter.
 */
package unnamed;

/**
 * An app's stored measurement record (UploadController.loadApp).
 */
public final class AppRecord {
    public final String appId;
    public final String appInstanceId;

    public AppRecord(String appId, String appInstanceId) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
    }

    public String getAppInstanceId() {
        return this.appInstanceId;
    }
}
