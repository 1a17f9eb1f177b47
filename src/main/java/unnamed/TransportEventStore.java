package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The transport runtime's event store: b() opens its database, which keeps each backend's
 * earliest next upload time per priority in transport_contexts.
 */
public final class TransportEventStore {
    public SQLiteDatabase database;

    public SQLiteDatabase b() {
        if (this.database == null) {
            this.database = SQLiteDatabase.create(null);
            this.database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        }
        return this.database;
    }
}
