package unnamed;

import android.view.View;

/**
 * Presents a menu in an action bar: its overflow button (or menu view) anchors the popups it
 * opens, and it keeps the open submenu and overflow popups until they are dismissed.
 */
public final class MenuBarPresenter {
    public MenuBuilder menu;
    public View overflowButton;
    public Object menuView;
    public MenuPresenterCallback presenterCallback;
    public SubMenuPopup subMenuPopup;
    public SubMenuPopup overflowPopup;
}
