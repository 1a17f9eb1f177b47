package unnamed;

import android.view.View;

/**
 * Where a fragment manager finds the container views its fragments go into.
 */
public abstract class ComponentBase {
    public abstract View findViewById(int id);

    public abstract boolean hasDecorView();
}
