/*
 * Abstract subclass of BaseModel that adds no members of its own.
 */
package unnamed;

public abstract class BaseHelper extends BaseModel {
}
