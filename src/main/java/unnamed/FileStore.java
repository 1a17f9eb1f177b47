package unnamed;

import java.io.File;

/**
 * The crash reporter's files: each session keeps its own directory under root.
 */
public final class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }

    // The session's directory is made on first use.
    public File sessionFile(String sessionId, String name) {
        File dir = new File(this.root, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}
