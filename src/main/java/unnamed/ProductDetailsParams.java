package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A product as the billing service describes it: its JSON, its one-time offer and, for
 * subscriptions, its subscription offers.
 */
public final class ProductDetailsParams {
    public JSONObject json;
    public OfferDetails oneTimeOffer;
    public ArrayList subscriptionOffers;

    public final OfferDetails offerDetails() {
        return oneTimeOffer;
    }
}
