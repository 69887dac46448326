/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubY extends AppLanguage {
    public TrimStubY() {
        super(0);
    }
}
