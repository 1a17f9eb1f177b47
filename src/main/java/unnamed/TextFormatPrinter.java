/*
 * Renders a message object as indented protobuf-style text by reflection. appendFields scans the
 * message class's declared methods for setters, has-methods and getters and walks the getters in
 * name order. It hands each list, map or set field to appendField and then prints unknown fields
 * under their field numbers. appendField recurses into lists, map entries and nested messages,
 * writing snake_case names and escaped string or byte values. appendIndent pads each line from the
 * shared SPACES buffer, which the static block fills with blanks.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Holds only spaces once the static block has run. appendIndent copies from it in slices of up
     * to 80 characters.
     */
    public static final char[] SPACES = new char[80];

    /**
     * Appends one field on a new line at the given indent. A List prints one line per element
     * under the same name, and a Map prints one key/value block per entry, so callers need no
     * special case for repeated or map fields. Any other value prints as its snake_case name
     * followed by a form that depends on its type.
     */
    public static void appendField(StringBuilder builder, int indent, String name, Object value) {
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                appendField(builder, indent, name, element);
            }

        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendField(builder, indent, name, entry);
            }

        } else {
            builder.append('\n');
            appendIndent(indent, builder);
            String fieldName = name;
            if (!name.isEmpty()) {
                // Converts camelCase to snake_case by lowering the first character and putting an
                // underscore before each later uppercase letter, so "ItemCount" becomes
                // "item_count". Numeric names from unknown fields pass through unchanged.
                StringBuilder snakeCase = new StringBuilder();
                snakeCase.append(Character.toLowerCase(name.charAt(0)));

                for(int i = 1; i < name.length(); ++i) {
                    char c = name.charAt(i);
                    if (Character.isUpperCase(c)) {
                        snakeCase.append("_");
                    }

                    snakeCase.append(Character.toLowerCase(c));
                }

                fieldName = snakeCase.toString();
            }

            builder.append(fieldName);
            // Strings are encoded to UTF-8 and escaped by the same ResultUtil.escapeBytes path as
            // ArrayView byte fields, so both print as a quoted, escaped value.
            if (value instanceof String) {
                builder.append(": \"");
                String text = (String) value;
                builder.append(ResultUtil.escapeBytes(new ArrayView(text.getBytes(ProtobufEncoderContext.CHARSET_UTF8))));
                builder.append('"');
                return;
            }

            if (value instanceof ArrayView) {
                builder.append(": \"");
                builder.append(ResultUtil.escapeBytes((ArrayView) value));
                builder.append('"');
                return;
            }

            // A nested message opens a block and recurses through appendFields two spaces deeper.
            // It closes with a brace back at the original indent.
            if (value instanceof GeneratedMessage) {
                builder.append(" {");
                appendFields((GeneratedMessage) value, builder, indent + 2);
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
                return;
            }

            // Entries arrive here from the Map branch above and print as a block holding a key
            // field and a value field.
            if (value instanceof Map.Entry) {
                int childIndent = indent + 2;
                builder.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
                appendField(builder, childIndent, "key", entry.getKey());
                appendField(builder, childIndent, "value", entry.getValue());
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
                return;
            }

            // Numbers, booleans, enums and anything else print in their String.valueOf form after
            // a colon, for example "count: 3".
            builder.append(": ");
            builder.append(value);
        }
    }

    /**
     * Prints each field of message that counts as set, at the given indent. Setters match by name
     * whatever their visibility, but has- and get-methods must be public and take no arguments.
     * Static methods and names shorter than three characters are ignored. The TreeMap orders the
     * output by getter name, not by field number.
     */
    public static void appendFields(GeneratedMessage message, StringBuilder builder, int indent) {
        HashSet<String> setters = new HashSet<>();
        HashMap<String, Method> hazzers = new HashMap<>();
        TreeMap<String, Method> getters = new TreeMap<>();

        for(Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hazzers.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }

        for(Map.Entry<String, Method> entry : getters.entrySet()) {
            String suffix = entry.getKey().substring(3);
            // A getter such as getItemsList that returns List prints as the repeated field
            // "items". OrBuilderList views and a bare getList are excluded.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                Method listGetter = entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(builder, indent, suffix.substring(0, suffix.length() - 4), GeneratedMessage.invokeOrDie(listGetter, message));
                    continue;
                }
            }

            // A public, non-deprecated getter such as getValuesMap that returns Map prints as the
            // map field "values", with the last three characters dropped.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method mapGetter = entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(builder, indent, suffix.substring(0, suffix.length() - 3), GeneratedMessage.invokeOrDie(mapGetter, message));
                    continue;
                }
            }

            // A plain field needs a matching setter. A getXBytes getter is skipped when getX also
            // exists, so a field printed through getName is not printed again as name_bytes.
            if (setters.contains("set".concat(suffix))
                && (
                    !suffix.endsWith("Bytes")
                        || !getters.containsKey("get".concat(suffix.substring(0, suffix.length() - 5)))
                )) {
                Method getter = entry.getValue();
                Method hazzer = hazzers.get("has".concat(suffix));
                if (getter != null) {
                    Object value = GeneratedMessage.invokeOrDie(getter, message);
                    // without a has-method, fields holding their default value are skipped
                    if (hazzer == null) {
                        if (value instanceof Boolean) {
                            if (!(Boolean) value) {
                                continue;
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer) value).intValue() == 0) {
                                continue;
                            }
                        } else if (value instanceof Float) {
                            // Comparing raw bits means -0.0 is not treated as the default and
                            // still prints, while +0.0 is skipped; the Double branch behaves the
                            // same way.
                            if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
                                continue;
                            }
                        } else if (value instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L) {
                                continue;
                            }
                        } else if (value instanceof String) {
                            if (value.equals("")) {
                                continue;
                            }
                        } else if (value instanceof ArrayView) {
                            if (value.equals(ArrayView.EMPTY)) {
                                continue;
                            }
                        } else if (value instanceof MessageLite) {
                            // A nested message is skipped only when it is the very instance that
                            // dynamicMethod(6) returns; an equal but distinct instance still
                            // prints.
                            if (value == (GeneratedMessage) ((GeneratedMessage) (MessageLite) value).dynamicMethod(6)) {
                                continue;
                            }
                        } else if (value instanceof Enum) {
                            if (((Enum<?>) value).ordinal() == 0) {
                                continue;
                            }
                        }
                    } else if (!(Boolean) GeneratedMessage.invokeOrDie(hazzer, message)) {
                        // When a has-method exists, its result alone decides, so a field that
                        // reports unset stays hidden even if its getter returns a non-default
                        // value.
                        continue;
                    }

                    appendField(builder, indent, suffix, value);
                }
            }
        }

        // Unknown fields print after the known ones, named by field number. Shifting the tag right
        // by three drops the protobuf wire type, so tag 42 prints as field 5.
        UnknownFieldSetLite unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for(int i = 0; i < unknownFields.count; ++i) {
                appendField(builder, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.objects[i]);
            }
        }
    }

    /**
     * Appends indent spaces in chunks of at most 80 from SPACES, so an indent of 170 writes 80, 80
     * and then 10. A zero or negative indent appends nothing.
     */
    public static void appendIndent(int indent, StringBuilder builder) {
        while(indent > 0) {
            int count = 80;
            if (indent <= 80) {
                count = indent;
            }

            builder.append(SPACES, 0, count);
            indent -= count;
        }

    }

    static {
        // Runs once at class initialization, after the array field initializer, so every static
        // method sees a buffer of spaces.
        Arrays.fill(SPACES, ' ');
    }
}
