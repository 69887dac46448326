/*
 * Interface of three methods; one takes a resource id, a theme and Resources.
 */
package app.media;

import android.content.res.Resources;

public interface ZIB {
    Class Z();

    Object n(int id, Resources.Theme theme, Resources resources);

    void t(Object resource);
}
