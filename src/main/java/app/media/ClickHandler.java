/*
 * Click listener whose kind picks one of three actions; its three untyped fields carry that
 * action's inputs and are cast inside onClick. Kind 0 toggles a check box and mirrors an overlay
 * horizontally. Kind 1 moves a trim view's left handle to the end of an overlay chosen by list
 * index. Any other kind opens a notice's link, either directly or through the Google Play app.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talribex.videoeditor.activity.MainActivity;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        VideoTrimView trimView = null;
        OutlineTarget target = null;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0: {
                CheckBoxView checkBoxView = (CheckBoxView) first;
                checkBoxView.setActivated(!checkBoxView.isActivated());
                // Activated means mirrored: scale -1 flips the overlay around its vertical axis
                // and 1 restores it. The same value goes to the sticker's first child so the view
                // matches the overlay.
                float scale = checkBoxView.isActivated() ? -1.0f : 1.0f;
                Overlay overlay = (Overlay) second;
                overlay.scaleX = scale;
                View childAt = ((StickerView) third).getChildAt(0);
                if (childAt instanceof OutlineTarget) {
                    target = (OutlineTarget) childAt;
                }
                target.setDefaultScaleX(overlay.scaleX);
                return;
            }
            case 1: {
                IntRef intRef = (IntRef) third;
                // The index is read from the IntRef when the click happens, not when the handler
                // is built.
                int type = ((ShadowStyle) ((ArrayList) second).get(intRef.value)).type;
                SlideController slideController = (SlideController) first;
                float value = slideController.getEditor().getProject().getOverlayById(type).endPos;
                float gap = slideController.minGap;
                // A positive minGap puts the left handle past the overlay's end; zero or a
                // negative gap adds nothing. Example: endPos 3.0 with gap 0.5 gives 3.5.
                if (gap > 0.0f) {
                    value += gap;
                }
                VideoTrimView timeline = slideController.timeline;
                if (timeline != null) {
                    trimView = timeline;
                }
                trimView.setLeftProgress(value);
                return;
            }
            default: {
                boolean needsRefresh = MainActivity.needsRefresh;
                int type = ((Notice) second).type;
                Context context = (MainActivity) first;
                String link = (String) third;
                // Notice type 1 treats the string as a full URI, type 3 treats it as a package
                // name for the store, and any other type does nothing.
                if (type != 1) {
                    if (type == 3) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("market://details?id=".concat(link)));
                        intent.setPackage("com.android.vending");
                        // If no app handles the market URI, the same package is opened as a web
                        // page, and a failure there is ignored, so the click never throws from
                        // here.
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            String webLink = "https://play.google.com/store/apps/details/?id=".concat(link);
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webLink)));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
        }
    }
}
