package com.android.billingclient.api;

import org.json.JSONObject;

/**
 * Stand-in for the Play billing library's Purchase (no reachable registry serves it): the
 * purchase's JSON, under the field name the code reads.
 */
public final class Purchase {
    public JSONObject c;
}
