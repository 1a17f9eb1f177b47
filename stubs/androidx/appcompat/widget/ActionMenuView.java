package androidx.appcompat.widget;

import unnamed.OverflowMenuPresenter;

/**
 * Stand-in for androidx.appcompat.widget.ActionMenuView: the served AAR lacks the short member
 * name the bundled code reads (D, the presenter that shows the overflow menu).
 */
public class ActionMenuView {
    public OverflowMenuPresenter D;
}
