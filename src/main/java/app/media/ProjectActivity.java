/*
 * Builds the frame-picking screen in code and drives the trim activity's player from it. The step
 * buttons and the slider callbacks pause or move the player and keep the time label current; each
 * completed move sets seekPending, and onReset clears it. onFrame takes a bitmap, writes it to a
 * temporary JPEG in the cache, copies that into the gallery, and posts the resulting uri to
 * onMetadataReady, which re-enables the save button and either opens a preview or shows an error.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Picture extraction: the user moves through the video, frame by frame with the two step buttons
 * (frameInterval ms per step), and saves the frame shown to the gallery. A saved picture opens in
 * a PreviewDialog to share or delete it. seekPending is set while the preview shows a frame the
 * user moved to, so the save can read it from the preview.
 */
public final class ProjectActivity extends TrimBaseFragment {
    /**
     * Step size in milliseconds for each button press; 40 ms equals one frame at 25 frames per
     * second.
     */
    public int frameInterval = 40;
    public boolean seekPending;
    public View leftHandle;
    public View rightHandle;
    public TextView saveButton;
    public TextView timeText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context ctx = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(ctx);
        root.setId(R.id.container);
        root.setLayoutParams(new ConstraintParams(-1, -1));
        // The buttons and the time label share a 36 dp row height, and 10 dp is used for both
        // padding and margins.
        int size = AndroidCompat.dpToPxInt(36);
        int pad = AndroidCompat.dpToPxInt(10);

