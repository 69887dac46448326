/*
 * Binds one argument to a suspend function so that resume calls it later.
 */
package app.media

class DelegatingSuspendLambda(private val delegate: suspend (Any?) -> Any?, private val value: Any?) {

    public suspend fun resume(): Any? {
        return delegate(value)
    }
}
