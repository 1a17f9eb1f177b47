package unnamed;

/**
 * An HTTP GET's status code and body (null when the connection gave no body).
 */
public final class HttpResponse {
    public int code;
    public String body;
}
