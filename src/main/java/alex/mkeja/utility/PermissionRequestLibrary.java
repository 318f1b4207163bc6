package alex.mkeja.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests. The answer comes back to the activity's
 * onRequestPermissionsResult under the request code named here.
 */
public class PermissionRequestLibrary {

    public static final int READ_AND_WRITE_EXTERNAL_STORAGE_PERMISSIONS_REQUEST_CODE = 1001;

    private PermissionRequestLibrary() {
    }

    /**
     * The permissions needed to pick pictures on this API level: READ_MEDIA_IMAGES from 33, read
     * external storage from 29 (scoped storage needs no write permission), read and write before.
     */
    private static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean areReadAndWriteExternalStoragePermissionsGranted(Context context) {
        for (String permission : getStoragePermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestReadAndWriteExternalStoragePermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, getStoragePermissions(),
                READ_AND_WRITE_EXTERNAL_STORAGE_PERMISSIONS_REQUEST_CODE);
    }
}
