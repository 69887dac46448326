package app.media;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces every match of the pattern with the text the transform returns for it.
 */
public final class PatternReplacer {
    public final Pattern pattern;

    public PatternReplacer(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public final String replace(CharSequence input, Action transform) {
        String text = input.toString();
        Matcher matcher = this.pattern.matcher(text);
        StringBuilder builder = new StringBuilder(text.length());
        int last = 0;
        while (matcher.find()) {
            // Copies the unmatched text between the end of the previous match and the start of
            // this one.
            builder.append(text, last, matcher.start());
            // transform must return a CharSequence, or the cast fails.
            builder.append((CharSequence) transform.apply(new RegexMatchResult(matcher, text)));
            last = matcher.end();
        }
        // Copies the tail after the last match. With no match at all, this copies the whole input.
        builder.append(text, last, text.length());
        return builder.toString();
    }
}
