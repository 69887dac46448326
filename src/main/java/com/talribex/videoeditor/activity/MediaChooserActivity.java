/*
 * Lets the user pick videos, images or both from device storage and returns the picks to the
 * caller. onCreate builds the whole view tree in code. It then reads the media type, selection
 * limit, preview flag and an optional output name from the launching intent, wires the grid and,
 * in multi-select mode, a selection strip, and calls loadMedia. loadMedia either starts the load
 * or, when access is missing, starts an access request; the permission callback retries it without
 * requesting again. returnResult puts the chosen list and the output name in the result, and
 * onDestroy deletes the output file only when this screen generated the name and no result was
 * returned.
 */
package com.talribex.videoeditor.activity;

import app.media.ActionDispatcher2;
import common.ActivityListener;
import app.media.AppUtils;
import app.media.BaseActivity;
import app.media.ChooserInitTask;
import common.ClickListener;
import app.media.MiscUtils;
import app.media.ConstraintParams;
import app.media.CoordinatorLayoutParams;
import app.media.DensityUtil;
import app.media.FileUtils;
import app.media.InsetsSupport;
import common.LoadingRenderer;
import app.media.LoadingView;
import app.media.MediaHelper;
import app.media.MediaListLoader2;
import app.media.MediaThumbnailAdapter;
import app.media.ObjectsUtil;
import app.media.PlaceholderSource;
import app.media.PreviewSurface;
import app.media.RecyclerTouchHelper;
import app.media.ResultContract;
import app.media.ResultLauncher;
import app.media.StrokedCardView;
import app.media.TouchHelperCallback;
import app.media.VideoMediaHelper;
import app.media.ViewSupport;
import app.media.WebViewAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Media picker activity for choosing images or videos.
 *
 * <p>Supports single or multiple selection, permission handling and an optional temporary output
 * name that is returned with the result.
 */
public final class MediaChooserActivity extends BaseActivity {

  public static final int DEFAULT_FLAG = 0;

  public PlaceholderSource mediaAdapter;
  public List mediaItems;
  public MediaThumbnailAdapter selectionAdapter;
  /**
   * Emptied at the start of each load in loadMedia, so a reload starts from an empty list.
   */
  public final ArrayList loadedMedia = new ArrayList<>();
  /**
   * 0 selects videos, 1 images and any other value both; the same test drives the access checks,
   * the permission list and the title.
   */
  public int mediaType;
  /**
   * Taken from intent extra AD or generated by getTempFileName; when set, it is returned under
   * result extra AC.
   */
  public String tempFileName;
  /**
   * Read from intent extra AC; 1 means single selection, and any other value turns on the
   * selection strip, the done button listener and the multi-select grid adapter.
   */
  public int selectionLimit = 1;
  public boolean allowPreview;
  public int lastSelectedIndex = -1;
  /**
   * True only when getTempFileName made the name, so a name supplied by the caller never leads to
   * deletion in onDestroy.
   */
  public boolean tempFileCreated;
  /**
   * Set by returnResult before finish, so onDestroy keeps the output file.
   */
  public boolean resultSet;
  public ResultLauncher pickerLauncher;
  public ResultLauncher galleryLauncher;

  public ConstraintLayout rootLayout;
  public TextView folderLabel;
  public TextView emptyView;
  public RecyclerView mediaGrid;
  public View loadingView;
  public View partialAccessBanner;
  public MaterialButton manageButton;
  public RecyclerView selectionList;
  public ImageView doneButton;

  /** Returns the temporary output name, creating one if needed. */
  public final String getTempFileName() {
    // A name from the intent is kept as it is and only a missing one is generated; for example, a
    // clock reading of 12345 ms gives P12345, and the flag marks the name as owned by this screen.
    if (tempFileName == null) {
      long timeInMillis = Calendar.getInstance().getTimeInMillis();
      tempFileName = "P" + timeInMillis;
      tempFileCreated = true;
    }
    return tempFileName;
  }

