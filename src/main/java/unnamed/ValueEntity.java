package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored script value: its type (2 string, 3 number, 4 boolean, 5 function call), the value
 * of that type if set, and a call's name and arguments.
 */
public final class ValueEntity {
    public int type;
    public String stringValue;
    public Double numberValue;
    public Boolean booleanValue;
    public String name;
    public final ArrayList children = new ArrayList();

    public int type() {
        return type;
    }

    public boolean hasStringValue() {
        return stringValue != null;
    }

    public String stringValue() {
        return stringValue;
    }

    public boolean hasNumberValue() {
        return numberValue != null;
    }

    public Double numberValue() {
        return numberValue;
    }

    public boolean hasBooleanValue() {
        return booleanValue != null;
    }

    public Boolean booleanValue() {
        return booleanValue;
    }

    public String name() {
        return name;
    }

    public List children() {
        return children;
    }
}
