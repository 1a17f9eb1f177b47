package unnamed;

/**
 * A policy's choice: selection is -1 for the local module, 1 for the remote one, 0 for none.
 */
public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
