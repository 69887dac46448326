package app.media;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

import java.util.ArrayList;

/**
 * The layers sheet: the editor's overlays in a list, one row each; a tap opens the row's editing
 * tab. items and overlays are the same list.
 */
public final class ItemSource extends BottomSheetDialogFragmentBase {
    public final ArrayList overlays = new ArrayList();
    public final ArrayList items = this.overlays;
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(this, 0);
    /** Length of the host project in ms: overlay start and end fractions times this give ms. */
    public float timeScale = 1f;

    /** Shows the sheet over context, the editor activity. */
    public final void open(Context context, Object unused) {
        show(((FragmentActivity) context).getSupportFragmentManager(), "AAL");
    }

    /** Animated previews in the rows follow this sheet's lifecycle. */
    public final LifecycleOwner getAnimationSource() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof VideoEditorActivity) {
            VideoEditorActivity activity = (VideoEditorActivity) getActivity();
            this.overlays.addAll(activity.getTimeline().overlays);
            if (activity.getProject() != null) {
                this.timeScale = (float) activity.getProject().getFrameDuration();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setId(R.id.container);
        float radius = AndroidCompat.dpToPx(15.0f);
        GradientDrawable background = new GradientDrawable();
        // Only the top corners are rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        background.setColor(ActivityWaitKt.getSheetBackgroundColor());
        root.setBackground(background);
        View handle = ActivityWaitKt.createHandleView(context);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(this.adapter);
        ConstraintParams params = new ConstraintParams(-1, -2);
        params.topToBottom = handle.getId();
        params.setMargins(0, AndroidCompat.dpToPxInt(8), 0, AndroidCompat.dpToPxInt(16));
        list.setLayoutParams(params);
        root.addView(list);
        root.addView(handle);
        return root;
    }
}
