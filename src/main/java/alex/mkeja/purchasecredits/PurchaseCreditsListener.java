package alex.mkeja.purchasecredits;

/**
 * An interface to listen to purchase credits events
 */

public interface PurchaseCreditsListener {

    /**
     * Reports the final outcome of a credits purchase.
     */
    void onPurchaseCreditsSuccess();

    /* On error message is passed as an argument*/
    void onPurchaseCreditsFail(String errorMessage);

}
