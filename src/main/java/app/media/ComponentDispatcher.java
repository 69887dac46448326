/*
 * Single callback object whose behavior is picked by an integer mode and which acts on one stored
 * target, so many listener interfaces share one implementation. Each callback casts target to the
 * type that role expects, so a dispatcher must be built with a target that matches the callbacks
 * it will receive, or a ClassCastException follows. Its roles include fitting activity layouts to
 * system window insets, handling activity and permission results, importing a picked font file
 * into app storage and the editor's font list, forwarding player events to listeners, building
 * track selection items, and showing a consent form in a dialog.
 */
package app.media;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.media3.common.TrackGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.AcknowledgeActivity;
import com.talribex.videoeditor.activity.CropImageActivity;
import com.talribex.videoeditor.activity.ResultActivity;
import com.talribex.videoeditor.activity.SettingActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

public final class ComponentDispatcher implements WindowInsetsListener2, Callback, FutureResolver, ConsentFormLoadListener, SampleConsumer, TimestampConverter, TrackInfoFactory, ConsumerCallback, CompletionListener, ListenerEvent {
    /**
     * Selects the branch taken in the callbacks that switch on it; callbacks without a switch
     * ignore it.
     */
    public final int mode;
    /**
     * The object every callback acts on; its expected type depends on which callback runs and, for
     * the switching callbacks, on mode.
     */
    public final Object target;

