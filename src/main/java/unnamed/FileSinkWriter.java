/*
 * Writes buffered bytes into a shared file-backed store at a running offset, so successive writes
 * follow one another in the file. Calls on the file are made while holding the store's monitor,
 * and the store's open-stream count is guarded by its ReentrantLock. Closing the last open stream
 * on a store that is already marked closed also closes the underlying file.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSinkWriter implements Closeable, Flushable {
    public boolean closed;
    public final FileBackedStore sink;
    /**
     * File offset for the next write. It starts at 0 and grows by count after each successful
     * write.
     */
    public long byteCount;

    public FileSinkWriter(FileBackedStore fileBackedStore) {
        this.sink = fileBackedStore;
        this.byteCount = 0L;
    }

    /**
     * Consumes count bytes from the buffer's head segments and writes each chunk at the current
     * position. The count is checked against the buffer size before any byte is written, and a
     * closed writer throws an illegal-state error instead.
     */
    public final void write(Buffer2 buffer, long count) {
        try {
            if (this.closed) {
                MultiRoleComponent.throwIllegalState("closed");
                return;
            }
            FileBackedStore store = this.sink;
            long offset = this.byteCount;
            ViewUtils.checkOffsetAndCount(buffer.size, 0L, count);
            long end = offset + count;
            long position = offset;
            while (position < end) {
                Segment segment = buffer.head;
                // Each chunk is the smaller of the bytes still owed and the bytes left in the head
                // segment. For example, with 10 bytes owed and 4 in the segment, 4 are written and
                // the loop moves on to the next segment.
                int toWrite = (int) Math.min(end - position, segment.limit - segment.pos);
                byte[] data = segment.data;
                int pos = segment.pos;
                // Seek and write happen under one monitor, so another stream on the same store
                // cannot move the file pointer between them.
                synchronized (store) {
                    store.file.seek(position);
                    store.file.write(data, pos, toWrite);
                }
                int newPos = segment.pos + toWrite;
                segment.pos = newPos;
                long written = toWrite;
                position += written;
                buffer.size -= written;
                // A fully drained segment is unlinked from the buffer and returned to the pool.
                if (newPos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
            this.byteCount += count;
        } catch (IOException e) {
            // The IOException is rethrown unchecked, which is why write declares no exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * A second close returns at once. This stream's slot in the count is released under the lock.
     * The file itself is closed only when this was the last open stream and the store is already
     * closed.
     */
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            boolean storeClosed;
            FileBackedStore store = this.sink;
            if (this.closed) {
                return;
            }
            this.closed = true;
            ReentrantLock reentrantLock = store.lock;
            reentrantLock.lock();
            try {
                int i = store.openStreamCount - 1;
                store.openStreamCount = i;
                if (i != 0) {
                    return;
                }
                if (store.closed) {
                    storeClosed = true;
                } else {
                    storeClosed = false;
                }
                if (!storeClosed) {
                    return;
                }
            } finally {
                reentrantLock.unlock();
            }
            // The file is closed after the lock is released, under the store monitor like the
            // other file calls.
            synchronized (store) {
                store.file.close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Syncs the file descriptor to the storage device while holding the store monitor. On a closed
     * writer it throws an illegal-state error instead.
     */
    @Override // java.io.Flushable
    public final void flush() throws IOException {
        if (!this.closed) {
            FileBackedStore store = this.sink;
            synchronized (store) {
                store.file.getFD().sync();
            }
            return;
        }
        MultiRoleComponent.throwIllegalState("closed");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