  /** Shows the selection bar with animation. */
  public final void showSelectionBar() {
    // The done button starts 200dp down and hideSelectionBar moves it 300dp down, so a zero
    // translation means an earlier show already ran.
    if (doneButton.getTranslationY() == 0) return; // already visible
    // The strip becomes visible before it fades from alpha 0, set in onCreate, to 1 while the
    // button slides up, both over 150 ms.
    selectionList.setVisibility(View.VISIBLE);
    doneButton
        .animate()
        .setDuration(150)
        .translationY(0)
        .start();
    selectionList
        .animate()
        .setDuration(150)
        .alpha(1f)
        .start();
  }

  /**
   * Loads media from the device if access is granted; otherwise optionally starts the access
   * request.
   */
  public final void loadMedia(boolean requestAccess) {
    // Either full media permission or a user-selected partial grant counts as access; the flags
    // ask for images unless the type is video-only and for videos unless it is image-only.
    boolean hasAccess =
        MediaHelper.hasStoragePermission(this, mediaType != 0, mediaType != 1)
            || MediaHelper.hasVisualUserSelected(this, mediaType != 0, mediaType != 1);

    if (!hasAccess) {
      // Only the call from onCreate passes true; the permission callback passes false, so a
      // refused request is not raised again in a loop.
      if (requestAccess)
        ObjectsUtil.launch(
            this,
            null,
            new ChooserInitTask(this, null),
            3);
      return;
    }
    // The spinner replaces the grid and the empty message while loading, and the label goes back
    // to the All folder.
    loadingView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    mediaGrid.setVisibility(View.GONE);
    folderLabel.setText(R.string.all);
    // Cleared before the loader starts, so a reload does not append to an earlier list.
    loadedMedia.clear();
    ObjectsUtil.launch(
        this,
        null,
        new MediaListLoader2(this, null),
        3);
  }

