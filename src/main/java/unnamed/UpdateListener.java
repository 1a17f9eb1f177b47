package unnamed;

import java.util.List;

/**
 * Told of purchase updates that reach the billing client by broadcast.
 */
public interface UpdateListener {
    void onUpdate(ResponseStatus status, List purchases);
}
