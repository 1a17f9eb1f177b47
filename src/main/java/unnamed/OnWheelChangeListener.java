package unnamed;

import lv.brivirio.mcpro24fps.WheelView;

/**
 * What a vertical WheelView reports to its listener.
 */
public interface OnWheelChangeListener {
    void onProgressChanged(WheelView view, int progress, boolean fromUser);

    void onStopTrackingTouch(WheelView view);
}
