/*
 * Abstract media component base that defines NONE as zero.
 */
package app.media;

public abstract class MediaConstants extends AbstractMediaComponent {

    public static final int NONE = 0;

}
