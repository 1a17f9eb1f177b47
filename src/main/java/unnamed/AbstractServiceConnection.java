/*
 * Abstract base joining ServiceBinder with Android's ServiceConnection callbacks; it adds no
 * members.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements ServiceBinder, ServiceConnection {}
