package app.media

/** The topics a Topics API request returned, in the order returned. */
data class TopicsResult(val topics: List<TopicInfo>)
