package app.media;

import java.util.concurrent.atomic.AtomicReference;

/** Ads SDK flags, each holding its value; the SDK is not served, so they keep their defaults. */
public final class AdFlags {
    public static final AtomicReference<Object> debugLogging = new AtomicReference<>(Boolean.FALSE);
}
