package androidx.appcompat.widget;

import unnamed.OverflowMenuPresenter;

/**
 * Stand-in for androidx.appcompat.widget.ActionMenuView: the bundled code reads its presenter, the
 * one that shows the overflow menu, which the served AAR keeps private.
 */
public class ActionMenuView {
    public OverflowMenuPresenter presenter;
}
