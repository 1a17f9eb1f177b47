/*
 * Declares an abstract subclass of BaseModel that adds no members, so it exists only to be
 * extended.
 */
package unnamed;

public abstract class BaseDialog extends BaseModel
{
}
