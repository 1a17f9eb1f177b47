/*
 * Abstract subclass of BaseModel that adds no members of its own.
 */
package unnamed;

public abstract class MessageBase extends BaseModel {
}
