package app.media;

import java.util.concurrent.atomic.AtomicReference;

/** Ads SDK config values, each holding its value; ERROR_SAMPLE_RATE is the share of errors reported. */
public final class ConfigFlags {
    public static final AtomicReference<Object> ERROR_SAMPLE_RATE = new AtomicReference<>(Double.valueOf(0.0));
}
