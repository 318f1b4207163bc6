package alex.mkeja.propertylisteners;

/**
 * Implements actions on notifying property owner about lead via SMSing
 */
public interface SMSPropertyOwnerListener {
    /**
     * Success carries no data; failure carries only an error string.
     */
    void onSmsPropertyOwnerSuccess();
    void onSmsPropertyOwnerFail(final String error);
}
