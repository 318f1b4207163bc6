package alex.mkeja.propertylisteners;

import android.content.Intent;

/**
 * Interface for dealing with Intent results just after the contract ends.
 */
public interface RemoteCallListener {
    /**
     * OK and CANCELLED equal Activity.RESULT_OK (-1) and RESULT_CANCELLED (0); ERROR adds a third
     * value.
     */
    int REMOTE_RESULT_OK = -1;
    int REMOTE_RESULT_CANCELLED = 0;
    int REMOTE_RESULT_ERROR = 2;

    void onRemoteCallResult(final int requestCode, final int result, Intent data);
}
