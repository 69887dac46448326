/*
 * Exception type carrying a message, a cause and an integer code.
 */
package app.media;

public final class SliderError extends CodedException {
   public SliderError(String message, Exception cause, int code) {
      super(message, cause, code);
   }
}
