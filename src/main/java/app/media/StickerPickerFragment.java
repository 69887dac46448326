/*
 * Bottom-sheet picker that keeps one shared mixed-type item list, which a MultiTypeAdapter renders
 * in a 24-span grid. onCreate reads the height and two flags from the arguments, and onCreateView
 * builds the layout in code. onViewCreated sets up the grid, loads either the emoji-pack options
 * or the main menu, then attaches the adapter. Each loader clears the list, refills it and
 * notifies the adapter itself, because clearItems never notifies. isActive is true from
 * onViewCreated until onDestroyView.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import V.gtu;

public final class StickerPickerFragment extends BottomSheetDialogFragmentBase {
    public static boolean isActive = false;
    /**
     * Raw list holding PlaceholderItem, StickerMenuOption, PackHeader, StickerOption,
     * Unit.INSTANCE and StickerFile entries; its contents depend on which loader ran last.
     */
    public final ArrayList items = new ArrayList();
    public final app.media.MultiTypeAdapter adapter = new app.media.MultiTypeAdapter(this, 3);
    public GridLayoutManager layoutManager;
    /**
     * True after loadMenuItems and false after loadEmojiPacks; loadStickerFiles leaves it
     * unchanged.
     */
    public boolean showMainMenu;
    /**
     * Read from argument AA. getPeekHeightDp compares it with pixel values, and zero or less
     * counts as unset.
     */
    public int savedHeight;
    public RecyclerView recyclerView;
    /**
     * Stays -1 until loadEmojiPacks, which sets it to the first IconItem's iconId, or to -1 again
     * when there is none.
     */
    public int selectedItemIndex = -1;
    public boolean showEmojiPacks;
    public boolean showRecent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Builds the sheet without XML: a container with a top-rounded background, holding a
        // handle view and a RecyclerView constrained below it.
        Context context = inflater.getContext();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(R.id.container);
        float dpToPx = AndroidCompat.dpToPx(15.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Only the top corners are rounded
        gradientDrawable.setCornerRadii(new float[]{dpToPx, dpToPx, dpToPx, dpToPx, 0.0f, 0.0f, 0.0f, 0.0f});
        gradientDrawable.setColor(ActivityWaitKt.getSheetBackgroundColor());
        constraintLayout.setBackground(gradientDrawable);
        constraintLayout.setLayoutParams(new gtu(-1, -1));
        View handleView = ActivityWaitKt.createHandleView(context);
        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setId(R.id.recyclerView);
        // Direction 1 is View.LAYOUT_DIRECTION_RTL, so grid rows fill from right to left.
        recyclerView.setLayoutDirection(1);
        recyclerView.setMinimumHeight(AndroidCompat.dpToPxInt(210));
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 0, 0, AndroidCompat.dpToPxInt(20));
        gtu layoutParams = new gtu(-1, 0);
        layoutParams.C = handleView.getId();
        layoutParams.gB = 1.0f;
        layoutParams.setMargins(0, AndroidCompat.dpToPxInt(8), 0, 0);
        recyclerView.setLayoutParams(layoutParams);
        constraintLayout.addView(recyclerView);
        constraintLayout.addView(handleView);
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // From API 33, back presses go through the dialog's dispatcher to a Releaser tied to the
        // view lifecycle. Below 33, onCreateDialog installs a key listener instead.
        if (Build.VERSION.SDK_INT >= 33) {
            Dialog dialog = getDialog();
            SheetDialog bottomSheetDialog = dialog instanceof SheetDialog ? (SheetDialog)dialog : null;
            if (bottomSheetDialog != null) {
                androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                Releaser releaser = new Releaser(2, this);
                bottomSheetDialog.getOnBackPressedDispatcher().addCallback(owner, releaser);
            }
        }
        isActive = true;
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(null);
        // The grid has 24 spans, vertical orientation (1) and no reversal; SampleSizer decides how
        // many of the 24 spans each entry takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(null, 24, 1, false);
        gridLayoutManager.setSpanSizeLookup(new SampleSizer(1, this));
        // This is stored before any loader runs, because clearItems scrolls it when the list
        // already holds entries.
        layoutManager = gridLayoutManager;
        recyclerView.setLayoutManager(gridLayoutManager);
        if (showEmojiPacks) {
            loadEmojiPacks();
        } else {
            loadMenuItems();
        }
        recyclerView.setAdapter(adapter);
    }

     /**
      * Rebuilds the main menu as category buttons followed by twelve PackHeader rows. With
      * showRecent false the order is PlaceholderItem, five buttons, PlaceholderItem, then the
      * headers. With showRecent true it is five buttons, the Added button with id 2, then the
      * headers.
      */
     public void loadMenuItems() {
        showMainMenu = true;
        clearItems();

        if(!showRecent) {
            items.add(new PlaceholderItem());
        }
        // Main category buttons
         items.add(new StickerMenuOption(0, R.string.from_gallery, R.drawable.ic_stcker_image_white));
         items.add(new StickerMenuOption(1, R.string.emoji, R.drawable.ic_stcker_emoji_white));
         items.add(new StickerMenuOption(4, R.string.shape, R.drawable.ic_shape_white));
         items.add(new StickerMenuOption(5, R.string.border, R.drawable.ic_sticker_border_white));
         items.add(new StickerMenuOption(3, R.string.watermark, R.drawable.ic_sticker_watermark));
         if(showRecent) {
             items.add(new StickerMenuOption(2, R.string.added, R.drawable.ic_stcker_recent_white));
         }else {
             items.add(new PlaceholderItem());
         }
        // Sticker categories
        items.add(new PackHeader(1, R.string.emoji, 0, new AspectRatioEntry(1.0f,
                1, null)));
        items.add(new PackHeader(3, R.string.love, 0, new AspectRatioEntry(1.0f,
                26, null)));
        items.add(new PackHeader(7, R.string.other, 0, new AspectRatioEntry(1.0f,
                58, null)));
        items.add(new PackHeader(4, R.string.celebration, 0, new AspectRatioEntry(1.0f,
                225, null)));
        items.add(new PackHeader(14, R.string.animal, 0, new AspectRatioEntry(1.0f,
                317, null)));
        items.add(new PackHeader(5, R.string.music, 0, new AspectRatioEntry(1.0f,
                66, null)));
        items.add(new PackHeader(10, R.string.pack_2, 0, new AspectRatioEntry(1.0f,
                90, null)));
        items.add(new PackHeader(6, R.string.pack_1, 1, new AspectRatioEntry(1.0f,
                102, null)));
        items.add(new PackHeader(0, R.string.number, 0, new AspectRatioEntry(1.0f,
                17, null)));
        items.add(new PackHeader(2, R.string.weather, 0, new AspectRatioEntry(1.0f,
                109, null)));
        items.add(new PackHeader(15, 0, 4, new AspectRatioEntry(1.0f,
                376, null)));
        items.add(new PackHeader(16, 0, 5, new AspectRatioEntry(1.0f,
                 386, null)));

        adapter.notifyDataSetChanged();
    }

     /**
      * Fills the list with grouped StickerOption rows and records the first IconItem's icon. It
      * returns early, leaving the list and showMainMenu untouched, when the host is not a
      * VideoEditorActivity.
      */
     public void loadEmojiPacks() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        VideoEditorActivity vActivity = null;
        if (activity instanceof VideoEditorActivity) {
            vActivity = (VideoEditorActivity) activity;
        }
        if(vActivity == null) {
            return;
        }
        showMainMenu = false;
        clearItems();

        // Icon id of the first icon overlay in the project
        int firstIconId = -1;
        // Scans the overlays in list order and stops at the first IconItem, so any later IconItem
        // is ignored.
        for (Object item : vActivity.getProject().overlays) {
            Overlay overlay = (Overlay) item;
            if (overlay instanceof IconItem) {
                firstIconId = ((IconItem) overlay).iconId;
                break;
            }
        }
        selectedItemIndex = firstIconId;
        // The first group uses weight 0.6 in black. Unit.INSTANCE entries sit between the groups.
        items.add(new StickerOption(0.6f, 17, Color.BLACK));
        items.add(new StickerOption(0.6f, 18, Color.BLACK));
        items.add(new StickerOption(0.6f, 19, Color.BLACK));
        items.add(Unit.INSTANCE);

        // The rest use weight 1: ids 0, 15 and 16, then 1–4, 5–7, 8–10 and 11–13, all in white and
        // each group followed by Unit.INSTANCE; id 14 comes last, in black.
        items.add(new StickerOption(0, Color.WHITE));
        items.add(new StickerOption(15, Color.WHITE));
        items.add(new StickerOption(16, Color.WHITE));
        items.add(Unit.INSTANCE);
        items.add(new StickerOption(1, Color.WHITE));
        items.add(new StickerOption(2, Color.WHITE));
        items.add(new StickerOption(3, Color.WHITE));
        items.add(new StickerOption(4, Color.WHITE));
        items.add(Unit.INSTANCE);
        items.add(new StickerOption(5, Color.WHITE));
        items.add(new StickerOption(6, Color.WHITE));
        items.add(new StickerOption(7, Color.WHITE));
        items.add(Unit.INSTANCE);
        items.add(new StickerOption(8, Color.WHITE));
        items.add(new StickerOption(9, Color.WHITE));
        items.add(new StickerOption(10, Color.WHITE));
        items.add(Unit.INSTANCE);
        items.add(new StickerOption(11, Color.WHITE));
        items.add(new StickerOption(12, Color.WHITE));
        items.add(new StickerOption(13, Color.WHITE));
        items.add(Unit.INSTANCE);
        items.add(new StickerOption(14, Color.BLACK));

        adapter.notifyDataSetChanged();
    }

    /**
     * Shows one StickerFile(null) entry and refreshes at once. It then appends a StickerFile for
     * each entry of the wm folder in the app's files directory and refreshes again.
     */
    public void loadStickerFiles() {
        Context context = requireContext();
        if (context == null || isRemoving()) return;

        clearItems();
        items.add(new StickerFile(null));
        adapter.notifyDataSetChanged();

        File stickerDir = new File(context.getFilesDir(), "wm");
        // A missing folder, a plain file with that name or a null listFiles result leaves only the
        // null entry.
        if (stickerDir.exists() && stickerDir.isDirectory()) {
            File[] files = stickerDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    items.add(new StickerFile(file));
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; each caller does that after refilling. An empty list returns
     * early without touching layoutManager.
     */
    public void clearItems() {
        if (items.size() == 0) return;
        items.clear();
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        isActive = false;
        super.onDestroyView();
    }

    /**
     * Returns pixels: the smaller of 475dp and either three quarters of savedHeight or, when
     * savedHeight is not positive, 500dp. At density 3, savedHeight 1600 gives 1200, which is
     * under the 1425 cap. When savedHeight is unset the result is always 475dp.
     */
    @Override
    public int getPeekHeightDp() {
        int maxAllowed = AndroidCompat.dpToPxInt(475);
        int screenBased = savedHeight > 0 ? (savedHeight * 3 / 4) : AndroidCompat.dpToPxInt(500);
        return Math.min(maxAllowed, screenBased);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, savedHeight stays 0 and both flags stay false, so the main menu with
        // placeholders is shown.
        Bundle args = getArguments();
        if(args != null) {
            savedHeight = args.getInt("AA", 0);
            showRecent = args.getBoolean("AB", false);
            showEmojiPacks = args.getBoolean("AC", false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // From API 33 the back callback registered in onViewCreated handles back, so the key
        // listener is set only on older versions.
        if (Build.VERSION.SDK_INT >= 33) {
            return dialog;
        }
        dialog.setOnKeyListener(new DialogKeyListener(0, this));
        return dialog;
    }
}
