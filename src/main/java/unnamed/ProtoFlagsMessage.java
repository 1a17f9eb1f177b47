package unnamed;

public final class ProtoFlagsMessage extends ProtoMessage {
    private static final ProtoFlagsMessage defaultInstance;
    private int bits;
    private boolean enabledA;
    private boolean enabledB;

    static {
        ProtoFlagsMessage fields = new ProtoFlagsMessage();
        defaultInstance = fields;

        ProtoMessage.registerDefaultInstance(ProtoFlagsMessage.class, fields);
    }

    @Override
    public final Object invokeMethod(int v) {
        switch (v - 1) {
            case 0: {
                return Byte.valueOf(((byte) 1));
            }
            case 2: {
                Object[] rawInfo = new Object[]{"", "", ""};
                return new MessageSchemaInfo(defaultInstance, "", rawInfo);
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
