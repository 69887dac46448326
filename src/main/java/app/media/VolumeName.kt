package app.media

import android.content.Context
import android.os.Build
import android.provider.MediaStore

/** The volume new media is written to: the primary external volume when the device has one. */
fun VolumeName(context: Context): String {
    if (Build.VERSION.SDK_INT >= 29 && MediaStore.getExternalVolumeNames(context).contains(MediaStore.VOLUME_EXTERNAL_PRIMARY)) {
        return MediaStore.VOLUME_EXTERNAL_PRIMARY
    }
    return "external"
}
