/*
 * Message type with three int fields defaulting to 14, 11 and 60, registering one shared default
 * instance at class load. dynamicMethod maps code 1 to byte 1, 3 to a RawMessageInfo, 4 to a new
 * instance, 5 to a wrapper, 6 to the default; others throw NullPointerException.
 */
package unnamed;

public final class VideoMuxConfig extends GeneratedMessage {
    private int bitField;
    private int interval = 14;
    private int threshold = 11;
    private int timeout = 60;
    private static final VideoMuxConfig DEFAULT_INSTANCE = new VideoMuxConfig();

    static {
        GeneratedMessage.registerDefaultInstance(VideoMuxConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""});
            case 3: return new VideoMuxConfig();
            case 4: return new DefaultMessageWrapper(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: break;
        }
        throw null;
    }
}
