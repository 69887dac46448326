package app.media;

import android.database.Cursor;
import android.net.Uri;

/**
 * Source of {@link Cursor}s for given {@link Uri}s.
 */
public interface UriCursorSource {

  /**
   * Implementations decide how the given uri maps to a cursor.
   */
  Cursor query(Uri uri);

}
