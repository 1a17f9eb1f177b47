package unnamed;

import android.os.Bundle;

/**
 * Supplies the state saved under its key when the activity saves its instance state.
 */
public interface StateProvider {
    Bundle saveState();
}
