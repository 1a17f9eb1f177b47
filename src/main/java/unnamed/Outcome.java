/*
 * Serializable result base that exposes a value and whether it succeeded.
 */
package unnamed;

import java.io.Serializable;

public abstract class Outcome implements Serializable {
	public abstract Object getValue();
	public abstract boolean isSuccess();
}
