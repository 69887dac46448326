/*
 * Holds a timeout fixed once at class initialization: 30000 ms when the lower-cased device name
 * contains an emulator marker, otherwise 10000 ms.
 */
package app.media;

import android.os.Build;

public interface EmulatorTimeouts {
   int TIMEOUT_MS = computeTimeoutMs();

   static int computeTimeoutMs() {
      String unit = TimeUtil.unit;
      String lowerDevice = AdsUtils.toLowerAscii(Build.DEVICE);
      boolean isEmulator = lowerDevice.contains("emulator") || lowerDevice.contains("emu64a") || lowerDevice.contains("emu64x") || lowerDevice.contains("generic");
      return isEmulator ? 30000 : 10000;
   }
}
