package app.media;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Writes the colour picker's saved gradients to "__GSC" in filesDir, as UrlHelper.loadEntries
 * reads them back: a list of [key, start colour, end colour] entries, all strings.
 */
public final class SaveColorsTask extends SuspendLambda implements Function2 {
    public final ColorPickerFragment fragment;
    public final File filesDir;

    public SaveColorsTask(ColorPickerFragment fragment, File filesDir, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.filesDir = filesDir;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SaveColorsTask(this.fragment, this.filesDir, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveColorsTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ColorList items = (ColorList) this.fragment.colorAdapter.items;
        JSONArray entries = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            ColorItem2 item = (ColorItem2) items.valueAt(i);
            JSONArray entry = new JSONArray();
            entry.put(String.valueOf(items.keyAt(i)));
            entry.put(String.valueOf(item.first));
            entry.put(String.valueOf(item.second));
            entries.put(entry);
        }
        // Read back with the platform default charset, so written with it too.
        File temp = new File(this.filesDir, "__GSC.tmp");
        try {
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(entries.toString().getBytes(Charset.defaultCharset()));
                out.getFD().sync();
            }
            if (!temp.renameTo(new File(this.filesDir, "__GSC"))) {
                temp.delete();
            }
        } catch (IOException ignored) {
            temp.delete();
            // Like loading, a failed save leaves the gradients as they were.
        }
        return Unit.INSTANCE;
    }
}
