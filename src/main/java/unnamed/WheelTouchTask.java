package unnamed;

/**
 * Ends a wheel's fling and reports the end of the gesture, which the view's touch-up skipped
 * while the fling ran: kind 2 a horizontal wheel's handler, kind 3 a vertical wheel's.
 */
public final class WheelTouchTask implements Runnable {
    public final int kind;
    public final Object handler;

    public WheelTouchTask(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                WheelHorizontalTouchHandler touch = (WheelHorizontalTouchHandler) this.handler;
                touch.scrollState = 0;
                if (touch.listener != null) {
                    touch.listener.onStopTrackingTouch(touch.view);
                }
                return;
            }
            default: {
                WheelTouchHandler touch = (WheelTouchHandler) this.handler;
                touch.scrollState = 0;
                if (touch.listener != null) {
                    touch.listener.onStopTrackingTouch(touch.view);
                }
                return;
            }
        }
    }
}
