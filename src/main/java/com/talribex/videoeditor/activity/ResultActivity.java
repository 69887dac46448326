/*
 * Runs the screen that shows an export running and then its result, building the whole view tree
 * in code instead of from a layout file. onCreate gets a DownloadController from a ModelProvider,
 * applies the "brt" intent extra, registers a receiver for "VE_VCS", renders the stored state once
 * through showState and then observes the controller's progress and state LiveData. showState
 * moves the screen between reset, initializing, processing, cancelling, error and finished, and
 * the finished case wires the share icons to the exported Uri and centers the ring.
 * finishAndDisable asks before leaving a running job, and onPause/onResume post and cancel a
 * notification. onSaveInstanceState keeps the Uri under "MLD_AA" so a recreated screen restores
 * the finished state.
 */
package com.talribex.videoeditor.activity;

import app.media.ActivityCallback;
import app.media.ActivityWaitKt;
import app.media.AnimatorEndListener;
import app.media.BaseActivity;
import app.media.ButtonClickListener;
import app.media.CardContainer;
import app.media.CircularProgressState;
import app.media.CircularProgressView;
import app.media.ClipWrapper;
import app.media.MiscUtils;
import app.media.ComponentDispatcher;
import app.media.ConstraintParams;
import app.media.DensityUtil;
import app.media.DigitFormatter;
import app.media.ClickDispatcher;
import app.media.DownloadController;
import app.media.ExportHelper;
import app.media.FontUtil;
import app.media.NotificationBuilder;
import app.media.InsetsSupport;
import app.media.IntervalState;
import app.media.LayoutBuilderHelper;
import app.media.MediaSource;
import app.media.MessageDialog;
import app.media.ModelProvider;
import app.media.ObjectsUtil;
import app.media.ObserverWrapper;
import app.media.Preconditions;
import app.media.PreviewSurface;
import app.media.ResultAdsInit;
import app.media.ResultBlock;
import app.media.ResultCallback4;
import app.media.StateObserver;
import app.media.StickerConstants;
import app.media.Strings;
import app.media.SweepUpdateListener;
import app.media.TrackerCallback;
import app.media.TrackerLog;
import app.media.ViewSupport;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.raw.NativeCodec;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.DynamicLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Activity displaying export progress and result.
 *
 * Observes the {@link DownloadController} progress and state and
 * transitions through UI phases: initialization → processing → success / error.
 */
public final class ResultActivity extends BaseActivity implements StateObserver {


    /**
     * Holds the same value that showState maps to the processing status.
     */
    public static final int DEFAULT_STATE = 0;


    /**
     * Assigned in onCreate from the ModelProvider. finishAndDisable, showState, onPause and
     * onResume read it with no null check, so they may only run after onCreate. Only
     * onSaveInstanceState guards against null.
     */
    public DownloadController viewModel;


    /**
     * While true, the finishAndDisable override neither prompts nor closes. In the code shown,
     * finishWithoutPrompt is then the only way to close.
     */
    public boolean skipBackHandling;


    /**
     * Each of these view fields is resolved by id right after setContentView in onCreate and stays
     * null before that. errorText holds the view with id textView, statusText holds textView1, and
     * descriptionText holds tvDescription.
     */
    public CircularProgressView progressView;
    public LinearLayout shareContainer;
    public TextView errorText;
    public TextView statusText;
    public TextView descriptionText;
    public ViewGroup contentRoot;
    public ViewGroup addedCard;

    /**
     * Filled in onCreate with one entry per shareContainer child, in child order: five 56dp
     * ImageViews. A child that is not an ImageView would be stored as null. The list index is the
     * share target that showState(2) gives each icon's click listener.
     */
    public final ArrayList shareIcons = new ArrayList();

    /** Closes the activity without asking, even while processing. */
    public static final void finishWithoutPrompt(ResultActivity activity) {
        // Calls BaseActivity's finishAndDisable directly, skipping the running-process prompt and
        // the skipBackHandling and isCreated checks in the override.
        activity.superFinishAndDisable();
    }

    /** Close the result screen, asking first while processing is still running. */
    @Override
    public final void finishAndDisable() {
        // With skipBackHandling set the whole method does nothing, so a back press or toolbar back
        // leaves the screen open.
        if (!skipBackHandling) {
            DownloadController vm = viewModel;
            // The prompt appears only when the controller is not in a terminal state and the
            // activity's started flag is set. A finished or failed job closes without asking.
            if (!vm.isTerminalState() && started) {
                // Two-button dialog with "stop" and "return to". ResultCallback4 with tag 0 on
                // this activity receives the choice, so any closing on "stop" happens there and
                // not in this method.
                new MessageDialog(
                    this,
                    null,
                    getString(R.string.exit_ignoring_processing),
                    new String[]{getString(R.string.stop), getString(R.string.return_to)},
                    new ResultCallback4(ResultActivity.this, 0),
                    null,
                    null,
                    224
                ).show();
                // Returning here keeps the activity open while the dialog waits for an answer.
                return;
            }
            // Outside the prompt case, the screen closes only while isCreated is set. Otherwise the
            // call returns with the activity still open.
            if (isCreated) {
                super.finishAndDisable();
            }
        }
    }

