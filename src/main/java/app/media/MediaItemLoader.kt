package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.talribex.videoeditor.activity.MediaChooserActivity
import java.io.File

/**
 * Reads the pictures and videos the chooser shows (mediaType 0 videos, 1 pictures, 2 both), newest
 * first, and the folders they sit in; the folder list starts with the entry showing all media.
 */
fun loadMediaItems(activity: MediaChooserActivity): Pair<ArrayList<MediaState>, ArrayList<MediaFolder>> {
    val items = ArrayList<MediaState>()
    val folders = arrayListOf(MediaFolder(null))
    val names = HashSet<String>()
    val types = ArrayList<String>()
    if (activity.mediaType != 0) types.add(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
    if (activity.mediaType != 1) types.add(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
    val selection = types.joinToString(" OR ") { "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?" }
    val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE)
    activity.contentResolver.query(MediaStore.Files.getContentUri("external"), projection, selection, types.toTypedArray(),
        "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            val path = cursor.getString(1)
            val base = if (cursor.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // A file that cannot be read by its path is reached only through its uri, so it is
            // copied in before use.
            val remote = path == null || !File(path).canRead()
            items.add(MediaState(id, ContentUris.withAppendedId(base, id), path, remote, items.size))
            val folder = path?.let { File(it).parentFile?.path }
            if (folder != null && names.add(folder)) folders.add(MediaFolder(folder))
        }
    }
    return Pair(items, folders)
}
