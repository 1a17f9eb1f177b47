/*
 * Drives the protobuf encoder context through strings, ints, an enum, a nested object, a map, a
 * list and a value-encoded type. Every call writes to one stream, and the test compares the whole
 * stream with the expected protobuf wire bytes. Custom object and value encoders are looked up by
 * the value's class.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class ProtobufEncoderContextTest {
    public static final class Inner {
    }

    public static final class Token {
    }

    /**
     * A field's tag comes only from the ProtobufField annotation in the descriptor's property map;
     * the name plays no part.
     */
    static FieldDescriptor field(int tag) {
        return new FieldDescriptor("f" + tag, Collections.singletonMap(ProtobufField.class, new ProtobufFieldImpl(tag)));
    }

    @Test
    public void writesFieldsInWireFormat() throws Exception {
        HashMap objectEncoders = new HashMap();
        // An object encoder writes a nested message through the encoding context; here Inner
        // always produces a single long field.
        objectEncoders.put(Inner.class, (LiteMessageMarker) (value, context) -> ((EncodingContext) context).addLong(field(1), 1L));
        HashMap valueEncoders = new HashMap();
        // A value encoder writes the value itself as a scalar string, with no nested message.
        valueEncoders.put(Token.class, (LiteMessage) (value, context) -> ((ValueEncoderContext) context).writeString("ok"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufEncoderContext context = new ProtobufEncoderContext(out, objectEncoders, valueEncoders, null);

        context.addValue(field(1), "hi");
        context.addInt(field(2), 300);
        context.addInt(field(3), 0);
        context.addValue(field(4), LogEnvironment.LOG_ENVIRONMENT_PROD);
        context.addValue(field(5), new Inner());
        context.addValue(field(6), Collections.singletonMap("k", 7));
        context.addValue(field(7), Arrays.asList(0, 5));
        context.addValue(field(8), new Token());

        assertArrayEquals(new byte[] {
                0x0A, 2, 'h', 'i',
                0x10, (byte) 0xAC, 0x02,
                0x20, 3,
                0x2A, 2, 0x08, 1,
                0x32, 5, 0x0A, 1, 'k', 0x10, 7,
                0x38, 0, 0x38, 5,
                0x42, 2, 'o', 'k'}, out.toByteArray());
        // A descriptor without a ProtobufField annotation has no tag, so encoding it fails with
        // EncodeException.
        assertThrows(EncodeException.class, () -> context.addValue(FieldDescriptor.of("untagged"), "x"));
    }
}
