package unnamed;

import lv.brivirio.mcpro24fps.SlowmoView;
import lv.brivirio.mcpro24fps.TouchFocusView;

/**
 * Redraws a label view from the main looper: kind 0 a SlowmoView, kind 1 a TouchFocusView.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SlowmoView) this.target).invalidate();
                return;
            default:
                ((TouchFocusView) this.target).invalidate();
        }
    }
}
