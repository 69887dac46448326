/*
 * AppLanguage subclass that only passes 0 to its parent constructor.
 */
package app.media;

public class MultiChannelHandler extends AppLanguage {
    public MultiChannelHandler() {
        super(0);
    }
}
