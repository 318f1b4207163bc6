package alex.mkeja.propertylisteners;

/**
 * Implements events for sharing a property
 */
public interface SharePropertyListener {
    /**
     * Success carries no data; failure reports why through the error string.
     */
    void onSharePropertySuccess();
    void onSharePropertyFail(final String error);
}
