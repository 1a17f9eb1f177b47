package unnamed;

import lv.brivirio.mcpro24fps.MCNumberPicker;

/**
 * A picker's selected row changed from oldIndex to newIndex.
 */
public interface PickerCallbackB {
    void onNumberChanged(MCNumberPicker picker, int oldIndex, int newIndex);
}
