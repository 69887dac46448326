/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubK extends AppLanguage {
    public TrimStubK() {
        super(0);
    }
}
