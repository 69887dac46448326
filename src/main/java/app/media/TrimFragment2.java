/*
 * Audio panel of the trim editor. It builds its layout in code, then binds it to the editor's
 * project and wires each control to a TrimClickListener or a SoundVolumeHandler. onCreateView must
 * run before onViewCreated, which finds the views by id and reads the selected track and its audio
 * flags from a TrimActivity host. The panel has two modes. With a music clip, the remove, range,
 * pitch and fade controls appear and the slider shows the clip's volume. Without one, those
 * controls are hidden and the slider shows the track opacity. isAudioOn decides whether the slider
 * is visible and which volume offset applies.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import V.kCS;

public final class TrimFragment2 extends BaseFragment2 {

    /**
     * View references assigned in onViewCreated by id lookup; they stay null until it runs.
     */
    public TextView fadeInLabel;
    public TextView fadeOutLabel;
    public ImageView fadeInButton;
    public ImageView fadeOutButton;
    public ImageView pitchButton;
    public ImageView removeButton;
    public ImageView rangeButton;
    public ImageView audioIcon;
    public View recordButton;
    public TextView loopLabel;
    public TextView audioLabel;
    public TextView selectLabel;

    /**
     * Its range is 0–85 with a music clip and 0–175 without one.
     */
    public RangeSlider2 seekBar;

    /**
     * The editor's project itself; clips.get(0) holds the music clip's volume and its fade lengths
     * in flags and channels.
     */
    public Timeline2 clip;

    /**
     * Comes from the project's hidden list for a TrimActivity host and is false otherwise; when
     * false, the audio label is removed from the layout.
     */
    public boolean audioEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        final Context context = inflater.getContext();

        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        // -1 is MATCH_PARENT, and the -2 used below is WRAP_CONTENT.
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        // Loop sits at the top left; the fade controls chain leftward from the right edge, so left
        // to right the row reads loop, button2, fadeOut, button1, fadeIn.
        final CheckBoxView textView2 = new CheckBoxView(context);
        textView2.setId(R.id.textView2);
        textView2.setText(R.string.loop);
        textView2.applyStyle();
        ConstraintParams layoutParams2 = new ConstraintParams(-2, -2);
        // A constraint target of 0 is ConstraintLayout's parent id.
        layoutParams2.topToTop = 0;
        layoutParams2.startToStart = 0;
        layoutParams2.endToStart = R.id.button2;
        layoutParams2.setMargins(0, DensityUtil.dpToPxInt(12), 0, 0);
        textView2.setLayoutParams(layoutParams2);

        final CheckBoxView fadeIn = new CheckBoxView(context);
        fadeIn.setId(R.id.tvFadeIn);
        fadeIn.setText(R.string.fade_in);
        fadeIn.applyStyle();
        ConstraintParams layoutParams1 = new ConstraintParams(-2, -2);
        layoutParams1.topToTop = textView2.getId();
        layoutParams1.bottomToBottom = textView2.getId();
        layoutParams1.endToEnd = 0;
        layoutParams1.setMargins(0, 0, DensityUtil.dpToPxInt(8), 0);
        fadeIn.setLayoutParams(layoutParams1);

        final ImageView button1 = new ImageView(context);
        button1.setId(R.id.button1);
        int spSize = DensityUtil.dpToPxInt(8);
        button1.setImageResource(R.drawable.ic_fade_duration);
        button1.setPadding(spSize, spSize, spSize, spSize);
        spSize = DensityUtil.dpToPxInt(32);
        ConstraintParams layoutParams12 = new ConstraintParams(spSize, spSize);
        layoutParams12.topToTop = textView2.getId();
        layoutParams12.bottomToBottom = textView2.getId();
        layoutParams12.endToStart = fadeIn.getId();
        button1.setLayoutParams(layoutParams12);

        final CheckBoxView fadeOut = new CheckBoxView(context);
        fadeOut.setId(R.id.tvFadeOut);
        fadeOut.setText(R.string.fade_out);
        fadeOut.applyStyle();
        ConstraintParams layoutParams11 = new ConstraintParams(-2, -2);
        layoutParams11.topToTop = textView2.getId();
        layoutParams11.bottomToBottom = textView2.getId();
        layoutParams11.endToStart = fadeIn.getId();
        // The 42 dp end margin clears the 32 dp button1 that sits between fadeOut and fadeIn, plus
        // a small gap.
        layoutParams11.setMargins(0, 0, DensityUtil.dpToPxInt(42), 0);
        fadeOut.setLayoutParams(layoutParams11);

        final ImageView button2 = new ImageView(context);
        button2.setId(R.id.button2);
        spSize = DensityUtil.dpToPxInt(8);
        button2.setImageResource(R.drawable.ic_fade_duration);
        button2.setPadding(spSize, spSize, spSize, spSize);
        spSize = DensityUtil.dpToPxInt(32);
        ConstraintParams layoutParams111 = new ConstraintParams(spSize, spSize);
        layoutParams111.topToTop = textView2.getId();
        layoutParams111.bottomToBottom = textView2.getId();
        layoutParams111.endToStart = fadeOut.getId();
        button2.setLayoutParams(layoutParams111);

        int dp8 = DensityUtil.dpToPxInt(8);
        int dp34 = DensityUtil.dpToPxInt(34);
        int dp36 = DensityUtil.dpToPxInt(36);

        final ImageView button3 = new ImageView(context);
        button3.setId(R.id.button3);
        spSize = DensityUtil.dpToPxInt(10);
        button3.setImageResource(R.drawable.ic_voice_record_tiny);
        button3.setPadding(spSize, spSize, spSize, spSize);
        button3.setImageTintList(ColorStateList.valueOf(-10879049));
        button3.setBackground(new ColorDrawable2(-14077390));
        ConstraintParams layoutParams7 = new ConstraintParams(dp36, dp36);
        layoutParams7.bottomToBottom = 0;
        layoutParams7.endToEnd = 0;
        layoutParams7.setMargins(0, 0, DensityUtil.dpToPxInt(8), DensityUtil.dpToPxInt(7));
        button3.setLayoutParams(layoutParams7);

        final View tvSelect = kCS.gD(context);
        tvSelect.setId(R.id.tvSelect);
        ConstraintParams layoutParams10 = new ConstraintParams(-2, dp34);
        layoutParams10.bottomToBottom = 0;
        layoutParams10.endToStart = button3.getId();
        layoutParams10.setMargins(0, 0, DensityUtil.dpToPxInt(8), dp8);
        tvSelect.setLayoutParams(layoutParams10);

        final CheckBoxView tvAudio = new CheckBoxView(context);
        tvAudio.setId(R.id.tvAudio);
        tvAudio.setText(R.string.without_audio);
        ConstraintParams layoutParams9 = new ConstraintParams(-2, dp34);
        layoutParams9.bottomToBottom = 0;
        layoutParams9.startToStart = 0;
        layoutParams9.setMargins(DensityUtil.dpToPxInt(8), 0, 0, dp8);
        tvAudio.setLayoutParams(layoutParams9);

        int dp48 = DensityUtil.dpToPxInt(48);

        final ImageView imageView = new ImageView(context);
        imageView.setId(R.id.imageView);
        spSize = DensityUtil.dpToPxInt(15);
        imageView.setPadding(spSize, spSize, spSize, spSize);
        imageView.setImageResource(R.drawable.ic_audio_on_white);
        final ConstraintParams layoutParams8 = new ConstraintParams(dp48, dp48);
        layoutParams8.bottomToTop = tvSelect.getId();
        layoutParams8.topToTop = 0;
        layoutParams8.startToStart = 0;
        // leaves room on the left for the three action buttons
        layoutParams8.setMargins(DensityUtil.dpToPxInt(8) + dp48 * 3, dp48, 0, 0);
        imageView.setLayoutParams(layoutParams8);

        final RangeSlider2 seekBar = new RangeSlider2(context);
        seekBar.setId(R.id.seekBar);
        seekBar.setTextSize(DensityUtil.dpToPx(9f));
        seekBar.setBottomOffset(DensityUtil.dpToPxInt(6));
        // A width of 0, together with start and end constraints, stretches the slider between the
        // audio icon and the parent's end.
        ConstraintParams layoutParams6 = new ConstraintParams(0, dp48);
        layoutParams6.topToTop = imageView.getId();
        layoutParams6.bottomToBottom = imageView.getId();
        layoutParams6.endToEnd = 0;
        layoutParams6.startToEnd = imageView.getId();
        layoutParams6.horizontalWeight = 1;
        layoutParams6.setMargins(0, 0, DensityUtil.dpToPxInt(6), DensityUtil.dpToPxInt(6));
        seekBar.setLayoutParams(layoutParams6);

        // Remove, range and pitch form a row from the left edge, each one starting at the previous
        // one's end and sharing its bottom; the row's bottom lines up with the audio icon.
        final ImageView removeButton = new ImageView(context);
        removeButton.setId(R.id.ivRemove);
        spSize = DensityUtil.dpToPxInt(11);
        removeButton.setPadding(spSize, spSize, spSize, spSize);
        removeButton.setImageResource(R.drawable.ic_delete_small_white);
        removeButton.setImageTintList(ColorStateList.valueOf(-1092784));
        removeButton.setBackground(new ColorDrawable2(-14077390));
        ConstraintParams layoutParams5 = new ConstraintParams(dp36, dp36);
        layoutParams5.bottomToBottom = imageView.getId();
        layoutParams5.startToStart = 0;
        layoutParams5.setMargins(DensityUtil.dpToPxInt(8), 0, 0, DensityUtil.dpToPxInt(6));
        removeButton.setLayoutParams(layoutParams5);

        final ImageView rangeButton = new ImageView(context);
        rangeButton.setId(R.id.ivRange);
        spSize = DensityUtil.dpToPxInt(12);
        rangeButton.setPadding(spSize, spSize, spSize, spSize);
        rangeButton.setImageResource(R.drawable.ic_audio_range);
        rangeButton.setImageTintList(ColorStateList.valueOf(-2958630));
        rangeButton.setBackground(new ColorDrawable2(-14077390));
        ConstraintParams layoutParams4 = new ConstraintParams(dp36, dp36);
        layoutParams4.bottomToBottom = removeButton.getId();
        layoutParams4.startToEnd = removeButton.getId();
        layoutParams4.setMargins(DensityUtil.dpToPxInt(8), 0, 0, 0);
        rangeButton.setLayoutParams(layoutParams4);

        final ImageView pitchButton = new ImageView(context);
        pitchButton.setId(R.id.ivPitch);
        spSize = DensityUtil.dpToPxInt(10);
        pitchButton.setPadding(spSize, spSize, spSize, spSize);
        pitchButton.setImageResource(R.drawable.ic_voice_white);
        pitchButton.setImageTintList(ColorStateList.valueOf(-2958630));
        pitchButton.setBackground(new ColorDrawable2(-14077390));
        ConstraintParams layoutParams3 = new ConstraintParams(dp36, dp36);
        layoutParams3.bottomToBottom = rangeButton.getId();
        layoutParams3.startToEnd = rangeButton.getId();
        layoutParams3.setMargins(DensityUtil.dpToPxInt(8), 0, 0, 0);
        pitchButton.setLayoutParams(layoutParams3);
        // Children draw in the order they are added, so imageView and button3, added last, draw
        // above the others where they overlap.
        constraintLayout.addView(tvAudio);
        constraintLayout.addView(textView2);
        constraintLayout.addView(fadeIn);
        constraintLayout.addView(button1);
        constraintLayout.addView(fadeOut);
        constraintLayout.addView(button2);
        constraintLayout.addView(tvSelect);
        constraintLayout.addView(seekBar);
        constraintLayout.addView(removeButton);
        constraintLayout.addView(rangeButton);
        constraintLayout.addView(pitchButton);
        constraintLayout.addView(imageView);
        constraintLayout.addView(button3);
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The ids must match the ones assigned in onCreateView, or these lookups return null.
        fadeInLabel = view.findViewById(R.id.tvFadeIn);
        fadeOutLabel = view.findViewById(R.id.tvFadeOut);
        seekBar = view.findViewById(R.id.seekBar);
        loopLabel = view.findViewById(R.id.textView2);
        selectLabel = view.findViewById(R.id.tvSelect);
        audioIcon = view.findViewById(R.id.imageView);
        audioLabel = view.findViewById(R.id.tvAudio);
        removeButton = view.findViewById(R.id.ivRemove);
        pitchButton = view.findViewById(R.id.ivPitch);
        rangeButton = view.findViewById(R.id.ivRange);
        fadeInButton = view.findViewById(R.id.button1);
        fadeOutButton = view.findViewById(R.id.button2);
        recordButton = view.findViewById(R.id.button3);

        final VideoEditorActivity editorActivity = getEditor();
        clip = editorActivity.getProject();

        // A TrimActivity host supplies the selected track and its per-track flags: hidden gives
        // audioEnabled and decoded gives the audio-off state. Any other host has no switchable
        // audio and uses track 0.
        if (editorActivity instanceof TrimActivity trimActivity) {
            trackIndex = trimActivity.selectedIndex;
            audioEnabled = trimActivity.project.hidden.get(trackIndex);
            audioLabel.setActivated(trimActivity.project.decoded.get(trackIndex));
        } else {
            audioEnabled = false;
            trackIndex = 0;
        }

        if (!audioEnabled) audioLabel.setVisibility(View.GONE);

        // bindClip ends in updateControls(true), so visibility is set up on either path.
        if (clip.hasClips()) {
            bindClip(clip);
        } else {
            updateControls(false);
        }
        // The ids map to TrimClickListener's switch: 10 has no case and opens the fade-in dialog,
        // while 0 opens the fade-out one.
        seekBar.setTextChangeListener(new SoundVolumeHandler(this, 0));
        seekBar.setProgressListener(new SoundVolumeHandler(this, 2));
        audioLabel.setOnClickListener(new TrimClickListener(this, 6));
        loopLabel.setOnClickListener(new TrimClickListener(this, 7));
        fadeInLabel.setOnClickListener(new TrimClickListener(this, 8));
        fadeOutLabel.setOnClickListener(new TrimClickListener(this, 9));
        fadeInButton.setOnClickListener(new TrimClickListener(this, 10));
        fadeOutButton.setOnClickListener(new TrimClickListener(this, 0));
        recordButton.setOnClickListener(new TrimClickListener(this, 1));
        selectLabel.setOnClickListener(new TrimClickListener(this, 2));
        removeButton.setOnClickListener(new TrimClickListener(this, 3));
        pitchButton.setOnClickListener(new TrimClickListener(this, 4));
        rangeButton.setOnClickListener(new TrimClickListener(this, 5));
    }

    @Override
    public void onClosed(VideoEditorActivity activity) {
        activity.updateWatermark();
    }

    /**
     * The slider and audio icon are hidden only when there is no clip and audio is off. Every
     * other control follows hasClip: music-clip mode shows remove, range, pitch and the fade
     * switches, and no-clip mode hides them.
     */
    public void updateControls(boolean hasClip) {
        if (!hasClip && !isAudioOn()) {
            seekBar.setVisibility(View.GONE);
            audioIcon.setVisibility(View.GONE);
        } else {
            seekBar.setVisibility(View.VISIBLE);
            audioIcon.setVisibility(View.VISIBLE);
        }

        if (hasClip) {
            selectLabel.setText(R.string.change_music);
            seekBar.setRange(0, 85);
            removeButton.setVisibility(View.VISIBLE);
            pitchButton.setVisibility(View.VISIBLE);
            rangeButton.setVisibility(View.VISIBLE);
            fadeOutLabel.setVisibility(View.VISIBLE);
            fadeInLabel.setVisibility(View.VISIBLE);
            // A duration button shows only when its fade is on; INVISIBLE rather than GONE keeps
            // its slot, so fadeOut and button2 do not shift.
            fadeInButton.setVisibility(fadeInLabel.isActivated() ? View.VISIBLE : View.INVISIBLE);
            fadeOutButton.setVisibility(fadeOutLabel.isActivated() ? View.VISIBLE : View.INVISIBLE);
        } else {
            selectLabel.setText(R.string.select_music);
            seekBar.setRange(0, 175);
            if (isAudioOn()) {
                final AnimatedFrames frames = clip instanceof AnimatedFrames ? (AnimatedFrames) clip : null;
                // The slider shows opacity minus 25, so opacity 1.0 gives round(100) - 25 = 75.
                seekBar.setProgressInternal((int) Math.round(frames.getOpacity(trackIndex) * 100) - 25, false);
            }
            removeButton.setVisibility(View.GONE);
            pitchButton.setVisibility(View.GONE);
            rangeButton.setVisibility(View.GONE);
            fadeOutLabel.setVisibility(View.GONE);
            fadeInLabel.setVisibility(View.GONE);
            fadeInButton.setVisibility(View.GONE);
            fadeOutButton.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the loop label's space in the top row.
            loopLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Progress comes from volume minus an offset that depends on audio: volume 0.9 gives 80 with
     * audio on and 75 with it off.
     */
    public void updateSeekBar(Timeline2 clip, boolean z) {
        // It reads clips.get(0), so it relies on callers checking hasClips first, as bindClip's
        // caller and the audio toggle both do.
        AudioEditState edits = clip.clips.get(0);
        float opacity = (isAudioOn() ? edits.volume - 0.1f : edits.volume - 0.15f);
        seekBar.setProgressInternal((int) Math.round(opacity * 100), z);
    }

    /**
     * Opens a millisecond input for one fade length of the music clip: true edits flags (fade-in)
     * and false edits channels (fade-out). The IntValueSetter receives the chosen value. The
     * method returns at once when there is no clip.
     */
    public void showDurationDialog(boolean forFadeIn) {
        if (!clip.hasClips()) return;
        AudioEditState edits = clip.clips.get(0);
        CodePair codePair = clip.getVisibleRange();
        // half of the visible range minus 500 ms, but at least 100
        int max = (codePair.second - codePair.first) / 2 - 500;
        // A 3000 ms visible range gives 1500 - 500 = 1000; a 1000 ms range gives 0, which is
        // raised to 100.
        if (max <= 100) {
            max = 100;
        }

        IntValueSetter intValueSetter = new IntValueSetter(this, forFadeIn, edits);
        new RangeInputDialog(requireContext(), "ms", 50, max, (forFadeIn ? edits.flags : edits.channels), intValueSetter, 0x10).show();
    }

    /**
     * False for a non-TrimActivity host, since onViewCreated clears audioEnabled there; otherwise
     * it is true while the audio label is not activated.
     */
    public boolean isAudioOn() {
        return audioEnabled && !audioLabel.isActivated();
    }

    /**
     * The switches are set before updateControls(true) because that call reads the fade labels'
     * activated state to show their duration buttons. Then updateSeekBar places the slider with
     * false as its last argument. The loop label is activated when looping is off, and it is shown
     * only if the clip exceedsFrame.
     */
    public void bindClip(Timeline2 clip) {
        AudioEditState info = clip.clips.get(0);
        fadeInLabel.setActivated(info.flags > 0);
        fadeOutLabel.setActivated(info.channels > 0);
        loopLabel.setActivated(!clip.looping);
        loopLabel.setVisibility(clip.exceedsFrame() ? View.VISIBLE : View.INVISIBLE);
        updateControls(true);
        updateSeekBar(clip, false);
    }
}
