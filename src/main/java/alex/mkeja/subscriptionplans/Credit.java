package alex.mkeja.subscriptionplans;

/**
 * Limits that apply to buying credits.
 */
public class Credit {
    /**
     * The most that one M-Pesa transaction can carry, in Kenya shillings.
     */
    public static final long MAX_AMOUNT_PAYABLE = 150000;
}
