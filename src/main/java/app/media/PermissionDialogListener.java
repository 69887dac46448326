package app.media;

import com.talribex.videoeditor.activity.MainActivity;

/**
 * The answer to the media permission explanation: button 0 remembers the tool type and asks for
 * the permissions (request code 102, images and videos); any other button leaves it.
 */
public final class PermissionDialogListener implements Invokable {
    public final int type;
    public final int kind;
    public final MainActivity activity;

    public PermissionDialogListener(int type, int kind, MainActivity activity) {
        this.type = type;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object button) {
        if (((Integer) button).intValue() == 0) {
            this.activity.pendingType = this.type;
            MediaHelper.requestMediaPermissions(VideoMediaHelper.EXECUTOR, this.activity, 102, 12);
        }
        return VoidResult.INSTANCE;
    }
}
