package app.media

/** A box that a callback fills with its result. */
class ResultRef<T> {
    @JvmField
    var value: T? = null
}
