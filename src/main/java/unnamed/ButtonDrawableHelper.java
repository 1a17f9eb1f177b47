/*
 * Returns the button drawable of the given CompoundButton through the platform getter.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public abstract class ButtonDrawableHelper {
    public static Drawable getButtonDrawable(CompoundButton view) {
        return view.getButtonDrawable();
    }
}
