package unnamed;

import java.io.IOException;

/**
 * Where an object encoder writes the fields of one value, each under its descriptor.
 */
public interface EncodingContext {
    EncodingContext addValue(FieldDescriptor field, Object value) throws IOException;

    EncodingContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

    EncodingContext addInt(FieldDescriptor field, int value) throws IOException;

    EncodingContext addDouble(FieldDescriptor field, double value) throws IOException;

    EncodingContext addLong(FieldDescriptor field, long value) throws IOException;
}
