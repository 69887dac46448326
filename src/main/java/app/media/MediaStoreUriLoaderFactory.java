/*
 * Decides which Uri models it serves and builds the load request for them. canHandle accepts only
 * Uris that MediaUtils.isMediaUri approves, and only on Android Q or later. buildLoadData keys the
 * request by the Uri and hands the Uri, both delegate loaders, the two sizes, the options and
 * dataClass to a new MediaStoreUriFetcher.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoaderFactory implements DataLoader {

   public final DataLoader fileLoader;
   public final DataLoader mediaLoader;
   public final Context context;
   public final Class dataClass;

   public MediaStoreUriLoaderFactory(Context context, DataLoader fileLoader, DataLoader mediaLoader, Class dataClass) {
      // Keeping the application context means the factory does not hold on to a shorter-lived
      // context such as an activity.
      this.context = context.getApplicationContext();
      this.fileLoader = fileLoader;
      this.mediaLoader = mediaLoader;
      this.dataClass = dataClass;
   }

   @Override
   public final boolean canHandle(Object model) {
      // A model that is not a Uri throws ClassCastException here rather than returning false.
      Uri uri = (Uri) model;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         return MediaUtils.isMediaUri(uri);
      }
      // Below Q every model is refused, whatever its Uri.
      return false;
   }

   @Override
   public final LoadData buildLoadData(Object input, int size, int size1, final Options options) {
      Uri uri = (Uri) input;
      return new LoadData(
         new ObjectKey(uri),
         new MediaStoreUriFetcher(context, fileLoader, mediaLoader, uri, size, size1, options, dataClass));
   }
}
