/*
 * Callback pair for a credit redemption: remaining credits, or a coded error.
 */
package alex.mkeja.subscriptionplans;

public interface RedeemCreditsListener {
    void onRedeemCreditsSuccess(int remainingCredits);
    void onRedeemCreditsFail(int requestCode,String error);
}
