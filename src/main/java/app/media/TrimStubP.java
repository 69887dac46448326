/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubP extends AppLanguage {
    public TrimStubP() {
        super(0);
    }
}
