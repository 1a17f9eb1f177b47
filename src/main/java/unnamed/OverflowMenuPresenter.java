package unnamed;

/**
 * The presenter of a toolbar's action menu; DispatchRunnable 14 opens its overflow menu.
 */
public interface OverflowMenuPresenter {
    boolean showOverflowMenu();
}
