/*
 * Wraps a RequestManagerRetriever: each q overload asks it for a request manager and wraps that in
 * a new FrameLoader, and the get methods delegate to q.
 */
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.media.FrameLoader;

public final class g {
    public final RequestManagerRetriever retriever;

    public g(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    public final FrameLoader q(FragmentActivity activity) {
        return new FrameLoader(retriever.get(activity));
    }

    public final FrameLoader q(Activity activity) {
        return new FrameLoader(retriever.get(activity));
    }

    public final FrameLoader q(Context context) {
        return new FrameLoader(retriever.get(context));
    }

    /**
     * There is no Activity overload of get, so a plain Activity binds to get(Context) at compile
     * time.
     */
    public final FrameLoader get(FragmentActivity activity) {
        return q(activity);
    }

    public final FrameLoader get(Context context) {
        return q(context);
    }
}
