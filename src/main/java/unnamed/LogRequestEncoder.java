/*
 * Encodes a log request batch by writing its logRequests list under the single field logRequest.
 * The value must be a LogRequestInternal and the context an EncodingContext, or the casts throw.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements LiteMessageMarker {
    public static final LogRequestEncoder INSTANCE;
    public static final FieldDescriptor logRequestKey;

    static {
        INSTANCE = new LogRequestEncoder();
        logRequestKey = FieldDescriptor.of("logRequest");
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final LogRequestBase batch = (LogRequestBase) value;
        ((EncodingContext) context).addValue(LogRequestEncoder.logRequestKey, ((LogRequestInternal) batch).logRequests);
    }
}
