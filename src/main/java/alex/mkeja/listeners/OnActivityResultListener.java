/*
 * Callback that mirrors an activity result: request code, result code and returned intent.
 */
package alex.mkeja.listeners;

import android.content.Intent;

public interface OnActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
