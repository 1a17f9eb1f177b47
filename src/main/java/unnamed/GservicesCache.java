package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Values read from gservices, shared by all readers; a change on the provider marks it invalid.
 */
public final class GservicesCache {
    public Object rawValues;
    public Object version;
    public final Object invalidated = new AtomicBoolean();
    public final Object parsedValues = new HashMap();
    public final Object parsedFlags = new HashMap();
    public final Object parsedNumbers = new HashMap();
    public final Object parsedOther = new HashMap();
}
