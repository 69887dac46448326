/*
 * Shared base for trim-screen fragments that show a VideoTrimView timeline and keep it in step
 * with the activity's player. onCreate makes the coroutine scope before calling super.onCreate.
 * onViewCreated finds vtpView, gives it that scope combined with the activity's key, attaches a
 * MatrixHelper and registers itself as the view's listener, then calls the subclass's onReset;
 * onDestroy cancels the scope and releases the helper and the view. Playback updates come through
 * onSeekRequested, which moves the timeline cursor and pauses and seeks back to the left handle
 * once playback passes the right one. onProgressEnd and onDragFinished seek the player when a drag
 * ends, scaling by the subclass's getTotalDuration.
 */
package app.media;

import android.os.Bundle;
import android.view.View;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

public abstract class TrimBaseFragment extends TrimActivityFragment implements PlaybackCallback, FloatCallback, TrimGestureCallback {
    public MatrixHelper touchListener;
    public VideoTrimView trimView;
    public CoroutineScopeHolder scope;

    @Override
    public boolean onSeekRequested(VideoEditorActivity activitycontext, int i, int j, boolean flag) {
        VideoTrimView videotrimview = trimView;
        long l = -1L;
        if (!videotrimview.draggingProgress) {
            float f = getTotalDuration(activitycontext instanceof TrimActivity ? (TrimActivity) activitycontext : null);
            // f1 is the position as a fraction of the total, and the check below allows 50 units
            // past the right handle, capped at the end. With a total of 10000 and the right handle
            // at 0.6 the limit is 0.605, so position 6100 seeks to leftProgress × 10000.
            float f1 = (float) i / f;
            videotrimview = trimView;
            // Playback passed the right handle: jump back to the left one
            if (f1 > Math.min(1.0F, 50F / f + videotrimview.getRightProgress())) {
                videotrimview = trimView;
                l = (long) (videotrimview.getLeftProgress() * getTotalDuration((TrimActivity) activitycontext));
            }
            videotrimview = trimView;
            // The whole-clip fraction goes through the view's toRangeFraction before it becomes
            // the view's progress.
            videotrimview.setProgress(videotrimview.toRangeFraction(f1));
        }
        onPositionChanged(i);
        // l stays -1 unless the loop-back fired, so the player is paused and seeked only in that
        // case; seekTo receives the same time for both arguments.
        if (l >= 0L) {
            PlayerController playercontroller = (activitycontext instanceof TrimActivity ? (TrimActivity) activitycontext : null).player;
            playercontroller.pausePlayers();
            PlayerController playercontroller1 = ((TrimActivity) activitycontext).player;
            playercontroller1.seekTo(l, l);
            return true;
        }
        return false;
    }

    @Override
    public void onProgressEnd(float f) {
        TrimActivity trimactivity = getTrimActivity();
        if (trimactivity != null) {
            PlayerController playercontroller = trimactivity.player;
            if (playercontroller != null)
                playercontroller = playercontroller;
            else
                playercontroller = null;
            float f1 = ((float) getTotalDuration(trimactivity));

            long l = (long) (f1 * f);
            playercontroller.seekTo(l, l);
        }
    }

    @Override
    public final void onDragFinished(VideoEditorActivity context) {
        TrimActivity trimactivity = context instanceof TrimActivity ? (TrimActivity) context : null;
        if (trimView != null) {
            PlayerController playercontroller = trimactivity.player;
            playercontroller.pausePlayers();
            PlayerController playercontroller1 = trimactivity.player;
            VideoTrimView videotrimview = trimView;
            long l = (long) (videotrimview.getLeftProgress() * getTotalDuration(trimactivity));
            playercontroller1.seekTo(l, l);
            return;
        }
        PlayerController playercontroller = trimactivity.player;
        playercontroller.seekTo(0L, 0L);
    }

    /**
     * Called as the last step of onViewCreated, after trimView and touchListener are set.
     */
    public abstract void onReset();

    /**
     * The length that every timeline fraction in this class is multiplied by to get a seek time.
     */
    public abstract long getTotalDuration(TrimActivity trimActivity);

    @Override
    public final void onDestroy() {
        // The scope is cancelled before the helper and the view are released; touchListener and
        // trimView are assigned only in onViewCreated.
        CoroutineScopeHolder scope = this.scope;
        ImagePickerLauncher.cancel(scope);
        MatrixHelper matrixHelper = this.touchListener;
        matrixHelper.release();
        VideoTrimView videoTrimView = this.trimView;
        videoTrimView.release();
        super.onDestroy();
    }

    /**
     * Hook run on every position update from onSeekRequested, whether or not the cursor moved;
     * empty here.
     */
    public void onPositionChanged(long position) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        VideoTrimView videoTrimView = (VideoTrimView) view.findViewById(R.id.vtpView);
        CoroutineScopeHolder coroutineScope = this.scope;
        CoroutineParams coroutineParams = getTrimActivity().getKey();
        coroutineScope.getClass();
        // The trim view's coroutine context joins this fragment's scope with the activity's key.
        videoTrimView.setCoroutineParams(AppLanguage.combine(coroutineScope, coroutineParams));
        this.trimView = videoTrimView;
        this.touchListener = new MatrixHelper(videoTrimView, this);
        videoTrimView.setListener(this);
        // onReset runs last so subclasses can rely on trimView and touchListener being set.
        onReset();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The scope is created before the superclass's onCreate, so it exists for every later
        // lifecycle step.
        scope = new CoroutineScopeHolder();
        super.onCreate(bundle);
    }

    @Override
    public boolean onTap(VideoEditorActivity activitycontext) {
        return false;
    }
}
