/*
 * A message type with an int and two boolean fields. Its shared default instance is created and
 * registered once, when the class initializes. dynamicMethod answers numbered requests from the
 * GeneratedMessage base with that instance or objects built on it.
 */
package unnamed;

public final class ProtoFlagsMessage extends GeneratedMessage {
    private static final ProtoFlagsMessage defaultInstance;
    private int bits;
    private boolean enabledA;
    private boolean enabledB;

    static {
        ProtoFlagsMessage fields = new ProtoFlagsMessage();
        defaultInstance = fields;

        GeneratedMessage.registerDefaultInstance(ProtoFlagsMessage.class, fields);
    }

    @Override
    public final Object dynamicMethod(int v) {
        // Requests are shifted down by one. 1 gives byte 1, 3 gives message info built on the
        // default instance, 4 a fresh instance, 5 a wrapper around the default, and 6 the default
        // itself. 2 and any other value return null.
        switch (v - 1) {
            case 0: {
                return Byte.valueOf(((byte) 1));
            }
            case 2: {
                Object[] rawInfo = new Object[]{"", "", ""};
                return new RawMessageInfo(defaultInstance, "", rawInfo);
            }
            case 3: {
                return new ProtoFlagsMessage();
            }
            case 4: {
                return new DefaultMessageWrapper(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
        }
        return null;
    }
}
