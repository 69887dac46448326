/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubW extends AppLanguage {
    public TrimStubW() {
        super(0);
    }
}
