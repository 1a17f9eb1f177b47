package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * The failure of a timeout future whose input did not finish in time.
 */
public final class TimeoutException2 extends TimeoutException {
    public TimeoutException2(String message) {
        super(message);
    }
}
