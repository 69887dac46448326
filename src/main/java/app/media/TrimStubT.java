/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubT extends AppLanguage {
    public TrimStubT() {
        super(0);
    }
}
