/*
 * Callback notified with a payload and an integer whenever something changes.
 */
package unnamed;

public interface Listener {
    void onChanged(Payload payload, int i);
}
