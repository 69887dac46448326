package app.media

/** Lets start-up code change the stored data through transform before the store is first read. */
interface DataInitializer {
    suspend fun updateData(transform: Any?): Any?
}
