/*
 * Builds the app's main screen entirely in code: a title, a settings icon, a horizontal tools
 * list, a central edit button, a hidden notice card, a projects label with two divider lines, and
 * a horizontal projects list. onCreate looks up the views by id after setContentView, wires
 * clicks, adapters and inset handling, starts background work, clears posted notifications and
 * registers three result launchers. Opening a tool goes from openTool through hasMediaPermission.
 * If access is missing on SDK 34+, the type is stored in pendingType and request code 102 is used,
 * so onRequestPermissionsResult can retry the same tool with check set. The static needsRefresh
 * flag makes onStart reload the project list once.
 */
package com.talribex.videoeditor.activity;

import app.media.ActionDispatcher2;
import app.media.ActionHandler;
import app.media.AndroidCompat;
import app.media.AppUtils;
import app.media.BaseActivity;
import app.media.ClickHandler;
import app.media.ClickListener2;
import app.media.ConstraintParams;
import app.media.DualChoiceView;
import app.media.NotificationBuilder;
import app.media.HostController;
import app.media.LaunchTask;
import app.media.LazyInitializer;
import app.media.LocaleConfig;
import app.media.MediaThumbnailAdapter;
import app.media.MessageDialog;
import app.media.Notice;
import app.media.ColorList;
import app.media.PendingRequest;
import app.media.PermissionDialogListener;
import app.media.RefreshList;
import app.media.ResultCallback2;
import app.media.ResultContract;
import app.media.MediaHelper;
import app.media.TaskHandle;
import app.media.TaskRunner2;
import app.media.ToolsAdapter;
import app.media.UpdateStateHandler;
import app.media.VideoMediaHelper;
import app.media.ViewAttachListener;
import app.media.ViewRegistry;
import app.media.WindowInsetsHelper;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class MainActivity extends BaseActivity {
    /**
     * Read and cleared by onStart: when true at the next start, the project list is reloaded once
     * and the flag goes back to false.
     */
    public static boolean needsRefresh;
    /**
     * Holds -1 when no permission request is outstanding. It is set only on the SDK 34+ permission
     * path, read back when request 102 returns, and reset to -1 once openTool passes the
     * permission check.
     */
    public int pendingType = -1;
    public View projectsLabel, startDivider, endDivider;
    public TextView titleView;
    public RecyclerView toolsList, projectsList;
    public MaterialButton editButton;
    /**
     * Replaced each time openTool passes the permission check for a non-7 type, even when the
     * chooser is not launched.
     */
    public PendingRequest pendingRequest;
    public MediaThumbnailAdapter projectsAdapter;
    public boolean flag;
    /**
     * Assigned at the end of onCreate. openTool only uses mediaChooserLauncher, so it must not run
     * before onCreate finishes.
     */
    public LaunchTask mediaChooserLauncher, secondaryLauncher, tertiaryLauncher;
    /**
     * Built during construction, so it already exists when onCreate attaches it to toolsList.
     */
    public final ToolsAdapter toolsAdapter = new ToolsAdapter(new LazyInitializer(this, 0));

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so it is in place before the base class and any
        // views read theme attributes.
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        ConstraintLayout layout;
        {
            Context context = this;
            layout = new ConstraintLayout(context);
            layout.setId(R.id.content);
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{-14582912, -11567004}
            );
            layout.setBackground(gradientDrawable);
            // -1 by -1 is match_parent in both directions, so the gradient root fills the window.
            layout.setLayoutParams(new ConstraintParams(-1, -1));
        }
        {
            TextView textView = new TextView(this);
            textView.setId(R.id.textView);
            textView.setMaxLines(1);
            textView.setTextSize(20);
            Typeface typeface = AppUtils.getFontTypeface(textView.getContext(), 197);
            textView.setTypeface(typeface);
            textView.setTextColor(-1118482);
            textView.setText(R.string.app_name);
            int dp = AndroidCompat.dpToPxInt(8);
            // Padding goes only on the start and top sides (8dp each), which pulls the title in
            // from the corner without padding its end or bottom.
            textView.setPaddingRelative(dp, dp, 0, 0);
            ConstraintParams layoutParams = new ConstraintParams(-2, -2);
            // In ConstraintLayout a target of 0 is the parent, so the title is pinned to the
            // parent's top-left corner.
            layoutParams.topToTop = 0;
            layoutParams.leftToLeft = 0;
            textView.setLayoutParams(layoutParams);
            layout.addView(textView);
        }
        {
            ImageView imageView = new ImageView(this);
            imageView.setId(R.id.button1);
            imageView.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
            int dp = AndroidCompat.dpToPxInt(14);
            imageView.setPadding(dp, dp, dp, dp);
            imageView.setImageResource(R.drawable.ic_main_setting);
            imageView.setImageTintList(ColorStateList.valueOf(-1118482));
            int dp_48 = AndroidCompat.dpToPxInt(48);
            ConstraintParams layoutParams = new ConstraintParams(dp_48, dp_48);
            // The 48dp settings icon shares the title's top edge and sits against the parent's
            // right edge. Its 14dp padding leaves a 20dp image area.
            layoutParams.topToTop = R.id.textView;
            layoutParams.rightToRight = 0;
            imageView.setLayoutParams(layoutParams);
            layout.addView(imageView);
        }
        {
            // The tools list has no top constraint. It hangs from the edit button: its bottom sits
            // 12dp above the button's top, and it is 80dp tall.
            RecyclerView recyclerView = new RecyclerView(this, null);
            recyclerView.setId(R.id.recyclerView);
            recyclerView.setBackgroundColor(0);
            // With clipToPadding off, items scroll through the 8dp side padding instead of being
            // cut at it, while the first and last items still rest 8dp in from the edges.
            recyclerView.setClipToPadding(false);
            int dp = AndroidCompat.dpToPxInt(8);
            recyclerView.setPadding(dp,0,dp,0);
            recyclerView.setNestedScrollingEnabled(false);
            ConstraintParams layoutParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(80));
            layoutParams.bottomToTop = R.id.button;
            layoutParams.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(12));
            recyclerView.setLayoutParams(layoutParams);
            layout.addView(recyclerView);
        }
        {
            MaterialButton button = new MaterialButton(this, null, R.style.Widget_MaterialComponents_Button_OutlinedButton);
            button.setId(R.id.button);
            LocaleConfig localeConfig = App.instance.localeConfig;
            // The font index may be null; then the fixed fallback typeface with index 0 is used
            // instead of the indexed one.
            Integer fontIndex = localeConfig.getFontIndex();
            Typeface typeface;
            if (fontIndex == null) typeface = AppUtils.getIranYekanTypeface(button.getContext(), 0);
            else typeface = AppUtils.getFontTypeface(button.getContext(), fontIndex.intValue());
            button.setTypeface(typeface);
            button.setText(R.string.edit_video);
            button.setMaxLines(1);
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_btn_edit, 0, 0, 0);
            button.setMinHeight(0);
            button.setCornerRadius(AndroidCompat.dpToPxInt(16));
            button.setGravity(Gravity.CENTER);
            button.setStrokeWidth(AndroidCompat.dpToPxInt(1));
            int colorA = Color.rgb(220, 220, 220);
            button.setStrokeColor(ColorStateList.valueOf(colorA));
            button.setTextColor(colorA);
            button.setRippleColor(ColorStateList.valueOf(colorA));
            // Auto-size works in unit 2, which is sp, and tries sizes from 9 to 17 in steps of 2
            // (9, 11, 13, 15, 17), using the largest that fits one line.
            button.setAutoSizeTextTypeUniformWithConfiguration(9, 17, 2, 2);
            button.setBackgroundTintList(ColorStateList.valueOf(Color.argb(25, 255, 255, 255)));
            // Width 0 means match-constraint between parent start and end, capped at 200dp with
            // 8dp side margins. Vertically the button spans from the title's top to the parent's
            // bottom, and a bias of 0.25 puts it a quarter of the way down that free space.
            ConstraintParams layoutParams = new ConstraintParams(0, AndroidCompat.dpToPxInt(84));
            int dp = AndroidCompat.dpToPxInt(8);
            layoutParams.setMargins(dp, 0, dp, 0);
            layoutParams.bottomToBottom = 0;
            layoutParams.topToTop = R.id.textView;
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
            layoutParams.verticalBias = 0.25f;
            layoutParams.matchConstraintMaxWidth = AndroidCompat.dpToPxInt(200);
            button.setLayoutParams(layoutParams);
            int dp_15 = AndroidCompat.dpToPxInt(15);
            // The end padding is 14dp wider than the start padding: 15dp at the start and 29dp at
            // the end.
            button.setPaddingRelative(dp_15, 0, AndroidCompat.dpToPxInt(14) + dp_15, 0);
            layout.addView(button);
        }
        {
            // The notice card starts hidden. showNotice fetches its children by position, so the
            // add order must stay as it is: image at 0, title at 1, message at 2, action button at
            // 3.
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setId(R.id.nContainer);
            frameLayout.setBackgroundResource(R.drawable.bg_dashed_notif);

            int dp_24 = AndroidCompat.dpToPxInt(24);
            int dp_4 = AndroidCompat.dpToPxInt(4);

            ImageView imageView = new ImageView(this);
            int dp_5 = AndroidCompat.dpToPxInt(4);
            imageView.setPadding(dp_5, dp_5, dp_5, dp_5);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(-1);
            shape.setCornerRadius(8f);
            imageView.setImageDrawable(shape);
            imageView.setAlpha(0.6f);
            // The 24dp white rounded square sits 4dp in from the right and 12dp from the top,
            // drawn at 60% opacity.
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(dp_24, dp_24);
            imageParams.gravity = Gravity.TOP | Gravity.RIGHT;
            imageParams.setMargins(0, AndroidCompat.dpToPxInt(12), dp_4, 0);
            imageView.setLayoutParams(imageParams);
            frameLayout.addView(imageView);

            int dp_48 = AndroidCompat.dpToPxInt(48);
            TextView textView = new TextView(this);
            textView.setTextSize(16);
            textView.setTypeface(AppUtils.getIranYekanTypeface(this, 2));
            textView.setTextColor(-1);
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(-1, dp_48);
            textLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            // The right margin is 4*2 + 24 = 32dp. The image takes up 4dp to 28dp from the right
            // edge, so this leaves a 4dp gap between the title and the image.
            textLayoutParams.setMargins(0, 0, dp_4 * 2 + dp_24, 0);
            textView.setLayoutParams(textLayoutParams);
            frameLayout.addView(textView);

            TextView textView2 = new TextView(this);
            textView2.setTextSize(12);
            textView2.setTypeface(AppUtils.getIranYekanTypeface(this, 1));
            textView2.setTextColor(-2039584);
            textView2.setMaxLines(1);
            textView2.setGravity(Gravity.CENTER_VERTICAL);
            FrameLayout.LayoutParams secondTextLayoutParams = new FrameLayout.LayoutParams(-1, AndroidCompat.dpToPxInt(22));
            // The message line is 22dp tall, anchored to the bottom-right with 4dp right and 8dp
            // bottom margins, under the 48dp title row.
            secondTextLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            secondTextLayoutParams.setMargins(0, 0, AndroidCompat.dpToPxInt(4), AndroidCompat.dpToPxInt(8));
            textView2.setLayoutParams(secondTextLayoutParams);
            frameLayout.addView(textView2);

            MaterialButton materialButton = new MaterialButton(this, null, R.style.Widget_MaterialComponents_Button_TextButton_Dialog);
            materialButton.setRippleColor(ColorStateList.valueOf(-657931));
            materialButton.setBackgroundTintList(ColorStateList.valueOf(Color.argb(100, 255, 255, 255)));
            materialButton.setTextColor(-12434878);
            materialButton.setCornerRadius(AndroidCompat.dpToPxInt(5));
            materialButton.setTypeface(AppUtils.getIranYekanTypeface(this, 2));
            materialButton.setGravity(Gravity.CENTER);
            materialButton.setMaxLines(1);
            materialButton.setTextSize(15f);
            int dp_8 = AndroidCompat.dpToPxInt(8);
            materialButton.setPadding(dp_8, 0, dp_8, 0);
            materialButton.setMinHeight(0);
            FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(-2, AndroidCompat.dpToPxInt(48));
            // The action button sits in the top-left corner, opposite the right-aligned texts, 4dp
            // in and 12dp down, and is 48dp tall.
            buttonLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            buttonLayoutParams.setMargins(AndroidCompat.dpToPxInt(4), AndroidCompat.dpToPxInt(12), 0, 0);
            materialButton.setLayoutParams(buttonLayoutParams);
            frameLayout.addView(materialButton);

            frameLayout.setVisibility(View.GONE);
            // The card is 72dp tall and 24dp below the edit button, with 8dp side margins.
            ConstraintParams layoutParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(72));
            layoutParams.topToBottom = R.id.button;
            int dp = AndroidCompat.dpToPxInt(8);
            layoutParams.setMargins(dp, AndroidCompat.dpToPxInt(24), dp, 0);
            frameLayout.setLayoutParams(layoutParams);

            layout.addView(frameLayout);
        }
        {
            // The label starts hidden. updateProjectsVisibility shows it together with both
            // dividers once the projects adapter holds items.
            TextView textView = new TextView(this);
            textView.setId(R.id.textView1);
            textView.setSingleLine();
            textView.setTextSize(16);
            textView.setTypeface(AppUtils.getIranYekanTypeface(textView.getContext(), 2));
            textView.setTextColor(-1);
            textView.setText(R.string.projects);
            textView.setAlpha(0.7f);
            textView.setVisibility(View.GONE);
            ConstraintParams layoutParams = new ConstraintParams(-2, -2);
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
            layoutParams.bottomToTop = R.id.recyclerView2;
            layoutParams.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(8));
            textView.setLayoutParams(layoutParams);
            layout.addView(textView);
        }
        {
            // The projects list is pinned 8dp above the parent's bottom, and the projects label
            // hangs from its top.
            RecyclerView recyclerView = new RecyclerView(this, null);
            recyclerView.setId(R.id.recyclerView2);
            recyclerView.setBackgroundColor(0);
            recyclerView.setClipToPadding(false);
            int dp = AndroidCompat.dpToPxInt(8);
            recyclerView.setPadding(dp,0,dp,0);
            recyclerView.setNestedScrollingEnabled(false);
            ConstraintParams layoutParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(64));
            layoutParams.bottomToBottom = 0;
            layoutParams.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(8));
            recyclerView.setLayoutParams(layoutParams);
            layout.addView(recyclerView);
        }
        {
            View view1 = new View(this);
            view1.setId(R.id.view1);
            view1.setBackgroundColor(-1);
            view1.setAlpha(0.5f);
            view1.setVisibility(View.GONE);
            // The divider is 1px tall and width 0, so it stretches from the parent start to the
            // label start, minus 16dp on each side. Because its top and bottom are tied to the
            // label, a bias of 1.0 pushes it to the label's bottom edge.
            ConstraintParams layoutParams = new ConstraintParams(0, 1);
            layoutParams.topToTop = R.id.textView1;
            layoutParams.bottomToBottom = R.id.textView1;
            layoutParams.startToStart = 0;
            layoutParams.endToStart = R.id.textView1;
            layoutParams.verticalBias = 1.0f;
            int dp = AndroidCompat.dpToPxInt(16);
            layoutParams.setMargins(dp, 0, dp, 0);
            view1.setLayoutParams(layoutParams);
            layout.addView(view1);
        }
        {
            View view2 = new View(this);
            view2.setId(R.id.view2);
            view2.setBackgroundColor(-1);
            view2.setAlpha(0.5f);
            view2.setVisibility(View.GONE);
            // This is the mirror of the first divider: it runs from the label's end to the parent
            // end with the same margins and baseline placement.
            ConstraintParams layoutParams = new ConstraintParams(0, 1);
            layoutParams.topToTop = R.id.textView1;
            layoutParams.bottomToBottom = R.id.textView1;
            layoutParams.endToEnd = 0;
            layoutParams.startToEnd = R.id.textView1;
            layoutParams.verticalBias = 1.0f;
            int dp = AndroidCompat.dpToPxInt(16);
            layoutParams.setMargins(dp, 0, dp, 0);
            view2.setLayoutParams(layoutParams);
            layout.addView(view2);
        }
        // The tree must be set as content before the findViewById calls below, which look up the
        // ids assigned above.
        setContentView(layout);

        titleView = findViewById(R.id.textView);
        editButton = findViewById(R.id.button);
        toolsList = findViewById(R.id.recyclerView);
        projectsList = findViewById(R.id.recyclerView2);
        projectsLabel = findViewById(R.id.textView1);
        startDivider = findViewById(R.id.view1);
        endDivider = findViewById(R.id.view2);

        WeakHashMap viewMap = ViewRegistry.viewMap;
        // Inset changes reach the activity through callback code 2. Codes 0, 1 and 3 go to the
        // result launchers at the end of onCreate.
        WindowInsetsHelper.setInsetsListener(titleView, new ResultCallback2(this, 2));

        // The edit button and the settings icon share one listener type, told apart by the integer
        // passed with the activity.
        editButton.setOnClickListener(new ClickListener2(this, 0));
        findViewById(R.id.button1).setOnClickListener(new ClickListener2(this, 1));

        toolsList.setAdapter(toolsAdapter);
        toolsList.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));

        // The projects adapter gets its item actions through an ActionDispatcher2 built with code
        // 3 and this activity. updateProjectsVisibility reads this adapter's items.
        projectsAdapter = new MediaThumbnailAdapter(this, new ActionDispatcher2(3, this));
        projectsList.setAdapter(projectsAdapter);
        projectsList.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));

        HostController hostController = new HostController(this);
        // The background job is driven by an UpdateStateHandler over a HostController for this
        // activity. The completion handler wraps the returned handle itself.
        TaskHandle task = TaskRunner2.startJob(this, null, new UpdateStateHandler(hostController, null), 3);
        task.addCompletionHandler(new ActionHandler(18, task));

        Context context = getApplicationContext();
        // Notifications are cleared only when the app may post them. The shared builder's
        // colorList is emptied in the same step.
        if (AndroidCompat.canPostNotifications(context)) {
            // The shared NotificationBuilder is created on first use, with the null check repeated under
            // the class lock.
            if (NotificationBuilder.instance == null) {
                synchronized (NotificationBuilder.class) {
                    if (NotificationBuilder.instance == null) {
                        NotificationBuilder.instance = new NotificationBuilder(0);
                    }
                }
            }
            NotificationBuilder formatHolder = NotificationBuilder.instance;
            NotificationManager notificationManager = formatHolder.getNotificationManager(context);
            if (notificationManager != null) notificationManager.cancelAll();
            ((ColorList) formatHolder.colorList).clear();
        }

        context = getApplicationContext();
        // The first project load passes true/false. The reload in onStart passes false/true to the
        // same RefreshList type.
        TaskRunner2.launch(this, null, new RefreshList(true, false, this, context, null), 3);
        // All three launchers use ResultContract(1) and differ only in the callback code (0, 1,
        // 3). Results for the chooser opened by openTool arrive at code 0.
        mediaChooserLauncher = (LaunchTask) registerResult(new ResultCallback2(this, 0), new ResultContract(1));
        secondaryLauncher = (LaunchTask) registerResult(new ResultCallback2(this, 1), new ResultContract(1));
        tertiaryLauncher = (LaunchTask) registerResult(new ResultCallback2(this, 3), new ResultContract(1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Context context = getApplicationContext();
        if (!AndroidCompat.canPostNotifications(context)) return;
        if (NotificationBuilder.instance == null) {
            synchronized (NotificationBuilder.class) {
                if (NotificationBuilder.instance == null) {
                    NotificationBuilder.instance = new NotificationBuilder(0);
                }
            }
        }
        NotificationBuilder formatHolder = NotificationBuilder.instance;
        NotificationManager notificationManager = formatHolder.getNotificationManager(context);
        if (notificationManager != null) notificationManager.cancelAll();
        ((ColorList) formatHolder.colorList).clear();
    }

    @Override
    public final void onRequestPermissionsResult(int i1, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(i1, strings, ints);

        if (i1 == 102) {
            i1 = pendingType;
            if (i1 >= 0) openTool(i1, true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (needsRefresh) {
            // The flag is cleared before the reload starts, so later starts skip the reload until
            // something sets it again.
            needsRefresh = false;
            Context context = getApplicationContext();
            TaskRunner2.launch(this, null, new RefreshList(false, true, this, context, null), 3);
        }
    }

    /**
     * The label and both dividers are visible only while the adapter holds at least one item. With
     * zero items all three are gone, which also stops showUpdateAvailable from anchoring to the
     * label.
     */
    public final void updateProjectsVisibility() {
        if (projectsAdapter.items.size() > 0) {
            projectsLabel.setVisibility(View.VISIBLE);
            startDivider.setVisibility(View.VISIBLE);
            endDivider.setVisibility(View.VISIBLE);
        } else {
            projectsLabel.setVisibility(View.GONE);
            startDivider.setVisibility(View.GONE);
            endDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an update snackbar whose action runs LazyInitializer code 2. The snackbar is anchored
     * to the projects label only while that label is visible; otherwise it keeps its default
     * placement.
     */
    public final void showUpdateAvailable() {
        BaseActivity activity = this;
        int messageResId = R.string.update_available;
        int actionResId = R.string.update;
        LazyInitializer updateClickRunner = new LazyInitializer(this, 2);
        int actionColor = 0;
        float anchorY = 0.0F;
        int i = 2;
        DualChoiceView snackbar = BaseActivity.makeSnackBar(activity, messageResId, actionColor, i, actionResId, updateClickRunner, anchorY, 96);
        if (projectsLabel.getVisibility() == View.VISIBLE) {
            View anchorView = projectsLabel;
            ViewAttachListener attachListener = snackbar.anchorRef;
            {
                // drop the previous anchor listener before attaching a new one
                if (attachListener != null) attachListener.detach();
                attachListener = null;
                if (anchorView != null) {
                    attachListener = new ViewAttachListener(snackbar, anchorView);
                    // If the label is already attached, the listener starts on its global layout
                    // now. The attach-state listener covers later attach and detach.
                    if (anchorView.isAttachedToWindow())
                        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(attachListener);
                    anchorView.addOnAttachStateChangeListener(attachListener);
                }
            }
            // The listener is kept on the snackbar so the next anchor change can detach it first.
            snackbar.anchorRef = attachListener;
        }
        snackbar.updateTimeout();
    }

    /**
     * A null notice hides the card. Otherwise it fills the title and message, then shows or hides
     * the action button.
     */
    public final void showNotice(Notice notice) {
        FrameLayout frameLayout = findViewById(R.id.nContainer);
        if (notice == null) frameLayout.setVisibility(View.GONE);
        else {
            frameLayout.setVisibility(View.VISIBLE);
            View child = frameLayout.getChildAt(1);
            TextView textView = child instanceof TextView ? (TextView) child : null;
            child = frameLayout.getChildAt(2);
            TextView textView2 = child instanceof TextView ? (TextView) child : null;
            child = frameLayout.getChildAt(3);
            TextView textView3 = child instanceof TextView ? (TextView) child : null;

            textView.setText((String) notice.title);
            textView2.setText((String) notice.message);

            String uri = (String) notice.actionText;
            // The action button needs all three: non-null text, a non-zero actionType and a
            // non-null target. For example, actionType 0 hides it even when text is present.
            if (uri == null || notice.actionType == 0 || notice.actionTarget == null) {
                textView3.setVisibility(View.GONE);
                return;
            }

            textView3.setVisibility(View.VISIBLE);
            textView3.setText(uri);
            // The click handler gets the notice and its target string, with code 2.
            textView3.setOnClickListener(new ClickHandler(this, notice, (String) notice.actionTarget, 2));
        }
    }

    /**
     * Type 7 skips the chooser and opens StoryStickerActivity. On SDK 29+ it does so without any
     * media permission check. Every other type must pass hasMediaPermission before a
     * PendingRequest is made.
     */
    public final void openTool(final int type, boolean check) {
        if (type != 7) {
            if (hasMediaPermission(type, check)) {
                pendingType = -1;

                pendingRequest = new PendingRequest(
                        this,
                        type == 3,
                        type
                );
                // A retry from the permission callback (check true) launches even when the
                // activity is not resumed. A normal tap launches only while resumed, but
                // pendingRequest has already been replaced either way.
                if (check || resumed) {
                    Intent intent = new Intent(this, MediaChooserActivity.class);
                    // Worked values: type 3 gives AB=1 and AC=-1; type 5 gives AB=2 and AC=2; any
                    // other type gives AB=0 and AC=1.
                    intent.putExtra("AB", type == 3 ? 1 : type == 5 ? 2 : 0);
                    intent.putExtra("AC", type != 3 ? type == 5 ? 2 : 1 : -1);
                    mediaChooserLauncher.launch(intent);
                }

            }
        } else {
            if (Build.VERSION.SDK_INT >= 29 || hasMediaPermission(type, check))
                startActivity(new Intent(this, StoryStickerActivity.class));
        }
    }

    /**
     * Type 3 asks for visual only (visual true, images false), type 5 for both, and any other type
     * for images only. Access counts if either the storage permission or user-selected access is
     * present. When both are missing, the method always returns false, prompting the user only
     * when check is false.
     */
    public final boolean hasMediaPermission(int type, boolean check) {
        boolean visual = type == 3 || type == 5;
        boolean images = type != 3;

        if (!MediaHelper.hasStoragePermission(this, visual, images) && !MediaHelper.hasVisualUserSelected(this, visual, images)) {
            if (check) return false;
            // On SDK 34+ the type is saved and the system request goes out with code 102, which
            // onRequestPermissionsResult matches. Older versions instead show a two-button dialog
            // whose listener carries the type.
            if (Build.VERSION.SDK_INT >= 34) {
                pendingType = type;
                MediaHelper.requestMediaPermissions(VideoMediaHelper.EXECUTOR, this, 102, 12);
            } else {
                // The RTL mark is prepended so the message lays out right-to-left.
                String message = AppUtils.getRtlMark() + getString(R.string.permission_required, getString(R.string.app_name));
                new MessageDialog(this, "", message, new String[]{getString(R.string.continue_to), getString(R.string.return_to)},
                        new PermissionDialogListener(type, 3, this), new int[]{-10879049}, null, 160).show();
            }
            return false;
        }
        return true;
    }
}
