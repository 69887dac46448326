/*
 * Builds a tabbed style editor for the overlay currently selected in an EditorActivity: a row of
 * tab labels from the layout, plus a ConstraintLayout that is refilled with controls each time a
 * tab is chosen. onCreateView creates the root container and registers an activity-result
 * launcher. onViewCreated then picks one of three tab sets from the selected overlay's type,
 * relabels or hides the tabs and selects tab 0. selectTab removes every root child after the first
 * and adds the controls for the chosen tab and style type. The setters write a picked value into
 * the selected ShadowStyle or BaseParcelable and push it to the first child of that overlay's
 * timeline view, so they rely on the editor's selection still being the item the tabs were built
 * for.
 */
package app.media;

import androidx.activity.result.ActivityResultLauncher;
import V.gtu;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.StoryStickerActivity;

import java.util.ArrayList;

/**
 * Tab state lives in tabViews and selectedTab, and the controls of the current tab live in
 * rootLayout. Every tab builder and setter reads the selection from the hosting EditorActivity on
 * each call rather than caching the overlay.
 */
public final class FilePicker extends EditorFragmentBase {
   /**
    * Created in onCreateView. Its first child stays across tab switches, and every control built
    * by selectTab or the add helpers is appended after it.
    */
   public ConstraintLayout rootLayout;
   /**
    * 0 when the selection is a ShadowStyle, 2 for an IconItem, 1 for anything else. It decides
    * both the tab labels and which branch of selectTab builds controls.
    */
   public int styleType;
   /**
    * Its id is used in the layout params of many tab controls, so it has to be assigned before the
    * first selectTab call.
    */
   public HorizontalScrollView scrollView;
   /**
    * Holds the launcher registered in onCreateView with a ComponentDispatcher and a
    * ResultContract.
    */
   public ActivityResultLauncher listAdapter;
   /**
    * One entry per child of mContainer, in child order, so the index of an entry is the tab number
    * handed to selectTab.
    */
   public final ArrayList tabViews = new ArrayList<>();
   /**
    * -1 means no tab is highlighted yet. The first selectTab call then has no previous tab to
    * restyle, and it does not return early for tab 0.
    */
   public int selectedTab = -1;

   /**
    * Returns the selected overlay as a ShadowStyle, or null for any other selection, including no
    * selection, since instanceof is false for null. Callers below that read fields of the result
    * need a ShadowStyle to be selected.
    */
   public static ShadowStyle getStyle(EditorActivity editor) {
      Overlay item = editor.getSelectedItem();
      if (item instanceof ShadowStyle) {
         return (ShadowStyle) item;
      }
      return null;
   }

