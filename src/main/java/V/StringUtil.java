/*
 * Builds the editor layout entirely in code. createContentView creates each view, gives it its id
 * and ConstraintLayout constraints, and adds the views in an order that sets their stacking. For
 * video editors it calls addVideoControls, which uses centerOn to stack the play button and the
 * spinner over the preview. No XML is inflated, so every size here comes from dp values converted
 * at run time.
 */
package V;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.media.ActivityWaitKt;
import app.media.AppUtils;
import app.media.AspectRatioFrameLayout;
import app.media.DensityUtil;
import app.media.EditorActivity;
import app.media.LoadingRenderer;
import app.media.LoadingView;
import app.media.VideoEditorActivity;

import com.talribex.videoeditor.R;

/**
 * Builds the editor screen in code. Ids are what EditorActivity and VideoEditorActivity look up:
 * content (the root), ivBack and tvSave in the 48 dp top row, aContainer for the banner under it,
 * vContainer for the preview, button1 (play) and progressView (buffering) over the preview, and
 * bContainer, the 240 dp panel at the bottom. The play button and the buffering spinner are only
 * built for video editors.
 */
public final class StringUtil {

    public static View createContentView(EditorActivity activity) {
        Context context = activity;
        // One 48 dp value sizes the back button square, sets the save button's height and sets the
        // preview's top margin, so these three line up.
        int rowHeight = DensityUtil.dpToPxInt(48);
        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(R.id.content);
        root.setBackgroundColor(ActivityWaitKt.getBackgroundColor());

        ImageView back = new ImageView(context);
        back.setId(R.id.ivBack);
        int backPadding = DensityUtil.dpToPxInt(12);
        back.setPadding(backPadding, backPadding, backPadding, backPadding);
        back.setImageResource(R.drawable.ic_arrow_back);
        // ColorStateList.valueOf gives one colour for every state, so the tint does not change
        // when the button is pressed.
        back.setImageTintList(ColorStateList.valueOf(-2958630));
        back.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        ConstraintLayout.LayoutParams backParams = new ConstraintLayout.LayoutParams(rowHeight, rowHeight);
        // 0 is ConstraintLayout's PARENT_ID, which pins the button to the parent's top-start
        // corner.
        backParams.topToTop = 0;
        backParams.startToStart = 0;
        back.setLayoutParams(backParams);

        TextView save = new TextView(context);
        save.setId(R.id.tvSave);
        save.setText(R.string.save_project);
        save.setTextSize(15.0f);
        save.setTextColor(-10879049);
        save.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
        save.setGravity(Gravity.CENTER);
        int savePadding = DensityUtil.dpToPxInt(16);
        save.setPadding(savePadding, 0, savePadding, 0);
        save.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
        // -2 is WRAP_CONTENT, so the width follows the text plus 16 dp of padding on each side.
        ConstraintLayout.LayoutParams saveParams = new ConstraintLayout.LayoutParams(-2, rowHeight);
        // The top is tied to the back button rather than the parent, so both sit in the same row;
        // endToEnd 0 puts the button at the parent's end.
        saveParams.topToTop = R.id.ivBack;
        saveParams.endToEnd = 0;
        save.setLayoutParams(saveParams);

        FrameLayout adContainer = new FrameLayout(context);
        adContainer.setId(R.id.aContainer);
        // GONE takes no space, so the preview's fixed margins hold until the ad logic changes
        // them.
        adContainer.setVisibility(View.GONE);
        // A width of 0 is MATCH_CONSTRAINT, which stretches the banner between the parent's start
        // and end; its height wraps the banner.
        ConstraintLayout.LayoutParams adParams = new ConstraintLayout.LayoutParams(0, -2);
        adParams.topToBottom = R.id.ivBack;
        adParams.startToStart = 0;
        adParams.endToEnd = 0;
        adContainer.setLayoutParams(adParams);

        // The insets listener and showAd move the preview's margins; these are the values before.
        AspectRatioFrameLayout preview = new AspectRatioFrameLayout(context);
        preview.setId(R.id.vContainer);
        // ConstraintParams, since picture extraction (TrimActivity mode 2) caps its size through that type.
        app.media.ConstraintParams previewParams = new app.media.ConstraintParams(0, 0);
        previewParams.topToTop = 0;
        previewParams.bottomToBottom = 0;
        previewParams.startToStart = 0;
        previewParams.endToEnd = 0;
        previewParams.topMargin = rowHeight;
        // Equal to the panel height, so the preview stops where the panel starts; for example, at
        // density 2 both are 480 px.
        previewParams.bottomMargin = DensityUtil.dpToPxInt(240);
        preview.setLayoutParams(previewParams);

        FragmentContainerView panel = new FragmentContainerView(context);
        panel.setId(R.id.bContainer);
        // A width of 0 spans the parent between the start and end constraints; the height is a
        // fixed 240 dp.
        ConstraintLayout.LayoutParams panelParams = new ConstraintLayout.LayoutParams(0, DensityUtil.dpToPxInt(240));
        panelParams.bottomToBottom = 0;
        panelParams.startToStart = 0;
        panelParams.endToEnd = 0;
        panel.setLayoutParams(panelParams);

        // Later children draw on top: the buttons over the preview, the top row over everything.
        root.addView(preview);
        // Added right after the preview, so the controls draw above it but below the panel, banner
        // and top row.
        if (activity instanceof VideoEditorActivity) {
            addVideoControls(root, context);
        }
        root.addView(panel);
        root.addView(adContainer);
        root.addView(back);
        root.addView(save);
        return root;
    }

    /**
     * Both views are 56 dp squares centred on the preview; the spinner is added after the play
     * button, so it draws on top and starts GONE.
     */
    private static void addVideoControls(ConstraintLayout root, Context context) {
        ImageView play = new ImageView(context);
        play.setId(R.id.button1);
        play.setImageResource(R.drawable.ic_video_play);
        int playSize = DensityUtil.dpToPxInt(56);
        ConstraintLayout.LayoutParams playParams = new ConstraintLayout.LayoutParams(playSize, playSize);
        centerOn(playParams, R.id.vContainer);
        play.setLayoutParams(playParams);

        LoadingView progress = new LoadingView(context);
        progress.setId(R.id.progressView);
        LoadingRenderer renderer = new LoadingRenderer(context);
        renderer.setup();
        progress.setLoadingRenderer(renderer);
        progress.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams progressParams = new ConstraintLayout.LayoutParams(playSize, playSize);
        centerOn(progressParams, R.id.vContainer);
        progress.setLayoutParams(progressParams);

        root.addView(play);
        root.addView(progress);
    }

    /**
     * Tying all four sides to the same view centres the child on it on both axes; the id must
     * belong to a sibling in the same ConstraintLayout.
     */
    private static void centerOn(ConstraintLayout.LayoutParams params, int id) {
        params.topToTop = id;
        params.bottomToBottom = id;
        params.startToStart = id;
        params.endToEnd = id;
    }
}
