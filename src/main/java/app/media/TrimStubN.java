/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubN extends AppLanguage {
    public TrimStubN() {
        super(0);
    }
}
