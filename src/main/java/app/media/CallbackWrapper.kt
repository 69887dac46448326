/*
 * Routes many callback interfaces to the single object in target, casting it to whatever type each
 * method needs. The constructors fix kind, and some also fix target. Methods g, q and r branch on
 * kind, and every other method assumes target already has its matching type. The handled work
 * includes delivering a pending activity result to a fragment, removing RecyclerView children,
 * moving through a video playlist, resetting an audio preview, reporting and retrying signal
 * collection, handing out job scheduler ids from a WorkDatabase, and parsing caption descriptors.
 * The instance has no state of its own apart from kind and target.
 */
package app.media

import V.*
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.RemoteException
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccess
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import com.google.common.collect.ImmutableList
import com.talribex.videoeditor.activity.SlideActivity
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import kotlin.coroutines.coroutineContext

/**
 * Adapter implementing many small callback interfaces. Each instance forwards the callbacks
 * to the object in [target]; [kind] selects the behaviour where one method serves several uses.
 */
open class CallbackWrapper : aa, Fn, DF, gCk, DSw, ZkI, Doq, Fy, Bne, BmB, Fa, kjt, kek, RenderEventListener {
    /** Kind selecting how callback methods are routed. */
    @JvmField
    val kind: Int

    /** The object the callbacks are delegated to. */
    @JvmField
    var target: Any? = null

    /**
     * target stays null here, so any method that casts it to a non-null type needs target to be
     * assigned first.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 2 pairs with a(), which casts target to Fu.
     */
    constructor(target: Fu) {
        this.kind = 2
        this.target = target
    }

    /**
     * Kind 20 pairs with o() and t(), which cast target to tIZ.
     */
    constructor(target: tIZ) {
        this.kind = 20
        this.target = target
    }

    /**
     * Kind 24 pairs with qV(), which casts target to toy.
     */
    constructor(target: toy) {
        this.kind = 24
        this.target = target
    }

    /**
     * Kind 25 asks ZyS.ZI for a Context from target.ZL(). A NullPointerException or
     * RemoteException leaves context null and skips the rest. Otherwise the context is wrapped in
     * ZDa and handed back to the target through gm, and a RemoteException there is ignored.
     */
    constructor(target: kDa) {
        this.kind = 25
        this.target = target
        var context: Context? = null
        try {
            context = ZyS.ZI(target.ZL()) as Context?
        } catch (e: NullPointerException) {
        } catch (e: RemoteException) {
        }
        if (context != null) {
            val wrapped = ZDa(context)
            try {
                (this.target as kDa).gm(ZyS(wrapped))
            } catch (e: RemoteException) {
            }
        }
    }

    override fun B() {}

    /**
     * Takes the newest entry from manager.gk and looks up a fragment by that entry's Z. It then
     * calls gD with the entry's y and the result's Z and y. If the deque is empty or no fragment
     * matches, the result is dropped.
     */
    override fun C(o: Any?) {
        val result = o as DI
        val manager = target as qDp
        val launched = manager.gk.pollLast() as qDL?
        if (launched != null) {
            val who = launched.Z
            val fragment = manager.Z.y(who)
            if (fragment != null) {
                val resultCode = result.Z
                fragment.gD(launched.y, resultCode, result.y)
                return
            }
        }
    }

    /**
     * Passes the ContentResolver in target and the uri to ne with a fixed third argument of 0.
     */
    override fun D(uri: Uri): gym {
        return ne(target as ContentResolver?, uri, 0)
    }

    fun F(): gFm? {
        return target as gFm?
    }

    fun I(): gBu? {
        return null
    }

    fun L(): UUID? {
        return pZ.g
    }

    /**
     * The !! throws when the editor activity is not a SlideActivity, so this callback only suits
     * slide editing.
     */
    override fun S() {
        val fileActivity = target as FileActivity
        val activity = fileActivity.getEditorActivity<EditorActivity>()
        (activity as? SlideActivity)!!.setTrackSelection(fileActivity.selection)
    }

    fun V(fc: gFC?) {}

    override fun Z(i: Int) {}

    /**
     * A y of 0 counts as success and calls client.t with client.L(). Any other value goes to
     * client.x, and is silently dropped if x is null.
     */
    override fun a(di: gDI) {
        val success = di.y == 0
        val client = target as Fu
        if (success) {
            client.t(null, client.L())
            return
        }
        val listener = client.x
        if (listener != null) {
            listener.qV(di)
        }
    }

