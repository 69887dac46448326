/*
 * Pairs a regex Matcher with an input string, both fixed at construction.
 */
package app.media;

import java.util.regex.Matcher;

public final class RegexMatchResult {
    public final Matcher matcher;
    public final String input;

    public RegexMatchResult(Matcher matcher2, String str) {
        this.matcher = matcher2;
        this.input = str;
    }
}
