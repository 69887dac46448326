/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubH extends AppLanguage {
    public TrimStubH() {
        super(0);
    }
}
