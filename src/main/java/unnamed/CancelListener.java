/*
 * Declares one no-argument callback, onCancel, for cancellation notices.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
