/*
 * Tests whether a sequence matches at a position and exposes match data.
 */
package app.media;

public interface MatchCallback {
   Object getMatchData();
   boolean matches(CharSequence sequence, int position, int end, SpanSpec spanSpec);
}
