/*
 * Rethrows the exception of a failed Kotlin Result; a success passes through.
 */
package app.media;

import kotlin.ResultKt;

public abstract class ResultUtils {

    public static void rethrowIfError(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
