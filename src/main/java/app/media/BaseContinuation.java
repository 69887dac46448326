/*
 * Forms the base frame of a chain of suspendable computations, where each frame keeps the
 * continuation it completes into. resumeWith walks the chain in a loop rather than by recursion.
 * Each invokeSuspend either suspends, which ends the loop, or gives a result or a wrapped
 * exception that is passed on to the next frame. The first completion that is not a
 * BaseContinuation receives the final result.
 */
package app.media;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class BaseContinuation implements Continuation, CallerFrame, Serializable {
   public final Continuation completion;
   public transient Continuation intercepted;

   public BaseContinuation(Continuation completion) {
      this.completion = completion;
   }

   /**
    * Subclasses that can be restarted with a new completion must override this; the base version
    * always throws.
    */
   public Continuation create(Continuation completion, Object value) {
      throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
   }

   @Override
   public CallerFrame getCallerFrame() {
      Continuation completion = this.completion;
      if (completion instanceof CallerFrame) {
         return (CallerFrame) completion;
      }
      return null;
   }

   public abstract Object invokeSuspend(Object result) throws Throwable;

   @Override
   public final void resumeWith(Object result) {
      Continuation current = this;
      // Resumes the chain of frames iteratively until one suspends or a foreign continuation is reached
      do {
         BaseContinuation frame = (BaseContinuation) current;
         current = frame.completion;
         try {
            result = frame.invokeSuspend(result);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return;
            }
         } catch (Throwable e) {
            result = new WrappedThrowable(e);
         }
         // Runs after a frame finishes and before moving to its completion. It does nothing by
         // default.
         frame.releaseIntercepted();
      } while (current instanceof BaseContinuation);
      current.resumeWith(result);
   }

   public void releaseIntercepted() {
   }

   @Override
   public String toString() {
      return "Continuation at " + getClass().getName();
   }
}
