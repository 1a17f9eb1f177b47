/*
 * Handles the permission-name map returned by a multi-permission request for a camera settings
 * controller. Mode 0 first records in prefs that permissions were requested. Then, for each group
 * named in the result that is still not held, it increments that group's static counter on
 * CameraActivity and saves it. Other modes turn on GPS location once location permissions are
 * held.
 */
package unnamed;

import android.os.Build;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {

    /**
     * 0 selects the video, audio and storage bookkeeping; any other value selects the location
     * branch.
     */
    public final int mode;

    public final CameraSettingsController2 owner;

    public PermissionResultCallback(CameraSettingsController2 owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        int i = this.mode;
        CameraSettingsController2 owner = this.owner;
        // Only the keys of this map are read below; whether a permission was granted is rechecked
        // through hasPermissions instead of the map's Boolean values.
        Map<String, Boolean> map = (Map<String, Boolean>) result;
        int i2 = 0;
        switch (i) {
            case 0:
                int i3 = 0;
                int i4 = 0;
                CameraActivity cameraActivity = owner.activity;
                cameraActivity.permissionsRequested = true;
                cameraActivity.prefs.putBooleanPref("permission_request", cameraActivity.permissionsRequested);
                // i2, i3 and i4 record whether the video, audio or storage group appeared among
                // the keys. Only the first video and first storage names are compared, while the
                // audio loop reads exactly two names, so that array needs at least two entries.
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (CameraActivity.videoPermissions[0].equals(entry.getKey())) {
                        i2 = 1;
                    }
                    String[] audioPermissions = CameraActivity.audioPermissions;
                    for (int j = 0; j < 2; j++) {
                        if (audioPermissions[j].equals(entry.getKey())) {
                            i3 = 1;
                        }
                    }
                    if (CameraActivity.storagePermissions[0].equals(entry.getKey())) {
                        i4 = 1;
                    }
                }
                // A group's counter changes only when the group was asked for and hasPermissions
                // still reports it missing; granted or unrequested groups leave their counters and
                // prefs unchanged.
                if (i2 != 0 && !owner.hasPermissions(CameraActivity.videoPermissions)) {
                    CameraActivity.videoRequestCount = MathUtils2.add(CameraActivity.videoRequestCount, 1);
                    CameraPrefs cameraPrefs = cameraActivity.prefs;
                    cameraPrefs.putIntPref("nongranted_video_request_count", CameraActivity.videoRequestCount);
                }
                if (i3 != 0 && !owner.hasPermissions(CameraActivity.audioPermissions)) {
                    CameraActivity.audioRequestCount = MathUtils2.add(CameraActivity.audioRequestCount, 1);
                    CameraPrefs cameraPrefs2 = cameraActivity.prefs;
                    cameraPrefs2.putIntPref("nongranted_audio_request_count", CameraActivity.audioRequestCount);
                }
                // On API level 30 and above, the storage group is never counted.
                if (Build.VERSION.SDK_INT >= 30) {
                    return;
                }
                if (i4 != 0 && !owner.hasPermissions(CameraActivity.storagePermissions)) {
                    CameraActivity.storageRequestCount = MathUtils2.add(CameraActivity.storageRequestCount, 1);
                    CameraPrefs cameraPrefs3 = cameraActivity.prefs;
                    cameraPrefs3.putIntPref("nongranted_storage_request_count", CameraActivity.storageRequestCount);
                    return;
                }
                return;
            default:
                // When hasPermissions reports the location permissions held, this sets
                // gpsLocationEnabled to 1, refreshes the UI, saves the setting and requests a
                // location, in that order. Otherwise nothing changes.
                if (owner.hasPermissions(CameraActivity.locationPermissions)) {
                    CameraActivity.gpsLocationEnabled = 1;
                    owner.refreshOnUiThread2();
                    CameraPrefs cameraPrefs4 = owner.activity.prefs;
                    cameraPrefs4.putIntPref("use_gps_location", CameraActivity.gpsLocationEnabled);
                    owner.requestLocation();
                    return;
                }
                return;
        }
    }
}
