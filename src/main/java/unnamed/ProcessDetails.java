package unnamed;

/**
 * A process in a crash report.
 */
public final class ProcessDetails {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
}
