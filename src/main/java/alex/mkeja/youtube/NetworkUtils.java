package alex.mkeja.youtube;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking network helpers; call them off the main thread.
 */
public class NetworkUtils {

    /**
     * Downloads and decodes an image. Returns null when the URL is null, the download fails or the
     * data is not an image.
     */
    @Nullable
    public static Bitmap getBitmapFromURL(@Nullable String src) {
        if (src == null) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
