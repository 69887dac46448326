/*
 * A near-fullscreen dialog that lets the user pick a frame of a video. The whole layout is built
 * in code: a title, an underline, and two centered rows holding seven cards, four in the first row
 * and three in the second, each card containing one image view. After the content is set, a
 * coroutine on the dialog's own job receives both rows and this dialog. The saved file comes back
 * through onFileSaved to the listener. Detaching from the window cancels the job and clears every
 * future left in pendingLoads.
 */
package app.media;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;

import java.util.ArrayList;

public final class FramePickerDialog extends Dialog {

    public final VideoEditorActivity lifecycleOwner;

    public final Uri videoUri;

    public final ActionDispatcher2 listener;

    /**
     * Matches the 60dp thumbnail size used to size the image views below.
     */
    public final int thumbSize;

    /**
     * Scope for the thumbnail coroutine; it is cancelled when the dialog leaves the window.
     */
    public final CoroutineScopeHolder job;

    /**
     * Each entry is cast to FrameFuture and cleared on detach, so only futures may be added here.
     */
    public final ArrayList pendingLoads;

    public FramePickerDialog(VideoEditorActivity videoEditorActivity, Uri uri, ActionDispatcher2 actionDispatcher2) {
        super(videoEditorActivity, R.style.AlmostFullScreenDialogTheme);
        this.lifecycleOwner = videoEditorActivity;
        this.videoUri = uri;
        this.listener = actionDispatcher2;
        this.thumbSize = 60;
        this.job = new CoroutineScopeHolder();
        this.pendingLoads = new ArrayList();
        int thumbPx = AndroidCompat.dpToPxInt(60);
        int marginPx = AndroidCompat.dpToPxInt(2);
        // The image gets the thumbnail size plus a margin on each side. For example, if 60dp is
        // 120px and 2dp is 4px, imageSize is 128.
        int imageSize = thumbPx + marginPx * 2;
        // The card is wide enough for the image plus its left and right margins: 128 + 8 = 136 in
        // that example.
        int cardWidth = marginPx * 2 + imageSize;
        ConstraintLayout constraintLayout = new ConstraintLayout(videoEditorActivity);
        int cornerRadius = AndroidCompat.dpToPxInt(24);
        // Clipping to the 24dp rounded outline keeps the children inside the rounded background.
        constraintLayout.setOutlineProvider(new RoundOutlineProvider(cornerRadius, 1));
        constraintLayout.setClipToOutline(true);
        constraintLayout.setBackgroundResource(R.drawable.bg_alert_dialog);
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        TextView textView = new TextView(videoEditorActivity);
        textView.setId(R.id.textView);
        textView.setText(R.string.choose_frame);
        textView.setSingleLine();
        textView.setTypeface(Typefaces.get(videoEditorActivity, 2));
        textView.setTextColor(-6381922);
        textView.setTextSize(14.0f);
        ConstraintParams constraintParams = new ConstraintParams(-2, -2);
        // 0 is the parent id in ConstraintLayout, so the title is pinned to the top and centered
        // horizontally.
        constraintParams.topToTop = 0;
        constraintParams.startToStart = 0;
        constraintParams.endToEnd = 0;
        constraintParams.setMargins(0, AndroidCompat.dpToPxInt(12), 0, 0);
        textView.setLayoutParams(constraintParams);
        View view = new View(videoEditorActivity);
        view.setId(R.id.view);
        view.setBackgroundColor(-6381922);
        // A width of 0 with start and end tied to the title means match-constraints, so the 2dp
        // underline is exactly as wide as the title.
        ConstraintParams constraintParams2 = new ConstraintParams(0, AndroidCompat.dpToPxInt(2));
        // These constraints use the title's id, so it must be assigned with setId first.
        constraintParams2.startToStart = textView.getId();
        constraintParams2.endToEnd = textView.getId();
        constraintParams2.topToBottom = textView.getId();
        constraintParams2.horizontalWeight = 1.0f;
        constraintParams2.setMargins(0, AndroidCompat.dpToPxInt(4), 0, 0);
        view.setLayoutParams(constraintParams2);
        LinearLayout linearLayout = new LinearLayout(videoEditorActivity);
        linearLayout.setId(R.id.container);
        // Orientation 0 is horizontal and gravity 1 is horizontal centering, so the cards are
        // centered along each row.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(1);
        linearLayout.setPadding(0, 0, 0, AndroidCompat.dpToPxInt(16));
        ConstraintParams constraintParams3 = new ConstraintParams(-1, -2);
        constraintParams3.topToBottom = view.getId();
        constraintParams3.setMargins(0, AndroidCompat.dpToPxInt(24), 0, 0);
        linearLayout.setLayoutParams(constraintParams3);
        LinearLayout linearLayout2 = new LinearLayout(videoEditorActivity);
        linearLayout2.setId(R.id.container2);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(1);
        linearLayout2.setPadding(0, 0, 0, AndroidCompat.dpToPxInt(16));
        ConstraintParams constraintParams4 = new ConstraintParams(-1, -2);
        // The second row is anchored below the first, which needs the first row's id set above.
        constraintParams4.topToBottom = linearLayout.getId();
        constraintParams4.setMargins(0, AndroidCompat.dpToPxInt(24), 0, 0);
        linearLayout2.setLayoutParams(constraintParams4);
        // seven frame slots: four in the first row, three in the second
        for (int i = 0; i < 7; ++i) {
            MaterialCard cardView = new MaterialCard(videoEditorActivity);
            cardView.setCardBackgroundColor(-15064799);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(cardWidth, -2);
            layoutParams.setMargins(marginPx, 0, marginPx, 0);
            cardView.setLayoutParams(layoutParams);
            View imageView = new ImageView(videoEditorActivity);
            ViewGroup.MarginLayoutParams imageParams = new FrameLayout.LayoutParams(imageSize, imageSize);
            imageParams.setMargins(marginPx, marginPx, marginPx, 0);
            imageView.setLayoutParams(imageParams);
            cardView.addView(imageView);
            // Indices 0 to 3 go into the first row and 4 to 6 into the second.
            if (i < 4) {
                linearLayout.addView(cardView);
            } else {
                linearLayout2.addView(cardView);
            }
        }
        constraintLayout.addView(textView);
        constraintLayout.addView(view);
        constraintLayout.addView(linearLayout);
        constraintLayout.addView(linearLayout2);
        this.setContentView(constraintLayout);
        Window window = this.getWindow();
        if (window != null) {
            // A fully transparent window background lets the rounded dialog background show at the
            // corners instead of the theme's window color.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The lookups run after setContentView and return the same two row layouts created above.
        ViewGroup firstRow = (ViewGroup) constraintLayout.findViewById(R.id.container);
        ViewGroup secondRow = (ViewGroup) constraintLayout.findViewById(R.id.container2);
        CoroutineLauncher.start(this.lifecycleOwner, this.job, new ThumbnailGridCoroutine(firstRow, secondRow, this, null), 2);
    }

    /** Hands the saved frame and its width-to-height ratio to the listener. */
    public final void onFileSaved(java.io.File file, float aspect) {
        this.listener.invoke(file, aspect);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The job is cancelled before the futures are cleared, and the list is then emptied so a
        // second detach has nothing left to clear.
        MediaUtils.cancel(this.job);
        super.onDetachedFromWindow();
        ArrayList list = this.pendingLoads;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            com.bumptech.glide.g.k(App.instance).clear((FrameFuture) list.get(i));
        }
        list.clear();
    }
}
