/*
 * Dispatches one of four editor actions, chosen by mode, for a single argument. Mode 0 builds a
 * text overlay in the given font: it times it near the playhead, sizes it from the preview, copies
 * the style of the newest text overlay, adds its view and model, and selects it. Mode 1 clears the
 * selection when given 0 and the timeline has more than one clip. Mode 2 shows loading. Every
 * other mode shows a prompt on an emulator and otherwise launches an AdLoader. Each branch returns
 * UnitValue.INSTANCE.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talribex.videoeditor.App;

import java.util.ArrayList;
import java.util.ListIterator;

public final class EditorActionHandler implements Invokable {
    /**
     * Set once at construction; each handler instance always runs the same branch.
     */
    public final int mode;
    public final VideoEditorActivity editor;

    public EditorActionHandler(VideoEditorActivity videoEditorActivity, int i) {
        this.mode = i;
        this.editor = videoEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Overlay overlay;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                App app;
                LocaleConfig settings;
                // A fresh view id identifies the new style, and the container below reuses the
                // style's type as its id.
                ShadowStyle shadowStyle = new ShadowStyle(View.generateViewId(),
                        (short) ((settings = ((app = App.instance) == null ? null : app).localeConfig) == null ? null : settings).getDefaultLocaleCode());
                shadowStyle.fontName = str;
                VideoEditorActivity videoEditorActivity = this.editor;
                float f = videoEditorActivity.getPlaybackPosition() - videoEditorActivity.getTimeline().getFrameSpacing();
                // Start is the playhead minus one frame spacing, floored at 0; values of 1.0 or
                // more are also replaced by 0. Example: playhead 0.4, spacing 0.1 gives 0.3; 1.2
                // gives 0.
                float startTime = shadowStyle.startPos = Math.max(0.0f, f >= 1.0f ? 0.0f : f);
                Timeline2 timeline = videoEditorActivity.getTimeline();
                // Counts whole frame intervals in 5000, truncated; offset turns them into timeline
                // units. Example: interval 300 gives 16 intervals, so offset is 4800 divided by
                // frame duration.
                float frameCount = (int) (5000 / timeline.getFrameInterval());
                float offset = timeline.getFrameInterval() * frameCount / timeline.getFrameDuration();
                // End is start plus one frame spacing plus that offset.
                shadowStyle.setEndPos(timeline.getFrameSpacing() + offset + startTime);
                int height = videoEditorActivity.getPreviewView().getHeight();
                int width = videoEditorActivity.getPreviewView().getWidth();
                // Spacing is one tenth of the shorter preview side, as a fraction of height.
                // Example: 1080 high by 1920 wide gives 108/1080 = 0.1; 1920 high by 1080 wide
                // gives 108/1920 = 0.05625.
                shadowStyle.spacing = (height > width ? (float) width : height) / 10.0f / height;
                ArrayList arrayList = videoEditorActivity.getTimeline().overlays;
                ListIterator listIterator = arrayList.listIterator(arrayList.size());
                // Find the most recently added text overlay to copy its style.
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        overlay = null;
                        break;
                    }
                    overlay = (Overlay) listIterator.previous();
                    if (overlay instanceof ShadowStyle) {
                        break;
                    }
                }
                Overlay overlay2 = overlay;
                ShadowStyle shadowStyle2 = overlay2 instanceof ShadowStyle ? (ShadowStyle) overlay2 : null;
                // When a text overlay exists its style fields are copied over, including spacing,
                // which replaces the value computed above.
                if (shadowStyle2 != null) {
                    shadowStyle.strokeColor = shadowStyle2.strokeColor;
                    shadowStyle.blurRadius = shadowStyle2.blurRadius;
                    shadowStyle.bounds = shadowStyle2.bounds;
                    shadowStyle.style2 = shadowStyle2.style2;
                    shadowStyle.alignment = shadowStyle2.alignment;
                    shadowStyle.scale = shadowStyle2.scale;
                    shadowStyle.shadowColor = shadowStyle2.shadowColor;
                    shadowStyle.alpha2 = shadowStyle2.alpha2;
                    shadowStyle.flags = shadowStyle2.flags;
                    shadowStyle.opacity = shadowStyle2.opacity;
                    shadowStyle.rotation = shadowStyle2.rotation;
                    shadowStyle.offset = shadowStyle2.offset;
                    shadowStyle.spacing = shadowStyle2.spacing;
                    shadowStyle.fillColor = shadowStyle2.fillColor;
                    shadowStyle.color = shadowStyle2.color;
                }
                StickerView boardContainer = new StickerView(videoEditorActivity);
                boardContainer.setId(shadowStyle.type);
                boardContainer.setBackgroundColor(0);
                // Match parent in both directions (-1), centred (gravity 17).
                boardContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 17));
                ShadowTextView shadowTextView = new ShadowTextView(videoEditorActivity);
                ExportHelper.applyTextStyle(videoEditorActivity, shadowTextView, shadowStyle);
                boardContainer.setDraggableListener(new ContextSettings(shadowStyle, videoEditorActivity, boardContainer, 20));
                boardContainer.addView(shadowTextView);
                ViewGroup viewGroup = videoEditorActivity.videoContainer;
                viewGroup.addView(boardContainer);
                // Called after addView so that the watermark ends up above the new container.
                videoEditorActivity.bringWatermarkToFront();
                videoEditorActivity.timelineViews.add(boardContainer);
                videoEditorActivity.getTimeline().overlays.add(shadowStyle);
                // The new container becomes the selected item, and its bounds are applied next.
                videoEditorActivity.selectedId = boardContainer.getId();
                CodePair codePair = DensityUtil.resolveCodeMapping(0);
                videoEditorActivity.applyItemBounds((short) codePair.first, (short) codePair.second, true, true);
                Timeline2 timeline2 = videoEditorActivity.getTimeline();
                // Only the first overlay on an enabled timeline raises a duration below 720 up to
                // 720.
                if (timeline2.overlays.size() == 1 && timeline2.enabled && timeline2.duration < 720) {
                    timeline2.setDuration(720);
                }
                videoEditorActivity.setEditorTab((byte) 13, null);
                return UnitValue.INSTANCE;
            case 1:
                // Only the value 0 acts, and only when more than one clip exists.
                if (((Integer) obj).intValue() == 0) {
                    VideoEditorActivity videoEditorActivity2 = this.editor;
                    if (videoEditorActivity2.getTimeline().getClipCount() > 1) {
                        videoEditorActivity2.onSelectionCleared();
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                kotlin.Unit unit = (kotlin.Unit) obj;
                // Shows loading whatever the argument holds.
                this.editor.showLoading();
                return UnitValue.INSTANCE;
            default:
                ((Integer) obj).getClass();
                VideoEditorActivity videoEditorActivity3 = this.editor;
                // The mode is read here and passed into the AdLoader.
                byte editorMode = videoEditorActivity3.getEditorMode();
                if (ExportHelper.isEmulator(false)) {
                    EditorPrompts.show(videoEditorActivity3, true);
                } else {
                    ObjectsUtil.launch(videoEditorActivity3, null, new AdLoader(videoEditorActivity3, editorMode, null), 3);
                }
                return UnitValue.INSTANCE;
        }
    }
}
