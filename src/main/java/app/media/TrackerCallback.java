package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talribex.videoeditor.activity.ResultActivity;

/**
 * kind 2: hands each broadcast to its BroadcastReceiverConstraintTracker; 4: the export service's
 * "VE_VCS" reports to ResultActivity ("AB" progress, "AD" state, "AC" the finished file).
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
                    viewModel.progressData.m(Float.valueOf(intent.getIntExtra("AB", 0)));
                }
                if (intent.hasExtra("AC")) {
                    viewModel.uri = (Uri) intent.getParcelableExtra("AC");
                    viewModel.progressData.m(Float.valueOf(100f));
                    viewModel.stateData.m(Integer.valueOf(2));
                }
                if (intent.hasExtra("AD")) {
                    viewModel.stateData.m(Integer.valueOf(intent.getIntExtra("AD", -1)));
                }
                return;
            }
        }
    }
}
