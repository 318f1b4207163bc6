package alex.mkeja.file;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Turns the Uris the app handles (file://, content:// from the media store, documents providers
 * or other apps, and plain paths) into local Files.
 */
public class FileUtils {

    /**
     * Static helpers only, so no instances.
     */
    private FileUtils() {
    }

    /**
     * True for a local file reference: anything not fetched over http(s). Null is not local.
     */
    public static boolean isLocal(@Nullable String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }

    /**
     * The local File the Uri refers to, or null when it cannot be resolved (remote Uri, missing
     * content). Content without a file path of its own is copied into the app's cache.
     */
    @Nullable
    public static File getFile(Context context, @Nullable Uri uri) {
        if (uri == null) return null;
        String path = getPath(context, uri);
        // A data column can hold a stale path, so exists() sends such cases on to the copy below.
        if (path != null && isLocal(path)) {
            File file = new File(path);
            if (file.exists()) return file;
        }
        // Only content Uris can be read as a stream; a file Uri whose file is missing gives null.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return copyToCache(context, uri);
        }
        return null;
    }

    /**
     * The file-system path of the Uri, or null when it has none.
     */
    @Nullable
    public static String getPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a bare path, so "/x/a.jpg" gives "/x/a.jpg".
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // For example, "primary:DCIM/a.jpg" gives the external storage directory plus
                    // "/DCIM/a.jpg"; ids on other volumes give null.
                    String[] split = documentId.split(":");
                    if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // A "raw:" id carries the path itself, so "raw:/x/a.pdf" gives "/x/a.pdf".
                    if (documentId.startsWith("raw:")) return documentId.substring(4);
                    try {
                        // Numeric ids are appended to the public downloads Uri and looked up
                        // there; a non-numeric id throws NumberFormatException and gives null.
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // For example, "image:42" queries the images table with _id = 42; ids without
                    // a colon give null.
                    String[] split = documentId.split(":");
                    if (split.length < 2) return null;
                    Uri contentUri;
                    switch (split[0]) {
                        case "image":
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "video":
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "audio":
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                        default:
                            return null;
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
                return null;
            }
            // Content Uris that are not documents are queried directly for their data column.
            return getDataColumn(context, uri, null, null);
        } catch (RuntimeException e) {
            Timber.d("no path for %s: %s", uri, e.getMessage());
            return null;
        }
    }

    @Nullable
    private static String getDataColumn(Context context, Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor, and a null cursor from query is checked before
        // use.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 when the provider lacks the column; the stored value
                // itself may still be null.
                if (index >= 0) return cursor.getString(index);
            }
        } catch (RuntimeException e) {
            Timber.d("no data column for %s: %s", uri, e.getMessage());
        }
        return null;
    }

    @Nullable
    private static File copyToCache(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            String extension = null;
            String type = context.getContentResolver().getType(uri);
            if (type != null) extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File out = new File(context.getCacheDir(),
                    "content_" + Math.abs(uri.toString().hashCode()) + (extension != null ? "." + extension : ""));
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                while ((read = in.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }
            return out;
        } catch (IOException | SecurityException e) {
            Timber.d("could not copy %s: %s", uri, e.getMessage());
            return null;
        }
    }

    /**
     * The MIME type guessed from the file's extension, or null.
     */
    @Nullable
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A name without a dot, or ending in one, gives null; "a.JPG" is lowercased to "jpg" so
        // upper-case extensions still match.
        if (dot < 0 || dot == name.length() - 1) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }
}
