package unnamed;

import lv.brivirio.mcpro24fps.MCNumberPicker;

/**
 * A picker's scroll state: 0 idle, 1 touch scroll, 2 fling (NumberPicker.OnScrollListener's).
 */
public interface PickerCallbackA {
    void onTouchStateChange(MCNumberPicker picker, int state);
}
