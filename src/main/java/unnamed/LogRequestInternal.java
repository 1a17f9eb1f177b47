package unnamed;

import java.util.List;

/**
 * The log requests of one upload.
 */
public final class LogRequestInternal extends LogRequestBase {
    public List logRequests;
}
