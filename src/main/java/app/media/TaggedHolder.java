/*
 * Pairs an integer type with two untyped slots, first and second, so that one class can act as
 * many unrelated callbacks and helpers: wake-lock control, fragment lifecycle forwarding, span
 * matching, slider handlers, a type registry, work-database queries, emoji edit-text support,
 * focus search, image encoding and load callbacks, and a transport-stream table parser. Each
 * constructor fixes type and fills the slots with the objects that one behaviour needs. Each
 * method casts the slots back to those types, so a method works only on an instance built by the
 * matching constructor; any other instance fails with ClassCastException. A few methods choose a
 * branch by type, and some fill a slot lazily on first use.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase_Impl;

import com.talribex.videoeditor.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Declares every callback interface at once; which of its methods do anything useful depends on
 * the constructor that built the instance.
 */
public final class TaggedHolder implements Listener, Consumer, MatchCallback, DialListener, SeekBarChangeListener, DataCallback, StickerCallback2, Filter, ConsumerCallback, BitmapEncoder, ReleaseListener {
    // Selects which of the merged behaviours this instance performs.
    public final int type;
    /**
     * Main object of the chosen behaviour, cast by each method to whatever its constructor stored;
     * not final because matches creates it lazily.
     */
    public Object first;
    /**
     * Helper object paired with first; not final because updateWakeLock stores the wake lock here
     * on first use.
     */
    public Object second;

