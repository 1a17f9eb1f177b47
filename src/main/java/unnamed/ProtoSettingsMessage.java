/*
 * A message type with two int fields. Its default instance is built and registered when the class
 * initializes and is handed out by getDefaultInstance. dynamicMethod serves numbered requests from
 * the GeneratedMessage base.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessage {
    private static final ProtoSettingsMessage defaultInstance;
    private int bits;
    private int pieces;

    static {
        ProtoSettingsMessage instance = new ProtoSettingsMessage();
        defaultInstance = instance;

        GeneratedMessage.registerDefaultInstance(ProtoSettingsMessage.class, instance);
    }

    public static ProtoSettingsMessage getDefaultInstance() {
        return ProtoSettingsMessage.defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int v) {
        // Requests are shifted down by one. 1 gives byte 1, 3 gives message info whose field array
        // carries EnumVerifiers.PIECES, 4 a new empty instance, 5 a wrapper over the default, and
        // 6 the default itself. 2 and any other value give null.
        switch (v - 1) {
            case 0: {
                return Byte.valueOf(((byte) 1));
            }
            case 2: {
                Object[] rawInfo = new Object[]{"", "", EnumVerifiers.PIECES};
                return new RawMessageInfo(ProtoSettingsMessage.defaultInstance, "", rawInfo);
            }
            case 3: {
                return new ProtoSettingsMessage();
            }
            case 4: {
                return new DefaultMessageWrapper(ProtoSettingsMessage.defaultInstance);
            }
            case 5: {
                return ProtoSettingsMessage.defaultInstance;
            }
        }
        return null;
    }
}
