package app.media

/** Holds the client that asks the device's Topics API. */
class TopicsService(@JvmField val topicsClient: TopicsClient)
