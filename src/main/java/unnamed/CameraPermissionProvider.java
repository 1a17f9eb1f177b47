package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request-permissions contract: the answer for a list of permissions is a map from each name
 * to whether it was granted (kind 0 is the only kind the code registers).
 */
public final class CameraPermissionProvider {
    public final int kind;

    public CameraPermissionProvider(int kind) {
        this.kind = kind;
    }

    public final Map parseResult(String[] permissions, int[] grantResults) {
        Map result = new LinkedHashMap();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            result.put(permissions[i], grantResults[i] == 0);
        }
        return result;
    }
}
