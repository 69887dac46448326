package app.media;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 一个表示时间轴窗口的类。
 */
public final class Window2 {

  /**
   * A placeholder UID used when no other UID is set.
   */
  public static final Object UID_PLACEHOLDER = new Object();

  /**
   * A default {@link MediaItem} used as a placeholder when no media entry is given.
   */
  public static final MediaItem PLACEHOLDER_MEDIA_ITEM;

  static {
    // Placeholder entry built from empty defaults; windows without a media item point to it, so
    // mediaItemRef is never null after set.
    ClipOptionsBuilder clipBuilder = new ClipOptionsBuilder();
    SharedValue sharedDefault = SharedValues.DEFAULT;
    FrozenList emptyList = FrozenList.EMPTY;
    List list = Collections.EMPTY_LIST;
    FrozenList emptyList2 = FrozenList.EMPTY;
    LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
    RequestInfo requestInfo = RequestInfo.EMPTY;
    Uri uri = Uri.EMPTY;
    // Uri.EMPTY is non-null, so the location is always built.
    MediaLocation location = uri != null
        ? new MediaLocation(uri, null, null, list, emptyList2, -9223372036854775807L)
        : null;
    PLACEHOLDER_MEDIA_ITEM = new MediaItem("androidx.media3.common.Timeline", new ClipOptions(clipBuilder),
        location, new LiveSettings(liveBuilder), MediaInfo.EMPTY, requestInfo);
    ArgLists.of(1, 2, 3, 4, 5);
    ArgLists.of(6, 7, 8, 9, 10);
    KeyNames.forIndex(11);
    KeyNames.forIndex(12);
    KeyNames.forIndex(13);
  }

  /**
   * 窗体的UID，默认使用{@link #UID_PLACEHOLDER}。
   */
  public Object uid = UID_PLACEHOLDER;

  /**
   * The {@link MediaItem} associated with the window.
   */
  public MediaItem mediaItemRef = PLACEHOLDER_MEDIA_ITEM;

  /**
   * 与窗口关联的{@link LiveSettings}。
   */
  public LiveSettings manifest;

  /**
   * The start time of the presentation, unset (-9223372036854775807) by {@link #set}.
   */
  public long presentationStartTimeMs;

  /**
   * The window's start time, unset (-9223372036854775807) by {@link #set}.
   */
  public long windowStartTimeMs;

  /**
   * The elapsed real time offset, unset (-9223372036854775807) by {@link #set}.
   */
  public long elapsedRealtimeEpochOffsetMs;

  /**
   * The default position relative to the start of the window at which to begin playback, in
   * microseconds.
   */
  public long defaultPositionUs;

  /**
   * The duration of this window in microseconds.
   */
  public long durationUs;

  /**
   * The position of the window in the first period of the timeline, in microseconds.
   */
  public long positionInFirstPeriodUs;

  /**
   * Whether this window may change when the timeline is updated.
   */
  public boolean isDynamic;

  /**
   * Whether it's possible to seek within this window.
   */
  public boolean isSeekable;

  /**
   * Reset to false by set.
   */
  public boolean isLive;

  /**
   * The index of the first period that belongs to this window.
   */
  public int firstPeriodIndex;

  /**
   * The index of the last period that belongs to this window.
   */
  public int lastPeriodIndex;

  /**
   * An unspecified tag for the window.
   */
  public Object tag;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Exact class match. equals and hashCode cover the same fields, and both ignore tag.
    if (obj == null || !Window2.class.equals(obj.getClass())) {
      return false;
    }
    Window2 that = (Window2) obj;
    return Objects.equals(uid, that.uid)
        && Objects.equals(mediaItemRef, that.mediaItemRef)
        && Objects.equals(manifest, that.manifest)
        && presentationStartTimeMs == that.presentationStartTimeMs
        && windowStartTimeMs == that.windowStartTimeMs
        && elapsedRealtimeEpochOffsetMs == that.elapsedRealtimeEpochOffsetMs
        && isSeekable == that.isSeekable
        && isDynamic == that.isDynamic
        && isLive == that.isLive
        && defaultPositionUs == that.defaultPositionUs
        && durationUs == that.durationUs
        && firstPeriodIndex == that.firstPeriodIndex
        && lastPeriodIndex == that.lastPeriodIndex
        && positionInFirstPeriodUs == that.positionInFirstPeriodUs;
  }

  @Override
  public int hashCode() {
    int result = 7;
    // uid and mediaItemRef are hashed without null checks, so both must be non-null; set keeps
    // them so.
    result = 31 * result + uid.hashCode();
    result = 31 * result + mediaItemRef.hashCode();
    result = 31 * 31 * result + ((manifest == null) ? 0 : manifest.hashCode());
    // Folds the 64-bit value into 32 bits by xoring its halves, as Long.hashCode does.
    result = 31 * result + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32));
    result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
    result = 31 * result + (int) (elapsedRealtimeEpochOffsetMs ^ (elapsedRealtimeEpochOffsetMs >>> 32));
    result = 31 * result + (isSeekable ? 1 : 0);
    result = 31 * result + (isDynamic ? 1 : 0);
    result = 31 * result + (isLive ? 1 : 0);
    result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
    result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
    result = 31 * result + firstPeriodIndex;
    result = 31 * result + lastPeriodIndex;
    result = 31 * result + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
    return result;
  }

  /**
   * Sets the data held by this window.
   *
   * @param mediaItem A {@link MediaItem} associated to the window.
   * @param isSeekable Whether it's possible to seek within this window.
   * @param isDynamic Whether this window may change when the timeline is updated.
   * @param manifest The {@link LiveSettings} of the window. May be null.
   * @param defaultPositionUs The default position relative to the start of the window at which to
   *     begin playback, in microseconds.
   * @param durationUs The duration of the window in microseconds.
   */
  public void set(
      MediaItem mediaItem,
      boolean isSeekable,
      boolean isDynamic,
      LiveSettings manifest,
      long defaultPositionUs,
      long durationUs) {
    // Overwrites every field, so a reused window keeps nothing from its previous contents.
    this.uid = UID_PLACEHOLDER;
    this.mediaItemRef = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
    MediaLocation localConfiguration = mediaItem != null ? mediaItem.location : null;
    this.tag = null;
    // -9223372036854775807 is Long.MIN_VALUE + 1, the unset value the field docs name.
    this.presentationStartTimeMs = -9223372036854775807L;
    this.windowStartTimeMs = -9223372036854775807L;
    this.elapsedRealtimeEpochOffsetMs = -9223372036854775807L;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.manifest = manifest;
    this.positionInFirstPeriodUs = 0;
    this.durationUs = durationUs;
    // The window spans period 0 only, starting at that period's beginning.
    this.firstPeriodIndex = 0;
    this.lastPeriodIndex = 0;
    this.defaultPositionUs = defaultPositionUs;
    this.isLive = false;
  }

  /** Returns whether the window has a {@link LiveSettings}. */
  public boolean hasManifest() {
    return manifest != null;
  }
}
