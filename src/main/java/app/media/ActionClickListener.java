/*
 * Routes taps from many list rows, sheets and dialogs of the video editor through one
 * View.OnClickListener. The action number, fixed at construction, picks a branch in onClick, and
 * target and host carry the two objects that branch casts and works on. Most branches read the
 * row's adapter position and return when it is negative. They then move a selected index on the
 * adapter, refresh the previously selected row and pass the chosen item to a callback or to the
 * hosting VideoEditorActivity. The sticker-picker branches share StickerPickerFragment.items: menu
 * slots refill that list, and later taps on the rows they built add an item to the editor through
 * ExportHelper.
 */
package app.media;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.WatermarkActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance serves one kind of row, and the casts in each branch must match the objects passed
 * to the constructor, or a ClassCastException is thrown when the row is tapped.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; values 0 to 28 each have their own case, and any other
     * value is handled as the voice-effect row in default.
     */
    public final int action;
    /**
     * First context object; for most actions it is the tapped view holder, but for actions 8, 12,
     * 13, 15, 16, 18, 21 and 27 it is an adapter, fragment, callback or dialog instead.
     */
    public final Object target;
    /**
     * Second context object, usually the adapter or fragment that owns the row's data; in actions
     * 6, 12, 16, 18, 21 and 27 it is the holder whose position is read.
     */
    public final Object host;

    // action selects which holder/adapter pair this listener serves
    public ActionClickListener(Object target, int action, Object host) {
        this.action = action;
        this.target = target;
        this.host = host;
    }

    /**
     * Transition row tap: when the holder has a valid position, calls the adapter's
     * thumbnailProvider with 1 and that position; onDeselectClicked calls the same provider with
     * 0, so the first argument tells the receiver which path fired.
     */
    private final void onSelectClicked(View view) {
        int index = ((TransitionViewHolder) target).getPosition();
        // A negative position is treated as no row, and the click is dropped; every branch that
        // indexes a list makes this check first.
        if (index >= 0) {
            ((TransitionAdapter) host).thumbnailProvider.invoke(1, index);
        }
    }

    /**
     * Single-choice toggle: the adapter's listener first gets the item's id and may veto the
     * choice by returning false. Only after it accepts does the selection move, the old row get a
     * refresh with an empty-string payload, and the tapped view get its activated state.
     */
    private final void onToggleActivated(View view) {
        SelectableHolder holder = (SelectableHolder) target;
        int index = holder.getPosition();
        if (index < 0) {
            return;
        }
        DragDropAdapter adapter = (DragDropAdapter) host;
        // A false answer leaves selectedPosition and every row unchanged.
        if (!((Boolean) adapter.listener.apply(((ListItem) adapter.items.get(index)).id))) {
            return;
        }
        // The old index is saved before it is overwritten so that row can be redrawn unselected; a
        // negative value means nothing was selected, and no refresh is sent.
        int i = adapter.selectedPosition;
        adapter.selectedPosition = index;
        if (i >= 0) {
            adapter.notifyItemChanged(i, "");
        }
        // Activated compares the new selection with holder.owner.index rather than with the tapped
        // position.
        holder.view.setActivated(adapter.selectedPosition == holder.owner.index);
    }

    /**
     * Main menu of the sticker picker: the PackSlot at the tapped row carries a code in first, and
     * each code opens a different source. 0 launches MediaChooserActivity for the editor and
     * closes the picker; 1 fills the list with id groups; 2 opens an ItemSource unless the editor
     * has a selection. 3 and 5 load sticker files or emoji packs, and 4 lists 15 colour entries.
     * Codes outside 0 to 5 do nothing.
     */
    private final void onMenuActionClicked(View view) {
        VideoEditorActivity videoEditorActivity;
        int index = ((StickerItemHolder) target).getPosition();
        if (index < 0) {
            return;
        }
        StickerPickerFragment stickerPickerFragment = (StickerPickerFragment) host;
        Object obj = stickerPickerFragment.items.get(index);
        int i = (obj instanceof PackSlot ? (PackSlot) obj : null).first;
        // Code 0 needs the editor as host; with any other host the tap does nothing and the picker
        // stays open.
        if (i == 0) {
            DialogHost host2 = (DialogHost) stickerPickerFragment.getHost();
            if (host2 instanceof VideoEditorActivity) {
                videoEditorActivity = (VideoEditorActivity) host2;
            } else {
                videoEditorActivity = null;
            }
            if (videoEditorActivity != null) {
                Intent intent = new Intent(videoEditorActivity, (Class<?>) MediaChooserActivity.class);
                // The five extras are set before launch; the chooser is started through the
                // editor's audioLauncher, and the picker is dismissed only after launch has been
                // called.
                intent.putExtra("AB", 1);
                intent.putExtra("AC", 1);
                intent.putExtra("AD", (String) null);
                intent.putExtra("AE", true);
                intent.putExtra("AF", true);
                videoEditorActivity.audioLauncher.launch(intent);
                stickerPickerFragment.dismiss();
                return;
            }
            return;
        }
        // Local alias of the fragment's list; every add below writes straight into
        // StickerPickerFragment.items, which the adapter shows after notifyDataSetChanged.
        ArrayList items = stickerPickerFragment.items;
        if (i == 1) {
            // showMainMenu is set to false and clearItems runs before the list is filled, marking
            // that a sub-list now replaces the menu rows.
            stickerPickerFragment.showMainMenu = false;
            stickerPickerFragment.clearItems();
            // Fifteen half-open id ranges are appended in this fixed order, with a separator
            // between neighbours: 1000 to 1105 gives 106 ids, 0 to 97 gives 98, and so on. In
            // total 1134 ItemId rows and 14 separators, 1148 items, are added.
            for (int i3 = 1000; i3 < 1106; i3++) {
                items.add(new ItemId(i3));
            }
            // Kotlin's shared Unit.INSTANCE serves as the separator object; the same instance is
            // added between groups, never before the first group or after the last.
            Unit separator = Unit.INSTANCE;
            items.add(separator);
            for (int i4 = 0; i4 < 98; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 2000; i4 < 2024; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 6000; i4 < 6009; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 3000; i4 < 3021; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 10000; i4 < 10093; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 11000; i4 < 11225; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 8000; i4 < 8042; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 13000; i4 < 13038; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 14000; i4 < 14033; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 4000; i4 < 4116; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 9000; i4 < 9141; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 12000; i4 < 12033; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 5000; i4 < 5123; i4++) {
                items.add(new ItemId(i4));
            }
            items.add(separator);
            for (int i4 = 15000; i4 < 15032; i4++) {
                items.add(new ItemId(i4));
            }
            // One full refresh runs after all 1148 additions rather than a notification per item.
            stickerPickerFragment.adapter.notifyDataSetChanged();
        } else if (i == 2) {
            DialogHost host3 = (DialogHost) stickerPickerFragment.getHost();
            // Editor without a selection: an ItemSource is opened on the fragment's context; with
            // a selection it is skipped, and the picker closes in both cases.
            if (!(host3 instanceof VideoEditorActivity ? (VideoEditorActivity) host3 : null).hasSelection()) {
                new ItemSource().open(stickerPickerFragment.getContext(), null);
            }
            stickerPickerFragment.dismiss();
        } else if (i == 3) {
            stickerPickerFragment.showMainMenu = false;
            // Code 3 only switches out of the menu and hands list building to loadStickerFiles; no
            // refresh is sent from here.
            stickerPickerFragment.loadStickerFiles();
        } else if (i == 4) {
            stickerPickerFragment.showMainMenu = false;
            stickerPickerFragment.clearItems();
            // Index 0 gets ratio 0.9523 and indexes 1 to 14 get 1.0, so the list holds 15
            // ColorIndexEntry rows; a later tap on one of them is handled by action 21.
            items.add(new ColorIndexEntry(0, 0.9523f));
            for (int i5 = 1; i5 < 15; i5++) {
                items.add(new ColorIndexEntry(i5, 1.0f));
            }
            stickerPickerFragment.adapter.notifyDataSetChanged();
        } else if (i == 5) {
            // Code 5 leaves showMainMenu unchanged here and delegates everything to
            // loadEmojiPacks.
            stickerPickerFragment.loadEmojiPacks();
        }
    }

    /**
     * Transition list tap for the slide editor: adapter.accentColor holds the selected row, and
     * the chosen TrimRect gives a transition id in left and, in enabled, whether a duration slider
     * applies. The id is written as style to every clip when the fragment's checkbox is activated,
     * or only to the clip at selectedIndex otherwise. The controller is then synced, the seek bar
     * shown or hidden, and a transition preview started. Re-tapping the current row keeps clip
     * positions and seek-bar progress.
     */
    private final void onSlideSelected(View view) {
        ThumbnailViewHolder2 holder = (ThumbnailViewHolder2) target;
        int index = holder.getPosition();
        if (index < 0) {
            return;
        }
        ToolAdapter adapter = (ToolAdapter) host;
        int i = adapter.accentColor;
        // The old accent row is refreshed with payload 0 before the index moves, so it redraws
        // without the highlight; a negative value means no row was selected.
        if (i >= 0) {
            adapter.notifyItemChanged(i, 0);
        }
        // z records a re-tap of the already selected row and must be read before accentColor is
        // overwritten on the next line.
        boolean z = adapter.accentColor == index;
        adapter.accentColor = index;
        ArrayList arrayList = adapter.items;
        Integer transition = ((TrimRect) arrayList.get(index)).left;
        // accentColor already equals index here, so this reads the same item as the line
        // above.
        Boolean hasDuration = ((TrimRect) arrayList.get(adapter.accentColor)).enabled;
        DelegateHolder callback = (DelegateHolder) adapter.owner;
        int transitionId = transition;
        boolean showDuration = hasDuration;
        SlideSelector fragment = callback.delegate;
        // Marks the slide fragment as changed by the user.
        fragment.modified = true;
        VideoEditorActivity editorActivity = fragment.getEditorActivity();
        SlideActivity activity;
        if (editorActivity instanceof SlideActivity) {
            activity = (SlideActivity) editorActivity;
        } else {
            activity = null;
        }
        // An activated checkbox means the transition applies to every clip in clips2.
        if (fragment.checkBox.isActivated()) {
            for (ClipItem slide : activity.timeline.clips2) {
                slide.style = transitionId;
                if (!z) {
                    // Only a newly chosen transition resets position to 0.5; a re-tap leaves each
                    // clip's current value.
                    slide.position = 0.5F;
                }
            }
            activity.syncController();
        } else {
            // Only the clip at the fragment's selectedIndex is changed, and its position is reset
            // to 0.5 under the same re-tap rule.
            ArrayList<ClipItem> slides = activity.timeline.clips2;
            slides.get(fragment.selectedIndex).style = transitionId;
            if (!z) {
                slides.get(fragment.selectedIndex).position = 0.5F;
            }
            activity.syncController();
        }
        // enabled from the TrimRect decides whether the seek bar is visible; progress is applied
        // from the activity only for a new choice, so a re-tap keeps the slider where it was.
        if (showDuration) {
            fragment.seekBar.setVisibility(View.VISIBLE);
            if (!z) {
                fragment.applySeekBarProgress(activity);
            }
        } else {
            fragment.seekBar.setVisibility(View.GONE);
        }
        // The preview index starts at the fragment's selected clip and is adjusted by mode below.
        int slideIndex = fragment.selectedIndex;
        if (fragment.checkBox.isActivated()) {
            // In apply-to-all mode the index steps back one when timeline.isLastClip is true for
            // it: if that holds for 3, previewTransition gets 2.
            if (activity.timeline.isLastClip(slideIndex)) {
                slideIndex--;
            }
            activity.previewTransition(slideIndex);
        } else if (activity.timeline.clips2.size() > 1) {
            if (!activity.timeline.isLastClip(slideIndex)) {
                activity.previewTransition(slideIndex);
            }
        } else {
            activity.previewTransition(slideIndex);
        }
        // accentColor was set to index above, so this always passes true.
        holder.setDimmed(index == adapter.accentColor);
    }

    /**
     * Watermark row of the sticker picker: a StickerFile with a null file launches
     * WatermarkActivity through the editor's saveLauncher and leaves the picker open. A row with a
     * file adds a UriItem built from the file's Uri and the holder's scale, then dismisses the
     * picker, but only when the holder reports loaded. Taps on unloaded rows are ignored.
     */
    private final void onWatermarkClicked(View view) {
        StickerImageHolder holder = (StickerImageHolder) target;
        int index = holder.getPosition();
        if (index < 0) {
            return;
        }
        StickerPickerFragment stickerPickerFragment = (StickerPickerFragment) host;
        Object obj = stickerPickerFragment.items.get(index);
        VideoEditorActivity videoEditorActivity = null;
        // The file decides the branch: null leads to WatermarkActivity, and any other value to
        // adding that image.
        File file = (obj instanceof StickerFile ? (StickerFile) obj : null).file;
        if (file == null) {
            DialogHost host2 = (DialogHost) stickerPickerFragment.getHost();
            if (!(host2 instanceof VideoEditorActivity)) {
                return;
            }
            VideoEditorActivity videoEditorActivity2 = (VideoEditorActivity) host2;
            Intent intent = new Intent(videoEditorActivity2, (Class<?>) WatermarkActivity.class);
            videoEditorActivity2.saveLauncher.launch(intent);
        } else if (holder.loaded) {
            DialogHost host3 = (DialogHost) stickerPickerFragment.getHost();
            if (host3 instanceof VideoEditorActivity) {
                videoEditorActivity = (VideoEditorActivity) host3;
            }
            if (videoEditorActivity == null) {
                return;
            }
            // The holder's scale is passed as the UriItem ratio.
            float ratio = holder.scale;
            ExportHelper.addItemView(videoEditorActivity, new UriItem(new MediaSource(Uri.fromFile(file)), ratio));
            stickerPickerFragment.dismiss();
        }
    }

    /**
     * target is the adapter and host the holder here, the reverse of most actions.
     */
    private final void onDeselectClicked(View view) {
        TransitionAdapter adapter = (TransitionAdapter) target;
        SelectableViewHolder holder = (SelectableViewHolder) host;
        int index = holder.getPosition();
        // A click on the strip's selected row is ignored.
        if (index < 0 || index == adapter.selectedPosition) {
            return;
        }
        // When the add button is shown, the old row is not refreshed and this holder is not marked
        // selected: the selection follows the slide the preview then shows.
        if (!adapter.showAddButton) {
            adapter.notifyItemChanged(adapter.selectedPosition, 0);
            holder.setSelectedState(true);
        }
        // Any pending drag target is cleared with -1 before the provider is told, with first
        // argument 0, which row was tapped.
        adapter.dragToPosition = -1;
        adapter.thumbnailProvider.invoke(0, index);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoEditorActivity videoEditorActivity;
        switch (action) {
            // Tab row: the Overlay at the tapped position supplies both changeTab arguments, its
            // type field and getType(), and the ItemSource is dismissed after the editor switches
            // tab.
            case 0: {
                int index = ((AdViewHolder) target).getPosition();
                if (index >= 0) {
                    ItemSource itemSource = (ItemSource) host;
                    DialogHost host2 = (DialogHost) itemSource.requireHost();
                    if (!(host2 instanceof VideoEditorActivity)) {
                        videoEditorActivity = null;
                    } else {
                        videoEditorActivity = (VideoEditorActivity) host2;
                    }
                    Overlay overlay = (Overlay) itemSource.items.get(index);
                    videoEditorActivity.changeTab(overlay.type, overlay.getType());
                    itemSource.dismiss();
                }
                return;
            }
            // Tool row with a veto: adapter.owner, called as a Function2 with the item and false,
            // decides whether the selection may move. Re-tapping the selected row does nothing,
            // and when the owner returns false nothing changes either.
            case 1: {
                AdjustViewHolder toolHolder = (AdjustViewHolder) target;
                int index = toolHolder.getPosition();
                if (index >= 0) {
                    ToolAdapter adapter = (ToolAdapter) host;
                    int i = adapter.selectedPosition;
                    if (index != i) {
                        Object item = adapter.items.get(index);
                        if ((Boolean) ((Function2) adapter.owner).invoke(item, Boolean.FALSE)) {
                            adapter.selectedPosition = index;
                            if (i >= 0) {
                                adapter.notifyItemChanged(i, 0);
                            }
                            // The holder's selected state compares the tapped index with its
                            // owner's selectedPosition, which was just set.
                            toolHolder.setSelected(index == toolHolder.owner.selectedPosition);
                        }
                    }
                }
                return;
            }
            case 2: {
                SwatchHolder swatchHolder = (SwatchHolder) target;
                int index = swatchHolder.getPosition();
                // The holder's bind(index) result is what reaches the BackgroundAdapter listener;
                // this case keeps no selection state.
                if (index >= 0) {
                    ((BackgroundAdapter) host).listener.apply(swatchHolder.bind(index));
                }
                return;
            }
            case 3: {
                int index = ((GradientViewHolder) target).getPosition();
                if (index >= 0) {
                    ColorPickerFragment colorPickerFragment = (ColorPickerFragment) host;
                    // compactMode becomes 1 or 0 and is passed as the first value of ColorPair.
                    int compact = colorPickerFragment.compactMode ? 1 : 0;
                    ToolsAdapter colorAdapter = colorPickerFragment.colorAdapter;
                    // In compact mode the code is the list index plus 1000. If getIndex returns 4,
                    // the code is 1004. Otherwise the saved entry's colour is used (a single
                    // colour is kept with equal ends), and the first value of ColorPair records
                    // which form applies.
                    int code = compact != 0
                            ? ((ColorList) colorAdapter.items).getIndex(index) + 1000
                            : ((ColorItem2) ((ColorList) colorAdapter.items).getItem(index)).first;
                    colorPickerFragment.applyPickedColor(new ColorPair(compact, code));
                }
                return;
            }
            case 4: {
                int index = ((OptionViewHolder) target).getPosition();
                // Selection is left entirely to OptionsAdapter.selectItem.
                if (index >= 0) {
                    ((OptionsAdapter) host).selectItem(index);
                }
                return;
            }
            // Same selection move as case 1 but without a veto: the old row is refreshed, the new
            // index stored, the owner called with the index as an Integer, and the tapped holder
            // redrawn. A re-tap of the selected row is ignored.
            case 5: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) target;
                int index = itemViewHolder.getPosition();
                if (index >= 0) {
                    ToolAdapter adapter = (ToolAdapter) host;
                    int i = adapter.selectedPosition;
                    if (index != i) {
                        if (i >= 0) {
                            adapter.notifyItemChanged(i, 0);
                        }
                        adapter.selectedPosition = index;
                        ((Invokable) adapter.owner).invoke(Integer.valueOf(index));
                        itemViewHolder.updateSelection(index == itemViewHolder.model.selectedPosition);
                    }
                }
                return;
            }
            // Folder filter in the media chooser: the tapped MediaFolder's uri decides what the
            // grid shows. A null uri shows every entry of mediaItems with the label R.string.all.
            // Any other value keeps only entries whose path FolderMatcher.isInFolder places under
            // it, and shows the uri as the label. The grid then scrolls to the top, the adapter
            // refreshes and the folder list closes.
            case 6: {
                GroupViewHolder groupViewHolder = (GroupViewHolder) target;
                DialogHost host3 = groupViewHolder.getHost();
                MediaChooserActivity mediaChooserActivity = null;
                if (host3 instanceof MediaChooserActivity) {
                    mediaChooserActivity = (MediaChooserActivity) host3;
                }
                // Only a MediaChooserActivity host is handled; any other host makes the tap a
                // no-op.
                if (mediaChooserActivity == null) {
                    return;
                }
                int index = ((GroupHeader) host).getPosition();
                if (index >= 0) {
                    String str = ((MediaFolder) groupViewHolder.items.get(index)).uri;
                    // A new list replaces the adapter's items before filling, so rows from the
                    // previous folder do not remain.
                    mediaChooserActivity.mediaAdapter.items = new ArrayList<>();
                    if (str != null) {
                        // The scan keeps the order of mediaItems, so filtered rows appear in the
                        // same order as in the full list.
                        Iterator it = mediaChooserActivity.mediaItems.iterator();
                        while (it.hasNext()) {
                            MediaState mediaItem = (MediaState) it.next();
                            if (FolderMatcher.isInFolder(mediaItem.path, str)) {
                                mediaChooserActivity.mediaAdapter.items.add(mediaItem);
                            }
                        }
                        mediaChooserActivity.folderLabel.setText(str);
                    } else {
                        mediaChooserActivity.mediaAdapter.items.addAll(mediaChooserActivity.mediaItems);
                        mediaChooserActivity.folderLabel.setText(R.string.all);
                    }
                    // The scroll to position 0 runs only when the grid has a layout manager.
                    RecyclerView.LayoutManager layoutManager = mediaChooserActivity.mediaGrid.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                    mediaChooserActivity.mediaAdapter.notifyItemRangeChanged(0, 0);
                    // The full refresh follows the zero-length range notification, so the grid
                    // rebinds every row of the new list.
                    mediaChooserActivity.mediaAdapter.notifyDataSetChanged();
                    // The folder list is dismissed last, after the grid was updated.
                    groupViewHolder.dismiss();
                }
                return;
            }
            // Font row: a new choice stores the index, refreshes the old row with an empty-string
            // payload and rebinds this holder. It then passes the selected FontItem's fontId,
            // together with the typeface now on the holder's text view, to fontLoader. A re-tap
            // does nothing.
            case 7: {
                FontViewHolder fontHolder = (FontViewHolder) target;
                int index = fontHolder.getPosition();
                if (index >= 0) {
                    PickerHost fontPickerAdapter = (PickerHost) host;
                    int i = fontPickerAdapter.selectedPosition;
                    if (index != i) {
                        fontPickerAdapter.selectedPosition = index;
                        fontPickerAdapter.notifyItemChanged(i, "");
                        fontHolder.bind(index);
                        Integer num = ((FontItem) fontPickerAdapter.items.get(fontPickerAdapter.selectedPosition)).fontId;
                        // The typeface is read after bind(index), so fontLoader receives what the
                        // rebound row shows.
                        Typeface typeface = fontHolder.textView.getTypeface();
                        fontPickerAdapter.fontLoader.invoke(num, typeface);
                    }
                }
                return;
            }
            // No position check here: target is the ToolsAdapter whose source loads values, and
            // host is the holder whose bound MenuItem supplies the value.
            case 8: {
                ValueLoader valueLoader = (ValueLoader) ((ToolsAdapter) target).source;
                MenuItem menuItem = ((ImageTextViewHolder) host).item;
                valueLoader.load(menuItem.value);
                return;
            }
            // Effect row: selectedIndex moves, this holder is rebound before the old row is
            // refreshed, and the item at the new index goes to the listener. A re-tap is ignored.
            case 9: {
                WatermarkViewHolder effectViewHolder = (WatermarkViewHolder) target;
                int index = effectViewHolder.getPosition();
                if (index >= 0) {
                    OptionsAdapter adapter = (OptionsAdapter) host;
                    int i = adapter.selectedIndex;
                    if (i != index) {
                        adapter.selectedIndex = index;
                        effectViewHolder.bind(index);
                        adapter.notifyItemChanged(i);
                        Object item = adapter.items.get(index);
                        ((ItemListener) adapter.listener).accept(item);
                    }
                }
                return;
            }
            case 10: {
                // Frame row: the Uri stored at the tapped position is handed to the adapter
                // listener; no selection is kept.
                int index = ((FrameViewHolder) target).getPosition();
                if (index >= 0) {
                    FrameAdapter adapter = (FrameAdapter) host;
                    adapter.listener.apply(adapter.uris.get(index));
                }
                return;
            }
            case 11: {
                int index = ((ChoiceHolder) target).getPosition();
                if (index >= 0) {
                    ChoiceDialog choiceDialog = (ChoiceDialog) host;
                    // The callback receives the tapped index before the dialog closes, so it runs
                    // while the dialog is still shown.
                    choiceDialog.callback.invoke(index);
                    choiceDialog.dismiss();
                }
                return;
            }
            // Audio row with a play toggle: it acts only when pendingPosition is not -1. Each tap
            // releases the current extractor, then flips pendingStop. When pendingStop was false,
            // a new PlayerController is built for the clip at pendingPosition, not the tapped row,
            // and stored as extractionTask. When it was true it becomes false and no player is
            // built. The tapped row is rebound in both cases.
            case 12: {
                ExtractAudioFragment extractAudioFragment = (ExtractAudioFragment) target;
                if (extractAudioFragment.pendingPosition != -1) {
                    AudioViewHolder audioViewHolder = (AudioViewHolder) host;
                    int index = audioViewHolder.getPosition();
                    if (index >= 0) {
                        // The current extractor is released before the toggle is decided, on both
                        // the start and the stop path.
                        extractAudioFragment.releaseExtractor();
                        boolean stop;
                        if (!extractAudioFragment.pendingStop) {
                            stop = true;
                            PlayerController playerController = new PlayerController(true);
                            AudioItem2 audioClip = (AudioItem2) ((ArrayList) extractAudioFragment.adapter.items)
                                    .get(extractAudioFragment.pendingPosition);
                            Uri uri = audioClip.uri;
                            // A clip without a uri gets no player, yet pendingStop still becomes
                            // true, so the next tap takes the stop path.
                            if (uri != null) {
                                playerController.listener = extractAudioFragment.retryAction;
                                playerController.setClip(uri, -1L, -1L);
                                // A non-zero progress resumes part-way: duration 10000 and
                                // progress 0.25 give 2500, which is passed as both seekTo
                                // arguments; a progress of 0 skips the seek.
                                float progress = extractAudioFragment.progress;
                                if (progress != 0.0f) {
                                    long duration = (long) (audioClip.duration * progress);
                                    playerController.seekTo(duration, duration);
                                }
                                extractAudioFragment.extractionTask = playerController;
                            }
                        } else {
                            stop = false;
                        }
                        extractAudioFragment.pendingStop = stop;
                        audioViewHolder.bindItem(index);
                    }
                }
                return;
            }
            case 13: {
                ((Invokable) target).invoke(Unit.INSTANCE);
                ((SnackBarLayout) host).getSnackBar().restartTimeout(3);
                return;
            }
            case 14: {
                int index = ((ThumbnailHolder) target).getPosition();
                // The tapped item and false are passed to the adapter's host callback.
                if (index >= 0) {
                    MediaThumbnailAdapter mediaThumbnailAdapter = (MediaThumbnailAdapter) host;
                    ((Function2) mediaThumbnailAdapter.host).invoke(mediaThumbnailAdapter.items.get(index), Boolean.FALSE);
                }
                return;
            }
            case 15: {
                ((PreviewDialog) target).dismiss();
                ((Invokable) host).invoke(Unit.INSTANCE);
                return;
            }
            // Icon pack row: needs the editor as host and a valid position. The picker is
            // dismissed first, and nothing is added unless the editor is on its edit tab or the
            // picker shows emoji packs. If the project already has an IconItem, that first
            // IconItem gets the new id, the first StickerView holding a ScaleView shows the new
            // drawable, and the editor switches tab. Otherwise a new IconItem with the option's
            // colour and weight is added as an overlay.
            case 16: {
                StickerPickerFragment stickerPickerFragment = (StickerPickerFragment) target;
                DialogHost host4 = (DialogHost) stickerPickerFragment.getHost();
                if (host4 instanceof VideoEditorActivity) {
                    videoEditorActivity = (VideoEditorActivity) host4;
                } else {
                    videoEditorActivity = null;
                }
                if (videoEditorActivity == null) {
                    return;
                }
                PackRowHolder packRowHolder = (PackRowHolder) host;
                int index = packRowHolder.getPosition();
                if (index < 0) {
                    return;
                }
                stickerPickerFragment.dismiss();
                if (!videoEditorActivity.isEditTab() && !stickerPickerFragment.showEmojiPacks) {
                    return;
                }
                StickerOption stickerOption = (StickerOption) packRowHolder.fragment.items.get(index);
                int currentIconId;
                // Finds the first IconItem among the overlays, with -1 meaning none; an IconItem
                // whose own iconId is -1 is treated as none, so a new IconItem is added.
                Iterator it2 = videoEditorActivity.getProject().overlays.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        currentIconId = -1;
                        break;
                    }
                    Overlay overlay2 = (Overlay) it2.next();
                    if (overlay2 instanceof IconItem) {
                        currentIconId = ((IconItem) overlay2).iconId;
                        break;
                    }
                }
                int stickerId = stickerOption.id;
                if (currentIconId != -1) {
                    IconItem iconItem;
                    // Second scan over the same list, picking that same first IconItem to update.
                    Iterator it3 = videoEditorActivity.getProject().overlays.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            iconItem = null;
                            break;
                        }
                        Overlay overlay3 = (Overlay) it3.next();
                        if (overlay3 instanceof IconItem) {
                            iconItem = (IconItem) overlay3;
                            break;
                        }
                    }
                    if (iconItem == null) {
                        return;
                    }
                    iconItem.iconId = stickerId;
                    Iterator it4 = videoEditorActivity.timelineViews.iterator();
                    ScaleView scaleView;
                    // Walks timelineViews until a view's first child is a ScaleView; if none has
                    // one, the method returns after the id change without updating a drawable or
                    // switching tab.
                    do {
                        if (!it4.hasNext()) {
                            return;
                        }
                        View childAt = ((StickerView) it4.next()).getChildAt(0);
                        if (!(childAt instanceof ScaleView)) {
                            scaleView = null;
                        } else {
                            scaleView = (ScaleView) childAt;
                        }
                    } while (scaleView == null);
                    scaleView.setImageDrawable(AdsUtils.createIconDrawable(stickerId));
                    videoEditorActivity.changeTab(iconItem.type, 4);
                    return;
                }
                IconItem iconItem = new IconItem();
                iconItem.iconId = stickerId;
                // The colour is wrapped with first value 0, the same form case 3 builds outside
                // compact mode.
                iconItem.color = new ColorPair(0, stickerOption.color);
                iconItem.weight = stickerOption.weight;
                ExportHelper.addOverlayView(videoEditorActivity, iconItem, -1, false);
                return;
            }
            case 17: {
                int index = ((StickerHeaderHolder) target).getPosition();
                if (index < 0) {
                    return;
                }
                StickerPickerFragment stickerPickerFragment2 = (StickerPickerFragment) host;
                stickerPickerFragment2.requireContext();
                stickerPickerFragment2.items.get(index);
                throw null;
            }
            // Pack icon row: the bottom sheet's behavior is created if missing and
            // updateDialog(false, false) runs, but the picker is not dismissed. On the edit tab,
            // the ItemId at the tapped position is added as a UriItem with ratio 1.0; these ItemId
            // rows come from the id groups that menu code 1 builds.
            case 18: {
                StickerPickerFragment stickerPickerFragment = (StickerPickerFragment) target;
                DialogHost host5 = (DialogHost) stickerPickerFragment.getHost();
                if (host5 instanceof VideoEditorActivity) {
                    videoEditorActivity = (VideoEditorActivity) host5;
                } else {
                    videoEditorActivity = null;
                }
                int index = ((PackIconHolder) host).getPosition();
                if (index >= 0) {
                    Dialog dialog = stickerPickerFragment.dialog;
                    if (dialog instanceof SheetDialog) {
                        SheetDialog sheetDialog = (SheetDialog) dialog;
                        // ensureBehavior runs only when behavior is null, so isHideable on the
                        // next line has an object to read.
                        if (sheetDialog.behavior == null) {
                            sheetDialog.ensureBehavior();
                        }
                        boolean hideable = sheetDialog.behavior.isHideable();
                    }
                    stickerPickerFragment.updateDialog(false, false);
                    if (videoEditorActivity.isEditTab()) {
                        Object obj2 = stickerPickerFragment.items.get(index);
                        int id = (obj2 instanceof ItemId ? (ItemId) obj2 : null).id;
                        MediaSource clipSource = new MediaSource(id);
                        ExportHelper.addItemView(videoEditorActivity, new UriItem(clipSource, 1.0f));
                    }
                }
                return;
            }
            // Pack list row: a PackHeader whose packId is not -1 opens that pack by replacing the
            // list with its AspectRatioEntry rows. A packId of -1 is a sticker inside an opened
            // pack and is added to the editor. Each row built here is wrapped as PackHeader(-1, 0,
            // 0, entry), so the next tap on it takes the add branch.
            case 19: {
                PackRowHolder packRowHolder2 = (PackRowHolder) target;
                int index = packRowHolder2.getPosition();
                if (index < 0) {
                    return;
                }
                Object obj3 = packRowHolder2.adapter.items.get(index);
                PackHeader packHeader;
                if (!(obj3 instanceof PackHeader)) {
                    packHeader = null;
                } else {
                    packHeader = (PackHeader) obj3;
                }
                StickerPickerFragment stickerPickerFragment3 = (StickerPickerFragment) host;
                int packId = packHeader.packId;
                if (packId != -1) {
                    stickerPickerFragment3.showMainMenu = false;
                    stickerPickerFragment3.clearItems();
                    AspectRatioEntry[] entries;
                    // Pack ids 0 to 7, 9 to 12 and 14 to 16 are handled; 8, 13 and any other value
                    // throw IllegalStateException after the list has already been cleared.
                    switch (packId) {
                        case 0:
                            // Packs 0, 1 and 3 come from AdsUtils builders; the others are listed
                            // inline.
                            entries = AdsUtils.buildDefaultAspectRatios();
                            break;
                        case 1:
                            entries = AdsUtils.buildAspectRatios();
                            break;
                        case 2:
                            entries = new AspectRatioEntry[]{new AspectRatioEntry(109, 1.0f), new AspectRatioEntry(110, 1.0f), new AspectRatioEntry(111, 1.0f), new AspectRatioEntry(112, 1.0f)};
                            break;
                        case 3:
                            entries = AdsUtils.buildMoreAspectRatios();
                            break;
                        case 4: {
                            AspectRatioEntry[] aspectRatioEntryArr2 = new AspectRatioEntry[24];
                            // Two constructor forms appear: (id, ratio) and (ratio, id, credit).
                            // Entry 19 here has ratio 1.0, id 225 and creditNames[2]; entry 20 has
                            // ratio 1.2307, id 226 and creditNames[3].
                            String[] creditNames = AdsUtils.getCreditNames();
                            aspectRatioEntryArr2[0] = new AspectRatioEntry(78, 1.0f);
                            aspectRatioEntryArr2[1] = new AspectRatioEntry(363, 1.0f);
                            aspectRatioEntryArr2[2] = new AspectRatioEntry(79, 1.0f);
                            aspectRatioEntryArr2[3] = new AspectRatioEntry(374, 1.0f);
                            aspectRatioEntryArr2[4] = new AspectRatioEntry(375, 0.75f);
                            aspectRatioEntryArr2[5] = new AspectRatioEntry(80, 1.0f);
                            aspectRatioEntryArr2[6] = new AspectRatioEntry(81, 1.0f);
                            aspectRatioEntryArr2[7] = new AspectRatioEntry(82, 1.0f);
                            aspectRatioEntryArr2[8] = new AspectRatioEntry(83, 1.0f);
                            aspectRatioEntryArr2[9] = new AspectRatioEntry(84, 0.621f);
                            aspectRatioEntryArr2[10] = new AspectRatioEntry(85, 0.75f);
                            aspectRatioEntryArr2[11] = new AspectRatioEntry(86, 1.0f);
                            aspectRatioEntryArr2[12] = new AspectRatioEntry(87, 1.0f);
                            aspectRatioEntryArr2[13] = new AspectRatioEntry(88, 1.18f);
                            aspectRatioEntryArr2[14] = new AspectRatioEntry(89, 1.0f);
                            aspectRatioEntryArr2[15] = new AspectRatioEntry(166, 1.0f);
                            aspectRatioEntryArr2[16] = new AspectRatioEntry(189, 1.167f);
                            aspectRatioEntryArr2[17] = new AspectRatioEntry(194, 1.0f);
                            aspectRatioEntryArr2[18] = new AspectRatioEntry(193, 1.126f);
                            aspectRatioEntryArr2[19] = new AspectRatioEntry(1.0f, 225, creditNames[2]);
                            aspectRatioEntryArr2[20] = new AspectRatioEntry(1.2307f, 226, creditNames[3]);
                            aspectRatioEntryArr2[21] = new AspectRatioEntry(1.0f, 288, creditNames[21]);
                            aspectRatioEntryArr2[22] = new AspectRatioEntry(1.0f, 301, creditNames[46]);
                            aspectRatioEntryArr2[23] = new AspectRatioEntry(1.0f, 302, creditNames[60]);
                            // The 24-entry array is turned into an ArrayList by ArrayHelper and
                            // back into an array sized to that list.
                            ArrayList list = ArrayHelper.toArrayList(aspectRatioEntryArr2);
                            entries = (AspectRatioEntry[]) list.toArray(new AspectRatioEntry[list.size()]);
                            break;
                        }
                        case 5: {
                            entries = new AspectRatioEntry[23];
                            String[] creditNames2 = AdsUtils.getCreditNames();
                            entries[0] = new AspectRatioEntry(1.0f, 308, creditNames2[49]);
                            entries[1] = new AspectRatioEntry(1.0f, 265, creditNames2[24]);
                            entries[2] = new AspectRatioEntry(1.0f, 264, creditNames2[23]);
                            entries[3] = new AspectRatioEntry(66, 1.0f);
                            entries[4] = new AspectRatioEntry(69, 1.0f);
                            entries[5] = new AspectRatioEntry(74, 1.0f);
                            entries[6] = new AspectRatioEntry(75, 2.5f);
                            entries[7] = new AspectRatioEntry(76, 1.0f);
                            entries[8] = new AspectRatioEntry(70, 2.6f);
                            entries[9] = new AspectRatioEntry(71, 6.25f);
                            entries[10] = new AspectRatioEntry(151, 6.25f);
                            entries[11] = new AspectRatioEntry(72, 3.6f);
                            entries[12] = new AspectRatioEntry(224, 3.125f);
                            entries[13] = new AspectRatioEntry(73, 1.0f);
                            entries[14] = new AspectRatioEntry(67, 1.0f);
                            entries[15] = new AspectRatioEntry(68, 1.0f);
                            entries[16] = new AspectRatioEntry(1.0f, 326, creditNames2[67]);
                            entries[17] = new AspectRatioEntry(1.0f, 233, creditNames2[19]);
                            entries[18] = new AspectRatioEntry(344, 1.0f);
                            entries[19] = new AspectRatioEntry(345, 1.0f);
                            entries[20] = new AspectRatioEntry(346, 10.0f);
                            entries[21] = new AspectRatioEntry(336, 1.0f);
                            entries[22] = new AspectRatioEntry(1.7101f, 234, creditNames2[9]);
                            break;
                        }
                        case 6:
                            entries = new AspectRatioEntry[]{new AspectRatioEntry(102, 1.0f), new AspectRatioEntry(103, 1.0f), new AspectRatioEntry(104, 1.0f), new AspectRatioEntry(105, 1.0f), new AspectRatioEntry(106, 1.0f), new AspectRatioEntry(107, 1.0f), new AspectRatioEntry(108, 1.0f)};
                            break;
                        case 7: {
                            // Pack 7 has 78 entries filled index by index from 0 to 77; any index
                            // left unset would stay null in the array.
                            entries = new AspectRatioEntry[78];
                            String[] creditNames3 = AdsUtils.getCreditNames();
                            entries[0] = new AspectRatioEntry(47, 1.269f);
                            entries[1] = new AspectRatioEntry(48, 1.53f);
                            entries[2] = new AspectRatioEntry(49, 1.56f);
                            entries[3] = new AspectRatioEntry(50, 1.14f);
                            entries[4] = new AspectRatioEntry(0.625f, 238, creditNames3[8]);
                            entries[5] = new AspectRatioEntry(0.597f, 239, creditNames3[3]);
                            entries[6] = new AspectRatioEntry(339, 1.0f);
                            entries[7] = new AspectRatioEntry(1.0f, 284, creditNames3[41]);
                            entries[8] = new AspectRatioEntry(51, 1.0f);
                            entries[9] = new AspectRatioEntry(52, 1.0f);
                            entries[10] = new AspectRatioEntry(186, 1.0f);
                            entries[11] = new AspectRatioEntry(188, 1.0f);
                            entries[12] = new AspectRatioEntry(0.714f, 236, creditNames3[10]);
                            entries[13] = new AspectRatioEntry(1.0f, 237, creditNames3[11]);
                            entries[14] = new AspectRatioEntry(1.0f, 292, creditNames3[58]);
                            entries[15] = new AspectRatioEntry(1.0f, 309, creditNames3[51]);
                            entries[16] = new AspectRatioEntry(342, 1.0f);
                            entries[17] = new AspectRatioEntry(343, 1.5f);
                            entries[18] = new AspectRatioEntry(128, 1.09f);
                            entries[19] = new AspectRatioEntry(56, 1.785f);
                            entries[20] = new AspectRatioEntry(285, 2.5263157f);
                            entries[21] = new AspectRatioEntry(2.04f, 286, creditNames3[4]);
                            entries[22] = new AspectRatioEntry(1.0f, 280, creditNames3[37]);
                            entries[23] = new AspectRatioEntry(197, 1.0f);
                            entries[24] = new AspectRatioEntry(198, 1.0f);
                            entries[25] = new AspectRatioEntry(158, 1.0f);
                            entries[26] = new AspectRatioEntry(0.667f, 243, creditNames3[13]);
                            entries[27] = new AspectRatioEntry(337, 1.0f);
                            entries[28] = new AspectRatioEntry(136, 1.0f);
                            entries[29] = new AspectRatioEntry(338, 1.0f);
                            entries[30] = new AspectRatioEntry(190, 1.6f);
                            entries[31] = new AspectRatioEntry(191, 1.6f);
                            entries[32] = new AspectRatioEntry(0.667f, 242, creditNames3[18]);
                            entries[33] = new AspectRatioEntry(192, 1.0f);
                            entries[34] = new AspectRatioEntry(137, 1.0f);
                            entries[35] = new AspectRatioEntry(57, 0.46875f);
                            entries[36] = new AspectRatioEntry(58, 1.777f);
                            entries[37] = new AspectRatioEntry(59, 1.0f);
                            entries[38] = new AspectRatioEntry(60, 1.0f);
                            entries[39] = new AspectRatioEntry(61, 1.0f);
                            entries[40] = new AspectRatioEntry(62, 2.0f);
                            entries[41] = new AspectRatioEntry(63, 1.0f);
                            entries[42] = new AspectRatioEntry(147, 1.0f);
                            entries[43] = new AspectRatioEntry(130, 1.0f);
                            entries[44] = new AspectRatioEntry(187, 1.0f);
                            entries[45] = new AspectRatioEntry(157, 1.0f);
                            entries[46] = new AspectRatioEntry(135, 1.0f);
                            entries[47] = new AspectRatioEntry(55, 1.26f);
                            entries[48] = new AspectRatioEntry(1.0f, 235, creditNames3[6]);
                            entries[49] = new AspectRatioEntry(138, 1.0f);
                            entries[50] = new AspectRatioEntry(175, 1.0f);
                            entries[51] = new AspectRatioEntry(176, 1.0f);
                            entries[52] = new AspectRatioEntry(155, 1.0f);
                            entries[53] = new AspectRatioEntry(162, 1.3333334f);
                            entries[54] = new AspectRatioEntry(163, 1.7777778f);
                            entries[55] = new AspectRatioEntry(164, 1.9178082f);
                            entries[56] = new AspectRatioEntry(172, 1.1818181f);
                            entries[57] = new AspectRatioEntry(2.0588236f, 278, creditNames3[4]);
                            entries[58] = new AspectRatioEntry(64, 1.0f);
                            entries[59] = new AspectRatioEntry(171, 1.1016667f);
                            entries[60] = new AspectRatioEntry(0.714f, 240, creditNames3[15]);
                            entries[61] = new AspectRatioEntry(1.0f, 277, creditNames3[35]);
                            entries[62] = new AspectRatioEntry(1.0f, 283, creditNames3[40]);
                            entries[63] = new AspectRatioEntry(1.0f, 279, creditNames3[36]);
                            entries[64] = new AspectRatioEntry(1.0f, 282, creditNames3[39]);
                            entries[65] = new AspectRatioEntry(133, 1.0f);
                            entries[66] = new AspectRatioEntry(53, 1.0f);
                            entries[67] = new AspectRatioEntry(54, 1.875f);
                            entries[68] = new AspectRatioEntry(65, 1.0f);
                            entries[69] = new AspectRatioEntry(131, 1.0f);
                            entries[70] = new AspectRatioEntry(1.0f, 290, creditNames3[50]);
                            entries[71] = new AspectRatioEntry(1.0f, 293, creditNames3[54]);
                            entries[72] = new AspectRatioEntry(1.0f, 291, creditNames3[44]);
                            entries[73] = new AspectRatioEntry(1.0f, 333, creditNames3[61]);
                            entries[74] = new AspectRatioEntry(334, 1.0f);
                            entries[75] = new AspectRatioEntry(335, 1.0f);
                            entries[76] = new AspectRatioEntry(340, 1.0f);
                            entries[77] = new AspectRatioEntry(341, 1.0f);
                            break;
                        }
                        case 9:
                            entries = new AspectRatioEntry[]{new AspectRatioEntry(113, 1.0f), new AspectRatioEntry(114, 1.0f), new AspectRatioEntry(115, 1.0f)};
                            break;
                        case 10: {
                            entries = new AspectRatioEntry[13];
                            entries[0] = new AspectRatioEntry(90, 1.0f);
                            entries[1] = new AspectRatioEntry(91, 1.0f);
                            entries[2] = new AspectRatioEntry(92, 1.0f);
                            entries[3] = new AspectRatioEntry(93, 1.0f);
                            entries[4] = new AspectRatioEntry(94, 1.0f);
                            entries[5] = new AspectRatioEntry(95, 1.0f);
                            entries[6] = new AspectRatioEntry(96, 1.0f);
                            entries[7] = new AspectRatioEntry(97, 1.0f);
                            entries[8] = new AspectRatioEntry(98, 1.0f);
                            entries[9] = new AspectRatioEntry(99, 1.0f);
                            entries[10] = new AspectRatioEntry(100, 1.0f);
                            entries[11] = new AspectRatioEntry(101, 1.0f);
                            entries[12] = new AspectRatioEntry(244, 1.0f);
                            break;
                        }
                        case 11: {
                            entries = new AspectRatioEntry[12];
                            String creditName = AdsUtils.getCreditNames()[22];
                            entries[0] = new AspectRatioEntry(1.0f, 287, creditName);
                            entries[1] = new AspectRatioEntry(117, 1.0f);
                            entries[2] = new AspectRatioEntry(118, 1.0f);
                            entries[3] = new AspectRatioEntry(119, 1.0f);
                            entries[4] = new AspectRatioEntry(120, 1.0f);
                            entries[5] = new AspectRatioEntry(121, 1.0f);
                            entries[6] = new AspectRatioEntry(122, 1.0f);
                            entries[7] = new AspectRatioEntry(123, 1.0f);
                            entries[8] = new AspectRatioEntry(124, 1.0f);
                            entries[9] = new AspectRatioEntry(125, 1.0f);
                            entries[10] = new AspectRatioEntry(126, 1.0f);
                            entries[11] = new AspectRatioEntry(127, 1.0f);
                            break;
                        }
                        case 12:
                            entries = new AspectRatioEntry[]{new AspectRatioEntry(141, 2.3f), new AspectRatioEntry(142, 2.3f), new AspectRatioEntry(143, 1.0f), new AspectRatioEntry(144, 2.3f), new AspectRatioEntry(145, 2.3f)};
                            break;
                        case 14: {
                            // Pack 14 has 23 entries, and several pass null in place of a credit
                            // name.
                            entries = new AspectRatioEntry[23];
                            String[] creditNames4 = AdsUtils.getCreditNames();
                            entries[0] = new AspectRatioEntry(1.33f, 316, creditNames4[73]);
                            entries[1] = new AspectRatioEntry(1.0f, 317, creditNames4[72]);
                            entries[2] = new AspectRatioEntry(1.58f, 332, creditNames4[63]);
                            entries[3] = new AspectRatioEntry(1.0f, 159, null);
                            entries[4] = new AspectRatioEntry(1.0f, 160, null);
                            entries[5] = new AspectRatioEntry(1.0f, 161, null);
                            entries[6] = new AspectRatioEntry(1.0f, 199, null);
                            entries[7] = new AspectRatioEntry(1.0f, 296, creditNames4[56]);
                            entries[8] = new AspectRatioEntry(0.7824f, 300, creditNames4[47]);
                            entries[9] = new AspectRatioEntry(1.4f, 305, creditNames4[43]);
                            entries[10] = new AspectRatioEntry(1.0f, 281, creditNames4[38]);
                            entries[11] = new AspectRatioEntry(0.5f, 241, creditNames4[16]);
                            entries[12] = new AspectRatioEntry(1.0f, 298, creditNames4[57]);
                            entries[13] = new AspectRatioEntry(1.0f, 364, null);
                            entries[14] = new AspectRatioEntry(1.0f, 365, null);
                            entries[15] = new AspectRatioEntry(366, 1.0f);
                            entries[16] = new AspectRatioEntry(367, 0.95f);
                            entries[17] = new AspectRatioEntry(368, 1.0f);
                            entries[18] = new AspectRatioEntry(369, 1.0f);
                            entries[19] = new AspectRatioEntry(370, 1.0f);
                            entries[20] = new AspectRatioEntry(371, 1.0f);
                            entries[21] = new AspectRatioEntry(372, 1.0f);
                            entries[22] = new AspectRatioEntry(373, 1.33f);
                            break;
                        }
                        case 15:
                            entries = new AspectRatioEntry[]{new AspectRatioEntry(1.0f, 376, null), new AspectRatioEntry(1.0f, 377, null), new AspectRatioEntry(1.0f, 378, null), new AspectRatioEntry(1.0f, 379, null), new AspectRatioEntry(1.0f, 380, null), new AspectRatioEntry(1.0f, 381, null), new AspectRatioEntry(1.0f, 382, null), new AspectRatioEntry(1.0f, 383, null)};
                            break;
                        case 16:
                            entries = new AspectRatioEntry[]{new AspectRatioEntry(0.933f, 384, null), new AspectRatioEntry(1.0f, 385, null), new AspectRatioEntry(1.0f, 386, null), new AspectRatioEntry(1.0f, 387, null), new AspectRatioEntry(1.0f, 388, null)};
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                    // Entries are appended in array order, each wrapped with packId -1.
                    int length = entries.length;
                    for (int i = 0; i < length; i++) {
                        ArrayList items = stickerPickerFragment3.items;
                        AspectRatioEntry entry = entries[i];
                        items.add(new PackHeader(-1, 0, 0, entry));
                    }
                    // One refresh runs after the loop, not one per entry.
                    stickerPickerFragment3.adapter.notifyDataSetChanged();
                } else {
                    // requireHost is used here, where the other picker branches use getHost; a
                    // non-editor host skips the add and leaves the picker open.
                    DialogHost host6 = (DialogHost) stickerPickerFragment3.requireHost();
                    if (host6 instanceof VideoEditorActivity) {
                        videoEditorActivity = (VideoEditorActivity) host6;
                    } else {
                        videoEditorActivity = null;
                    }
                    if (videoEditorActivity != null) {
                        // The picker closes before the edit-tab check, so outside the edit tab it
                        // closes with nothing added.
                        stickerPickerFragment3.dismiss();
                        if (videoEditorActivity.isEditTab()) {
                            // details holds the entry stored when the pack was opened; its id
                            // becomes the MediaSource and its ratio the PackStickerItem ratio.
                            AspectRatioEntry entry = packHeader.details;
                            MediaSource clipSource = new MediaSource(entry.id);
                            ExportHelper.addItemView(videoEditorActivity, new PackStickerItem(clipSource, entry.ratio));
                        }
                    }
                }
                return;
            }
            case 20:
                onMenuActionClicked(view);
                return;
            // Colour row from menu code 4: needs the editor host and a valid position. It closes
            // the picker, then on the edit tab adds an AudioItem whose MediaSource uses the
            // entry's colorIndex. The item's ratio is the entry's ratio, 0.9523 for index 0 and
            // 1.0 otherwise.
            case 21: {
                StickerPickerFragment stickerPickerFragment = (StickerPickerFragment) target;
                DialogHost host7 = (DialogHost) stickerPickerFragment.getHost();
                if (host7 instanceof VideoEditorActivity) {
                    videoEditorActivity = (VideoEditorActivity) host7;
                } else {
                    videoEditorActivity = null;
                }
                if (videoEditorActivity == null) {
                    return;
                }
                PackColorHolder colorHolder = (PackColorHolder) host;
                int index = colorHolder.getPosition();
                if (index >= 0) {
                    stickerPickerFragment.dismiss();
                    if (videoEditorActivity.isEditTab()) {
                        ColorIndexEntry colorIndexEntry = (ColorIndexEntry) colorHolder.fragment.items.get(index);
                        MediaSource clipSource = new MediaSource(colorIndexEntry.colorIndex);
                        ExportHelper.addItemView(videoEditorActivity, new AudioItem(clipSource, colorIndexEntry.ratio));
                    }
                }
                return;
            }
            case 22:
                onWatermarkClicked(view);
                return;
            // Style code row: the Number at the tapped position is narrowed to a byte and passed
            // to host.apply before the selection moves, so the callback runs while the adapter
            // still holds the old index. The selection moves even on a re-tap, in which case the
            // same row is refreshed and reselected.
            case 23: {
                StyleCodeHolder presetHolder = (StyleCodeHolder) target;
                int index = presetHolder.getPosition();
                if (index < 0) {
                    return;
                }
                StyleCodeAdapter styleCodeAdapter = (StyleCodeAdapter) host;
                // byteValue keeps the low 8 bits, so a stored 300 would become 44.
                Byte code = ((Number) styleCodeAdapter.codes.get(index)).byteValue();
                styleCodeAdapter.host.apply(code);
                if (Boolean.TRUE.booleanValue()) {
                    int i = styleCodeAdapter.selected;
                    styleCodeAdapter.selected = index;
                    styleCodeAdapter.notifyItemChanged(i);
                    presetHolder.select(styleCodeAdapter.selected);
                }
                return;
            }
            case 24:
                onToggleActivated(view);
                return;
            case 25: {
                // Text style row: the item at the tapped position goes to the adapter's
                // dispatcher, with no selection change.
                int index = ((TextStyleViewHolder) target).getPosition();
                if (index < 0) {
                    return;
                }
                ToolsAdapter adapter = (ToolsAdapter) host;
                ((ActionDispatcher) adapter.source).invoke(((ArrayList) adapter.items).get(index));
                return;
            }
            // Actions 26 and 27 both reach the transition adapter's thumbnailProvider, with first
            // argument 1 and 0 respectively.
            case 26:
                onSelectClicked(view);
                return;
            case 27:
                onDeselectClicked(view);
                return;
            case 28:
                onSlideSelected(view);
                return;
            // Voice effect row, used for every action outside 0 to 28. Unlike case 9 there is no
            // re-tap check, so tapping the selected row refreshes it again and calls the listener
            // again with the same index.
            default: {
                VoiceEffectViewHolder watermarkViewHolder = (VoiceEffectViewHolder) target;
                int index = watermarkViewHolder.getPosition();
                if (index >= 0) {
                    OptionsAdapter adapter = (OptionsAdapter) host;
                    int i = adapter.selectedIndex;
                    adapter.selectedIndex = index;
                    adapter.notifyItemChanged(i);
                    // The selected index is re-read after the update and picks the icon resource
                    // shown on this holder.
                    int selected = adapter.selectedIndex;
                    OptionsAdapter optionsAdapter = watermarkViewHolder.adapter;
                    int iconRes = ((VoiceEffect) optionsAdapter.items.get(selected)).iconRes;
                    TintedImageView tintedImageView = watermarkViewHolder.iconView;
                    tintedImageView.setImageResource(iconRes);
                    // Activated compares with the selectedIndex of the holder's own adapter, read
                    // after host's index was changed.
                    tintedImageView.setActivated(selected == optionsAdapter.selectedIndex);
                    ((Action) adapter.listener).apply(Integer.valueOf(adapter.selectedIndex));
                }
                return;
            }
        }
    }
}
