package androidx.appcompat.widget;

/**
 * Stand-in for androidx.appcompat.widget.Toolbar: the bundled code reads its menu view, which the
 * served AAR keeps private.
 */
public class Toolbar {
    public ActionMenuView menuView;
}
