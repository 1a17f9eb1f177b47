/*
 * Keeps the upload queue and the trigger uris in an in-memory SQLite database that
 * writableDatabase creates on first use. The constructor and open count this component as expected
 * and as initialized on the controller. start creates both tables and has to run before any queue
 * or prune call, which would otherwise fail on a missing table. query reads an app's rows in rowId
 * order and turns each one into a batch through createBatch.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload controller's store (made in DispatchRunnable 26): the upload queue and the trigger
 * uris, kept in memory since nothing is uploaded here.
 */
public final class UploadQueueDatabase extends UploadDatabase {
    public final UploadController controller;
    public SQLiteDatabase database;

    public UploadQueueDatabase(UploadController controller) {
        this.controller = controller;
        controller.expectedComponents++;
    }

    @Override
    public final void open() {
        this.controller.initializedComponents++;
    }

    @Override
    public final void start() {
        SQLiteDatabase db = writableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS upload_queue (rowId INTEGER PRIMARY KEY, app_id TEXT NOT NULL, measurement_batch BLOB NOT NULL, upload_uri TEXT, upload_headers TEXT, upload_type INTEGER, retry_count INTEGER NOT NULL DEFAULT 0, creation_timestamp INTEGER, associated_row_id INTEGER, last_upload_timestamp INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER)");
    }

    @Override
    public final void checkOnWorkerThread() {
        this.controller.scheduler().assertOnWorkerThread();
    }

    @Override
    public final void checkInitialized() {
        // Passes only after writableDatabase or start has created the database; a fresh instance
        // throws here.
        if (this.database == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    @Override
    public final SQLiteDatabase writableDatabase() {
        if (this.database == null) {
            this.database = SQLiteDatabase.create(null);
        }
        return this.database;
    }

    // Stored trigger uris are what a prune can remove.
    @Override
    public final boolean shouldPrune() {
        // Counts rows with queryNumEntries: true as soon as one trigger uri is stored, false while
        // the table is empty.
        return DatabaseUtils.queryNumEntries(writableDatabase(), "trigger_uris") > 0L;
    }

    @Override
    public final MeasurementBatch createBatch(String appId, long rowId, byte[] batch, String uploadUri, String uploadHeaders, int uploadType, int retryCount, long creationTimestamp, long associatedRowId, long lastUploadTimestamp) {
        MeasurementBatch measurementBatch = new MeasurementBatch();
        measurementBatch.destination = uploadUri == null ? null : Uri.parse(uploadUri).getAuthority();
        return measurementBatch;
    }

    @Override
    public final void deleteBatch(Long rowId) {
        writableDatabase().delete("upload_queue", "rowId=?", new String[]{String.valueOf(rowId)});
    }

    @Override
    public final void incrementRetryCount(Long rowId) {
        // The increment happens inside SQL, so the stored count is read and written in one
        // statement.
        writableDatabase().execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowId = ?", new Object[]{rowId});
    }

    @Override
    public final List query(String appId) {
        ArrayList batches = new ArrayList();
        // Rows come back in ascending rowId order, filtered to the one app id.
        Cursor cursor = writableDatabase().rawQuery("SELECT rowId, measurement_batch, upload_uri, upload_headers, upload_type, retry_count, creation_timestamp, associated_row_id, last_upload_timestamp FROM upload_queue WHERE app_id = ? ORDER BY rowId", new String[]{appId});
        try {
            while (cursor.moveToNext()) {
                batches.add(createBatch(appId, cursor.getLong(0), cursor.getBlob(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), cursor.getLong(7), cursor.getLong(8)));
            }
        } finally {
            // Closed in finally so that a failing cursor read or createBatch does not leak the
            // cursor.
            cursor.close();
        }
        return batches;
    }
}
