/*
 * Callback receiving an activity result: request code, result code, returned Intent.
 */
package alex.mkeja.propertylisteners;

import android.content.Intent;

public interface OnActivityResult {
    void onActivityResult(final int requestCode, final int resultCode, final Intent data);
}
