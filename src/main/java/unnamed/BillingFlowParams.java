package unnamed;

import java.util.ArrayList;

/**
 * What a purchase flow is started with: the products to buy and the update parameters.
 */
public final class BillingFlowParams {
    public boolean hasPackageName;
    public ContinuationKey continuationKey;
    public ArrayList<Object> extras;
    public AbstractEntryList productList;
}
