package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts events between the measurement form (bundle) and the rules engine's form (map).
 */
public class UploadSynchronizer {

    // keepNulls keeps keys whose value is null.
    public static HashMap bundleToMap(Bundle bundle, boolean keepNulls) {
        HashMap map = new HashMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null || keepNulls) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static AppEvent toAppEvent(EesEvent event) {
        Bundle bundle = new Bundle();
        for (Object entry : event.params.entrySet()) {
            Object value = ((Map.Entry) entry).getValue();
            String key = (String) ((Map.Entry) entry).getKey();
            if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value != null) {
                bundle.putString(key, value.toString());
            }
        }
        return new AppEvent(event.name, new EventParams(bundle), "app", event.timestamp);
    }

    public UploadController controller;

    // Kind 1, the controller's own synchronizer, is the only kind its callers use.
    public UploadSynchronizer(UploadController controller, int kind) {
        this.controller = controller;
        controller.expectedComponents++;
    }

    public final void open() {
        this.controller.initializedComponents++;
    }
}
