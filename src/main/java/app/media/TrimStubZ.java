/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubZ extends AppLanguage {
    public TrimStubZ() {
        super(0);
    }
}
