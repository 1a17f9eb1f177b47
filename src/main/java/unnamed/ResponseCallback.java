/*
 * Receives a response's tag, status, error, body bytes and headers in one call.
 */
package unnamed;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String tag, int status, Throwable error, byte[] body, Map headers);
}
