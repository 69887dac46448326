/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubJ extends AppLanguage {
    public TrimStubJ() {
        super(0);
    }
}
