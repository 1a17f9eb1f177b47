package unnamed;

/**
 * Told each installation state change, or the failure that ended it; true means it is done and
 * wants no more.
 */
public interface ErrorListener {
    boolean onError(Exception exception);

    boolean onResult(InstallationEntry entry);
}
