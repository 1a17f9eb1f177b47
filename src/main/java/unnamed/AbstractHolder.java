/*
 * Abstract base that adds nothing to ParcelUtils2 except a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractHolder extends ParcelUtils2 {
	public AbstractHolder() {
	}
}
