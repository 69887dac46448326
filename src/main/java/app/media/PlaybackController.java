/*
 * Wraps an ExoPlayer built from the builder's settings. Calls such as surface, media source, seek
 * and volume go straight to the player. Its Player.Listener callbacks become app events that are
 * sent through the command queue to each PlayerListener. The controller registers itself as the
 * player's listener at the end of construction and removes itself in release, before the player is
 * released. A handler on the application looper routes messages back to handleMessage, so
 * repeat-mode changes land on that thread. Calls are meant to come from the application looper;
 * checkThread only logs when they do not.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;

/**
 * The player engine: a media3 ExoPlayer built from a PlaybackBuilder. Its events go to the
 * PlayerListeners in listeners (commands is the same queue). Message 11 on the engine's handler
 * sets the repeat mode to arg1; state holds the repeat mode last set.
 */
public final class PlaybackController implements Player.Listener, Handler.Callback {
    public final ExoPlayer player;
    public final CommandQueue listeners;
    public final CommandQueue commands;
    public final EventCollector eventCollector;
    public final Reporter reporter;
    public final ThreadBoundValue sessionIdHolder;
    public final PlayerHolder engine;
    public Player.Commands availableCommands;
    public ScaleSpec surfaceSize;
    public Object output;
    public boolean playing;
    public int state;

    public PlaybackController(PlaybackBuilder builder) {
        // Each factory supplier is asked once here, and the value it gives is cast to the media3
        // factory type ExoPlayer.Builder takes.
        ExoPlayer.Builder exoBuilder = new ExoPlayer.Builder(builder.context,
                (RenderersFactory) builder.renderersSupplier.get(),
                (MediaSource.Factory) builder.sourceFactorySupplier.get());
        // optionEnabled turns on audio-becoming-noisy handling, so playback pauses when audio
        // output is unplugged only when it is true.
        exoBuilder.setHandleAudioBecomingNoisy(builder.optionEnabled);
        // Without a selector supplier or a meter, ExoPlayer keeps its own default track selector
        // and bandwidth meter.
        if (builder.selectorSupplier != null) {
            exoBuilder.setTrackSelector((TrackSelector) builder.selectorSupplier.get());
        }
        if (builder.bandwidthMeter != null) {
            exoBuilder.setBandwidthMeter(builder.bandwidthMeter);
        }
        ExoPlayer exoPlayer = exoBuilder.build();
        this.player = exoPlayer;
        this.listeners = new CommandQueue();
        this.commands = this.listeners;
        this.eventCollector = new EventCollector();
        this.reporter = new Reporter();
        // The application looper is the thread ExoPlayer expects calls on; the session-id holder
        // gets one handler on it and one on the playback looper.
        Looper looper = exoPlayer.getApplicationLooper();
        this.sessionIdHolder = new ThreadBoundValue(exoPlayer.getAudioSessionId(),
                new HandlerWrapper(new Handler(looper)), new HandlerWrapper(new Handler(exoPlayer.getPlaybackLooper())));
        // Passing this as the Handler.Callback makes messages sent through the messenger run
        // handleMessage on the application looper.
        this.engine = new PlayerHolder(new Messenger(new Handler(looper, this)));
        this.availableCommands = exoPlayer.getAvailableCommands();
        // surfaceSize starts at ScaleSpec.ZERO, so the first setSurfaceSize with a real size
        // replaces it.
        this.surfaceSize = ScaleSpec.ZERO;
        this.state = exoPlayer.getRepeatMode();
        // Registered after every field is set, so callbacks reaching this controller find the
        // listener queue and the session holder ready.
        exoPlayer.addListener(this);
    }

    /** Calls from a thread other than the application thread are logged. */
    public final void checkThread() {
        // Compares loopers rather than threads; the fresh exception only captures the caller's
        // stack for the log, and the call still goes ahead.
        if (Looper.myLooper() != this.player.getApplicationLooper()) {
            Log.w("PlaybackController", "Player is accessed on the wrong thread", new IllegalStateException());
        }
    }

    /**
     * Only checks the thread; the player itself was already built in the constructor.
     */
    public final void init() {
        checkThread();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Only message 11 is handled, with arg1 as the repeat mode; returning false for any other
        // lets the Handler pass it on to its own handleMessage.
        if (msg.what == 11) {
            this.player.setRepeatMode(msg.arg1);
            return true;
        }
        return false;
    }

    /**
     * A snapshot that stays stale until this is called again after the player's commands change.
     */
    public final void updateAvailableCommands() {
        this.availableCommands = this.player.getAvailableCommands();
    }

    /**
     * output records whichever surface form was set last (Surface, SurfaceView or SurfaceHolder),
     * replacing any earlier one.
     */
    public final void setVideoSurface(Surface surface) {
        this.output = surface;
        this.player.setVideoSurface(surface);
    }

    public final void setVideoSurfaceView(SurfaceView surfaceView) {
        this.output = surfaceView;
        this.player.setVideoSurfaceView(surfaceView);
    }

    public final void setSurface(SurfaceView surfaceView) {
        setVideoSurfaceView(surfaceView);
    }

    public final void setVideoSurfaceHolder(SurfaceHolder holder) {
        this.output = holder;
        this.player.setVideoSurfaceHolder(holder);
    }

