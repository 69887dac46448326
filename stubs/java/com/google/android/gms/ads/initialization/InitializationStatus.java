// Stands in for the Google Mobile Ads SDK, which is not served whole.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each ad network adapter after initialization. */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
