package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A field's name and its encoder properties, keyed by property class (the protobuf tag under
 * ProtobufField.class).
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }
}
