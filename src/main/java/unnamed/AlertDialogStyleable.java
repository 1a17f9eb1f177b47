package unnamed;

/**
 * The alert dialog's styled attributes, in the order AlertDialogController reads them (layout,
 * button icon size, button panel, multi-choice item, list, single-choice item, show title, list
 * item). The app's resources declare none of them, so each read gives its default.
 */
public final class AlertDialogStyleable {
    public static final int[] attrs = new int[8];
}
