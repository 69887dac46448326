/*
 * Wraps the Android TopicsManager as a suspending call. fetchTopics builds a request with
 * buildRequest, suspends on getTopics until the callback resumes, then maps the response to
 * TopicsResult. Subclasses can override buildRequest or fetchTopics.
 */
package app.media

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsClient(
    val topicsManager: TopicsManager
) {

    open fun buildRequest(params: TopicsParams): GetTopicsRequest {
        val builder = TopicsRequests.newBuilder()
        return TopicsRequests.configure(builder).build()
    }

    /**
     * Goes through buildRequest, so an override of it changes what is sent.
     */
    open suspend fun fetchTopics(params: TopicsParams): TopicsResult {
        val request = buildRequest(params)
        val response = executeTopicsFetch(request)
        return response.toTopicResult()
    }

    /**
     * Suspends until the continuation handed to TopicsCallback is resumed, or until the caller is
     * cancelled.
     */
    protected suspend fun executeTopicsFetch(
        request: GetTopicsRequest
    ): GetTopicsResponse = suspendCancellableCoroutine { continuation ->
        topicsManager.getTopics(
            request,
            TopicsExecutor(2),
            TopicsCallback(continuation)
        )
    }

    /**
     * Keeps the response's topic order; an empty topic list gives a TopicsResult with an empty
     * list.
     */
    protected fun GetTopicsResponse.toTopicResult(): TopicsResult {
        return TopicsResult(
            this.topics.map { topic ->
                TopicInfo(
                    taxonomyVersion = topic.taxonomyVersion,
                    modelVersion = topic.modelVersion,
                    id = topic.topicId
                )
            }
        )
    }
}
