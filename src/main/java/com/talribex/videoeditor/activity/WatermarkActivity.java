/*
 * Builds a watermark designer screen entirely in code: a toolbar, a WatermarkView preview, a strip
 * of five tab labels, five option panels stacked in the same spot, and a create button at the
 * bottom. onCreate attaches the views and reads them back by id into fields. It then fills
 * tabViews and panelViews in matching order and wires adapters and listeners, telling their
 * callbacks apart by small integer codes. selectTab uses the two parallel lists to show the chosen
 * panel and hide the previous one.
 */
package com.talribex.videoeditor.activity;

import app.media.ActionDispatcher2;
import app.media.BackgroundAdapter;
import app.media.BaseActivity;
import app.media.MiscUtils;
import app.media.ConstraintParams;
import app.media.DensityUtil;
import app.media.PickerHost;
import app.media.FontUtil;
import app.media.InsetsListener;
import app.media.ItemClickListener2;
import app.media.MediaUtils;
import app.media.OptionsAdapter;
import app.media.RangeSlider2;
import app.media.ViewCompatListener;
import media.WatermarkClickListener;
import app.media.WatermarkHost;
import app.media.WatermarkView;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class WatermarkActivity extends BaseActivity {
    public static final int defaultTab = 0;

    /**
     * -1 means no tab is selected yet, so the first selectTab call has nothing to hide.
     */
    public int selectedTab = -1;

    /**
     * Parallel to panelViews: entry i of each list belongs to tab i. Both are filled in onCreate
     * in the order icon, text size, font, text color, icon color.
     */
    public final ArrayList tabViews = new ArrayList();

    public final ArrayList panelViews = new ArrayList();

    public ViewGroup rootLayout;

    public WatermarkView previewView;

    public RangeSlider2 textSizeSeekBar;

    public RecyclerView textColorRecycler;

    public RecyclerView iconColorRecycler;

    public RecyclerView fontRecycler;

    public RecyclerView iconRecycler;

    public View createButton;

    /**
     * Choosing the tab that is already selected returns at once. Otherwise the old tab is restyled
     * as unselected and its panel set to GONE, then the new one is styled as selected and shown.
     * For example, calling selectTab(2) from tab 0 hides the icon list and shows the font list.
     * index must lie in 0..4, or get throws.
     */
    public final void selectTab(final int index) {
        int prev = selectedTab;
        if (index == prev) {
            return;
        }
        ArrayList tabs = tabViews;
        ArrayList panels = panelViews;
        if (prev > -1) {
            // At this point prev and selectedTab hold the same value, so the tab and the panel
            // come from the same index.
            MediaUtils.applyButtonStyle((View)tabs.get(prev), false);
            ((View)panels.get(selectedTab)).setVisibility(View.GONE);
        }
        selectedTab = index;
        MediaUtils.applyButtonStyle((View)tabs.get(index), true);
        ((View)panels.get(index)).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        ConstraintParams layoutparams4;
        RecyclerView recyclerview;
        LinearLayout linearcontainer;
        int i;
        TextView textview;
        LinearLayout.LayoutParams layoutparams5;
        super.onCreate(bundle);
        final ConstraintLayout rootcontainer = new ConstraintLayout(this);
        rootcontainer.setId(R.id.content);
        // The root takes R.id.content, the id it is looked up by again after setContentView.
        rootcontainer.setBackgroundColor(-15064799);
        // 0xffffffff is -1, or MATCH_PARENT, and 0xfffffffe is -2, or WRAP_CONTENT. The root
        // therefore fills its parent.
        rootcontainer.setLayoutParams(new ViewGroup.LayoutParams(0xffffffff, 0xffffffff));
        View toolbar = MiscUtils.createToolbar(this);
        toolbar.setId(R.id.toolbar);
        ConstraintParams layoutparams = new ConstraintParams(0xffffffff, 0xfffffffe);
        // As a constraint target, 0 stands for the parent, so the toolbar is pinned to the top
        // edge.
        layoutparams.topToTop = 0;
        toolbar.setLayoutParams(layoutparams);
        final WatermarkView watermarkview = new WatermarkView(this);
        watermarkview.setId(R.id.view);
        ConstraintParams layoutparams2 = new ConstraintParams(0xffffffff, DensityUtil.dpToPxInt(64));
        // The preview is 64dp high and hangs below the toolbar, 8dp lower.
        layoutparams2.topToBottom = toolbar.getId();
        layoutparams2.setMargins(0, DensityUtil.dpToPxInt(8), 0, 0);
        watermarkview.setLayoutParams(layoutparams2);
        final View separator = new View(this);
        separator.setBackgroundColor(-13484739);
        ConstraintParams layoutparams3 = new ConstraintParams(0xffffffff, DensityUtil.dpToPxInt(1));
        // A 1dp line is aligned with the preview's bottom edge and inset 8dp on each side.
        layoutparams3.bottomToBottom = watermarkview.getId();
        layoutparams3.setMargins(DensityUtil.dpToPxInt(8), 0, DensityUtil.dpToPxInt(8), 0);
        separator.setLayoutParams(layoutparams3);
        final MaterialButton button = new MaterialButton(this, null);
        button.setId(R.id.button);
        button.setText(R.string.create);
        button.setTypeface(FontUtil.getIranYekanTypeface(this, 2));
        layoutparams4 = new ConstraintParams(ConstraintParams.WRAP_CONTENT, DensityUtil.dpToPxInt(48));
        layoutparams4.bottomToBottom = 0;
        layoutparams4.startToStart = 0;
        // Tying both start and end to the parent centers the wrap-width button horizontally, with
        // a minimum width of 180dp. It is also pinned to the bottom.
        layoutparams4.endToEnd = 0;
        layoutparams4.setMargins(DensityUtil.dpToPxInt(8), 0, DensityUtil.dpToPxInt(8), 0);
        button.setLayoutParams(layoutparams4);
        FontUtil.applyButtonStyle(button);
        button.setBackgroundTintList(ColorStateList.valueOf(-10879049));
        button.setTextColor(-11513776);
        button.setRippleColor(ColorStateList.valueOf(-1));
        button.setMinWidth(DensityUtil.dpToPxInt(180));
        final HorizontalScrollView horizontalscrollview = new HorizontalScrollView(this);
        horizontalscrollview.setId(R.id.scrollView);
        horizontalscrollview.setHorizontalScrollBarEnabled(false);
        horizontalscrollview.setVerticalScrollBarEnabled(false);
        horizontalscrollview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ConstraintParams layoutparams6 = new ConstraintParams(0xffffffff, ConstraintParams.WRAP_CONTENT);
        layoutparams6.topToTop = 0;
        // With top and bottom both tied to the parent, the tab strip is centered vertically, and
        // every panel hangs from its bottom edge.
        layoutparams6.bottomToBottom = 0;
        layoutparams6.setMargins(layoutparams6.leftMargin, 0, 0, 0);
        horizontalscrollview.setLayoutParams(layoutparams6);
        linearcontainer = new LinearLayout(this);
        linearcontainer.setId(R.id.mContainer);
        linearcontainer.setOrientation(LinearLayout.HORIZONTAL);
        linearcontainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // i2 (3dp) is each tab's side margin. i3 (5dp) is its vertical padding and is doubled for
        // the horizontal padding. On a density-2 screen that gives 6px margins and 20px by 10px
        // padding.
        int i2 = DensityUtil.dpToPxInt(3);
        int i3 = DensityUtil.dpToPxInt(5);
        i = 0;
        while (true) {
            // Exactly five tabs are built, matching the five titles and five panels set later.
            // Changing the count means changing all three.
            if (i >= 5) break;
            textview = new TextView(this);
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            textview.setTextColor(-1);
            textview.setSingleLine();
            textview.setPadding(i3 * 2, i3, i3 * 2, i3);
            textview.setTypeface(FontUtil.getIranYekanTypeface(this, 2));
            layoutparams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutparams5.setMargins(i2, 0, i2, 0);
            textview.setLayoutParams(layoutparams5);
            linearcontainer.addView(textview);
            i++;
        }
        linearcontainer.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dpToPxInt(40)));
        horizontalscrollview.addView(linearcontainer);
        int i4 = DensityUtil.dpToPxInt(8);
        final RecyclerView recyclerview3 = new RecyclerView(this, null);
        recyclerview3.setId(R.id.recyclerView3);
        // Orientation 0 is horizontal. This icon list is the only panel not set to GONE, because
        // tab 0 is the first one selectTab shows.
        recyclerview3.setLayoutManager(new LinearLayoutManager(this, 0, false));
        recyclerview3.setNestedScrollingEnabled(false);
        ConstraintParams layoutparams7a = new ConstraintParams(0xffffffff, DensityUtil.dpToPxInt(64));
        layoutparams7a.topToBottom = horizontalscrollview.getId();
        layoutparams7a.setMargins(0, i4, 0, 0);
        recyclerview3.setLayoutParams(layoutparams7a);
        final RangeSlider2 rangeslider2 = new RangeSlider2(this);
        rangeslider2.setId(R.id.seekBar);
        // The text-size slider covers 0..100, starts at 50 and stays hidden until its tab is
        // chosen.
        rangeslider2.setRange(0, 100);
        rangeslider2.setProgressInternal(50, true);
        rangeslider2.setVisibility(View.GONE);
        ConstraintParams layoutparams8 = new ConstraintParams(0xffffffff, DensityUtil.dpToPxInt(48));
        layoutparams8.topToBottom = horizontalscrollview.getId();
        layoutparams8.setMargins(DensityUtil.dpToPxInt(16), 0, DensityUtil.dpToPxInt(16), 0);
        rangeslider2.setLayoutParams(layoutparams8);
        final RecyclerView recyclerview4 = new RecyclerView(this, null);
        recyclerview4.setId(R.id.recyclerView2);
        recyclerview4.setVisibility(View.GONE);
        recyclerview4.setNestedScrollingEnabled(false);
        recyclerview4.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // The font list has no top margin, unlike the other list panels.
        ConstraintParams layoutparams9 = new ConstraintParams(0xffffffff, DensityUtil.dpToPxInt(64));
        layoutparams9.topToBottom = horizontalscrollview.getId();
        recyclerview4.setLayoutParams(layoutparams9);
        final RecyclerView recyclerview5 = new RecyclerView(this, null);
        recyclerview5.setId(R.id.recyclerView);
        // The 16dp side padding, together with clipToPadding false, lets items scroll through the
        // padded edges.
        recyclerview5.setClipToPadding(false);
        recyclerview5.setVisibility(View.GONE);
        recyclerview5.setNestedScrollingEnabled(false);
        int i5 = DensityUtil.dpToPxInt(16);
        recyclerview5.setPadding(i5, 0, i5, 0);
        recyclerview5.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ConstraintParams layoutparams10 = new ConstraintParams(0xffffffff, DensityUtil.dpToPxInt(48));
        layoutparams10.topToBottom = horizontalscrollview.getId();
        layoutparams10.setMargins(0, i4, 0, 0);
        recyclerview5.setLayoutParams(layoutparams10);
        recyclerview = new RecyclerView(this, null);
        recyclerview.setId(R.id.recyclerView1);
        recyclerview.setClipToPadding(false);
        recyclerview.setVisibility(View.GONE);
        int i6 = DensityUtil.dpToPxInt(16);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setPadding(i6, 0, i6, 0);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ConstraintParams layoutparams11 = new ConstraintParams(0xffffffff, DensityUtil.dpToPxInt(48));
        layoutparams11.topToBottom = horizontalscrollview.getId();
        layoutparams11.setMargins(0, i4, 0, 0);
        recyclerview.setLayoutParams(layoutparams11);
        // Later children draw on top of earlier ones. The panels share one spot below the tabs,
        // and selectTab keeps only one of them visible.
        rootcontainer.addView(toolbar);
        rootcontainer.addView(watermarkview);
        rootcontainer.addView(button);
        rootcontainer.addView(separator);
        rootcontainer.addView(horizontalscrollview);
        rootcontainer.addView(recyclerview3);
        rootcontainer.addView(rangeslider2);
        rootcontainer.addView(recyclerview4);
        rootcontainer.addView(recyclerview5);
        rootcontainer.addView(recyclerview);
        setContentView(rootcontainer);
        // The ids map to fields as follows: recyclerView is text colors, recyclerView1 is icon
        // colors, recyclerView2 is fonts and recyclerView3 is icons.
        rootLayout = (ViewGroup) findViewById(R.id.content);
        previewView = (WatermarkView) findViewById(R.id.view);
        textSizeSeekBar = (RangeSlider2) findViewById(R.id.seekBar);
        textColorRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        iconColorRecycler = (RecyclerView) findViewById(R.id.recyclerView1);
        fontRecycler = (RecyclerView) findViewById(R.id.recyclerView2);
        iconRecycler = (RecyclerView) findViewById(R.id.recyclerView3);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.watermark_creator);
        // WatermarkClickListener codes: 0 is the back icon, 1 the create button and 2 the preview.
        findViewById(R.id.ivBack).setOnClickListener(new WatermarkClickListener(this, 0));
        createButton = findViewById(R.id.button);
        createButton.setOnClickListener(new WatermarkClickListener(this, 1));
        // create tabs
        ViewGroup linearcontainer2 = (LinearLayout) findViewById(R.id.mContainer);
        // Every child of the strip must be a TextView: any other child gives null and fails at
        // setOnClickListener. Each tab passes its own index along with code 6.
        int c = linearcontainer2.getChildCount();
        int i7 = 0;
        ArrayList arraylist = this.tabViews;
        while (i7 < c) {
            View child = linearcontainer2.getChildAt(i7);
            TextView textview2 = child instanceof TextView ? (TextView) child : null;
            arraylist.add(textview2);
            textview2.setOnClickListener(new ItemClickListener2(this, i7, 6));
            MediaUtils.applyButtonStyle(textview2, false);
            i7++;
        }
        ((TextView)arraylist.get(0)).setText(R.string.icon);
        ((TextView)arraylist.get(1)).setText(R.string.text_size);
        ((TextView)arraylist.get(2)).setText(R.string.font);
        ((TextView)arraylist.get(3)).setText(R.string.text_color);
        ((TextView)arraylist.get(4)).setText(R.string.icon_color);
        // Panels are added in the same order as the tab titles above. Each ternary passes the
        // field through unchanged.
        ArrayList panels = this.panelViews;
        RecyclerView iconRecycler = this.iconRecycler;
        panels.add(iconRecycler == null ? null:iconRecycler);
        RangeSlider2 textSizeSeekBar = this.textSizeSeekBar;
        panels.add(textSizeSeekBar == null ? null:textSizeSeekBar);
        RecyclerView fontRecycler = this.fontRecycler;
        panels.add(fontRecycler == null ? null:fontRecycler);
        RecyclerView textColorRecycler = this.textColorRecycler;
        panels.add(textColorRecycler == null ? null:textColorRecycler);
        RecyclerView iconColorRecycler = this.iconColorRecycler;
        panels.add(iconColorRecycler == null ? null:iconColorRecycler);

        // The same font index 36 is also given to PickerHost.
        Typeface typeface = FontUtil.getFontTypeface(this, 36);
        WatermarkView previewView = this.previewView;
        // The preview starts with a fixed icon, font 36 and fixed text, which stay until a panel
        // callback changes them.
        previewView.setIcon(getDrawable(R.drawable.ic_instagram_tiny));
        previewView.setFont(typeface);
        previewView.setText("VideoKit");
        RecyclerView textColorRecycler2 = this.textColorRecycler;
        // The two BackgroundAdapters are identical apart from their WatermarkHost code: 1 for text
        // color and 2 for icon color. Codes 3, 4 and 5 go to fonts, icons and the slider.
        textColorRecycler2.setAdapter(new BackgroundAdapter(this, false, false, false, false, false, new WatermarkHost(this, 1)));
        RecyclerView iconColorRecycler2 = this.iconColorRecycler;
        iconColorRecycler2.setAdapter(new BackgroundAdapter(this, false, false, false, false, false, new WatermarkHost(this, 2)));
        RecyclerView fontRecycler2 = this.fontRecycler;
        fontRecycler2.setAdapter(new PickerHost(this, this, 36, new ActionDispatcher2(7, this), new WatermarkHost(this, 3), null, null));
        RecyclerView iconRecycler2 = this.iconRecycler;
        iconRecycler2.setAdapter(new OptionsAdapter(new WatermarkHost(this, 4)));
        RangeSlider2 textSizeSeekBar2 = this.textSizeSeekBar;
        textSizeSeekBar2.setProgressListener(new WatermarkHost(this, 5));
        previewView.setOnClickListener(new WatermarkClickListener(this, 2));
        // This call must come after panelViews is filled, because selectTab reads panels.get(0).
        selectTab(0);
        ViewGroup rootLayout = this.rootLayout;
        InsetsListener insetsListener = new InsetsListener(3, this);
        ViewCompatListener.setInsetsListener(rootLayout, insetsListener);
    }
}
