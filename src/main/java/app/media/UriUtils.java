package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public abstract class UriUtils {

    /** 0 when uri can be opened for reading, 1 when it cannot, 2 for no uri. */
    public static int checkUriReadable(Context context, Uri uri) {
        if (uri == null) {
            return 2;
        }
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return descriptor != null ? 0 : 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
