// Stand-in for Firebase Analytics' connector registrar: zza(container) builds the connector that
// other Firebase parts log through; here it is a plain object, as no analytics service runs.
package com.google.firebase.analytics.connector.internal;

import unnamed.DependencyContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object zza(DependencyContainer container) {
        return new AnalyticsConnectorRegistrar();
    }
}
