package unnamed;

/**
 * A script value that stands for a failed step.
 */
public final class ErrorItem extends Expression {
    public ErrorItem(String message) {
        super(message);
    }

    @Override
    public Boolean asBoolean() {
        return false;
    }
}
