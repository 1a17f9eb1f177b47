package unnamed;

import java.util.WeakHashMap;

/**
 * View helpers; animatorMap holds the running animator of each view.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
