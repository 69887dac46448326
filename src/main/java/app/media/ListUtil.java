package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListUtil {
    /**
     * An unmodifiable snapshot of the elements of source, which must be Iterable.
     */
    public static List copyOf(Object source) {
        ArrayList list = new ArrayList();
        for (Object element : (Iterable) source) {
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }
}
