/*
 * Shows a fixed acknowledgement list: a vertical layout with a toolbar above a RecyclerView, built
 * in code rather than inflated. After setContentView, views are looked up by id, the toolbar's
 * title and back click are set, two name/domain pairs are added to ToolsAdapter's item list, and
 * the adapter is attached before insets handling is installed on the root.
 */
package com.talribex.videoeditor.activity;

import app.media.BitmapPair;
import app.media.BaseActivity;
import app.media.ClickDispatcher;
import app.media.ComponentDispatcher;
import app.media.InsetsUtils;
import app.media.MiscUtils;
import app.media.ToolsAdapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

public final class AcknowledgeActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS =
            0;

    public RecyclerView recyclerView;
    public ViewGroup contentLayout;
    /**
     * Created with the activity itself at construction, before onCreate runs.
     */
    public final ToolsAdapter adapter = new ToolsAdapter(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // content view

        LinearLayout linearLayout = new LinearLayout(this);
        // This id is how contentLayout is found again after setContentView.
        linearLayout.setId(R.id.content);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(0xFF1A2121);
        linearLayout.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        // The title and back views looked up below come from inside this toolbar, since this
        // method assigns neither id.
        View toolbar = MiscUtils.createToolbar(this);
        toolbar.setId(R.id.toolbar);
        toolbar.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerView);
        // Nested scrolling is off; in the vertical layout the list takes the height left below the
        // toolbar.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        linearLayout.addView(toolbar);
        linearLayout.addView(recyclerView);

        setContentView(linearLayout);

        // setup views that needs

        TextView tvTitle = findViewById(R.id.tvTitle);
        // tvTitle is found only because setContentView has already attached the toolbar; before
        // that, findViewById returns null and this line would throw.
        tvTitle.setText(R.string.acknowledge);

        View vBack = findViewById(R.id.ivBack);
        vBack.setOnClickListener(new ClickDispatcher(0, this));

        // Finds the same view as the local recyclerView above, which the field shares a name with.
        this.recyclerView = findViewById(R.id.recyclerView);
        this.contentLayout = findViewById(R.id.content);

        // adapter data

        ((java.util.ArrayList) adapter.items).add(
                new BitmapPair(
                        "twEmoji",
                        "twemoji.twitter.com"
                )
        );
        ((java.util.ArrayList) adapter.items).add(
                new BitmapPair(
                        "lottieFiles",
                        "lottiefiles.com"
                )
        );

        // some views setup

        this.recyclerView.setAdapter(adapter);

        // ComponentDispatcher(0, this) receives the root layout's window insets through
        // InsetsUtils.
        InsetsUtils.setListener(
                contentLayout,
                new ComponentDispatcher(0, this)
        );

    }
}
