/*
 * writeTo copies the file to the sink in 2048-byte chunks. After each chunk it works out the
 * percentage written and posts it to the listener, but only when it differs from the last one
 * posted. contentLength gives the file's size up front. A read or write failure posts onError and
 * rethrows; a complete copy posts onFinish. With a null listener, nothing is posted.
 */
package alex.mkeja.retrofit;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A RequestBody that streams a file and reports the share written so far, as a percentage, to
 * its UploadCallbacks on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 2048;

    private final File file;
    @Nullable
    private final String contentType;
    @Nullable
    private final UploadCallbacks listener;
    /**
     * Callbacks are posted, not called directly, so they run on the main thread, possibly after
     * writeTo has already returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Progress of an upload: percentage from 0 to 100, then onFinish; onError if writing fails.
     */
    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, @Nullable String contentType, @Nullable UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    /**
     * The content type defaults to image/*, the type of the app's uploads.
     */
    public ProgressRequestBody(File file, @Nullable UploadCallbacks listener) {
        this(file, "image/*", listener);
    }

    @Nullable
    @Override
    public MediaType contentType() {
        // A null content type gives a body without a Content-Type. MediaType.parse also returns
        // null for text it cannot parse.
        return contentType != null ? MediaType.parse(contentType) : null;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long uploaded = 0;
        int lastPercentage = -1;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Integer division truncates: for a 5000-byte file, 2048 bytes give 40, 4096 give
                // 81, and 5000 give 100. The long arithmetic keeps 100 * uploaded from overflowing
                // an int.
                int percentage = fileLength > 0 ? (int) (100 * uploaded / fileLength) : 100;
                if (percentage != lastPercentage) {
                    lastPercentage = percentage;
                    final int reported = percentage;
                    if (listener != null) handler.post(() -> listener.onProgressUpdate(reported));
                }
            }
        } catch (IOException e) {
            // The error is posted and then rethrown, so OkHttp still fails the call.
            if (listener != null) handler.post(listener::onError);
            throw e;
        }
        // This is reached only after the loop read to the end of the file.
        if (listener != null) handler.post(listener::onFinish);
    }
}
