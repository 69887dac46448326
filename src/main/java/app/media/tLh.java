/*
 * Interface with one boolean method taking data, a File and Options.
 */
package app.media;

import java.io.File;

public interface tLh {
    boolean C(Object data, File file, Options options);
}
