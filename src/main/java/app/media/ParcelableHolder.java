package app.media;

import android.os.Parcelable;

/** The parcelable result a finished task hands back and ResultHolder and DownloadController keep. */
public interface ParcelableHolder extends Parcelable {
}
