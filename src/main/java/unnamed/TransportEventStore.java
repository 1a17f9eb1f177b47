package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

/**
 * The transport runtime's event store: b() opens its database, which keeps each backend's
 * earliest next upload time per priority in transport_contexts.
 */
public final class TransportEventStore implements TaskExecutor {
    public SQLiteDatabase database;

    public SQLiteDatabase b() {
        if (this.database == null) {
            this.database = SQLiteDatabase.create(null);
            this.database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        }
        return this.database;
    }

    // A locked database fails the section as a GuardException, which reschedules the upload.
    @Override
    public void runGuarded(Runnable section) {
        SQLiteDatabase db;
        try {
            db = b();
            db.beginTransaction();
        } catch (SQLiteDatabaseLockedException e) {
            throw new GuardException("Error obtaining the store's lock", e);
        }
        try {
            section.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
