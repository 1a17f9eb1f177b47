/*
 * A protobuf-lite style message holding a string name, two booleans and an int count, with field
 * presence kept as bits in bitField0. setName sets bit 1, and the has methods test bits 2, 4 and
 * 8. dynamicMethod answers runtime requests with the shared default instance, new instances or
 * message info.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    private String name_ = "";
    private int bitField0;
    private boolean enabled;
    private boolean active;
    private int count;

    public final String getName() {
        return this.name_;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean hasTimeout() {
        return (this.bitField0 & 8) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatch uses method - 1: method 1 returns byte 1, 3 returns the message info, 4 a new
        // instance, 5 a wrapper of the default and 6 the default itself; method 2 and any other
        // value throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new DefaultMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final void setName(String value) {
        // getClass() throws NullPointerException on null before any state changes, so a null name
        // never sets the presence bit.
        value.getClass();
        this.bitField0 |= 1;
        this.name_ = value;
    }
}
