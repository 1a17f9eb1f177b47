package unnamed;

import android.location.Location;

/**
 * Receives the current fix that LocationRequests asks for (kind 0 on API 31+, 1 on API 30), and
 * the GPS (2) and network (3) updates of CameraActivity.gpsListener and networkListener; a null
 * fix leaves the coordinates as they were.
 */
public final class LocationConsumer implements java.util.function.Consumer<Location>, android.location.LocationListener {
    public final CameraSettingsController2 controller;
    public final int kind;

    public LocationConsumer(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onLocationChanged(Location location) {
        accept(location);
    }

    @Override
    public final void accept(Location location) {
        if (location != null) {
            this.controller.updateGpsCoordinates(location);
        }
    }
}