    /**
     * Plain constructor; callers must pick the mode that matches the target they pass.
     */
    public ComponentDispatcher(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Attaches a CompletionForwarder, which carries the completer and the task, to the task's
     * completion, so the completer is driven when the task finishes; the returned string only
     * labels the future.
     */
    @Override
    public Object asListenableFuture(FutureCompleter completer) {
        TaskHandle task = (DeferredTask) this.target;
        task.onCompletion(new CompletionForwarder(completer, 1, task));
        return "Deferred.asListenableFuture";
    }

    /**
     * Stores the result as the holder's downloader only when the item succeeded; on failure the
     * previous value stays.
     */
    @Override
    public void onComplete(Item item) {
        if (item.succeeded()) {
            ((ResultHolder) this.target).downloader = (ParcelableHolder) item.result();
        }
    }

    /**
     * Moves views so content stays clear of the system bars, using the insets queried with the
     * same type mask in every branch. Modes 0, 6 and 27 and the default branch give the toolbar a
     * top padding equal to the top inset and the main layout a bottom padding equal to the bottom
     * inset; mode 11 uses margins instead. The insets are returned unchanged.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        switch (this.mode) {
            case 0: {
                int acknowledgeFlags = AcknowledgeActivity.DEFAULT_FLAGS;
                AcknowledgeActivity acknowledgeActivity = (AcknowledgeActivity) this.target;
                View toolbar = acknowledgeActivity.findViewById(R.id.toolbar);
                InsetValues systemInsets = insets.impl.getInsets(519);
                toolbar.setPadding(0, systemInsets.top, 0, 0);
                acknowledgeActivity.contentLayout.setPadding(0, 0, 0, systemInsets.bottom);
                break;
            }
            case 6: {
                int cropFlags = CropImageActivity.DEFAULT_FLAGS;
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                View toolbar = cropImageActivity.findViewById(R.id.toolbar);
                InsetValues systemInsets = insets.impl.getInsets(519);
                toolbar.setPadding(0, systemInsets.top, 0, 0);
                cropImageActivity.contentLayout.setPadding(0, 0, 0, systemInsets.bottom);
                break;
            }
            // Editor layout: the bottom container clears the bottom inset, the back button clears
            // the top inset, and the video area sits between them with extra spacing.
            case 11: {
                InsetValues systemInsets = insets.impl.getInsets(519);
                EditorActivity editorActivity = (EditorActivity) this.target;
                ViewGroup.LayoutParams bottomParams = editorActivity.bottomContainer.getLayoutParams();
                ViewGroup.MarginLayoutParams bottomMarginParams = bottomParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) bottomParams : null;
                bottomMarginParams.bottomMargin = systemInsets.bottom;
                editorActivity.bottomContainer.setLayoutParams(bottomMarginParams);
                ViewGroup.LayoutParams backParams = editorActivity.backButton.getLayoutParams();
                ViewGroup.MarginLayoutParams backMarginParams = backParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) backParams : null;
                backMarginParams.topMargin = systemInsets.top;
                editorActivity.backButton.setLayoutParams(backMarginParams);
                ViewGroup.LayoutParams videoParams = editorActivity.videoContainer.getLayoutParams();
                ViewGroup.MarginLayoutParams videoMarginParams = videoParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) videoParams : null;
                // The video top margin starts from the back button's top margin, which was just
                // set to the top inset. With a top inset of 60 px and the ad container visible, it
                // becomes 60 + dpToPxInt(116) + dpToPxInt(48); with the ad hidden, only the 48
                // term is added. The bottom margin is the bottom inset plus dpToPxInt(240).
                int topMargin = backMarginParams.topMargin;
                if (editorActivity.adContainer.getVisibility() == View.VISIBLE) {
                    topMargin += AndroidCompat.dpToPxInt(116);
                }
                videoMarginParams.topMargin = topMargin + AndroidCompat.dpToPxInt(48);
                videoMarginParams.bottomMargin = bottomMarginParams.bottomMargin + AndroidCompat.dpToPxInt(240);
                editorActivity.videoContainer.setLayoutParams(videoMarginParams);
                break;
            }
            case 27: {
                int settingIndex = SettingActivity.DEFAULT_INDEX;
                SettingActivity settingActivity = (SettingActivity) this.target;
                View toolbar = settingActivity.findViewById(R.id.toolbar);
                InsetValues systemInsets = insets.impl.getInsets(519);
                toolbar.setPadding(0, systemInsets.top, 0, 0);
                settingActivity.rootLayout.setPadding(0, 0, 0, systemInsets.bottom);
                break;
            }
            default: {
                int resultState = ResultActivity.DEFAULT_STATE;
                ResultActivity resultActivity = (ResultActivity) this.target;
                View toolbar = resultActivity.findViewById(R.id.toolbar);
                InsetValues systemInsets = insets.impl.getInsets(519);
                toolbar.setPadding(0, systemInsets.top, 0, 0);
                resultActivity.contentRoot.setPadding(0, 0, 0, systemInsets.bottom);
                break;
            }
        }
        return insets;
    }

    /**
     * Handles three kinds of result by mode: mode 2 passes an int extra from the returned intent
     * to onLocaleSet, mode 20 imports a picked font file, and any other mode reads a permission
     * request result for a voice recording fragment. Any throwable, checked ones included, is
     * rethrown unchanged through sneakyThrow.
     */
    @Override
    public void onResult(Object obj) {
        try {
            int mode = this.mode;
            if (mode != 2) {
                if (mode != 20) {
                    // Permission path: a null map or a null entry set does nothing, and an empty
                    // map is handled as a denial.
                    Map map = (Map) obj;
                    if (map != null) {
                        Collection entries = map.entrySet();
                        if (entries != null) {
                            boolean empty = entries.isEmpty();
                            VoiceRecordFragment fragment = (VoiceRecordFragment) this.target;
                            VideoEditorActivity activity = null;
                            // Only the first entry's value is read. True sets isRecording and
                            // shows the try-again message; false shows the permission error.
                            // Either message appears only when the host is a VideoEditorActivity.
                            if (!empty && (Boolean) ((Map.Entry) ListUtils.first(entries)).getValue()) {
                                fragment.isRecording = true;
                                DialogHost host = fragment.getHostActivity();
                                if (host instanceof VideoEditorActivity) {
                                    activity = (VideoEditorActivity) host;
                                }
                                if (activity != null) {
                                    BaseActivity.showSnackBar(activity, R.string.try_again, 4);
                                }
                            } else {
                                DialogHost host = fragment.getHostActivity();
                                if (host instanceof VideoEditorActivity) {
                                    activity = (VideoEditorActivity) host;
                                }
                                if (activity != null) {
                                    BaseActivity.showSnackBar(activity, R.string.error_audio_record_permission, 2);
                                }
                            }
                        }
                    }
                    return;
                }
                // Font import goes ahead only for result code -1 with a data URI and an
                // EditorActivity host; any other case returns without a message.
                ActivityResult result = (ActivityResult) obj;
                Intent intent = result.data;
                Uri data = intent != null ? intent.getData() : null;
                if (result.resultCode == -1 && data != null) {
                    DialogHost host = ((FilePicker) this.target).getHostActivity();
                    EditorActivity editorActivity = host instanceof EditorActivity ? (EditorActivity) host : null;
                    if (editorActivity != null) {
                        // Key AI in store AB counts the imported fonts, and the new font takes the
                        // next number, so a stored 2 gives a file named 3. The count is written
                        // back only after the font is recognized, so a rejected file leaves it
                        // unchanged and the next import reuses that number and file name.
                        SharedPreferences sharedPreferences = editorActivity.getSharedPreferences("AB", 0);
                        int fontCount = sharedPreferences.getInt("AI", 0);
                        int fontNumber = fontCount + 1;
                        InputStream input;
                        try {
                            input = editorActivity.getContentResolver().openInputStream(data);
                            if (input == null) {
                                return;
                            }
                            // Font files larger than 15 MB are rejected.
                            if ((input instanceof FileInputStream) && ((FileInputStream) input).getChannel().size() > 15728640L) {
                                input.close();
                                return;
                            }
                        } catch (IOException | SecurityException e) {
                            return;
                        }
                        // Fonts are kept in a font folder under the app's files directory, one
                        // file per number; mkdirs has no effect when the folder already exists.
                        File fontDir = new File(editorActivity.getFilesDir(), "font");
                        fontDir.mkdirs();
                        File fontFile = new File(fontDir, String.valueOf(fontNumber));
                        FileOutputStream output;
                        // If the output file cannot be opened, the already open input is closed
                        // with the error kept as the primary one, and that error is rethrown.
                        try {
                            output = new FileOutputStream(fontFile);
                        } catch (Throwable openError) {
                            AndroidCompat.closeWithSuppression(input, openError);
                            throw openError;
                        }
                        // Copies in 4096-byte chunks until read returns a negative count. A
                        // failure during the copy closes the input, and any failure in this block
                        // also closes the output; each close error is attached to the original
                        // error before it is rethrown.
                        try {
                            try {
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                                output.flush();
                            } catch (Throwable copyError) {
                                AndroidCompat.closeWithSuppression(input, copyError);
                                throw copyError;
                            }
                            input.close();
                        } catch (Throwable error) {
                            AndroidCompat.closeWithSuppression(output, error);
                            throw error;
                        }
                        output.close();
                        boolean recognized;
                        // Loads the copied file as a typeface to check it; a load exception and a
                        // result equal to Typeface.DEFAULT both count as unrecognized.
                        try {
                            Typeface typeface = Typeface.createFromFile(fontFile);
                            recognized = typeface != null && !typeface.equals(Typeface.DEFAULT);
                        } catch (Exception e) {
                            recognized = false;
                        }
                        // An unrecognized file is deleted and the user is told, before the count
                        // or any name is stored.
                        if (!recognized) {
                            try {
                                fontFile.delete();
                            } catch (Exception ignored) {
                            }
                            BaseActivity.showSnackBar(editorActivity, R.string.error_font_unrecognized, 2);
                            return;
                        }
                        sharedPreferences.edit().putInt("AI", fontNumber).apply();
                        String uriText = data.toString();
                        // The name starts after a separator: after an encoded slash when one is
                        // found, otherwise after a plain slash, and never before the end of an
                        // encoded colon; the later of the two positions wins. Encoded matches are
                        // taken two past their index and then advanced once more, and a plain
                        // slash is advanced once, so the name begins right after whichever
                        // separator was chosen.
                        int encodedSlash = StringUtils.findIndex(uriText, 6, "%2F");
                        int nameStart = Math.max(encodedSlash == -1 ? StringUtils.findIndex(uriText, 6, "/") : encodedSlash + 2,
                                StringUtils.findIndex(uriText, 6, "%3A") + 2);
                        String fontName;
                        if (nameStart != -1) {
                            uriText.substring(nameStart);
                            // The name ends before the dot that StringUtils.indexOf finds from
                            // nameStart, or runs to the end when none is found.
                            int extensionStart = StringUtils.indexOf(uriText, ".", nameStart, false, 4);
                            String baseName;
                            if (extensionStart != -1) {
                                nameStart++;
                                baseName = uriText.substring(nameStart, extensionStart);
                            } else {
                                nameStart++;
                                baseName = uriText.substring(nameStart);
                            }
                            // Purely numeric names fall back to the generic custom font label.
                            try {
                                Long.parseLong(baseName);
                                fontName = null;
                            } catch (Exception e) {
                                // A non-numeric name has its underscores, encoded spaces and
                                // hyphens turned into spaces and is cut to 30 characters, so a
                                // base name of My_Font-Bold becomes My Font Bold.
                                fontName = TextReplacer.replace(TextReplacer.replace(TextReplacer.replace(baseName, "_", " "), "%20", " "), "-", " ");
                                if (fontName.length() > 30) {
                                    fontName = fontName.substring(0, 30);
                                }
                            }
                        } else {
                            fontName = null;
                        }
                        // Names taken from the URI are saved in store AF under the font number;
                        // the fallback label is built from the number and is not saved.
                        if (fontName == null) {
                            fontName = editorActivity.getString(R.string.custom_font, Integer.valueOf(fontNumber));
                        } else {
                            editorActivity.getSharedPreferences("AF", 0).edit().putString(String.valueOf(fontNumber), fontName).apply();
                        }
                        // The list id is the font number plus 1000, so font 3 gets id 1003.
                        int fontId = fontCount + 1001;
                        // The new item is added to the shared font catalog and to the end of the
                        // visible list only when the top page is a toolbar whose current panel is
                        // the file picker and its list has a matching adapter. In every other case
                        // the file and preferences are still saved and the message still shows.
                        BaseFragment page = editorActivity.historyStack.peekValue();
                        if (page instanceof ToolbarFragment) {
                            BaseFragment panel = ((ToolbarFragment) page).currentPanel;
                            if (panel instanceof FilePicker) {
                                RecyclerView recyclerView = (RecyclerView) ((FilePicker) panel).rootLayout.findViewById(R.id.recyclerView);
                                if (recyclerView != null) {
                                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                    PickerHost fontAdapter = adapter instanceof PickerHost ? (PickerHost) adapter : null;
                                    if (fontAdapter != null) {
                                        FontItem fontItem = new FontItem(fontName, fontId, true, true, true, true, false, true);
                                        FontCatalog.DEFAULT.fonts.add(fontItem);
                                        ArrayList items = fontAdapter.items;
                                        items.add(fontItem);
                                        fontAdapter.notifyItemInserted(items.size() - 1);
                                    }
                                }
                            }
                        }
                        BaseActivity.showSnackBar(editorActivity, R.string.added_to_end_of_list, 4);
                    }
                }
                return;
            }
            // Mode 2: a result code other than -1, or a missing intent, is ignored; a missing AA
            // extra gives 0.
            ActivityResult pickerResult = (ActivityResult) obj;
            if (pickerResult.resultCode != -1) {
                return;
            }
            Intent intent = pickerResult.data;
            if (intent != null) {
                Integer selection = intent.getIntExtra("AA", 0);
                ((BaseActivity) this.target).onLocaleSet(selection);
            }
        } catch (Throwable error) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler.
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds one IndexedItem per track in the group, pairing track i with supports[i] and the
     * selection parameters held in target. supports needs at least group.length entries, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public ImmutableList buildTasks(int rendererIndex, TrackGroup group, int[] supports) {
        ListBuilder builder = ImmutableList.builder();
        for (int i = 0; i < group.length; i++) {
            int support = supports[i];
            builder.add(new IndexedItem(rendererIndex, group, i, (SelectionParameters) this.target, support));
        }
        return builder.build();
    }

    /**
     * Adds the object, cast to TimeSpan, to the list builder held in target.
     */
    @Override
    public void addItem(Object obj) {
        ((ListBuilder) this.target).add((TimeSpan) obj);
    }

    /**
     * Delivers one stored event to the listener passed in, with mode picking the listener type and
     * method. Modes 7 and 8 update a PlaybackMetricsTracker; modes 12 to 16 and the default call a
     * PlayerListener method with the target or a value read from it.
     */
    @Override
    public void dispatchEvent(Object obj) {
        switch (this.mode) {
            case 7:
                ((PlaybackMetricsTracker) obj).currentTimeline = (RenderError) this.target;
                break;
            case 8:
                PlaybackMetricsTracker playbackMetricsTracker = (PlaybackMetricsTracker) obj;
                FrameCounts frameCounts = (FrameCounts) this.target;
                // Mode 8 adds the stored deltas, so the same event dispatched twice is counted
                // twice.
                playbackMetricsTracker.sampleCount += frameCounts.sampleDelta;
                playbackMetricsTracker.playerState += frameCounts.stateDelta;
                break;
            case 9:
                ((PlaybackMetricsTracker) obj).getClass();
                break;
            case 12:
                ((PlayerListener) obj).onMediaItemUpdate((MediaItem) this.target);
                break;
            case 13:
                ((PlayerListener) obj).onTrackChange(this.target);
                break;
            case 14:
                ((PlayerListener) obj).onUpdate((PlayerUpdate) this.target);
                break;
            case 15:
                ((PlayerListener) obj).onMediaItemUpdate(((PlayerHolder) this.target).state.currentItem);
                break;
            case 16:
                ((PlayerListener) obj).onMetadata((MetadataBundle) this.target);
                break;
            default:
                ((PlayerListener) obj).onListChanged((ImmutableList) this.target);
                break;
        }
    }

    /**
     * Hands the time and reader to ColorUtils.consumeSamples along with the output array held by
     * the target's settings.
     */
    @Override
    public void fillSamples(long timeUs, BufferReader bufferReader) {
        ColorUtils.consumeSamples(timeUs, bufferReader, (SampleOutput[]) ((ContextSettings) this.target).outputs);
    }

    /**
     * Maps a time in microseconds to a sample index at the header's sample rate, clamped to the
     * range of existing samples. At 48000 Hz, 500000 µs gives 24000; with only 10000 samples the
     * result is 9999, and negative times give 0.
     */
    @Override
    public long toSampleIndex(long timeUs) {
        OggHeader oggHeader = (OggHeader) this.target;
        return TimeUtil.constrain((timeUs * oggHeader.sampleRate) / 1000000L, 0L, oggHeader.totalSamples - 1L);
    }

    /**
     * Shows a loaded consent form in a full-window dialog on the activity held by the weak
     * reference, and does nothing when that activity is gone or not yet created. After the thread
     * check, the form is completed either with an error, when it is already showing or the dialog
     * has no window, or with null once the dialog is shown.
     */
    @Override
    public void showConsentForm(ConsentFormController form) {
        BaseActivity baseActivity = (BaseActivity) ((WeakReference) this.target).get();
        if (baseActivity == null || !baseActivity.isCreated) {
            return;
        }
        DismissCallback dismissCallback = new DismissCallback();
        form.getClass();
        Handler handler = MainHandler.HANDLER;
        // Must run on the main thread; otherwise an IllegalStateException is thrown before the
        // form is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        ((Queue) form.usageTracker.showTimes.get()).add(Long.valueOf(System.currentTimeMillis()));
        // The show time is recorded first. The flag then moves from false to true atomically, so
        // only one call can go on to show the form; later calls complete it with an error whose
        // text depends on whether it is a privacy options form.
        if (!form.showing.compareAndSet(false, true)) {
            ConsentError error = new ConsentError(true != form.isPrivacyOptionsForm ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.", 3);
            form.complete(error);
            error.toError();
            return;
        }
        ConsentWebView formView = form.formView;
        WebClient client = formView.client;
        Objects.requireNonNull(client);
        // Posts a ClientTask for the web view's client on its handler, then registers lifecycle
        // callbacks for this activity with the application and keeps both the callbacks and the
        // activity on the form.
        formView.handler.post(new ClientTask(client, 0));
        FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(form, baseActivity);
        form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        form.lifecycleCallbacks.set(lifecycleCallbacks);
        form.activityHolder.activity = baseActivity;
        // The dialog is translucent, has no title and cannot be cancelled with the back key.
        Dialog dialog = new Dialog(baseActivity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(form.formView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) {
            ConsentError error = new ConsentError("Activity with null windows is passed in.", 3);
            form.complete(error);
            error.toError();
        } else {
            // Fills the screen with a transparent window and lets content draw behind the system
            // bars. The dismiss listener is set before the dialog shows, and the form is completed
            // only after the dialog is stored and the presented event is sent.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFlags(16777216, 16777216);
            CommonUtils.setWindowDecorFits(window, false);
            form.dismissListener.set(dismissCallback);
            dialog.show();
            form.dialog = dialog;
            form.formView.sendEvent("UMP_messagePresented", "");
            form.complete(null);
        }
    }

    /**
     * Tagged constructor with an explicit mode.
     */
    public ComponentDispatcher(ConstructorTag tag, Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Tagged constructor whose long argument is ignored; the mode is fixed at 9.
     */
    public ComponentDispatcher(ConstructorTag tag, Object obj, long ignored) {
        this.mode = 9;
        this.target = obj;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as is while the
        // compiler treats it as unchecked. The declared return type lets callers write throw
        // sneakyThrow(e), although the method never returns.
        throw (T) thrown;
    }
}
