/*
 * Abstract subclass of BaseModel that adds no members or behaviour.
 */
package unnamed;

public abstract class BaseComponent extends BaseModel {
}
