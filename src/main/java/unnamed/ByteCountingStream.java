package unnamed;

import java.io.OutputStream;

/**
 * Keeps only the number of bytes written, to learn a nested message's length.
 */
public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override
    public final void write(int b) {
        this.count++;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        this.count += len;
    }
}
