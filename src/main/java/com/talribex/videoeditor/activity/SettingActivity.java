/*
 * Builds a settings screen in code: a toolbar over a scrolling column of eight text rows, with a
 * divider after the third row. After setContentView it collects the rows back by type and fills
 * them by position. Row 0 is invite, row 3 acknowledgements, row 6 the privacy policy and row 7
 * the version, while rows 1, 2, 4 and 5 are hidden. Row clicks and the back button go to
 * SettingClickListener with a different index each, and insets are applied to the root through a
 * ComponentDispatcher.
 */
package com.talribex.videoeditor.activity;

import app.media.AppUtils;
import app.media.BaseActivity;
import app.media.BaseTextView;
import app.media.MiscUtils;
import app.media.ComponentDispatcher;
import app.media.ConstraintParams;
import app.media.DensityUtil;
import app.media.InsetsSupport;
import app.media.SettingClickListener;
import app.media.ViewSupport;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Settings screen with invite, acknowledgements, privacy policy and version rows.
 */
public final class SettingActivity extends BaseActivity {

  public static final int DEFAULT_INDEX = 0;
  public ConstraintLayout rootLayout;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ConstraintLayout root =
        new ConstraintLayout(this);
    root.setId(R.id.content);
    root.setBackgroundColor(-15064799);
    root.setLayoutParams(
        new FrameLayout.LayoutParams(
            -1, -1));
    View toolbar = MiscUtils.createToolbar(this);
    toolbar.setId(R.id.toolbar);
    toolbar.setLayoutParams(
        new ConstraintParams(-1, -2));
    ScrollView scrollView =
        new ScrollView(this);
    scrollView.setId(R.id.scrollView);
    scrollView.setVerticalScrollBarEnabled(false);
    scrollView.setHorizontalScrollBarEnabled(false);
    // Height 0, with the top tied to the toolbar and the bottom to the parent, lets the scroll
    // area fill the space under the toolbar.
    ConstraintParams scrollParams =
        new ConstraintParams(-1, 0);
    scrollParams.topToBottom = toolbar.getId();
    scrollParams.bottomToBottom = 0;
    scrollParams.verticalWeight = 1.0f;
    scrollView.setLayoutParams(scrollParams);
    LinearLayout container =
        new LinearLayout(this);
    container.setId(R.id.mContainer);
    container.setOrientation(LinearLayout.VERTICAL);
    container.setLayoutParams(
        new LinearLayout.LayoutParams(
            -1, -2));
    scrollView.addView(container);
    int rowHeight = DensityUtil.dpToPxInt(48);
    int largeRowHeight = DensityUtil.dpToPxInt(64);
    int rowPadding = DensityUtil.dpToPxInt(8);
    // The first three rows are taller and followed by a divider.
    for (int i = 0; i < 8; ++i) {
      BaseTextView row = new BaseTextView(this, null);
      // Rows 0 to 2 use text size 16 and 64dp height; the rest use 14 and 48dp.
      row.setTextSize(i <= 2 ? 16 : 14);
      row.setTypeface(AppUtils.getIranYekanTypeface(this, 0));
      row.setGravity(8388627);
      row.setPaddingRelative(rowPadding, 0, 0, 0);
      row.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
      row.setTextColor(-4342339);
      row.setMaxLines(1);
      row.setLayoutParams(
          new LinearLayout.LayoutParams(
              -1, i <= 2 ? largeRowHeight : rowHeight));
      container.addView(row);
      if (i == 2) {
        View divider = new View(this);
        divider.setBackgroundColor(452984831);
        LinearLayout.LayoutParams dividerParams =
            new LinearLayout.LayoutParams(-1, 1);
        int sideMargin = DensityUtil.dpToPxInt(8);
        int topMargin = DensityUtil.dpToPxInt(16);
        dividerParams.setMargins(sideMargin, topMargin, sideMargin, 0);
        divider.setLayoutParams(dividerParams);
        container.addView(divider);
      }
    }

    root.addView(toolbar);
    root.addView(scrollView);
    setContentView(root);

    ((TextView)findViewById(R.id.tvTitle)).setText(R.string.setting);
    findViewById(R.id.ivBack).setOnClickListener(new SettingClickListener(this, 0));

    this.rootLayout = ((ConstraintLayout) findViewById(R.id.content));

    ArrayList list = new ArrayList<>();
    LinearLayout rows = findViewById(R.id.mContainer);
    int childCount = rows.getChildCount();
    for (int index = 0; index < childCount; ++index) {
      // The divider is a plain View and is skipped, so each list index equals the loop index i
      // above. This relies on every row being a TextView; otherwise the list is shorter and later
      // get calls run past its end.
      if (rows.getChildAt(index) instanceof TextView) {
        View child = rows.getChildAt(index);
        list.add(child instanceof TextView ? ((TextView) child) : null);
      }
    }

    TextView tvInvite = (TextView) list.get(0);
    tvInvite.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_setting_share, 0, 0, 0);
    tvInvite.setText(R.string.invite_friends);
    tvInvite.setOnClickListener(new SettingClickListener(this, 1));

    TextView tvAck = (TextView) list.get(3);
    tvAck.setText(R.string.acknowledge);
    tvAck.setOnClickListener(new SettingClickListener(this, 2));

    ((TextView) list.get(4)).setVisibility(View.GONE);
    ((TextView) list.get(5)).setVisibility(View.GONE);

    TextView tvPrivacy = (TextView) list.get(6);
    tvPrivacy.setText(R.string.privacy_policy);
    tvPrivacy.setOnClickListener(new SettingClickListener(this, 3));

    TextView tvVersion = (TextView) list.get(7);
    // The version string is formatted into the resource template, and its digits are then
    // localized.
    tvVersion.setText(DensityUtil.localizeDigits(getString(R.string.version_info, "1.22.2")));

    ((TextView) list.get(1)).setVisibility(View.GONE);
    ((TextView) list.get(2)).setVisibility(View.GONE);

    // Insets are applied to the root only after it has been found in the content view.
    ComponentDispatcher insetsListener = new ComponentDispatcher(27, this);
    WeakHashMap viewMap = ViewSupport.viewMap;
    InsetsSupport.setInsetsListener(rootLayout, insetsListener);
  }
}
