package unnamed;

/**
 * Connection callbacks of a service client: onFinish once connected, onProgressInt with the
 * cause code when the connection is suspended.
 */
public interface ProgressCallback {
    void onProgressInt(int cause);

    void onFinish();
}