    /**
     * Render the appropriate UI state.
     * Switches on:
     *   -1 → Reset initial state
     *    1 → Display "Initializing…" status
     *    0 → Display "Processing…" status
     *    2 → Show completion state with the share buttons
     *   -2 → Display "Cancelling…" status
     *   -3 → Hide progress, show failure/error state
     *
     * @param state one of the state constants above
     */
    public final void showState(int state) {
        switch (state) {
            case -3:
                // Error view: the description is hidden, the status is cleared and the ring drops
                // back to 0 before the message appears.
                descriptionText.setVisibility(View.GONE);
                statusText.setText(null);
                progressView.setProgress(0f);
                
                int errorMessageRes;
                // The error kind is read from viewModel.percent, not from the state value. For
                // example, percent 4 selects error_codec_not_supported and 12 selects
                // error_num_105. Any unlisted value, such as 0, 1, 2 or 7, falls through to the
                // generic R.string.error.
                switch (viewModel.percent) {
                    case 3:
                        errorMessageRes = R.string.error_low_space;
                        break;
                    case 6:
                        errorMessageRes = R.string.error_need_reboot;
                        break;
                    case 4:
                        errorMessageRes = R.string.error_codec_not_supported;
                        break;
                    case 5:
                        errorMessageRes = R.string.error_file_not_found;
                        break;
                    case 8:
                        errorMessageRes = R.string.error_num_101;
                        break;
                    case 9:
                        errorMessageRes = R.string.error_num_102;
                        break;
                    case 10:
                        errorMessageRes = R.string.error_num_103;
                        break;
                    case 11:
                        errorMessageRes = R.string.error_num_104;
                        break;
                    case 12:
                        errorMessageRes = R.string.error_num_105;
                        break;
                    default:
                        errorMessageRes = R.string.error;
                        break;
                }
                
                // errorText is the centered 18sp view between the ring and the card. It was
                // created GONE, so it must be made visible here.
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(errorMessageRes);
                break;
            case -2:
                // Only the status line changes. Ring, share icons and description keep whatever
                // the previous state left.
                statusText.setText(R.string.cancelling);
                break;
            case -1:
                // type comes from the "brt" extra. descriptionText was created visible, so type 2
                // only needs the reverse-video warning text, and every other type hides the line.
                if (viewModel.type == 2) {
                    descriptionText.setText(R.string.reverse_video_warning);
                } else {
                    descriptionText.setVisibility(View.GONE);
                }
                // Reset clears the status line so no stale "processing" or "cancelling" text
                // remains.
                statusText.setText(null);
                break;
            case 0:
                statusText.setText(R.string.processing);
                break;
            case 1:
                statusText.setText(R.string.initialization);
                break;
            case 2:
                descriptionText.setVisibility(View.GONE);
                statusText.setText(null);
                // A finished export is the result that closes the editor (its handler case 2).
                setResult(-1);
                // The notification is cancelled only while resumed. When the result arrives in the
                // background, the notification stays until onResume cancels it.
                if (resumed) {
                    viewModel.cancelNotification();
                }
                
                Uri exportedUri = viewModel.uri;
                // The size is read once, so the loop covers exactly the icons collected in
                // onCreate.
                int shareIconCount = shareIcons.size();
                
                // Each icon gets a listener holding its index and the exported Uri. Slot 0 and
                // slot 4 therefore share the same file but carry different targets.
                for (int i = 0; i < shareIconCount; i++) {
                    ImageView shareIcon = (ImageView) shareIcons.get(i);
                    int shareTarget = i;
                    // ButtonClickListener is built per icon with the same activity and Uri, and
                    // only shareTarget differs between icons.
                    shareIcon.setOnClickListener(new ButtonClickListener(shareTarget, this, exportedUri));
                }
                
                // postValue delivers 100 to the progress observers on the main thread later, not
                // during this call, so the ring fills after showState returns.
                viewModel.progressData.postValue(100f);
                // A second pass sets each slot's image and a rounded background. Slot 0 is the
                // play icon, slot 1 is the generic share icon, slot 2 is hidden in single mode,
                // slot 3 has its own icon, and every index from 4 up uses the default drawable.
                int iconIndex = 0;
                Iterator iterator = shareIcons.iterator();
                
                while (iterator.hasNext()) {
                    int currentIndex = iconIndex++;
                    ImageView shareIcon = (ImageView) iterator.next();
                    
                    switch (currentIndex) {
                        case 0:
                            shareIcon.setImageResource(R.drawable.ic_share_play_white);
                            shareIcon.setBackground(
                                MiscUtils.createRoundedDrawable(
                                    -13484739,
                                    (float) shareIcon.getLayoutParams().height / 2.0f
                                )
                            );
                            break;
                        case 1:
                            shareIcon.setImageResource(R.drawable.ic_share_other_white);
                            shareIcon.setBackground(
                                MiscUtils.createRoundedDrawable(
                                    -13484739,
                                    (float) shareIcon.getLayoutParams().height / 2.0f
                                )
                            );
                            break;
                        case 2:
                            // GONE rather than INVISIBLE, so the horizontal LinearLayout closes
                            // the gap and slots 3 and 4 move left.
                            if (viewModel.isSingleMode()) {
                                shareIcon.setVisibility(View.GONE);
                            } else {
                                shareIcon.setImageResource(R.drawable.ic_share_instagram_white);
                                shareIcon.setBackground(
                                    MiscUtils.createRoundedDrawable(
                                        -13484739,
                                        (float) shareIcon.getLayoutParams().height / 2.0f
                                    )
                                );
                            }
                            break;
                        case 3:
                            shareIcon.setImageResource(R.drawable.ic_share_telegram_white);
                            shareIcon.setBackground(
                                MiscUtils.createRoundedDrawable(
                                    -13484739,
                                    (float) shareIcon.getLayoutParams().height / 2.0f
                                )
                            );
                            break;
                        default:
                            shareIcon.setImageResource(R.drawable.ic_share_whatsapp_white);
                            shareIcon.setBackground(
                                MiscUtils.createRoundedDrawable(
                                    -13484739,
                                    (float) shareIcon.getLayoutParams().height / 2.0f
                                )
                            );
                            break;
                    }
                }
                
                // The container was hidden in onCreate and first appears here, once there is a
                // result to share.
                shareContainer.setVisibility(View.VISIBLE);

                // Horizontal offset that would put the ring's center on the content root's center.
                // Both halves use integer division. Example: content width 1080, ring x 576, ring
                // width 270 gives 540 - 576 - 135 = -171. Before layout, all three values are 0,
                // so the offset is 0.
                float visibleCenterX = 
                    (float) (findViewById(R.id.content).getWidth() 
                    / 2) 
                    - progressView.getX() 
                    - progressView.getWidth() / 2;
                
                // An offset of exactly 0 covers the not-yet-laid-out case. Instead of translating,
                // the ring's start and end are constrained to the parent (id 0) so layout centers
                // it.
                if (visibleCenterX == 0) {
                    ConstraintParams params = 
                        progressView.getLayoutParams() instanceof ConstraintParams 
                            ? (ConstraintParams) progressView.getLayoutParams() 
                            : null;
                    params.startToStart = 0;
                    params.endToEnd = 0;
                    progressView.setLayoutParams(params);
                    
                } else if (resumed) {
                    shareContainer.setAlpha(0.5f);
                    shareContainer.setScaleX(1.2f);
                    shareContainer.setScaleY(1.2f);
                    
                    ViewPropertyAnimator fadeInAnimator = shareContainer.animate();
                    fadeInAnimator.setDuration(300);
                    fadeInAnimator.alpha(1);
                    fadeInAnimator.scaleX(1);
                    fadeInAnimator.scaleY(1);
                    fadeInAnimator.setInterpolator(new DecelerateInterpolator());
                    fadeInAnimator.start();
                    
                    ViewPropertyAnimator slideAnimator = progressView.animate();
                    slideAnimator.setDuration(300);
                    slideAnimator.translationX(visibleCenterX);
                    slideAnimator.setInterpolator(new DecelerateInterpolator());
                    slideAnimator.start();
                    
                } else {
                    // In the background no animation runs. The ring jumps straight to the offset,
                    // so it is already centered when the screen returns.
                    progressView.setTranslationX(visibleCenterX);
                }
                
                // Only when the controller's started flag is set: ActivityWaitKt.ready is raised
                // before awaitActivity queues ActivityCallback tag 3 for this activity.
                if (viewModel.started) {
                    ActivityWaitKt.ready = true;
                    ActivityWaitKt.awaitActivity(this, new ActivityCallback(3, this));
                }
                
                // ResultBlock is launched for every type except 1 and 2.
                if (viewModel.type != 1 
                    && viewModel.type != 2) {
                    ObjectsUtil.launchBlock(
                        this,
                        StickerConstants.defaultSpec,
                        new ResultBlock(this, null),
                        2
                    );
                }
                break;
        }
    }

