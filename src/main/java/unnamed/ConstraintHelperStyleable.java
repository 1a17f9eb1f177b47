package unnamed;

/**
 * The constraint helper's styled attributes: index 6 is android:visibility and 22
 * android:elevation; the other slots stand for layout attributes the app's resources do not
 * declare, and match nothing.
 */
public final class ConstraintHelperStyleable {
    public static final int[] attributes = new int[23];

    static {
        attributes[6] = android.R.attr.visibility;
        attributes[22] = android.R.attr.elevation;
    }
}
