package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Takes the next count bytes of a stream into the implementer's buffer.
 */
public interface SizeListener {
    void readChunk(InputStream stream, int count) throws IOException;
}
