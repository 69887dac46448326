/*
 * Callbacks that a TrimFilterFragment registers for its effect list and intensity slider, where
 * type picks the role: 0 for tapping a list item, 1 for slider progress and any other value for
 * the list's layout event. Selections and slider moves go both to the fragment's frameCell, which
 * holds the chosen effect id and its weights, and to the activity's timeline or renderer, so the
 * kept state and the preview stay in step.
 */
package app.media;

import android.widget.ImageView;

import com.talribex.videoeditor.activity.TrimActivity;
import kotlin.Unit;

public final class TrackSelectionHandler implements Invokable {
    public final int type;
    public final TrimFilterFragment fragment;

    public TrackSelectionHandler(TrimFilterFragment trimFilterFragment, int i) {
        this.type = i;
        this.fragment = trimFilterFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                int position = ((Integer) obj).intValue();
                TrimFilterFragment fragment = this.fragment;
                // Set unconditionally, so tapping the effect that is already selected still counts
                // as a change.
                fragment.modified = true;
                EffectItem trackItem = (EffectItem) fragment.adapter.items.get(position);
                TrimActivity activity = fragment.requireTrimActivity();
                int id = trackItem.id;
                EffectParam[] configs = trackItem.configs;
                // An effect with no parameters leaves the earlier weights in frameCell and sends
                // null weights to the timeline.
                if (configs == null) {
                    fragment.frameCell.version = id;
                    activity.timeline.setEffect(id, null);
                } else {
                    float[] weights = new float[configs.length];
                    for (int j = 0; j < configs.length; j++) {
                        EffectParam config = configs[j];
                        // Each weight is value divided by max in float, so value 50 with max 100
                        // gives 0.5.
                        weights[j] = (float) config.value / config.max;
                    }
                    ParcelableData state = fragment.frameCell;
                    state.version = id;
                    state.weights = weights;
                    activity.timeline.setEffect(id, weights);
                }
                fragment.applyTrack(trackItem, true);
                activity.updateWatermark();
                fragment.updateCompareIcon(true);
                return Unit.INSTANCE;
            }
            case 1: {
                int progress = ((Integer) obj).intValue();
                TrimFilterFragment fragment = this.fragment;
                // Reads the adapter's selected item, so the slider only adjusts the first
                // parameter of the current effect.
                EffectItem trackItem = (EffectItem) fragment.adapter.items.get(fragment.adapter.selectedPosition);
                EffectParam[] configs = trackItem.configs;
                if (configs != null) {
                    EffectParam config = configs[0];
                    if (config != null) {
                        int max = config.max;
                        fragment.modified = true;
                        TrimActivity activity = fragment.requireTrimActivity();
                        if (activity != null) {
                            // Float division, so progress 30 with max 100 gives 0.3, which is
                            // stored both in frameCell and as the renderer's first parameter.
                            float f = (float) progress / max;
                            fragment.frameCell.weights[0] = f;
                            GlSurface renderer = activity.timeline.getRenderer();
                            renderer.parameters[0] = f;
                            // When setParameter returns false, redrawPending is set instead.
                            if (!renderer.effectRenderer.setParameter(f, 1, 0)) {
                                renderer.redrawPending = true;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) obj;
                TrimFilterFragment fragment = this.fragment;
                TrimActivity activity = fragment.requireTrimActivity();
                // Runs once the list has been laid out; from then on the compare icon takes
                // touches through a TrimTouchListener bound to the activity.
                ImageView imageView = fragment.compareIcon;
                imageView.setClickable(true);
                imageView.setOnTouchListener(new TrimTouchListener(imageView, activity));
                return Unit.INSTANCE;
            }
        }
    }
}
