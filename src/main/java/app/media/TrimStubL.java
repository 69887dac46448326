/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubL extends AppLanguage {
    public TrimStubL() {
        super(0);
    }
}
