package app.media

/** One topic the device's Topics API returned: its taxonomy and model versions and its id. */
data class TopicInfo(
    val taxonomyVersion: Long,
    val modelVersion: Long,
    val id: Int
)
