/*
 * Wraps a Throwable as a Result and exposes it through the public cause field.
 */
package app.media;

public final class ErrorResult extends Result {
   public final Throwable cause;

   public ErrorResult(Throwable cause) {
      this.cause = cause;
   }
}
