/*
 * Abstract base for messages that passes a fixed default value of zero to its parent constructor.
 */
package unnamed;

abstract public class AbstractPayload extends AbstractBase implements MessageInterface {

    public final static int defaultValue = 0;

    protected AbstractPayload() {
        super(defaultValue);
    }
}
