/*
 * Hands the whole string list and the initializer to MiscUtils.collectEach.
 */
package app.media

class ListProcessTask(private val list: List<String>) {
    suspend fun process(data: DataInitializer) { MiscUtils.collectEach(list, data) }
}
