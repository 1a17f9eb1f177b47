/*
 * Reads bytes from a shared FileBackedStore into a Buffer2, starting at a per-source position that
 * advances with each successful read. read fills sink segments chunk by chunk, seeking and reading
 * under a lock on the store, and returns the count read or -1 at end of file. close gives up this
 * source's share of the store and closes the file only when no source is left open and the store
 * is already closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ReadableSource {
    public boolean closed;
    public final FileBackedStore fileHandle;
    public long position;

    public FileSource(FileBackedStore fileBackedStore, long position) {
        this.fileHandle = fileBackedStore;
        this.position = position;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            long result;
            // getClass acts as a null check, so a null sink throws before any reading.
            sink.getClass();
            if (this.closed) {
                MultiRoleComponent.throwIllegalState("closed");
                return 0L;
            }
            FileBackedStore fileBackedStore = this.fileHandle;
            long start = this.position;
            if (byteCount >= 0) {
                long end = byteCount + start;
                long offset = start;
                while (true) {
                    if (offset < end) {
                        Segment writableSegment = sink.writableSegment(1);
                        byte[] data = writableSegment.data;
                        int limit = writableSegment.limit;
                        // Each chunk fits the room left in an 8192-byte segment, e.g. 10000 bytes
                        // into an empty segment reads 8192 now and 1808 on the next pass.
                        int toRead = (int) Math.min(end - offset, 8192 - limit);
                        int bytesRead;
                        // Sources share one file and its file pointer, so seek and read must
                        // happen together under the store's monitor.
                        synchronized (fileBackedStore) {
                            data.getClass();
                            fileBackedStore.file.seek(offset);
                            bytesRead = 0;
                            while (bytesRead < toRead) {
                                int read = fileBackedStore.file.read(data, limit + bytesRead, toRead - bytesRead);
                                if (read != -1) {
                                    bytesRead += read;
                                    continue;
                                }
                                // End of file before any byte of this chunk becomes -1; a partial
                                // chunk is kept and the next pass meets end of file.
                                if (bytesRead == 0) {
                                    bytesRead = -1;
                                }
                                break;
                            }
                        }
                        if (bytesRead == -1) {
                            // A segment left empty is unlinked from the sink and recycled.
                            if (writableSegment.pos == writableSegment.limit) {
                                sink.head = writableSegment.pop();
                                SegmentPool.recycle(writableSegment);
                            }
                            // -1 is returned only when this call read nothing; otherwise the bytes
                            // gathered so far are counted, and a byteCount of 0 returns 0.
                            if (start == offset) {
                                result = -1;
                                break;
                            }
                        } else {
                            writableSegment.limit += bytesRead;
                            long readCount = bytesRead;
                            offset += readCount;
                            sink.size += readCount;
                            continue;
                        }
                    }
                    result = offset - start;
                    break;
                }
                if (result == -1) {
                    return -1L;
                }
                this.position += result;
                return result;
            }
            MultiRoleComponent.throwIllegalArgumentWithLong(byteCount, "byteCount < 0: ");
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        FileBackedStore fileBackedStore = this.fileHandle;
        // Closing twice is a no-op and does not decrement openStreamCount again.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock reentrantLock = fileBackedStore.lock;
        reentrantLock.lock();
        try {
            // A nonzero remaining count means other sources still use the file, so it stays open.
            int remaining = fileBackedStore.openStreamCount - 1;
            fileBackedStore.openStreamCount = remaining;
            if (remaining != 0) {
                return;
            }
            if (!fileBackedStore.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (fileBackedStore) {
            fileBackedStore.file.close();
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
