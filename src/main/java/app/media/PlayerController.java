/*
 * Drives a main playback controller and, in clip mode, a second preview controller, mapping one
 * continuous timeline onto their source sequences. Each setter builds a sequence of clipped
 * sources and silence and records each segment's length in mainDurations or previewDurations.
 * seekTo and seekInClips walk those lists to turn a timeline position into a segment index and
 * offset, and getTotalPosition does the reverse. setupPlayers must run before sources are set.
 * Player events arrive through the PlayerListener callbacks, and syncState forwards state changes,
 * releases a deferred play and keeps the preview's play-when-ready in step with the main player.
 */
package app.media;

import android.app.Activity;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

import androidx.media3.exoplayer.source.SilenceMediaSource;

import com.talribex.videoeditor.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayerController implements PlayerListener {
    /**
     * Length in ms of each segment of the main player's sequence, in window order. seekTo and
     * getTotalPosition walk it only when it holds more than one entry.
     */
    public final ArrayList mainDurations;
    /**
     * Per-segment lengths for the preview player, filled by setTrimmedClip in clip mode and walked
     * by seekInClips.
     */
    public final ArrayList previewDurations;
    /**
     * When set, setupPlayers renders to this surface in preference to surfaceView.
     */
    public Surface surface;
    public SurfaceView surfaceView;
    public PlaybackController player;
    public PlaybackController previewPlayer;
    /**
     * Held as Object and cast to VideoSizeListener when first-frame and size events are forwarded.
     */
    public Object videoSizeListener;
    public RenderEventListener listener;
    public final SourceFactory mediaSourceFactory;
    public float speed;
    /**
     * Recorded only while no preview player exists; setSpeed scales it.
     */
    public float volume;
    /**
     * Cleared whenever the preview player is released or given a new trimmed clip; play() in clip
     * mode waits for it.
     */
    public boolean ready;
    /**
     * The caller's wish to play. It is kept while play() holds the players paused, so syncState
     * can start them later.
     */
    public boolean playRequested;
    public AudioEffectController volumeController;
    /**
     * Decides whether setupPlayers keeps a preview player and whether play() defers starting.
     */
    public boolean clipMode;
    public boolean isPlaying;
    /**
     * Last state forwarded to the listener. It stays 1 until a different one is seen, which
     * isPrepared relies on.
     */
    public int playbackState;
    /**
     * Total ms of leading silence and clip segments from the last setTrimmedClip, excluding the
     * trailing silence.
     */
    public int elapsedMs;
    public boolean keepScreenOn;
    /**
     * Set the first time syncState sees state 3 after setupPlayers has cleared it.
     */
    public boolean firstFrameSeen;
    public boolean needsReset;
    public int pendingPositionMs;
    /**
     * When true, the main player gets the same mode-2 options that the preview player always gets.
     */
    public final boolean lowLatency;

    public PlayerController(boolean lowLatency) {
        this.lowLatency = lowLatency;
        this.mainDurations = new ArrayList();
        this.previewDurations = new ArrayList();
        this.playbackState = 1;
        this.speed = 1.0f;
        this.volume = 1.0f;
        App app = App.instance;
        // This factory, built on the application instance, produces every source returned by
        // createClipSource.
        this.mediaSourceFactory = new SourceFactory(app);
    }

    /**
     * Resets per-source state and lazily builds whichever players the mode needs. Existing players
     * are reused, so surface or lowLatency settings made later don't reach a player that is
     * already built.
     */
    public final void setupPlayers(ArrayList durationsMs, boolean isClipMode) {
        this.clipMode = isClipMode;
        ArrayList arrayList = this.previewDurations;
        arrayList.clear();
        ArrayList arrayList2 = this.mainDurations;
        arrayList2.clear();
        // A null list is stored as the single entry 0, so seekTo and getTotalPosition take their
        // single-segment path.
        if (durationsMs == null) {
            arrayList2.add(0);
        } else {
            arrayList2.addAll(durationsMs);
        }
        this.needsReset = true;
        this.ready = false;
        this.firstFrameSeen = false;
        this.volume = 1.0f;
        this.playbackState = 1;
        App app = App.instance;
        if (this.player == null) {
            // The player builder gets its own source factory, while createClipSource keeps using
            // the one from the constructor.
            SourceFactory mediaSourceFactory = new SourceFactory(app);
            ContextSupplier contextSupplier = new ContextSupplier(app, 0);
            SwitchingSupplier switchingSupplier = new SwitchingSupplier(2, mediaSourceFactory);

            PlaybackBuilder playbackBuilder = new PlaybackBuilder(app, contextSupplier, switchingSupplier);
            // Every builder setting is guarded by the same not-yet-built check, so all options
            // must be set before built is flipped at the end.
            Preconditions2.checkState(!playbackBuilder.built);
            playbackBuilder.optionEnabled = true;

            SelectorProvider selectorProvider = new SelectorProvider(app);
            Preconditions2.checkState(!playbackBuilder.built);
            playbackBuilder.selectorSupplier = new SwitchingSupplier(3, selectorProvider);

            Preconditions2.checkState(!playbackBuilder.built);
            SharedMeter bandwidthMeter = SharedMeter.INSTANCE;
            playbackBuilder.bandwidthMeter = bandwidthMeter;

            Preconditions2.checkState(!playbackBuilder.built);
            playbackBuilder.built = true;

            PlaybackController exoPlayer = new PlaybackController(playbackBuilder);
            exoPlayer.listeners.add(this);
            
            // A surface set before this call wins over surfaceView; neither is reattached to a
            // player that already exists.
            Surface surface = this.surface;
            if (surface != null) {
                exoPlayer.setVideoSurface(surface);
            } else {
                exoPlayer.setVideoSurfaceView(this.surfaceView);
            }
            if (this.lowLatency) {
                OptionsBuilder optionsBuilder = new OptionsBuilder(0);
                optionsBuilder.setMode(2);
                exoPlayer.setPlaybackOptions(new PlaybackOptions(optionsBuilder));
            }
            exoPlayer.checkThread();
            // The session id is read from whichever of the two values belongs to the calling
            // thread's looper. A call from any other looper fails the check.
            ThreadBoundValue sessionIdHolder = exoPlayer.sessionIdHolder;
            Looper next = Looper.myLooper();
            Object value;
            if (next == ((HandlerWrapper) sessionIdHolder.primaryThread).handler.getLooper()) {
                value = sessionIdHolder.primaryValue;
            } else {
                Preconditions2.checkState(next == ((HandlerWrapper) sessionIdHolder.secondaryThread).handler.getLooper());
                value = sessionIdHolder.secondaryValue;
            }
            int sessionId = (Integer) value;
            // The volume effect is bound to the main player's audio session and starts at full
            // volume.
            AudioEffectController controller = new AudioEffectController();
            controller.sessionId = sessionId;
            controller.volume = 1.0f;
            this.volumeController = controller;

            // Players start paused; play() decides when to start them.
            exoPlayer.setPlayWhenReady(false);
            this.player = exoPlayer;
        }
        // In clip mode the preview player's events go to a PlaybackStateListener instead of this
        // object, and the preview gets no surface here.
        if (this.clipMode) {
            if (this.previewPlayer == null) {
                ContextSupplier prev = new ContextSupplier(app, 1);
                ContextSupplier next2 = new ContextSupplier(app, 2);

                PlaybackBuilder pb2 = new PlaybackBuilder(app, prev, next2);
                Preconditions2.checkState(!pb2.built);
                pb2.optionEnabled = true;

                SelectorProvider rf3 = new SelectorProvider(app);
                Preconditions2.checkState(!pb2.built);
                pb2.selectorSupplier = new SwitchingSupplier(3, rf3);

                Preconditions2.checkState(!pb2.built);
                SharedMeter bw3 = SharedMeter.INSTANCE;
                pb2.bandwidthMeter = bw3;

                Preconditions2.checkState(!pb2.built);
                pb2.built = true;

                PlaybackController exoPlayer = new PlaybackController(pb2);
                PlaybackStateListener l = new PlaybackStateListener(this, exoPlayer);
                exoPlayer.listeners.add(l);

                OptionsBuilder optionsBuilder = new OptionsBuilder(0);
                optionsBuilder.setMode(2);
                exoPlayer.setPlaybackOptions(new PlaybackOptions(optionsBuilder));

                exoPlayer.setPlayWhenReady(false);
                this.previewPlayer = exoPlayer;
            }
        } else {
            // Leaving clip mode releases the preview player and clears ready, so a later clip-mode
            // setup builds a fresh one.
            PlaybackController exoPlayer = this.previewPlayer;
            if (exoPlayer != null) {
                exoPlayer.release();
                this.previewPlayer = null;
                this.ready = false;
            }
        }
    }

    @Override
    public final void onPlaybackState(int state) {
        syncState(state);
    }

    /**
     * Returns the main player's getDuration(), or 0 when there is no player.
     */
    public final long getPosition() {
        PlaybackController player = this.player;
        if (player != null) {
            return player.getDuration();
        }
        return 0L;
    }

    @Override
    public final void onPlayWhenReady(int playWhenReady, boolean reason) {
        // The callback's arguments are ignored; the state is re-read from the main player.
        PlaybackController exoPlayer = this.player;
        if (exoPlayer != null) {
            syncState(exoPlayer.getPlaybackState());
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        Object videoSizeListener = this.videoSizeListener;
        if (videoSizeListener != null) {
            ((VideoSizeListener) videoSizeListener).onRenderedFirstFrame();
        }
    }

    /**
     * True once a main player exists and syncState has forwarded some state other than the initial
     * 1.
     */
    public final boolean isPrepared() {
        return this.player != null && this.playbackState != 1;
    }

    public final void syncState(int state) {
        PlaybackController exoPlayer;
        // The listener hears only changes to the pair of play-when-ready and state read from the
        // player, so repeated callbacks with the same values send nothing.
        RenderEventListener render = this.listener;
        if (render != null && (exoPlayer = this.player) != null) {
            boolean playing = exoPlayer.getPlayWhenReady();
            int exoState = exoPlayer.getPlaybackState();
            if (this.isPlaying != playing || this.playbackState != exoState) {
                render.onRenderStateChanged(exoState, playing);
                this.isPlaying = playing;
                this.playbackState = exoState;
            }
        }
        // The first state 3 after setup releases a play() that was deferred because the first
        // frame hadn't been seen; ready must also hold for this to happen.
        if (!this.firstFrameSeen && state == 3) {
            this.firstFrameSeen = true;
            if (this.ready && this.playRequested) {
                play();
            }
        }
        PlaybackController player1 = this.player;
        PlaybackController preview = this.previewPlayer;
        // While the main player is meant to play, the preview follows the state passed in. State 2
        // pauses the preview, state 3 resumes it, and other states leave it alone.
        if (preview != null && player1 != null && player1.getPlayWhenReady()) {
            if (state != 2) {
                if (state == 3 && !preview.getPlayWhenReady()) {
                    preview.setPlayWhenReady(true);
                }
            } else if (preview.getPlayWhenReady()) {
                preview.setPlayWhenReady(false);
            }
        }
    }

    /**
     * An unchanged speed does nothing. Otherwise volume times the new speed goes to the preview
     * player if one exists, else to the main player; for example, volume 0.5 at speed 2 gives 1.0.
     */
    public final void setSpeed(float newSpeed) {
        if (newSpeed != this.speed) {
            this.speed = newSpeed;
            PlaybackController previewPlayer = this.previewPlayer;
            if (previewPlayer != null) {
                previewPlayer.setVolume(this.volume * newSpeed);
            } else {
                PlaybackController player = this.player;
                if (player != null) {
                    player.setVolume(this.volume * newSpeed);
                }
            }
        }
    }

    /**
     * The three lists are read in parallel by index, so starts and ends need at least as many
     * entries as uris. Values are in ms, and 0 leaves that side unclipped. The main player must
     * already exist, and mainDurations stays as setupPlayers stored it.
     */
    public final void setClipSources(ArrayList uris, ArrayList starts, ArrayList ends) {
        SourceSequence concatenatingSource = new SourceSequence();
        int size = uris.size();
        for (int i = 0; i < size; i++) {
            Uri uri = (Uri) uris.get(i);
            long start = ((Number) starts.get(i)).longValue();
            long end = ((Number) ends.get(i)).longValue();
            concatenatingSource.add(createClipSource(uri, start, end));
        }
        PlaybackController player = this.player;
        
        player.setMediaSource(concatenatingSource);
        player.prepare();
    }

    /**
     * Clears the play intent so syncState won't start the players later, then pauses both players.
     */
    public final void pauseAndClearRequest() {
        this.playRequested = false;
        PlaybackController player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        PlaybackController previewPlayer = this.previewPlayer;
        if (previewPlayer != null) {
            previewPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Detaches the surface before stopping and releasing the main player. clearSurface decides
     * whether the stored surface is kept for the next setupPlayers. The volume effect is released
     * along with the main player, and a preview player is released even when no main player
     * exists.
     */
    public final void release(boolean clearSurface) {
        this.mainDurations.clear();
        PlaybackController player = this.player;
        if (player != null) {
            player.setVideoSurface(null);
            player.checkThread();
            player.checkThread();
            player.stop();
            player.setVideoSurfaceHolder(null);
            player.setSurfaceSize(0, 0);
            player.release();
            if (clearSurface) {
                this.surface = null;
            }
            AudioEffectController controller = this.volumeController;
            if (controller != null && controller.effect != null) {
                controller.effect.release();
                controller.effect = null;
            }
            this.volumeController = null;
        }
        this.player = null;
        PlaybackController preview = this.previewPlayer;
        if (preview == null) {
            return;
        }
        preview.release();
        this.previewPlayer = null;
        this.ready = false;
    }

    /**
     * Outside clip mode both players start at once. In clip mode they start only after ready and
     * the first state 3 have both been seen; until then both are held paused and playRequested
     * stays set for syncState.
     */
    public final void play() {
        this.playRequested = true;
        if (!this.clipMode || (this.ready && this.firstFrameSeen)) {
            PlaybackController player = this.player;
            if (player != null) {
                player.setPlayWhenReady(true);
            }
            PlaybackController previewPlayer = this.previewPlayer;
            if (previewPlayer != null) {
                previewPlayer.setPlayWhenReady(true);
                return;
            }
            return;
        }
        PlaybackController player2 = this.player;
        if (player2 != null) {
            player2.setPlayWhenReady(false);
        }
        PlaybackController previewPlayer2 = this.previewPlayer;
        if (previewPlayer2 != null) {
            previewPlayer2.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onPlayerError(RenderError error) {
        RenderEventListener listener = this.listener;
        if (listener != null) {
            listener.onRenderError(error);
        }
    }

    /**
     * Does nothing without a preview player. Example: with durations [1000, 3000, 500] and 2500
     * ms, segment 0 is passed (2500 ≥ 1000, running total 1000), then 1500 < 3000 selects segment
     * 1 at 1500 ms.
     */
    public final void seekInClips(long positionMs) {
        PlaybackController previewPlayer = this.previewPlayer;
        if (previewPlayer == null) {
            return;
        }
        ArrayList arrayList = this.previewDurations;
        if (arrayList.size() > 1) {
            int size = arrayList.size();
            int index = 0;
            int i = 0;
            long clipPosition;
            int accumulated = 0;
            while (true) {
                // Past the last clip: seek to the start of the first one
                if (i >= size) {
                    clipPosition = 0;
                    break;
                }
                clipPosition = positionMs - accumulated;
                if (clipPosition < ((Number) arrayList.get(i)).intValue()) {
                    index = i;
                    break;
                }
                accumulated += ((Number) arrayList.get(i)).intValue();
                i++;
            }
            previewPlayer.seekTo(index, clipPosition);
            return;
        }
        // With one segment or none, the position is capped at the preview's duration and applied
        // within its current window.
        long endPosition = previewPlayer.getDuration();
        long clampedPosition = Math.min(positionMs, endPosition);
        int currentIndex = previewPlayer.getCurrentIndex();
        previewPlayer.seekTo(currentIndex, clampedPosition);
    }

    /**
     * In clip mode a pending play request counts as playing, since play() may be holding both
     * players paused until the preview is ready.
     */
    public final boolean isPlayingNow() {
        if (this.clipMode && this.playRequested) {
            return true;
        }
        PlaybackController player = this.player;
        return player != null && player.getPlayWhenReady();
    }

    /**
     * Lays out durationMs of timeline as leading silence, the trimmed clip (repeated when loop is
     * set) and trailing silence. This goes on the preview player in clip mode, or on a freshly set
     * up main player otherwise. Example: durationMs 8000, startFraction 0.125, endFraction 0.75,
     * startMs 2000, endMs 4000 and loop on give 1000 ms of silence, two 2000 ms segments, a 1000
     * ms remainder and 2000 ms of silence, summing to 8000 with elapsedMs 6000.
     */
    public final void setTrimmedClip(Uri uri, long durationMs, int startMs, int endMs, float startFraction, float endFraction, boolean loop) {
        this.elapsedMs = 0;
        PlaybackController exoPlayer;
        ArrayList durations;

        if (this.clipMode) {
            exoPlayer = this.previewPlayer;
            if (exoPlayer == null) {
                return;
            }
            durations = this.previewDurations;
            this.ready = false;
        } else {
            // Outside clip mode, setupPlayers also releases any preview player and resets
            // mainDurations before the list is cleared and refilled below.
            setupPlayers((ArrayList) null, false);
            exoPlayer = this.player;
            if (exoPlayer == null) {
                return;
            }
            durations = this.mainDurations;
        }
        durations.clear();
        SourceSequence concatenatingSource = new SourceSequence();
        float f = (float) durationMs;
        int startOffset = (int) (startFraction * f);
        if (startOffset > 0) {
            // SilenceMediaSource takes microseconds, hence the factor of 1000 on the ms offset.
            concatenatingSource.add(new SilenceMediaSource(startOffset * 1000L));
            durations.add(startOffset);
        }

        // The time between the two fractions that is available to the clip, e.g. 0.75 × 8000 −
        // 1000 = 5000 ms; the clip itself is capped to it.
        int totalClipTime = (int) (endFraction * f) - startOffset;
        int trimmedDuration = Math.min(endMs - startMs, totalClipTime);
        if (loop) {
            // Counts whole repeats that fit, truncated: 5000 / 2000 gives 2, leaving 1000 ms. That
            // remainder is played as a shortened repeat from startMs only if it exceeds 30 ms.
            int loopCount = (int) ((float) totalClipTime / trimmedDuration);
            for (int i = 0; i < loopCount; i++) {
                concatenatingSource.add(createClipSource(uri, startMs, startMs + trimmedDuration));
                durations.add(trimmedDuration);
            }
            int remainder = totalClipTime - (trimmedDuration * loopCount);
            if (remainder > 30) {
                concatenatingSource.add(createClipSource(uri, startMs, startMs + remainder));
                durations.add(remainder);
            }
        } else {
            // Without looping, the end fraction moves to where the single clip ends, so the
            // trailing silence fills the rest. In the example, 2000 / 8000 + 0.125 = 0.375, giving
            // 5000 ms of silence.
            endFraction = (trimmedDuration / f) + startFraction;
            concatenatingSource.add(createClipSource(uri, startMs, startMs + trimmedDuration));
            durations.add(trimmedDuration);
        }

        // elapsedMs is summed before the trailing silence is appended, so it excludes that
        // silence.
        int size = durations.size();
        for (int i = 0; i < size; i++) {
            this.elapsedMs += ((Number) durations.get(i)).intValue();
        }
        if (endFraction < 1) {
            int endOffset = (int) (f * (1 - endFraction));
            // Trailing silence of 50 ms or less is dropped, so the durations may then sum slightly
            // short of durationMs.
            if (endOffset > 50) {
                concatenatingSource.add(new SilenceMediaSource(endOffset * 1000L));
                durations.add(endOffset);
            }
        }
        exoPlayer.setMediaSource(concatenatingSource);
        exoPlayer.prepare();
        // The new sequence is prepared but left paused.
        exoPlayer.setPlayWhenReady(false);
    }

    public final void setPlaybackRange(float minSpeed, float maxSpeed, float pitch) {
        PlaybackController player = this.player;
        if (player != null) {
            player.setSpeedSettings(new SpeedSettings(Math.min(minSpeed, pitch), maxSpeed));
        }
    }

    /**
     * The flag argument turns window flag 128 on or off, and nothing happens when it already
     * matches keepScreenOn. The field is updated only after the window call succeeds, so a failing
     * call is swallowed and retried on the next call.
     */
    public final void setKeepScreenOn(Activity activity, boolean isClipMode) {
        if (isClipMode == this.keepScreenOn) {
            return;
        }
        try {
            if (isClipMode) {
                activity.getWindow().addFlags(128);
            } else {
                activity.getWindow().clearFlags(128);
            }
            this.keepScreenOn = isClipMode;
        } catch (Exception unused) {
        }
    }

    /**
     * Rebuilds the setup for a single source outside clip mode, which releases any preview player
     * and leaves mainDurations as [0].
     */
    public final void setClip(Uri uri, long startMs, long endMs) {
        setupPlayers((ArrayList) null, false);
        PlayableSource source = createClipSource(uri, startMs, endMs);
        PlaybackController player = this.player;

        player.setMediaSource(source);
        player.prepare();
    }

    /**
     * Without a main player nothing changes. The volume is stored only while no preview player
     * exists, and it is also pushed to the audio effect on the player's session.
     */
    public final void setVolume(float volume) {
        PlaybackController player = this.player;
        if (player != null) {
            player.setVolume(volume);
            if (this.previewPlayer == null) {
                this.volume = volume;
            }
            AudioEffectController volumeController = this.volumeController;
            if (volumeController != null) {
                volumeController.volume = volume;
                volumeController.apply();
            }
        }
    }

    /**
     * Seeks the main player by mapping positionMs onto mainDurations, then seeks the preview with
     * previewPositionMs even when no main player exists.
     */
    public final void seekTo(long positionMs, long previewPositionMs) {
        PlaybackController player = this.player;
        if (player != null) {
            long seekPosition = positionMs;
            int windowIndex = player.getCurrentIndex();
            ArrayList arrayList = this.mainDurations;
            // Example: with durations [4000, 3000] and 5500 ms, segment 0 is passed (running total
            // 4000), then 1500 < 3000 selects window 1 at 1500 ms. With one entry, the position is
            // used as is in the current window.
            if (arrayList.size() > 1) {
                int size = arrayList.size();
                int i = 0;
                long clipPosition = 0;
                int accumulated = 0;
                while (true) {
                    // Past the last clip: keep the current index and seek to its start
                    if (i >= size) {
                        seekPosition = 0;
                        break;
                    }
                    clipPosition = seekPosition - accumulated;
                    if (clipPosition < ((Number) arrayList.get(i)).intValue()) {
                        windowIndex = i;
                        seekPosition = clipPosition;
                        break;
                    }
                    accumulated += ((Number) arrayList.get(i)).intValue();
                    i++;
                }
            }

            player.seekTo(windowIndex, seekPosition);
        }
        seekInClips(previewPositionMs);
    }

    public final void pausePlayers() {
        this.playRequested = false;
        PlaybackController player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        PlaybackController previewPlayer = this.previewPlayer;
        if (previewPlayer != null) {
            previewPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * startMs and endMs are in ms; a value of 0 or less leaves that side unclipped, and when both
     * are, default clip options are used. Positive values are converted to microseconds for the
     * clip options.
     */
    public final PlayableSource createClipSource(Uri uri, long startMs, long endMs) {
        ClipOptionsBuilder builder = new ClipOptionsBuilder();
        SharedValue emptyTable = SharedValues.DEFAULT;
        FrozenList emptyItems = FrozenList.EMPTY;
        List emptyAdTagList = Collections.EMPTY_LIST;
        FrozenList emptyItemList = FrozenList.EMPTY;
        LiveSettingsBuilder liveConfigBuilder = new LiveSettingsBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;

        if (startMs > 0 || endMs > 0) {
            ClipOptionsBuilder clipBuilder = new ClipOptionsBuilder();
            boolean valid = true;
            if (startMs > 0) {
                long startUs = TimeUtil.msToUs(startMs);
                Preconditions2.checkArgument(startUs >= 0);
                clipBuilder.startUs = startUs;
            }
            if (endMs > 0) {
                long endUs = TimeUtil.msToUs(endMs);
                Preconditions2.checkArgument(endUs != Long.MIN_VALUE && endUs < 0 ? false : valid);
                clipBuilder.endUs = endUs;
            }
            builder = new ClipOptions(clipBuilder).toBuilder();
        }

        // The item wraps the uri with no further metadata and is turned into a source by the
        // factory created in the constructor.
        MediaLocation localEntry = new MediaLocation(uri, null, null, emptyAdTagList, emptyItemList, -9223372036854775807L);

        MediaItem mediaEntry = new MediaItem("", new ClipOptions(builder), localEntry, new LiveSettings(liveConfigBuilder), MediaInfo.EMPTY, requestInfo);

        return mediaSourceFactory.createSource(mediaEntry);
    }

    /**
     * Inverse of seekTo: adds the lengths of all windows before the current one to the position
     * inside it. For example, [4000, 3000] at window 1 and 1500 ms gives 5500. With one entry, the
     * player's own position is returned.
     */
    public final long getTotalPosition() {
        PlaybackController player = this.player;
        if (player == null) {
            return 0L;
        }
        ArrayList arrayList = this.mainDurations;
        if (arrayList.size() <= 1) {
            return player.getCurrentPosition();
        }
        int currentIndex = player.getCurrentIndex();
        int accumulated = 0;
        for (int i = 0; i < currentIndex; i++) {
            accumulated += ((Number) arrayList.get(i)).intValue();
        }
        return player.getCurrentPosition() + accumulated;
    }

    @Override
    public final void onVideoSizeChanged(ScaleSpec videoSize) {
        // Only width and height are forwarded to the size listener.
        Object videoSizeListener = this.videoSizeListener;
        if (videoSizeListener != null) {
            float pixelWidthHeight = videoSize.scale;
            ((VideoSizeListener) videoSizeListener).onVideoSizeChanged(videoSize.width, videoSize.height);
        }
    }

    /**
     * Every position discontinuity, whatever its reason, is reported to the listener as
     * onFirstFrame.
     */
    @Override
    public final void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        RenderEventListener render = this.listener;
        if (render != null) {
            render.onFirstFrame();
        }
    }

    /**
     * Rebinds the volume effect to a new audio session: the effect on the old session is released
     * and cleared before apply() runs with the new id.
     */
    @Override
    public final void setAudioSessionId(int sessionId) {
        AudioEffectController controller = this.volumeController;
        if (controller != null) {
            controller.sessionId = sessionId;
            AudioEffect audioEffect = controller.effect;
            if (audioEffect != null) {
                audioEffect.release();
                controller.effect = null;
            }
            controller.apply();
        }
    }
}
