/*
 * Hosts an image-crop screen built entirely in code: a toolbar, a weighted area holding an
 * AspectRatioFrameLayout with a stretched ImageView, and a bottom row with a flip icon centred
 * between aspect-ratio and rotate icons, plus a round done button. The rotation, flip flag and
 * width/height fields drive updateAspectRatio, which sets the container's ratio and chooses
 * whether the image view shows the source drawable directly or wrapped in a CropLayerDrawable.
 * onCreate wires the back button to CropClickListener, passes ActionHandler(4, this) to
 * AndroidCompat.runOnLayout with the image view, and hands insets to ComponentDispatcher(6, this).
 */
package com.talribex.videoeditor.activity;

import app.media.ActionHandler;
import app.media.AndroidCompat;
import app.media.AspectRatioFrameLayout;
import app.media.BaseActivity;
import app.media.ComponentDispatcher;
import app.media.ConstraintParams;
import app.media.CropClickListener;
import app.media.CropLayerDrawable;
import app.media.CropOverlay;
import app.media.DisplayUtils;
import app.media.InsetsUtils;
import app.media.MiscUtils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

public final class CropImageActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS =
            0;

    public ViewGroup contentLayout;
    public View doneButton;
    public AspectRatioFrameLayout container;
    public ImageView imageView;

    public CropOverlay overlay;

    public Uri sourceUri;
    public Drawable sourceDrawable;

    /**
     * Degrees; any value not a multiple of 180, including -90, swaps width and height in
     * updateAspectRatio.
     */
    public int rotation;
    public boolean flipped;

    /**
     * Both start at -1, so until they are set the ratio comes out as -1/-1 = 1.0.
     */
    public int width = -1;
    public int height = -1;

    public final boolean isFlipped() {
        return flipped;
    }

    // process ui

    public final void updateAspectRatio() {

        // Example: a 1920x1080 source gives 1920/1080 ≈ 1.78 at rotation 0 or 180, but 1080/1920 =
        // 0.5625 at 90 or 270, matching the rotated image's shape.
        float ratio = rotation % 180 != 0
                ? (float) height / (float) width
                : (float) width / (float) height;

        container.setAspectRatio(ratio);

        // Only the untouched case shows the source as is; any rotation or flip wraps it in a
        // CropLayerDrawable built with the same ratio given to the container.
        if (rotation == 0 && !flipped) {
            imageView.setImageDrawable(sourceDrawable);
        } else {
            imageView.setImageDrawable(
                    new CropLayerDrawable(
                            this,
                            ratio,
                            new Drawable[]{sourceDrawable}
                    )
            );
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // content view

        ConstraintLayout constraintLayout = new ConstraintLayout(this);
        constraintLayout.setId(R.id.content);
        constraintLayout.setBackgroundColor(0xFF1A2121);
        // Lifts the bottom-anchored buttons 8dp above the layout's edge.
        constraintLayout.setPadding(0, 0, 0, DisplayUtils.dpToPxInt(8));
        constraintLayout.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        View toolbar = MiscUtils.createToolbar(this);
        toolbar.setId(R.id.toolbar);
        ConstraintParams params =
                new ConstraintParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        toolbar.setLayoutParams(params);

        ImageView imageViewFlip = new ImageView(this);
        imageViewFlip.setId(R.id.button3);
        imageViewFlip.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
        imageViewFlip.setPadding(
                DisplayUtils.dpToPxInt(13),
                DisplayUtils.dpToPxInt(13),
                DisplayUtils.dpToPxInt(13),
                DisplayUtils.dpToPxInt(13)
        );
        imageViewFlip.setImageResource(R.drawable.ic_crop_flip);
        params =
                new ConstraintParams(
                        DisplayUtils.dpToPxInt(48),
                        DisplayUtils.dpToPxInt(48)
                );
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Pinning both left and right to the parent centres the flip button horizontally; the
        // aspect and rotate buttons are placed relative to it.
        params.leftToLeft =
                ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight =
                ConstraintLayout.LayoutParams.PARENT_ID;
        imageViewFlip.setLayoutParams(params);

        ImageView imageView1 = new ImageView(this);
        imageView1.setId(R.id.button1);
        imageView1.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
        imageView1.setPadding(
                DisplayUtils.dpToPxInt(14),
                DisplayUtils.dpToPxInt(14),
                DisplayUtils.dpToPxInt(14),
                DisplayUtils.dpToPxInt(14)
        );
        imageView1.setImageResource(R.drawable.ic_aspect_ratio_tiny);
        params =
                new ConstraintParams(
                        DisplayUtils.dpToPxInt(48),
                        DisplayUtils.dpToPxInt(48)
                );
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Ends at the flip button's start, so this sits immediately to its left; the flip button's
        // id must already be set, as it is above.
        params.endToStart =
                imageViewFlip.getId();
        imageView1.setLayoutParams(params);

        ImageView imageView2 = new ImageView(this);
        imageView2.setId(R.id.button2);
        imageView2.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
        imageView2.setPadding(
                DisplayUtils.dpToPxInt(14),
                DisplayUtils.dpToPxInt(14),
                DisplayUtils.dpToPxInt(14),
                DisplayUtils.dpToPxInt(14)
        );
        imageView2.setImageResource(R.drawable.ic_crop_rotate);
        params =
                new ConstraintParams(
                        DisplayUtils.dpToPxInt(48),
                        DisplayUtils.dpToPxInt(48)
                );
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Starts at the flip button's end, placing the rotate button immediately to its right.
        params.startToEnd = imageViewFlip.getId();
        imageView2.setLayoutParams(params);

        ImageView imageView3 = MiscUtils.createRoundedIcon(this);
        imageView3.setId(R.id.button);
        imageView3.setImageResource(R.drawable.ic_fab_done);
        params =
                new ConstraintParams(
                        DisplayUtils.dpToPxInt(42),
                        DisplayUtils.dpToPxInt(42)
                );
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // The done button sits at the bottom end corner with 16dp side margins; the image area
        // above is bounded by its top.
        params.endToEnd =
                ConstraintLayout.LayoutParams.PARENT_ID;
        params.setMargins(
                DisplayUtils.dpToPxInt(16),
                0,
                DisplayUtils.dpToPxInt(16),
                0
        );
        imageView3.setLayoutParams(params);

        AspectRatioFrameLayout aspectRatioFrameLayout = new AspectRatioFrameLayout(this);
        aspectRatioFrameLayout.setId(R.id.fContainer);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // Centres the aspect-ratio frame within the weighted area.
        params1.gravity = Gravity.CENTER;
        aspectRatioFrameLayout.setLayoutParams(params1);

        ImageView imageView = new ImageView(this);
        imageView.setId(R.id.imageView);
        // FIT_XY stretches the drawable to fill the view, which matches the container's size, so
        // the image takes whatever shape the container is given.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        aspectRatioFrameLayout.addView(imageView);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.aContainer);
        // Height 0 with top and bottom constraints lets the area stretch between the toolbar's
        // bottom and the done button's top, less a 12dp margin on each side.
        params =
                new ConstraintParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0
                );
        params.topToBottom = toolbar.getId();
        params.bottomToTop = imageView3.getId();
        params.verticalWeight = 1;
        params.setMargins(
                0,
                DisplayUtils.dpToPxInt(12),
                0,
                DisplayUtils.dpToPxInt(12)
        );
        frameLayout.setLayoutParams(params);
        frameLayout.addView(aspectRatioFrameLayout);

        // Add order only sets drawing order; constraints are resolved by id, so the done button
        // can be added before the views that reference it.
        constraintLayout.addView(imageView3);
        constraintLayout.addView(toolbar);
        constraintLayout.addView(frameLayout);
        constraintLayout.addView(imageView1);
        constraintLayout.addView(imageView2);
        constraintLayout.addView(imageViewFlip);

        setContentView(constraintLayout);

        // setup views that needs

        this.container = findViewById(R.id.fContainer);
        // These lookups must follow setContentView; tvTitle and ivBack come from inside the
        // toolbar.
        this.contentLayout = findViewById(R.id.content);
        this.imageView = findViewById(R.id.imageView);
        // doneButton is the round done icon created above with id R.id.button.
        this.doneButton = findViewById(R.id.button);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.crop_image);

        View vBack = findViewById(R.id.ivBack);
        vBack.setOnClickListener(new CropClickListener(this, 0));

        AndroidCompat.runOnLayout(this.imageView, new ActionHandler(4, this));

        InsetsUtils.setListener(
                contentLayout,
                new ComponentDispatcher(6, this)
        );

    }
}
