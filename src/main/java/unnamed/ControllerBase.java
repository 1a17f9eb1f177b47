package unnamed;

/**
 * Base of PopupCallback; it carries nothing of its own.
 */
public abstract class ControllerBase {
}
