/*
 * Hosts an editor for one text sticker on a solid-colored canvas and copies the result to the
 * clipboard as an image URI. onCreate either restores the StickerTimeline and the autoSave flag
 * from the saved-state bundle or builds a fresh timeline holding one ShadowStyle. It then builds a
 * fixed StickerView whose ShadowTextView is styled field by field from that ShadowStyle.
 * onSaveInstanceState writes back the two keys that onCreate reads, so the two methods must stay
 * in step. finishAndDisable asks for confirmation, and superFinishAndDisable is the path that
 * leaves without asking.
 */
package com.talribex.videoeditor.activity;

import app.media.AutoSaveJob;
import app.media.BaseActivity;
import app.media.BaseActivityListener;
import app.media.BundleUtil;
import app.media.ChildFragmentManager;
import app.media.MiscUtils;
import media.EditTextWrapper;
import app.media.EditorActivity;
import app.media.FontUtil;
import app.media.FragmentTransactionBuilder;
import app.media.LocaleConfig;
import app.media.MessageDialog;
import app.media.ObjectsUtil;
import app.media.ShadowTextView;
import app.media.StickerActivityRefresher;
import app.media.StickerCallback;
import app.media.ShadowStyle;
import app.media.StickerFlagLoader;
import app.media.StickerIdLoader;
import media.StickerTimeline;
import app.media.StickerView;
import app.media.StoryStickerClickListener;
import media.StringUtil;
import app.media.Timeline2;
import app.media.ToolbarFragment;
import app.media.VideoMediaHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;

import java.io.File;
import java.io.IOException;

/**
 * Editor for a single text sticker. Its timeline carries one overlay, and onCreate expects that
 * overlay to be a ShadowStyle at index 0, whether the timeline was just built or restored.
 */
public final class StoryStickerActivity extends EditorActivity implements BaseActivityListener {

    public Integer selectedIndex;
    /**
     * Set by setupVisualProcessing and kept across recreation under PIFTUF. copyStickerToClipboard
     * reads it to decide whether AutoSaveJob is scheduled.
     */
    public boolean autoSave;
    /**
     * Returned by getProject and saved under PSSI. Its overlay at index 0 is the ShadowStyle that
     * onCreate renders.
     */
    public StickerTimeline stickerData;

    // Called with the chosen button of the exit dialog; 1 leaves without saving
    public static void handleExitChoice(StoryStickerActivity activity, int which) {
        // Any other value leaves the activity open.
        if (which == 1) {
            activity.superFinishAndDisable();
        }
    }

    @Override
    public final void onAttach(BaseActivity activity) {
        MiscUtils.observeState(activity);
    }

    /**
     * Left empty: this editor produces output only through copyStickerToClipboard.
     */
    @Override
    public final void saveProject(final Uri outputUri, final boolean asAudio) {
    }

    @Override
    public final void exitEditor() {
        // Exit goes through a StickerActivityRefresher task rather than finishing here directly.
        ObjectsUtil.launchTask(this, null, new StickerActivityRefresher(this, null), 3);
    }

    @Override
    public final Timeline2 getProject() {
        return stickerData;
    }

    /** The watched reward grants one save; AutoSaveJob uses it up after the copy. */
    public final void setupVisualProcessing() {
        autoSave = true;
    }

