package unnamed;

import java.io.Closeable;

/**
 * Supplies bytes into a Buffer2.
 */
public interface ReadableSource extends Closeable {
    // Appends up to byteCount bytes to sink; returns how many, or -1 at the end.
    long read(Buffer2 sink, long byteCount);
}
