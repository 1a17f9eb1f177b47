package unnamed;

import java.util.ArrayList;

/**
 * Writes an exception as an event of the open crash-report session: the event is built here and
 * kept by persister (the session files) on the disk-write worker (DeferredTaskRunnable type 2).
 */
public class SessionEventWriter {
    public final ReportController controller;
    public Object persister;

    public SessionEventWriter(ReportController controller) {
        this.controller = controller;
        this.persister = controller.files;
    }

    public void write(Throwable throwable, Thread thread, String type, EventMetadata event, boolean fatal) {
        ArrayList frames = new ArrayList();
        for (StackTraceElement element : throwable.getStackTrace()) {
            FrameBuilder builder = new FrameBuilder();
            builder.pc = Math.max(element.getLineNumber(), 0);
            builder.symbol = element.getClassName() + "." + element.getMethodName();
            builder.file = element.getFileName();
            builder.offset = Math.max(element.getLineNumber(), 0);
            builder.flags = 0b111;
            frames.add(builder.build());
        }
        ReportItem item = new ReportItem(event.timestamp, type, thread.getName(), throwable.getClass().getName(), throwable.getMessage(), frames, event.additionalCustomKeys);
        ((CrashlyticsWorker) this.controller.workers.secondary).executor.execute(new DeferredTaskRunnable(this, item, event, fatal));
    }
}
