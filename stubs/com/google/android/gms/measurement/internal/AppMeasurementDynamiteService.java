package com.google.android.gms.measurement.internal;

import unnamed.AppMeasurementRuntime;

/**
 * Stand-in for Play services' measurement dynamite service (no reachable registry serves it):
 * only the runtime field the code reads. Nothing starts it here, so no measurement is sent.
 */
public final class AppMeasurementDynamiteService {
    public AppMeasurementRuntime b;
}
