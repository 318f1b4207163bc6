package alex.mkeja.mpesa;

import alex.mkeja.purchasecredits.PurchaseCreditsListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.UUID;

import timber.log.Timber;

/**
 * STAND-IN for the M-Pesa (Safaricom Daraja) client. M-Pesa is a billing service, so this build
 * does not talk to it: no money can move and no phone is prompted. An STK push is accepted when
 * its phone number and amount are usable, and then ALWAYS ends unpaid: the purchase listener gets
 * onPurchaseCreditsFail. Nothing in the app sets paidForTesting: only a test may, from its own code.
 * <p>
 * Use: {@code new MPesaApiClient(context, purchaseCreditsListener)} (what
 * Utility.initializeMPesaApiClient returns), then
 * {@code client.sendSTKPush(phoneNumber, amount, callback)} (what Utility.performSTKPush calls).
 * The callback says whether the push request was sent; the final payment outcome goes to the
 * PurchaseCreditsListener given to the constructor. All callbacks arrive on the main thread.
 */
public class MPesaApiClient {

    /**
     * Whether the push request itself went out.
     */
    public interface STKPushCallback {
        /**
         * The request was accepted; the payment is now pending on the customer's phone.
         */
        void onSTKPushSent(String checkoutRequestId);

        void onSTKPushFailed(String errorMessage);
    }

    public static final String UNPAID_MESSAGE =
            "The payment was not completed: M-Pesa is not available in this build";

    // Set by tests alone (reflection): true makes every later push end paid (onPurchaseCreditsSuccess).
    private static volatile boolean paidForTesting = false;

    @Nullable
    private final PurchaseCreditsListener purchaseCreditsListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MPesaApiClient(Context context, @Nullable PurchaseCreditsListener purchaseCreditsListener) {
        this.purchaseCreditsListener = purchaseCreditsListener;
    }

    @Nullable
    public PurchaseCreditsListener getPurchaseCreditsListener() {
        return purchaseCreditsListener;
    }

    /**
     * Asks for amount (whole shillings) from phoneNumber. A blank phone number or an amount that
     * is not positive fails at once through the callback. Otherwise the callback gets
     * onSTKPushSent and the purchase listener then gets the outcome: unpaid, unless a test set
     * paid.
     */
    public void sendSTKPush(@Nullable String phoneNumber, long amount, final STKPushCallback callback) {
        final String normalisedPhoneNumber = normalisePhoneNumber(phoneNumber);
        if (normalisedPhoneNumber == null) {
            mainHandler.post(() -> callback.onSTKPushFailed("Invalid phone number"));
            return;
        }
        if (amount <= 0) {
            mainHandler.post(() -> callback.onSTKPushFailed("Invalid amount"));
            return;
        }
        final String checkoutRequestId = "ws_CO_STAND_IN_" + UUID.randomUUID();
        Timber.d("stand-in STK push of %s to %s: %s", amount, normalisedPhoneNumber, checkoutRequestId);
        final boolean paid = paidForTesting;
        mainHandler.post(() -> {
            callback.onSTKPushSent(checkoutRequestId);
            if (purchaseCreditsListener != null) {
                if (paid) purchaseCreditsListener.onPurchaseCreditsSuccess();
                else purchaseCreditsListener.onPurchaseCreditsFail(UNPAID_MESSAGE);
            }
        });
    }

    /**
     * M-Pesa wants 2547XXXXXXXX: a leading 0 or +254 is rewritten. Returns null when what is left
     * is not 12 digits.
     */
    @Nullable
    static String normalisePhoneNumber(@Nullable String phoneNumber) {
        if (phoneNumber == null) return null;
        String digits = phoneNumber.trim().replace(" ", "");
        if (digits.startsWith("+")) digits = digits.substring(1);
        if (digits.startsWith("0")) digits = "254" + digits.substring(1);
        if (!digits.matches("\\d{12}")) return null;
        return digits;
    }
}
