package app.media;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.Set;

/**
 * Settings and helpers by kind. 14: where and how an export is written (outputFile, with its
 * format or defaults). 1: the in and out animations of an overlay's view, run by animator. 20: the
 * listener of a text overlay. 2: what the emoji processor of a loaded font uses. 3: a context with
 * its counters. outputs holds the track outputs a caption reader writes to.
 */
public final class ContextSettings implements DraggableListener {
    public final int kind;
    public File outputFile;
    public Object format;
    public Object defaults;
    public Object view;
    public Object target;
    public Object animator;
    public Object item;
    public Object outputs;
    public int limit;
    public boolean strict;
    public Set exclusions;
    public Context context;
    public Counters counters;

    public ContextSettings(int kind) {
        this.kind = kind;
    }

    /**
     * The view is moved by a LoaderAnimator of the given reference size; each frame it computes is
     * applied to the view.
     */
    public ContextSettings(View view, float size) {
        this.kind = 1;
        this.view = view;
        LoaderAnimator loaderAnimator = new LoaderAnimator(size, new ViewUpdateAction(this, 0));
        this.animator = loaderAnimator;
        this.target = loaderAnimator;
    }

    public ContextSettings(Object item, VideoEditorActivity activity, View view, int kind) {
        this.kind = kind;
        this.item = item;
        this.target = activity;
        this.view = view;
    }

    public ContextSettings(Object holder, int limit, boolean strict, Set exclusions) {
        this.kind = 2;
        this.target = holder;
        this.limit = limit;
        this.strict = strict;
        this.exclusions = exclusions;
    }

    public ContextSettings(Context context, Counters counters) {
        this.kind = 3;
        this.context = context;
        this.counters = counters;
    }

    /** Shows the animator's current frame on the view. */
    public final void refresh() {
        LoaderAnimator loaderAnimator = (LoaderAnimator) this.animator;
        loaderAnimator.callback.invoke(loaderAnimator.state);
    }

    /** Puts the view back at rest: the animator's neutral frame. */
    public final void release() {
        LoaderAnimator loaderAnimator = (LoaderAnimator) this.animator;
        loaderAnimator.reset();
        loaderAnimator.callback.invoke(loaderAnimator.state);
    }

    @Override
    public final boolean canEdit() {
        return true;
    }

    @Override
    public final boolean canMove() {
        return true;
    }
}
