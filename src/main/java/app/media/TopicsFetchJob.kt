/*
 * Fetches topics for request through client.topicsClient, returning the result as Any?.
 */
package app.media

class TopicsFetchJob(
    private val client: TopicsService,
    private val request: TopicsParams
) {
    suspend fun run(): Any? {
        return client.topicsClient.fetchTopics(request)
    }
}