    /**
     * Activity lifecycle: onCreate.
     * Builds the layout, starts observing the view model
     * and prepares the success/error UI.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class must run first so its own setup exists before the view tree and the
        // controller are built.
        super.onCreate(savedInstanceState);

        // The ModelProvider is constructed with this activity. requestHandler is created below
        // only when the controller has none, so an existing handler on a returned controller is
        // kept.
        ModelProvider provider = new ModelProvider(this);
        viewModel = provider.get(DownloadController.class);
        Intent intent = getIntent();
        // A missing "brt" extra leaves the controller's current type unchanged, so the default
        // comes from the controller.
        viewModel.type = intent.getIntExtra("brt", viewModel.type);

        if (viewModel.requestHandler == null) {
            // The application context is preferred for MediaSource, and the activity is the
            // fallback when it is null.
            Context context = getApplicationContext();
            if (context == null) {
                context = this;
            }
            MediaSource mediaSource = new MediaSource(context);
            viewModel.requestHandler = new ClipWrapper(mediaSource);
        }

        // Receiver registered for the "VE_VCS" action.
        TrackerCallback broadcastReceiver = 
            new TrackerCallback(4, this);
        
        IntentFilter intentFilter = 
            new IntentFilter("VE_VCS");
        
        // From API 33 the last argument 4 is Context.RECEIVER_NOT_EXPORTED, so only this app can
        // deliver the broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                broadcastReceiver, 
                intentFilter, 
                null, 
                null, 
                4);
        } else {
            // Older versions guard the receiver with the app's own non-exported permission
            String packageName = getApplicationContext().getPackageName();
            String packageNamePermission = packageName.concat(".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
            String broadcastPermission;
            // A nonzero status counts as not granted. Below API 29 this throws at once. On API 29
            // to 32 the same permission name is retried with the op package name, and it throws
            // only if that one fails too.
            if (MiscUtils.checkPermissionStatus(this, packageNamePermission) != 0) {
                
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    String message = Strings.join("Permission ", packageNamePermission, " is required by your application to receive broadcasts, please add it to your manifest");
                    throw new RuntimeException(message);
                }
                
                broadcastPermission = getOpPackageName().concat(".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
                
                if (MiscUtils.checkPermissionStatus(this, broadcastPermission) != 0) {
                    String message = Strings.join("Permission ", broadcastPermission, " is required by your application to receive broadcasts, please add it to your manifest");
                    throw new RuntimeException(message);
                }
            } else {
                broadcastPermission = packageNamePermission;
            }
            
            // Registering with a permission limits delivery to senders that hold it.
            registerReceiver(
                broadcastReceiver, 
                intentFilter, 
                broadcastPermission, 
                null);
        }
        
        // The root gets id R.id.content. showState reads its width by this id to center the ring,
        // and the insets listener is attached to it.
        ConstraintLayout mainLayout = new ConstraintLayout(this);
        mainLayout.setId(R.id.content);
        mainLayout.setBackgroundColor(-15064799);
        
        // -1, -1 is MATCH_PARENT in both directions.
        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        mainLayout.setLayoutParams(mainLayoutParams);

        View toolbar = MiscUtils.createToolbar(this);
        toolbar.setId(R.id.toolbar);
        
        // Full width, wrap-content height, pinned to the parent's top.
        ConstraintParams toolbarParams = new ConstraintParams(-1, -2);
        toolbarParams.topToTop = 0;
        toolbar.setLayoutParams(toolbarParams);

        PreviewSurface previewSurface = new PreviewSurface(this);
        previewSurface.setId(View.generateViewId());
        // With orientation 1 (vertical) and guidePercent 0.5, the preview surface acts as a
        // vertical center line. The ring is anchored to its end, the status text to its start.
        ConstraintParams videoLayoutParams = new ConstraintParams(1, 1);


        videoLayoutParams.topToTop = 0;
        videoLayoutParams.startToStart = 0;
        videoLayoutParams.endToEnd = 0;
        videoLayoutParams.orientation = 1;
        videoLayoutParams.guidePercent = 0.5f;

        previewSurface.setLayoutParams(videoLayoutParams);

        // The ring's arc stroke and its track stroke are both 10dp.
        int strokeWidth = DensityUtil.dpToPxInt(10);
        int padding = DensityUtil.dpToPxInt(10);

        CircularProgressView circularProgressView = new CircularProgressView(this);

        // The state object is filled field by field. Some paints copy their color from these
        // fields: paint from startAngle, trackPaint from rotation, textPaint from paddingTop,
        // arcPaint from labelColor. Those fields must be set before the paints are created.
        CircularProgressState progressState = new CircularProgressState();
        progressState.hostView = circularProgressView;

        progressState.direction = 0;
        progressState.gradientAngle = 90.0f;
        progressState.indeterminate = false;
        progressState.startAngle = -16777216;
        progressState.displayValue = 0;
        progressState.percent = 0;
        progressState.rotation = -65536;
        progressState.gradientType = -1;
        progressState.iconRes = 400;
        progressState.paddingTop = -1;

        // 12sp converted to pixels with the view's display metrics. It becomes the text paint's
        // size below.
        progressState.progressOffset = 
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12.0f,
                circularProgressView.getViewContext().getResources().getDisplayMetrics());
                
        progressState.maxValue = 0;
        progressState.shouldDrawText = true;
        progressState.strokeWidth = strokeWidth;
        progressState.labelColor = -65536;
        progressState.borderWidth = padding;
        progressState.strokeCap = Paint.Cap.ROUND;
        progressState.outerBounds = new RectF();
        progressState.innerBounds = new RectF();
        progressState.minValue = -1;
        progressState.textColor = -1;
        progressState.textSize = -1;
        
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the same flag is used for every paint here.
        progressState.paint = new Paint(1);
        Paint paint = progressState.paint;
        paint.setColor(progressState.startAngle);
        
        progressState.trackPaint = new Paint(1);
        progressState.trackPaint.setColor(progressState.rotation);
        progressState.numberFormat = new DigitFormatter(12);
        progressState.textPaint = new TextPaint(1);
        progressState.textPaint.setTextAlign(Paint.Align.CENTER);
        progressState.textPaint.setTextSize(progressState.progressOffset);
        progressState.textPaint.setColor(progressState.paddingTop);
        
        // typeface has not been assigned at this point, so the default face is kept unless the
        // field was set elsewhere.
        if (progressState.typeface != null) {
            progressState.textPaint.setTypeface(progressState.typeface);
        }

        // The initial label is displayValue 0 formatted by DigitFormatter(12). It is wrapped in an
        // Editable, and a DynamicLayout reflows when that Editable is edited later.
        CharSequence defaultText = progressState.numberFormat.format(progressState.displayValue);
        
        Editable.Factory editableFactory = Editable.Factory.getInstance();
        progressState.text = editableFactory.newEditable(defaultText);
        
        // From API 28 the layout comes from the builder chain in LayoutBuilderHelper. Older
        // versions use the constructor with width Integer.MAX_VALUE, spacing multiplier and extra
        // 0, and includePad false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder layoutBuilder = LayoutBuilderHelper.obtainBuilder(
                progressState.text, 
                progressState.textPaint);
                
            DynamicLayout.Builder alignedBuilder = LayoutBuilderHelper.withLineSpacing(layoutBuilder);
            DynamicLayout.Builder paddedBuilder = LayoutBuilderHelper.withIncludePad(alignedBuilder);
            DynamicLayout.Builder breakStrategyBuilder = LayoutBuilderHelper.withBreakStrategy(paddedBuilder);
            DynamicLayout.Builder hyphenationBuilder = LayoutBuilderHelper.withHyphenation(breakStrategyBuilder);
            DynamicLayout.Builder ellipsizeBuilder = LayoutBuilderHelper.withEllipsize(hyphenationBuilder);
            
            progressState.layout = ellipsizeBuilder.build();
        } else {
            Editable activityText = progressState.text;
            TextPaint activityPaint = progressState.textPaint;
            Layout.Alignment activityAlignment = Layout.Alignment.ALIGN_NORMAL;
            DynamicLayout activityLayout = new DynamicLayout(activityText, activityPaint, 0x7FFFFFFF, activityAlignment, 0.0f, 0.0f, false);
            
            progressState.layout = activityLayout;
        }

        // percent is still 0, so the animator runs from 0 to 0 until its values are changed. Its
        // duration is iconRes, which is 400 ms.
        progressState.rotateAnimator = ValueAnimator.ofFloat(0.0f, progressState.percent);
        progressState.rotateAnimator.setDuration(progressState.iconRes);
        progressState.rotateAnimator.setInterpolator(new LinearInterpolator());
        
        SweepUpdateListener updateListener = 
            new SweepUpdateListener(progressState, 2);
        
        progressState.rotateAnimator.addUpdateListener(updateListener);
        
        // Both fields are assigned before updateSweepAngle runs on the state.
        progressState.alphaValue = -1;

        progressState.gradientOffset = 0;
        progressState.updateSweepAngle();

        // The arc is stroked at strokeWidth (10dp) in labelColor. The track is stroked at
        // borderWidth (also 10dp). Both use the round cap.
        progressState.arcPaint = new Paint(1);
        progressState.arcPaint.setStyle(Paint.Style.STROKE);
        progressState.arcPaint.setColor(progressState.labelColor);
        progressState.arcPaint.setStrokeWidth((float) progressState.strokeWidth);
        progressState.arcPaint.setStrokeCap(progressState.strokeCap);
        progressState.trackPaint.setStyle(Paint.Style.STROKE);
        
        float borderWidth = progressState.borderWidth;
        progressState.trackPaint.setStrokeWidth(borderWidth);
        
        Paint.Cap strokeCap = progressState.strokeCap;
        progressState.trackPaint.setStrokeCap(strokeCap);

        // The state is attached before the setters below, so they act on a fully built state.
        circularProgressView.progressState = progressState;

        circularProgressView.setId(R.id.progressView);
        // A 90dp square ring below the toolbar, starting at the center line, with a 12dp start
        // margin and a 24dp top margin.
        int dp90 = DensityUtil.dpToPxInt(90);
        int dp90Repeat = DensityUtil.dpToPxInt(90);
        ConstraintParams layoutParams = new ConstraintParams(dp90, dp90Repeat);
        int toolbarId = toolbar.getId();
        layoutParams.topToBottom = toolbarId;
        int previewSurfaceId = previewSurface.getId();
        layoutParams.startToEnd = previewSurfaceId;
        int dp12 = DensityUtil.dpToPxInt(12);
        int dp24 = DensityUtil.dpToPxInt(24);
        int zero = 0;
        layoutParams.setMargins(dp12, dp24, zero, zero);
        circularProgressView.setLayoutParams(layoutParams);

        // The same color as the share icon backgrounds and the card stroke.
        int colorCheck = -13484739;
        circularProgressView.setBackgroundBarColor(colorCheck);
        circularProgressView.setBackgroundColor(colorCheck);

        LinearInterpolator progressInterpolator = new LinearInterpolator();
        circularProgressView.setAnimationInterpolator(progressInterpolator);

        // If no font is found the ring keeps its default typeface.
        Typeface progressTypeface = FontUtil.getFontTypeface(this, 32);

        if (progressTypeface != null) {
            circularProgressView.setTypeface(progressTypeface);
        }

        float textSize = DensityUtil.dpToPx(14.0f);
        circularProgressView.setTextSize(textSize);

        int white = -1;
        circularProgressView.setTextColor(white);

        circularProgressView.setDrawBackgroundBarEnabled(true);

        // Status line: its top and bottom are tied to the ring, so it is vertically centered on
        // it. It ends at the center line with a 12dp margin, which places it left of the ring.
        TextView statusTextView = new TextView(this);
        statusTextView.setId(R.id.textView1);

        int typefaceValue = 2;
        Typeface iranYekanTypeface = FontUtil.getIranYekanTypeface(this, typefaceValue);
        statusTextView.setTypeface(iranYekanTypeface);

        float textSizeSp = 12;
        statusTextView.setTextSize(textSizeSp);

        int grayColor = -2892066;
        statusTextView.setTextColor(grayColor);

        ConstraintParams statusLayoutParams = new ConstraintParams(-2, -2);

        int circularProgressId = circularProgressView.getId();
        statusLayoutParams.topToTop = circularProgressId;

        int progressId = circularProgressView.getId();
        statusLayoutParams.bottomToBottom = progressId;

        int previewId = previewSurface.getId();
        statusLayoutParams.endToStart = previewId;

        int zeroMargin = 0;
        int dp12Repeat = DensityUtil.dpToPxInt(12);
        statusLayoutParams.setMargins(zeroMargin, zeroMargin, dp12Repeat, zeroMargin);

        statusTextView.setLayoutParams(statusLayoutParams);

        int commentId = 0;

        // The card becomes addedCard. It starts GONE (8), is pinned to the parent's bottom (id 0)
        // with 16dp side margins and an 84dp bottom margin, and is later handed to ResultAdsInit
        // and faded by onPrepareUi.
        CardContainer screenLockCardView = new CardContainer(this);

        screenLockCardView.setId(R.id.addedView1);

        float halfDpElevation = DensityUtil.dpToPx(8);
        screenLockCardView.setCardElevation(halfDpElevation);
        screenLockCardView.setRadius(halfDpElevation);

        int strokeWidthPx = DensityUtil.dpToPxInt(1);
        screenLockCardView.setStrokeWidth(strokeWidthPx);

        int cardStrokeColor = -13484739;
        screenLockCardView.setStrokeColor(cardStrokeColor);

        int cardBackgroundColor = -14538198;
        screenLockCardView.setCardBackgroundColor(cardBackgroundColor);

        byte visibilityCode = 8;
        int visibilityInt = visibilityCode;
        screenLockCardView.setVisibility(visibilityInt);

        ConstraintParams cardLayoutParams = new ConstraintParams(-1, -2);

        cardLayoutParams.bottomToBottom = commentId;

        int sixteenDp = DensityUtil.dpToPxInt(16);
        int cardHeight = DensityUtil.dpToPxInt(84);
        cardLayoutParams.setMargins(sixteenDp, commentId, sixteenDp, cardHeight);

        screenLockCardView.setLayoutParams(cardLayoutParams);

        // Scrollbars are off, layout direction 0 is LTR so the slots run left to right, and
        // over-scroll mode 2 is OVER_SCROLL_NEVER.
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);

        horizontalScrollView.setId(R.id.scrollView);

        boolean scrollbarsEnabled = false;
        horizontalScrollView.setVerticalScrollBarEnabled(scrollbarsEnabled);
        horizontalScrollView.setHorizontalScrollBarEnabled(scrollbarsEnabled);

        int state_pressed = commentId;
        horizontalScrollView.setLayoutDirection(state_pressed);

        byte overScrollAlways = 2;
        int overScrollState = overScrollAlways;
        horizontalScrollView.setOverScrollMode(overScrollState);

        // This local shadows the field of the same name. The field is filled later by
        // findViewById(R.id.sContainer). Orientation 0 is horizontal.
        LinearLayout shareContainer = new LinearLayout(this);

        shareContainer.setId(R.id.sContainer);

        shareContainer.setOrientation(state_pressed);

        int widthFlag = -1;
        int heightFlag = -2;
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(widthFlag, heightFlag);
        shareContainer.setLayoutParams(shareParams);


        // Exactly five icons are built. showState relies on this count: index 4 is the last slot
        // and gets the default drawable.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);

            int dp56 = DensityUtil.dpToPxInt(56);
            int imageSize = dp56;
            LinearLayout.LayoutParams imageParams = 
                new LinearLayout.LayoutParams(imageSize, imageSize);

            // Gravity 17 is CENTER. Each 56dp icon has 5dp on every side, so one slot spans 66dp.
            imageParams.gravity = 17;

            int dp5 = DensityUtil.dpToPxInt(5);
            int margin = dp5;
            imageParams.setMargins(margin, margin, margin, margin);

            imageView.setLayoutParams(imageParams);

            int fgAvatarDark = R.drawable.fg_avatar_dark;
            imageView.setForeground(getDrawable(fgAvatarDark));

            shareContainer.addView(imageView);
        }

        int horizontalPadding = DensityUtil.dpToPxInt(16);
        int paddingLeft = horizontalPadding;
        int defaultPaddingValue = commentId;
        int paddingRight = horizontalPadding;
        int paddingBottom = defaultPaddingValue;

        horizontalScrollView.setPadding(paddingLeft, defaultPaddingValue, paddingRight, paddingBottom);

        // Full width, constrained to the parent's start and end, placed 24dp below the ring.
        ConstraintParams scrollParams = new ConstraintParams(-1, -2);

        scrollParams.topToBottom = circularProgressView.getId();

        scrollParams.startToStart = 0;

        scrollParams.endToEnd = 0;

        int dp24Repeat = DensityUtil.dpToPxInt(24);
        scrollParams.topMargin = dp24Repeat;

        horizontalScrollView.setLayoutParams(scrollParams);

        horizontalScrollView.addView(shareContainer);

        // This view becomes errorText. It starts GONE, centers its text horizontally (gravity 1),
        // and sits between the ring and the card.
        TextView infoTextView = new TextView(this);

        infoTextView.setId(R.id.textView);

        int typefaceValue2 = typefaceValue;
        Typeface typeface2 = FontUtil.getIranYekanTypeface(this, typefaceValue2);
        infoTextView.setTypeface(typeface2);

        int textColor = -769226;
        infoTextView.setTextColor(textColor);

        float textSizeInfo = 18.0f;
        infoTextView.setTextSize(textSizeInfo);

        byte gone = 8;
        int visibility2 = gone;
        infoTextView.setVisibility(visibility2);

        int centerGravity = 1;
        infoTextView.setGravity(centerGravity);

        ConstraintParams infoLayoutParams = new ConstraintParams(-1, -2);

        int circularId = circularProgressView.getId();
        infoLayoutParams.topToBottom = circularId;

        int cardId = screenLockCardView.getId();
        infoLayoutParams.bottomToTop = cardId;

        infoLayoutParams.startToStart = 0;
        infoLayoutParams.endToEnd = 0;

        infoTextView.setLayoutParams(infoLayoutParams);

        // Description line with id textView2. It starts GONE and sits 56dp below the share row.
        TextView descriptionTextView = new TextView(this);

        descriptionTextView.setId(R.id.textView2);

        Typeface descriptionTypeface = FontUtil.getFontTypeface(this, 98);
        descriptionTextView.setTypeface(descriptionTypeface);

        int orangeColor = -2039584;
        descriptionTextView.setTextColor(orangeColor);

        float textSizeDescription = 15.0f;
        descriptionTextView.setTextSize(textSizeDescription);

        byte hidden = 8;
        int visibility3 = hidden;
        descriptionTextView.setVisibility(visibility3);

        int descriptionGravity = 1;
        descriptionTextView.setGravity(descriptionGravity);

        int dp8 = DensityUtil.dpToPxInt(8);
        int paddingHorizontal = dp8;
        int paddingZero3 = commentId;
        int paddingHorizontal2 = dp8;
        int paddingZero4 = commentId;
        descriptionTextView.setPadding(paddingHorizontal, paddingZero3, paddingHorizontal2, paddingZero4);

        ConstraintParams descriptionLayoutParams = new ConstraintParams(-1, -2);

        int scrollViewId = horizontalScrollView.getId();
        descriptionLayoutParams.topToBottom = scrollViewId;

        descriptionLayoutParams.startToStart = commentId;

        int fiftySixDp = DensityUtil.dpToPxInt(56);
        descriptionLayoutParams.setMargins(commentId, fiftySixDp, 0, 0);

        descriptionTextView.setLayoutParams(descriptionLayoutParams);

        // This view becomes descriptionText. It has no visibility call, so it starts visible. It
        // is tied to the parent's start, end and bottom with a 48dp bottom margin.
        TextView alternativeDescriptionTextView = new TextView(this);

        alternativeDescriptionTextView.setId(R.id.tvDescription);

        Typeface alternativeDescriptionTypeface = FontUtil.getIranYekanTypeface(this, 1);
        alternativeDescriptionTextView.setTypeface(alternativeDescriptionTypeface);

        float alternativeTextSize = 12.0f;
        alternativeDescriptionTextView.setTextSize(alternativeTextSize);

        int grayDescriptionColor = -7697782;
        alternativeDescriptionTextView.setTextColor(grayDescriptionColor);

        ConstraintParams alternativeDescriptionLayoutParams = new ConstraintParams(-2, -2);

        alternativeDescriptionLayoutParams.bottomToBottom = commentId;
        alternativeDescriptionLayoutParams.endToEnd = state_pressed;
        alternativeDescriptionLayoutParams.startToStart = commentId;

        int marginZero = commentId;
        int dp48 = DensityUtil.dpToPxInt(48);
        alternativeDescriptionLayoutParams.setMargins(marginZero, marginZero, marginZero, dp48);

        alternativeDescriptionTextView.setLayoutParams(alternativeDescriptionLayoutParams);

        // Children are drawn in add order, so the card and the textView2 line, added last, draw
        // over the earlier views where they overlap.
        mainLayout.addView(toolbar);
        mainLayout.addView(previewSurface);
        mainLayout.addView(circularProgressView);
        mainLayout.addView(statusTextView);
        mainLayout.addView(horizontalScrollView);
        mainLayout.addView(infoTextView);
        mainLayout.addView(alternativeDescriptionTextView);
        mainLayout.addView(screenLockCardView);
        mainLayout.addView(descriptionTextView);
        setContentView(mainLayout);
        // The fields are resolved only after setContentView, because findViewById searches the
        // installed content.
        progressView = (CircularProgressView) findViewById(R.id.progressView);
        
        contentRoot = (ViewGroup) findViewById(R.id.content);
        this.shareContainer = (LinearLayout) findViewById(R.id.sContainer);
        errorText = (TextView) findViewById(R.id.textView);
        statusText = (TextView) findViewById(R.id.textView1);
        TextView statusText2 = (TextView) findViewById(R.id.textView2);
        descriptionText = (TextView) findViewById(R.id.tvDescription);
        addedCard = (ViewGroup) findViewById(R.id.addedView1);
        
        // The share row stays hidden until showState(2) shows it.
        this.shareContainer.setVisibility(View.GONE);
        int childCount = this.shareContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.shareContainer.getChildAt(i);
            shareIcons.add(child instanceof ImageView ? (ImageView) child : null);
        }
        
        // ClickDispatcher with tag 15 handles the back view.
        findViewById(R.id.ivBack).setOnClickListener(new ClickDispatcher(15, this));
        // A null state value is treated as -1, so a fresh controller starts in the reset view.
        Integer stateValue = (Integer) viewModel.stateData.getValue();
        int initialState = stateValue != null ? stateValue.intValue() : -1;
        showState(initialState);
        
        // The adaptive color provider gets -1 (white) as its default color.
        TrackerLog colorProvider = new TrackerLog(3);
        colorProvider.defaultColor = -1;
        progressView.setAdaptiveColorProvider(colorProvider);
        
        MutableLiveData percentageLiveData = viewModel.progressData;
        // The observers are registered after the first showState. A lifecycle-bound LiveData
        // observer receives the current value once the activity is started, so that value can be
        // delivered again then.
        percentageLiveData.observe(this, new ObserverWrapper(new ResultCallback4(this, 1), 2));
        
        
        MutableLiveData stateLiveData = viewModel.stateData;
        stateLiveData.observe(this, new ObserverWrapper(new ResultCallback4(this, 2), 2));
        
        
        ViewGroup finalContentRoot = (ViewGroup) contentRoot;
        ComponentDispatcher componentDispatcher = new ComponentDispatcher(28, this);
        
        WeakHashMap viewMap = ViewSupport.viewMap;
        // The insets listener is set on the content root so ComponentDispatcher tag 28 receives
        // the window insets for the screen.
        InsetsSupport.setInsetsListener(finalContentRoot, componentDispatcher);
        
        
        // A saved Uri means an earlier instance already finished. setValue (not postValue) marks
        // progress 100 and state 2 at once, so the observers registered above show the finished
        // screen.
        if (savedInstanceState != null && savedInstanceState.containsKey("MLD_AA")) {
            Uri savedUri = (Uri) Preconditions.readParcelable(savedInstanceState, "MLD_AA", Uri.class);
            if (savedUri != null) {
                viewModel.uri = savedUri;
                viewModel.progressData.setValue(100f);
                viewModel.stateData.setValue(2);
            }
        }
        
        
        // ResultCallback4 tag 3 runs after the ring is laid out. This happens only on a fresh
        // start or when the state is still -1, so a restored screen already past reset skips it.
        if (savedInstanceState == null || Integer.valueOf(-1).equals(viewModel.stateData.getValue())) {
            Preconditions.runWhenLaidOut(progressView, new ResultCallback4(this, 3));
        }
        
        // The card flow runs only while the job is not terminal and getAvailableMemoryMb returns
        // more than 300. lastState -2 triggers a single NativeCodec.readState and the result is
        // cached. The block then needs lastState of 4 or more, no emulator, and at least 900
        // nowMillis units since IntervalState.lastTime.
        if (!viewModel.isTerminalState()) {
            ViewGroup card = addedCard;
            if (ExportHelper.getAvailableMemoryMb(this) > 300) {
                if (ExportHelper.lastState == -2) {
                    ExportHelper.lastState = NativeCodec.readState();
                }
                if (ExportHelper.lastState >= 4 && !ExportHelper.isEmulator(false)
                        && ObjectsUtil.nowMillis() - IntervalState.lastTime >= 900L) {
                    // The block gets the activity only through a WeakReference, so the job does
                    // not keep it reachable.
                    WeakReference weakActivity = new WeakReference<>(this);
                    ObjectsUtil.launchBlock(this, null, new ResultAdsInit(this, weakActivity, card, null), 3);
                }
            }
        }
    }

    /**
     * Activity lifecycle: onDestroy.
     * Stops and releases the progress view's animators and paints.
     */
    @Override
    public final void onDestroy() {
        // Every animator is cancelled and stripped of listeners before its field is nulled, so no
        // update callback runs into a state that is being cleared.
        if (progressView != null) {
            CircularProgressView view = progressView;
            CircularProgressState st = view.progressState;
            if (st.rotateAnimator != null) {
                ValueAnimator va = st.rotateAnimator;
                if (va.isRunning()) {
                    st.rotateAnimator.cancel();
                }
                st.rotateAnimator.removeAllUpdateListeners();
            }
            if (st.fadeAnimator != null) {
                ValueAnimator va = st.fadeAnimator;
                if (va.isRunning()) {
                    st.fadeAnimator.cancel();
                }
                st.fadeAnimator.removeAllUpdateListeners();
            }
            if (st.dotAnimator != null) {
                ValueAnimator va = st.dotAnimator;
                if (va.isRunning()) {
                    st.dotAnimator.cancel();
                }
                st.dotAnimator.removeAllUpdateListeners();
            }
            if (st.sweepAnimator != null) {
                ValueAnimator va = st.sweepAnimator;
                if (va.isRunning()) {
                    st.sweepAnimator.cancel();
                }
                st.sweepAnimator.removeAllUpdateListeners();
            }
            // With all animators stopped, the bounds, paints, formatters and listener are dropped.
            st.sweepAnimator = null;
            st.dotAnimator = null;
            st.fadeAnimator = null;
            st.rotateAnimator = null;
            st.innerBounds = null;
            st.outerBounds = null;
            st.textPaint = null;
            st.trackPaint = null;
            st.paint = null;
            st.shader = null;
            st.listener = null;
            st.valueFormatter = null;
            st.numberFormat = null;
            if (st.pulseAnimator != null) {
                ValueAnimator va = st.pulseAnimator;
                if (va.isRunning()) {
                    st.pulseAnimator.cancel();
                }
                st.pulseAnimator.removeAllUpdateListeners();
            }
            st.pulseAnimator = null;
            st.arcPaint = null;
            // Detaching the state from the view is the last step, after the pulse animator and arc
            // paint are released.
            view.progressState = null;
        }

        // The base teardown runs only after the ring is released.
        super.onDestroy();
    }

