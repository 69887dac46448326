/*
 * Handles clicks on the start screen by switching on a kind fixed at construction: it either asks
 * MainActivity to open a tool or starts the settings screen.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.SettingActivity;

/** Clicks on the start screen: kind 0 the edit-video button (tool 0), kind 1 the settings icon. */
public final class ClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ClickListener2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.openTool(0, false);
                return;
            // Every kind other than 0 lands here, not only 1, so any other kind value also opens
            // the settings screen.
            default:
                this.activity.startActivity(new Intent(this.activity, SettingActivity.class));
        }
    }
}
