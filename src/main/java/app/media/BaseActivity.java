/*
 * Base for the app's activities: it applies the configured locale and layout direction before the
 * window and resources are built, and it tracks lifecycle state in the isCreated, started and
 * resumed flags. On destroy it tears down its coroutine scope and its pending tasks. onCreate
 * creates the scope holder and the CoroutineParams that getKey returns, so getKey yields null
 * until onCreate has run. A PendingResult left in pendingResult is rebound to this activity on the
 * next onResume and then cleared. The static helpers build a custom snackbar from a string
 * resource inside the view with id content.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public abstract class BaseActivity extends DialogHost implements KeyProvider {
    public PendingResult pendingResult;
    public boolean isCreated, resumed;
    public CoroutineScopeHolder lifecycleRegistry;
    public boolean started;
    public CoroutineParams delegate;
    public final ArrayList pendingTasks;

    /**
     * Maps the color flags to a background style and shows a bar with only a message. Bit 2 clear
     * gives style 4, bit 2 set with bit 4 clear gives style 2, and both set gives style 1.
     * Example: color 6 is 0b110, so isBlack and isSuccess are both false and style 1 is used.
     */
    public static void showSnackBar(BaseActivity baseActivity, int textRes, int color) {
        boolean isBlack = (color & 2) == 0;
        boolean isSuccess = (color & 4) == 0;
        // Mode 24 sets bits 8 and 16, so the action text and callback are dropped and no action
        // button is built. Bits 32 and 64 stay clear, so the 0.9 opacity is kept and the bar is
        // 36dp tall.
        DualChoiceView snackBarView = makeSnackBar(baseActivity, textRes, isBlack ? 4 : (isSuccess ? 2 : 1), 0, 0, null, 0.9f, 24);
        snackBarView.updateTimeout();
    }

    // mode is a bit mask telling which of the optional arguments fall back to their defaults
    public static DualChoiceView makeSnackBar(BaseActivity baseActivity, int textRes, int backgroundStyle, int duration, int actionTextRes, Invokable actionCallback, float background, int mode) {
        if ((mode & 8) != 0) {
            actionTextRes = 0;
        }
        Invokable actionCallback2 = (mode & 16) != 0 ? null : actionCallback;
        float backgroundOpacity = (mode & 32) != 0 ? 0.4f : background;
        boolean showTint = (mode & 64) == 0;
        ViewGroup rootView = (ViewGroup) baseActivity.findViewById(R.id.content);
        String textString = baseActivity.getString(textRes);
        Context context = rootView.getContext();
        SnackBarLayout snackBarRoot = new SnackBarLayout(context, null, 0);
        snackBarRoot.setBackgroundColor(0);
        TextView textView = new TextView(context);
        textView.setText(textString);
        textView.setTextSize(14.0f);
        textView.setTypeface(AppUtils.getIranYekanTypeface(context, 0));
        textView.setTextColor(-328966);
        textView.setGravity(16);
        textView.setPaddingRelative(DensityUtil.dpToPxInt(16), 0, 0, 0);
        ConstraintParams messageParams = new ConstraintParams(-2, -2);
        messageParams.startToStart = 0;
        messageParams.bottomToBottom = 0;
        messageParams.topToTop = 0;
        textView.setLayoutParams(messageParams);
        // The action button is only built when a callback survives the mode mask; without one the
        // bar holds just the message.
        if (actionCallback2 != null) {
            TextView actionButton = new TextView(context);
            actionButton.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
            actionButton.setTextColor(-657931);
            actionButton.setText(actionTextRes == 0 ? null : baseActivity.getString(actionTextRes));
            actionButton.setTextSize(16.0f);
            int padding = DensityUtil.dpToPxInt(24);
            actionButton.setPadding(padding, 0, padding, 0);
            actionButton.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
            actionButton.setGravity(17);
            ConstraintParams actionParams = new ConstraintParams(-2, DensityUtil.dpToPxInt(48));
            actionParams.endToEnd = 0;
            actionParams.topToTop = 0;
            actionParams.bottomToBottom = 0;
            actionButton.setLayoutParams(actionParams);
            actionButton.setOnClickListener(new ActionClickListener(actionCallback2, 13, snackBarRoot));
            snackBarRoot.addView(actionButton);
        }
        snackBarRoot.addView(textView);
        // Bit 64 of mode clears showTint, which raises the bar height from 36dp to 48dp.
        ConstraintParams snackBarParams = new ConstraintParams(-1, showTint ? DensityUtil.dpToPxInt(36) : DensityUtil.dpToPxInt(48));
        snackBarParams.topToTop = 0;
        snackBarParams.horizontalBias = 0.5f;
        snackBarRoot.setLayoutParams(snackBarParams);
        DualChoiceView snackBarView = new DualChoiceView(rootView, snackBarRoot, snackBarRoot);
        SnackbarFrame snackbar = snackBarView.view;
        SnackbarFrame snackBarLayout = snackbar;
        snackbar.setAnimationMode(0);
        // Styles 1 to 4 each pick a fixed colour and any other value falls back to a default. The
        // alpha comes from the opacity: 0.9 gives (int) 229.5 = 229, and the 0.4 default gives
        // 102.
        int backgroundColor = ColorHelper.withAlpha(backgroundStyle != 1 ? backgroundStyle != 2 ? backgroundStyle != 3 ? backgroundStyle != 4 ? -13619152 : -7556352 : -15064799 : -769226 : -13484739, (int) (255.0f * backgroundOpacity));
        float cornerRadius = 3.0f;
        snackBarLayout.setBackground(MiscUtils.createRoundedDrawable(backgroundColor, DensityUtil.dpToPx(cornerRadius)));
        snackBarLayout.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams = snackBarLayout.getLayoutParams();
        ConstraintParams constraintLayoutParams = layoutParams instanceof ConstraintParams ? (ConstraintParams) layoutParams : null;
        if (constraintLayoutParams != null) {
            constraintLayoutParams.topToTop = 0;
            int marginInPx = DensityUtil.dpToPxInt(8);
            constraintLayoutParams.setMargins(marginInPx, 0, marginInPx, 0);
        }
        snackBarRoot.setSnackBar(snackBarView);
        // Maps duration 0 to -1, 1 to 0 and any other value to -2.
        snackBarView.duration = duration != 0 ? (duration == 1 ? 0 : -2) : -1;
        return snackBarView;
    }

    public void onPrepareUi() {
    }

    public void onLocaleSet(Integer locale) {
    }

    /**
     * Clears isCreated before finishing, so the flag already reads false while the activity is
     * finishing; the type 0 back callback in Releaser calls this.
     */
    public void finishAndDisable() {
        isCreated = false;
        finish();
    }

    {
        // AppCompatActivity, the superclass, registers the "androidx:appcompat" state provider and
        // the context listener itself.
        // The field is final and onDestroy iterates it, so it has to exist from construction on.
        pendingTasks = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The scope holder and the delegate returned by getKey are created before super.onCreate,
        // so anything the superclass or a BaseActivityListener triggers can already reach them.
        CoroutineScopeHolder dcl = new CoroutineScopeHolder();
        this.lifecycleRegistry = dcl;
        DispatcherContext dispatcher = DispatcherRegistry.defaultDispatcher;
        this.delegate = AppLanguage.bindTo(dcl, CoroutineDefaults.context);
        // Layout direction 1 is right-to-left and 0 is left-to-right, chosen from the app's locale
        // config.
        getWindow().getDecorView().setLayoutDirection(!App.instance.localeConfig.isLeftToRight() ? 1 : 0);
        super.onCreate(savedInstanceState);
        if (this instanceof BaseActivityListener) {
            ((BaseActivityListener) this).onAttach(this);
        }
        this.isCreated = true;
        // Registered during onCreate, before the activity reaches STARTED, as the Activity Result
        // API requires.
        ResultContract contract = new ResultContract(1);
        registerForActivityResult(new ComponentDispatcher(2, this), contract);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Runs before onCreate. When a non-default language is configured, the base context is
        // swapped for one whose configuration carries that locale, and the JVM default locale is
        // changed too. Any failure is swallowed and the unmodified context is passed on.
        if (!App.instance.localeConfig.getLanguage().equals(AppLanguage.DEFAULT)) {
            try {
                Locale locale = Locale.forLanguageTag(App.instance.localeConfig.getLanguage());
                Locale.setDefault(locale);
                Configuration config = newBase.getResources().getConfiguration();
                config.setLocale(locale);
                newBase = newBase.createConfigurationContext(config);
            } catch (Throwable ex) {
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onDestroy() {
        MediaUtils.cancelScope(this.lifecycleRegistry);
        this.isCreated = false;
        // After the scope is cancelled, each pending task's handle is cancelled and the list is
        // emptied. Errors in this loop are swallowed so that a failing task cannot stop
        // super.onDestroy.
        ArrayList arrayList = this.pendingTasks;
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TaskHandle taskHandle = ((PendingItem) it.next()).task;
                taskHandle.cancel();
            }
            arrayList.clear();
        } catch (Throwable ex) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // A stored PendingResult has its launcher rebound to a new callback that holds this
        // activity only weakly. The field is then cleared, so the rebinding happens once per
        // stored result.
        PendingResult pendingResult = this.pendingResult;
        if (pendingResult != null) {
            Reference reference = new WeakReference<>(this);
            TaggedHolder taggedHolder = new TaggedHolder(null, 1, reference);
            Activity activity = (Activity) reference.get();
            CompanionAccessor callback = new CompanionAccessor(taggedHolder);
            ResultLauncher launcher = pendingResult.launcher;
            launcher.callbackHolder.callback = callback;
            launcher.replaceHolder(activity, callback);
            this.pendingResult = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.started = true;
    }

    @Override
    public final void onStop() {
        this.started = false;
        super.onStop();
    }

    @Override
    public final CoroutineParams getKey() {
        return this.delegate;
    }
}
