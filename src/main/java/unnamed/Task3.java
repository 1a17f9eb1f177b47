package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * A task continuation of one kind. Kind 9 releases TaskAwaiter.await's latch once the awaited
 * task has finished.
 */
public final class Task3 implements TaskContinuation {
    public final int kind;
    public final Object target;

    public Task3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(Event task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
