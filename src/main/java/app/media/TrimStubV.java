/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubV extends AppLanguage {
    public TrimStubV() {
        super(0);
    }
}
