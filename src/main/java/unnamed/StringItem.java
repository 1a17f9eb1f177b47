/*
 * A string expression whose truth value is true exactly when the string is non-empty.
 */
package unnamed;

/**
 * A script string.
 */
public final class StringItem extends Expression {
    public final String value;

    public StringItem(String value) {
        super(value);
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        return !value.isEmpty();
    }
}
