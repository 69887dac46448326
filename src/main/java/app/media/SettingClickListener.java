/*
 * Handles taps on the rows of the settings screen. kind, fixed at construction, picks the action,
 * and any value other than 0, 1 or 2 opens the privacy policy.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.AcknowledgeActivity;
import com.talribex.videoeditor.activity.SettingActivity;
import com.talribex.videoeditor.activity.WebViewerActivity;

/**
 * The rows of the settings screen: 0 goes back, 1 shares the store link of the app, 2 opens the
 * acknowledgements and 3 shows the privacy policy in the web viewer.
 */
public final class SettingClickListener implements View.OnClickListener {
    /**
     * The address the web viewer is given for the privacy policy row.
     */
    public static final String PRIVACY_URL = "https://api.example/app/videolite/privacy/";

    public final SettingActivity activity;
    public final int kind;

    public SettingClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // Shares one plain-text line through a chooser: the app name, followed by its
                // store page built from the running package name.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                        + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.invite_friends)));
                return;
            }
            case 2:
                activity.startActivity(new Intent(activity, AcknowledgeActivity.class));
                return;
            default: {
                Intent intent = new Intent(activity, WebViewerActivity.class);
                // The title goes in extra t and the address in extra u.
                intent.putExtra("t", activity.getString(R.string.privacy_policy));
                intent.putExtra("u", PRIVACY_URL);
                activity.startActivity(intent);
            }
        }
    }
}
