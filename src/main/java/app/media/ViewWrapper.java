/*
 * HostController subclass with a public View field; its constructor just forwards runtime.
 */
package app.media;

import android.view.View;

public final class ViewWrapper extends HostController {
    public View view;

    public ViewWrapper(Object runtime) {
        super(runtime);
    }
}
