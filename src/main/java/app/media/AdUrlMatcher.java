/*
 * Classifies http(s) URLs with two case-insensitive regexes. A URL matches when its path starts,
 * after the host, with one of the listed click or impression segments followed by a word boundary.
 */
package app.media;

import java.util.regex.Pattern;

/** Tells ad click URLs and ad impression URLs apart by their path. */
public final class AdUrlMatcher {
    public final Pattern clickPattern = Pattern.compile("(?i)^https?://[^/?#]+/(aclk|pagead/aclk|pagead/conversion)\\b.*");
    public final Pattern impressionPattern = Pattern.compile("(?i)^https?://[^/?#]+/(pagead/adview|pcs/view|pagead/viewthroughconversion)\\b.*");

    /**
     * matches() needs the whole string to match, so a URL with leading text fails.
     */
    public final boolean matchesAdClick(String url) {
        return this.clickPattern.matcher(url).matches();
    }

    public final boolean matchesAdImpression(String url) {
        return this.impressionPattern.matcher(url).matches();
    }
}
