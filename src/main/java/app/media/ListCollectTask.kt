package app.media

class ListCollectTask(private val source: List<*>, private val target: ArrayList<suspend () -> Unit>) {
    suspend fun collect(initial: Any?): Any? {
        for (item in source) {
            // the element type is never instantiated: a non-null item fails the cast, a null one the call on it
            if (item != null) throw ClassCastException()
            throw NullPointerException()
        }
        // Reached only with an empty source. initial is returned unchanged.
        return initial
    }
}
