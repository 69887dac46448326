package app.media

import V.D
import V.DLn
import V.DkC
import V.ZIV
import kotlin.jvm.internal.Ref
import V.gem
import V.gyq
import V.qgg

/**
 * Flow collector. Kind 0 stores the received value in [delegate] and aborts the flow; any other
 * kind unwraps a data state, rethrowing its error, and emits its value to [delegate].
 */
class DataStoreMapper(
    @JvmField val kind: Int,
    @JvmField val delegate: Any?,
) : qgg {
    override suspend fun t(o: Any?) {
        when (kind) {
            // The value is stored before throwing, so it is still available after the exception
            // ends the collection.
            0 -> {
                (delegate as Ref.ObjectRef<Any?>).element = o
                throw D(this)
            }
            else -> {
                val state = o as DkC
                // Error states rethrow their own exception. Only gyq emits a value. DLn is treated
                // as an internal error, and any other state throws NoWhenBranchMatchedException.
                if (state is ZIV) {
                    throw state.g
                }
                if (state is gem) {
                    throw state.g
                }
                if (state !is gyq) {
                    if (state is DLn) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                (delegate as qgg).t(state.g)
            }
        }
    }
}
