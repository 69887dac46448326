/*
 * Dispatches each received broadcast by kind. Kind 2 forwards the intent; any other kind updates
 * ResultActivity's DownloadController from the intent's extras. Each extra is checked on its own,
 * so one intent can carry several, and they are applied in the order the code checks them.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talribex.videoeditor.activity.ResultActivity;

/**
 * kind 2: hands each broadcast to its BroadcastReceiverConstraintTracker; 4: the export service's
 * "VE_VCS" reports to ResultActivity ("AF" started, "AB" progress, "AD" an error code, "AC" the
 * finished file, failed without one or with "AE").
 */
public final class TrackerCallback extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public TrackerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2:
                ((BroadcastReceiverConstraintTracker) target).onReceive(intent);
                return;
            default: {
                DownloadController viewModel = ((ResultActivity) target).viewModel;
                if (intent.hasExtra("AB")) {
                    // The int progress is widened to a Float for progressData.
                    viewModel.progressData.m(Float.valueOf(intent.getIntExtra("AB", 0)));
                }
                if (intent.hasExtra("AF")) {
                    viewModel.stateData.m(Integer.valueOf(0));
                }
                if (intent.hasExtra("AC")) {
                    // uri is stored before the check below, so an "AC" holding null clears an
                    // earlier uri and is reported as a failure.
                    viewModel.uri = (Uri) intent.getParcelableExtra("AC");
                }
                // Example: "AC" holding a uri reports progress 100 and state 2. "AC" holding null,
                // or any "AE", gives state -3.
                if (intent.hasExtra("AC") && viewModel.uri != null) {
                    viewModel.progressData.m(Float.valueOf(100f));
                    viewModel.stateData.m(Integer.valueOf(2));
                } else if (intent.hasExtra("AC") || intent.hasExtra("AE")) {
                    viewModel.stateData.m(Integer.valueOf(-3));
                }
                if (intent.hasExtra("AD")) {
                    viewModel.setPercent(intent.getIntExtra("AD", -1));
                }
                return;
            }
        }
    }
}
