/*
 * Bundles an activity result's request code, result code and optional Intent into one value.
 */
package alex.mkeja.listeners

import android.content.Intent

data class OnActivityResultListenerDataClass(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
