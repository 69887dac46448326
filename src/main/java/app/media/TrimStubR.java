/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubR extends AppLanguage {
    public TrimStubR() {
        super(0);
    }
}
