package androidx.appcompat.widget;

/**
 * Stand-in for androidx.appcompat.widget.Toolbar: the served AAR lacks the short member name the
 * bundled code reads (k, the menu view).
 */
public class Toolbar {
    public ActionMenuView k;
}
