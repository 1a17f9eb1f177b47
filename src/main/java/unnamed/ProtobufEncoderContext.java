/*
 * Encodes objects into protobuf wire format on an output stream. Each field is written as a varint
 * key, which is the tag shifted left three bits plus the wire type, followed by its payload. The
 * tag and integer encoding come from the field's ProtobufField property. writeObject picks the
 * encoding from the value's runtime type and hands nested objects to writeNested. writeNested runs
 * the encoder once into a byte-counting stream to learn the length prefix, then again into the
 * real stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoderContext implements EncodingContext {
  /**
   * Strings are written as UTF-8 bytes, so the length prefix counts bytes, not characters.
   */
  public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
  /** Descriptor for the key of a map entry */
  public static final FieldDescriptor MAP_KEY_FIELD;
  /** Descriptor for the value of a map entry */
  public static final FieldDescriptor MAP_VALUE_FIELD;
  /** Encoder used for map entries */
  public static final MapEntryEncoder MAP_ENTRY_ENCODER;

  /** Output stream to write encoded stream to */
  public OutputStream out;
  /** Cache of object encoders */
  public final HashMap objectEncoders;
  /** Cache of simple object encoders */
  public final HashMap encoders;
  /** Fallback encoder */
  public final LiteMessageMarker encoder;
  /** Field value encoder */
  public final ContextEncoder valueWriter = new ContextEncoder(this);

  static {
    ProtobufFieldImpl keyConfig = new ProtobufFieldImpl(1);
    HashMap keyProperties = new HashMap<>();
    keyProperties.put(ProtobufField.class, keyConfig);
    MAP_KEY_FIELD = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)));
    ProtobufFieldImpl valueConfig = new ProtobufFieldImpl(2);
    HashMap valueProperties = new HashMap<>();
    valueProperties.put(ProtobufField.class, valueConfig);
    MAP_VALUE_FIELD = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)));
    MAP_ENTRY_ENCODER = new MapEntryEncoder(1);
  }

  public ProtobufEncoderContext(
      ByteArrayOutputStream out,
      HashMap objectEncoders,
      HashMap encoders,
      LiteMessageMarker encoder) {
    this.out = out;
    this.objectEncoders = objectEncoders;
    this.encoders = encoders;
    this.encoder = encoder;
  }

  /** Gets the protobuf tag from the field descriptor */
  public static int tagOf(FieldDescriptor field) {
    // Every key goes through this lookup or the same one inline, so a descriptor without that
    // config throws EncodeException instead of writing a key to out.
    ProtobufField protobuf =
        (ProtobufField) field.properties.get(ProtobufField.class);
    if (protobuf == null) {
      throw new EncodeException("Field has no @Protobuf config");
    }
    return protobuf.tag();
  }

  /**
   * Passes true as force, which in these writers makes zero, false and empty values write nothing,
   * as proto3 omits defaults.
   */
  @Override
  public final EncodingContext addValue(FieldDescriptor fieldDescriptor, Object value)
      throws IOException {
    writeObject(fieldDescriptor, value, true);
    return this;
  }

  /** Encodes double fields */
  public final void writeDouble(FieldDescriptor fieldDescriptor, double value, boolean force)
      throws IOException {
    // With force, a zero returns early, and -0.0 equals 0 here too. Otherwise tag 3 gives key 3 <<
    // 3 | 1 = 25, then eight little-endian bytes.
    if (force && value == 0) {
      return;
    }
    writeVarint32((tagOf(fieldDescriptor) << 3) | 1);
    ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    out.write(buffer.putDouble(value).array());
  }

  /** Encodes integer fields */
  public final void writeInt32(FieldDescriptor field, int value, boolean force) throws IOException {
    if (force && value == 0) {
      return;
    }
    ProtobufField protobuf =
        (ProtobufField)
            field.properties.get(ProtobufField.class);
    if (protobuf == null) {
      throw new EncodeException("Field has no @Protobuf config");
    }
    // The ordinal of intEncoding picks the form: 0 is a plain varint, 1 a zigzag varint and 2 four
    // fixed bytes with wire type 5. Any other ordinal writes nothing, not even the key.
    switch (protobuf.intEncoding().ordinal()) {
      case 0:
        // plain varint
        writeVarint32((protobuf.tag() << 3));
        // writeVarint32 shifts unsigned, so a negative int takes five bytes: -1 is written as FF
        // FF FF FF 0F.
        writeVarint32(value);
        break;
      case 1:
        // zigzag varint
        writeVarint32((protobuf.tag() << 3));
        // Zigzag keeps small magnitudes short: 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2
        // becomes 3.
        writeVarint32((value << 1) ^ (value >> 31));
        break;
      case 2:
        // fixed 32 bit
        writeVarint32((protobuf.tag() << 3) | 5);
        ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        out.write(buffer.putInt(value).array());
        break;
    }
  }

  @Override
  public final EncodingContext addBoolean(
      FieldDescriptor fieldDescriptor, boolean value)
      throws IOException {
    writeInt32(fieldDescriptor, value ? 1 : 0, true);
    return this;
  }

  @Override
  public final EncodingContext addInt(FieldDescriptor fieldDescriptor, int value)
      throws IOException {
    writeInt32(fieldDescriptor, value, true);
    return this;
  }

  @Override
  public final EncodingContext addDouble(
      FieldDescriptor fieldDescriptor, double value)
      throws IOException {
    writeDouble(fieldDescriptor, value, true);
    return this;
  }

  @Override
  public final EncodingContext addLong(FieldDescriptor fieldDescriptor, long value)
      throws IOException {
    writeInt64(fieldDescriptor, value, true);
    return this;
  }

  /**
   * Same layout as writeInt32 but for longs; the fixed form uses wire type 1 and eight bytes.
   */
  public final void writeInt64(FieldDescriptor field, long value, boolean force) throws IOException {
    if (force && value == 0) {
      return;
    }
    ProtobufField protobuf =
        (ProtobufField)
            field.properties.get(ProtobufField.class);
    if (protobuf == null) {
      throw new EncodeException("Field has no @Protobuf config");
    }
    switch (protobuf.intEncoding().ordinal()) {
      case 0:
        // plain varint
        writeVarint32((protobuf.tag() << 3));
        // A negative long takes ten bytes, since seven bits are emitted per byte across all 64.
        writeVarint64(value);
        break;
      case 1:
        // zigzag varint
        writeVarint32((protobuf.tag() << 3));
        writeVarint64((value << 1) ^ (value >> 63));
        break;
      case 2:
        // fixed 64 bit
        writeVarint32((protobuf.tag() << 3) | 1);
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        out.write(buffer.putLong(value).array());
        break;
    }
  }

  public final void writeObject(FieldDescriptor field, Object value, boolean force)
      throws IOException {
    // null writes nothing whatever force is. The branches are tested in order, so Double and Float
    // are caught before the general Number branch, which would truncate them through longValue.
    if (value == null) {
      return;
    } else if (value instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) value;
      if (force && charSequence.length() == 0) {
        return;
      }
      // Wire type 2 writes the key, the byte length, then the bytes, so "é" has length 1 but a
      // prefix of 2.
      writeVarint32((tagOf(field) << 3) | 2);
      byte[] bytes = charSequence.toString().getBytes(CHARSET_UTF8);
      writeVarint32(bytes.length);
      out.write(bytes);
    } else if (value instanceof Collection) {
      Collection collection = (Collection) value;
      // Each element goes under the same field with force false, so zero numbers and empty strings
      // still appear as repeated entries. An empty collection writes nothing.
      for (Object elem : collection) {
        writeObject(field, elem, false);
      }
    } else if (value instanceof Map) {
      Map map = (Map) value;
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        writeNested(MAP_ENTRY_ENCODER, field, entry, false);
      }
    } else if (value instanceof Double) {
      writeDouble(field, ((Double) value).doubleValue(), force);
    } else if (value instanceof Float) {
      float number = ((Float) value).floatValue();
      if (force && number == 0) {
        return;
      }
      writeVarint32((tagOf(field) << 3) | 5);
      ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
      out.write(buffer.putFloat(number).array());
    } else if (value instanceof Number) {
      // Integer, Long, Short and any other Number type reach this point and are written as 64-bit
      // values through longValue.
      long number = ((Number) value).longValue();
      writeInt64(field, number, force);
    } else if (value instanceof Boolean) {
      boolean b = ((Boolean) value).booleanValue();
      writeInt32(field, b ? 1 : 0, force);
    } else if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      if (!(force && bytes.length == 0)) {
        writeVarint32((tagOf(field) << 3) | 2);
        writeVarint32(bytes.length);
        out.write(bytes);
      }
    } else {
      // Lookup order is objectEncoders by exact runtime class, then encoders, then enum handling,
      // then the fallback encoder. getClass is used, so a subclass does not pick up its parent's
      // encoder.
      LiteMessageMarker multiEncoder = (LiteMessageMarker) objectEncoders.get(value.getClass());
      if (multiEncoder != null) {
        writeNested(multiEncoder, field, value, force);
      } else {
        LiteMessage valueEncoder = (LiteMessage) encoders.get(value.getClass());
        if (valueEncoder != null) {
          // One ContextEncoder serves every call, so its field, found flag and force flag are
          // reset before each encode.
          ContextEncoder writer = valueWriter;
          writer.converterFound = false;
          writer.converterKey = field;
          writer.enabled = force;
          valueEncoder.encode(value, writer);
        } else {
          if (value instanceof NumberedEnum) {
            NumberedEnum numberedEnum = (NumberedEnum) value;
            // Enums pass true whatever the caller's force, so number or ordinal 0 writes nothing,
            // even inside a collection.
            writeInt32(field, numberedEnum.getNumber(), true);
          } else if (value instanceof Enum) {
            writeInt32(field, ((Enum) value).ordinal(), true);
          } else {
            writeNested(encoder, field, value, force);
          }
        }
      }
    }
  }

  /**
   * Nested messages need their byte length before their content, so this writer encodes the value
   * twice.
   */
  public final void writeNested(
      LiteMessageMarker encoder,
      FieldDescriptor field,
      Object value,
      boolean skipDefault)
      throws IOException {
    // The counting stream receives only the first pass, which measures the size.
    ByteCountingStream stream = new ByteCountingStream();
    stream.count = 0L;
    long size;
    try {
      OutputStream inner = out;
      out = stream;
      try {
        encoder.encode(value, this);
      } finally {
        // out is restored in finally so that a failing encoder does not leave the context writing
        // into the counting stream.
        out = inner;
      }
      size = stream.count;
    } catch (Throwable exception) {
      // On failure the counting stream is closed, any error from closing is attached as
      // suppressed, and the original exception propagates.
      try {
        stream.close();
      } catch (Throwable suppressed) {
        exception.addSuppressed(suppressed);
      }
      throw exception;
    }
    stream.close();

    // With skipDefault true, an empty nested message writes nothing. With false, it writes the key
    // and a zero length.
    if (skipDefault && size == 0) {
      return;
    }
    writeVarint32((tagOf(field) << 3) | 2);
    writeVarint64(size);
    // The second pass writes to the real stream, so the encoder must produce the same bytes both
    // times or the length prefix will not match.
    encoder.encode(value, this);
  }

  public final void writeVarint32(int number) throws IOException {
    // Seven bits go out per byte, lowest first, with the high bit set on every byte but the last:
    // 300 becomes AC 02. The unsigned shift lets the loop end for negative numbers.
    while ((number & ~0x7F) != 0) {
      out.write((number & 0x7F) | 0x80);
      number >>>= 7;
    }
    out.write(number & 0x7F);
  }

  public final void writeVarint64(long number) throws IOException {
    while ((number & ~0x7FL) != 0) {
      out.write(((int) number & 0x7F) | 0x80);
      number >>>= 7;
    }
    out.write((int) number & 0x7F);
  }
}
