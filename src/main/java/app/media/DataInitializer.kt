package app.media

/** Receives the initial update of a data store: updateData runs one transform over its data. */
interface DataInitializer {
    suspend fun updateData(transform: Any?): Any?
}
