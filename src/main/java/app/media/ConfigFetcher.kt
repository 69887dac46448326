/*
 * Reads the stored version and notice settings, acts on them at once, then fetches fresh values
 * from the server and stores them for the next launch. On each call, fetchConfig first uses the
 * values already saved: it launches the update prompts and the notice on the activity before any
 * network work. Fetching is throttled by a minute stamp. The new values are read from a response
 * that the HTTP callback hands over through shared holders, which a polling loop waits on.
 * fetchConfig returns a FetchResult, or -1 when throttled, or 0 when the request or body fails;
 * updateState acts only on a FetchResult.
 */
package app.media

import android.content.Context
import android.os.Build
import com.talribex.videoeditor.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.talribex.videoeditor.activity.MainActivity
import java.io.IOException
import java.util.Calendar
import java.util.LinkedHashMap

suspend fun fetchConfig(scope: CoroutineScope, host: HostController): Any? {
    val a = host.activity as MainActivity
    val ctx = a.applicationContext
    var prefFirst = false
    val prefs = ctx.getSharedPreferences("AB", Context.MODE_PRIVATE)
    // The AD key is written only when absent, so a value already stored is never overwritten here.
    if (!prefs.contains("AD")) {
        prefs.edit().putInt("AD", 81).apply()
    }
    // When AQ differs from 81, including on the first run when it reads 0, the run is marked as a
    // first launch and AQ is set so the next run is not.
    if (prefs.getInt("AQ", 0) != 81) {
        prefs.edit().putInt("AQ", 81).apply()
        prefFirst = true
    }
    if (prefFirst) {
        ActivityTracker.firstLaunch = true
        val pref1 = App.instance!!.getSharedPreferences("AB", Context.MODE_PRIVATE)
        pref1.edit().putBoolean("AP", true).apply()
    }
    val app = ctx
    val pInfo = AdsUtils.getPackageInfo2(app)
    val versionCode: Long =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode else pInfo.versionCode.toLong())
    val sp = app.getSharedPreferences("AB", Context.MODE_PRIVATE)
    val platMajor = sp.getInt("AA", 0)
    val maxUpdate = sp.getInt("AM", 0)
    // Uses the values from the previous successful fetch. For example, with versionCode 50, AA 52
    // and AM 51, both flags are true; with AM 49 only platFup is true.
    val platFup = platMajor > versionCode
    val forceFup = platFup && maxUpdate > versionCode
    val noticeStrSaved = sp.getString("AR", null)
    var noticeLocal: Notice? = null
    if (noticeStrSaved != null) {
        try {
            // A notice that fails to parse is treated as no notice.
            noticeLocal = MiscUtils.parseNotice(DelegateBase.parse(noticeStrSaved).toDataMap())
        } catch (e: Exception) {
            // ignore malformed notice
        }
    }
    val localOut = FetchResult(platFup, forceFup, noticeLocal)
    // The forceFup branch adds the FUPT fragment. The other branch runs only when just platFup
    // holds, and calls showUpdateAvailable.
    if (forceFup) {
        a.launch { handleUpdateAvailable(a) }
    } else if (platFup) {
        a.launch { handleForcedUpdate(a) }
    }
    if (noticeLocal != null) {
        a.launch { handleNotice(a, localOut) }
    }

    val ctxFetch = a.applicationContext
    val stampPrefs = ctxFetch.getSharedPreferences("AD", Context.MODE_PRIVATE)
    val baseMinute = stampPrefs.getInt("AC", 0)
    val nowMin = ((Calendar.getInstance().timeInMillis) / (1000 * 60)).toInt()
    // Skips the network for 240 minutes after the stamp. With a stamp of 1000, minute 1239 returns
    // -1 and minute 1240 fetches. A clock set before the stamp also fetches.
    if (baseMinute + 240 > nowMin && nowMin >= baseMinute) return -1

    val raw = ResultRef<Any?>()
    val respHolder = ResultRef<Any?>()
    val completion = CancelFlag()
    // The system property replaces the base address when it is set and not empty.
    val url = System.getProperty("videolite.config.base", "").ifEmpty { "https://api.example" } + "/app/videolite/api/info/"
    val req = UniformState(9)
    try {
        req.url(url)
        if ((req.tags as LinkedHashMap<*, *>).isEmpty()) {
            req.tags = LinkedHashMap<Any, Any>()
        }
        (req.tags as LinkedHashMap<Any, Any>)[Any::class.java] = Any::class.java.cast("RQ")
        req.method("GET", null)
        val call = HttpClientHolder.client.newCall(req.build())
        // completion and respHolder are handed only to this callback. The loop below depends on
        // both of them.
        call.enqueue(FormatHolder(completion, 17, respHolder))
    } catch (e: IOException) {
        // A failure to build or enqueue the request returns 0, which the caller ignores.
        return 0
    }
    try {
        // Polls every millisecond until the callback sets the flag or the scope stops.
        while (scope.isActive && !completion.cancelled) {
            delay(1)
        }
        val resp = respHolder.value as HttpResponse?
        if (resp != null) {
            resp.body?.let { raw.value = it.string() }
            resp.close()
        }
    } catch (e: IOException) {
        // keep whatever was read before the failure
    }
    // Without a body there is nothing to parse, so the call returns 0.
    val rawStr = raw.value as String? ?: return 0
    var platFlag = false
    var tagFlag = false
    var noticeObj: Notice? = null
    try {
        val parsed = DelegateBase.parse(rawStr).toDataMap()
        val platLatest = (parsed.values["lv"] as DataValue).asInt()
        val localPrefs = a.getSharedPreferences("AB", Context.MODE_PRIVATE)
        val editor = localPrefs.edit()

        val pInfo2 = AdsUtils.getPackageInfo2(a)
        val localLevel: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo2.longVersionCode else pInfo2.versionCode.toLong()
        // lv is compared with the installed version code, just as AA is at startup.
        platFlag = platLatest > localLevel

        if (parsed.values.containsKey("fup")) {
            val fup = (parsed.values["fup"] as DataValue).asInt()
            editor.putInt("AM", fup)
            // fup is optional. Without it tagFlag stays false and AM keeps its old value.
            tagFlag = platFlag && fup > localLevel
        }
        editor.putInt("AA", platLatest)

        // A missing ntf clears the saved notice, so the next launch shows none.
        if (parsed.values.containsKey("ntf")) {
            noticeObj = MiscUtils.parseNotice(parsed.get("ntf").toDataMap())
            editor.putString("AR", parsed.get("ntf").toString())
        } else {
            if (localPrefs.contains("AR")) {
                editor.remove("AR")
            }
        }
        editor.apply()
        val nNow = Calendar.getInstance().timeInMillis
        // The stamp is written only after every field parses. After a failure the next call
        // fetches again.
        a.getSharedPreferences("AD", Context.MODE_PRIVATE)
            .edit().putInt("AC", (nNow / (1000 * 60)).toInt()).apply()
    } catch (e: Exception) {
        // report whatever was read before the failure
    }
    // After a parse failure the result keeps whatever flags were set before the failure, with the
    // notice possibly null.
    return FetchResult(platFlag, tagFlag, noticeObj)
}

/**
 * Called by fetchConfig when the saved forceFup holds.
 */
fun handleUpdateAvailable(a: MainActivity) {
    // The forced update's prompt, as updateState shows it, added only when no fragment has tag FUPT.
    if (a.supportFragmentManager.findFragmentByTag("FUPT") == null) {
        val q = FragmentTransactionBuilder(a.supportFragmentManager)
        q.add(0, KeyController(), "FUPT", 1)
        q.commit(true, true)
    }
}

/**
 * Called by fetchConfig when only the saved platFup holds.
 */
fun handleForcedUpdate(a: MainActivity) = a.showUpdateAvailable()

/**
 * Shows the notice that fetchConfig parsed from storage.
 */
fun handleNotice(a: MainActivity, result: FetchResult) = a.showNotice(result.notice)
