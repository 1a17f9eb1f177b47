package unnamed;

import android.location.Location;

/**
 * Receives the current fix that LocationRequests asks for (kind 0 on API 31+, 1 on API 30); a
 * null fix leaves the coordinates as they were.
 */
public final class LocationConsumer implements java.util.function.Consumer<Location> {
    public final CameraSettingsController2 controller;
    public final int kind;

    public LocationConsumer(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void accept(Location location) {
        if (location != null) {
            this.controller.updateGpsCoordinates(location);
        }
    }
}
