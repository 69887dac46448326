/*
 * Coroutine body that builds the audio list for the fragment. It queries the MediaStore for audio,
 * newest first, and turns each row of at least 100 ms into an AudioItem2. Each entry gets a file
 * uri when a path exists and a content uri otherwise. It then puts the fragment's current input at
 * the front, either by swapping it there or by inserting a titled entry when the store does not
 * list it. The finished list is the coroutine's result.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.talribex.videoeditor.R;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LoadAudioListCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final ExtractAudioFragment viewModel;

    public LoadAudioListCoroutine(Continuation continuation, ExtractAudioFragment viewModel, Context context) {
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LoadAudioListCoroutine(continuation, this.viewModel, this.context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to KeyProvider and the second is the continuation.
        // invokeSuspend is then started with Unit.
        return ((LoadAudioListCoroutine) create((Continuation) obj2, (KeyProvider) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            AdsUtils.rethrowIfError(obj);
            Uri collectionUri;
            // From API 29 the collection is requested by the volume name "external"; older
            // releases use the fixed EXTERNAL_CONTENT_URI.
            if (Build.VERSION.SDK_INT >= 29) {
                collectionUri = MediaStore.Audio.Media.getContentUri("external");
            } else {
                collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            String[] projection = {
                "_id", 
                "_data", 
                "_display_name", 
                "duration", 
                "artist"
            };
            android.content.ContentResolver resolver = this.context.getContentResolver();
            // date_added DESC puts the newest files first. The query can return null, and in that
            // case the list is empty.
            Cursor cursor = resolver.query(collectionUri, projection, null, null, "date_added DESC");
            ArrayList items;
            if (cursor != null) {
                try {
                    items = new ArrayList();
                    if (cursor.moveToFirst()) {
                        // Column indices are looked up once, before the row loop.
                        int durationIndex = cursor.getColumnIndex("duration");
                        int artistIndex = cursor.getColumnIndex("artist");
                        int nameIndex = cursor.getColumnIndex("_display_name");
                        int idIndex = cursor.getColumnIndex("_id");
                        int pathIndex = cursor.getColumnIndex("_data");
                        while (true) {
                            Uri audioUri;
                            // A row with a _data path gets a file uri. The content uri built from
                            // _id is used only when the path is null.
                            String path = cursor.getString(pathIndex);
                            if (path != null) {
                                audioUri = Uri.fromFile(new java.io.File(path));
                            } else {
                                audioUri = null;
                            }
                            if (audioUri == null) {
                                audioUri = ContentUris.withAppendedId(collectionUri, cursor.getLong(idIndex));
                            }
                            long duration = cursor.getLong(durationIndex);
                            String artist = cursor.getString(artistIndex);
                            String title = cursor.getString(nameIndex);
                            // Skip clips shorter than 100 ms.
                            if (duration >= 100) {
                                items.add(new AudioItem2(audioUri, title, artist, (int) duration));
                            }
                            // The loop ends at the last row. It only starts when moveToFirst found
                            // at least one row.
                            if (!cursor.moveToNext()) break;
                        }
                    }
                } catch (Throwable thrown) {
                    // On failure the cursor is closed with the failure attached and the failure
                    // propagates. On success the cursor is closed right after the loop.
                    try {
                        throw thrown;
                    } finally {
                        AndroidCompat.closeWithSuppression(cursor, thrown);
                    }
                }
                cursor.close();
            } else {
                // A null cursor gives an empty list instead of a failure.
                items = new ArrayList();
            }

            // Put the current input first, adding it when the media store doesn't list it.
            ExtractAudioFragment panel = this.viewModel;
            Uri inputUri = panel.inputUri;
            if (inputUri != null) {
                // Linear search for the first entry whose uri equals inputUri; index stays -1 when
                // no entry matches.
                int size = items.size();
                int i = 0;
                int index = -1;
                while (true) {
                    if (i >= size) {
                        index = -1;
                        break;
                    }
                    if (inputUri.equals(((AudioItem2) items.get(i)).uri)) {
                        index = i;
                        break;
                    }
                    i++;
                }
                if (index >= 0) {
                    if (index > 0) {
                        // This is a swap, not a move. For example, if the input is at 3, the
                        // newest entry goes from 0 to 3 and all the others keep their places.
                        Preconditions2.swap(items, index, 0);
                    }
                } else {
                    // The uri text picks the title. A uri containing AUD_ is labelled recorded,
                    // then MSC_ is checked for imported, and anything else is labelled extracted.
                    // The entry's duration comes from the fragment's selectedIndex.
                    if (StringUtils.contains(inputUri.toString(), "AUD_", false)) {
                        String title = panel.getString(R.string.recorded_audio);
                        items.add(0, new AudioItem2(inputUri, title, null, panel.selectedIndex));
                    } else if (StringUtils.contains(inputUri.toString(), "MSC_", false)) {
                        String title = panel.getString(R.string.imported_audio);
                        items.add(0, new AudioItem2(inputUri, title, null, panel.selectedIndex));
                    } else {
                        String title = panel.getString(R.string.extracted_audio);
                        items.add(0, new AudioItem2(inputUri, title, null, panel.selectedIndex));
                    }
                }
            }
            return items;
        } catch (Throwable t) {
            // Any failure is rethrown unchanged, without wrapping.
            throw rethrow$(t);
        }
    }

    /**
     * The generic cast lets a checked Throwable leave the method without being declared. The
     * return type exists only so callers can write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
