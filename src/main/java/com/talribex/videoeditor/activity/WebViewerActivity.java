/*
 * Shows a web page in an in-app WebView under a toolbar, with a loading spinner centered on
 * screen. The title and address come from the intent extras t and u. Without u, onCreate stops
 * early and the page is never loaded. Back navigates through the page history before leaving, and
 * the lifecycle methods forward pause, resume and destroy to the WebView.
 */
package com.talribex.videoeditor.activity;

import app.media.ActivityWebView;
import app.media.BaseActivity;
import app.media.BaseActivityListener;
import app.media.MiscUtils;
import app.media.ConstraintParams;
import app.media.DensityUtil;
import app.media.ClickDispatcher;
import app.media.InsetsListener;
import app.media.LoadingView;
import media.SpinnerRenderer;
import app.media.ViewCompatListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

import java.lang.ref.WeakReference;

public final class WebViewerActivity extends BaseActivity implements BaseActivityListener {
    public static final int DEFAULT_MODE = 0;

    public ViewGroup rootLayout;

    public ActivityWebView webView;

    public LoadingView progressView;

    /**
     * Set only when the u extra is present.
     */
    public String url;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ConstraintLayout rootcontainer = new ConstraintLayout(this);
        rootcontainer.setId(R.id.content);
        rootcontainer.setBackgroundColor(-15064799);
        rootcontainer.setLayoutParams(new FrameLayout.LayoutParams(0xffffffff, 0xffffffff));
        View customtoolbar = MiscUtils.createToolbar(this);
        customtoolbar.setId(R.id.toolbar);
        ConstraintParams layoutparams = new ConstraintParams(0xffffffff, 0xfffffffe);
        customtoolbar.setLayoutParams(layoutparams);
        final ActivityWebView activitywebview = new ActivityWebView(this);
        activitywebview.setId(R.id.webView);
        // A height of 0 with top and bottom constraints makes the web view fill the space between
        // the toolbar and the bottom.
        ConstraintParams layoutparams2 = new ConstraintParams(0xffffffff, 0);
        layoutparams2.topToBottom = customtoolbar.getId();
        layoutparams2.bottomToBottom = 0;
        activitywebview.setLayoutParams(layoutparams2);
        // The view starts as GONE, and onCreate later sets it to INVISIBLE, so it gets laid out
        // while staying hidden.
        activitywebview.setVisibility(View.GONE);
        final LoadingView loadingview = new LoadingView(this);
        loadingview.setId(R.id.progressView);
        SpinnerRenderer circularrenderer = new SpinnerRenderer(this);
        // geometry and color stay at the renderer's defaults
        circularrenderer.strokeWidth = circularrenderer.strokeWidth;
        circularrenderer.startTrim = circularrenderer.startTrim;
        circularrenderer.endTrim = circularrenderer.endTrim;
        circularrenderer.rotation = circularrenderer.rotation;
        circularrenderer.color = circularrenderer.color;
        circularrenderer.animationStyle = 3;
        circularrenderer.repeatCount = -1;
        circularrenderer.duration = 1500;
        circularrenderer.initialize();
        circularrenderer.prepare();
        loadingview.setLoadingRenderer(circularrenderer);
        // The spinner is 112dp wide and constrained on all four sides, which centers it.
        ConstraintParams layoutparams3 = new ConstraintParams(DensityUtil.dpToPxInt(112), -2);
        layoutparams3.startToStart = 0;
        layoutparams3.endToEnd = 0;
        layoutparams3.topToTop = 0;
        layoutparams3.bottomToBottom = 0;
        loadingview.setLayoutParams(layoutparams3);
        rootcontainer.addView(customtoolbar);
        rootcontainer.addView(activitywebview);
        rootcontainer.addView(loadingview);
        setContentView(rootcontainer);
        webView = (ActivityWebView) findViewById(R.id.webView);
        rootLayout = (ViewGroup) findViewById(R.id.content);
        progressView = (LoadingView) findViewById(R.id.progressView);
        final String title = getIntent().getStringExtra("t");
        final String newUrl = getIntent().getStringExtra("u");
        // Returning here skips the title, the back listener and the insets listener, but webView
        // is already assigned.
        if (newUrl == null) {
            return;
        }
        url = newUrl;
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.ivBack).setOnClickListener(new ClickDispatcher(22, this));
        webView.setVisibility(View.INVISIBLE);
        // LOAD_NO_CACHE always fetches from the network and never serves cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Through a WeakReference, the WebView can reach the activity without keeping it from
        // being collected.
        webView.activityRef = new WeakReference<>(this);
        webView.host = this;
        webView.requestCode = 51426;
        webView.loadUrl(url);
        ViewGroup rootLayout2 = this.rootLayout;
        InsetsListener insetsListener = new InsetsListener(4, this);
        ViewCompatListener.setInsetsListener(rootLayout2, insetsListener);
    }

    @Override
    public final void onAttach(final BaseActivity activity) {
        MiscUtils.observeState(activity);
    }

    @Override
    public final void finishAndDisable() {
        // Back first steps back through page history and leaves only once no earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.finishAndDisable();
    }

    @Override
    public final void onPause() {
        // The WebView pauses before the base class does and resumes after it.
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void onDestroy() {
        ActivityWebView webView = this.webView;
        // The WebView is detached from its parent before destroy. A null parent or any failure in
        // the detach steps is ignored so that destroy still runs.
        try {
            ((ViewGroup) webView.getParent()).removeView(webView);
        } catch (Exception e) {
        }
        try {
            webView.removeAllViews();
        } catch (Exception e) {
        }
        webView.destroy();
        super.onDestroy();
    }
}
