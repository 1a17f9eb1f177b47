/*
 * Declares a final ControllerBase subclass with no members of its own.
 */
package unnamed;

public final class PopupCallback extends ControllerBase {

}
