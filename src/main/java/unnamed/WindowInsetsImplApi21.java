/*
 * Wraps platform WindowInsets, computing stable insets lazily and returning new compat wrappers
 * when insets are consumed.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImplApi21 extends WindowInsetsImplBase {
    public Insets2 stableInsets;
    public WindowInsetsImplApi21(final WindowInsetsCompat windowInsetsCompat, final WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.stableInsets = null;
    }
    
    @Override
    public WindowInsetsCompat consumeStableInsets() {
        // The platform returns a new WindowInsets, which is wrapped with null as the second
        // argument.
        return WindowInsetsCompat.toWindowInsetsCompat(this.insets.consumeStableInsets(), null);
    }
    
    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.insets.consumeSystemWindowInsets(), null);
    }
    
    @Override
    public final Insets2 getStableInsets() {
        // Built once from the platform's four stable insets and then cached. A value passed to
        // setStableInsets replaces the cache, and setting null makes the next call rebuild it.
        if (this.stableInsets == null) {
            final WindowInsets insets = this.insets;
            this.stableInsets = Insets2.of(insets.getStableInsetLeft(), insets.getStableInsetTop(), insets.getStableInsetRight(), insets.getStableInsetBottom());
        }
        return this.stableInsets;
    }
    
    @Override
    public boolean isConsumed() {
        return this.insets.isConsumed();
    }
    
    @Override
    public void setStableInsets(final Insets2 stableInsets) {
        this.stableInsets = stableInsets;
    }
}
