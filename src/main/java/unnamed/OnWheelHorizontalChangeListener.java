package unnamed;

import lv.brivirio.mcpro24fps.WheelViewHorizontal;

/**
 * What a WheelViewHorizontal reports to its listener: value changes, touch start and end, the
 * vertical part of a drag, and a double tap (which the listeners answer by resetting the wheel).
 */
public abstract class OnWheelHorizontalChangeListener {
    public abstract void onProgressChanged(WheelViewHorizontal view, int progress, boolean fromUser);

    public abstract void onStartTrackingTouch(WheelViewHorizontal view);

    public abstract void onStopTrackingTouch(WheelViewHorizontal view);

    public abstract void onVerticalScroll(WheelViewHorizontal view, float distance);

    public abstract void onDoubleTap(WheelViewHorizontal view);
}
