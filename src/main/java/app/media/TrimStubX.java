/*
 * Subclass of AppLanguage whose constructor passes 0 to its superclass.
 */
package app.media;

public class TrimStubX extends AppLanguage {
    public TrimStubX() {
        super(0);
    }
}
