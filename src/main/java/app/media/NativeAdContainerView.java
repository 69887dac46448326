package app.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The view a native ad is shown in, with one child view for each of the ad's assets. */
public class NativeAdContainerView extends FrameLayout {
    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public View iconView;
    public MediaView mediaView;
    public NativeAdData nativeAd;

    public NativeAdContainerView(Context context) {
        super(context);
    }

    public final View getHeadlineView() {
        return this.headlineView;
    }

    public final View getBodyView() {
        return this.bodyView;
    }

    public final View getCallToActionView() {
        return this.callToActionView;
    }

    public final View getIconView() {
        return this.iconView;
    }

    public final MediaView getMediaView() {
        return this.mediaView;
    }

    public final void setNativeAd(NativeAdData nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Shows an ad's main image or video. */
    public static class MediaView extends FrameLayout {
        public Object mediaContent;

        public MediaView(Context context) {
            super(context);
        }

        public final void setMediaContent(Object mediaContent) {
            this.mediaContent = mediaContent;
        }
    }
}
