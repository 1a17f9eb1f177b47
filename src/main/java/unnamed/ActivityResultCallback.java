package unnamed;

/**
 * Gets the parsed result of a launched request (the permission answers).
 */
public interface ActivityResultCallback {
    void onResult(Object result);
}
