package unnamed;

import java.util.HashMap;

/**
 * How objects are written as JSON: encoders by class, the encoder for other classes, and whether
 * null values are left out.
 */
public final class JsonWriterConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