    /**
     * Activity lifecycle: onPause.
     * Notifies once when the screen is left while processing is still running.
     */
    @Override
    public final void onPause() {
        DownloadController vm = viewModel;

        // The notification is posted only for a running job with no notification yet (negative id)
        // whose stopping flag is set. The id is set to 1 first, so later pauses skip this block
        // until something resets it below zero.
        if (!vm.isTerminalState() && vm.notificationId < 0 && vm.stopping) {
            vm.notificationId = 1;
            // Double-checked creation of the shared NotificationBuilder, so only one instance is built
            // even if two threads race here.
            if (NotificationBuilder.instance == null) {
                synchronized (NotificationBuilder.class) {
                    if (NotificationBuilder.instance == null) {
                        NotificationBuilder.instance = new NotificationBuilder(0);
                    }
                }
            }
            boolean foreground = true;
            // The notification is sent with id 1 for this activity with the foreground flag true.
            NotificationBuilder.instance.notifyPause(vm.notificationId, this, foreground);
        }
        super.onPause();
    }

    /**
     * Activity lifecycle: onResume.
     * Refreshes the view model.
     */
    @Override
    public final void onResume() {
        super.onResume();
        DownloadController vm = viewModel;
        // Every resume cancels the notification, including one left when the result arrived in the
        // background.
        vm.cancelNotification();
    }

