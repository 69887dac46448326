package app.media;

import java.util.ArrayList;

/**
 * Image header parsers in registration order; callers hold this list's lock while changing it.
 */
public final class HeaderParserList {
    public final ArrayList items = new ArrayList();
}
