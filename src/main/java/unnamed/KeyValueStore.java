package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes a crash session's keys as JSON into the session's folder.
 */
public final class KeyValueStore {
    public final FileStore files;

    public KeyValueStore(FileStore files) {
        this.files = files;
    }

    // A failed write only loses these keys; the crash report goes on without them.
    public final void write(String sessionId, Map values, boolean internal) {
        File file = this.files.sessionFile(sessionId, internal ? "internal-keys" : "keys");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new JSONObject(values).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
        }
    }
}
