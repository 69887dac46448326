/*
 * Reacts to a view being attached to a window, choosing its work by the kind value given at
 * construction. For kind 0 the target is treated as a fragment: its view's parent is found, the
 * owner's fragment manager is refreshed, and an effects controller is taken from a tag on that
 * parent, or created and stored there, before attach is called on it. Any other kind forwards the
 * view and target to the owner's effect dispatch with the value 10.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;

import com.talribex.videoeditor.R;

public final class AttachListener implements View.OnAttachStateChangeListener {

    /**
     * Picks the branch in onViewAttachedToWindow, and so decides how owner and target are cast; a
     * mismatched pair fails with a ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public AttachListener(Object owner, int kind, Object action) {
        this.kind = kind;
        this.owner = owner;
        this.target = action;
    }

    private final void handleAttach(View view) {
    }

    private final void handleDetach(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0:
            default:
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0: {
                androidx.fragment.app.g fragment = (androidx.fragment.app.g) target;
                fragment.a();
                View foreground = fragment.Z.gj;
                // The parent must be a ViewGroup because the controller is built from it and
                // cached in its tag.
                ViewGroup parent = (ViewGroup) foreground.getParent();
                ((FragmentOwner) owner).fragmentManager.refresh();

                // The tag keeps one controller per parent view, so a later attach under the same
                // parent reuses it instead of building another.
                Object tagged = parent.getTag(R.id.special_effects_controller_view_tag);
                EffectsController controller;
                if (tagged instanceof EffectsController) {
                    controller = (EffectsController) tagged;
                } else {
                    controller = new EffectsController(parent);
                    parent.setTag(R.id.special_effects_controller_view_tag, controller);
                }
                controller.attach();
                break;
            }
            default:
                ((EffectsHelper) owner).dispatchEffect(view, (EffectOperation) target, 10);
                break;
        }
    }
}
