package alex.mkeja.propertylisteners;

import android.net.Uri;

/**
 * Implements actions to be done when a LongLink is created/build successfully or not,
 * and when a ShortLink is built successfully or not.
 */
public interface BuildPropertyShareLinkListener {
    /**
     * Success callbacks carry the built link; fail callbacks carry only an error string.
     */
    void onBuildLongLinkSuccess(Uri longLink, String shortLinkId);
    void onBuildLongLinkFail(String error);
    void onBuildShortLinkSuccess(Uri shortLink, String error);
    void onBuildShortLinkFail(String error);
}
