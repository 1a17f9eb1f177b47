package unnamed;

import lv.brivirio.mcpro24fps.MCISOWheelView;

/**
 * What the ISO/shutter wheel reports: each turn in degrees since the last event (positive
 * anticlockwise, as the dashes move), and the end of a drag.
 */
public interface WheelChangeListener2 {
    void onProgressChanged(MCISOWheelView view, float deltaDegrees);

    void onStopTrackingTouch(MCISOWheelView view);
}
