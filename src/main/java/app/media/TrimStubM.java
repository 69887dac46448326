/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubM extends AppLanguage {
    public TrimStubM() {
        super(0);
    }
}
