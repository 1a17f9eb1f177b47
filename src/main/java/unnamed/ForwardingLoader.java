package unnamed;

import java.io.IOException;

/**
 * Source that hands reads and close on to another source; subclasses change what they need.
 */
public abstract class ForwardingLoader implements ReadableSource {
    public final ReadableSource delegate;

    public ForwardingLoader(ReadableSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
}
