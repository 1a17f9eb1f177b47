package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of a fragment's view, which ends before the fragment's own.
 */
public final class ViewStateOwner {
    public LifecycleRegistry viewLifecycle;

    public final void initialize() {
        if (this.viewLifecycle == null) {
            this.viewLifecycle = new LifecycleRegistry(this);
        }
    }
}
