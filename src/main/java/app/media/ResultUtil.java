/*
 * Returns the exception inside a failed Kotlin Result, or null for a successful one.
 */
package app.media;

import kotlin.Result;

public final class ResultUtil {
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
