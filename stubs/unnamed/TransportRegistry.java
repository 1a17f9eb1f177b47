/*
 * Keeps one process-wide registry, made once under a lock, whose factories hand out named
 * transports.
 */
package unnamed;

import android.content.Context;

/**
 * Stand-in for the event transport runtime: it hands out named transports that upload nothing
 * (no network here).
 */
public final class TransportRegistry {
    public static volatile TransportRegistry instance;
    public final Context context;
    public final Object destination;

    public TransportRegistry(Context context, Object destination) {
        this.context = context;
        this.destination = destination;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRegistry.class) {
                if (instance == null) {
                    instance = new TransportRegistry(context.getApplicationContext(), null);
                }
            }
        }
    }

    public static TransportRegistry instance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportRegistry newFactory(Object destination) {
        return new TransportRegistry(context, destination);
    }

    public Object getTransport(String name, ProtoEncoding encoding, ProtoTransformer transformer) {
        // The transport handed out is just its name, where the runtime library returns a transport
        // that sends events.
        return name;
    }
}
