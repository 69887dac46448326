/*
 * Forwards load success or failure to a delegate callback, then shuts down the given executor. The
 * shutdown sits in finally, so it still runs when the delegate throws, and the delegate's
 * exception then propagates.
 */
package app.media;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownCallback extends Preconditions2 {
   public final Preconditions2 delegate;
   public final ThreadPoolExecutor executor;

   public ShutdownCallback(Preconditions2 delegate, ThreadPoolExecutor executor) {
      this.delegate = delegate;
      this.executor = executor;
   }
   @Override
   public final void onFailed(Throwable throwable) {
      ThreadPoolExecutor pool = this.executor;

      try {
         this.delegate.onFailed(throwable);
      } finally {
         pool.shutdown();
      }
   }

   @Override
   public final void onLoaded(EglSurfaceHolder eglSurfaceHolder) {
      ThreadPoolExecutor pool = this.executor;

      try {
         this.delegate.onLoaded(eglSurfaceHolder);
      } finally {
         pool.shutdown();
      }
   }
}
