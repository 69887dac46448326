/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubA extends AppLanguage {
    public TrimStubA() {
        super(0);
    }
}