    /**
     * Replaces the ScaleSpec only when a dimension differs; 1080 by 1920 set twice keeps the first
     * object.
     */
    public final void setSurfaceSize(int width, int height) {
        if (width != this.surfaceSize.width || height != this.surfaceSize.height) {
            this.surfaceSize = new ScaleSpec(width, height);
        }
    }

    public final void setPlaybackOptions(PlaybackOptions options) {
        // false means the player does not manage audio focus for these attributes.
        this.player.setAudioAttributes(options.attributes, false);
    }

    public final void setSpeedSettings(SpeedSettings settings) {
        this.player.setPlaybackParameters(settings.parameters);
    }

    /**
     * Speed and pitch become media3 PlaybackParameters; 1.0 for both plays at the normal rate and
     * pitch.
     */
    public final void setPlaybackParams(PlaybackSpeedPitch params) {
        this.player.setPlaybackParameters(new PlaybackParameters(params.speed, params.pitch));
    }

    public final void setMediaSource(MediaSource source) {
        this.player.setMediaSource(source);
    }

    /**
     * The sequence is unwrapped to its single source; setMediaSource replaces the player's whole
     * playlist with it.
     */
    public final void setMediaSource(SourceSequence sequence) {
        this.player.setMediaSource(sequence.source);
    }

    /**
     * Call after a media source is set, so the player starts loading it.
     */
    public final void prepare() {
        this.player.prepare();
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        this.player.setPlayWhenReady(playWhenReady);
    }

    public final void setPlaying(boolean playing) {
        setPlayWhenReady(playing);
    }

    public final boolean getPlayWhenReady() {
        return this.player.getPlayWhenReady();
    }

    public final int getPlaybackState() {
        return this.player.getPlaybackState();
    }

    public final void setVolume(float volume) {
        this.player.setVolume(volume);
    }

    /**
     * index is a media item index in the playlist, and positionMs a position inside that item.
     */
    public final void seekTo(int index, long positionMs) {
        this.player.seekTo(index, positionMs);
    }

    public final void seekClip(int index, long positionMs) {
        seekTo(index, positionMs);
    }

    public final int getCurrentIndex() {
        return this.player.getCurrentMediaItemIndex();
    }

    public final int getCurrentWindowIndex() {
        return getCurrentIndex();
    }

    public final long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    /**
     * Gives C.TIME_UNSET while the duration is not yet known.
     */
    public final long getDuration() {
        return this.player.getDuration();
    }

    public final void stop() {
        this.player.stop();
    }

    /**
     * The listener is removed before release so no later event reaches this controller; the player
     * is not usable after this.
     */
    public final void release() {
        this.player.removeListener(this);
        this.player.release();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        this.listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,
                listener -> ((PlayerListener) listener).onPlaybackStateChanged(playbackState));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // The arguments are reordered to the PlayerListener order, reason first.
        this.listeners.sendEvent(Player.EVENT_PLAY_WHEN_READY_CHANGED,
                listener -> ((PlayerListener) listener).onPlayWhenReadyChanged(reason, playWhenReady));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Only a real change of isPlaying sends an event, and it reaches listeners through
        // onUpdate as a PlayingChangedEvent rather than through a method of its own.
        if (this.playing != isPlaying) {
            this.playing = isPlaying;
            this.listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, new PlayingChangedEvent(isPlaying));
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.listeners.sendEvent(Player.EVENT_RENDERED_FIRST_FRAME,
                listener -> ((PlayerListener) listener).onRenderedFirstFrame());
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // ExoPlayer reports its errors as ExoPlaybackException; its type and rendererFormatSupport
        // are copied into the RenderError.
        ExoPlaybackException exoError = (ExoPlaybackException) error;
        RenderError renderError = new RenderError(error.getMessage(), error, exoError.type, exoError.rendererFormatSupport);
        this.listeners.sendEvent(Player.EVENT_PLAYER_ERROR,
                listener -> ((PlayerListener) listener).onPlayerError(renderError));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // This ScaleSpec takes the pixel aspect ratio first, then width and height, unlike the
        // two-int form used for surfaceSize.
        ScaleSpec size = new ScaleSpec(videoSize.pixelWidthHeightRatio, videoSize.width, videoSize.height);
        this.listeners.sendEvent(Player.EVENT_VIDEO_SIZE_CHANGED,
                listener -> ((PlayerListener) listener).onVideoSizeChanged(size));
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Both positions are copied into PlaybackPosition, so listeners see only the item index
        // and the ms.
        PlaybackPosition from = new PlaybackPosition(oldPosition);
        PlaybackPosition to = new PlaybackPosition(newPosition);
        this.listeners.sendEvent(Player.EVENT_POSITION_DISCONTINUITY,
                listener -> ((PlayerListener) listener).onPositionDiscontinuity(reason, from, to));
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        // Both sides of the holder take the new id before listeners hear of it.
        this.sessionIdHolder.primaryValue = audioSessionId;
        this.sessionIdHolder.secondaryValue = audioSessionId;
        this.listeners.sendEvent(Player.EVENT_AUDIO_SESSION_ID,
                listener -> ((PlayerListener) listener).setAudioSessionId(audioSessionId));
    }
}
