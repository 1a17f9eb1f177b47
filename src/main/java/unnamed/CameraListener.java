/*
 * Declares an interface that only extends BaseListener and adds no methods of its own.
 */
package unnamed;

public interface CameraListener extends BaseListener
{
}
