/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubQ extends AppLanguage {
    public TrimStubQ() {
        super(0);
    }
}