    /**
     * Stores both slots unchanged, for behaviours that need no setup beyond the two objects
     * supplied by the caller.
     */
    public TaggedHolder(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the three-argument constructor with the slots in a different argument order; marker
     * is never read and only makes this signature distinct.
     */
    public TaggedHolder(Object second, Object first, int type, boolean marker) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Type 29: the handler is kept only when a callback is given, and then it must be non-null or
     * requireNonNull throws; with a null callback first stays null, so postCallback drops
     * everything.
     */
    public TaggedHolder(Handler handler, HandlerCallback callback) {
        this.type = 29;
        this.first = callback != null ? (Handler) Objects.requireNonNull(handler) : null;
        this.second = callback;
    }

    /**
     * Keeps the database in first for the query methods; type 19 builds its DaoHolder with mode 1
     * and every other type with mode 0, and insertRecord uses that DaoHolder.
     */
    public TaggedHolder(WorkDatabase_Impl workDatabase, int type) {
        this.type = type;
        switch (type) {
            case 19:
                this.first = workDatabase;
                this.second = new DaoHolder(workDatabase, 1);
                return;
            default:
                this.first = workDatabase;
                this.second = new DaoHolder(workDatabase, 0);
                return;
        }
    }

    /**
     * Type 11: the listener list starts empty and is copy-on-write, so the dispatch methods can
     * iterate it while another thread changes it.
     */
    public TaggedHolder(ChildFragmentManager childFragmentManager) {
        this.type = 11;
        this.first = childFragmentManager;
        this.second = new CopyOnWriteArrayList();
    }

    /**
     * Type 3: the StateDrawable built around the edit text is what setEnabledState and
     * wrapInputConnection reach through second.
     */
    public TaggedHolder(EditText editText) {
        this.type = 3;
        this.first = editText;
        this.second = new StateDrawable(editText);
    }

    /**
     * Type 7: stores the application context rather than the App object itself, paired with a new
     * Counter(2).
     */
    public TaggedHolder(App appGlobals) {
        this.type = 7;
        this.second = new Counter(2);
        this.first = appGlobals.getApplicationContext();
    }

    /**
     * Type 24: one ScrollState is reused by findFocusableChild and isViewMatch, so each call
     * overwrites its fields and two calls must not overlap.
     */
    public TaggedHolder(LayoutChildProvider layoutChildProvider) {
        this.type = 24;
        this.first = layoutChildProvider;
        ScrollState scrollState = new ScrollState();
        scrollState.mode = 0;
        this.second = scrollState;
    }

    /**
     * Type 25: second stays null until updateWakeLock creates the wake lock there.
     */
    public TaggedHolder(Context context) {
        this.type = 25;
        this.first = context;
    }

    /**
     * Type 6: pairs the crypto info with a fresh pattern whose two counts start at zero.
     */
    public TaggedHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 6;
        this.first = cryptoInfo;
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Type 15: copies the lists into parallel arrays; levels must hold at least as many items as
     * offsets, or get throws IndexOutOfBoundsException, and extra levels are ignored. Offsets [0,
     * 10] with levels [0.0, 1.0] give first = {0, 10} and second = {0.0, 1.0}.
     */
    public TaggedHolder(ArrayList<Integer> offsets, ArrayList<Float> levels) {
        this.type = 15;
        int count = offsets.size();
        int[] offsetArray = new int[count];
        float[] scaleArray = new float[count];
        for (int index = 0; index < count; index++) {
            offsetArray[index] = offsets.get(index).intValue();
            scaleArray[index] = levels.get(index).floatValue();
        }
        this.first = offsetArray;
        this.second = scaleArray;
    }

    /**
     * Two stops with levels fixed at 0 and 1, the same layout as the list constructor.
     */
    public TaggedHolder(int startOffset, int endOffset) {
        this.type = 15;
        this.first = new int[]{startOffset, endOffset};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Type 20 builds the empty key list and map used by getOrCreateList and findAssignableTypes;
     * any other type captures the calling thread's Choreographer and Looper, so it has to be built
     * on a thread that has a Looper.
     */
    public TaggedHolder(int type) {
        this.type = type;
        switch (type) {
            case 20:
                this.first = new ArrayList();
                this.second = new HashMap();
                return;
            default:
                this.first = Choreographer.getInstance();
                this.second = Looper.myLooper();
                return;
        }
    }

    /**
     * Three stops with levels fixed at 0, 0.5 and 1, so the middle offset sits at the half-way
     * level.
     */
    public TaggedHolder(int startOffset, int midOffset, int endOffset) {
        this.type = 15;
        this.first = new int[]{startOffset, midOffset, endOffset};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Type 18: first holds a copy of the source made by ListUtil.copyOf, while the int array in
     * second is kept as passed.
     */
    public TaggedHolder(ItemSource source, int[] second) {
        this.type = 18;
        this.first = ListUtil.copyOf(source);
        this.second = second;
    }

    /**
     * Type 23: the 4-byte reader matches the 4-byte entries that consume reads, and it is reused
     * for every entry.
     */
    public TaggedHolder(TsState tsState) {
        this.type = 23;
        this.second = tsState;
        this.first = new BitReader(4, new byte[4]);
    }

    /**
     * Locks on the holder so concurrent calls create at most one lock. The lock is created only
     * when enabling with none yet stored; a missing permission or PowerManager returns without
     * one, and a later call tries again. The lock is held only when both flags are true: (true,
     * false) creates it but releases it, and (false, any) with no lock returns at the null check.
     */
    public static void updateWakeLock(TaggedHolder holder, boolean enabled, boolean stayAwake) {
        synchronized (holder) {
            if (enabled && (PowerManager.WakeLock) holder.second == null) {
                if (((Context) holder.first).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    Utils.logWarning("WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) ((Context) holder.first).getSystemService("power");
                if (powerManager == null) {
                    Utils.logWarning("PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                PowerManager.WakeLock newLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                holder.second = newLock;
                // With reference counting off, one release undoes any number of acquires, so
                // repeated calls with both flags true never need matching releases.
                newLock.setReferenceCounted(false);
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.second;
            if (wakeLock == null) {
                return;
            }
            if (enabled && stayAwake) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }

    private void doNothing() {
    }

    private void ignore() {
    }

    private void noOp() {
    }

    /**
     * The generic throws clause lets a checked Throwable leave without being declared; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Does nothing when no error was recorded; otherwise the decoded bitmap still reaches the
     * target before the stored IOException is rethrown unchecked.
     */
    @Override
    public void onBitmapDecoded(BitmapTarget bitmapTarget, Bitmap bitmap) {
        try {
            IOException error = ((ErrorHolder) this.second).error;
            if (error != null) {
                if (bitmap != null) {
                    bitmapTarget.setBitmap(bitmap);
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        // Unwraps the drawable's bitmap and rewraps it as a PooledBitmap on the target in first,
        // so the encoder in second gets its own bitmap type.
        Bitmap bitmap = ((BitmapDrawable) ((DrawableHolder) obj).get()).getBitmap();
        return ((BitmapFileEncoder) this.second).encode(new PooledBitmap((BitmapTarget) this.first, bitmap), file, options);
    }

    @Override
    public int encodeStrategy(EncodeOptions options) {
        // Returns the same constant whatever the options.
        return 2;
    }

    /**
     * Forwards the event to the parent fragment's manager with recursive set to true, so ancestor
     * listeners registered for recursive delivery hear about nested fragments; with no parent only
     * the local list is checked, and an empty list returns at once.
     */
    public void dispatchActivityCreated(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchActivityCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchAttached(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchCreated(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    /**
     * Same parent forwarding as the other dispatch methods, passing the saved-state bundle on
     * unchanged.
     */
    public void dispatchCreatedWithBundle(PageFragment fragment, Bundle bundle, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchCreatedWithBundle(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    /**
     * Forwards to the parent manager with recursive true, then returns early when the local
     * listener list is empty.
     */
    public void dispatchDestroyed(PageFragment fragment, boolean recursive) {
        DialogHost dialogHost = ((ChildFragmentManager) this.first).host.dialogHost;
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchDetached(PageFragment fragment, boolean recursive) {
        DialogHost dialogHost = ((ChildFragmentManager) this.first).host.dialogHost;
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchDetached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchPaused(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPaused(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchPreCreated(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPreCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchResumed(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchResumed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchSaved(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchSaved(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchStarted(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchStarted(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchStopped(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchStopped(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    /**
     * Forwards the new view together with the fragment, so parent listeners see the same view
     * instance.
     */
    public void dispatchViewCreated(PageFragment fragment, View view, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchViewCreated(fragment, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    public void dispatchViewDestroyed(PageFragment fragment, boolean recursive) {
        PageFragment parent = ((ChildFragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchViewDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        } else if (recursive) {
            throw null;
        } else {
            throw null;
        }
    }

    @Override
    public SpannedText getMatchData() {
        return (SpannedText) this.first;
    }

    @Override
    public String formatValue(float progress) {
        switch (this.type) {
            case 12:
                return null;
            case 13:
                return null;
            default:
                return Utils.localize(String.format(Locale.ENGLISH, "%d%%",
                        Arrays.copyOf(new Object[]{Integer.valueOf((int) progress)}, 1)));
        }
    }

    @Override
    public boolean matches(CharSequence source, int start, int end, SpanSpec spec) {
        if ((spec.flags & 4) > 0) {
            return true;
        }
        if (((SpannedText) this.first) == null) {
            Spannable spannable = source instanceof Spannable ? (Spannable) source : new SpannableString(source);
            this.first = new SpannedText(spannable);
        }
        ((MediaHelper) this.second).getClass();
        ((SpannedText) this.first).setSpan(new SpanWrapper(spec), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    @Override
    public void onCallbackFinished() {
        Buffer2 buffer2 = (Buffer2) this.first;
        synchronized (buffer2) {
            buffer2.markLimit = buffer2.buffer.length;
        }
    }

    @Override
    public void onValueChanged(float value) {
        switch (this.type) {
            case 12:
                ((ShadowStyle) this.first).bounds.top = value / 100.0f;
                View childAt = ((StickerView) this.second).getChildAt(0);
                ((ShadowTextView) (childAt instanceof ShadowTextView ? childAt : null)).setBackgroundPadding(((ShadowStyle) this.first).bounds);
                return;
            case 13:
                if (value > 0.0f && ((ProgressSlider) this.first).getProgress() <= 0.5f) {
                    ((ProgressSlider) this.first).setProgress(50.0f, true);
                }
                float f = value / 5.0f;
                EditorActivity c = ((FilePicker) this.second).getEditorActivity();
                ShadowStyle s = FilePicker.getStyle(c);
                s.dy = f;
                View shadowChild = c.findTimelineView(c.selectedId).getChildAt(0);
                ((ShadowTextView) (shadowChild instanceof ShadowTextView ? shadowChild : null)).setShadowLayer(s.radius, s.dx, s.dy, s.strokeColor);
                return;
            default:
                EditorActivity c2 = ((FilePicker) this.first).getEditorActivity();
                View childAt2 = c2.findTimelineView(c2.selectedId).getChildAt(0);
                ShadowTextView shadowTextView = (ShadowTextView) (childAt2 instanceof ShadowTextView ? childAt2 : null);
                float lineSpacingMultiplier = (value / 100.0f) + 1.0f;
                ((ShadowStyle) this.second).offset = lineSpacingMultiplier;
                shadowTextView.setLineSpacing(0.0f, lineSpacingMultiplier);
                return;
        }
    }

    /**
     * Walks the keys in the order getOrCreateList first saw them, then each key's registrations in
     * insertion order, so results follow that order. A type is kept when its service type accepts
     * subType and superType accepts the implementation; contains removes duplicates. Keys with no
     * list are skipped, and the result can be empty.
     */
    public synchronized ArrayList findAssignableTypes(Class subType, Class superType) {
        ArrayList arrayList = new ArrayList();
        for (String key : (ArrayList<String>) this.first) {
            List registrations = (List) ((HashMap) this.second).get(key);
            if (registrations == null) {
                continue;
            }
            for (Registration registration : (List<Registration>) registrations) {
                if (registration.serviceType.isAssignableFrom(subType) && superType.isAssignableFrom(registration.implType)
                        && !arrayList.contains(registration.implType)) {
                    arrayList.add(registration.implType);
                }
            }
        }
        return arrayList;
    }

    public ArrayList getDependentWorkIds(String prerequisiteId) {
        // Binds parameter 1 to the id, or to SQL NULL when the id is null. The finally block
        // closes the cursor and releases the statement even if reading throws, and a query with no
        // rows gives an empty list.
        SqlStatement acquire = SqlStatement.create("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(prerequisiteId, 1);
        }
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(acquire);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public Long getLongPreference(String key) {
        // Returns null both when no row has the key and when the stored value is NULL, so callers
        // cannot tell these two cases apart.
        SqlStatement acquire = SqlStatement.create("SELECT long_value FROM Preference where `key`=?", 1);
        acquire.bindString(key, 1);
        Long l = null;
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(acquire);
        try {
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    l = Long.valueOf(query.getLong(0));
                }
            }
            return l;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The insert runs inside a transaction; if it throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the insert back.
     */
    public void insertRecord(WorkRecord record) {
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((DaoHolder) this.second).insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onIgnored(Holder holder, Meta meta, Info info) {
    }

    @Override
    public void onRelease(ReleaseEvent event) {
        Registry registry = (Registry) this.second;
        registry.entries.remove((TrackEntry) this.first);
    }

    @Override
    public void onReset() {
        int currentType = this.type;
    }

    /**
     * Records a new action key once, creates its list on first request and returns the live list,
     * so entries the caller adds later are seen by findAssignableTypes. Shares the instance lock
     * with that method.
     */
    public synchronized List getOrCreateList(String action) {
        if (!((ArrayList) this.first).contains(action)) {
            ((ArrayList) this.first).add(action);
        }
        List registrations = (List) ((HashMap) this.second).get(action);
        if (registrations == null) {
            registrations = new ArrayList<>();
            ((HashMap) this.second).put(action, registrations);
        }
        return registrations;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // The emoji flag defaults to true when the attribute is absent; the typed array is
        // recycled in finally before the result is applied.
        TypedArray array = ((EditText) this.first).getContext().obtainStyledAttributes(attrs, Styleables.EDIT_TEXT, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(Styleables.EDIT_TEXT_EMOJI_ENABLED) ? array.getBoolean(Styleables.EDIT_TEXT_EMOJI_ENABLED, true) : true;
        } finally {
            array.recycle();
        }
        setEnabledState(enabled);
    }

    public void setEnabledState(boolean enabled) {
        // A call with the current value does nothing. On any change a registered init callback is
        // removed from the shared pending set under its write lock. Enabling then replays the
        // registry's current load state into the flags, while disabling stops after the removal.
        InitState initState = (InitState) ((EditTextWrapper) ((StateDrawable) this.second).wrapper).state;
        if (initState.enabled != enabled) {
            InitCallback initCallback = initState.callback;
            if (initCallback != null) {
                RegistryHolder companion = RegistryHolder.get();
                InitCallback callback = initState.callback;
                companion.getClass();
                Checks.checkNotNull(callback, "initCallback cannot be null");
                companion.lock.writeLock().lock();
                try {
                    companion.pending.remove((Object) callback);
                } finally {
                    companion.lock.writeLock().unlock();
                }
            }
            initState.enabled = enabled;
            if (enabled) {
                InitState.update(initState.flags, RegistryHolder.get().getLoadState());
            }
        }
    }

    /**
     * Scans from start toward stop, excluding stop, stepping by +1 or -1; start equal to stop
     * returns null. The first view passing preferMask is returned at once; otherwise the last view
     * passing fallbackMask wins because fallback is overwritten. A zero mask skips that test. For
     * start 0 and stop 3 with views 0 and 2 passing only the fallback mask, view 2 is returned.
     */
    public View findFocusableChild(int start, int stop, int preferMask, int fallbackMask) {
        LayoutChildProvider layoutChildProvider = (LayoutChildProvider) this.first;
        int childCount = layoutChildProvider.getChildCount();
        int startOffset = layoutChildProvider.getStartOffset();
        int step = stop > start ? 1 : -1;
        View fallback = null;
        int index = start;
        while (index != stop) {
            View view = layoutChildProvider.getChildAt(index);
            int viewPosition = layoutChildProvider.getPositionOf(view);
            int viewIndex = layoutChildProvider.getIndexOf(view);
            ScrollState scrollState = (ScrollState) this.second;
            scrollState.childCount = childCount;
            scrollState.startOffset = startOffset;
            scrollState.position = viewPosition;
            scrollState.index = viewIndex;
            if (preferMask != 0) {
                scrollState.mode = preferMask;
                if (scrollState.check()) {
                    return view;
                }
            }
            if (fallbackMask != 0) {
                scrollState.mode = fallbackMask;
                if (scrollState.check()) {
                    fallback = view;
                }
            }
            index += step;
        }
        return fallback;
    }

    /**
     * Fills the shared ScrollState the same way as findFocusableChild, but tests one view against
     * a fixed mode.
     */
    public boolean isViewMatch(View view) {
        LayoutChildProvider layoutChildProvider = (LayoutChildProvider) this.first;
        int childCount = layoutChildProvider.getChildCount();
        int startOffset = layoutChildProvider.getStartOffset();
        int viewPosition = layoutChildProvider.getPositionOf(view);
        int viewIndex = layoutChildProvider.getIndexOf(view);
        ScrollState scrollState = (ScrollState) this.second;
        scrollState.childCount = childCount;
        scrollState.startOffset = startOffset;
        scrollState.position = viewPosition;
        scrollState.index = viewIndex;
        scrollState.mode = 24579;
        return scrollState.check();
    }

    public void executeTask(TaskRequest request) {
        // Mode 0 runs a TaskCallback that carries the request payload; any other mode runs a
        // TaskRunnableWithMode that carries the mode, both on the executor in second.
        if (request.mode == 0) {
            ((TaskExecutor) this.second).execute(new TaskCallback((HostController) this.first, 5, request.payload));
        } else {
            ((TaskExecutor) this.second).execute(new TaskRunnableWithMode(request.mode, 0, (HostController) this.first));
        }
    }

    public EditorInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        // A null connection returns null after getClass checks that second is non-null. A
        // connection that is already an EditorInputConnection is returned as is, and any other is
        // wrapped around the edit text, so a non-null result is always an EditorInputConnection.
        InputConnection ic2;
        if (inputConnection == null) {
            ((StateDrawable) this.second).getClass();
            ic2 = null;
        } else {
            ic2 = inputConnection;
            if (!(inputConnection instanceof EditorInputConnection)) {
                ic2 = new EditorInputConnection((EditText) ((EditTextWrapper) ((StateDrawable) this.second).wrapper).editText, inputConnection, outAttrs);
            }
        }
        return (EditorInputConnection) ic2;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number listeners and listeners already wrapped are returned unchanged, null stays null,
        // and every other listener gets wrapped once.
        if (!(keyListener instanceof NumberKeyListener)) {
            if (keyListener instanceof KeyListenerWrapper) {
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new KeyListenerWrapper(keyListener);
        }
        return keyListener;
    }

    /**
     * Posts the video size to the handler as a TaskCallback tagged 22; with no handler stored the
     * event is dropped.
     */
    public void postCallback(androidx.media3.common.VideoSize callback) {
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new TaskCallback(this, 22, callback));
        }
    }

    public void updatePosition(float x, float y) {
        // x and y are fractions of the item's duration for the start and end handles, and a
        // pending position of -1 means there is no item, so nothing changes. The handle fields are
        // updated before any seek.
        int index = ((ExtractAudioFragment) this.first).pendingPosition;
        if (index != -1) {
            AudioItem2 item = (AudioItem2) ((ArrayList) ((ExtractAudioFragment) this.first).adapter.items).get(index);
            ((AudioViewHolder) this.second).updateTimeLabels(x, y, item.duration);
            // True when the start handle stayed still and the end moved, so the end handle is
            // being dragged.
            boolean justStartedDrag = x == ((ExtractAudioFragment) this.first).progress && y != ((ExtractAudioFragment) this.first).zoomLevel;
            ((ExtractAudioFragment) this.first).progress = x;
            ((ExtractAudioFragment) this.first).zoomLevel = y;
            ((ExtractAudioFragment) this.first).inputUri = item.uri;
            ((ExtractAudioFragment) this.first).playbackSpeed = y;
            ((ExtractAudioFragment) this.first).startPosition = x;
            if (((ExtractAudioFragment) this.first).pendingStop) {
                float startSeconds = ((float) item.duration) * x;
                if (justStartedDrag) {
                    float endSeconds = ((float) item.duration) * y;
                    // When the end handle moves and the selection is longer than 4000 duration
                    // units, playback seeks to 4000 before the end to preview it. Duration 60000
                    // with x 0.1 and y 0.5 gives start 6000 and end 30000, a span of 24000, so it
                    // seeks to 26000; other cases seek to the start.
                    if (endSeconds - startSeconds > 4000.0f) {
                        PlayerController playerController = ((ExtractAudioFragment) this.first).extractionTask;
                        if (playerController != null) {
                            long j = (long) (endSeconds - 4000.0f);
                            playerController.seekTo(j, j);
                        }
                        return;
                    }
                }
                if (((ExtractAudioFragment) this.first).extractionTask != null) {
                    PlayerController playerController2 = ((ExtractAudioFragment) this.first).extractionTask;
                    long j2 = (long) startSeconds;
                    playerController2.seekTo(j2, j2);
                }
            }
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        SourceLoader loader = (SourceLoader) this.second;
        LoadData request = (LoadData) this.first;
        LoadData activeRequest = loader.activeRequest;
        if (activeRequest != null && activeRequest == request) {
            FetchCallback callback = loader.callback;
            CacheKey originalKey = loader.originalKey;
            Fetcher fetcher = request.fetcher;
            callback.onFetchFailed(originalKey, e, fetcher, fetcher.dataSource());
        }
    }

    @Override
    public void onDataReady(Object data) {
        SourceLoader loader = (SourceLoader) this.second;
        LoadData request = (LoadData) this.first;
        LoadData activeRequest = loader.activeRequest;
        if (activeRequest != null && activeRequest == request) {
            CachePolicy cachePolicy = loader.helper.cachePolicy;
            if (data != null && cachePolicy.isDataCacheable(request.fetcher.dataSource())) {
                loader.pendingData = data;
                loader.callback.reschedule(2);
                return;
            }
            FetchCallback callback = loader.callback;
            SourceKey sourceKey = request.sourceKey;
            Fetcher fetcher = request.fetcher;
            callback.onFetched(sourceKey, data, fetcher, fetcher.dataSource(), loader.originalKey);
        }
    }

    @Override
    public void consume(ParsableBytes data) {
        // Two header bytes are read in turn: the table id, then the flags byte.
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the rest of the header; each remaining 4 bytes form one entry, so 12 bytes left
        // give three entries, and a partial tail is not read.
        data.skipBytes(6);
        int programCount = data.bytesLeft() / 4;
        TsState tsState = (TsState) this.second;
        for (int index = 0; index < programCount; index++) {
            BitReader reader = (BitReader) this.first;
            data.readBytes(reader.data, 0, 4);
            reader.setPosition(0);
            // Each entry is a 16-bit number, 3 skipped bits and a 13-bit pid; bytes 00 01 E1 00
            // give number 1 and pid 256. Entries with number 0 are skipped.
            int programNumber = reader.readBits(16);
            reader.skipBits(3);
            if (programNumber == 0) {
                reader.skipBits(13);
            } else {
                int pid = reader.readBits(13);
                // A pid that already has a reader is left as it is, so repeated tables neither add
                // readers nor raise the pending count twice.
                if (tsState.readers.get(pid) == null) {
                    tsState.readers.put(pid, new TableSectionReader(new ProgramTableReader(tsState, pid)));
                    tsState.pendingPrograms++;
                }
            }
        }
        // Once all entries are read, the reader stored under key 0 is dropped.
        tsState.readers.remove(0);
    }

    @Override
    public String toString() {
        // Only type 26 prints the lower and upper insets; other types fall back to Object's
        // default text.
        switch (this.type) {
            case 26:
                return "Bounds{lower=" + (EdgeInsets) this.first + " upper=" + (EdgeInsets) this.second + "}";
            default:
                return super.toString();
        }
    }
}
