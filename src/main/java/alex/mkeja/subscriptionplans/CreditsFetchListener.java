/*
 * Callback pair reporting a fetched credit count or an error, tagged with the caller's request
 * code.
 */
package alex.mkeja.subscriptionplans;

public interface CreditsFetchListener {
    void onCreditsFetchSuccess(int requestCode, long credits);
    void onCreditsFetchFailure(int requestCode,String error);
}
