package unnamed;

/**
 * A delegate that can be dropped from NightModeDelegate's live set.
 */
public abstract class AppDelegateTarget extends NightModeDelegate {
}
