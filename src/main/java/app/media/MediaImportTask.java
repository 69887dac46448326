package app.media;

import android.net.Uri;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that copies a picked remote media item into the app and returns it: it runs
 * importMedia in the scope it is started in.
 */
public final class MediaImportTask implements Function2<Object, Object, Object> {
    public final MediaChooserActivity activity;
    public final Uri uri;

    public MediaImportTask(MediaChooserActivity activity, Uri uri, Continuation completion) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return MediaImportTaskKt.importMedia((CoroutineScope) scope, this.activity, this.uri, (Continuation) continuation);
    }
}
