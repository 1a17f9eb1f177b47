package unnamed;

import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A random-access file shared by FileSource readers and FileSinkWriter writers. The file closes
 * once closed is set and the last open stream is closed.
 */
public final class FileBackedStore {
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public int openStreamCount;
    public boolean closed;

    public FileBackedStore(RandomAccessFile file) {
        this.file = file;
    }
}
