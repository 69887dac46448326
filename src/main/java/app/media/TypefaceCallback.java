/*
 * Completes a FontLoader's load. Failure goes to the registry's onLoadFailed. Success stores the
 * holder and builds ContextSettings from the registry's limit and strict values and a codepoint
 * set. Under the registry's write lock it sets state 1 and drains the pending list. The drained
 * items are posted to the registry handler in one TaskRunnableWithMode after the lock is released.
 */
package app.media;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

public final class TypefaceCallback extends Preconditions2 {
   public final FontLoader loader;

   public TypefaceCallback(FontLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void onFailed(Throwable throwable) {
      this.loader.registry.onLoadFailed(throwable);
   }

   @Override
   public final void onLoaded(EglSurfaceHolder holder) {
      this.loader.holder = holder;
      FontLoader fontLoader = this.loader;
      // Both branches yield AdsUtils.getEmojiConsistencySet(), since CodepointSets delegates to
      // it.
      fontLoader.config = new ContextSettings(fontLoader.holder, this.loader.registry.limit, this.loader.registry.strict, Build.VERSION.SDK_INT >= 34 ? CodepointSets.getCodepointSet() : AdsUtils.getEmojiConsistencySet());
      RegistryHolder registry = this.loader.registry;
      List items = new ArrayList();
      ((ReadWriteLock)registry.lock).writeLock().lock();

      try {
         registry.state = 1;
         items.addAll(registry.pending);
         registry.pending.clear();
      } finally {
         ((ReadWriteLock)registry.lock).writeLock().unlock();
      }

      registry.handler.post(new TaskRunnableWithMode(items, registry.state, null));
   }
}
