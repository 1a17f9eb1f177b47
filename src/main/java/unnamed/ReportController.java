package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash-report controller: the open session and the writer of its events, and the workers
 * they run on (TaggedHolder kind 2), all on one background thread of the process, in order. A
 * session opens when the controller is made; its events are kept under the app's files, in
 * crash-reports/<session id>.
 */
public class ReportController {
    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    public SessionState sessionState = new SessionState();
    public SessionEventWriter eventWriter;
    public final TaggedHolder workers;
    public final FileStore files;
    public final String sessionId;
    public final NonFatalTask nonFatalTask = new NonFatalTask();

    public ReportController(Context context) {
        this.files = new FileStore(new File(context.getFilesDir(), "crash-reports"));
        this.sessionId = UUID.randomUUID().toString().replace("-", "");
        this.workers = new TaggedHolder(WORKER, WORKER);
        this.eventWriter = new SessionEventWriter(this);
        this.nonFatalTask.controller = this;
    }

    // Null while no session is open.
    public String currentSessionId() {
        return this.sessionId;
    }

    // A caught exception and its keys become a non-fatal event of the open session
    // (DispatchTask 0 on the common worker).
    public final void recordException(Throwable throwable, Map keys) {
        ((CrashlyticsWorker) this.workers.primary).executor.execute(new DispatchTask(this.nonFatalTask, throwable, keys, 0));
    }
}
