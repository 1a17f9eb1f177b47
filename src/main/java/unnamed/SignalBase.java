package unnamed;

/**
 * A native crash signal (name, code, fault address); Signal is the one kind.
 */
public abstract class SignalBase {
}
