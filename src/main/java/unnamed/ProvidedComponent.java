package unnamed;

import android.content.Context;

/**
 * A component built by a kind 5 holder from the context and its services.
 */
public final class ProvidedComponent {
    public final Context context;
    public final ServiceBundle services;

    public ProvidedComponent(Context context, ServiceBundle services) {
        this.context = context;
        this.services = services;
    }
}
