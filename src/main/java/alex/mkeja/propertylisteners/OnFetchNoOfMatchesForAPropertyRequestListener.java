package alex.mkeja.propertylisteners;

/**
 * Implements actions on fetching the no of property matches for a logged in users property
 */
public interface OnFetchNoOfMatchesForAPropertyRequestListener {
    void onFetchNoOfMatchesForAPropertyRequestSuccess(final int matches);
    /**
     * Unlike the success callback, failure also reports the position it was fetched for.
     */
    void onFetchNoOfMatchesForAPropertyRequestFail(final int position, final String error);
}
