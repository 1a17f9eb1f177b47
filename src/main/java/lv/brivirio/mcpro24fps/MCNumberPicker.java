package lv.brivirio.mcpro24fps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

import unnamed.PickerCallbackA;
import unnamed.PickerCallbackB;

/**
 * A NumberPicker whose rows carry an id string beside the displayed text, so callers select and
 * read by id. Rows listed as red (e.g. a bitrate above what the codec takes) show in red when
 * picked. Scroll states and value changes go to touchListener and changeListener.
 */
public class MCNumberPicker extends NumberPicker implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {
    public String[] idValues = new String[0];
    public ArrayList<Integer> redValues = new ArrayList<>();
    public PickerCallbackA touchListener;
    public PickerCallbackB changeListener;
    public final int textColor;

    public MCNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = getTextColor();
        setOnScrollListener(this);
        setOnValueChangedListener(this);
    }

    public void setIDValues(String[] values) {
        this.idValues = values;
    }

    public void setRedValues(ArrayList<Integer> indexes) {
        this.redValues = indexes;
        updateColor();
    }

    public String getValueAt(int index) {
        return idValues[index];
    }

    public String getIDValue() {
        return idValues[getValue()];
    }

    /** An id that is not listed leaves the selection as it is. */
    public void setIDValue(String id) {
        for (int i = 0; i < idValues.length; i++) {
            if (idValues[i].equals(id)) {
                setValue(i);
                updateColor();
                return;
            }
        }
    }

    public final void updateColor() {
        setTextColor(redValues.contains(getValue()) ? Color.RED : textColor);
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
        if (touchListener != null) {
            touchListener.onTouchStateChange(this, scrollState);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateColor();
        if (changeListener != null) {
            changeListener.onNumberChanged(this, oldVal, newVal);
        }
    }
}
