package unnamed;

/**
 * A product's one-time purchase offer; its token names the offer in a purchase flow.
 */
public final class OfferDetails {
    public String offerToken;
}