  /** Requests appropriate media permissions based on type and SDK version. */
  public final void requestMediaPermissions() {
    // Type 0 gives video only, type 1 image only, and anything else both.
    boolean hasImage = mediaType != 0;
    boolean hasVideo = mediaType != 1;

    String[] perms;
    // Below Android 13 the legacy storage pair is requested whatever the type, and on 13 both
    // media permissions are requested. From 14 only the ones the type needs are requested; for
    // example, type 1 asks just for READ_MEDIA_IMAGES.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      perms =
          new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
          };
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      perms =
          new String[] {
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
          };
    } else {
      perms =
          hasVideo && hasImage
              ? new String[] {
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES
              }
              : hasVideo
                  ? new String[] {Manifest.permission.READ_MEDIA_VIDEO}
                  : new String[] {Manifest.permission.READ_MEDIA_IMAGES};
    }

    // Request code 100 is the one onRequestPermissionsResult checks before it reloads.
    DensityUtil.requestPermissionsCompat(this, perms, 100);
  }

  /** Returns selected media via result intent with optional temp file name. */
  public final void returnResult(ArrayList arrayList) {
    // Set first so that onDestroy, which runs after finish, keeps the output file.
    resultSet = true;
    Intent intent = new Intent();
    // The result reuses keys AB and AC with other meanings than in the launching intent: AB
    // carries the selected list and AC the output name.
    intent.putExtra("AB", arrayList);
    if (tempFileName != null) {
      intent.putExtra("AC", tempFileName);
    }
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /** Hides the selection bar with animation. */
  public final void hideSelectionBar() {
    // The strip is hidden at once while the fade runs, and the button slides 300dp down, leaving
    // the non-zero translation that showSelectionBar checks.
    selectionList.setVisibility(View.GONE);
    doneButton
        .animate()
        .setDuration(150)
        .translationY(DensityUtil.dpToPx(300))
        .start();
    selectionList
        .animate()
        .setDuration(150)
        .alpha(0f)
        .start();
  }

  /**
   * Main Activity lifecycle: sets up media grid, selection list, partial access banner, and
   * activity launchers.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Each view gets a fixed id before it is added, so the findViewById calls after setContentView
    // can find them.
    ConstraintLayout root = new ConstraintLayout(this);
    root.setId(R.id.content);
    root.setBackgroundColor(-15064799);
    CoordinatorLayoutParams rootParams = new CoordinatorLayoutParams(
        -1,
        -1);
    rootParams.setBehavior(new com.google.android.material.appbar.AppBarLayout.ScrollingViewBehavior());
    root.setLayoutParams(rootParams);
    CoordinatorLayout coordinator = new CoordinatorLayout(
        this, null);
    coordinator.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    View toolbar = MiscUtils.createToolbar(this);
    toolbar.setId(R.id.toolbar);
    toolbar.setLayoutParams(new ConstraintParams(-1, -2));
    // Starts GONE; the grid's top is constrained to the banner's bottom.
    final StrokedCardView banner = new StrokedCardView(this);
    banner.setId(R.id.view1);
    banner.setCardElevation(DensityUtil.dpToPx(8));
    banner.setRadius(DensityUtil.dpToPx(8));
    banner.setStrokeWidth(DensityUtil.dpToPxInt(1));
    banner.setStrokeColor(-13484739);
    banner.setCardBackgroundColor(-14538198);
    banner.setVisibility(View.GONE);
    ConstraintParams bannerParams = new ConstraintParams(-1, -2);
    bannerParams.topToBottom = toolbar.getId();
    bannerParams.startToStart = 0;
    bannerParams.endToEnd = 0;
    int bannerMargin = DensityUtil.dpToPxInt(8);
    bannerParams.setMargins(bannerMargin, bannerMargin, bannerMargin, bannerMargin);
    banner.setLayoutParams(bannerParams);
    LinearLayout bannerRow = new LinearLayout(this);
    bannerRow.setOrientation(LinearLayout.HORIZONTAL);
    bannerRow.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    TextView bannerText = new TextView(this);
    bannerText.setText(R.string.partial_access_desc);
    bannerText.setTextSize(12);
    bannerText.setTypeface(AppUtils.getIranYekanTypeface(this, 0));
    LinearLayout.LayoutParams bannerTextParams = new LinearLayout.LayoutParams(0, -2);
    bannerTextParams.weight = 1;
    int textMargin = DensityUtil.dpToPxInt(12);
    bannerTextParams.setMargins(textMargin, 0, textMargin, 0);
    bannerText.setLayoutParams(bannerTextParams);
    bannerRow.addView(bannerText);
    MaterialButton button = new MaterialButton(this, null);
    button.setTextColor(-2039584);
    button.setTypeface(AppUtils.getIranYekanTypeface(this, 2));
    button.setMaxLines(1);
    button.setTextSize(15);
    button.setIconSize(DensityUtil.dpToPxInt(12));
    button.setMinHeight(0);
    button.setLetterSpacing(0.05f);
    button.setIconTint(ColorStateList.valueOf(-4342339));
    button.setIconPadding(DensityUtil.dpToPxInt(5));
    button.setCornerRadius(DensityUtil.dpToPxInt(8));
    button.setStrokeWidth(DensityUtil.dpToPxInt(1));
    button.setStrokeColor(ColorStateList.valueOf(DensityUtil.withAlphaInt(-2039584, 100)));
    button.setGravity(17);
    int buttonPadding = DensityUtil.dpToPxInt(12);
    button.setPadding(buttonPadding, 0, buttonPadding, 0);
    button.setId(R.id.button1);
    button.setText(R.string.manage);
    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
    int buttonMargin = DensityUtil.dpToPxInt(8);
    buttonParams.setMargins(buttonMargin, 0, buttonMargin, 0);
    button.setLayoutParams(buttonParams);
    bannerRow.addView(button);
    banner.addView(bannerRow);
    // One 48dp value sets both the bottom bar height and the square folder icon, so the icon fills
    // the bar's height.
    int barHeight = DensityUtil.dpToPxInt(48);
    View bottomBar = new View(this);
    bottomBar.setId(R.id.view);
    bottomBar.setBackgroundColor(-13484739);
    ConstraintParams barParams = new ConstraintParams(-1, barHeight);
    barParams.bottomToBottom = 0;
    bottomBar.setLayoutParams(barParams);
    View divider = new View(this);
    divider.setId(R.id.divider);
    // Pinned to the bar's top edge and added last, so it draws over the bar.
    divider.setBackgroundColor(Color.argb(0x1E, 255, 255, 255));
    final ConstraintParams dividerParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(1));
    dividerParams.topToTop = bottomBar.getId();
    divider.setLayoutParams(dividerParams);
    PreviewSurface anchor = new PreviewSurface(this);
    anchor.setId(View.generateViewId());
    // A vertical guideline at half the width. The folder text ends at its start, so the label
    // spans from the start edge to the middle.
    ConstraintParams anchorParams = new ConstraintParams(1, 1);
    anchorParams.bottomToBottom = bottomBar.getId();
    anchorParams.endToEnd = 0;
    anchorParams.startToStart = 0;
    anchorParams.guidePercent = 0.5f;
    anchorParams.orientation = 1;
    anchor.setLayoutParams(anchorParams);
    ImageView folderIcon = new ImageView(this);
    folderIcon.setId(R.id.imageView);
    int iconPadding = DensityUtil.dpToPxInt(16);
    folderIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    folderIcon.setImageResource(R.drawable.ic_media_folder);
    ConstraintParams iconParams = new ConstraintParams(barHeight, barHeight);
    iconParams.bottomToBottom = bottomBar.getId();
    iconParams.startToStart = 0;
    folderIcon.setLayoutParams(iconParams);
    TextView folderText = new TextView(this);
    folderText.setId(R.id.textView);
    folderText.setText(R.string.all);
    folderText.setTypeface(AppUtils.getIranYekanTypeface(this, 2));
    folderText.setTextSize(2, 16);
    folderText.setTextColor(-2039584);
    folderText.setSingleLine();
    folderText.setPadding(0, 0, DensityUtil.dpToPxInt(56), 0);
    folderText.setGravity(21);
    folderText.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
    ConstraintParams folderTextParams = new ConstraintParams(0, 0);
    folderTextParams.topToTop = folderIcon.getId();
    folderTextParams.bottomToBottom = folderIcon.getId();
    folderTextParams.startToStart = 0;
    folderTextParams.endToStart = anchor.getId();
    folderTextParams.horizontalWeight = 1.0f;
    folderTextParams.verticalWeight = 1.0f;
    folderText.setLayoutParams(folderTextParams);
    RecyclerView grid = new RecyclerView(this, null);
    grid.setId(R.id.recyclerView);
    grid.setVisibility(View.GONE);
    grid.setClipToPadding(false);
    // Four columns. The grid's bottom is tied to the bar's bottom, so the bar overlaps the grid's
    // lower edge. The bottom padding set later, with clipToPadding off, keeps the last rows
    // reachable.
    grid.setLayoutManager(new GridLayoutManager(this, 4));
    grid.setBackgroundColor(-15064799);
    ConstraintParams gridParams = new ConstraintParams(-1, 0);
    gridParams.topToBottom = banner.getId();
    gridParams.bottomToBottom = bottomBar.getId();
    gridParams.verticalWeight = 1.0f;
    grid.setLayoutParams(gridParams);
    LoadingView progress = new LoadingView(this);
    progress.setId(R.id.progressView);
    LoadingRenderer renderer = new LoadingRenderer(this);
    renderer.startColor = renderer.startColor;
    renderer.endColor = renderer.endColor;
    renderer.strokeWidth = renderer.strokeWidth;
    renderer.centerX = renderer.centerX;
    renderer.padding = renderer.padding;
    renderer.strokeCount = 3;
    renderer.tint = -1;
    renderer.duration = 2000;
    renderer.setup();
    renderer.start();
    progress.setLoadingRenderer(renderer);
    ConstraintParams progressParams = new ConstraintParams(DensityUtil.dpToPxInt(102), -2);
    progressParams.startToStart = 0;
    progressParams.endToEnd = 0;
    progressParams.topToTop = 0;
    progressParams.bottomToBottom = 0;
    progress.setLayoutParams(progressParams);
    TextView emptyText = new TextView(this);
    emptyText.setId(R.id.textView1);
    emptyText.setTypeface(AppUtils.getIranYekanTypeface(this, 0));
    emptyText.setTextSize(14);
    emptyText.setTextColor(-2892066);
    emptyText.setText(R.string.no_item_found);
    emptyText.setVisibility(View.GONE);
    ConstraintParams emptyParams = new ConstraintParams(-2, -2);
    emptyParams.startToStart = 0;
    emptyParams.endToEnd = 0;
    emptyParams.topToTop = 0;
    emptyParams.bottomToBottom = 0;
    emptyText.setLayoutParams(emptyParams);
    RecyclerView selection = new RecyclerView(this, null);
    selection.setId(R.id.recyclerView2);
    selection.setBackgroundColor(-13484739);
    selection.setClipToPadding(false);
    // Starts transparent and is faded in by showSelectionBar.
    selection.setAlpha(0f);
    selection.setNestedScrollingEnabled(false);
    // The 72dp end padding, equal to the strip's height, leaves room at the end of the strip; the
    // done button is pinned to the right and centred vertically on the strip.
    selection.setPaddingRelative(0, 0, DensityUtil.dpToPxInt(72), 0);
    ConstraintParams selectionParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(72));
    selectionParams.bottomToTop = bottomBar.getId();
    selection.setLayoutParams(selectionParams);
    int fabSize = DensityUtil.dpToPxInt(40);
    ImageView fab = MiscUtils.createRoundedIcon(this);
    fab.setId(R.id.fab);
    // Starts 200dp below its place, so showSelectionBar's zero-translation check treats it as
    // hidden.
    fab.setTranslationY(DensityUtil.dpToPx(200));
    fab.setImageResource(R.drawable.ic_fab_done);
    ConstraintParams fabParams = new ConstraintParams(fabSize, fabSize);
    fabParams.rightToRight = 0;
    fabParams.bottomToBottom = selection.getId();
    fabParams.topToTop = selection.getId();
    fabParams.setMarginEnd(DensityUtil.dpToPxInt(12));
    fab.setLayoutParams(fabParams);
    // Children draw in the order they are added, so the later bar, strip, button and divider draw
    // over the grid.
    root.addView(toolbar);
    root.addView(banner);
    root.addView(progress);
    root.addView(emptyText);
    root.addView(anchor);
    root.addView(grid);
    root.addView(bottomBar);
    root.addView(folderIcon);
    root.addView(folderText);
    root.addView(selection);
    root.addView(fab);
    root.addView(divider);
    coordinator.addView(root);
    setContentView(coordinator);

    // These lookups only work after setContentView, using the ids set above.
    rootLayout = findViewById(R.id.content);
    folderLabel = findViewById(R.id.textView);
    emptyView = findViewById(R.id.textView1);
    mediaGrid = findViewById(R.id.recyclerView);
    loadingView = findViewById(R.id.progressView);
    partialAccessBanner = findViewById(R.id.view1);
    manageButton = findViewById(R.id.button1);
    selectionList = findViewById(R.id.recyclerView2);
    doneButton = findViewById(R.id.fab);

    ActivityListener insetsListener = new ActivityListener(this, 2);
    WeakHashMap viewMap = ViewSupport.viewMap;
    InsetsSupport.setInsetsListener(rootLayout, insetsListener);

    Intent intent = getIntent();
    // Each default is the field's starting value: type 0 (video), limit 1 (single) and no preview.
    // AD gives null when it is absent.
    mediaType = intent.getIntExtra("AB", mediaType);
    selectionLimit = intent.getIntExtra("AC", selectionLimit);
    allowPreview = intent.getBooleanExtra("AF", allowPreview);
    tempFileName = intent.getStringExtra("AD");

    // tvTitle and ivBack are not created in this method, so they must exist in the view tree;
    // otherwise the calls on them throw NullPointerException.
    TextView tvTitle = findViewById(R.id.tvTitle);
    int titleRes;
    if (mediaType == 0) {
      titleRes = selectionLimit == 1 ? R.string.choose_video : R.string.choose_multiple_video;
    } else if (mediaType == 1) {
      titleRes = selectionLimit == 1 ? R.string.choose_image : R.string.choose_multiple_image;
    } else {
      titleRes = R.string.choose_items;
    }
    tvTitle.setText(titleRes);
    int p = DensityUtil.dpToPxInt(8);
    // Leave room for the bottom bar and, in multi-select mode, the selection list.
    int bottomExtra = DensityUtil.dpToPxInt(48) + (selectionLimit == 1 ? 0 : DensityUtil.dpToPxInt(72));
    // For example, single select gives 48dp of bottom padding and multi-select gives 48 + 72 =
    // 120dp.
    mediaGrid.setPadding(p, p, p, bottomExtra);

    // Only multi-select builds the strip adapter, attaches the touch helper and gives the done
    // button a listener; in single mode the button gets no listener and the strip stays GONE.
    if (selectionLimit != 1) {

      selectionList.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
      selectionAdapter = new MediaThumbnailAdapter(this, new WebViewAdapter(12, this));
      RecyclerTouchHelper itemTouchHelper =
          new RecyclerTouchHelper(new TouchHelperCallback(selectionAdapter, true));
      itemTouchHelper.attachToRecyclerView(selectionList);
      selectionList.setAdapter(selectionAdapter);
      // Kept GONE until showSelectionBar runs, even though the adapter is already attached.
      selectionList.setVisibility(View.GONE);

      doneButton.setOnClickListener(new ClickListener(this, 0));
    } else {
      selectionList.setVisibility(View.GONE);
    }

    // The grid adapter is told whether multi-select is on, using the same limit test.
    mediaAdapter =
        new PlaceholderSource(this, selectionLimit != 1, new ActionDispatcher2(4, this));
    mediaGrid.setAdapter(mediaAdapter);
    // Passing true lets this first load start an access request when access is missing.
    loadMedia(true);

    findViewById(R.id.ivBack).setOnClickListener(new ClickListener(this, 1));

    manageButton.setOnClickListener(new ClickListener(this, 2));

    // Both launchers are registered during onCreate because AndroidX requires
    // registerForActivityResult to be called before the activity is started.
    ResultContract contract = new ResultContract(1);
    pickerLauncher =
        (ResultLauncher) registerForActivityResult(new ActivityListener(this, 1), contract);

    ResultContract galleryContract = new ResultContract(1);
    galleryLauncher =
        (ResultLauncher) registerForActivityResult(new ActivityListener(this, 0), galleryContract);
  }

  /** Deletes the temp file on destroy if it was created here and no result was returned. */
  @Override
  public final void onDestroy() {
    // Deletes only a name this screen generated, and only when no result went back; the file is
    // looked up in the video directory from VideoMediaHelper.
    if (tempFileCreated && !resultSet && tempFileName != null) {
      File videoDir = VideoMediaHelper.INSTANCE.getVideoDir(this.getApplicationContext());
      File file = new File(videoDir, tempFileName);
      FileUtils.delete(file);
    }
    super.onDestroy();
  }

  /** Reloads media after the storage permission request. */
  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passing false stops loadMedia from starting another access request if the user declined.
    if (requestCode == 100) {
      loadMedia(false);
    }
  }
}
