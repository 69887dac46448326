package V

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.flow.FlowCollector with emit named t. */
interface qgg : FlowCollector<Any?> {
    suspend fun t(o: Any?)

    override suspend fun emit(value: Any?) = t(value)
}
