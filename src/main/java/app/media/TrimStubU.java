/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubU extends AppLanguage {
    public TrimStubU() {
        super(0);
    }
}
