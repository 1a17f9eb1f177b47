/*
 * A Callable whose work is chosen by the mode fixed at construction, with owner and input cast to
 * whatever that mode expects. Mode 0 checks that a ServiceRegistry's controller is ready and
 * returns that controller's database query for a String. Mode 1 wraps the controller's app data
 * for a parcel's app id in a FutureResult. Mode 2, set only by the UploadController constructor,
 * returns the app instance id, or null when analytics storage consent is missing. The constructor
 * used must match the mode, or call() fails on a cast.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    /**
     * Any value other than 0 and 1 takes the default branch, which expects an UploadController
     * owner and an AppInfoParcel input.
     */
    public final int mode;
    public final Object input;
    public final Object owner;

    /**
     * Always selects mode 2. requireNonNull throws before owner is assigned, so a null controller
     * never yields an instance.
     */
    public AnalyticsCallable(UploadController uploadController, AppInfoParcel appMetadata) {
        this.mode = 2;
        this.input = appMetadata;
        Objects.requireNonNull(uploadController);
        this.owner = uploadController;
    }

    @Override
    public final Object call() {
        // Modes 0 and 1 require a ServiceRegistry owner. Mode 0 requires a String input, and mode
        // 1 an AppInfoParcel input.
        switch (this.mode) {
            case 0: {
                ServiceRegistry managerCallable = (ServiceRegistry) this.owner;
                // checkReady runs before the database field is read, so the query never reaches a
                // controller that has not passed that check.
                managerCallable.controller.checkReady();
                UploadDatabase uploadDatabase = managerCallable.controller.database;
                UploadController.checkComponent(uploadDatabase);
                return uploadDatabase.query((String) this.input);
            }
            case 1: {
                ServiceRegistry managerCallable = (ServiceRegistry) this.owner;
                managerCallable.controller.checkReady();
                AppInfoParcel appMetadata = (AppInfoParcel) this.input;
                return new FutureResult(managerCallable.controller.getAppData(appMetadata.appId));
            }
            default: {
                AppInfoParcel appMetadata = (AppInfoParcel) this.input;
                String appId = appMetadata.appId;
                // An empty app id stops here, before any settings are looked up.
                Preconditions.checkNotEmpty(appId);
                UploadController controller = (UploadController) this.owner;
                ConsentSettings consentSettings = controller.getConsentSettings(appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // Consent must be granted twice: in the settings stored for this app and in
                // settings parsed with the value 100 from the parcel's deepLinkUrl. If only one
                // grants ANALYTICS_STORAGE, the method logs and returns null.
                if (consentSettings.isGranted(consentType) && ConsentSettings.fromSerialized(100, appMetadata.deepLinkUrl).isGranted(consentType)) {
                    return controller.loadApp(appMetadata).getAppInstanceId();
                }
                controller.logger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
        }
    }

    /**
     * Takes the mode from the caller without checking it against the owner or input types.
     */
    public AnalyticsCallable(ServiceRegistry managerCallable, Object obj, int n) {
        this.mode = n;
        this.input = obj;
        this.owner = managerCallable;
    }
}
