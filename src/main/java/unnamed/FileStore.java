package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The crash reporter's files: each session keeps its own directory under root, and each of its
 * events is one JSON file there, numbered in the order kept; a high-priority one ends in "_".
 */
public final class FileStore implements EventPersister {
    public final File root;
    public final AtomicInteger eventCount = new AtomicInteger();

    public FileStore(File root) {
        this.root = root;
    }

    // The session's directory is made on first use.
    public File sessionFile(String sessionId, String name) {
        File dir = new File(this.root, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }

    // A failed write loses only this event.
    @Override
    public final void persist(ReportItem item, String sessionId, boolean highPriority) {
        File file = sessionFile(sessionId, "event" + this.eventCount.getAndIncrement() + (highPriority ? "_" : ""));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ReportJson.encoder.encode(item).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
    }
}
