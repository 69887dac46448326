package app.media;

import kotlin.Unit;

/**
 * Answer of the remove-or-keep dialog for a swiped list item at position: choice 0 removes it,
 * any other choice puts it back.
 */
public final class MenuChoiceHandler implements Invokable {
    public final int position;
    public final int kind;
    public final Object owner;

    public MenuChoiceHandler(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object choice) {
        switch (kind) {
            case 2:
            default: {
                FrameAdapter adapter = (FrameAdapter) owner;
                if (((Integer) choice).intValue() == 0) {
                    adapter.uris.remove(position);
                    adapter.notifyItemRemoved(position);
                } else {
                    adapter.notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
