package unnamed;

import android.os.IInterface;

/**
 * An object handed across a binder as the binder alone (what a remote module loader returns).
 */
public interface ContentResult extends IInterface {
}
