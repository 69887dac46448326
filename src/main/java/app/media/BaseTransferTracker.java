/*
 * Tracks one transfer at a time and reports its start, byte counts and end to every registered
 * listener, each cast to BandwidthEstimator. onTransferStart stores the spec, onBytesTransferred
 * adds to the current sample, and onTransferEnd closes the sample, feeds its throughput to a
 * percentile and clears the spec. Counting only happens when isOutgoing is true; otherwise these
 * calls change no listener state. Each listener's fields are updated inside a lock on that
 * listener.
 */
package app.media;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class BaseTransferTracker implements TransferSource {

  public final boolean isOutgoing;
  /**
   * size counts the stored listeners and grows only in addListener.
   */
  public final ArrayList listeners;
  public int size;
  public TransferSpec transferState;

  public BaseTransferTracker(boolean z) {
    this.isOutgoing = z;
    this.listeners = new ArrayList(1);
  }

  @Override
  public final void addListener(TransferObserver transferListener) {
    // Throws NullPointerException for a null listener before anything is stored.
    transferListener.getClass();
    // A duplicate listener is ignored, so size stays equal to the list's length.
    if (listeners.contains(transferListener)) {
      return;
    }
    listeners.add(transferListener);
    size++;
  }

  public final void checkListeners() {
    for (int i = 0; i < size; i++) {
      ((TransferObserver) listeners.get(i)).getClass();
    }
  }

  public final void onBytesTransferred(int i) {
    TransferSpec spec = transferState;
    String str = TimeUtil.LABEL;
    for (int i2 = 0; i2 < size; i2++) {
      // Every listener must be a BandwidthEstimator, or this cast throws ClassCastException.
      BandwidthEstimator meter = (BandwidthEstimator) ((TransferObserver) listeners.get(i2));
      synchronized (meter) {
        boolean counted;
        if (isOutgoing) {
          int flags = spec.flags;
          counted = true;
        } else {
          counted = false;
        }
        if (counted) {
          meter.sampleBytesTransferred += i;
        }
      }
    }
  }

  public final void onTransferStart(TransferSpec spec) {
    transferState = spec;
    for (int i = 0; i < size; i++) {
      BandwidthEstimator meter = (BandwidthEstimator) ((TransferObserver) listeners.get(i));
      boolean z = isOutgoing;
      synchronized (meter) {
        boolean counted;
        if (z) {
          int flags = spec.flags;
          counted = true;
        } else {
          counted = false;
        }
        if (counted) {
          // The sample clock starts only when the first overlapping stream begins; later starts
          // just raise streamCount, so one sample covers all overlapping streams.
          if (meter.streamCount == 0) {
            meter.clock.getClass();
            meter.sampleStartTimeMs = SystemClock.elapsedRealtime();
          }
          meter.streamCount++;
        }
      }
    }
  }

  public final void onTransferEnd() {
    TransferSpec spec = transferState;
    String str = TimeUtil.LABEL;
    for (int i = 0; i < size; i++) {
      BandwidthEstimator meter = (BandwidthEstimator) ((TransferObserver) listeners.get(i));
      boolean z = isOutgoing;
      synchronized (meter) {
        boolean counted;
        if (z) {
          int flags = spec.flags;
          counted = true;
        } else {
          counted = false;
        }
        if (counted) {
          // Ending with no open stream fails this state check.
          Checks.checkState(meter.streamCount > 0);
          meter.clock.getClass();
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // Elapsed milliseconds since the sample began, truncated to int.
          int i2 = (int) (elapsedRealtime - meter.sampleStartTimeMs);
          meter.totalElapsedTimeMs += i2;
          long j = meter.totalBytesTransferred;
          long j2 = meter.sampleBytesTransferred;
          meter.totalBytesTransferred = j + j2;
          if (i2 > 0) {
            // The weight is the square root of the sample bytes and the value is bits per second;
            // for example, 100000 bytes in 400 ms gives weight 316 and 100000*8000/400 =
            // 2,000,000.
            meter.percentile.addSample((int) Math.sqrt(j2), (((float) j2) * 8000.0f) / i2);
            // The estimate is published only after 2000 ms or 524288 bytes have accumulated in
            // total.
            if (meter.totalElapsedTimeMs >= 2000 || meter.totalBytesTransferred >= 524288) {
              meter.bitrateEstimate = (long) meter.percentile.getPercentile();
            }
            meter.notifySample(i2, meter.sampleBytesTransferred, meter.bitrateEstimate);
            // The next sample starts from this moment, with a zero byte count.
            meter.sampleStartTimeMs = elapsedRealtime;
            meter.sampleBytesTransferred = 0L;
          }
          meter.streamCount--;
        }
      }
    }
    // The spec is cleared only after all listeners have been updated.
    transferState = null;
  }
}
