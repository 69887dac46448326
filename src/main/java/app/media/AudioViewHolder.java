/*
 * Binds the inline player row that sits under an expanded audio entry. The row has a range slider
 * for picking a start and end within the clip, a play/pause image, start and end time labels, and
 * four navigation buttons. The constructor sends slider changes and image clicks to the host
 * fragment through tagged listeners, and all four buttons share one MatrixHelper. bindItem reads
 * the entry above the row together with the fragment's start and end fractions, then sets up the
 * slider, labels and icon from them.
 */
package app.media;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

import java.util.ArrayList;

public final class AudioViewHolder extends ViewHolder {

    public final RangeSlider seekBar;
    public final ExtractAudioFragment host;
    public final TextView endText;
    public final TextView startText;

    public AudioViewHolder(ExtractAudioFragment host, ConstraintLayout root) {
        super(root);
        this.host = host;
        seekBar = (RangeSlider) root.findViewById(R.id.seekBar);
        imageView = (ImageView) root.findViewById(R.id.imageView);
        endText = (TextView) root.findViewById(R.id.tvEnd);
        startText = (TextView) root.findViewById(R.id.tvStart);
        backButton = root.findViewById(R.id.ivBack);
        backwardButton = root.findViewById(R.id.ivBackward);
        forwardButton = root.findViewById(R.id.ivForward);
        nextButton = root.findViewById(R.id.ivNext);
        // One MatrixHelper serves all four buttons, so their touches drive the same slider through
        // the same host controller.
        MatrixHelper touchHelper = new MatrixHelper(this.seekBar, new HostController(this));
        this.seekBar.setSeekBarChangeListener(new TaggedHolder(host, 17, this));
        this.imageView.setOnClickListener(new ActionClickListener(host, 12, this));
        this.backButton.setOnTouchListener(new TouchDispatcher(3, touchHelper));
        this.backwardButton.setOnTouchListener(new TouchDispatcher(3, touchHelper));
        this.forwardButton.setOnTouchListener(new TouchDispatcher(3, touchHelper));
        this.nextButton.setOnTouchListener(new TouchDispatcher(3, touchHelper));
    }

    public final View backButton;
    public final View backwardButton;
    public final ImageView imageView;
    public final View forwardButton;
    public final View nextButton;

    /**
     * progress and zoomLevel are fractions of the clip. Each is scaled by duration (in ms) and
     * divided by 1000 before formatting. For example, duration 12345 and zoomLevel 0.5 give 6172.5
     * ms, so the label is formatted from 6.1725 s.
     */
    public final void updateTimeLabels(float progress, float zoomLevel, int duration) {
        float endFraction = (float) duration * zoomLevel;
        String formattedEnd = MediaUtils.formatTime(endFraction / (float) 1000);
        this.endText.setText(formattedEnd);
        float startFraction = (float) duration * progress;
        String formattedStart = MediaUtils.formatTime(startFraction / (float) 1000);
        this.startText.setText(formattedStart);
    }

    public final void bindItem(int position) {
        // The player row is inserted directly after the entry it controls, so that entry sits one
        // position earlier in the adapter list.
        int adapterPosition = position - 1;
        ExtractAudioFragment panel = this.host;
        ArrayList items = (ArrayList) panel.adapter.items;
        AudioItem2 item = (AudioItem2) items.get(adapterPosition);
        Uri uri = panel.inputUri;
        // If this entry is the fragment's input, its saved startPosition and playbackSpeed replace
        // the current range before anything is drawn.
        if (uri != null && uri.equals(item.uri)) {
            panel.progress = panel.startPosition;
            panel.zoomLevel = panel.playbackSpeed;
        }
        float startFraction = panel.progress;
        float endFraction = panel.zoomLevel;
        int duration = item.duration;
        // The slider works in steps of 100 ms.
        int maxValue = duration / 100;
        this.seekBar.setMax(maxValue);
        // Thumbs move only when the range differs from the full clip. For example, a max of 123
        // and a start of 0.2 truncate to minThumbValue 24.
        if (startFraction != 0f || endFraction != 1f) {
            float maxFloat = (float) maxValue;
            this.seekBar.setMinThumbValue((int) (startFraction * maxFloat));
            this.seekBar.setMaxThumbValue((int) (endFraction * maxFloat));
        }
        // The playhead goes back to the start, and invalidate redraws the slider with the new max
        // and thumb values.
        this.seekBar.progress = 0f;
        this.seekBar.invalidate();
        // The labels use the same fractions as the thumbs, so text and slider agree.
        updateTimeLabels(panel.progress, panel.zoomLevel, duration);
        // pendingStop chooses the pause icon; otherwise the play icon is shown.
        if (panel.pendingStop) {
            this.imageView.setImageResource(R.drawable.ic_pause_small_white);
        } else {
            this.imageView.setImageResource(R.drawable.ic_play_small_white);
        }
    }
}
