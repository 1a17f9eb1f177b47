package unnamed;

/**
 * One frame of a wheel's fling: kind 1 a horizontal wheel's WheelHorizontalTouchHandler, kind 2 a
 * vertical wheel's WheelTouchHandler. It turns the wheel by the frame's distance, slows down, and
 * hands over to the handler's touchTask once the speed is gone.
 */
public final class WheelFlingTask implements Runnable {
    // Frame time in seconds, speed kept per frame, and the speed (px/s) at which a fling ends.
    public static final float FRAME = 0.016f, DECAY = 0.92f, MIN_VELOCITY = 50.0f;
    public final int kind;
    public final Object handler;

    public WheelFlingTask(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                WheelHorizontalTouchHandler touch = (WheelHorizontalTouchHandler) this.handler;
                // startX holds the distance flung so far; dragging right raises progress.
                touch.startX += touch.velocity * FRAME;
                touch.view.applyTouchProgress(Math.round(touch.startX * touch.sensitivity + touch.startProgress));
                touch.velocity *= DECAY;
                if (Math.abs(touch.velocity) > MIN_VELOCITY) {
                    touch.view.postOnAnimation(this);
                } else {
                    touch.view.post(touch.touchTask);
                }
                return;
            }
            default: {
                WheelTouchHandler touch = (WheelTouchHandler) this.handler;
                // startY holds the distance flung so far; dragging up raises progress.
                touch.startY -= touch.velocity * FRAME;
                touch.view.applyTouchProgress(Math.round(touch.startY * touch.sensitivity + touch.startProgress));
                touch.velocity *= DECAY;
                if (Math.abs(touch.velocity) > MIN_VELOCITY) {
                    touch.view.postOnAnimation(this);
                } else {
                    touch.view.post(touch.touchTask);
                }
                return;
            }
        }
    }
}
