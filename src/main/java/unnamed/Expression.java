package unnamed;

/**
 * A script value. The plain instances are null, undefined and a missing value.
 */
public class Expression {
    public static final Expression UNDEFINED = new Expression("undefined");
    public static final Expression NULL_VALUE = new Expression("null");
    public static final Expression MISSING_VALUE = new Expression("undefined");
    public static final Expression EMPTY_STRING = new StringItem("");

    public final String text;

    public Expression(String text) {
        this.text = text;
    }

    // Null, undefined and missing values are false; objects, lists and functions are true.
    public Boolean asBoolean() {
        return getClass() != Expression.class;
    }

    public String asString() {
        return text;
    }

    @Override
    public String toString() {
        return asString();
    }
}
