/*
 * Property adapter that exposes a SwitchCompat's thumb position as a boxed Float, so an animator
 * can read it from the field and write it back through setThumbPosition.
 */
package unnamed;

import android.util.Property;

import androidx.appcompat.widget.SwitchCompat;

public final class ThumbPositionProperty extends Property {
    @Override
    public final Object get(Object obj) {
        return ((SwitchCompat) obj).mThumbPosition;
    }

    /**
     * The value is unboxed as a Float, so a non-Float argument fails with ClassCastException.
     */
    @Override
    public final void set(Object obj, Object value) {
        ((SwitchCompat) obj).setThumbPosition(((Float) value).floatValue());
    }

    public ThumbPositionProperty(Class cls, String str) {
        super(cls, str);
    }
}
