/*
 * Routes one callback value to a single FilePicker action, picked by the actionId fixed at
 * construction. Id 0 ignores its value and starts a system content picker for any MIME type
 * through the fragment's launcher. Ids 1 to 4 cast the value and pass it on as outline type,
 * outline color, shadow color or image tint.
 */
package app.media;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;

import com.talribex.videoeditor.R;
import kotlin.Unit;

/**
 * A single Invokable that maps actionId to one FilePicker action. Every id other than 0 to
 * 4 sets the text color.
 */
public final class ActionDispatcher4 implements Invokable {

    public final int actionId;

    public final FilePicker owner;

    public ActionDispatcher4(FilePicker owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        // The value's expected type depends on actionId, so a value of the wrong type throws
        // ClassCastException at the cast in that case.
        switch (actionId) {
            case 0:
                Unit unit = (Unit) value;
                FilePicker fragment = owner;
                try {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("*/*");
                    ActivityResultLauncher requester = fragment.listAdapter;
                    requester.launch(intent);
                } catch (Exception e) {
                    VideoEditorActivity activity = fragment.getHostActivity();
                    if (activity != null) {
                        BaseActivity.showSnackBar(activity, R.string.no_file_manager_found, 2);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // This case expects a Byte and is the only one that returns Boolean.TRUE instead
                // of Unit.
                byte opcode = (Byte) value;
                owner.setOutlineType(opcode);
                return Boolean.TRUE;
            case 2:
                ColorPair params = (ColorPair) value;
                owner.setOutlineColor(params);
                return Unit.INSTANCE;
            case 3:
                // Only the color int of the ColorPair is passed on here, while the other color
                // cases pass the whole pair.
                int shadowColor = ((ColorPair) value).color;
                owner.setShadowColor(shadowColor);
                return Unit.INSTANCE;
            case 4:
                ColorPair params4 = (ColorPair) value;
                owner.setImageTint(params4);
                return Unit.INSTANCE;
            default:
                ColorPair textColorParams = (ColorPair) value;
                owner.setTextColor(textColorParams);
                return Unit.INSTANCE;
        }
    }
}
