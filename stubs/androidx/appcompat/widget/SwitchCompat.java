package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stand-in for androidx.appcompat.widget.SwitchCompat (the appcompat AAR is not on the build):
 * a switch whose thumb position (0 off, 1 on) the bundled ThumbPositionProperty animates.
 */
public class SwitchCompat extends Switch {
    public float mThumbPosition;

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbPosition(float position) {
        this.mThumbPosition = position;
        invalidate();
    }
}
