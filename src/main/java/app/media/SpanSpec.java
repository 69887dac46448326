package app.media;

/** What a matched span asks for; flag 4 reports a match without recording a span. */
public class SpanSpec {
    public int flags;
}
