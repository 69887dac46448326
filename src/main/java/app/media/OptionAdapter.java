package app.media;

import java.util.ArrayList;

/** The choices of an option list, in display order. */
public class OptionAdapter {
    public final ArrayList items = new ArrayList();
}