    /**
     * On success the clipboard gets a content URI, then an optional auto-save runs and a
     * confirmation dialog appears. A missing clipboard or an I/O error ends the method earlier.
     */
    public final void copyStickerToClipboard() {
        File f = new File(getFilesDir(), "st");
        // mkdirs creates the st directory before the helper receives the sstk file inside it. If
        // the directory already exists, mkdirs returns false without throwing, and the result is
        // not checked.
        f.mkdirs();
        File f2 = new File(f, "sstk");
        try {
            Uri saveImageToGallery = VideoMediaHelper.saveImageToGallery(this, f2, "webp");
            // A null or foreign clipboard service counts as no clipboard, and the method returns
            // quietly. In that case no auto-save is scheduled and no dialog is shown.
            Object systemService = getSystemService("clipboard");
            ClipboardManager manager;
            if (systemService instanceof ClipboardManager) {
                manager = (ClipboardManager) systemService;
            } else {
                manager = null;
            }
            if (manager == null) {
                return;
            }
            // Because ClipData.newUri is given the content resolver, it can look up the URI's MIME
            // type, so receivers see an image rather than plain text.
            manager.setPrimaryClip(ClipData.newUri(getContentResolver(), "Sticker", saveImageToGallery));
        } catch (IOException e) {
            // On failure only the error snackbar appears; the auto-save and the dialog below are
            // both skipped.
            BaseActivity.showSnackBar(this, R.string.error, 2);
            return;
        }
        // The one save granted by setupVisualProcessing is spent only after a copy succeeds.
        if (autoSave) {
            ObjectsUtil.launchDelayed(this, null, new AutoSaveJob(this, null), 3);
        }
        MessageDialog dialog = new MessageDialog(this, null, getString(R.string.story_sticker_save_desc), new String[]{null, null, getString(R.string.ok)}, new StickerCallback(this, 0), null, Integer.valueOf(R.drawable.ic_check_white), 96);
        dialog.show();
    }

