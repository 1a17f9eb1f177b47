package unnamed;

/**
 * The app going to the background: the foreground monitor (in ref) and the times it noted.
 */
public final class ForegroundHolder {
    public final HolderValue ref = new HolderValue();
    public long sessionEndTime;
    public long backgroundTime;
}
