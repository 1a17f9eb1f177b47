/*
 * Declares what the upload controller needs from its store: thread and init checks, a writable
 * SQLite database, setup calls and operations on queued batches, all left to subclasses such as
 * UploadQueueDatabase.
 */
package unnamed;

import java.util.List;

import android.database.sqlite.SQLiteDatabase;

/**
 * The measurement store holding the upload queue.
 */
public abstract class UploadDatabase {
    public Object runtime;

    public abstract void checkOnWorkerThread();

    public abstract void checkInitialized();

    public abstract SQLiteDatabase writableDatabase();

    /**
     * Turns one queue row's columns into a batch; query calls it once for each row.
     */
    public abstract MeasurementBatch createBatch(String appId, long rowId, byte[] batch, String uploadUri, String uploadHeaders, int uploadType, int retryCount, long creationTimestamp, long associatedRowId, long lastUploadTimestamp);

    public abstract void deleteBatch(Long rowId);

    public abstract void incrementRetryCount(Long rowId);

    public abstract void open();

    public abstract void start();

    public abstract boolean shouldPrune();

    // The app's queued upload batches.
    public abstract List query(String appId);
}
