package app.media;

import java.util.Set;

/** The options of an ad request. */
public interface AdRequestOptionsContract {
    int getAgeLimit();

    Set getKeywords();

    boolean isDebugEnabled();

    boolean isTestMode();
}
