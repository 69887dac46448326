package app.media;

import android.net.Uri;

/** Immutable data-class holding the {@link #uri} and {@link #mediaType type} of a piece of media. */
public final class MediaEntry {
   public final int mediaType;
   public final String name;
   public final Uri uri;

   /**
    * Arguments come in the order type, uri, name.
    */
   public MediaEntry(int mediaType, Uri uri, String name) {
      this.name = name;
      this.uri = uri;
      this.mediaType = mediaType;
   }
}