        VideoTrimView trimView = new VideoTrimView(ctx);
        trimView.setId(R.id.vtpView);
        ConstraintParams trimParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(58));
        // Id 0 is the parent in ConstraintLayout, so the trim strip is pinned to the parent's
        // bottom with a 16 dp margin.
        trimParams.bottomToBottom = 0;
        trimParams.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(16));
        trimView.setLayoutParams(trimParams);

        BaseView back = new BaseView(ctx);
        back.setId(R.id.ivBackward);
        back.setImageResource(R.drawable.ic_seek_left_white);
        back.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        back.setPadding(pad, pad, pad, pad);
        back.setImageTintList(ColorStateList.valueOf(-4342339));
        ConstraintParams backParams = new ConstraintParams(size, size);
        backParams.startToStart = 0;
        backParams.topToTop = 0;
        // Constraining both the parent top and the trim strip's top centres each control of the
        // top row vertically between them.
        backParams.bottomToTop = R.id.vtpView;
        backParams.setMargins(pad, 0, 0, 0);
        back.setLayoutParams(backParams);

        TextView time = new TextView(ctx);
        time.setId(R.id.tvStart);
        // Gravity 16 is center_vertical, and text size unit 2 means sp.
        time.setGravity(16);
        time.setTextSize(2, 12.0f);
        time.setTextColor(Color.rgb(200, 200, 200));
        time.setSingleLine();
        ConstraintParams timeParams = new ConstraintParams(-2, size);
        // The row is chained start to end (backward button, time label, forward button), so a
        // wider time text pushes the forward button to the right.
        timeParams.startToEnd = R.id.ivBackward;
        timeParams.topToTop = 0;
        timeParams.bottomToTop = R.id.vtpView;
        timeParams.setMargins(pad, 0, pad, 0);
        time.setLayoutParams(timeParams);

        BaseView forward = new BaseView(ctx);
        forward.setId(R.id.ivForward);
        forward.setImageResource(R.drawable.ic_seek_right_white);
        forward.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        forward.setPadding(pad, pad, pad, pad);
        forward.setImageTintList(ColorStateList.valueOf(-4342339));
        ConstraintParams forwardParams = new ConstraintParams(size, size);
        forwardParams.startToEnd = R.id.tvStart;
        forwardParams.topToTop = 0;
        forwardParams.bottomToTop = R.id.vtpView;
        forward.setLayoutParams(forwardParams);

        TextView save = ViewFactory.createTextButton(ctx);
        save.setId(R.id.button2);
        save.setText(R.string.choose_frame);
        ConstraintParams saveParams = new ConstraintParams(-2, size);
        // The save button is anchored to the parent's end rather than to the chain.
        saveParams.endToEnd = 0;
        saveParams.topToTop = 0;
        saveParams.bottomToTop = R.id.vtpView;
        saveParams.setMargins(0, 0, pad, 0);
        save.setLayoutParams(saveParams);

        root.addView(trimView);
        root.addView(back);
        root.addView(time);
        root.addView(forward);
        root.addView(save);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The thumbnail job hands its retriever to the view, for the save button to read frames.
        this.trimView.setNeedMediaExtractor(true);
        // Views are found by the ids set in onCreateView; leftHandle and rightHandle hold the
        // backward and forward step buttons.
        this.leftHandle = view.findViewById(R.id.ivBackward);
        this.rightHandle = view.findViewById(R.id.ivForward);
        this.timeText = (TextView) view.findViewById(R.id.tvStart);
        this.saveButton = (TextView) view.findViewById(R.id.button2);
    }

    @Override
    public final void onClick(View v) {
        // Clicks on any other view do nothing here.
        if (v.equals(this.leftHandle)) {
            stepFrame(false);
        } else if (v.equals(this.rightHandle)) {
            stepFrame(true);
        }
    }

    /**
     * Pauses, then moves one frame when the target stays within the video.
     */
    public final void stepFrame(boolean forward) {
        TrimActivity activity = getTrimActivity();
        PlayerController player = activity.player;
        // The target comes from the position before pausing; e.g. at 1000 ms a backward step aims
        // at 960 ms.
        long position = player.getTotalPosition() + (forward ? this.frameInterval : -this.frameInterval);
        // The pause happens even when the target is out of range, so a press at either end still
        // stops playback.
        player.pausePlayers();
        long total = getTotalDuration(activity);
        // Both ends are inclusive, so stepping exactly onto 0 or the total is allowed; a step past
        // either end does nothing beyond the pause.
        if (position >= 0 && position <= total) {
            player.seekTo(position, position);
            // The slider takes the position as a fraction of the total, and a zero total gives 0
            // instead of 0/0 = NaN; e.g. 960 of 4800 ms gives 0.2.
            this.trimView.setProgress(total > 0 ? (float) position / total : 0.0f);
            this.seekPending = true;
            showTime(position);
        }
    }

    @Override
    public final void onProgressEnd(float f) {
        super.onProgressEnd(f);
        TrimActivity activity = getTrimActivity();
        // If the activity is gone when a drag ends, neither the flag nor the label is updated.
        if (activity != null) {
            this.seekPending = true;
            showTime(activity.player.getTotalPosition());
        }
    }

    @Override
    public final void onProgressStart(float f) {
        getTrimActivity().player.pausePlayers();
    }

    @Override
    public final void onProgressChange(float f) {
        // The label shows the time under the finger from the fraction alone, without waiting for a
        // seek; e.g. 0.25 of 8000 ms shows 2000 ms.
        showTime((long) (getTotalDuration(getTrimActivity()) * f));
    }

    @Override
    public final void onPositionChanged(long position) {
        showTime(position);
    }

    @Override
    public final void onReset() {
        this.seekPending = false;
    }

    @Override
    public final long getTotalDuration(TrimActivity activity) {
        return activity.player.getPosition();
    }

    public final void showTime(long time) {
        this.timeText.setText(TaskRunner2.formatTime(time));
    }

    /**
     * Saves the frame to the gallery and returns its uri, or null when there is no frame or the
     * save fails. The result is then shown on the main thread.
     */
    public final Object onFrame(Bitmap bitmap) {
        Uri uri = null;
        TrimActivity activity = getTrimActivity();
        // A null bitmap or a detached fragment skips the save and yields null, and that null still
        // reaches onMetadataReady.
        if (bitmap != null && activity != null) {
            // With a fixed cache name, each save reuses the same temporary file, and the finally
            // block deletes it whether or not the gallery copy worked.
            File file = new File(activity.getCacheDir(), "frame.jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // JPEG at quality 95; the stream is closed before the gallery copy, so the
                    // file is complete when it is read.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } finally {
                    out.close();
                }
                uri = VideoMediaHelper.saveImageToGallery(activity, file, "jpeg");
            } catch (Exception e) {
                // Any failure while writing or copying becomes a null uri instead of being thrown.
                uri = null;
            } finally {
                file.delete();
            }
        }
        // The lambda needs an effectively final copy because uri is assigned more than once above.
        Uri result = uri;
        // View.post runs the result handling on the UI thread, whatever thread this method runs
        // on.
        this.saveButton.post(() -> onMetadataReady(result));
        return result;
    }

    /**
     * Enables the save button again and previews the saved picture; a null uri shows an error.
     */
    public final void onMetadataReady(Uri uri) {
        TrimActivity activity = getTrimActivity();
        // The fragment may already be detached by the time the posted result runs.
        if (activity == null) {
            return;
        }
        // The button becomes clickable again whether the save succeeded or not.
        this.saveButton.setClickable(true);
        if (uri == null) {
            BaseActivity.showSnackBar(activity, R.string.error, 2);
            return;
        }
        // The dialog gets this fragment, the screen height in pixels and the saved uri; no
        // reference to it is kept here.
        new PreviewDialog(this, activity.getResources().getDisplayMetrics().heightPixels, uri);
    }

    public final DialogHost getShareHost() {
        return getTrimActivity();
    }

    public final Context getDialogContext() {
        return requireContext();
    }

    /** Deletes a saved picture from the gallery. */
    public final void deleteMedia(Uri uri) {
        try {
            // Deletion goes through the content resolver, and any exception shows an error instead
            // of propagating.
            requireContext().getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            BaseActivity.showSnackBar(getTrimActivity(), R.string.error, 2);
        }
    }
}