    /**
     * Save instance state.
     * Persists the output URI to bundle.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DownloadController vm = viewModel;
        // Nothing is saved before a controller exists or while no Uri is set, so a recreated
        // screen restores the finished state only when there was a result. The "MLD_AA" key must
        // match the one onCreate reads.
        if (vm != null) {
            Uri uri = vm.uri;
            if (uri != null) {
                outState.putParcelable("MLD_AA", uri);
            }
        }
    }

    @Override
    public final void observeState(BaseActivity activity) {
        // Delegates straight to MiscUtils.observeState with the given activity.
        MiscUtils.observeState(activity);
    }

    /** True while the card shown during processing has not been faded out. */
    public final boolean getAdPending() {
        // A missing card counts as not pending. During onPrepareUi's fade the alpha is still above
        // 0, so this stays true until the animation reaches 0.
        return addedCard != null && addedCard.getAlpha() != 0f;
    }

    @Override
    public final void onPrepareUi() {
        // addedCard is dereferenced without a check, so this must run after onCreate. The card
        // fades to alpha 0 over 300 ms, and AnimatorEndListener tag 1 runs when the fade ends.
        ViewGroup card = addedCard;
        View v = card;
        v.animate()
            .alpha(0f)
            .setDuration(300L)
            .setListener(new AnimatorEndListener(this, 1))
            .start();
    }

    /**
     * Gives the static finishWithoutPrompt a way to reach BaseActivity's finishAndDisable, which a
     * static method cannot call through super.
     */
    private void superFinishAndDisable() {
        super.finishAndDisable();
    }

}
