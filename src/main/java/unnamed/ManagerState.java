package unnamed;

/**
 * State a fragment manager shares with its host across saves.
 */
public final class ManagerState {
    public boolean isSaved;
}
