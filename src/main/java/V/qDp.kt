package V

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess

/**
 * androidx.fragment.app.FragmentManager: gk is its deque of launched fragments, Z.y(who) finds an
 * added fragment by its who.
 */
typealias qDp = FragmentManager

val qDp.gk: java.util.ArrayDeque<*> get() = FragmentManagerAccess.launchedFragments(this)

val qDp.Z: qDp get() = this

fun qDp.y(who: String): Fragment? = FragmentManagerAccess.findFragmentByWho(this, who)

/** Fragment.onActivityResult. */
@Suppress("DEPRECATION")
fun Fragment.gD(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)
