/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubG extends AppLanguage {
    public TrimStubG() {
        super(0);
    }
}