   /**
    * Wires the tab row to the selected overlay and shows the first tab. The order matters:
    * scrollView and tabViews must be filled before selectTab(0) runs at the end.
    */
   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // Found first because the tab builders refer to scrollView's id when they lay out their
      // controls.
      this.scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollView);

      EditorActivity editor = this.getEditorFragment();
      Overlay item = editor.getSelectedItem();

      // First tab index to hide for non-text overlays. An IconItem keeps it at 2, so tabs 0 and 1
      // stay and 2 through 10 are hidden. Other non-text overlays raise it to 4 below, which hides
      // 4 through 10.
      int firstHidden = 2;
      // Traced: a ShadowStyle gives 0, an IconItem gives 2, and any other overlay or a null
      // selection gives 1.
      this.styleType = item instanceof ShadowStyle ? 0 : item instanceof IconItem ? 2 : 1;
      ViewGroup container = (LinearLayout) view.findViewById(R.id.mContainer);
      int childCount = container.getChildCount();

      // Each tab gets a click listener built with its own position and is first drawn in the
      // unselected style. selectTab later switches the style of the chosen one.
      for (int index = 0; index < childCount; ++index) {
         View child = container.getChildAt(index);
         View tab;
         // The loop needs every child of mContainer to be a TextView, because the entry is used as
         // a clickable tab straight after.
         if (child instanceof TextView) {
            tab = (TextView) child;
         } else {
            tab = null;
         }

         this.tabViews.add(tab);
         tab.setOnClickListener(new ItemClickListener2(this, index, 4));
         MediaUtils.applyButtonStyle(tab, false);
      }

      // Inside a StoryStickerActivity the position tab is hidden for text, and tab 7 hides its
      // size wheel.
      boolean isStory = editor instanceof StoryStickerActivity;
      ArrayList tabs = this.tabViews;
      // Text overlays use all eleven tabs, and indices 0 to 10 match the cases of the styleType 0
      // switch in selectTab.
      if (this.styleType == 0) {
         ((TextView) tabs.get(0)).setText(R.string.sample);
         ((TextView) tabs.get(1)).setText(R.string.font);
         ((TextView) tabs.get(2)).setText(R.string.text);
         ((TextView) tabs.get(3)).setText(R.string.background);
         ((TextView) tabs.get(4)).setText(R.string.outline);
         ((TextView) tabs.get(5)).setText(R.string.shadow);
         ((TextView) tabs.get(6)).setText(R.string.opacity);
         ((TextView) tabs.get(7)).setText(R.string.size);
         ((TextView) tabs.get(8)).setText(R.string.position);
         ((TextView) tabs.get(9)).setText(R.string.background_padding);
         ((TextView) tabs.get(10)).setText(R.string.mirror);
         // Position is tab 8, so the story editor never offers addOffsetWheels for text through
         // the tab row.
         if (isStory) {
            ((TextView) tabs.get(8)).setVisibility(View.GONE);
         }
      } else {
         ((TextView) tabs.get(0)).setText(R.string.color);
         ((TextView) tabs.get(1)).setText(R.string.opacity);
         // Plain overlays (styleType 1) get four tabs: colour, opacity, position and mirror. Icons
         // get only colour and opacity. This matches the tab 0 to 3 branches at the end of
         // selectTab.
         if (this.styleType != 2) {
            ((TextView) tabs.get(2)).setText(R.string.position);
            ((TextView) tabs.get(3)).setText(R.string.mirror);
            firstHidden = 4;
         }

         // Hides every remaining tab up to index 10, so the container must hold at least eleven
         // tabs for both branches.
         while (firstHidden < 11) {
            ((TextView) tabs.get(firstHidden)).setVisibility(View.GONE);
            ++firstHidden;
         }
      }

      // On a fresh fragment selectedTab is still -1 here, so this call highlights tab 0 and builds
      // its controls.
      this.selectTab(0);
   }

   /**
    * The root returned here is the view onViewCreated searches for scrollView and mContainer, so
    * the container built by createContainer must include both.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      this.rootLayout = ContainerFactory.createContainer(inflater.getContext(), 11);

      ResultContract callback = new ResultContract(1);
      // The launcher returned by registerForActivityResult is kept in listAdapter.
      // ComponentDispatcher gets this fragment so it can reach it when a result arrives.
      this.listAdapter = (ActivityResultLauncher) this.registerForActivityResult(new ComponentDispatcher(20, this), callback);

      return this.rootLayout;
   }

   /**
    * Stores the shadow colour and reapplies the whole shadow layer, using the style's current
    * radius, dx and dy with the new colour. This keeps the view and the model in step after every
    * pick.
    */
   public final void setShadowColor(int color) {
      EditorActivity editor = this.getEditorFragment();
      if (editor != null) {
         Overlay item = editor.getSelectedItem();
         ShadowStyle style;
         if (item instanceof ShadowStyle) {
            style = (ShadowStyle) item;
         } else {
            style = null;
         }

         // The shadow colour is kept in strokeColor, which is the fourth setShadowLayer argument
         // below.
         style.strokeColor = color;
         // Child 0 of the overlay's timeline container is the rendered view. For text it has to be
         // a ShadowTextView.
         View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
         (child instanceof ShadowTextView ? (ShadowTextView) child : null).setShadowLayer(style.radius, style.dx, style.dy, style.strokeColor);
         // A zero radius gives no visible shadow. The radius wheel is then moved to 50 with the
         // second argument true, unlike the false used when wheels are built. Under the tab 5
         // mapping, where progress is (10.01 - radius) * 10, a progress of 50 matches a radius of
         // 5.01.
         if (style.radius == 0.0F) {
            ValueDialView wheel = (ValueDialView) this.rootLayout.findViewById(R.id.wheelView);
            // The radius wheel exists only while the shadow tab is on screen. With another tab
            // open, only the colour is applied.
            if (wheel == null) {
               return;
            }

            wheel.setProgress(50.0F, true);
         }
      }
   }

   /**
    * Stores the tint on the selected BaseParcelable, then tints the rendered ImageView with
    * colorPair.color when the pair is enabled, or clears any filter when it is not.
    */
   public final void setImageTint(ColorPair colorPair) {
      EditorActivity editor = this.getEditorFragment();
      if (editor != null) {
         Overlay item = editor.getSelectedItem();
         BaseParcelable parcelable;
         if (item instanceof BaseParcelable) {
            parcelable = (BaseParcelable) item;
         } else {
            parcelable = null;
         }

         // The model is updated before the view, so a later rebuild of the view can read the same
         // choice.
         parcelable.colorPair = colorPair;
         boolean enabled = colorPair.isEnabled();
         View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
         ImageView image = null;
         if (child instanceof ImageView) {
            image = (ImageView) child;
         }

         if (enabled) {
            image.setColorFilter(colorPair.color);
            // The early return keeps the clear call below from undoing the filter that was just
            // set.
            return;
         }

         image.clearColorFilter();
      }
   }

   /**
    * Builds the single mirror control for tab 10 (text) or tab 3 (plain overlays). The editor
    * comes from getActivity here, so the host activity must be an EditorActivity.
    */
   public final void addMirrorToggle() {
      Context activity = this.getActivity();
      EditorActivity editor;
      if (activity instanceof EditorActivity) {
         editor = (EditorActivity) activity;
      } else {
         editor = null;
      }

      Overlay item = editor.getSelectedItem();
      ChildContainer container = editor.findTimelineView(editor.selectedId);
      CheckBoxView button = new CheckBoxView(editor);
      // Reuses the textView1 id for the checkbox. The controls of other tabs have been removed by
      // selectTab before this runs, so the id does not clash with them.
      button.setId(R.id.textView1);
      button.setText(R.string.mirror_hor);
      gtu params = new gtu(-2, -2);
      params.a = 0;
      params.B = 0;
      params.m = 0;
      params.D = 0;
      button.setLayoutParams(params);
      // Starts activated whenever the overlay's scaleX is anything but exactly 1.0. For example,
      // 1.0 shows it off and -1.0 shows it on.
      button.setActivated(!(item.scaleX == 1.0F));
      // The handler gets the button, the overlay and its timeline container, so one click can
      // update the toggle state, the model and the rendered view together.
      button.setOnClickListener(new ClickHandler(button, item, container, 0));
      this.rootLayout.addView(button);
   }

   /**
    * Adds a Y wheel and an X wheel, each ranging 0 to 10000. Both start at the midpoint 5000
    * rather than at a value read from the overlay. The TranslationTracker instances are told apart
    * by 0 for Y and 1 for X.
    */
   public final void addOffsetWheels() {
      Context context = this.getContext();
      // Both wheels use a 64 dp height converted to pixels for the current screen.
      int wheelHeight = AndroidCompat.dpToPxInt(64);
      ValueDialView yWheel = new ValueDialView(context);
      yWheel.setId(R.id.wheelView);
      yWheel.setTitle(this.getString(R.string.y));
      yWheel.setMinValue(0);
      yWheel.setMaxValue(10000);
      yWheel.setProgress(5000.0F, false);
      yWheel.setListener(new TranslationTracker(this, 0));
      gtu yParams = new gtu(-1, wheelHeight);
      yParams.a = 0;
      yParams.m = 0;
      yParams.D = 0;
      yWheel.setLayoutParams(yParams);
      ValueDialView xWheel = new ValueDialView(context);
      xWheel.setId(R.id.wheelView1);
      xWheel.setTitle(this.getString(R.string.x));
      xWheel.setMinValue(0);
      xWheel.setMaxValue(10000);
      xWheel.setProgress(5000.0F, false);
      // The X wheel's params refer to yWheel's id and scrollView's id, so yWheel's id must be set
      // before those params are built. yWheel is also added first.
      xWheel.setListener(new TranslationTracker(this, 1));
      gtu xParams = new gtu(-1, wheelHeight);
      xParams.y = yWheel.getId();
      xParams.C = this.scrollView.getId();
      xParams.m = 0;
      xParams.D = 0;
      xWheel.setLayoutParams(xParams);
      this.rootLayout.addView(yWheel);
      this.rootLayout.addView(xWheel);
   }

   /**
    * Stores the justification code on the selected text style and applies it to the rendered
    * ShadowTextView. Tab 2 reads the stored code back: 0 activates the centre button, 1 the right
    * button and any other value the left button.
    */
   public final void setJustifyType2(int type) {
      EditorActivity editor = this.getEditorFragment();
      // The cast keeps only the low 8 bits of type, which is enough for the small codes used by
      // the justify buttons.
      getStyle(editor).flags = (byte) type;
      View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
      ShadowTextView textView;
      if (child instanceof ShadowTextView) {
         textView = (ShadowTextView) child;
      } else {
         textView = null;
      }

      textView.setJustifyType(type);
   }

   /**
    * Applies a background colour to the selected text. It first checks the background-style list
    * that tab 3 builds under the id recyclerView2, and that check only applies when that list's
    * adapter is a StyleCodeAdapter.
    */
   public final void setOutlineColor(ColorPair fillColor) {
      RecyclerView styleList = (RecyclerView) this.rootLayout.findViewById(R.id.recyclerView2);
      RecyclerView.Adapter adapter = styleList.getAdapter();
      if (adapter instanceof StyleCodeAdapter) {
         StyleCodeAdapter codeAdapter = (StyleCodeAdapter) adapter;
         // a colour without a background style switches to the first real style
         if (((Number) codeAdapter.codes.get(codeAdapter.selected)).byteValue() == 0) {
            // The style is switched before the two notifications, so the rebound rows read the new
            // state. The old position is notified first so it loses its highlight. The assignment
            // inside the second call then moves selected to the index of code 1.
            this.setOutlineType((byte) 1);
            codeAdapter.notifyItemChanged(codeAdapter.selected);
            codeAdapter.notifyItemChanged(codeAdapter.selected = codeAdapter.codes.indexOf((byte) 1));
         }
      }

      EditorActivity editor = this.getEditorFragment();
      ShadowStyle style = getStyle(editor);
      // The colour is saved first, and setBackgroundStyle then always receives the style code and
      // colour together. A colour picked while no style is set therefore takes effect only after
      // the switch above.
      style.fillColor = fillColor;
      View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
      ShadowTextView textView = null;
      if (child instanceof ShadowTextView) {
         textView = (ShadowTextView) child;
      }

      textView.setBackgroundStyle(style.style2, style.fillColor);
   }

   /**
    * Stores the background style code and redraws with the current fillColor. Code 0 is the "no
    * background" case checked by tab 9 and by setOutlineColor.
    */
   public final void setOutlineType(byte type) {
      EditorActivity editor = this.getEditorFragment();
      ShadowStyle style = getStyle(editor);
      style.style2 = type;
      View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
      ShadowTextView textView;
      if (child instanceof ShadowTextView) {
         textView = (ShadowTextView) child;
      } else {
         textView = null;
      }

      textView.setBackgroundStyle(style.style2, style.fillColor);
   }

   /**
    * Adds a total-opacity wheel for any overlay and, for text with a background style, a second
    * wheel for background opacity. Both range 10 to 100.
    */
   public final void addOpacityWheels() {
      Context context = this.getContext();
      int wheelHeight = AndroidCompat.dpToPxInt(64);
      Overlay item = this.getEditorFragment().getSelectedItem();
      ValueDialView totalWheel = new ValueDialView(context);
      totalWheel.setId(R.id.wheelView);
      totalWheel.setTitle(this.getString(R.string.total_opacity));
      totalWheel.setMaxValue(100);
      totalWheel.setMinValue(10);
      // The stored opacity is treated as a fraction. For example, opacity 0.5 times 100 shows 50
      // on the wheel.
      float opacity = item.opacity;
      float percent = 100;
      totalWheel.setProgress(opacity * percent, false);
      totalWheel.setListener(new OpacityListener(9, this));
      gtu totalParams = new gtu(-1, wheelHeight);
      totalParams.a = 0;
      totalParams.m = 0;
      totalParams.D = 0;
      totalWheel.setLayoutParams(totalParams);
      this.rootLayout.addView(totalWheel);

      // Only text whose style2 is above 0 has a background to fade. Its wheel shows scale * 100,
      // so a scale of 0.8 reads 80. Its params refer to totalWheel's id and scrollView's id.
      if (item instanceof ShadowStyle) {
         ShadowStyle style = (ShadowStyle) item;
         if (style.style2 > 0) {
            ValueDialView backgroundWheel = new ValueDialView(context);
            backgroundWheel.setId(R.id.wheelView1);
            backgroundWheel.setTitle(this.getString(R.string.background));
            backgroundWheel.setMaxValue(100);
            backgroundWheel.setMinValue(10);
            backgroundWheel.setProgress(style.scale * percent, false);
            backgroundWheel.setListener(new FormatHolder(item, 12, this));
            gtu backgroundParams = new gtu(-1, wheelHeight);
            backgroundParams.y = totalWheel.getId();
            backgroundParams.C = this.scrollView.getId();
            backgroundParams.m = 0;
            backgroundParams.D = 0;
            backgroundWheel.setLayoutParams(backgroundParams);
            this.rootLayout.addView(backgroundWheel);
         }
      }
   }

   /**
    * Switches the visible tab. It does nothing when tab is already selected. Otherwise it moves
    * the highlight, clears the previous tab's controls and builds the new ones for the current
    * styleType. Every builder ends with a return, so exactly one set of controls is added per
    * call.
    */
   public final void selectTab(int tab) {
      int previous = this.selectedTab;
      if (previous != tab) {
         ArrayList tabs = this.tabViews;
         // Skipped on the first call, when selectedTab is still -1.
         if (previous >= 0) {
            MediaUtils.applyButtonStyle((View) tabs.get(previous), false);
         }

         MediaUtils.applyButtonStyle((View) tabs.get(tab), true);
         this.selectedTab = tab;
         // childCount is read once. Each removal at index 1 shifts the later children down. For
         // example, with 4 children the loop removes index 1 three times and leaves only child 0.
         int childCount = this.rootLayout.getChildCount();

         // keep the first child and drop the controls of the previous tab
         for (int i = 1; i < childCount; ++i) {
            this.rootLayout.removeViewAt(1);
         }

         // Text overlays: the cases follow the labels set in onViewCreated, from sample (0) to
         // mirror (10).
         if (this.styleType == 0) {
            switch (tab) {
               // Sample tab: a horizontal grid (orientation 0) with 3 spans, meaning three rows
               // that scroll sideways, filled by a ToolsAdapter whose picks go through
               // ActionDispatcher.
               case 0: {
                  Context context = this.getContext();
                  RecyclerView list = new RecyclerView(context, null);
                  list.setId(R.id.recyclerView);
                  list.setLayoutManager(new GridLayoutManager(null, 3, 0, false));
                  list.setScrollContainer(false);
                  MediaUtils.setFadingEdges(list);
                  list.setAdapter(new ToolsAdapter(new ActionDispatcher(this, 7, context)));
                  // No item animator and a fixed size, so rebinding rows after a pick does not
                  // animate or trigger a layout pass for size changes.
                  list.setItemAnimator(null);
                  list.setHasFixedSize(true);
                  gtu listParams = new gtu(-1, 0);
                  listParams.a = 0;
                  listParams.C = this.scrollView.getId();
                  listParams.gB = 1.0F;
                  listParams.setMargins(0, AndroidCompat.dpToPxInt(12), 0, 0);
                  list.setLayoutParams(listParams);
                  this.rootLayout.addView(list);
                  return;
               }
               // Font tab: a two-span horizontal grid whose PickerHost starts from the index in
               // style.alignment and the name in style.fontName. The lifecycle scope is passed in,
               // which ties the adapter's coroutine work to this fragment.
               case 1: {
                  Context activity = this.requireContext();
                  ShadowStyle style = getStyle(activity instanceof EditorActivity ? (EditorActivity) activity : null);
                  GridLayoutManager manager = new GridLayoutManager(null, 2, 0, false);
                  RecyclerView list = new RecyclerView(activity, null);
                  list.setId(R.id.recyclerView);
                  list.setClipToPadding(false);
                  list.setLayoutManager(manager);
                  gtu listParams = new gtu(-1, 0);
                  listParams.C = this.scrollView.getId();
                  listParams.a = 0;
                  listParams.gB = 1.0F;
                  list.setLayoutParams(listParams);
                  Context context = this.getContext();
                  short fontIndex = style.alignment;
                  LifecycleCoroutineScopeImpl scope = DLq.I(this);
                  String fontName = style.fontName;
                  PickerHost fontAdapter = new PickerHost(context, scope, fontIndex, new ActionDispatcher2(2, this), new ActionHandler(12, list), new ActionDispatcher4(this, 0), fontName);
                  list.setAdapter(fontAdapter);
                  // The span lookup asks the adapter for each row's span, so some entries can take
                  // both rows of the grid.
                  manager.setSpanSizeLookup(new SampleSizer(0, fontAdapter));
                  this.rootLayout.addView(list);
                  return;
               }
               // Text-colour tab: a 48 dp colour row with page dots under it, plus three
               // justification buttons along the bottom.
               case 2: {
                  Context activity = this.requireContext();
                  ShadowStyle style = getStyle(activity instanceof EditorActivity ? (EditorActivity) activity : null);
                  BackgroundAdapter colorAdapter = new BackgroundAdapter(this, false, false, true, true, false, new ActionDispatcher4(this, 5));
                  RecyclerView list = new RecyclerView(activity, null);
                  list.setId(R.id.recyclerView);
                  list.setClipToPadding(false);
                  int padding = AndroidCompat.dpToPxInt(16);
                  list.setPadding(padding, 0, padding, 0);
                  list.setLayoutManager(new LinearLayoutManager(null, 0, false));
                  list.setAdapter(colorAdapter);
                  gtu listParams = new gtu(-1, AndroidCompat.dpToPxInt(48));
                  listParams.C = this.scrollView.getId();
                  listParams.setMargins(0, AndroidCompat.dpToPxInt(16), 0, 0);
                  list.setLayoutParams(listParams);
                  // Screen width divided by the 48 dp row height, using integer division. For
                  // example, 1080 px at 3x density gives 1080 / 144 = 7 items per page.
                  int itemsPerPage = MiscUtils.getScreenWidth(this.requireActivity()) / AndroidCompat.dpToPxInt(48);
                  ArrayList dots = new ArrayList<>();
                  LinearLayout dotLayout = MiscUtils.createIndicatorDots(2, activity, false);
                  int dotCount = dotLayout.getChildCount();

                  // Each dot gets a listener with its index and itemsPerPage, so tapping dot i can
                  // scroll the colour row by pages. The dots list lets the scroll listener below
                  // highlight the current page.
                  for (int i = 0; i < dotCount; ++i) {
                     View child = dotLayout.getChildAt(i);
                     View dot;
                     if (child instanceof ImageView) {
                        dot = (ImageView) child;
                     } else {
                        dot = null;
                     }

                     dots.add(dot);
                     dot.setOnClickListener(new ScrollClickListener(colorAdapter, i, itemsPerPage, list, 1));
                  }

                  gtu dotParams = new gtu(-1, -2);
                  dotParams.C = list.getId();
                  dotLayout.setLayoutParams(dotParams);
                  RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                  LinearLayoutManager linearManager = layoutManager instanceof LinearLayoutManager
                        ? (LinearLayoutManager) layoutManager : null;
                  list.addOnScrollListener(new ThumbnailHighlighter(linearManager, colorAdapter, dots));
                  int iconPadding = AndroidCompat.dpToPxInt(8);
                  int iconSize = AndroidCompat.dpToPxInt(36);
                  int bottomMargin = AndroidCompat.dpToPxInt(8);
                  ImageView centerButton = new ImageView(activity);
                  centerButton.setId(R.id.imageView1);
                  centerButton.setBackgroundResource(R.drawable.bg_selectable_tv);
                  centerButton.setImageResource(R.drawable.ic_justify_center);
                  centerButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                  gtu centerParams = new gtu(iconSize, iconSize);
                  centerParams.a = 0;
                  centerParams.m = 0;
                  centerParams.D = 0;
                  centerParams.setMargins(0, 0, 0, bottomMargin);
                  centerButton.setLayoutParams(centerParams);
                  int sideMargin = AndroidCompat.dpToPxInt(8);
                  ImageView rightButton = new ImageView(activity);
                  rightButton.setId(R.id.imageView2);
                  rightButton.setBackgroundResource(R.drawable.bg_selectable_tv);
                  rightButton.setImageResource(R.drawable.ic_justify_right);
                  rightButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                  gtu rightParams = new gtu(iconSize, iconSize);
                  rightParams.a = 0;
                  rightParams.t = centerButton.getId();
                  rightParams.setMargins(sideMargin, 0, 0, bottomMargin);
                  rightButton.setLayoutParams(rightParams);
                  ImageView leftButton = new ImageView(activity);
                  leftButton.setId(R.id.imageView3);
                  leftButton.setBackgroundResource(R.drawable.bg_selectable_tv);
                  leftButton.setImageResource(R.drawable.ic_justify_left);
                  leftButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                  gtu leftParams = new gtu(iconSize, iconSize);
                  leftParams.a = 0;
                  leftParams.k = centerButton.getId();
                  leftParams.setMargins(0, 0, sideMargin, bottomMargin);
                  leftButton.setLayoutParams(leftParams);
                  // Each listener gets the two other buttons, its own button and an index of 0
                  // (centre), 1 (left) or 2 (right).
                  centerButton.setOnClickListener(new OptionClickListener2(leftButton, rightButton, this, centerButton, 0));
                  leftButton.setOnClickListener(new OptionClickListener2(centerButton, rightButton, this, leftButton, 1));
                  rightButton.setOnClickListener(new OptionClickListener2(leftButton, centerButton, this, rightButton, 2));
                  // Only one button starts activated, chosen from the stored code as described for
                  // setJustifyType2.
                  byte justify = style.flags;
                  if (justify == 0) {
                     centerButton.setActivated(true);
                  } else if (justify == 1) {
                     rightButton.setActivated(true);
                  } else {
                     leftButton.setActivated(true);
                  }

                  this.rootLayout.addView(list);
                  this.rootLayout.addView(dotLayout);
                  this.rootLayout.addView(centerButton);
                  this.rootLayout.addView(rightButton);
                  this.rootLayout.addView(leftButton);
                  return;
               }
               // Background tab: a colour row with page dots, plus a row of background style codes
               // under the id recyclerView2, which setOutlineColor looks up later. The two rows
               // report picks through separate ActionDispatcher4 codes, 1 for styles and 2 for
               // colours.
               case 3: {
                  Context context = this.getContext();
                  EditorActivity editor = this.getEditorFragment();
                  int padding = AndroidCompat.dpToPxInt(16);
                  int topMargin = AndroidCompat.dpToPxInt(16);
                  byte backgroundStyle = getStyle(editor).style2;
                  ActionDispatcher4 styleCallback = new ActionDispatcher4(this, 1);
                  StyleCodeAdapter codeAdapter = new StyleCodeAdapter(backgroundStyle, styleCallback);
                  BackgroundAdapter colorAdapter = new BackgroundAdapter(this, false, false, true, true, false, new ActionDispatcher4(this, 2));
                  RecyclerView list = new RecyclerView(context, null);
                  list.setId(R.id.recyclerView);
                  list.setClipToPadding(false);
                  list.setPadding(padding, 0, padding, 0);
                  list.setLayoutManager(new LinearLayoutManager(null, 0, false));
                  list.setAdapter(colorAdapter);
                  gtu listParams = new gtu(-1, AndroidCompat.dpToPxInt(48));
                  listParams.C = this.scrollView.getId();
                  listParams.setMargins(0, topMargin, 0, 0);
                  list.setLayoutParams(listParams);
                  int itemsPerPage = MiscUtils.getScreenWidth(editor) / AndroidCompat.dpToPxInt(48);
                  ArrayList dots = new ArrayList<>();
                  LinearLayout dotLayout = MiscUtils.createIndicatorDots(2, context, false);
                  int dotCount = dotLayout.getChildCount();

                  for (int i = 0; i < dotCount; ++i) {
                     View child = dotLayout.getChildAt(i);
                     View dot;
                     if (child instanceof ImageView) {
                        dot = (ImageView) child;
                     } else {
                        dot = null;
                     }

                     dots.add(dot);
                     dot.setOnClickListener(new ScrollClickListener(colorAdapter, i, itemsPerPage, list, 0));
                  }

                  gtu dotParams = new gtu(-1, -2);
                  dotParams.C = list.getId();
                  dotLayout.setLayoutParams(dotParams);
                  RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                  LinearLayoutManager linearManager = layoutManager instanceof LinearLayoutManager
                        ? (LinearLayoutManager) layoutManager : null;
                  list.addOnScrollListener(new ThumbnailHighlighter(linearManager, colorAdapter, dots));
                  RecyclerView styleList = new RecyclerView(context, null);
                  styleList.setId(R.id.recyclerView2);
                  styleList.setClipToPadding(false);
                  styleList.setPadding(padding, 0, padding, 0);
                  styleList.setAdapter(codeAdapter);
                  styleList.setLayoutManager(new LinearLayoutManager(null, 0, false));
                  // When the stored style is beyond the fourth entry, the list scrolls to two
                  // entries before it so the selection is on screen. For example, selected 6
                  // scrolls to position 4.
                  if (codeAdapter.selected > 3) {
                     styleList.getLayoutManager().scrollToPosition(codeAdapter.selected - 2);
                  }

                  gtu styleParams = new gtu(-1, AndroidCompat.dpToPxInt(42));
                  styleParams.a = 0;
                  styleParams.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(8));
                  styleList.setLayoutParams(styleParams);
                  this.rootLayout.addView(list);
                  this.rootLayout.addView(dotLayout);
                  this.rootLayout.addView(styleList);
                  return;
               }
               // Outline tab: a colour row and a width wheel running 0 to 100. The wheel shows
               // blurRadius * 10, so a blurRadius of 2.5 reads 25. The colour dispatcher is given
               // the wheel so a colour pick can reach it.
               case 4: {
                  Context context = this.getContext();
                  int wheelHeight = AndroidCompat.dpToPxInt(64);
                  ValueDialView widthWheel = new ValueDialView(context);
                  widthWheel.setId(R.id.wheelView);
                  widthWheel.setMaxValue(100);
                  widthWheel.setProgress(getStyle(this.getEditorFragment()).blurRadius * 10, false);
                  widthWheel.setTitle(this.getString(R.string.value));
                  widthWheel.setListener(new OutlineWidthListener(this));
                  gtu wheelParams = new gtu(-1, wheelHeight);
                  wheelParams.a = 0;
                  widthWheel.setLayoutParams(wheelParams);
                  RecyclerView list = new RecyclerView(context, null);
                  list.setId(R.id.recyclerView);
                  list.setClipToPadding(false);
                  int padding = AndroidCompat.dpToPxInt(16);
                  list.setPadding(padding, 0, padding, 0);
                  list.setLayoutManager(new LinearLayoutManager(null, 0, false));
                  list.setAdapter(new BackgroundAdapter(this, false, false, false, false, false, new ActionDispatcher(this, 6, widthWheel)));
                  gtu listParams = new gtu(-1, AndroidCompat.dpToPxInt(48));
                  listParams.C = this.scrollView.getId();
                  listParams.setMargins(0, AndroidCompat.dpToPxInt(16), 0, 0);
                  list.setLayoutParams(listParams);
                  this.rootLayout.addView(list);
                  this.rootLayout.addView(widthWheel);
                  return;
               }
               // Shadow tab: a colour row and four wheels (radius, opacity, X, Y) in two columns
               // either side of a centre anchor.
               case 5: {
                  Context context = this.getContext();
                  ShadowStyle style = getStyle(this.getEditorFragment());
                  // 1x1 anchor in the middle; the wheels are laid out on either side of it
                  View center = new View(context);
                  center.setId(View.generateViewId());
                  gtu centerParams = new gtu(1, 1);
                  centerParams.B = 0;
                  centerParams.D = 0;
                  centerParams.m = 0;
                  centerParams.gw = 1;
                  centerParams.Z = 0.5F;
                  center.setLayoutParams(centerParams);
                  RecyclerView list = new RecyclerView(context, null);
                  list.setId(R.id.recyclerView);
                  list.setClipToPadding(false);
                  int padding = AndroidCompat.dpToPxInt(16);
                  list.setPadding(padding, 0, padding, 0);
                  list.setLayoutManager(new LinearLayoutManager(null, 0, false));
                  list.setAdapter(new BackgroundAdapter(this, false, false, false, false, false, new ActionDispatcher4(this, 3)));
                  gtu listParams = new gtu(-1, AndroidCompat.dpToPxInt(48));
                  listParams.C = this.scrollView.getId();
                  listParams.setMargins(0, AndroidCompat.dpToPxInt(16), 0, 0);
                  list.setLayoutParams(listParams);
                  ValueDialView radiusWheel = new ValueDialView(context);
                  radiusWheel.setId(R.id.wheelView);
                  radiusWheel.setMaxValue(100);
                  float radius = style.radius;
                  // A zero radius shows 0. Otherwise the reading falls as the radius grows: radius
                  // 5 gives (10.01 - 5) * 10 = 50.1, and radius 10 gives 0.1.
                  radiusWheel.setProgress(radius != 0.0F ? (10.01F - radius) * 10 : 0.0F, false);
                  radiusWheel.setTitle(this.getString(R.string.value));
                  radiusWheel.setListener(new WheelCallback(9, this));
                  gtu radiusParams = new gtu(0, AndroidCompat.dpToPxInt(48));
                  radiusParams.a = 0;
                  radiusParams.m = 0;
                  radiusParams.t = center.getId();
                  radiusParams.gm = 1.0F;
                  radiusWheel.setLayoutParams(radiusParams);
                  ValueDialView opacityWheel = new ValueDialView(context);
                  opacityWheel.setId(R.id.wheelView3);
                  opacityWheel.setMinValue(0);
                  opacityWheel.setMaxValue(100);
                  // alpha2 is treated as a fraction, so 0.4 reads 40.
                  opacityWheel.setProgress(style.alpha2 * 100, false);
                  opacityWheel.setTitle(this.getString(R.string.opacity));
                  opacityWheel.setListener(new ShadowOpacityListener(this));
                  gtu opacityParams = new gtu(0, AndroidCompat.dpToPxInt(48));
                  opacityParams.a = 0;
                  opacityParams.D = 0;
                  opacityParams.k = center.getId();
                  opacityParams.gm = 1.0F;
                  opacityWheel.setLayoutParams(opacityParams);
                  ValueDialView xWheel = new ValueDialView(context);
                  xWheel.setId(R.id.wheelView1);
                  xWheel.setMaxValue(100);
                  xWheel.setMinValue(-100);
                  float dx = style.dx;
                  // Offsets are scaled by 5 onto a -100 to 100 wheel. For example, dx 20 reads 100
                  // and dx -4 reads -20.
                  float offsetScale = 5;
                  xWheel.setProgress(dx * offsetScale, false);
                  xWheel.setTitle(this.getString(R.string.x));
                  // The X and Y listeners are given radiusWheel, so changing an offset can also
                  // act on the radius wheel.
                  xWheel.setListener(new WheelLinkListener(radiusWheel, 11, this));
                  gtu xParams = new gtu(0, AndroidCompat.dpToPxInt(48));
                  xParams.C = list.getId();
                  xParams.y = radiusWheel.getId();
                  xParams.m = 0;
                  xParams.t = center.getId();
                  xParams.gm = 1.0F;
                  xWheel.setLayoutParams(xParams);
                  ValueDialView yWheel = new ValueDialView(context);
                  yWheel.setId(R.id.wheelView2);
                  yWheel.setMaxValue(100);
                  yWheel.setMinValue(-100);
                  yWheel.setProgress(style.dy * offsetScale, false);
                  yWheel.setTitle(this.getString(R.string.y));
                  yWheel.setListener(new TaggedHolder(radiusWheel, 13, this));
                  gtu yParams = new gtu(0, AndroidCompat.dpToPxInt(48));
                  yParams.C = list.getId();
                  yParams.gm = 1.0F;
                  yParams.D = 0;
                  yParams.k = center.getId();
                  yParams.y = radiusWheel.getId();
                  yWheel.setLayoutParams(yParams);
                  this.rootLayout.addView(list);
                  this.rootLayout.addView(center);
                  this.rootLayout.addView(radiusWheel);
                  this.rootLayout.addView(opacityWheel);
                  this.rootLayout.addView(xWheel);
                  this.rootLayout.addView(yWheel);
                  return;
               }
               // Opacity tab, shared with plain overlays.
               case 6:
                  this.addOpacityWheels();
                  return;
               // Size tab: a size wheel, a line-spacing wheel and a hidden character-spacing
               // wheel. With no editor the switch breaks, leaving only the root's first child.
               case 7: {
                  EditorActivity editor = this.getEditorFragment();
                  if (editor == null) {
                     break;
                  }

                  boolean isStory = editor instanceof StoryStickerActivity;
                  Overlay item = editor.getSelectedItem();
                  ShadowStyle style;
                  if (item instanceof ShadowStyle) {
                     style = (ShadowStyle) item;
                  } else {
                     style = null;
                  }

                  ChildContainer container = editor.findTimelineView(editor.selectedId);
                  int wheelHeight = AndroidCompat.dpToPxInt(60);
                  ValueDialView sizeWheel = new ValueDialView(editor);
                  sizeWheel.setId(R.id.wheelView);
                  sizeWheel.setTitle(this.getString(R.string.size));
                  sizeWheel.setMinValue(9);
                  sizeWheel.setMaxValue(100);
                  // Visibility 8 is View.GONE, so the story editor hides the size wheel and 0
                  // shows it elsewhere.
                  sizeWheel.setVisibility(isStory ? 8 : 0);
                  // spacing * 300 is clamped to the wheel's 9 to 100 range. For example, 0.1 gives
                  // 30, 0.02 gives 6 which becomes 9, and 0.5 gives 150 which becomes 100.
                  sizeWheel.setProgress(Math.min(sizeWheel.getMaxValue(), Math.max(sizeWheel.getMinValue(), style.spacing * 300)), false);
                  sizeWheel.setListener(new StyleWheelListener(container, style));
                  gtu sizeParams = new gtu(-1, wheelHeight);
                  sizeParams.a = 0;
                  sizeParams.m = 0;
                  sizeParams.D = 0;
                  sizeWheel.setLayoutParams(sizeParams);
                  ValueDialView charWheel = new ValueDialView(editor);
                  charWheel.setId(R.id.wheelView2);
                  charWheel.setTitle(this.getString(R.string.char_space));
                  charWheel.setMinValue(0);
                  charWheel.setMaxValue(10);
                  // padding * 10 on a 0 to 10 wheel, so 0.5 reads 5. The wheel is added but kept
                  // GONE.
                  charWheel.setProgress(style.padding * 10, false);
                  charWheel.setVisibility(View.GONE);
                  charWheel.setListener(new FormatHolder(this, 13, style));
                  gtu charParams = new gtu(-1, wheelHeight);
                  charParams.C = this.scrollView.getId();
                  charParams.m = 0;
                  charParams.D = 0;
                  charWheel.setLayoutParams(charParams);
                  ValueDialView lineWheel = new ValueDialView(editor);
                  lineWheel.setId(R.id.wheelView1);
                  lineWheel.setTitle(this.getString(R.string.line_space));
                  lineWheel.setMinValue(-99);
                  lineWheel.setMaxValue(100);
                  float lineSpacing = style.offset;
                  float percent = 100;
                  // Line spacing is shown as a percent offset from 1.0. For example, offset 1.0
                  // reads 0, 1.5 reads 50 and 0.5 reads -50.
                  lineWheel.setProgress(lineSpacing * percent - percent, false);
                  lineWheel.setListener(new TaggedHolder(this, 14, style));
                  gtu lineParams = new gtu(-1, wheelHeight);
                  lineParams.y = sizeWheel.getId();
                  lineParams.C = charWheel.getId();
                  lineParams.m = 0;
                  lineParams.D = 0;
                  lineWheel.setLayoutParams(lineParams);
                  // sizeWheel and charWheel are added before lineWheel's params are used, since
                  // those params refer to both ids.
                  this.rootLayout.addView(sizeWheel);
                  this.rootLayout.addView(lineWheel);
                  this.rootLayout.addView(charWheel);
                  return;
               }
               // Position tab, shared with plain overlays.
               case 8:
                  this.addOffsetWheels();
                  return;
               // Background padding tab: four wheels for top, bottom, left and right, or a message
               // when the text has no background style.
               case 9: {
                  EditorActivity editor = this.getEditorFragment();
                  int wheelHeight = AndroidCompat.dpToPxInt(64);
                  Overlay item = editor.getSelectedItem();
                  ShadowStyle style;
                  if (item instanceof ShadowStyle) {
                     style = (ShadowStyle) item;
                  } else {
                     style = null;
                  }

                  // Style code 0 means no background. A centred message is shown instead of
                  // wheels, since padding has nothing to apply to.
                  if (style.style2 == 0) {
                     TextView message = new TextView(editor);
                     message.setId(R.id.textView);
                     message.setText(R.string.no_background);
                     message.setTextColor(-7697782);
                     message.setTextSize(14.0F);
                     message.setTypeface(FontUtils.getTypeface(editor, 0));
                     gtu messageParams = new gtu(-2, -2);
                     messageParams.B = 0;
                     messageParams.a = 0;
                     messageParams.D = 0;
                     messageParams.m = 0;
                     message.setLayoutParams(messageParams);
                     this.rootLayout.addView(message);
                     return;
                  }

                  ChildContainer container = editor.findTimelineView(editor.selectedId);
                  View center = new View(editor);
                  center.setId(View.generateViewId());
                  gtu centerParams = new gtu(1, 1);
                  centerParams.B = 0;
                  centerParams.D = 0;
                  centerParams.m = 0;
                  // The same 1x1 centre anchor as in the shadow tab, so the four wheels split into
                  // two columns.
                  centerParams.gw = 1;
                  centerParams.Z = 0.5F;
                  center.setLayoutParams(centerParams);
                  ValueDialView topWheel = new ValueDialView(editor);
                  topWheel.setId(R.id.wheelView2);
                  topWheel.setTitle(this.getString(R.string.top));
                  topWheel.setMinValue(0);
                  topWheel.setMaxValue(45);
                  float top = style.bounds.top;
                  float percent = 100;
                  // Each side is stored as a fraction and shown times 100 on a 0 to 45 wheel. For
                  // example, bounds.top 0.2 reads 20.
                  topWheel.setProgress(top * percent, false);
                  topWheel.setListener(new TaggedHolder(style, 12, container));
                  gtu topParams = new gtu(0, wheelHeight);
                  topParams.a = 0;
                  topParams.k = center.getId();
                  topParams.D = 0;
                  topParams.gm = 1.0F;
                  topWheel.setLayoutParams(topParams);
                  ValueDialView bottomWheel = new ValueDialView(editor);
                  bottomWheel.setId(R.id.wheelView3);
                  bottomWheel.setTitle(this.getString(R.string.bottom));
                  bottomWheel.setMinValue(0);
                  bottomWheel.setMaxValue(45);
                  bottomWheel.setProgress(style.bounds.bottom * percent, false);
                  // Bottom and left share PaddingListener, told apart by 1 and 0. Top and right
                  // use other listener types, all built with the style and the timeline container.
                  bottomWheel.setListener(new PaddingListener(style, container, 1));
                  gtu bottomParams = new gtu(0, wheelHeight);
                  bottomParams.a = 0;
                  bottomParams.m = 0;
                  bottomParams.t = center.getId();
                  bottomParams.gm = 1.0F;
                  bottomWheel.setLayoutParams(bottomParams);
                  ValueDialView leftWheel = new ValueDialView(editor);
                  leftWheel.setId(R.id.wheelView);
                  leftWheel.setTitle(this.getString(R.string.left));
                  leftWheel.setMinValue(0);
                  leftWheel.setMaxValue(45);
                  leftWheel.setProgress(style.bounds.left * percent, false);
                  leftWheel.setListener(new PaddingListener(style, container, 0));
                  gtu leftParams = new gtu(0, wheelHeight);
                  leftParams.y = topWheel.getId();
                  leftParams.k = center.getId();
                  leftParams.D = 0;
                  leftParams.gm = 1.0F;
                  leftWheel.setLayoutParams(leftParams);
                  ValueDialView rightWheel = new ValueDialView(editor);
                  rightWheel.setId(R.id.wheelView1);
                  rightWheel.setTitle(this.getString(R.string.right));
                  rightWheel.setMinValue(0);
                  rightWheel.setMaxValue(45);
                  rightWheel.setProgress(style.bounds.right * percent, false);
                  rightWheel.setListener(new StyleWheelListener(style, container));
                  gtu rightParams = new gtu(0, wheelHeight);
                  rightParams.y = topWheel.getId();
                  rightParams.m = 0;
                  rightParams.t = center.getId();
                  rightParams.gm = 1.0F;
                  rightWheel.setLayoutParams(rightParams);
                  this.rootLayout.addView(center);
                  this.rootLayout.addView(leftWheel);
                  this.rootLayout.addView(rightWheel);
                  this.rootLayout.addView(topWheel);
                  this.rootLayout.addView(bottomWheel);
                  return;
               }
               // Mirror tab, shared with plain overlays.
               case 10:
                  this.addMirrorToggle();
                  return;
               // Tabs outside 0 to 10 leave only the root's first child.
               default:
                  break;
            }
         } else {
            // Non-text overlays: colour (0), opacity (1), position (2) and mirror (3), matching
            // the labels set in onViewCreated.
            if (tab == 0) {
               Context context = this.getContext();
               int padding = AndroidCompat.dpToPxInt(16);
               int topMargin = AndroidCompat.dpToPxInt(16);
               BackgroundAdapter colorAdapter = new BackgroundAdapter(this, false, false, false, false, false, new ActionDispatcher4(this, 4));
               ArrayList items = colorAdapter.items;
               // Two extra entries built with codes -4 and -5 are put at the front of the colour
               // list, so every built-in colour shifts two places right.
               items.add(0, new BackgroundItem((byte) -4, 0, 0));
               items.add(1, new BackgroundItem((byte) -5, 0, 0));
               RecyclerView list = new RecyclerView(context, null);
               list.setId(R.id.recyclerView);
               list.setClipToPadding(false);
               list.setPadding(padding, 0, padding, 0);
               list.setLayoutManager(new LinearLayoutManager(null, 0, false));
               list.setAdapter(colorAdapter);
               gtu listParams = new gtu(-1, AndroidCompat.dpToPxInt(48));
               listParams.C = this.scrollView.getId();
               listParams.setMargins(0, topMargin, 0, 0);
               list.setLayoutParams(listParams);
               this.rootLayout.addView(list);
               return;
            }

            // The selection is not a ShadowStyle on this branch, so addOpacityWheels adds only the
            // total-opacity wheel.
            if (tab == 1) {
               this.addOpacityWheels();
               return;
            }

            // Tabs 2 and 3 are reachable from the tab row only for styleType 1, since icons hide
            // every tab from 2 upward.
            if (tab == 2) {
               this.addOffsetWheels();
               return;
            }

            if (tab == 3) {
               this.addMirrorToggle();
               return;
            }
         }
      }
   }

   /**
    * Stores the text colour pair on the selected style and hands the same pair to the rendered
    * ShadowTextView, so the model and the view show the same choice.
    */
   public final void setTextColor(ColorPair color) {
      EditorActivity editor = this.getEditorFragment();
      getStyle(editor).color = color;
      View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
      ShadowTextView textView;
      if (child instanceof ShadowTextView) {
         textView = (ShadowTextView) child;
      } else {
         textView = null;
      }

      textView.setCustomTextColor(color);
   }
}
