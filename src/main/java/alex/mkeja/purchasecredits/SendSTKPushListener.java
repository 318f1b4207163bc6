/*
 * Reports whether sending the STK push request succeeded or failed.
 */
package alex.mkeja.purchasecredits;

public interface SendSTKPushListener {

    void onSendSTKPushSuccess();

    void onSendSTKPushFail(String errorMessage);

}