    @Override
    public final void finishAndDisable() {
        // In buttons, slot 1 holds Exit and slot 2 holds Return. Slot 1 is the value that
        // handleExitChoice treats as leaving.
        String message = getString(R.string.exit_ignoring_changes);
        String[] buttons = {null, getString(R.string.exit), getString(R.string.return_to)};
        MessageDialog dialog = new MessageDialog(this, getString(R.string.exit), message, buttons, new StickerCallback(this, 1), new int[]{-1092784, -1092784}, null, 160);
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Object nullableParcelable;
        super.onCreate(bundle);
        setContentView(StringUtil.createRootView(this));
        // Saved state is recognised by the PSSI key alone. getBoolean yields false if PIFTUF is
        // absent.
        if (bundle != null && bundle.containsKey("PSSI")) {
            nullableParcelable = BundleUtil.getParcelableCompat(bundle, "PSSI", StickerTimeline.class);
            stickerData = (StickerTimeline) nullableParcelable;
            autoSave = bundle.getBoolean("PIFTUF");
        } else {
            stickerData = new StickerTimeline();
            // StickerFlagLoader starts only for a brand-new sticker, never after recreation. The
            // new ShadowStyle then becomes overlay 0.
            ObjectsUtil.launchDelayed(this, null, new StickerFlagLoader(this, null), 3);
            Timeline2 timeline2 = stickerData;
            App app = App.instance;
            LocaleConfig localeConfig = app.localeConfig;
            // A fresh timeline gets exactly one ShadowStyle with a generated view id. The short
            // cast keeps only the low 16 bits of the locale code.
            timeline2.overlays.add(new ShadowStyle(View.generateViewId(), (short) localeConfig.getDefaultLocaleCode()));
        }
        Timeline2 timeline = stickerData;
        // Precondition: overlay 0 must exist and be a ShadowStyle. An empty list throws here, and
        // any other type gives null, which fails at setId below.
        Object nullableParcelable2 = timeline.overlays.get(0);
        // From here on, the local stickerData is the ShadowStyle and shadows the StickerTimeline
        // field of the same name.
        ShadowStyle stickerData = nullableParcelable2 instanceof ShadowStyle ? (ShadowStyle) nullableParcelable2 : null;
        StickerView stickerView = new StickerView(this);
        // The view id equals the ShadowStyle type, so selectedId below points at this sticker.
        stickerView.setId(stickerData.type);
        // The sticker is locked in place with no rotate, delete or drag. Its transparent
        // background lets the container color show through.
        stickerView.setCanRotate(false);
        stickerView.setCanDelete(false);
        stickerView.setCanDrag(false);
        stickerView.setBackgroundColor(0);
        // -1 is MATCH_PARENT, so the sticker view fills the container, with its content centered.
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));

        // Going by the code, alignment is what selects the typeface through FontUtil.
        final short textDrawable = stickerData.alignment;
        final ShadowTextView textView = new ShadowTextView(this);
        final Context context = textView.getContext();
        textView.setTypeface(FontUtil.getFontTypeface(context, textDrawable));
        textView.setTextSize(30.0f);
        // Field names do not match the setters they feed: bounds sets padding, scale sets
        // background alpha, offset is the line-spacing multiplier (1.0 gives normal spacing),
        // blurRadius sets outline width and flags sets justification. Keep this pairing when
        // changing ShadowStyle.
        android.graphics.RectF bounds = stickerData.bounds;
        textView.setBackgroundPadding(bounds);
        float scale = stickerData.scale;
        textView.setBackgroundAlpha(scale);
        float offset = stickerData.offset;
        textView.setLineSpacing(0.0f, offset);
        app.media.ColorPair color = stickerData.color;
        textView.setCustomTextColor(color);
        int shadowColor = stickerData.shadowColor;
        textView.setOutlineColor(shadowColor);
        float blurRadius = stickerData.blurRadius;
        textView.setOutlineWidth(blurRadius);
        byte style2 = stickerData.style2;
        app.media.ColorPair fillColor = stickerData.fillColor;
        textView.setBackgroundStyle(style2, fillColor);
        float radius = stickerData.radius;
        float dx = stickerData.dx;
        float dy = stickerData.dy;
        int strokeColor = stickerData.strokeColor;
        // The text shadow uses radius, dx and dy with strokeColor as its color. shadowColor, by
        // contrast, feeds the outline set above.
        textView.setShadowLayer(radius, dx, dy, strokeColor);
        float defaultAlpha = stickerData.opacity;
        textView.setDefaultAlpha(defaultAlpha);
        float defaultScaleX = stickerData.scaleX;
        textView.setDefaultScaleX(defaultScaleX);
        int flags = stickerData.flags;
        textView.setJustifyType(flags);
        // -2 is WRAP_CONTENT, so the text keeps its natural size and sits centered inside the
        // full-size sticker view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        String fontName = stickerData.fontName;
        // fontName holds the text actually shown. When it is null, the placeholder string resource
        // is used instead.
        if (fontName != null) {
            textView.setText(fontName);
        } else {
            textView.setText(R.string.your_text);
        }
        final int height = 19;
        stickerView.setDraggableListener(new EditTextWrapper(stickerData, height, this));
        stickerView.addView(textView);
        ViewGroup viewGroup = videoContainer;
        viewGroup.addView(stickerView);
        timelineViews.add(stickerView);
        int id = stickerView.getId();
        selectedId = id;
        View view2 = videoContainer;
        view2.setBackgroundColor(-10719120);

        final int currentWidth = 0;
        View view = videoContainer;
        // The three StoryStickerClickListener instances differ only by code: 0 for the canvas, 1
        // for saveText and 2 for backButton.
        view.setOnClickListener(new StoryStickerClickListener(this, currentWidth));

        final int tooltip = 1;
        View view3 = saveText;
        view3.setOnClickListener(new StoryStickerClickListener(this, tooltip));

        final int textPreset = 2;
        View view4 = backButton;
        view4.setOnClickListener(new StoryStickerClickListener(this, textPreset));
        ToolbarFragment toolbar = new ToolbarFragment();
        historyStack.push(toolbar, (byte) 13);
        ChildFragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransactionBuilder ft = new FragmentTransactionBuilder(fragmentManager);
        View bottomContainer = this.bottomContainer;
        // The toolbar fragment replaces whatever sits in bottomContainer, under tag FTX. It is
        // pushed onto historyStack before the transaction commits.
        ft.replace(bottomContainer.getId(), toolbar, "FTX", 1);
        ft.attachFragment(toolbar);
        ft.commit();
        // Unlike StickerFlagLoader, StickerIdLoader runs on every creation, whether new or
        // restored.
        ObjectsUtil.launchDelayed(this, null, new StickerIdLoader(this, null), 3);
        showAd();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Writes the same keys that onCreate reads. Renaming either key on only one side means a
        // restored activity builds a new sticker instead.
        super.onSaveInstanceState(bundle);
        StickerTimeline stickerTimeline = stickerData;
        bundle.putParcelable("PSSI", stickerTimeline);
        bundle.putBoolean("PIFTUF", autoSave);
    }

    // Leaves through the base class, skipping the confirmation dialog
    private void superFinishAndDisable() {
        super.finishAndDisable();
    }
}
