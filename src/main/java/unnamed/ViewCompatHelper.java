package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers; animatorMap holds the running animator of each view.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    // A tinted widget needs a theme that resolves colorAccent; without one its tints stay unset.
    public static void checkTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            if (!a.hasValue(0)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " needs a theme with colorAccent");
            }
        } finally {
            a.recycle();
        }
    }
}
