package V

import android.content.Intent
import androidx.activity.result.ActivityResult

/** androidx.activity.result.ActivityResult: Z is the result code, y the data. */
typealias DI = ActivityResult

val DI.Z: Int get() = resultCode

val DI.y: Intent? get() = data
