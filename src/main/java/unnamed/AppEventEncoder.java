package unnamed;

import java.io.IOException;

/**
 * Writes a measurement event into its batch (MeasurementController): name, origin, time in ms and
 * its parameters as a map.
 */
public final class AppEventEncoder implements LiteMessageMarker {
    @Override
    public final void encode(Object value, Object output) throws IOException {
        AppEvent event = (AppEvent) value;
        EncodingContext context = (EncodingContext) output;
        context.addValue(MeasurementController.NAME, event.name);
        context.addValue(MeasurementController.ORIGIN, event.origin);
        context.addLong(MeasurementController.TIMESTAMP, event.timestamp);
        context.addValue(MeasurementController.PARAMS, UploadSynchronizer.bundleToMap(event.params.bundle, false));
    }
}