    /**
     * The detach notice and clearAnimation run before removeViewAt, so the child is told it is
     * leaving while it is still attached. With no child at i, only the removal runs.
     */
    fun e(i: Int) {
        val recyclerView = target as RecyclerView
        val childAt: View? = recyclerView.getChildAt(i)
        if (childAt != null) {
            RecyclerViewAccess.dispatchChildDetached(recyclerView, childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    /**
     * Only kind 21 reads tnk.gC. Every other kind casts target to mLr and passes its y as an
     * array.
     */
    override fun g(time: Long, buffer: muL?) {
        when (kind) {
            21 -> kIm.gw(time, buffer, (target as tnk).gC)
            else -> kIm.gh(time, buffer, (target as mLr).y as Array<tCm>?)
        }
    }

    override fun gS(i: Int) {
        (target as qCh).gS(i)
    }

    override fun ge() {
        (target as qCh).ge()
    }

    fun gg(value: String?): Boolean {
        return false
    }

    fun h(fc: gFC?) {}

    /** Collects through a safe collector and always releases it when done. */
    suspend fun j(collector: qgg) {
        val safeCollector = ZpD(collector, coroutineContext)
        try {
            (target as Dqx).m(safeCollector)
        } finally {
            safeCollector.n()
        }
    }

    /**
     * State 3 during autoplay cancels the progress task and posts startRunnable to the player
     * view. State 4 during autoplay stops playback and advances the playlist: a currentIndex of 2
     * plays item 3, and a negative index plays nothing. Other states do nothing.
     */
    override fun k(i: Int, z: Boolean) {
        val player = target as VideoPreviewFragment
        if (i == 3) {
            if (player.isAutoPlaying) {
                player.progressTask?.cancel()
                player.playerView.post(player.startRunnable)
                return
            }
        } else if (i == 4 && player.isAutoPlaying) {
            player.pausePlayback()
            player.isAutoPlaying = false
            var index = player.currentIndex
            if (index >= 0) {
                index++
                player.playlist.playItem(index)
            }
        }
    }

    /** Kind 10: the audio preview of ExtractAudioFragment ended, so its next click starts over. */
    override fun onRenderStateChanged(state: Int, value: Boolean) {
        // Only state 4 resets the preview, reusing onRenderError with null so both paths share the
        // same reset.
        if (state == 4) onRenderError(null)
    }

    /**
     * Clears the pending stop and zeroes progress, then redraws only the row at pendingPosition so
     * the adapter shows the reset.
     */
    override fun onRenderError(renderError: RenderError?) {
        val fragment = target as ExtractAudioFragment
        fragment.pendingStop = false
        fragment.progress = 0f
        fragment.adapter.notifyItemChanged(fragment.pendingPosition)
    }

    override fun onFirstFrame() {}

    override fun m(i: Int) {}

    override fun n(value: gpt?) {}

    /**
     * Reports a failure event carrying the error message and the current attempt count gn. A retry
     * through Ck is only considered while the flag kgy.pS is on and ga is unset; t() sets ga on
     * success.
     */
    override fun o(e: Throwable) {
        CIC.gZ.B.D("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val generator = target as tIZ
        val pairs = arrayOf(
            Pair("sgf_reason", e.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(generator.gn.get()))
        )
        mw.qZ(generator.o, "sgf", pairs)
        val t = tpD.t
        // Retry while enabled and below the configured attempt limit.
        if (t.Z.g(kgy.pS) as Boolean && !generator.ga.get()) {
            // getAndIncrement returns the count before incrementing. With a limit of 3, attempts
            // 0, 1 and 2 retry and attempt 3 stops.
            val attempt = generator.gn.getAndIncrement()
            if (attempt < (t.Z.g(kgy.pp) as Int)) {
                generator.Ck()
            }
        }
    }

    /**
     * Hands out the stored id under a class-wide lock inside a transaction. A missing value reads
     * as 0, and the stored value becomes value + 1, wrapping to 0 at Int.MAX_VALUE. A value
     * outside 0..max resets the stored id to 1 and returns 0. For example, with max 100 and 101
     * stored, this returns 0 and the next call returns 1.
     */
    fun p(max: Int): Int {
        var id = 0
        synchronized(CallbackWrapper::class.java) {
            val workDatabase = target as WorkDatabase
            workDatabase.beginTransaction()
            val current = try {
                val stored = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")
                val value = stored?.toInt() ?: 0
                val next = if (value == Int.MAX_VALUE) 0 else value + 1
                workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", next.toLong()))
                workDatabase.setTransactionSuccessful()
                value
            } finally {
                workDatabase.endTransaction()
            }
            if (current >= 0 && current <= max) {
                id = current
            } else {
                (target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1L))
            }
        }
        return id
    }

    /**
     * Kind 26 sets owner.q to 1 when the message state is null or its qS() is true. Every other
     * kind passes the target as mmB to khj.L.
     */
    override fun q(o: Any?) {
        when (kind) {
            26 -> {
                val message = o as kmB
                val owner = target as ZkB
                val state = message.Z
                if (state == null || state.qS()) {
                    owner.q = 1
                }
            }
            else -> (o as khj).L(target as mmB?)
        }
    }

    /**
     * Ignores di. Under the monitor of holder.a it clears V and n, then notifyAll wakes any thread
     * waiting on that same object.
     */
    override fun qV(di: gDI) {
        val holder = target as toy
        synchronized(holder.a) {
            holder.V = null
            if (holder.n != null) {
                holder.n = null
            }
            (holder.a as java.lang.Object).notifyAll()
        }
    }

    /**
     * Kind 13 builds uZ from the Resources in target and a loader that the factory provides for
     * Uri to AssetFileDescriptor. Every other kind returns DoZ wrapping this wrapper.
     */
    override fun r(factory: Djx): Zkx<*, *> {
        return when (kind) {
            13 -> {
                val loader = factory.B(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources?
                uZ(resources, loader)
            }
            else -> DoZ(this)
        }
    }

    /**
     * When kgy.pS is on, it reports a success event with the attempt count and sets ga, which
     * keeps o() from retrying afterwards.
     */
    override fun t(o: Any?) {
        wj.qy("Initialized webview successfully for SDKCore.")
        if (tpD.t.Z.g(kgy.pS) as Boolean) {
            val generator = target as tIZ
            val pairs = arrayOf(
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.gn.get()))
            )
            mw.qZ(generator.o, "sgs", pairs)
            generator.ga.set(true)
        }
    }

    override fun u() {}

    fun w(): Int {
        return 1
    }

    /** Reads caption service descriptors (tag 134) into caption formats. */
    fun x(div: DIV): List<*> {
        // Returns the target list unless a tag 134 descriptor appears. Each tag 134 replaces the
        // result, so the last one wins. Every descriptor ends with a jump to nextPosition, so
        // unread or unknown bytes are skipped.
        val buffer = Zug(div.Z)
        var formats: List<*> = target as ImmutableList<*>
        while (buffer.g() > 0) {
            val tag = buffer.e()
            val length = buffer.e()
            val nextPosition = buffer.q + length
            if (tag == 134) {
                val list = ArrayList<Any?>()
                formats = list
                // Only the low 5 bits count, so at most 31 services are read.
                val count = buffer.e() and 0x1f
                for (index in 0 until count) {
                    val language = buffer.h(3, StandardCharsets.UTF_8)
                    val typeByte = buffer.e()
                    // A type byte of 0x85 is digital with channel 5. Bytes without the top bit use
                    // CEA-608 on channel 1.
                    val isDigital = (typeByte and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = typeByte and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val flags = buffer.e().toByte()
                    buffer.gV(1)
                    var initializationData: List<ByteArray>? = null
                    // Digital services get one byte of initialization data, which is 1 when flag
                    // bit 0x40 is set and 0 otherwise.
                    if (isDigital) {
                        val isWide = (flags.toInt() and 0x40) != 0
                        initializationData =
                            Collections.singletonList(if (isWide) byteArrayOf(1) else byteArrayOf(0))
                    }
                    val builder = qqn()
                    builder.u = Zky.a(mimeType)
                    builder.D = language
                    builder.gy = channel
                    builder.x = initializationData
                    list.add(qqu(builder))
                }
            }
            buffer.gu(nextPosition)
        }
        return formats
    }

    override fun y(i: Int, f: Float) {}
}
