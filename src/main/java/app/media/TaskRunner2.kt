/*
 * Each launch-style helper goes through launch, which resolves the context and starts the block in
 * the scope ObjectsUtil.scopeOf gives for owner. The Job is wrapped in a JobTaskHandle, and the
 * aliases that return Job unwrap it again. The time formatters chain: formatDuration calls
 * formatMillis, which calls formatSeconds. attachStreams is the only helper that works on intents.
 */
package app.media

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Starts coroutines for activities, services and scopes, and formats times. The mask argument of
 * the launch helpers is the call site's default mask; bit 1 means no context was given.
 */
object TaskRunner2 {

    /**
     * Anything that is not a CoroutineContext, null included, becomes EmptyCoroutineContext, so
     * the block runs with the scope's own context alone.
     */
    @JvmStatic
    fun contextOf(context: Any?): CoroutineContext = if (context is CoroutineContext) context else EmptyCoroutineContext

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(owner: Any, context: Any?, block: Any, mask: Int): TaskHandle {
        // Example: mask 1 ignores context even when it is a dispatcher, while mask 0 uses context
        // if it is a CoroutineContext.
        val ctx = if (mask and 1 != 0) EmptyCoroutineContext else contextOf(context)
        return JobTaskHandle(ObjectsUtil.scopeOf(owner).launch(ctx, block = block as suspend CoroutineScope.() -> Unit))
    }

    @JvmStatic
    fun execute(owner: Any, context: Any?, block: Any, mask: Int): Job = launch(owner, context, block, mask).let { (it as JobTaskHandle).job }

    /**
     * Same as execute, and so are launchTask, launchCoroutine and loadMedia below.
     */
    @JvmStatic
    fun submit(owner: Any, context: Any?, block: Any, mask: Int): Job = execute(owner, context, block, mask)

    @JvmStatic
    fun launchTask(owner: Any, context: Any?, block: Any, mask: Int): Job = execute(owner, context, block, mask)

    @JvmStatic
    fun launchCoroutine(owner: Any, context: Any?, block: Any, mask: Int): Job = execute(owner, context, block, mask)

    @JvmStatic
    fun loadMedia(owner: Any, context: Any?, block: Any, mask: Int): Job = execute(owner, context, block, mask)

    /**
     * Same as launch: it returns the handle rather than its Job.
     */
    @JvmStatic
    fun startJob(owner: Any, context: Any?, block: Any, mask: Int): TaskHandle = launch(owner, context, block, mask)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> async(scope: CoroutineScope, context: Any?, task: Any, mod: Int): Deferred<T> {
        // Bit 1 of mod drops context the same way as the mask does in launch.
        val ctx = if (mod and 1 != 0) EmptyCoroutineContext else contextOf(context)
        return scope.async(ctx, block = task as suspend CoroutineScope.() -> T)
    }

    /**
     * Unlike async, it takes a typed block and has no mask, so context is always resolved.
     */
    fun <T> start(scope: CoroutineScope, context: Any?, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.async(contextOf(context), block = block)

    /** Seconds since the epoch. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis() / 1000L

    /**
     * Milliseconds since boot, counting deep sleep, so changes to the wall clock don't affect it.
     */
    @JvmStatic
    fun fetch(): Long = SystemClock.elapsedRealtime()

    /** Grants read access to every shared uri through the intent's clip data. */
    @JvmStatic
    fun attachStreams(intent: Intent, uris: ArrayList<*>) {
        // An empty list leaves the intent untouched, since the ClipData constructor needs a first
        // item.
        if (uris.isEmpty()) return
        val clip = ClipData(null, arrayOf("*/*"), ClipData.Item(uris[0] as Uri))
        for (i in 1 until uris.size) clip.addItem(ClipData.Item(uris[i] as Uri))
        intent.clipData = clip
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** 65000 gives "01:05". */
    @JvmStatic
    fun formatMillis(millis: Long): String = formatSeconds((millis / 1000L).toInt())

    /**
     * Same as formatMillis.
     */
    @JvmStatic
    fun formatTime(millis: Long): String = formatMillis(millis)

    /** 3725 gives "1:02:05". */
    @JvmStatic
    fun formatSeconds(seconds: Int): String {
        // Negative input is clamped to 0, giving "00:00".
        val s = maxOf(0, seconds)
        // Hours show only from 3600 s up and are not padded; below that, 3599 gives "59:59".
        return if (s >= 3600) String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /** Tenths of a second are added: 65400 gives "01:05.4". */
    @JvmStatic
    fun formatDuration(millis: Long): String = formatMillis(millis) + "." + (maxOf(0L, millis) % 1000L / 100L)

    /**
     * Adapts a kotlinx Job to TaskHandle.
     */
    class JobTaskHandle(@JvmField val job: Job) : TaskHandle {
        // The handler must take a nullable Throwable; it gets null when the job completes
        // normally.
        override fun onCompletion(handler: Function1<*, *>) {
            @Suppress("UNCHECKED_CAST")
            job.invokeOnCompletion(handler as (Throwable?) -> Unit)
        }

        // Same as onCompletion.
        override fun addCompletionHandler(handler: Function1<*, *>) = onCompletion(handler)

        /** A failed or cancelled task reads as FailedState once done, as a cancelling FinishingState before. */
        override fun getState(): Any {
            // A job that is not cancelled is its own state, whether it is still active or already
            // completed.
            if (!job.isCancelled) return job
            // getCancellationException is internal kotlinx API, so it needs the opt-in.
            @OptIn(InternalCoroutinesApi::class)
            val cause = job.getCancellationException()
            return if (job.isCompleted) FailedState(cause, false) else FinishingState(true, cause)
        }

        // Passing null cancels the job with a default CancellationException.
        override fun cancel() = job.cancel(null)
    }
}
