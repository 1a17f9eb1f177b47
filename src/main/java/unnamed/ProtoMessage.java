/*
 * Message class with a name, an enabled flag, a list of items and a state code, with presence bits
 * kept in bitField0. When the class loads, one default instance is registered with
 * GeneratedMessage. dynamicMethod answers the runtime's numbered requests with raw message info, a
 * new message, a wrapper around the default, or the default itself.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0;
    private boolean enabled;
    private String name = "";
    /**
     * Starts as the shared empty list rather than null, so getItemCount returns 0 on a new
     * message.
     */
    private TruncatableList items = ObjectArrayList.EMPTY_LIST;
    private int stateCode;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request numbers are 1-based: 1 returns byte 1, 3 the raw message info, 4 a new message,
        // 5 a wrapper around the default, and 6 the default itself.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr;
                objArr = new Object[]{"", "", EnumVerifiers.VERIFIER, "", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new DefaultMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean hasFirstField() {
        // Tests bit 0 of bitField0; the next two presence getters test bits 1 and 2.
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasSecondField() {
        return (this.bitField0 & 2) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasThirdField() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final TruncatableList getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final int getStateCase() {
        int i;
        // Maps stored codes 0 to 6 onto 1 to 7. Any other code gives 0, which the check below
        // turns into 1, so the result always lies between 1 and 7.
        switch (this.stateCode) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            case 5:
                i = 6;
                break;
            case 6:
                i = 7;
                break;
            default:
                i = 0;
                break;
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }
}
