package V

import android.os.Parcelable
import androidx.fragment.app.FragmentManagerAccess

/**
 * FragmentManager.LaunchedFragmentInfo, package-private, so seen through its Parcelable: Z is the
 * launching fragment's who, y the request code.
 */
typealias qDL = Parcelable

val qDL.Z: String get() = FragmentManagerAccess.who(this)

val qDL.y: Int get() = FragmentManagerAccess.requestCode(this)
