package alex.mkeja.purchasecredits;

import androidx.annotation.DrawableRes;

/**
 * A payment option shown in ChoosePaymentMethod: its name and logo.
 */
public class PaymentMethod {
    private final String title;
    @DrawableRes
    private final int logo;

    public PaymentMethod(String title, @DrawableRes int logo) {
        this.title = title;
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getLogo() {
        return logo;
    }
}
