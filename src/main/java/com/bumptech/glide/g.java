/*
 * Entry points over Glide: an instance wraps a Glide's bitmap and array pools together with an
 * image context, while the static methods get request managers through Glide.with or the retriever
 * and wrap them in FrameLoader or the manager's g.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.media.BitmapPoolStore;
import app.media.ByteArrayPool;
import app.media.FrameLoader;
import app.media.ImageContext;

public final class g {
    public final BitmapPoolStore Z;
    public final ImageContext a;
    public final ByteArrayPool n;

    public g(Glide glide, ImageContext context) {
        this.Z = new BitmapPoolStore(glide.getBitmapPool());
        this.a = context;
        this.n = new ByteArrayPool(glide.getArrayPool());
    }

    public static FrameLoader k(Context context) {
        return new FrameLoader(Glide.with(context));
    }

    public static FrameLoader t(Fragment fragment) {
        return new FrameLoader(Glide.with(fragment));
    }

    public static FrameLoader t(FragmentActivity activity) {
        return new FrameLoader(Glide.with(activity));
    }

    public static FrameLoader t(Activity activity) {
        return new FrameLoader(Glide.with(activity));
    }

    public static FrameLoader t(View view) {
        return new FrameLoader(Glide.with(view));
    }

    /**
     * Glide.with has no Dialog overload, so the dialog's context is used and the loader follows
     * that context rather than the dialog.
     */
    public static FrameLoader t(Dialog dialog) {
        return new FrameLoader(Glide.with(dialog.getContext()));
    }

    public static com.bumptech.glide.manager.g q(Context context) {
        // Glide.get initialises Glide on first use, so this call may build it.
        return new com.bumptech.glide.manager.g(Glide.get(context).getRequestManagerRetriever());
    }
}
