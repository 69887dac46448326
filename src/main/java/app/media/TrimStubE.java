/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubE extends AppLanguage {
    public TrimStubE() {
        super(0);
    }
}
